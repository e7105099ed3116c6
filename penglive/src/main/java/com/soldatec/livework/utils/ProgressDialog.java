/*
 * Dialog with no title, a transparent window and content from ProgressDialogBinding.
 * BaseRoomActivity keeps one per activity and sets whether it can be cancelled on each show.
 */
package com.soldatec.livework.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.soldatec.penglive.databinding.ProgressDialogBinding;

/**
 * Modal spinner shown while a request runs; the screens decide whether it may be cancelled.
 */
public class ProgressDialog extends Dialog {
    /**
     * Stays null until onCreate runs on the first show.
     */
    public ProgressDialogBinding vBind;

    public ProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the framework throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        vBind = ProgressDialogBinding.inflate(getLayoutInflater());
        setContentView(vBind.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches never dismiss it; the back key follows setCancelable.
        setCanceledOnTouchOutside(false);
    }
}
