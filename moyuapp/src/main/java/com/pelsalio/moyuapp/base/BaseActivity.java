/*
 * Runs a fixed start-up order for activities: layout, ButterKnife binding, init, then initData,
 * and unbinds on destroy. showLoadingDialog and closeLoadingDialog share one spinner dialog, built
 * lazily and not cancelable.
 */
package com.pelsalio.moyuapp.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** A ButterKnife-bound activity: sets getLayoutId's layout, then runs init and initData; a modal loading spinner. */
public abstract class BaseActivity extends AppCompatActivity {
    protected AppCompatActivity mContext;
    private Unbinder unbinder;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The content is set before binding, since the bound views are looked up inside it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        init();
        initData();
    }

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected void initData() {
    }

    public void showLoadingDialog() {
        // No dialog is shown on a finishing or destroyed activity, where adding a window can
        // throw.
        if (isFinishing() || isDestroyed()) return;
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            // Back does not dismiss it; only closeLoadingDialog or onDestroy does.
            loadingDialog.setCancelable(false);
            ProgressBar bar = new ProgressBar(this);
            bar.setIndeterminate(true);
            loadingDialog.setContentView(bar);
            if (loadingDialog.getWindow() != null) loadingDialog.getWindow().setGravity(Gravity.CENTER);
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so that the dialog's window does not outlive the activity.
        closeLoadingDialog();
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}
