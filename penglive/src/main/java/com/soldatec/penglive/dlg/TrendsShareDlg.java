/*
 * Bottom sheet with a single share image wired up; tapping it only dismisses the sheet, and
 * nothing is sent or reported back to the caller.
 */
package com.soldatec.penglive.dlg;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.kd.current.PLiveApp;
import com.soldatec.penglive.R;
import com.soldatec.penglive.databinding.DlgTrendsShareBinding;

public class TrendsShareDlg extends BaseDlg<DlgTrendsShareBinding> {
    /**
     * Unlike the other dialogs here it keeps no context or callback, since its handler needs
     * neither.
     */
    public TrendsShareDlg(@NonNull Context context) {
        super(context, R.style.bottom_dialog1);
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
        // Only this one view gets a listener, so other views in the layout do nothing when tapped.
        vBind.trendsImgWx.setOnClickListener(this::trendsShareClick);
    }


    public void trendsShareClick(View view) {
        if (view.getId() == R.id.trends_img_wx) {
            dismiss();
        }
    }
}
