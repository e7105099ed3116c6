/*
 * First screen of a withdrawal: it reads the payout channel from the launching intent, shows the
 * withdrawable balance and the bound account for that channel, and sends a withdrawal request
 * after checking the typed amount. Account data is fetched on every resume and arrives through
 * model, which fills the balance and account views. focus is handled as the sign that the
 * withdrawal was accepted: it shows a toast and closes the screen.
 */
package com.peldazo.diaoyu.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.ToolBarColorActivity;
import com.peldazo.diaoyu.bean.MyBean;
import com.peldazo.diaoyu.bean.TokenBean;
import com.peldazo.diaoyu.presenter.MyPresenter;
import com.peldazo.diaoyu.view.ChangeView;

import java.util.List;

public class WithLastActivity extends ToolBarColorActivity<MyPresenter> implements ChangeView<MyBean> {

    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.et_account)
    TextView mEtAccount;
    @Bind(R.id.et_money)
    EditText mEtMoney;
    /**
     * Payout channel passed in the intent: 1 shows the Alipay real name, 2 shows the WeChat name,
     * and any other value leaves the account line empty.
     */
    private int mExpend_type;
    private MyBean mBean;

    @Override
    protected String provideTitle() {
        return "余额提现";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withdraw_last;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Requires extras holding "expend_type"; WithdrawActivity always supplies 1 or 2 here, and
        // launching without extras would fail on the getInt call.
        mExpend_type = getIntent().getExtras().getInt("expend_type");
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        toast("提现申请成功，请等待审核");
        finish();
    }

    @Override
    public void model(MyBean bean) {
        mBean = bean;
        mTvMoney.setText(mBean.expend_money);
        if (mExpend_type == 1) {      //支付宝
            mEtAccount.setText("支付宝(" + mBean.trueName + ")");
        } else if (mExpend_type == 2) {
            mEtAccount.setText("微信(" + mBean.weixin + ")");
        }
    }

    @Override
    public void version(TokenBean data) {

    }

    @OnClick(R.id.btn_apply)
    public void onViewClicked() {
        // The amount is checked three times in order: it must not be empty, it must match the
        // number pattern, and it must not be zero.
        String money = mEtMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            toast("提现金额不能为空");
            return;
        }
        // Digits with an optional fractional part: "12" and "12.5" pass, while ".5", "12." and
        // "-3" are rejected.
        if (!money.matches("\\d+(\\.\\d+)?")) {
            toast("提现金额格式不正确");
            return;
        }
        // Only reached once the pattern matched, so parsing cannot fail; "0" and "0.00" both parse
        // to 0 and are refused.
        if (Double.parseDouble(money) == 0) {
            toast("提现金额为0");
            return;
        }
        presenter.withdraw(rootView, mExpend_type, money, 5);
    }
}
