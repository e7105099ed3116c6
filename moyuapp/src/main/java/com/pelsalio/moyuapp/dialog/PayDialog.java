/*
 * Recharge dialog that loads coin packages and payment channels from the server, lets the user
 * pick one of each, then places a recharge order and hands the returned parameters to WeChat,
 * Alipay, or a cashier library depending on the server's payFrom flag. The current choice lives in
 * rechargeCoin, payMoney, subjectId and payChannel, which the package-list response sets first and
 * taps then overwrite. Payment completion can arrive three ways: Alipay's handler followed by a
 * server status check, an EventBus message, or an Observer update from MessageEvent. Each of these
 * success paths ends in finishPayment, which unregisters the observer and dismisses. initView
 * creates the adapters that the package-list callback writes into, and show refreshes the coin
 * balance every time the dialog appears.
 */
package com.pelsalio.moyuapp.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.bean.me.CoinBean;
import com.pelsalio.moyuapp.bean.me.PayParameterBean;
import com.pelsalio.moyuapp.bean.me.PayResultBean;
import com.pelsalio.moyuapp.bean.me.SubjectsBean;
import com.pelsalio.moyuapp.bean.me.ZhiFuBaoPayResult;
import com.pelsalio.moyuapp.bean.me.ZhiFuBaoPayResultInfo;
import com.pelsalio.moyuapp.bean.pay.ExtDataBean;
import com.pelsalio.moyuapp.bean.pay.PayTypeBean;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.ui.me.adapter.RechargeDialogAdapter;
import com.pelsalio.moyuapp.ui.pay.adapter.PayTypeAdapter;
import com.pelsalio.moyuapp.ui.video.VideoCallActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.PayLimitCheckUtis;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pay.paytypelibrary.base.OnPayResultListener;
import com.pay.paytypelibrary.base.OrderInfo;
import com.pay.paytypelibrary.base.PayUtil;

import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 充值弹窗：选择充值套餐和支付方式后发起支付
 */
