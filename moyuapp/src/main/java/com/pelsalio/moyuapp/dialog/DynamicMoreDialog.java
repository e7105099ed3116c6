/*
 * Shows a bottom-sheet menu for a moment in one of two modes chosen by who. With who true it
 * offers a report entry, a delete entry for the moment's own author, and cancel. The report entry
 * reopens the dialog with who false, which lists three report reasons. Reporting and deleting each
 * post moment_id to the server and close the dialog on success. A delete also broadcasts a refresh
 * EventBean through MessageEvent and finishes the hosting activity.
 */
package com.pelsalio.moyuapp.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;

public class DynamicMoreDialog extends AlertDialog {

    private View view;
    private TextView tv_report_hint;
    private TextView tv_report_one;
    private TextView tv_report_two;
    private TextView tv_report_three;
    private TextView tv_report_title;
    private TextView tv_del_title;
    private TextView tv_cancal;
    private Activity activity;

    /**
     * The view is inflated and wired here but attached only in onCreate through init. user_id is
     * compared with the logged-in id from Shareds and passed on unchanged to the report-mode
     * dialog.
     */
    public DynamicMoreDialog(final Activity activity, boolean who, int user_id, final int moment_id) {
        super(activity, R.style.CustomDialogStyle2);

        this.activity = activity;

        view = LayoutInflater.from(activity).inflate(R.layout.me_dynamic_dialog, null);
        tv_report_hint = view.findViewById(R.id.tv_report_hint);
        tv_report_one = view.findViewById(R.id.tv_report_one);
        tv_report_two = view.findViewById(R.id.tv_report_two);
        tv_report_three = view.findViewById(R.id.tv_report_three);
        tv_report_title = view.findViewById(R.id.tv_report_title);
        tv_del_title = view.findViewById(R.id.tv_del_title);
        tv_cancal = view.findViewById(R.id.tv_cancal);

        if (who) {
            tv_report_hint.setVisibility(View.GONE);
            tv_report_one.setVisibility(View.GONE);
            tv_report_two.setVisibility(View.GONE);
            tv_report_three.setVisibility(View.GONE);
            tv_report_title.setVisibility(View.VISIBLE);

            // 如果登陆账号id等于转态的账户id，则展示删除，否则隐藏
            if(user_id == Shareds.getInstance().getUserId()){
                tv_del_title.setVisibility(View.VISIBLE);
            }else{
                tv_del_title.setVisibility(View.GONE);
            }
            tv_cancal.setVisibility(View.VISIBLE);
        } else {
            tv_report_hint.setVisibility(View.VISIBLE);
            tv_report_one.setVisibility(View.VISIBLE);
            tv_report_two.setVisibility(View.VISIBLE);
            tv_report_three.setVisibility(View.VISIBLE);
            tv_report_title.setVisibility(View.GONE);
            tv_del_title.setVisibility(View.GONE);
            tv_cancal.setVisibility(View.VISIBLE);
        }



        tv_report_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reason sent is the label's displayed text, so changing these strings in the
                // layout changes what the server receives.
                index_report(moment_id, tv_report_one.getText().toString());
            }
        });

        tv_report_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index_report(moment_id, tv_report_two.getText().toString());
            }
        });

        tv_report_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index_report(moment_id, tv_report_three.getText().toString());
            }
        });

        tv_report_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This dialog closes before the new one opens, so only one menu is on screen; the
                // new instance gets the same activity, user and moment.
                DynamicMoreDialog.this.dismiss();
                new DynamicMoreDialog(activity, false, user_id, moment_id).show();
            }
        });

        tv_del_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                del_dynamic(moment_id);
            }
        });

        tv_cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynamicMoreDialog.this.dismiss();
            }
        });
    }

    /**
     * A tap posts DEL_MOMENT straight away with no confirmation step. On failure only
     * JsonCallback's own error handling runs and the dialog stays open.
     */
    private void del_dynamic(int moment_id) {
        OkGo.<LzyResponse>post(ApiUrls.DEL_MOMENT)
                .params("moment_id", moment_id)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        DynamicMoreDialog.this.dismiss();

                        // The refresh event goes out before the activity finishes, so MessageEvent
                        // observers hear of the deletion as this screen closes.
                        EventBean newEventBean = new EventBean();
                        newEventBean.setIs_ref_dynamic(true);
                        MessageEvent.getInstance().sendEventBean(newEventBean);

                        DynamicMoreDialog.this.activity.finish();
                    }
                });
    }

    private void index_report(int moment_id, String reason) {
        OkGo.<LzyResponse>post(ApiUrls.REPORT_MOMENT)
                .params("report_moment_id", moment_id)
                .params("reason", reason)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        ToastUtil.showToast("举报成功");
                        DynamicMoreDialog.this.dismiss();
                    }
                });
    }

    /**
     * Runs from onCreate, once the window exists. It spans the dialog across the full display
     * width at the bottom and lets a tap outside cancel it.
     */
    private void init() {
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

}
