/*
 * Shows a bottom-sheet recharge popup. It loads coin packages and payment channels from the
 * server, lets the user pick one of each, creates an order, and hands it to the Alipay or WeChat
 * payment SDK. onCreate builds the two grids and requests the packages, and onShow registers with
 * EventBus and the MessageEvent observable and refreshes the coin balance. The chosen package
 * lives in recharge_coin, pay_money and subject_id, and the chosen channel in payMode;
 * coin_order_create sends them and passes the reply to payZhiFuBao or payWeiXin according to
 * payMode. An Alipay result returns through mHandler and is confirmed with the server by
 * zhifubaocallback, and a PAY_DG_SUCCESS_EVENT on EventBus or a successful EventBean from
 * MessageEvent closes the dialog.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.lxj.xpopup.core.BottomPopupView;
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
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.ui.me.adapter.RechargeDialogAdapter;
import com.pelsalio.moyuapp.ui.pay.adapter.PayTypeAdapter;
import com.pelsalio.moyuapp.utils.OpenInstallUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the click listener for the close and pay buttons and as an Observer registered with
 * MessageEvent, whose update closes the dialog on a pay-success event.
 */
public class MlRechargeDialog extends BottomPopupView implements View.OnClickListener, Observer {

    private RecyclerView rv_list;
    private boolean hideTopView = true;
    private String title = "";
    private RechargeDialogAdapter mAdapter;
    /**
     * Despite its name this holds the 3-column GridLayoutManager for the package grid, created in
     * onCreate.
     */
    private GridLayoutManager linearLayoutManager;
    private TextView tv_hint, tv_pay_value;
    private RecyclerView mRvPayType;
    //充值数量，支付金额，商品id
    int recharge_coin, subject_id;
    /**
     * All three selection fields keep their default of 0 until a package list arrives or the user
     * taps a package, and coin_order_create sends whatever they hold at that moment.
     */
    double pay_money;
    /**
     * Created and registered in onCreate, so payWeiXin depends on onCreate having run first.
     */
    private IWXAPI msgApi;
    private PayTypeAdapter mPayTypeAdapter;
    private Context mContext;

    public void setTopViewGone() {
    }

    /**
     * The from value is stored and sent unchanged as the from parameter of the package request in
     * coin_subjects.
     */
    public MlRechargeDialog(@NonNull @NotNull Context context,int from) {
        super(context);
        this.mContext = context;
        this.from = from;
    }

    /**
     * This constructor never sets from, so coin_subjects sends its default of 0.
     */
    public MlRechargeDialog(@NonNull Context context, boolean hideTopView, String title) {
        super(context);
        this.mContext = context;
        this.hideTopView = hideTopView;
        this.title = title;
    }

