/*
 * Runs a paid upgrade for a record. On start it requests the about info to show the price and
 * reads "recordId" from the extras. The user ticks one of two checkboxes, and confirming calls
 * PayPresenter.upgrade with method code 2 or 1. The presenter answers through model(). A non-empty
 * alipay order string is paid through PayTask on a worker thread, and the result map is handed
 * back to mHandler on the main thread. Otherwise a PayReq is built from the weixin fields, sent
 * through BaseApp.api, and the screen closes. A successful Alipay result sets the user model type
 * to 2, posts "ok" on EventBus and finishes.
 */
package com.peldazo.diaoyu.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.ToolBarColorActivity;
import com.peldazo.diaoyu.bean.AboutBean;
import com.peldazo.diaoyu.bean.PayBean;
import com.peldazo.diaoyu.pay.AuthResult;
import com.peldazo.diaoyu.pay.PayResult;
import com.peldazo.diaoyu.presenter.PayPresenter;
import com.peldazo.diaoyu.view.AboutView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的推广：选择支付方式并发起升级支付
 **/
public class VipTwoActivity extends ToolBarColorActivity<PayPresenter> implements AboutView<PayBean> {


    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.iv_wx)
    CheckBox mIvWx;
    @Bind(R.id.iv_zfb)
    CheckBox mIvZfb;
    @Bind(R.id.tv_weibi)
    TextView mTvWeibi;

    /**
     * These are the message codes mHandler switches on. Only SDK_PAY_FLAG is ever posted from this
     * class.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private String mRecordId;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(VipTwoActivity.this.getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        // The new type is stored before "ok" is posted, so subscribers that react
                        // to "ok" can already read type 2 from the model.
                        BaseApp.getModel().setType(2);
                        EventBus.getDefault().post("ok");

                        finishActivity();

                    } else {
                        Toast.makeText(VipTwoActivity.this.getContext(), "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                // No code in this class posts SDK_AUTH_FLAG. If such a message arrives, the
                // outcome is only reported in a toast that includes the auth code.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(VipTwoActivity.this.getContext(),
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(VipTwoActivity.this.getContext(),
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.about(rootView);
        // getExtras() must not be null. A missing recordId is null and is still passed to upgrade.
        mRecordId = getIntent().getExtras().getString("recordId");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_vip_two;
    }

    @Override
    protected String provideTitle() {
        return "我的推广";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(getContext());
    }

    @OnClick({R.id.iv_wx, R.id.iv_zfb, R.id.bt_ok})
    public void onViewClicked(View view) {
        // The two checkboxes behave like radio buttons: a click on either one checks it and
        // unchecks the other.
        switch (view.getId()) {
            case R.id.iv_wx:
                mIvWx.setChecked(true);
                mIvZfb.setChecked(false);
                break;
            case R.id.iv_zfb:
                mIvWx.setChecked(false);
                mIvZfb.setChecked(true);
                break;
            case R.id.bt_ok:
                String money = mTvMoney.getText().toString().trim();
                // WeChat is checked first and sends code 2; Alipay sends code 1. If neither box is
                // checked, the confirm click sends nothing.
                if (mIvWx.isChecked()) {
                    presenter.upgrade(rootView, mRecordId, 2);
                } else if (mIvZfb.isChecked()) {
                    presenter.upgrade(rootView, mRecordId, 1);
                }

                break;

        }
    }

    @Override
    public void success(AboutBean bean) {
        // The same tui_price fills both views. Appending "" turns it into text, so setText treats
        // it as a string and never as a resource id.
        mTvMoney.setText(bean.tui_price + "");
        mTvWeibi.setText(bean.tui_price + "");
    }

    @Override
    public void model(PayBean data) {
        // A non-empty alipay string selects the Alipay route. Otherwise data.weixin must be
        // non-null, or the field reads below fail.
        if (!TextUtils.isEmpty(data.alipay)) {
            // The runnable blocks inside payV2 until the payment UI returns. It cannot touch views
            // from its own thread, so it passes the result through mHandler.
            final Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(VipTwoActivity.this);
                Map<String, String> result = alipay.payV2(data.alipay, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            PayBean.WxInfo info = data.weixin;
            PayReq req = new PayReq();
            req.appId = info.appid;
            req.partnerId = info.partnerid;
            req.prepayId = info.prepayid;
            req.packageValue = info.packages;
            req.nonceStr = info.noncestr;
            // The numeric timestamp is turned into the string that PayReq expects.
            req.timeStamp = info.timestamp + "";
            req.sign = info.sign;
            BaseApp.api.sendReq(req);
            // The screen closes right after the request is sent, so this activity never receives
            // the WeChat payment outcome.
            finish();

        }
    }
}
