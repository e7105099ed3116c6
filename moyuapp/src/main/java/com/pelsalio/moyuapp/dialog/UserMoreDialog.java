package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.message.activity.UserReportActivity;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.Shareds;
import com.orhanobut.logger.Logger;

public class UserMoreDialog extends AlertDialog {

    private OnBlockClickListener monBlockClickLis;
    private int userId;
    private TextView tv_black;
    private TextView tv_report;
    private TextView tv_cancal;
    private TextView tvfjin;
    private TextView tvtsu;
    private View view;

    public UserMoreDialog(Context context,int is_blocked, OnBlockClickListener listener, int userId) {
        super(context, R.style.CustomDialogStyle2);
        this.monBlockClickLis = listener;
        this.userId = userId;
        Logger.d(" userId =  "+ userId);

        view = LayoutInflater.from(context).inflate(R.layout.user_more_dialog, null);
        tv_report = view.findViewById(R.id.tv_report);
        tv_black = view.findViewById(R.id.tv_black);
        tv_cancal = view.findViewById(R.id.tv_cancal);
        tvfjin = view.findViewById(R.id.tvfjin);
        tvtsu = view.findViewById(R.id.tvtsu);

        int super_admin = Shareds.getInstance().getMyInfo().is_super_admin;

        //超级管理员才有封禁账号和违规记录管理功能
        if (1==super_admin){
            tvfjin.setVisibility(View.VISIBLE);
            tvtsu.setVisibility(View.VISIBLE);
        }else {
            tvfjin.setVisibility(View.GONE);
            tvtsu.setVisibility(View.GONE);
        }

        if (is_blocked == 1) {
            tv_black.setText("移除拉黑");
        } else {
            tv_black.setText("拉黑");
        }


        tvfjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Shareds.getInstance().getMyInfo()!=null){
                    Intent intent = new Intent(context, CommonWebViewActivity.class);
                    intent.putExtra("url", "https://www.appsite.example/pages/app_account_op.html?uid=" + Shareds.getInstance().getMyInfo().getUser_id() + "&freeze_uid=" + userId);
                    intent.putExtra("title", "封禁账号");
                    ActivityUtils.startActivity(intent);
                }
                dismiss();
            }
        });
        tvtsu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Shareds.getInstance().getMyInfo()!=null){
                    Intent intent = new Intent(context, CommonWebViewActivity.class);
                    intent.putExtra("url", "https://www.appsite.example/pages/app_account_op.html?uid=" + Shareds.getInstance().getMyInfo().getUser_id() + "&freeze_uid=" + userId);
                    intent.putExtra("title", "违规记录管理");
                    ActivityUtils.startActivity(intent);
                }
                dismiss();
            }
        });
        tv_cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UserReportActivity.class);
                intent.putExtra("userId", userId);
                context.startActivity(intent);
                dismiss();
            }
        });
        tv_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monBlockClickLis.onClickBlock(is_blocked);
                dismiss();
            }
        });
    }

    private void init() {
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public interface OnBlockClickListener {
        public void onClickBlock(int is_blocked);
    }
}
