package com.pelsalio.moyuapp.widget.card;

import android.view.View;
import android.view.ViewGroup;

/** One card of the swipe stack: the StackCardsView.SWIPE_* directions it may leave in, and whether it may leave. */
public abstract class CardItem {
    public int swipeDir;
    public boolean dismissable;

    public abstract View getView(View convertView, ViewGroup parent);
}
