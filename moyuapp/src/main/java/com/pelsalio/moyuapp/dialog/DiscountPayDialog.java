/*
 * Shows a recharge dialog for a fixed amount and coin count, and takes payment through WeChat or
 * Alipay. Each pay button records the channel and runs a payment limit check. A failed check first
 * goes through a confirmation popup. The order is then requested from the server and the reply is
 * handed to the matching SDK. Alipay runs on a worker thread and reports back through payHandler,
 * which confirms the order with the server. The dialog closes on a confirmed result, on a
 * PAY_DG_SUCCESS_EVENT bus message, or on a pay-success EventBean from the MessageEvent observable
 * it joins in initView.
 */
package com.pelsalio.moyuapp.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.bean.me.PayParameterBean;
import com.pelsalio.moyuapp.bean.me.PayResultBean;
import com.pelsalio.moyuapp.bean.me.ZhiFuBaoPayResult;
import com.pelsalio.moyuapp.bean.me.ZhiFuBaoPayResultInfo;
import com.pelsalio.moyuapp.bean.pay.ExtDataBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.PayLimitCheckUtis;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.pay.paytypelibrary.base.OnPayResultListener;
import com.pay.paytypelibrary.base.OrderInfo;
import com.pay.paytypelibrary.base.PayUtil;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscountPayDialog extends BaseDialog implements Observer {
    @BindView(R.id.fl_alipay)
    FrameLayout mFlAlipay;
    @BindView(R.id.fl_wechat)
    FrameLayout mFlWechat;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    /**
     * WeChat handle created in initView; toWeChatPay sends through it, so it stays null until the
     * view has been initialised.
     */
    private IWXAPI wxApi;
    /**
     * Both amounts are kept as strings and go into the order request and the note text; an empty
     * rechargeCoin makes both order methods return without sending anything.
     */
    private String rechargeCoin = "";
    private String payMoney = "";
    /**
     * Defaults to "wechat". Each pay button sets it before the order is placed; an order's reply
     * is handled for the channel that order was placed with.
     */
    private String payChannel = "wechat";
    private final int dialogType = 1;
    /**
     * Same object as the context passed in, kept typed as Activity for the cashier SDK call in
     * requestPayInfo.
     */
    private Activity activity;

    public DiscountPayDialog(@NonNull Activity context, String payMoney, String rechargeCoin) {
        super(context);
        this.payMoney = payMoney;
        this.activity = context;
        this.rechargeCoin = rechargeCoin;
    }


    /**
     * Created in a field initialiser, so it binds to the looper of the thread that builds the
     * dialog. toAliPay's worker thread posts the Alipay result here as what = 1, the only code
     * handled.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:

                    // msg.obj is the map returned by PayTask.payV2; ZhiFuBaoPayResult pulls the
                    // result text and the status out of it.
                    ZhiFuBaoPayResult payResult = new ZhiFuBaoPayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    Logger.e("zhifubao", "resultInfo=" + resultInfo);
                    Logger.e("zhifubao", "resultStatus=" + resultStatus);

                    // Status 6001 is treated as a user cancellation and logged as a failed-payment
                    // analytics event, while 6002 only shows a network error. Every other status,
                    // success or not, falls through to a server check.
                    if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6001")) {
                        ToastUtil.showToast("您已取消支付");
                        UmEvent.onEventObject("me_pay_f", "取消支付", "取消支付");
                    } else if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6002")) {
                        ToastUtil.showToast("网络连接出错");
                    } else {
                        //判断支付结果
                        ZhiFuBaoPayResultInfo newPayResultInfo = new Gson().fromJson(resultInfo, ZhiFuBaoPayResultInfo.class);
                        if (newPayResultInfo != null && newPayResultInfo.getAlipay_trade_app_pay_response() != null) {
                            checkPayResult(newPayResultInfo.getAlipay_trade_app_pay_response().getOut_trade_no());
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Asks the server for the state of out_trade_no, where status 1 counts as paid. The dialog
     * closes either way, but only a paid order broadcasts PAY_DG_SUCCESS_EVENT and records the
     * success analytics event.
     */
    private void checkPayResult(String out_trade_no) {
        OkGo.<LzyResponse<PayResultBean>>post(ApiUrls.PAY_RESULT)
                .params("out_trade_no", out_trade_no)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PayResultBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<PayResultBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<PayResultBean>> response) {

                        if (null != response.body().data && response.body().data.getStatus() == 1) {
                            EventBus.getDefault().post(new MessageEventBus("PAY_DG_SUCCESS_EVENT", "PAY_DG_SUCCESS_EVENT"));
                            UmEvent.onEventObject("me_pay_s", "支付成功", "支付成功");
                            ToastUtil.showToast("充值成功");
                            closeAfterPay();
                        } else {
                            // With no data object there is no server reason, so a fixed failure
                            // text is shown; otherwise status_desc supplies the server's own
                            // wording.
                            if (response.body().data == null) {
                                ToastUtil.showToast("充值失败");
                            } else {
                                ToastUtil.showToast(response.body().data.getStatus_desc());
                            }
                            dismiss();
                        }
                    }
                });
    }

    /**
     * Order request whose reply picks the flow. If payFrom is 0, the reply goes straight to the
     * Alipay or WeChat SDK chosen by payChannel. Any other value passes pay_info as JSON to the
     * PayUtil cashier, whose result then starts a WeChat mini program or Alipay.
     */
    private void requestPayInfo() {
        if (TextUtils.isEmpty(rechargeCoin)) {
            return;
        }
        OkGo.<LzyResponse<PayParameterBean>>post(ApiUrls.PAY_ORDER)
                .params("recharge_coin", rechargeCoin)
                .params("pay_money", payMoney)
                .params("from", "7")
                .params("pay_channel", payChannel)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PayParameterBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<PayParameterBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<PayParameterBean>> response) {
                        Logger.d("onSuccess  -->> ");
                        if (context == null) {
                            return;
                        }
                        if (null != response && response.body().data != null) {
                            if (response.body().data.getPayFrom() == 0) {
                                if (payChannel.equals("alipay")) {
                                    if (TextUtils.isEmpty(response.body().data.getAlipayInfo())) {
                                        ToastUtil.showToast("获取订单信息失败,请重试~");
                                        return;
                                    }
                                    toAliPay(response.body().data.getAlipayInfo());
                                } else {
                                    toWeChatPay(response.body().data.getWechatInfo());
                                }
                            } else {
                                // The cashier path needs pay_info; without it only a toast is
                                // shown and no SDK is started.
                                if (response.body().data.getPay_info() == null) {
                                    ToastUtil.showToast("支付信息为空");
                                    return;
                                }
                                String json = new Gson().toJson(response.body().data.getPay_info());
                                // The cashier SDK takes the serialised pay_info and reports back
                                // through OnPayResultListener; on error it only shows the SDK's
                                // message.
                                PayUtil.CashierPaySingle(activity, json, new OnPayResultListener() {
                                    @Override
                                    public void onSuccess(OrderInfo payBean) {
                                        if (payChannel.equals("wechat"))
                                            startWeChatPay(payBean);
                                        else toAliPay(payBean.toString());
                                    }

                                    @Override
                                    public void onError(String retMsg) {
                                        Logger.d(" retMsg = " + retMsg);
                                        ToastUtil.showToast(retMsg);
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * Order request used by both pay buttons and by the limit popup. Its reply is always handled
     * by the direct branch: an Alipay order string or WeChat pay parameters, with no cashier step.
     */
    private void requestPayInfoWithSubject() {
        if (TextUtils.isEmpty(rechargeCoin)) {
            return;
        }
        final String requestChannel = payChannel;
        OkGo.<LzyResponse<PayParameterBean>>post(ApiUrls.PAY_ORDER)
                .params("recharge_coin", rechargeCoin)
                .params("pay_money", payMoney)
                .params("from", 7)
                .params("pay_channel", payChannel)
                .params("pay_from", 0)
                .params("subject_id", 5)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PayParameterBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<PayParameterBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<PayParameterBean>> response) {
                        Logger.d("onSuccess  -->> ");
                        if (context == null) {
                            return;
                        }
                        if (null != response && response.body().data != null) {

                            // Only the Alipay branch checks its payload; an empty order string
                            // stops with a retry toast and no SDK call.
                            if (requestChannel.equals("alipay")) {
                                if (TextUtils.isEmpty(response.body().data.getAlipayInfo())) {
                                    ToastUtil.showToast("获取订单信息失败,请重试~");
                                    return;
                                }
                                toAliPay(response.body().data.getAlipayInfo());
                            } else {
                                toWeChatPay(response.body().data.getWechatInfo());
                            }

                        }
                    }
                });
    }

    /**
     * Shared exit for the confirmed-success paths in checkPayResult, messageEvent and update.
     */
    private void closeAfterPay() {
        MessageEvent.getInstance().deleteObserver(this);
        dismiss();
    }

    /**
     * Built once on first use and then reused, so its listener stays bound to this dialog
     * instance.
     */
    private RechargeLimitPop rechargeLimitPop;

    /**
     * Shown when the limit check fails, as a confirmation rather than a block. Sure still places
     * the order through requestPayInfoWithSubject with the channel already chosen, and Cancel only
     * closes the popup.
     */
    private void showRechargeLimitPop() {
        if (null == rechargeLimitPop) {
            // Anchored to the current top activity, not this dialog's context. Outside touches and
            // dragging do not close it, so the user must pick an option.
            rechargeLimitPop = (RechargeLimitPop) new XPopup.Builder(ActivityUtils.getTopActivity())
                    .isClickThrough(false)
                    .enableDrag(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .asCustom(new RechargeLimitPop(ActivityUtils.getTopActivity()));
            rechargeLimitPop.setOnItemClickLis(new RechargeLimitPop.ConfirmListener() {
                @Override
                public void onCancel() {
                    rechargeLimitPop.dismiss();
                }

                @Override
                public void onSure() {
                    rechargeLimitPop.dismiss();
                    requestPayInfoWithSubject();
                }
            });
        }
        rechargeLimitPop.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_discount_pay;
    }

    @Override
    protected void initView() {
        // Created without an app id; registerApp then supplies the id under which toWeChatPay's
        // requests are sent.
        wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Paired with deleteObserver in dismiss.
        MessageEvent.getInstance().addObserver(this);
        // Both values are coloured inside the note. For example, payMoney 6 and rechargeCoin 600
        // render as 应付6元充值到账600金币 with 6 and 600 highlighted.
        mTvNote.setText(Html.fromHtml("应付<font color= \"#F55363\">" + payMoney + "</font>元充值到账<font color= \"#F55363\">" + rechargeCoin + "</font>金币"));
    }

    @Override
    public void dismiss() {
        MessageEvent.getInstance().deleteObserver(this);
        super.dismiss();
        // Drops any Alipay result message already queued, so it is not handled after the dialog
        // has closed.
        if (payHandler != null) {
            payHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * EventBus subscriber for when this dialog is registered with the bus. A PAY_DG_SUCCESS_EVENT
     * tag closes the dialog, including the one checkPayResult posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEventBus messageEventBus) {
        if (context == null) {
            return;
        }
        String tag = messageEventBus.getTag();
        if ("PAY_DG_SUCCESS_EVENT".equals(tag)) {
            closeAfterPay();
        }
    }

    @OnClick({R.id.iv_del, R.id.fl_wechat, R.id.fl_alipay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_wechat:
                // Returns without acting when ClickUtils.isFastClick is false. The channel is set
                // before the limit check, so both the direct order and a popup-confirmed order use
                // it.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                payChannel = "wechat";
                // checkLimit is given type 1 and payMoney. Success places the order at once, and
                // error routes through the limit popup first.
                PayLimitCheckUtis.getInstance().checkLimit(1, payMoney, null, null, new PayLimitCheckUtis.RequestResultCallBack() {
                    @Override
                    public void error() {
                        showRechargeLimitPop();
                    }

                    @Override
                    public void success() {
                        requestPayInfoWithSubject();
                    }
                });
                break;
            // Same flow as the WeChat button, differing only in the channel recorded.
            case R.id.fl_alipay:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                payChannel = "alipay";
                PayLimitCheckUtis.getInstance().checkLimit(1, payMoney, null, null, new PayLimitCheckUtis.RequestResultCallBack() {
                    @Override
                    public void error() {
                        showRechargeLimitPop();
                    }

                    @Override
                    public void success() {
                        requestPayInfoWithSubject();
                    }
                });
                break;
            case R.id.iv_del:
                dismiss();
                break;
        }
    }


    /**
     * Starts a WeChat mini program for a cashier payment. The order carries its own app id, so a
     * separate IWXAPI is made here instead of reusing wxApi.
     */
    public void startWeChatPay(OrderInfo payBean) {
        Logger.d("  startWeChatPay = " + new Gson().toJson(payBean));
        final String wxAppId = payBean.getWxAppId();
// 通过appId得到IWXAPI这个对象
        IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId);
// 将该app注册到微信
        api.registerApp(wxAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = payBean.getGhOriId();
        // The token is appended directly, so getPathUrl must already end with its query separator;
        // for example, pages/pay? with token abc gives pages/pay?token_id=abc.
        req.path = payBean.getPathUrl() + "token_id=" + payBean.getTokenId();
        // parseInt throws NumberFormatException if the mini program type is not a decimal integer.
        req.miniprogramType = Integer.parseInt(payBean.getMiniProgramType());
        api.sendReq(req);
    }

    //支付宝支付
    public void toAliPay(final String orderInfo) {
        // Each call starts its own thread, and the result map returns to payHandler as what = 1
        // for parsing on the handler's thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ActivityUtils.getTopActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                result.toString();
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        // 必须异步调用，避免阻塞主线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //微信支付
    public void toWeChatPay(PayParameterBean.WeChatBean wechatInfo) {
        // Copies the server's WeChat pay parameters unchanged into PayReq; the timestamp is turned
        // into a string because PayReq holds it as one.
        PayReq request = new PayReq();
        request.appId = wechatInfo.getAppid();
        request.partnerId = wechatInfo.getPartnerid();
        request.prepayId = wechatInfo.getPrepayid();
        request.packageValue = wechatInfo.getPackageX();
        request.nonceStr = wechatInfo.getNoncestr();
        request.timeStamp = wechatInfo.getTimestamp() + "";
        request.sign = wechatInfo.getSign();
        ExtDataBean payTypeBean = new ExtDataBean();
        // payType dialogPay is the marker this request places in extData.
        payTypeBean.setPayType("dialogPay");
        String extBean = new Gson().toJson(payTypeBean);
        request.extData = extBean;  //微信回传我们在这里定义的参数，可以随意定义，根据个人需求来定
        wxApi.sendReq(request);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg != null && arg instanceof EventBean) {
            EventBean messageEventBean = (EventBean) arg;
            if (messageEventBean.isPay_success()) {
                closeAfterPay();
            }
        }
    }
}
