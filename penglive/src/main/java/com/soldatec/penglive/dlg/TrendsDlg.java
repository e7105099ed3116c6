/*
 * Bottom sheet offering video or photo for a new post. Either choice opens SendTrendsActivity with
 * a trendsType extra and a slide-up transition. Every button, cancel included, then dismisses the
 * sheet.
 */
package com.soldatec.penglive.dlg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.kd.current.PLiveApp;
import com.kd.current.util.Helper;
import com.soldatec.penglive.R;
import com.soldatec.penglive.databinding.DlgTrendsBinding;
import com.soldatec.penglive.square.send.SendTrendsActivity;

public class TrendsDlg extends BaseDlg<DlgTrendsBinding> {
    /**
     * Used both to start the activity and, cast to Activity, to set the transition, so it must be
     * an Activity context.
     */
    Context context;

    public TrendsDlg(@NonNull Context context) {
        super(context, R.style.bottom_dialog1);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置弹窗在底部
        getWindow().setGravity(Gravity.BOTTOM);
        // 获得window窗口的属性
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = PLiveApp.mScreenWidth;
        // 保持窗口当前高度
        lp.height = getWindow().getAttributes().height;
        // 将属性设置给窗口
        getWindow().setLayout(lp.width, lp.height);
        vBind.tvDlgVideo.setOnClickListener(this::onDlgClick);
        vBind.tvDlgPhoto.setOnClickListener(this::onDlgClick);
        vBind.tvDlgCancel.setOnClickListener(this::onDlgClick);
    }

    public void onDlgClick(View view) {
        Bundle bundle = new Bundle();
        if (view.getId() == R.id.tv_dlg_video) {
            // trendsType 2 marks the video choice; the photo branch below sends 1.
            bundle.putInt("trendsType", 2);
            Helper.getHelp().Jump(context, SendTrendsActivity.class, bundle);
            ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_no);
        } else if (view.getId() == R.id.tv_dlg_photo) {
            bundle.putInt("trendsType", 1);
            Helper.getHelp().Jump(context, SendTrendsActivity.class, bundle);
            ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_no);
        }
        // Cancel matches neither branch and reaches only this dismiss.
        dismiss();
    }
}