    /**
     * Fetches the user's coin total with no cache and writes getTotal_coin into tv_pay_value;
     * onShow calls it, so the balance is re-read each time the popup is shown.
     */
    private void coin_my_info() {
        OkGo.<LzyResponse<CoinBean>>post(ApiUrls.COIN_MY_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        Logger.d("coin_my_info -->> ", "onSuccess");
                        if (tv_pay_value != null)
                            tv_pay_value.setText("" + response.body().data.getTotal_coin());
                    }

                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                    }
                });
    }

    private int from;
    /**
     * With FIRST_CACHE_THEN_REQUEST under the key "coin_subjects", a cached reply is delivered
     * first and the network reply after it, so onSuccess can run twice and the later reply
     * overwrites the grid, the default selection and payMode.
     */
    private void coin_subjects() {
        OkGo.<LzyResponse<SubjectsBean>>post(ApiUrls.COIN_SUBJECTS)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("coin_subjects")
                .params("from", from)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SubjectsBean>>() {
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<SubjectsBean>> response) {
                        // Routes the cached reply through the same handling as a fresh one, so the
                        // grid fills before the network answers.
                        onSuccess(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<SubjectsBean>> response) {
                        List<SubjectsBean.ListBean> list = response.body().data.getList();

                        // The hint row is shown only for a non-empty tip; a null or empty tip
                        // hides it.
                        if (!TextUtils.isEmpty(response.body().data.getTip())) {
                            tv_hint.setText(response.body().data.getTip());
                            tv_hint.setVisibility(VISIBLE);
                        } else {
                            tv_hint.setVisibility(GONE);
                        }
                        // The first package becomes the default selection. For example, a first
                        // item with subject_id 5, coin 60 and rmb 6.0 gives setId("5"),
                        // recharge_coin 60, pay_money 6.0 and subject_id 5. A null or empty list
                        // leaves the previous selection untouched.
                        if (list != null && list.size() > 0) {
                            mAdapter.setNewData(list);
                            mAdapter.setId(mAdapter.getData().get(0).getSubject_id() + "");
                            recharge_coin = mAdapter.getData().get(0).getCoin();
                            pay_money = mAdapter.getData().get(0).getRmb();
                            subject_id = mAdapter.getData().get(0).getSubject_id();
                        }
                        if (null != response && null != response.body().data.getPay_channel()) {
                            List<PayTypeBean> payTypeBeanList = response.body().data.getPay_channel();
                            // payMode takes the channel of the last entry with selected == 1. If
                            // no entry is marked, payMode keeps its current value, which is
                            // "wechat" at first.
                            for (PayTypeBean bean : payTypeBeanList) {
                                if (bean.getSelected() == 1) {
                                    payMode =  bean.getChannel();
                                    Logger.d(" payMode =  "+payMode);
                                }
                            }
                            if (mPayTypeAdapter != null) {
                                mPayTypeAdapter.updateItems(payTypeBeanList);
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
     * Each pay tap creates a fresh order from the current selection and payMode, with no cache.
     * The reply is dispatched by payMode: exactly "alipay" goes to payZhiFuBao with the Alipay
     * info string, and any other channel value goes to payWeiXin.
     */
    private void coin_order_create() {
        OkGo.<LzyResponse<PayParameterBean>>post(ApiUrls.COIN_ORDER_CREATE)
                .params("recharge_coin", recharge_coin)
                .params("pay_money", pay_money)
                .params("subject_id", subject_id)
                .params("pay_channel", payMode)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PayParameterBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PayParameterBean>> response) {
                        if (payMode.equals("alipay")) {
                            payZhiFuBao(response.body().data.getAlipayInfo());
                        } else {
                            payWeiXin(response.body().data.getWechatInfo());
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<PayParameterBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Builds the 2-column channel grid. A tap only overwrites payMode, which takes effect on the
     * next coin_order_create.
     */
    private void initPayType() {
        mPayTypeAdapter = new PayTypeAdapter(mContext);
        mRvPayType.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRvPayType.setAdapter(mPayTypeAdapter);
        mPayTypeAdapter.setOnItemClickListener(bean -> {
            payMode = bean.getChannel();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bottom_rechar_layout;
    }

    /**
     * Caps the popup at 85% of screen height; for example, a 2000 px screen gives (int)(2000 *
     * .85f) = 1700.
     */
    @Override
    protected int getMaxHeight() {
        return (int) (com.lxj.xpopup.util.XPopupUtils.getScreenHeight(getContext()) * .85f);
    }

    @Override
    public void onClick(View v) {
        // The close icon and rl_parent both close the dialog through dimissEventBus. The pay
        // button starts the asynchronous order request, and the analytics points fire right away,
        // whatever the order's outcome.
        if (v.getId() == R.id.iv_close_rdia) {
            dimissEventBus();
        } else if (v.getId() == R.id.stv_pay) {
            coin_order_create();
            OpenInstallUtils.reportPoint("me_pay_c");
            UmEvent.onEventObject(UmEvent.PAY_BUTTION, UmEvent.RECHARGE_DIALOG_NAME, UmEvent.PAY_BUTTION_NAME);
        } else if (v.getId() == R.id.rl_parent) {
            dimissEventBus();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initPayType runs before coin_subjects so that mPayTypeAdapter exists when the channel
        // list arrives.
        mRvPayType = findViewById(R.id.rv_pay_type);
        rv_list = findViewById(R.id.rv_list);
        tv_hint = findViewById(R.id.tv_hint);
        tv_pay_value = findViewById(R.id.tv_pay_value);
        findViewById(R.id.iv_close_rdia).setOnClickListener(this);
        findViewById(R.id.stv_pay).setOnClickListener(this);
        linearLayoutManager = new GridLayoutManager(mContext, 3);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        mAdapter = new RechargeDialogAdapter();
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter baseQuickAdapter, @NonNull @NotNull View view, int i) {
                // Tapping the ll_money child of item i copies that package into the three
                // selection fields and highlights it through setId with its subject_id.
                if (view.getId() == R.id.ll_money) {
                    recharge_coin = mAdapter.getData().get(i).getCoin();
                    pay_money = mAdapter.getData().get(i).getRmb();
                    subject_id = mAdapter.getData().get(i).getSubject_id();
                    mAdapter.setId(mAdapter.getData().get(i).getSubject_id() + "");
                }

            }
        });
        rv_list.setAdapter(mAdapter);

        // The app must be registered here before payWeiXin can send a PayReq through msgApi.
        msgApi = WXAPIFactory.createWXAPI(mContext, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        initPayType();

        MessageEvent.getInstance().addObserver(this);
        coin_subjects();
    }

    /**
     * Removes the observer and unregisters from EventBus, so a dismissed dialog gets no further
     * pay events; the isRegistered check skips the unregister when registration never happened.
     */
    @Override
    protected void onDismiss() {
        MessageEvent.getInstance().deleteObserver(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        MessageEvent.getInstance().addObserver(this);
        // EventBus throws if the same subscriber is registered twice, hence the check, since
        // onShow can run on every showing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        coin_my_info();
        super.onShow();
    }

    /**
     * Drops the MessageEvent observer before dismissing; onDismiss then removes it again and also
     * unregisters from EventBus.
     */
    private void dimissEventBus() {
        MessageEvent.getInstance().deleteObserver(this);
        dismiss();
    }

    /**
     * 微信支付
     */
    public void payWeiXin(PayParameterBean.WeChatBean weChatInfo) {
        // Copies the server-signed order fields unchanged into a PayReq, and the SDK opens WeChat
        // to complete payment.
        PayReq request = new PayReq();
        request.appId = weChatInfo.getAppid();
        request.partnerId = weChatInfo.getPartnerid();
        request.prepayId = weChatInfo.getPrepayid();
        request.packageValue = weChatInfo.getPackageX();
        request.nonceStr = weChatInfo.getNoncestr();
        // PayReq.timeStamp is a String, so the numeric timestamp is converted by concatenation.
        request.timeStamp = weChatInfo.getTimestamp() + "";
        request.sign = weChatInfo.getSign();
        // extData carries a JSON ExtDataBean whose payType is "dialogPay", sent together with the
        // request.
        ExtDataBean extData = new ExtDataBean();
        extData.setPayType("dialogPay");
        request.extData = new Gson().toJson(extData);
        msgApi.sendReq(request);
    }

    /**
     * Starts as "wechat" until the server's selected channel or a tap on a channel replaces it.
     */
    private String payMode = "wechat";

    /**
     * Marks the Alipay result message so mHandler can pick it out.
     */
    private final int SDK_PAY_FLAG = 1;

    //支付宝
    public void payZhiFuBao(final String payInfo) {
        // PayTask.payV2 blocks until the user leaves the Alipay screen, so it runs on a new thread
        // built on the top activity. The result map is then sent to mHandler to be handled on that
        // handler's looper.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ActivityUtils.getTopActivity());
                Map<String, String> result = alipay.payV2(payInfo, true);
                result.toString();
                // The result map travels as msg.obj and handleMessage casts it back to Map<String,
                // String>.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * EventBus delivers on the main thread. Only the PAY_DG_SUCCESS_EVENT tag closes the dialog,
     * and zhifubaocallback posts that tag itself after a confirmed payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEventBus messageEventBus) {
        //支付成功，接收
        if ("PAY_DG_SUCCESS_EVENT".equals(messageEventBus.getTag())) {
            dimissEventBus();
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the dialog.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    ZhiFuBaoPayResult payResult = new ZhiFuBaoPayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Status 6001 is handled as a cancellation, as its toast says, and reports the
                    // failure analytics; 6002 shows the network-error toast. Any other status,
                    // including an empty one, goes on to parse the result for server confirmation.
                    if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6001")) {
                        ToastUtil.showToast("您已取消支付");
                        OpenInstallUtils.reportPoint("me_pay_f");
                        UmEvent.onEventObject(UmEvent.PAY_CANCLE, UmEvent.RECHARGE_DIALOG_NAME, UmEvent.PAY_CANCLE_NAME);
                    } else if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6002")) {
                        ToastUtil.showToast("网络连接出错");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ZhiFuBaoPayResultInfo zhiFuBaoPayResultInfo = new Gson().fromJson(resultInfo, ZhiFuBaoPayResultInfo.class);
                        if (zhiFuBaoPayResultInfo != null && zhiFuBaoPayResultInfo.getAlipay_trade_app_pay_response() != null) {
                            zhifubaocallback(zhiFuBaoPayResultInfo.getAlipay_trade_app_pay_response().getOut_trade_no());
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
     * Sends out_trade_no to the server and treats status == 1 as a successful recharge. On success
     * it posts the event, records analytics, shows a toast and closes. Any other status shows
     * status_desc, or a fallback text when data is null, and also closes.
     */
    private void zhifubaocallback(String orderUsn) {
        OkGo.<LzyResponse<PayResultBean>>post(ApiUrls.ALIPAY_CALLBACK)
                .params("out_trade_no", orderUsn)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PayResultBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PayResultBean>> response) {
                        if (response.body().data != null && response.body().data.getStatus() == 1) {
                            // The dialog is still registered with EventBus here, so its own
                            // messageEvent receives this tag as well as any other subscriber.
                            EventBus.getDefault().post(new MessageEventBus("PAY_DG_SUCCESS_EVENT", "PAY_DG_SUCCESS_EVENT"));
                            UmEvent.onEventObject("me_pay_s", "支付成功", "支付成功");
                            UmEvent.onEventObject(UmEvent.PAY_SUCCESS, UmEvent.RECHARGE_DIALOG_NAME, UmEvent.PAY_SUCCESS);
                            ToastUtil.showToast("充值成功");
                            dimissEventBus();
                        } else {
                            ToastUtil.showToast(response.body().data == null ? "充值失败" : response.body().data.getStatus_desc());
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<PayResultBean>> response) {
                        super.onError(response);
                    }
                });

    }

    @Override
    public void update(Observable o, Object arg) {
        // Only an EventBean with isPay_success true closes the dialog; null or any other argument
        // is ignored.
        if (arg != null && arg instanceof EventBean) {
            if (((EventBean) arg).isPay_success()) {
                dimissEventBus();
            }
        }
    }
}