public class PayDialog extends BaseDialog
        implements View.OnClickListener, Observer {
    /**
     * Grid of recharge packages, three per row, filled by loadSubjects.
     */
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Holds the package list; its setId value marks which subject is shown as selected, so it must
     * be kept in step with subjectId.
     */
    private RechargeDialogAdapter rechargeAdapter;
    private GridLayoutManager gridLayoutManager;

    @BindView(R.id.tv_pay_value)
    TextView tv_pay_value;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    private Activity activity;

    /**
     * 1礼物 , 2私聊 , 3视频聊天 ,4礼物赠送
     */
    private int fromType;
    private boolean enabled = true;
    private String payTag = "";
    /**
     * Price of the selected package, sent as pay_money and also passed as text to the limit check
     * before ordering.
     */
    private double payMoney;
    // 充值的金币数量
    private int rechargeCoin;
    // 支付方式 wechat alipay
    private String payChannel = "wechat";
    private final int payScene = 1;
    /**
     * Server id of the selected package, sent as subject_id; kept together with rechargeCoin and
     * payMoney from the same list item.
     */
    private int subjectId;
    @BindView(R.id.rv_pay_type)
    RecyclerView mRvPayType;
    private PayTypeAdapter payTypeAdapter;

    /**
     * Built lazily on first use and reused afterwards, so its listener is attached only once.
     */
    private RechargeLimitPop rechargeLimitPop;
    /**
     * Keeps the Activity for the adapters, WeChat API and cashier calls; fromType is sent as
     * "from" when loading packages and chooses the analytics event on confirm.
     */
    public PayDialog(@NonNull @NotNull Activity context, int fromType) {
        super(context, 1, ScreenUtils.getScreenWidth(context));
        activity = context;
        this.fromType = fromType;
    }

    /**
     * Shown when the limit check fails; choosing sure still submits the order with the current
     * selection, cancel only closes the popup.
     */
    private void showLimitPop() {
        if (rechargeLimitPop == null) {
            // Anchored on whichever activity is on top, not necessarily the one that owns this
            // dialog.
            rechargeLimitPop = (RechargeLimitPop) new XPopup.Builder(ActivityUtils.getTopActivity())
                    .isClickThrough(false)
                    .enableDrag(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnTouchOutside(false)
                    .asCustom(new RechargeLimitPop(ActivityUtils.getTopActivity()));
            rechargeLimitPop.setOnItemClickLis(new RechargeLimitPop.ConfirmListener() {
                @Override
                public void onCancel() {
                    rechargeLimitPop.dismiss();
                }

                @Override
                public void onSure() {
                    rechargeLimitPop.dismiss();
                    submitRechargeOrder();
                }
            });
        }
        rechargeLimitPop.show();
    }

    /**
     * fromType 0, 1 and any unlisted value keep the default "me_pay_c" ids; for example fromType 3
     * reports "vcall_pay_c" with tag and label both "通话-确认支付".
     */
    private void reportConfirmEvent() {
        String umId = "me_pay_c";
        String umTag = "确认支付";
        String umLabel = "确认支付";

        switch (fromType) {
            case 0: //充值
                break;
            case 1: //礼物
                break;
            case 2://私信
                umId = "pay_pay_c";
                umTag = "私信-确认支付";
                umLabel = umTag;
                break;
            case 3://视频聊天
                umId = "vcall_pay_c";
                umTag = "通话-确认支付";
                umLabel = umTag;
                break;
            case 4://礼物赠送
                umId = "gift_pay_c";
                umTag = "礼物-确认支付";
                umLabel = umTag;
                break;
        }
        UmEvent.onEventObject(umId, umTag, umLabel);
    }

    /**
     * Asks the server for the final state of an Alipay order by out_trade_no; status 1 counts as
     * success, anything else shows the server's status_desc, or a generic failure toast when data
     * is null, and just dismisses.
     */
    private void checkRechargeStatus(String outTradeNo) {
        OkGo.<LzyResponse<PayResultBean>>post(ApiUrls.CHECK_PAY_RESULT)
                .params("out_trade_no", outTradeNo)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PayResultBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PayResultBean>> response) {
                        if (response.body().data != null && response.body().data.getStatus() == 1) {
                            //充值成功，刷新首页消息
                            EventBus.getDefault().post(new MessageEventBus("PAY_DG_SUCCESS_EVENT", "PAY_DG_SUCCESS_EVENT"));
                            UmEvent.onEventObject("me_pay_s", "支付成功", "支付成功");
                            ToastUtil.showToast("充值成功");
                            finishPayment();
                        } else {
                            if (response.body().data == null) {
                                ToastUtil.showToast("充值失败");
                            } else {
                                ToastUtil.showToast(response.body().data.getStatus_desc());
                            }
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<PayResultBean>> response) {
                        super.onError(response);
                    }
                });
    }

    // 查询剩余金币数量
    private void loadCoinInfo() {
        // Fetches the user's total coins into tv_pay_value; the null check covers the view being
        // cleared by unbinding before the reply arrives.
        OkGo.<LzyResponse<CoinBean>>post(ApiUrls.COIN_MY_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        Logger.d("coin_my_info -->> ", "onSuccess");
                        if (tv_pay_value != null) {
                            tv_pay_value.setText("" + response.body().data.getTotal_coin());
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                    }
                });
    }

    // 提交充值订单
    private void submitRechargeOrder() {
        // Sends the four selection fields as they are at call time; the reply decides which
        // payment path runs.
        OkGo.<LzyResponse<PayParameterBean>>post(ApiUrls.RECHARGE_ORDER)
                .params("recharge_coin", rechargeCoin)
                .params("pay_money", payMoney)
                .params("subject_id", subjectId)
                .params("pay_channel", payChannel)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PayParameterBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PayParameterBean>> response) {
                        if (activity == null) {
                            return;
                        }
                        if (response != null && response.body().data != null) {
                            // payFrom 0 uses the payment SDKs directly: "alipay" needs a non-empty
                            // order string, and every other channel value goes to WeChat with
                            // wechatInfo.
                            if (response.body().data.getPayFrom() == 0) {
                                if (payChannel.equals("alipay")) {
                                    if (!TextUtils.isEmpty(response.body().data.getAlipayInfo())) {
                                        toAliPay(response.body().data.getAlipayInfo());
                                    } else {
                                        ToastUtil.showToast("获取订单信息失败,请重试~");
                                        return;
                                    }
                                } else {
                                    toWeChatPay(response.body().data.getWechatInfo());
                                }
                            } else {
                                // Any other payFrom routes through the cashier library with
                                // pay_info serialized to JSON; its result goes to a WeChat mini
                                // program when the channel is "wechat", otherwise to Alipay with
                                // the order info's toString text.
                                if (response.body().data.getPay_info() != null) {
                                    // 此处传入后端返回的支付信息
                                    String json = new Gson().toJson(response.body().data.getPay_info());
                                    Logger.d(" json = " + json);
                                    PayUtil.CashierPaySingle(activity, json.toString(), new OnPayResultListener() {
                                        @Override
                                        public void onSuccess(OrderInfo payBean) {
                                            if (payChannel.equals("wechat")) {
                                                startWeChatPay(payBean);
                                            } else {
                                                toAliPay(payBean.toString());
                                            }
                                        }

                                        @Override
                                        public void onError(String retMsg) {
                                            Logger.d(" retMsg = " + retMsg);
                                            ToastUtil.showToast(retMsg);
                                        }
                                    });
                                } else {
                                    ToastUtil.showToast("支付信息为空");
                                    return;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<PayParameterBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Created and registered in initView; toWeChatPay uses it, so that path needs initView to have
     * run first.
     */
    private IWXAPI wxApi;

    // 加载充值套餐
    private void loadSubjects() {
        // FIRST_CACHE_THEN_REQUEST can fire twice, cached data and then fresh data, and
        // onCacheSuccess routes both through onSuccess, so the first package is preselected again
        // when fresh data lands.
        OkGo.<LzyResponse<SubjectsBean>>post(ApiUrls.COIN_SUBJECTS)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("coin_subjects")
                .params("from", fromType)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SubjectsBean>>() {

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<SubjectsBean>> response) {
                        Logger.d("yyyy", "onCacheSuccess");
                        onSuccess(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<SubjectsBean>> response) {
                        if (activity == null) {
                            return;
                        }

                        List<SubjectsBean.ListBean> subjectsList = response.body().data.getList();
                        if (!TextUtils.isEmpty(response.body().data.getTip())) {
                            tv_hint.setText(response.body().data.getTip());
                            tv_hint.setVisibility(View.VISIBLE);
                        } else {
                            tv_hint.setVisibility(View.GONE);
                        }
                        // Preselects the first package; for example a first item with subject_id
                        // 12, coin 600 and rmb 6.0 gives rechargeCoin 600, payMoney 6.0, subjectId
                        // 12 and highlight id "12". An empty list leaves the previous selection
                        // unchanged.
                        if (subjectsList != null && subjectsList.size() > 0) {
                            rechargeAdapter.setNewData(subjectsList);
                            rechargeAdapter.setId("" + rechargeAdapter.getData().get(0).getSubject_id());
                            rechargeCoin = rechargeAdapter.getData().get(0).getCoin();
                            payMoney = rechargeAdapter.getData().get(0).getRmb();
                            subjectId = rechargeAdapter.getData().get(0).getSubject_id();
                        }
                        if (response != null && response.body().data.getPay_channel() != null) {
                            List<PayTypeBean> payTypeBeans = response.body().data.getPay_channel();
                            // The last entry with selected == 1 wins; if none is marked,
                            // payChannel keeps its earlier value, initially "wechat".
                            for (PayTypeBean item : payTypeBeans) {
                                if (item.getSelected() == 1) {
                                    payChannel = item.getChannel();
                                    Logger.d(" payMode =  " + payChannel);
                                }
                            }
                            if (payTypeAdapter != null) {
                                payTypeAdapter.updateItems(payTypeBeans);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<SubjectsBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Shared exit for the success paths and the close button: removing the observer first stops
     * later MessageEvent updates from reaching a dismissed dialog.
     */
    private void finishPayment() {
        MessageEvent.getInstance().deleteObserver(this);
        dismiss();
    }

    /**
     * Three-column vertical grid; only taps on the ll_money child change the selection, and all
     * four selection values are set from the same position.
     */
    private void initRechargeList() {
        gridLayoutManager = new GridLayoutManager(activity, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_list.setLayoutManager(gridLayoutManager);
        rechargeAdapter = new RechargeDialogAdapter();
        //设置点击事件 单条点击
        rechargeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_money://充值价格
                        rechargeCoin = rechargeAdapter.getData().get(position).getCoin();
                        payMoney = rechargeAdapter.getData().get(position).getRmb();
                        subjectId = rechargeAdapter.getData().get(position).getSubject_id();
                        rechargeAdapter.setId("" + rechargeAdapter.getData().get(position).getSubject_id());
                        break;
                }
            }
        });
        rv_list.setAdapter(rechargeAdapter);
    }

    /**
     * Tapping a channel overwrites payChannel directly, replacing whatever the server marked as
     * selected.
     */
    private void initPayTypeList() {
        payTypeAdapter = new PayTypeAdapter(activity);
        mRvPayType.setLayoutManager(new GridLayoutManager(activity, 2));
        mRvPayType.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnItemClickListener(item -> payChannel = item.getChannel());
    }

    @Override
    protected void initView() {
        initRechargeList();
        wxApi = WXAPIFactory.createWXAPI(activity, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        initPayTypeList();
        MessageEvent.getInstance().addObserver(this);
        loadSubjects();
    }

    /**
     * Handles PAY_DG_SUCCESS_EVENT, posted by checkRechargeStatus and, per the inline note, by the
     * WeChat payment callback; other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEventBus eventBus) {
        if (activity == null) return;
        if ("PAY_DG_SUCCESS_EVENT".equals(eventBus.getTag())) {//微信支付回调
            finishPayment();
        }
    }

    @OnClick({R.id.iv_close_rdia, R.id.stv_pay})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close_rdia:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                finishPayment();
                break;
            case R.id.stv_pay:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // When CallManager reports getFormSystem() == 1, all calls are hung up and a
                // hosting VideoCallActivity is finished before payment starts.
                if (CallManager.getInstance().getFormSystem() == 1) {
                    CallManager.getInstance().handUpAllCall(null);
                    if (activity != null && activity instanceof VideoCallActivity) {
                        VideoCallActivity activity = (VideoCallActivity) PayDialog.this.activity;
                        if (activity != null && !activity.isFinishing()) {
                            activity.finish();
                        }
                    }
                }
                // Passes 1 and the price as text, e.g. 6.0 becomes "6.0"; success submits the
                // order and records the confirm event, error shows the limit popup instead.
                PayLimitCheckUtis.getInstance().checkLimit(1, payMoney + "", null, null, new PayLimitCheckUtis.RequestResultCallBack() {
                    @Override
                    public void error() {
                        showLimitPop();
                    }

                    @Override
                    public void success() {
                        submitRechargeOrder();
                        reportConfirmEvent();
                    }
                });
                break;

        }
    }


    @Override
    public void show() {
        super.show();
        loadCoinInfo();
        Logger.d("  show -->> ");
    }

    /**
     * Launches a WeChat mini program with the cashier's order data; the path is pathUrl followed
     * directly by "token_id=" and the token, so pathUrl must already end with its separator, and a
     * non-numeric miniProgramType makes Integer.parseInt throw.
     */
    public void startWeChatPay(OrderInfo payBean) {
        String appId = payBean.getWxAppId();
        // 通过微信APPID创建IWXAPI对象
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = payBean.getGhOriId(); //填小程序原始id
        String path = payBean.getPathUrl() + "token_id=" + payBean.getTokenId();
        req.path = path; //拉起小程序页面的可带参路径
        req.miniprogramType = Integer.parseInt(payBean.getMiniProgramType());
        api.sendReq(req);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread per call and posts its
     * result map as message what 1 to alipayHandler.
     */
    public void toAliPay(String alipayInfo) {
        // 在子线程中调用支付宝支付，结果通过 alipayHandler 回到主线程
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //构造PayTask 对象
                PayTask alipay = new PayTask(ActivityUtils.getTopActivity());
                //调用 支付接口 ,获取支付结果
                Map<String, String> result = alipay.payV2(alipayInfo, true);
                result.toString();
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                alipayHandler.sendMessage(msg);
            }

        };
        Thread payThread = new Thread(payRunnable);
        //启动线程
        payThread.start();
    }

    /**
     * Turns the Alipay result map into user feedback: the code treats "6001" as a cancel and
     * "6002" as a network error. Any other status, including an empty one, parses the result JSON
     * and checks the order on the server; if parsing yields nothing, nothing further happens.
     */
    private Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {//这个的作用是为了接受 异步的消息
                @SuppressWarnings("unchecked")
                ZhiFuBaoPayResult payResult = new ZhiFuBaoPayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                String s = "resultInfo=" + resultInfo;
                String s1 = "resultStatus=" + resultStatus;
                if (!TextUtils.isEmpty(resultStatus) && (resultStatus.equals("6001"))) {//注意这里是字符串的equals
                    ToastUtil.showToast("您已取消支付");
                    UmEvent.onEventObject("me_pay_f", "取消支付", "取消支付");
                } else if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6002")) {
                    ToastUtil.showToast("网络连接出错");
                } else {
                    ZhiFuBaoPayResultInfo resultInfo1 = new Gson().fromJson(resultInfo, ZhiFuBaoPayResultInfo.class);
                    if (resultInfo1 != null && resultInfo1.getAlipay_trade_app_pay_response() != null) {
                        checkRechargeStatus(resultInfo1.getAlipay_trade_app_pay_response().getOut_trade_no());
                    }
                }
            }
        }
    };

    /**
     * Copies the server's WeChat prepay fields into a PayReq, turning the timestamp into text, and
     * adds extData JSON carrying payType "dialogPay" before sending through wxApi.
     */
    public void toWeChatPay(PayParameterBean.WeChatBean payData) {
        PayReq payReq = new PayReq();
        payReq.appId = payData.getAppid();
        payReq.partnerId = payData.getPartnerid();
        payReq.prepayId = payData.getPrepayid();
        payReq.packageValue = payData.getPackageX();
        payReq.nonceStr = payData.getNoncestr();
        payReq.timeStamp = payData.getTimestamp() + "";
        payReq.sign = payData.getSign();
        ExtDataBean extDataBean = new ExtDataBean();
        extDataBean.setPayType("dialogPay");
        Gson gson = new Gson();
        payReq.extData = gson.toJson(extDataBean);
        wxApi.sendReq(payReq);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg != null && arg instanceof EventBean) {
            EventBean eventBean = (EventBean) arg;
            if (eventBean.isPay_success()) {
                finishPayment();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_view;
    }
}
