/*
 * Withdrawal hub: it shows the withdrawable balance and, for Alipay and WeChat, whether that
 * channel is bound ("点击提现") or still needs binding ("点击绑定"). Account data is reloaded on every
 * resume and applied in model. Clicking a bound channel opens WithLastActivity with expend_type 1
 * or 2 and closes this screen; an unbound channel opens its bind screen instead. The exchange
 * button asks for confirmation, then posts the whole balance to the change endpoint through
 * exchange. After that request succeeds, onResume is called to reload the data.
 */
package com.peldazo.diaoyu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldazo.diaoyu.JsonUtil.JsonUtils;
import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.ToolBarColorActivity;
import com.peldazo.diaoyu.bean.BaseBean;
import com.peldazo.diaoyu.bean.MyBean;
import com.peldazo.diaoyu.bean.TokenBean;
import com.peldazo.diaoyu.presenter.MyPresenter;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.LogUtils;
import com.peldazo.diaoyu.view.ChangeView;
import com.peldazo.diaoyu.widget.MyItemView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class WithdrawActivity extends ToolBarColorActivity<MyPresenter> implements ChangeView<MyBean> {

    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.miv_alipay)
    MyItemView mTvAlipay;
    @Bind(R.id.miv_wechat)
    MyItemView mTvWechat;
    /**
     * Null until the first model callback; the click handlers and the confirm listener check it
     * before use, so taps made before the data loads do nothing.
     */
    private MyBean mBean;
    /**
     * Created on first use and reused by every exchange call; it is cleared before each request so
     * old fields are never sent.
     */
    private HttpParams mParams;

    @Override
    protected String provideTitle() {
        return "余额提现";
    }

    @Override
    protected String provideButton() {
        return "提现明细";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requested on each resume, so returning from a bind screen or from an exchange updates
        // the balance and the channel statuses.
        presenter.my(rootView);
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    @Override
    public void success(MyBean data) {

    }

    @Override
    public void focus(List<String> data) {

    }

    @Override
    public void model(MyBean bean) {
        mBean = bean;
        mTvMoney.setText(mBean.expend_money);

        // A channel counts as bound only when both of its fields are non-empty; onViewClicked
        // repeats the same pair of checks, so the label and the click target stay in agreement.
        if (!TextUtils.isEmpty(mBean.alipay) && !TextUtils.isEmpty(mBean.trueName)) {
            mTvAlipay.setStatus("点击提现");
        } else {
            mTvAlipay.setStatus("点击绑定");
        }
        if (!TextUtils.isEmpty(mBean.weixin) && !TextUtils.isEmpty(mBean.openid_wx)) {
            mTvWechat.setStatus("点击提现");
        } else {
            mTvWechat.setStatus("点击绑定");
        }
    }

    @Override
    public void version(TokenBean data) {

    }

    @OnClick({R.id.tv_edit, R.id.miv_alipay, R.id.miv_wechat, R.id.btn_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:      //明细
                startActivity(WithListActivity.class);
                break;
            case R.id.miv_alipay:      //支付宝
                // mBean is still null if the data has not arrived, and the tap is then ignored.
                if (mBean == null) break;
                Bundle alipay = new Bundle();
                if (!TextUtils.isEmpty(mBean.alipay) && !TextUtils.isEmpty(mBean.trueName)) {
                    alipay.putInt("expend_type", 1);
                    startActivity(WithLastActivity.class, alipay);
                    // This screen is finished after launching the withdrawal form, so pressing
                    // back there does not return here.
                    finish();
                } else {
                    startActivity(AliBindActivity.class);
                }
                break;
            case R.id.miv_wechat:      //微信
                if (mBean == null) break;
                Bundle wechat = new Bundle();
                if (!TextUtils.isEmpty(mBean.weixin) && !TextUtils.isEmpty(mBean.openid_wx)) {
                    wechat.putInt("expend_type", 2);
                    startActivity(WithLastActivity.class, wechat);
                    finish();
                } else {
                    startActivity(WechatBindActivity.class);
                }
                break;
            case R.id.btn_exchange:      //兑换
                new XPopup.Builder(getContext())
                        .setPopupCallback(new SimpleCallback() {

                        })
                        .asConfirm("提示", "兑换成微币后收益余额将清0，确定转换吗？", "取消", "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        if (mBean != null) {
                                            // The entire current balance string is sent as the
                                            // amount, which matches the confirm text saying the
                                            // balance will be cleared.
                                            exchange(mBean.expend_money);
                                        }
                                    }
                                }, null, false)
                        .show();
                break;

        }
    }

    private void exchange(String money) {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        // The fields are packed into one encrypted value and sent as the single "parameter" form
        // field.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.clear();
        hashMap.put("memberId", BaseApp.getModel().getIds());
        hashMap.put("type", 11);
        hashMap.put("amount", money);
        String s = GeneralUtil.encryptParams(hashMap);
        mParams.clear();
        mParams.put("parameter", s);

        OkGo.<String>post("http://backend.example/api.php/User/doChange")
                .params(mParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                        // The success toast appears only for code 200; other codes end silently
                        // but still lead to the refresh below.
                        if (bean.code == 200) {
                            toast("兑换成功");
                        }
                        // Calling onResume directly triggers presenter.my again, reloading the
                        // balance after the exchange.
                        onResume();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request is only logged: the user sees no message and the data
                        // is not reloaded.
                        LogUtils.e(response.body() + "请求失败");
                    }
                });
    }
}
