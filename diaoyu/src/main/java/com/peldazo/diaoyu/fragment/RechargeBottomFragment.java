/*
 * A bottom-sheet dialog for topping up the user's balance. Once the view exists, it shows the
 * model's getQianming value and fetches a price list shown in a horizontal list; the user picks
 * one entry, and the last entry also opens a dialog for typing an amount. The two payment rows set
 * is_zfb, and the pay button posts the chosen amount and method to get an order. The answer either
 * carries an Alipay order string, which is paid on a worker thread whose result comes back through
 * mHandler, or WeChat fields sent as a PayReq. After Alipay success the user record is fetched
 * again to store the new wallet value.
 */
package com.peldazo.diaoyu.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.peldazo.diaoyu.JsonUtil.JsonUtils;
import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.adapter.RechargeBottomAdapter;
import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.bean.BaseBean;
import com.peldazo.diaoyu.bean.MyBaseBean;
import com.peldazo.diaoyu.bean.MyBean;
import com.peldazo.diaoyu.bean.PayBaseBean;
import com.peldazo.diaoyu.bean.PayBean;
import com.peldazo.diaoyu.bean.Recharge;
import com.peldazo.diaoyu.bean.RechargeBaseBean;
import com.peldazo.diaoyu.bean.RechargeBean;
import com.peldazo.diaoyu.pay.AuthResult;
import com.peldazo.diaoyu.pay.PayResult;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Implements OnClickListener so the two payment rows and the pay button share one onClick, which
 * branches on view id.
 */
