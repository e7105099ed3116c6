package com.pelsalio.moyuapp.ui.home;

import android.content.Context;
import android.content.Intent;

import com.pelsalio.moyuapp.R;

/** Picks the user's love tags (what they look for); like TagsActivity, for the love_tags field. */
public class LoveTagsActivity extends TagsActivity {

    public static void toActivity(Context context, int[] selected) {
        context.startActivity(new Intent(context, LoveTagsActivity.class).putExtra("selected", selected));
    }

    @Override
    protected String field() { return "love_tags"; }

    @Override
    protected String title() { return "爱情标签"; }

    @Override
    protected int getLayoutId() { return R.layout.activity_my_love_tags; }
}
