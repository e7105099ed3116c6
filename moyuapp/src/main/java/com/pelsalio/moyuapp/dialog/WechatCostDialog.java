/*
 * Shows the coin cost of revealing another user's WeChat account and, when the look button is
 * tapped, posts a request to ApiUrls.WECHAT_LOOK for that user. A successful response with data
 * opens WechatDialog with the returned bean and closes this dialog. A server error with code
 * 100009 shows or reuses a PayDialog and closes this dialog, while other server errors are
 * toasted. The cost string and user id are fixed at construction and only read by setupViews and
 * the request.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.home.WeChatLookBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.utils.ActivityUtil;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

public class WechatCostDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_cost_text)
    TextView mTvCostText;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_cost_note)
    TextView mTvCostNote;
    //支付对话框
    private PayDialog payDialog;
    /**
     * Displayed as given; when null or empty, setupViews leaves the layout's default texts in
     * place.
     */
    private String cost;
    /**
     * Sent to the server as profile_user_id.
     */
    private int userId;

    public WechatCostDialog(@NonNull Context context, String cost, int userId) {
        super(context, 1, ScreenUtils.getScreenWidth(context));
        this.cost = cost;
        this.userId = userId;
    }

    /**
     * 查看微信
     */
    private void requestWechatLook() {
        // Tagged with this dialog so an OkGo cancel by tag can target it; confirm is always sent
        // as 2.
        OkGo.<LzyResponse<WeChatLookBean>>post(ApiUrls.WECHAT_LOOK)
                .params("profile_user_id", userId)
                .params("confirm", 2)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WeChatLookBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<WeChatLookBean>> response) {
                        super.onError(response);
                        // mContext comes from BaseDialog; a null value stops any further UI work
                        // in this callback.
                        if (mContext == null) {
                            return;
                        }
                        Logger.d(" onError -->> " + response.getException().getMessage());
                        if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException exception = (MyServerException) response.getException();
                            if (exception.getCode() == 100009) {
                                // The PayDialog is created once, with the top activity and
                                // argument 6, and later errors only re-show it if it is hidden, so
                                // repeated taps don't stack pay dialogs.
                                if (payDialog == null) {
                                    payDialog = new PayDialog(ActivityUtil.getTopActivity(), 6);
                                    payDialog.show();
                                } else {
                                    if (!payDialog.isShowing()) {
                                        payDialog.show();
                                    }
                                }
                                // The pay dialog is attached to the top activity rather than to
                                // this dialog, so it stays up after this dismiss.
                                dismiss();
                            } else {
                                ToastUtil.showToast(exception.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<WeChatLookBean>> response) {
                        Logger.d(" onSuccess -->> ");
                        if (mContext == null) {
                            return;
                        }
                        // A response whose data is null leaves this dialog open and opens nothing.
                        if (response != null && response.body().data != null) {
                            WeChatLookBean data = response.body().data;
                            new WechatDialog(mContext, data).show();
                            dismiss();
                        }
                    }
                });

    }

    @Override
    protected void setupViews() {
        if (!TextUtils.isEmpty(cost)) {
            mTvCostNote.setText("您需要支付" + cost + "金币用于查看对方微信号");
            mTvCost.setText(cost);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wechat_look_cost;
    }

    @OnClick({R.id.iv_del, R.id.tv_look})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_look:
                // The request is sent only when ClickUtils.isFastClick() returns true; otherwise
                // the tap is ignored.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                requestWechatLook();
                break;
            case R.id.iv_del:
                dismiss();
                break;
        }
    }
}
