/*
 * Builder for the update prompt. Chained setters collect the URLs, version code, force flag,
 * description and listener, and show() turns them into an AlertDialog. A forced update gets no
 * negative button and cannot be cancelled. Otherwise 以后再说 reports the version code to onIgnore.
 */
package com.peldazo.diaoyu.download;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * The new-version dialog: its description and "立即升级" (hands the download to the listener); unless
 * the update is forced it can be ignored ("以后再说") or cancelled.
 */
public class UpdateDialog {
    /**
     * onDownload receives the URLs and the force flag as set. onIgnore receives the version code
     * set with setVersionCode.
     */
    public interface OnUpdateListener {
        void onDownload(String url, String backup, boolean force);

        void onIgnore(int versionCode);
    }

    private final Context mContext;
    private String mUrl;
    private String mUrlBackup;
    private int mVersionCode;
    private boolean mForce;
    private String mDescription;
    private OnUpdateListener mListener;

    /**
     * Instances come only from with(context).
     */
    private UpdateDialog(Context context) {
        mContext = context;
    }

    public static UpdateDialog with(Context context) {
        return new UpdateDialog(context);
    }

    /**
     * Each setter returns this, so the configuration chains into show().
     */
    public UpdateDialog setUrl(String url) {
        mUrl = url;
        return this;
    }

    public UpdateDialog setUrlBackup(String urlBackup) {
        mUrlBackup = urlBackup;
        return this;
    }

    public UpdateDialog setVersionCode(int versionCode) {
        mVersionCode = versionCode;
        return this;
    }

    public UpdateDialog setForce(boolean force) {
        mForce = force;
        return this;
    }

    public UpdateDialog setDescription(String description) {
        mDescription = description;
        return this;
    }

    public UpdateDialog setOnUpdateListener(OnUpdateListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Each call builds and shows a new dialog from the current field values.
     */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本")
                .setMessage(mDescription)
                .setCancelable(!mForce)
                .setPositiveButton("立即升级", (d, w) -> {
                    // With no listener set, the button only closes the dialog.
                    if (mListener != null) mListener.onDownload(mUrl, mUrlBackup, mForce);
                });
        // A forced update skips this button, so 立即升级 is the only choice offered.
        if (!mForce) {
            builder.setNegativeButton("以后再说", (d, w) -> {
                if (mListener != null) mListener.onIgnore(mVersionCode);
            });
        }
        builder.show();
    }
}
