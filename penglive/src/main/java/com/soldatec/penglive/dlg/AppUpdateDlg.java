/*
 * Shows a centered update prompt that versionData fills from a UserBean. Confirm asks HelpWay for
 * storage permission and passes this dialog as the callback. permissionOk starts a background
 * download of userBean.link, and permissionError tells the user to update from the app market.
 * When is_active is 1, the cancel button is hidden and the dialog stays open after the download
 * starts, so neither button path closes it.
 */
package com.soldatec.penglive.dlg;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.PLiveApp;
import com.kd.current.bean.UserBean;
import com.kd.current.util.PermissionOkLister;
import com.soldatec.penglive.R;
import com.soldatec.penglive.databinding.DlgUpdateVersionBinding;
import com.soldatec.penglive.utlis.HelpWay;

public class AppUpdateDlg extends BaseDlg<DlgUpdateVersionBinding> implements PermissionOkLister {
    Context context;
    UserBean userBean;

    public AppUpdateDlg(@NonNull Context context) {
        super(context, R.style.bottom_dialog2);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(PLiveApp.mScreenWidth, getWindow().getAttributes().height);
        
        vBind.tvVersionUpdateSure.setOnClickListener(this::onDlgClick);
        vBind.tvVersionUpdateCancel.setOnClickListener(this::onDlgClick);
    }

    /**
     * Call this after show(), since vBind is set in onCreate. It must also run before confirm is
     * tapped, because permissionOk reads userBean.link.
     */
    public void versionData(UserBean userBean) {
        this.userBean = userBean;
        if (userBean.is_active == 1) {
            vBind.tvVersionUpdateCancel.setVisibility(View.GONE);
        } else {
            vBind.tvVersionUpdateCancel.setVisibility(View.VISIBLE);
        }
        // Null or blank content leaves the layout's default text in place.
        if (!StringUtils.isSpace(userBean.content)) {
            vBind.tvUpdateContent.setText(userBean.content);
        }
    }

    public void onDlgClick(View view) {
        if (view.getId() == R.id.tv_version_update_sure) {
            //下载操作
            HelpWay.getInstance().applyPower(context, this, Manifest.permission.MANAGE_EXTERNAL_STORAGE);

        } else if (view.getId() == R.id.tv_version_update_cancel) {
            dismiss();
        }
    }

    @Override
    public void permissionOk() {
        // 后台下载更新
        HelpWay.getInstance().updateApp(context, userBean.link);
        ToastUtils.showShort("正在后台下载...");
        // Only 0 closes the dialog here. A value of 1 keeps the forced-update prompt up, and any
        // other value also leaves it open with cancel visible.
        if (userBean.is_active == 0) {
            dismiss();
        }
    }

    @Override
    public void permissionError() {
        ToastUtils.showShort("权限获取失败,请到应用市场更新!");
    }

}