public class RechargeBottomFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private int page = 1;
    /**
     * Stays null until the price list request succeeds; the pay button does nothing while it is
     * null.
     */
    private RechargeBottomAdapter mAdapter;
    private LinearLayout ll_wx;
    private LinearLayout ll_zfb;
    private TextView tv_weibi;
    private Button bt_ok;
    private boolean is_zfb = false;//选择支付方式（默认微信） true：支付宝  false：微信
    /**
     * Message.what values that tell mHandler which SDK result a message carries.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Blocks repeat taps on the pay button. It is cleared on tap and set back to true when the
     * order request answers, or when no price is selected.
     */
    private boolean is_press = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME together with the custom theme removes the default dialog frame, so the
        // layout draws its own look.
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
    }

    public static RechargeBottomFragment newInstance() {
        RechargeBottomFragment fragment = new RechargeBottomFragment();
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Tapping outside the sheet dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        win.getAttributes();
        // ADJUST_NOTHING stops an opening keyboard from resizing or moving the sheet window.
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // DialogBottomAnim sets the window's show and hide animation.
        win.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        View contentView = inflater.inflate(R.layout.pop_recharge_bottom, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mRecyclerView = view.findViewById(R.id.recycle_view);
        ll_wx = view.findViewById(R.id.ll_wx);
        ll_zfb = view.findViewById(R.id.ll_zfb);
        bt_ok = view.findViewById(R.id.bt_ok);
        tv_weibi = view.findViewById(R.id.tv_weibi);
        ll_wx.setOnClickListener(this);
        ll_zfb.setOnClickListener(this);
        bt_ok.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Price entries are laid out side by side and scroll horizontally.
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        // initData runs only after the views are found, because it writes tv_weibi and binds the
        // adapter to mRecyclerView.
        initData();
    }

    /**
     * Shows the stored balance, then posts the member id to the price endpoint. On code 200 it
     * builds the adapter and wires up entry selection. On failure it only logs, which leaves
     * mAdapter null and the pay button inert.
     */
    private void initData() {
        tv_weibi.setText(BaseApp.getModel().getQianming());
        // mParams is shared by every request in this class and created lazily here; the pay branch
        // of onClick clears it without a null check, so it relies on this method having run first.
        if (mParams == null) {
            mParams = new HttpParams();
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.clear();
        hashMap.put("memberId", BaseApp.getModel().getIds());
        // GeneralUtil.encryptParams packs the map into the single value sent as "parameter"; every
        // request in this class uses that same one-field shape.
        String sign = GeneralUtil.encryptParams(hashMap);

        // Clearing removes the previous request's value, so only the new parameter is sent.
        mParams.clear();
        mParams.put("parameter", sign);
        OkGo.<String>post("https://backend.example/api.php/User/rechargePrice")//
                .params(mParams)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed twice: first as BaseBean only to read the code, then
                        // as RechargeBaseBean to get the list.
                        BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                        if (baseBean.code == 200) {
                            RechargeBaseBean bean = JsonUtils.GsonToBean(response.body(), RechargeBaseBean.class);
                            if (bean.code == 200) {
                                RechargeBean rechargeData = bean.data;
                                mAdapter = new RechargeBottomAdapter(getContext(), rechargeData.list);
                                mAdapter.bindToRecyclerView(mRecyclerView);
                                // Shown in place of the list when the returned list has no
                                // entries.
                                mAdapter.setEmptyView(R.layout.activity_comment_empty);
                                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                                        // Single selection: every entry's is_select is cleared and
                                        // then the tapped one is set, so at most one price is
                                        // chosen. The pay loop in onClick pays the first selected
                                        // entry.
                                        final List<Recharge> data = adapter.getData();
                                        for (int i = 0; i < data.size(); i++) {
                                            data.get(i).is_select = false;
                                        }
                                        data.get(position).is_select = true;
                                        adapter.notifyDataSetChanged();
                                        // The last entry stands for a typed amount. With five
                                        // entries, tapping index 4 selects it and opens the input
                                        // dialog; its price changes only when a non-empty amount
                                        // is confirmed, and cancelling keeps the old price while
                                        // the entry stays selected.
                                        if (position == data.size() - 1) {
                                            final AnyLayer anyLayer = AnyLayer.with(getContext())
                                                    .contentView(R.layout.pop_input_money)
                                                    .backgroundColorRes(R.color.dialog_bg)
                                                    .gravity(Gravity.CENTER)
                                                    .cancelableOnTouchOutside(true)
                                                    .cancelableOnClickKeyBack(true)
                                                    .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                                        @Override
                                                        public void onClick(AnyLayer anyLayer, View v) {
                                                            String money = ((EditText) anyLayer.getView(R.id.et_money)).getText().toString().trim();
                                                            if (TextUtils.isEmpty(money)) {
                                                                Toast.makeText(BaseApp.getContext(), "金额不能为空", Toast.LENGTH_SHORT).show();
                                                                return;
                                                            }
                                                            // Only emptiness is checked; the trimmed text
                                                            // becomes the entry's price, which the pay button
                                                            // sends as amount.
                                                            data.get(position).price = money;
                                                            adapter.notifyDataSetChanged();
                                                            anyLayer.dismiss();
                                                        }
                                                    });
                                            anyLayer.show();
                                        }
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.e(response.body() + "请求失败");
                    }
                });
    }

    /**
     * Request parameters shared by the price request, the pay request and the refresh after
     * payment; each one clears it before adding its own value.
     */
    private HttpParams mParams;

    /**
     * 屏幕高度
     */
    public static int getScreenHeight(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                is_zfb = false;
                ll_wx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
                ll_zfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
                break;
            case R.id.ll_zfb:
                is_zfb = true;
                ll_wx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
                ll_zfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
                break;
            case R.id.bt_ok://充值
                // Ignored while a pay request is in flight or before the price list has loaded.
                if (!is_press || mAdapter == null) {
                    return;
                }
                is_press = false;
                List<Recharge> datas = mAdapter.getData();
                // Only the first selected entry is paid. The return after starting its request
                // leaves is_press false until one of the callbacks sets it back.
                for (Recharge data : datas) {
                    if (data.is_select) {//选中的价格充值
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("memberId", BaseApp.getModel().getIds());
                        map.put("pay_method", is_zfb ? 1 : 2);//收款方式(1-支付宝,2-微信)
                        map.put("amount", data.price);
                        String params_code = GeneralUtil.encryptParams(map);

                        mParams.clear();
                        mParams.put("parameter", params_code);
                        OkGo.<String>post("https://backend.example/api.php/User/rechargePay")//
                                .params(mParams)//
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                                        // is_press is restored before the code is checked, so an
                                        // answer with a non-200 code also re-enables the button.
                                        is_press = true;
                                        if (baseBean.code == 200) {
                                            PayBaseBean payBaseBean = JsonUtils.GsonToBean(response.body(), PayBaseBean.class);
                                            final PayBean payInfo = payBaseBean.data;
                                            // A non-empty alipay string chooses Alipay; otherwise
                                            // the answer is read as carrying weixin fields.
                                            if (!TextUtils.isEmpty(payInfo.alipay)) {//支付宝
                                                // payV2 blocks until the Alipay flow ends, so it
                                                // runs on a new thread and posts its result map to
                                                // mHandler, which handles it on the thread that owns
                                                // the handler's looper.
                                                final Runnable payRunnable = new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        PayTask alipay = new PayTask(getActivity());
                                                        Map<String, String> result = alipay.payV2(payInfo.alipay, true);
                                                        Log.i("msp", result.toString());
                                                        Message msg = new Message();
                                                        msg.what = SDK_PAY_FLAG;
                                                        msg.obj = result;
                                                        mHandler.sendMessage(msg);
                                                    }
                                                };
                                                Thread payThread = new Thread(payRunnable);
                                                payThread.start();
                                            } else {//微信
                                                final PayBean.WxInfo weixin = payInfo.weixin;
                                                PayReq request = new PayReq();
                                                request.appId = weixin.appid;
                                                request.partnerId = weixin.partnerid;
                                                request.prepayId = weixin.prepayid;
                                                request.packageValue = weixin.packages;
                                                request.nonceStr = weixin.noncestr;
                                                // PayReq.timeStamp is a String, so the value is
                                                // turned into text by concatenation.
                                                request.timeStamp = weixin.timestamp + "";
                                                request.sign = weixin.sign;
                                                // Hands the filled request to BaseApp.api; this
                                                // method does not wait for the payment's outcome.
                                                BaseApp.api.sendReq(request);
                                            }
                                        }

                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        // A network failure also re-enables the pay button, so the
                                        // user can try again.
                                        is_press = true;
                                    }
                                });
                        return;
                    }
                }
                // Reached only when no entry is selected: the button is re-enabled and nothing is
                // sent.
                is_press = true;
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(BaseApp.getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        //需要更新当前用户主页数据，钱包
                        if (mParams == null) {
                            mParams = new HttpParams();
                        }
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.clear();
                        hashMap.put("memberId", BaseApp.getModel().getIds());
                        String sign = GeneralUtil.encryptParams(hashMap);

                        mParams.clear();
                        mParams.put("parameter", sign);
                        OkGo.<String>post("https://backend.example/api.php/User/index")//
                                .params(mParams)//
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // Any code other than 200 leaves the stored value
                                        // unchanged.
                                        MyBaseBean bean = JsonUtils.GsonToBean(response.body(), MyBaseBean.class);
                                        if (bean.code == 200) {
                                            MyBean user = bean.data;
                                            BaseApp.getModel().setQianming(user.wallet);
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        LogUtils.e(response.body() + "请求失败");
                                    }
                                });

                    } else {
                        Toast.makeText(BaseApp.getContext(), "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getContext(),
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getContext(),
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


}
