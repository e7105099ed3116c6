/*
 * Runs the coin top-up screen: it loads the recharge packages, pay channels, tip and agreement
 * link from the server, shows the current coin balance, and records the chosen package and
 * channel. Pressing pay runs a limit check and then createOrder, which sends the order to the
 * server. Its reply either goes straight to the Alipay or WeChat SDK, or goes through the PayUtil
 * cashier, which can open a WeChat mini program. Alipay results come back on a worker thread and
 * are posted to mHandler, which asks the server for the final status. WeChat results arrive later
 * as MessageEvent updates in update().
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.bean.me.CoinBean;
import com.pelsalio.moyuapp.bean.me.PayParameterBean;
import com.pelsalio.moyuapp.bean.me.PayResultBean;
import com.pelsalio.moyuapp.bean.me.SubjectsBean;
import com.pelsalio.moyuapp.bean.me.ZhiFuBaoPayResult;
import com.pelsalio.moyuapp.bean.me.ZhiFuBaoPayResultInfo;
import com.pelsalio.moyuapp.bean.pay.PayTypeBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.RechargeLimitPop;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.ui.me.adapter.TopUpMoneyAdapter;
import com.pelsalio.moyuapp.ui.pay.adapter.PayTypeAdapter;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.OpenInstallUtils;
import com.pelsalio.moyuapp.utils.PayLimitCheckUtis;
import com.pelsalio.moyuapp.utils.StatusBarUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pay.paytypelibrary.base.PayUtil;
import com.pay.paytypelibrary.base.OnPayResultListener;
import com.pay.paytypelibrary.base.OrderInfo;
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

import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 充值金币
 */

public class TopUpMoneyActivity extends BaseActivity implements Observer {
    /**
     * A 3-column vertical grid for the recharge package list, despite the field name.
     */
    private GridLayoutManager linearLayoutManager;

    /**
     * WeChat API registered once in init; toWeChatPay sends its PayReq through it, so init must
     * run first.
     */
    private IWXAPI msgApi;

    /**
     * Holds the package list and the selected package, whose coin, rmb and subject id createOrder
     * sends.
     */
    private TopUpMoneyAdapter mAdapter;

    //支付方式
    private String payMode = "wechat";

