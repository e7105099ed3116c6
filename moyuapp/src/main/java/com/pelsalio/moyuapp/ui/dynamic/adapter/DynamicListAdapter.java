package com.pelsalio.moyuapp.ui.dynamic.adapter;

import android.content.Context;

/** A user's moments, shown like UserDyAdapter; from names the screen that lists them. */
public class DynamicListAdapter extends UserDyAdapter {
    protected final String from;

    public DynamicListAdapter(Context context, String from) {
        super(context);
        this.from = from;
    }
}
