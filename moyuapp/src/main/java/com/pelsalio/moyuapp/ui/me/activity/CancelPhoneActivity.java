/*
 * Account deactivation screen. init shows the stored user's profile ID and calls getCancelInfo,
 * which fetches the rules text, button text and status from the server and stores the status in
 * userStatus. The logout button then acts on that status: 0 opens NoteDialog, -1 submits an
 * application through toApply, and any other value only shows a toast. A confirmed dialog and a
 * successful application both call getCancelInfo again, so the screen picks up the new server
 * status.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.me.CancelBean;
import com.pelsalio.moyuapp.bean.me.CancelInfoBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.NoteDialog;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.orhanobut.logger.Logger;

public class CancelPhoneActivity extends BaseActivity {


    @BindView(R.id.tv_num)
    TextView tvNum; // 用户 id
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    /**
     * Defaults to 0 until the first getCancelInfo response arrives, so a button tap before then
     * takes the NoteDialog path.
     */
    private int userStatus; // 注销状态

    @Override
    protected void init() {
        super.init();

        LoginBean.UserInfoBean user_info = Shareds.getInstance().getMyInfo();
        // Without a stored user nothing is requested, the labels keep their layout text and
        // userStatus stays 0.
        if (user_info == null) return;
        tvNum.setText("申请注销 ID: " + user_info.getUser_profile_id());

        getCancelInfo();

    }

    private void getCancelInfo() {

        // NO_CACHE forces a fresh server read each time, which matters because the status is
        // fetched again after every change.
        PostRequest<LzyResponse<CancelInfoBean>> request = OkGo.<LzyResponse<CancelInfoBean>>post(ApiUrls.CANCEL_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<CancelInfoBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<CancelInfoBean>> response) {
                Logger.d(" getCancelInfo -->> onSuccess");
                // The response can arrive after the screen has closed; in that case the views are
                // not touched.
                if (isDestroyed() || isFinishing() || mContext == null) return;
                if (response == null) return;
                if (response.body().data == null) return;

                CancelInfoBean data = response.body().data;
                if (data.getDetail_text() != null) {
                    StringBuilder value = new StringBuilder();
                    for (int i = 0; i < data.getDetail_text().size(); i++) {
                        String content = data.getDetail_text().get(i);
                        // i + 1 is added as numbers before the string is joined, so items are
                        // numbered from 1: ["a", "b"] becomes "1. a\n2. b\n".
                        value.append(i + 1 + ". " + content + "\n");
                    }
                    tvContent.setText(value.toString());
                }

                tvLogout.setText(data.getBtn_text());

                userStatus = data.getUser_status();
                // Status 0 hides the deadline and -1 shows the deadline from the response. Any
                // other value overrides the button text set just above.
                if (userStatus == 0) {
                    tvTime.setVisibility(View.GONE);
                } else if (userStatus == -1) {
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText("" + data.getDealine());
                } else {
                    tvLogout.setText("已注销");
                }
            }

            @Override
            public void onError(Response<LzyResponse<CancelInfoBean>> response) {
                super.onError(response);
                Logger.d(" getCancelInfo -->> onError");
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_logout:
                // The tap goes on only when ClickUtils.isFastClick() returns true; otherwise it is
                // ignored.
                if (!ClickUtils.isFastClick()) return;

                if (userStatus == 0) {
                    showNoteDialog();
                } else if (userStatus == -1) {
                    toApply();
                } else {
                    ToastUtil.showToast("您已注销过了");
                }
                break;
        }
    }


    private void showNoteDialog() {
        // The dialog is attached to the current top activity from ActivityUtils rather than to
        // mContext.
        NoteDialog dialog = new NoteDialog(ActivityUtils.getTopActivity());
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                try {
                    // NoteDialog reports its outcome through the static result field. A value of 1
                    // refreshes the status; any other value leaves the screen as it is.
                    if (NoteDialog.result == 1) {
                        getCancelInfo();
                    }
                } catch (Exception e) {
                    // Any exception from the refresh is rethrown unchecked, so it propagates out
                    // of the dismiss callback.
                    throw new RuntimeException(e);
                }
            }
        });
    }

    public void toApply() {
        // The application is posted with option set to 0 and no cache.
        PostRequest<LzyResponse<CancelBean>> request = OkGo.<LzyResponse<CancelBean>>post(ApiUrls.CANCEL_APPLY)
                .cacheMode(CacheMode.NO_CACHE)
                .params("option", 0)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<CancelBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CancelBean>> response) {
                Logger.d(" 注销 onSuccess ");
                // Only a data result of 1 counts as success; a missing data object or any other
                // result shows the retry toast. On success the status is reloaded, so the button
                // and deadline update.
                if (response.body().data != null && response.body().data.getResult() == 1) {
                    ToastUtil.showToast("提交成功~");
                    getCancelInfo();
                } else {
                    ToastUtil.showToast("提交失败,请重试~");
                }
            }

            @Override
            public void onError(Response<LzyResponse<CancelBean>> response) {
                super.onError(response);
                Logger.d(" 注销 onError ");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_phone;
    }
}
