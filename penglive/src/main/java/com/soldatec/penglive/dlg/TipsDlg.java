/*
 * Centered confirmation dialog whose title, body and two button labels are filled by one of three
 * setter methods that the caller picks, each reading strings from the application object. The
 * setters write into vBind, so the binding must already exist when they run. Every button
 * dismisses the dialog. Only the submit button then reports back, through typeClick with code 0;
 * the close and cancel buttons report nothing.
 */
package com.soldatec.penglive.dlg;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.kd.current.PLiveApp;
import com.kd.current.util.TypeClick;
import com.soldatec.penglive.R;
import com.soldatec.penglive.databinding.DlgAppTipsBinding;

public class TipsDlg extends BaseDlg<DlgAppTipsBinding> {
    Context context;
    TypeClick typeClick;

    public TipsDlg(@NonNull Context context, TypeClick typeClick) {
        super(context, R.style.bottom_dialog2);
        this.context = context;
        this.typeClick = typeClick;
    }

    public void setTipsData() {
        vBind.appTvDlgTitle.setText(PLiveApp.getpLiveApp().
                getString(R.string.app_txt_tips_title));
        vBind.appTvDlgContent.setText(PLiveApp.getpLiveApp().
                getString(R.string.app_txt_tips_content));
        vBind.appTvDlgCancel.setText(PLiveApp.getpLiveApp().
                getString(R.string.app_txt_tips_cancel));
        vBind.appTvDlgSubmit.setText(PLiveApp.getpLiveApp().
                getString(R.string.app_txt_tips_sure));
    }

    /**
     * Same texts as the plain tips variant except the body, and it also hides the close area so
     * only cancel and submit remain.
     */
    public void setCloseLiveData() {
        vBind.appTvDlgTitle.setText(PLiveApp.getpLiveApp().
                getString(R.string.app_txt_tips_title));
        vBind.appTvDlgContent.setText(PLiveApp.getpLiveApp().
                getString(R.string.live_txt_close_hint));
        vBind.appTvDlgCancel.setText(PLiveApp.getpLiveApp().
                getString(R.string.app_txt_tips_cancel));
        vBind.appTvDlgSubmit.setText(PLiveApp.getpLiveApp().
                getString(R.string.app_txt_tips_sure));
        vBind.appLyDlgClose.setVisibility(View.GONE);
    }

    /**
     * An isPk of exactly 1 selects the PK hint; any other value, such as 0 or 2, selects the join
     * hint. The close area is hidden as in the close-live variant.
     */
    public void setCloseLivePk(int isPk) {
        vBind.appTvDlgTitle.setText(PLiveApp.getpLiveApp().
                getString(R.string.app_txt_tips_title));
        if (isPk == 1) {
            vBind.appTvDlgContent.setText(PLiveApp.getpLiveApp().
                    getString(R.string.live_txt_close_pk_hint));
        } else {
            vBind.appTvDlgContent.setText(PLiveApp.getpLiveApp().
                    getString(R.string.live_txt_close_join_hint));
        }
        vBind.appTvDlgCancel.setText(PLiveApp.getpLiveApp().
                getString(R.string.app_txt_tips_cancel));
        vBind.appTvDlgSubmit.setText(PLiveApp.getpLiveApp().
                getString(R.string.app_txt_tips_sure));
        vBind.appLyDlgClose.setVisibility(View.GONE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置弹窗居中
        getWindow().setGravity(Gravity.CENTER);
        // 获得window窗口的属性
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = PLiveApp.mScreenWidth;
        // 保持窗口当前高度
        lp.height = getWindow().getAttributes().height;
        // 将属性设置给窗口
        getWindow().setLayout(lp.width, lp.height);
        // All three buttons share one handler, which tells them apart by view id.
        vBind.appLyDlgClose.setOnClickListener(this::onViewClicked);
        vBind.appTvDlgCancel.setOnClickListener(this::onViewClicked);
        vBind.appTvDlgSubmit.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        // Dismissal comes before the id check, so the dialog closes whichever of the three buttons
        // was pressed.
        dismiss();
        if (view.getId() == R.id.app_ly_dlg_close || view.getId() == R.id.app_tv_dlg_cancel) {
        } else if (view.getId() == R.id.app_tv_dlg_submit) {
            // Code 0 is the only value this dialog ever sends to its caller.
            typeClick.typeOnclick(0);
        }
    }
}