    @BindView(R.id.tv_money_value)
    TextView tv_money_value;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.v_pay)
    SuperTextView v_pay;

    @BindView(R.id.stvprice)
    SuperTextView stvprice;

    @BindView(R.id.tv_pay_value)
    TextView tv_pay_value;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_hint)
    TextView tv_hint;

    @BindView(R.id.rv_pay_type)
    RecyclerView mRvPayType;

    @BindView(R.id.tv_pay_agreement)
    TextView tvAgreeMent;

    /**
     * Shows the pay channels; clicking one writes its channel into payMode.
     */
    private PayTypeAdapter mPayTypeAdapter;

    /**
     * The `what` tag that toAliPay puts on the Alipay result message so that mHandler can tell it
     * apart.
     */
    private final int SDK_PAY_FLAG = 1;

    /**
     * Created on first use and then kept, so later limit warnings reuse the same popup and
     * listener.
     */
    private RechargeLimitPop rechargeLimitPop;

    /**
     * The "from" intent extra; when it is empty, a pay-success event closes the screen, otherwise
     * it only refreshes the balance.
     */
    private String from;

    /**
     * Built during construction on the main thread, so the Alipay result posted from the pay
     * thread is handled on the UI thread and may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    ZhiFuBaoPayResult payResult = new ZhiFuBaoPayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    String res1 = "resultInfo=" + resultInfo;
                    String res2 = "resultStatus=" + resultStatus;

                    // Status 6001 shows a cancel toast and logs a cancel event. 6002 shows a
                    // network-error toast. Any other status, including an empty one, goes on to
                    // parse the result JSON.
                    if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6001")) {
                        ToastUtil.showToast("您已取消支付");
                        UmEvent.onEventObject("me_pay_f", "取消支付", "取消支付");

                    } else if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6002")) {
                        ToastUtil.showToast("网络连接出错");
                    } else {
                        Gson alipayInfo = new Gson();
                        // resultInfo is JSON whose alipay_trade_app_pay_response carries
                        // out_trade_no; if parsing gives null or that section is absent, nothing
                        // further happens.
                        ZhiFuBaoPayResultInfo info = alipayInfo.fromJson(resultInfo, ZhiFuBaoPayResultInfo.class);

                        if (info != null && info.getAlipay_trade_app_pay_response() != null) {
                            aliPayCallBack(info.getAlipay_trade_app_pay_response().getOut_trade_no());
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * @param outTradeNo
     */
    private void aliPayCallBack(String outTradeNo) {
        // Asks the server for the final state of the Alipay order. Status 1 opens the result
        // screen with the paid amount. Anything else shows status_desc, or "支付失败" when data is
        // null. The screen closes in every onSuccess case.
        OkGo.<LzyResponse<PayResultBean>>post(ApiUrls.ALIPAY_RESULT)
                .params("out_trade_no", outTradeNo)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PayResultBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PayResultBean>> response) {
                        if (null != response.body().data && response.body().data.getStatus() == 1) {
                            UmEvent.onEventObject("me_pay_s", "支付成功", "支付成功");
                            Intent intent = new Intent(mContext, ZhiFuBaoPayResultActivity.class);
                            intent.putExtra("money", response.body().data.getPay_money());
                            startActivity(intent);
                            finish();
                        } else {
                            if (null == response.body().data) {
                                ToastUtil.showToast("支付失败");
                            } else {
                                ToastUtil.showToast(response.body().data.getStatus_desc());
                            }
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<PayResultBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Does nothing unless a package is selected. The order is built from that package's coin, rmb
     * and subject id, plus the current payMode.
     */
    private void createOrder() {
        if (null != mAdapter && null != mAdapter.getSelectData()) {
            OkGo.<LzyResponse<PayParameterBean>>post(ApiUrls.CREATE_ORDER)
                    .params("recharge_coin", mAdapter.getSelectData().getCoin())
                    .params("pay_money", mAdapter.getSelectData().getRmb())
                    .params("pay_channel", payMode)
                    .params("subject_id", mAdapter.getSelectData().getSubject_id())
                    .cacheMode(CacheMode.NO_CACHE)
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<PayParameterBean>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<PayParameterBean>> response) {
                            if (isDestroyed() || isFinishing() || null == response || response.body().data == null) {
                                return;
                            }
                            Logger.d(" onSuccess ");

                            // With payFrom 0, the server returns SDK parameters directly: the
                            // alipay channel uses the alipayInfo string, and every other channel
                            // is treated as WeChat. Any other payFrom sends the order through the
                            // PayUtil cashier. payMode is read when the reply arrives, so a
                            // channel change while waiting changes the branch taken.
                            if (response.body().data.getPayFrom() == 0) {
                                if (payMode.equals("alipay")) {
                                    if (TextUtils.isEmpty(response.body().data.getAlipayInfo())) {
                                        ToastUtil.showToast("获取订单信息失败,请重试~");
                                        return;
                                    }

                                    toAliPay(response.body().data.getAlipayInfo());
                                } else {
                                    toWeChatPay(response.body().data.getWechatInfo());
                                }
                            } else {
                                if (response.body().data.getPay_info() == null) {
                                    ToastUtil.showToast("支付信息为空");
                                    return;
                                }

                                // The cashier takes pay_info as a JSON string, so the parsed
                                // object is serialized back with Gson.
                                String payInfo = new Gson().toJson(response.body().data.getPay_info());
                                PayUtil.CashierPaySingle(TopUpMoneyActivity.this,
                                        payInfo, new OnPayResultListener() {
                                            @Override
                                            public void onSuccess(OrderInfo object) {
                                                // A wechat cashier result opens a mini program. Any
                                                // other mode passes the OrderInfo's toString() to
                                                // toAliPay as the Alipay order string.
                                                if (payMode.equals("wechat")){
                                                    startWeChatPay(object);
                                                    return;
                                                }
                                                toAliPay(object.toString());
                                            }

                                            @Override
                                            public void onError(String retMsg) {
                                                Logger.d(" retMsg = " + retMsg);
                                                ToastUtil.showToast(retMsg);
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onError(Response<LzyResponse<PayParameterBean>> response) {
                            super.onError(response);
                        }

                    });
        }
    }

    private void initPayType() {
        mPayTypeAdapter = new PayTypeAdapter(mContext);
        mRvPayType.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRvPayType.setAdapter(mPayTypeAdapter);
        // Only payMode changes here; a new order is needed for the choice to take effect.
        mPayTypeAdapter.setOnItemClickListener(bean -> payMode = bean.getChannel());
    }

    /**
     * 我的账号信息
     */
    private void myAccountInfo() {
        OkGo.<LzyResponse<CoinBean>>post(ApiUrls.MY_ACCOUNT_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        // The screen may have closed before the reply arrives, so views are
                        // touched only while it is alive and the body holds data. An empty
                        // total_coin leaves the current text unchanged.
                        if (!isFinishing() && !isDestroyed() && null != mContext && null != response && null != response.body() && null != response.body().data) {
                            if (!TextUtils.isEmpty(response.body().data.getTotal_coin())) {
                                tv_money_value.setText("" + response.body().data.getTotal_coin());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_up_money;
    }

    /**
     * A separate API instance is created and registered with the app id from the cashier order,
     * not the shared msgApi.
     */
    public void startWeChatPay(OrderInfo object) {
        String appId  = object.getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
        api.registerApp(appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = object.getGhOriId();   // 填小程序原始id
        // The token is appended directly to pathUrl with no separator added; e.g. "pages/pay?" and
        // token "abc" give "pages/pay?token_id=abc". A mini program type that is not numeric makes
        // parseInt throw.
        String path = object.getPathUrl() + "token_id=" + object.getTokenId();
        //拉起小程序页面的可带参路径
        req.path = path;
        //可选打开 开发版，体验版和正式版
        req.miniprogramType = Integer.parseInt(object.getMiniProgramType());
        api.sendReq(req);
    }

    /**
     * 调起微信支付
     */
    public void toWeChatPay(PayParameterBean.WeChatBean weChatBean) {
        // A null WeChat section from the server stops here with a toast, before any request is
        // sent.
        if (null == weChatBean) {
            ToastUtil.showToast("获取订单信息失败，请重试");
            return;
        }
        PayReq req = new PayReq();
        req.appId = weChatBean.getAppid();
        req.partnerId = weChatBean.getPartnerid();
        req.prepayId = weChatBean.getPrepayid();
        req.packageValue = weChatBean.getPackageX();
        req.nonceStr = weChatBean.getNoncestr();
        // The numeric timestamp is turned into the String field that PayReq expects.
        req.timeStamp = "" + weChatBean.getTimestamp();
        req.sign = weChatBean.getSign();
        // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
        msgApi.sendReq(req);
    }

    /**
     * 调起支付宝支付
     */
    public void toAliPay(final String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            ToastUtil.showToast("获取订单号失败，请重试");
            return;
        }
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
        // handed back to mHandler as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(TopUpMoneyActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                result.toString();

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 充值-列表
     */
    private void payChannelList() {
        // FIRST_CACHE_THEN_REQUEST with the "coin_subjects" key can deliver both a cached and a
        // fresh reply. onCacheSuccess feeds the cached one into onSuccess, so the UI can be filled
        // twice, with the fresh reply last.
        OkGo.<LzyResponse<SubjectsBean>>post(ApiUrls.COIN_SUBJECTS)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("coin_subjects")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SubjectsBean>>() {

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<SubjectsBean>> response) {
                        onSuccess(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<SubjectsBean>> response) {
                        if (isFinishing() || isDestroyed() || null == mContext || null == response.body() || null == response.body().data) {
                            return;
                        }
                        Logger.d(" coin_subjects onSuccess ");
                        List<SubjectsBean.ListBean> getList = response.body().data.getList();
                        if (!TextUtils.isEmpty(response.body().data.getTip())) {
                            tv_hint.setText(response.body().data.getTip());
                            tv_hint.setVisibility(View.VISIBLE);
                        } else {
                            tv_hint.setVisibility(View.GONE);
                        }

                        // The first package is preselected and its price shown, so the pay button
                        // has a selection without any tap. An empty list leaves the adapter
                        // unchanged.
                        if (null != getList && getList.size() > 0) {
                            tv_pay_value.setText("" + getList.get(0).getRmb());
                            getList.get(0).setIsSelect(1);
                            mAdapter.updateItems((List<SubjectsBean.ListBean>) getList);
                        }

                        if (null != response.body().data.getPay_channel()) {
                            List<PayTypeBean> payTypeBeans = response.body().data.getPay_channel();
                            // Every channel flagged selected == 1 overwrites payMode, so with
                            // several flagged the last one wins. With none flagged, payMode keeps
                            // its current value, which starts as "wechat".
                            for (PayTypeBean bean : payTypeBeans) {
                                if (bean.getSelected() == 1) {
                                    payMode = bean.getChannel();
                                    Logger.d(" payMode =  " + payMode);
                                }
                            }

                            if (null != mPayTypeAdapter) {
                                mPayTypeAdapter.updateItems(payTypeBeans);
                            }
                        }

                        // This replaces the empty listener set in init, but only when the server
                        // sends a protocol URL.
                        if (!TextUtils.isEmpty(response.body().data.getProtocol())) {
                            tvAgreeMent.setOnClickListener(v -> {
                                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                                intent.putExtra("url", response.body().data.getProtocol());
                                startActivity(intent);
                            });
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<SubjectsBean>> response) {
                        super.onError(response);
                    }

                });
    }

    /**
     * 超过大额限制提示
     */
    private void rechargeLimitPop() {
        if (null == rechargeLimitPop) {
            rechargeLimitPop = (RechargeLimitPop) new XPopup.Builder(ActivityUtils.getTopActivity())
                    .isClickThrough(false)
                    .enableDrag(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnTouchOutside(false)
                    .asCustom(new RechargeLimitPop(ActivityUtils.getTopActivity()));
            // Confirming goes straight to createOrder without a second limit check. It goes ahead
            // only when ClickUtils.isFastClick() returns true; otherwise the tap is ignored and
            // the popup stays open.
            rechargeLimitPop.setOnItemClickLis(new RechargeLimitPop.ConfirmListener() {
                        @Override
                        public void onSure() {
                            if (!ClickUtils.isFastClick()) {
                                return;
                            }
                            rechargeLimitPop.dismiss();
                            createOrder();
                        }

                        @Override
                        public void onCancel() {
                            rechargeLimitPop.dismiss();
                        }
                    });
        }
        rechargeLimitPop.show();
    }

    @Override
    protected void init() {
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        from = getIntent().getStringExtra("from");
        linearLayoutManager = new GridLayoutManager(mContext, 3);
        //获取列表为竖直排列
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        mAdapter = new TopUpMoneyAdapter(mContext);

        // Sets up the pay-type adapter before payChannelList runs, so channel data arriving from
        // the cache has an adapter to fill.
        initPayType();

        mAdapter.setTopUpMoneyClickLis(new TopUpMoneyAdapter.ItemClickListener() {
            @Override
            public void onItemClick(SubjectsBean.ListBean mbean) {
                // Only the shown price changes here; the adapter itself tracks which package is
                // selected for createOrder.
                tv_pay_value.setText("" + mbean.getRmb());
            }
        });

        rv_list.setAdapter(mAdapter);
        msgApi = WXAPIFactory.createWXAPI(mContext, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        v_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mAdapter && null != mAdapter.getSelectData()) {
                    // The limit check gets the selected price as a string. If it passes, the order
                    // is created and the click is reported. If it fails, the over-limit popup lets
                    // the user confirm anyway.
                    PayLimitCheckUtis.getInstance().checkLimit(1, "" + mAdapter.getSelectData().getRmb(), null, null, new PayLimitCheckUtis.RequestResultCallBack() {
                        @Override
                        public void success() {
                            createOrder();
                            OpenInstallUtils.reportPoint("me_pay_c");
                        }

                        @Override
                        public void error() {
                            rechargeLimitPop();
                        }
                    });
                }
            }
        });

        tvAgreeMent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Registers for pay-success events. The matching deleteObserver is in onDestroy; without
        // it the singleton would keep a reference to the finished activity.
        MessageEvent.getInstance().addObserver(this);

        //充值-列表
        payChannelList();

        // Both requests are tagged with this activity and fill views when they return; their order
        // does not matter.
        myAccountInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops receiving pay events once the activity is destroyed.
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only an EventBean with pay_success set triggers anything; any other argument, or null,
        // is ignored.
        if (null != arg && arg instanceof EventBean) {
            if (((EventBean) arg).isPay_success()) {
                if (TextUtils.isEmpty(from)) {
                    finish();
                } else {
                    //充值成功
                    myAccountInfo();
                }
            }
        }
    }
}
