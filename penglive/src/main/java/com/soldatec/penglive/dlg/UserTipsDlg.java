/*
 * Bottom action sheet with three actions and cancel. Each tap dismisses the sheet, then reports 0,
 * 1 or 2 through typeClick for the first three, while cancel reports nothing. The two setters
 * relabel the follow and userDlgTvLh buttons and, like the clicks, need the binding to exist.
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
import com.soldatec.penglive.databinding.DlgUserTipsBinding;

public class UserTipsDlg extends BaseDlg<DlgUserTipsBinding> {
    Context context;
    TypeClick typeClick;

    public UserTipsDlg(@NonNull Context context, TypeClick typeClick) {
        super(context, R.style.bottom_dialog1);
        this.context = context;
        this.typeClick = typeClick;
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
        vBind.userDlgTvJb.setOnClickListener(this::onDlgClick);
        vBind.userDlgTvLh.setOnClickListener(this::onDlgClick);
        vBind.userDlgTvFollow.setOnClickListener(this::onDlgClick);
        vBind.userDlgTvCancel.setOnClickListener(this::onDlgClick);
    }

    /**
     * Despite its name it only changes the follow button's text.
     */
    public void setContext(String follow) {
        vBind.userDlgTvFollow.setText(follow);
    }

    public void setLh(String txt) {
        vBind.userDlgTvLh.setText(txt);
    }

    public void onDlgClick(View view) {
        dismiss();
        // Codes map by button: userDlgTvJb sends 0, userDlgTvLh sends 1 and follow sends 2, so the
        // caller must read them with the same mapping.
        if (view.getId() == R.id.user_dlg_tv_jb) {
            typeClick.typeOnclick(0);
        } else if (view.getId() == R.id.user_dlg_tv_lh) {
            typeClick.typeOnclick(1);
        } else if (view.getId() == R.id.user_dlg_tv_follow) {
            typeClick.typeOnclick(2);
        }
    }
}
