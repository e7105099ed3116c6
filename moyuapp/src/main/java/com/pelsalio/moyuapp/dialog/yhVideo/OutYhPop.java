package com.pelsalio.moyuapp.dialog.yhVideo;

import android.content.Context;

import androidx.annotation.NonNull;

/** Asks a host to confirm leaving the discount-video ranking. */
public class OutYhPop extends AddYhPop {
    public OutYhPop(@NonNull Context context) {
        super(context, "确定退出特惠视频吗？退出后将不再展示在特惠视频列表中");
    }
}
