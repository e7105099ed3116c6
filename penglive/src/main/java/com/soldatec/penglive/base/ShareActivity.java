/*
 * Raw-typed AppActivity base for screens that implement ShareCallback; onActivityResult only
 * forwards to the superclass.
 */
package com.soldatec.penglive.base;

import android.content.Intent;

import com.kd.current.util.ShareCallback;

/**
 * 第三方分享的Activity
 */

public abstract class ShareActivity extends AppActivity implements ShareCallback {



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
