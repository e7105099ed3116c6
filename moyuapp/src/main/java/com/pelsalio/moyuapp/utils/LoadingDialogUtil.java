package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import com.pelsalio.moyuapp.dialog.LoadingDialog;

/** The one app-wide loading spinner; showing again while it is up only changes nothing. */
public class LoadingDialogUtil {
    private static final LoadingDialogUtil INSTANCE = new LoadingDialogUtil();
    private LoadingDialog dialog;

    public static LoadingDialogUtil getInstance() { return INSTANCE; }

    public void showLoadingDialog(Context context) { showLoadingDialog(context, ""); }

    public void showLoadingDialog(Context context, String msg) {
        FragmentActivity activity = activity(context);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        if (dialog != null && dialog.isShowing()) return;
        try {
            dialog = LoadingDialog.newInstance();
            dialog.showDialog(activity.getSupportFragmentManager(), msg, false);
        } catch (IllegalStateException e) {
            dialog = null; // host state already saved
        }
    }

    public void closeLoadingDialog() {
        LoadingDialog d = dialog;
        dialog = null;
        if (d != null && d.isAdded()) d.dismissAllowingStateLoss();
    }

    /** Closes the spinner shown while a call or message request runs (the same dialog). */
    public void closeCallMsgDialog() { closeLoadingDialog(); }

    private static FragmentActivity activity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof FragmentActivity) return (FragmentActivity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
