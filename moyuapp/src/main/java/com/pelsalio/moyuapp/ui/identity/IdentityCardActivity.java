/*
 * Collects a real name and ID card number, checks them on the device, and posts them to the
 * identity-token endpoint; a non-empty verify token from that response opens RPVerify's face
 * check. A passing face check posts the stored biz_no to the result endpoint, and a successful
 * reply finishes the screen and posts GetUserInfoEvent; every other outcome only shows a toast.
 * The data field carries the token response from getToken to refreshResult, so the result request
 * relies on a token request having completed first. The screen also finishes whenever a
 * SumbitCardEvent arrives, and can hand the typed values to the manual verification screen.
 */
package com.pelsalio.moyuapp.ui.identity;

import android.content.Intent;
import android.os.IBinder;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.IdentityTokenBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.event.GetUserInfoEvent;
import com.pelsalio.moyuapp.event.SumbitCardEvent;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.IdCardUtils;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdentityCardActivity extends BaseActivity {

    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_card)
    EditText edCard;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_people_identity)
    TextView tvPeopleIdentity;

    /**
     * Body of the latest token response. getToken's onSuccess overwrites it, even with null, and
     * refreshResult reads its biz_no.
     */
    private IdentityTokenBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_card;
    }

    @Override
    protected void init() {
        super.init();
        // Only the second clause is inside the font tag, so after Html.fromHtml just that part
        // shows in the colour.
        String str = "认证遇到问题，<font color='#F55363'>点击这里人工验证</font>";
        tvPeopleIdentity.setText(Html.fromHtml(str));
        // Paired with the unregister in onDestroy; without this registration
        // Event(SumbitCardEvent) is never called.
        EventBus.getDefault().register(IdentityCardActivity.this);
    }

    /**
     * Checks run in order and stop at the first failure with its own toast: empty name, then empty
     * card number, then the IdCardUtils format check. The text is not trimmed, so a name of only
     * spaces passes the empty check. The token request starts only after all three pass.
     */
    private void checkInfo() {
        String name = edName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入名字");
            return;
        }
        String card = edCard.getText().toString();
        if (TextUtils.isEmpty(card)) {
            ToastUtil.showToast("请输入身份证号");
            return;
        }
        if (!IdCardUtils.isIdCardNum(card)) {
            ToastUtil.showToast("请输入正确的身份证号");
            return;
        }
        // Exceptions from hiding the keyboard or building the request are caught here and go only
        // to Logger.d, so the tap shows no error to the user.
        try {
            hideKeyboard();
            getToken(name, card);
        } catch (Exception e) {
            Logger.d("  Exception = " + e.getMessage());
        }
    }

    /**
     * 获取 verfy_token
     *
     * @param name 真实姓名
     * @param card 真实身份证
     */
    private void getToken(final String name, final String card) {
        // The dialog opened here is closed in onError, and in onSuccess only while the activity is
        // still alive.
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "");
        // Tagging the request with this activity lets OkGo cancel it by tag.
        OkGo.<LzyResponse<IdentityTokenBean>>post(ApiUrls.IDENTITY_TOKEN)
                .params("real_name", name)
                .params("id_card", card)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<IdentityTokenBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<IdentityTokenBean>> response) {
                        super.onError(response);
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // A server-side failure arrives as MyServerException and its message is
                        // shown; any other failure shows a fixed generic text.
                        if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                            ToastUtil.showToast("" + ((MyServerException) response.getException()).getMsg());
                        } else {
                            ToastUtil.showToast(" onError ");
                        }
                        Logger.d("  onError = " + response.toString());
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<IdentityTokenBean>> response) {
                        // Returns before closing the dialog or touching views once the activity is
                        // finishing or destroyed.
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        Logger.d("  onSuccess = " + response.toString());
                        // A null response or body does nothing visible. A null data shows the
                        // token failure toast, and an empty token only closes the dialog, so the
                        // face check starts only for a non-empty token.
                        if (null != response) {
                            if (null != response.body()) {
                                data = response.body().data;
                                if (data != null) {
                                    String token = data.getVerfy_token();
                                    if (!TextUtils.isEmpty(token)) {
                                        toIdentity(token);
                                    }
                                } else {
                                    ToastUtil.showToast(" 获取token失败! ");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 刷新认证结果
     */
    private void refreshResult() {
        // biz_no comes from the stored token response, or is an empty string when none is stored.
        Logger.d(" biz_no " + (data == null ? "" : data.getBiz_no()));
        // The body is not inspected here, so any reply that reaches onSuccess counts as success.
        OkGo.<LzyResponse>post(ApiUrls.IDENTITY_RESULT)
                .params("biz_no", data != null ? data.getBiz_no() : "")
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                        Logger.d(" refreshResult onError ");
                        if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException exception = ((MyServerException) response.getException());
                            if (exception != null) {
                                ToastUtil.showToast(exception.getMsg());
                            } else {
                                ToastUtil.showToast("认证失败，请重试");
                            }
                        } else {
                            ToastUtil.showToast("认证失败，请重试");
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        Logger.d(" refreshResult onSuccess ");
                        // finish() comes before the post, so GetUserInfoEvent reaches other
                        // subscribers while this screen is leaving.
                        finish();
                        EventBus.getDefault().post(new GetUserInfoEvent());
                    }
                });
    }

    /**
     * 展示错误信息
     *
     * @param code 错误码
     */
    private void showErrorMsg(String code) {
        // Turns an RPVerify code into a message by exact string match; 3204 and 3206 share one
        // text. An empty code gives the generic retry text, and an unlisted code is shown raw, for
        // example "9999" becomes the message ending "code= 9999". A padded value such as "03001"
        // also falls to that last branch.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("未完成认证, 请重试 ");
        } else {
            if (code.equals("3001")) {
                ToastUtil.showToast("认证token无效或已过期");
            } else if (code.equals("3101")) {
                ToastUtil.showToast("用户姓名身份证实名校验不匹配");
            } else if (code.equals("3102")) {
                ToastUtil.showToast("实名校验身份证号不存在");
            } else if (code.equals("3103")) {
                ToastUtil.showToast("实名校验身份证号不合法");
            } else if (code.equals("3104")) {
                ToastUtil.showToast("认证已通过，重复提交");
            } else if (code.equals("3203")) {
                ToastUtil.showToast("设备不支持刷脸");
            } else if (code.equals("3204") || code.equals("3206")) {
                ToastUtil.showToast("非本人操作");
            } else if (code.equals("-50")) {
                ToastUtil.showToast("用户活体失败次数超过限制");
            } else {
                ToastUtil.showToast("未完成认证, 错误码 code= " + code);
            }
        }
    }

    /**
     * 唤起人脸识别
     */
    private void toIdentity(String token) {
        // Shown before the verification screen starts, because that screen can take a moment to
        // open.
        ToastUtil.showToast("正在打开认证界面，请稍等");
        //启动认证
        RPVerify.startByNative(IdentityCardActivity.this, token, new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String code, String msg) {
                // Only AUDIT_PASS leads to the server refresh. AUDIT_NOT passes its code to
                // showErrorMsg, AUDIT_FAIL and AUDIT_EXCEPTION show fixed toasts, and any other
                // value does nothing.
                if (auditResult == RPResult.AUDIT_PASS) { // 认证通过
                    Logger.d(" 认证通过  ");
                    ToastUtil.showToast("认证通过");
                    refreshResult();
                } else if (auditResult == RPResult.AUDIT_FAIL) { // 认证不通过
                    Logger.d(" 认证不通过  ");
                    ToastUtil.showToast("认证不通过,请重试");
                } else if (auditResult == RPResult.AUDIT_NOT) { // 未完成刷脸
                    Logger.d(" 未完成认证  ");
                    showErrorMsg(code);
                } else if (auditResult == RPResult.AUDIT_EXCEPTION) { // 系统异常
                    ToastUtil.showToast(" 客户端异常 ");
                }
            }
        });
    }

    /**
     * Back always finishes the screen. The next and manual-verification taps go on only when
     * ClickUtils.isFastClick() returns true.
     */
    @OnClick({R.id.iv_back, R.id.tv_people_identity, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_next:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                checkInfo();
                break;
            case R.id.tv_people_identity:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toPeopleIdentity();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转人工身份验证
     */
    private void toPeopleIdentity() {
        // The name is passed exactly as typed. The card number is passed only if it passes
        // IdCardUtils, otherwise an empty string.
        Intent intent = new Intent(this, IdentityManMadeActivity.class);
        intent.putExtra("name", edName == null ? "" : edName.getText().toString());
        intent.putExtra("cardId", edCard != null && IdCardUtils.isIdCardNum(edCard.getText().toString()) ? edCard.getText().toString() : "");
        startActivity(intent);
    }

    /**
     * Finishes this screen when a SumbitCardEvent is posted, unless it is already finishing or
     * destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SumbitCardEvent event) {
        if (!isDestroyed() && !isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //隐藏键盘
    public void hideKeyboard() {
        // Each guard returns quietly: when there is no context, no focused view, or the focused
        // view is not attached to a window.
        if (mContext == null) {
            return;
        }
        View focusView = getCurrentFocus();
        if (focusView == null) {
            return;
        }
        IBinder windowToken = focusView.getWindowToken();
        if (windowToken == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
        inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
    }


}
