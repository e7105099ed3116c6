package com.pelsalio.moyuapp.ui.message.activity;

import android.app.Activity;
import android.os.Bundle;

import com.pelsalio.moyuapp.utils.SerSessionUtils;

/** Feedback goes to the service chat: this screen opens it and closes itself (there is no separate feedback endpoint). */
public class FeedBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SerSessionUtils.startServiceSeeeion();
        finish();
    }
}
