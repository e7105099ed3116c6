/*
 * Withdraws store balance to a bound WeChat or Alipay account. onResume asks the presenter for
 * store info, whose wallet fills the balance line through model, and for the member record, whose
 * storeId and account names arrive through my. The two account rows form a one-of-two choice. Text
 * containing "点击" marks an account as unbound: selecting it is refused, and tapping its text opens
 * the bind screen. Confirm sends store id, account type and amount to presenter.withdraw, and
 * success closes the screen.
 */
package com.peldazo.diaoyu.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.ToolBarColorActivity;
import com.peldazo.diaoyu.bean.MyBean;
import com.peldazo.diaoyu.bean.StoreInfoBean;
import com.peldazo.diaoyu.presenter.StoreInfosPresenter;
import com.peldazo.diaoyu.view.StoreInfosView;

import java.util.List;

public class ShopWithdrawActivity extends ToolBarColorActivity<StoreInfosPresenter> implements StoreInfosView<StoreInfoBean> {
    @Bind(R.id.tv_balance)
    TextView mTvBalance;
    @Bind(R.id.cb_wx)
    CheckBox mCbWx;
    @Bind(R.id.cb_zfb)
    CheckBox mCbZfb;
    @Bind(R.id.et_money)
    EditText mEtMoney;
    @Bind(R.id.tv_wx)
    TextView mTvWx;
    @Bind(R.id.tv_zfb)
    TextView mTvZfb;
    /**
     * Set by my; stays 0 until that callback arrives.
     */
    private int mStoreId;

    @Override
    public StoreInfosPresenter createPresenter() {
        return new StoreInfosPresenter();
    }

    /**
     * Runs on each return, so an account bound on the WeChat or Alipay bind screen shows up after
     * coming back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.storeInfo(rootView);
        presenter.my(rootView);
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withdraw_shop;
    }

    @OnClick({R.id.ll_wx, R.id.ll_zfb,R.id.tv_wx, R.id.tv_zfb, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                // An unbound account cannot be chosen; both check boxes keep their state.
                if (mTvWx.getText().toString().trim().contains("点击")){
                    toast("请绑定微信账号");
                    break;
                }
                // Checking one box clears the other, so at most one method is selected.
                mCbWx.setChecked(true);
                mCbZfb.setChecked(false);
                break;
            case R.id.ll_zfb:
                if (mTvZfb.getText().toString().trim().contains("点击")){
                    toast("请绑定支付宝账号");
                    break;
                }
                mCbWx.setChecked(false);
                mCbZfb.setChecked(true);
                break;
            case R.id.bt_ok:
                // The amount is only checked for being empty; the trimmed text goes to the
                // presenter as typed.
                if (!mCbWx.isChecked() && !mCbZfb.isChecked()) {
                    toast("请选择支付方式");
                    break;
                }
                String money = mEtMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    toast("请输入提现金额");
                    break;
                }
                // Sends type 2 when WeChat is checked and 1 otherwise. Since one box must be
                // checked to get here, 1 means Alipay.
                presenter.withdraw(rootView, mStoreId, mCbWx.isChecked() ? 2 : 1, money);

                break;
            case R.id.tv_wx:{
                // Tapping the account text opens the bind screen only while it still holds the
                // unbound text; a bound account does nothing.
                if (mTvWx.getText().toString().trim().contains("点击")){
                    startActivity(WechatBindActivity.class);
                    break;
                }
                break;
            }
            case R.id.tv_zfb:{
                if (mTvZfb.getText().toString().trim().contains("点击")){
                    startActivity(AliBindActivity.class);
                    break;
                }
                break;
            }
        }
    }

    /**
     * list is not read; any success shows the toast and closes the screen.
     */
    @Override
    public void success(List<String> list) {
        toast("申请成功，请等待审核");
        finish();
    }

    @Override
    public void model(StoreInfoBean bean) {
        mTvBalance.setText("可提现余额：¥ " + bean.wallet);
    }

    /**
     * Account text is replaced only when non-empty, so an unbound account keeps its existing text,
     * which the click checks test for "点击".
     */
    @Override
    public void my(MyBean bean) {
        mStoreId = bean.storeId;
        if (!TextUtils.isEmpty(bean.weixin)){
            mTvWx.setText(bean.weixin);
        }
        if (!TextUtils.isEmpty(bean.alipay)){
            mTvZfb.setText(bean.alipay);
        }

    }
}
