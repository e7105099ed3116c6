/*
 * Shows the wallet balance. Each onResume asks MyPresenter to reload the user data, and model()
 * stores the wallet string and displays it when it is non-empty. The three click targets open the
 * detail, recharge and withdraw screens. Recharge also receives the last loaded balance as
 * "weibi". The success, focus and version callbacks do nothing here.
 */
package com.peldazo.diaoyu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

/**
 * 我的钱包
 **/
public class WalletActivity extends ToolBarColorActivity<MyPresenter> implements ChangeView<MyBean> {


    @Bind(R.id.tv_edit)
    TextView mTvEdit;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    private String mWallet;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected String provideTitle() {
        return "我的钱包";
    }

    @Override
    protected String provideButton() {
        return "明细";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the balance after the user comes back from the
        // recharge or withdraw screen.
        presenter.my(rootView);
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    @Override
    public void success(MyBean bean) {

    }

    @Override
    public void focus(List<String> bean) {

    }

    @Override
    public void version(TokenBean bean) {

    }

    @OnClick({R.id.tv_edit, R.id.bt_ok, R.id.bt_shouyi})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_edit:
                startActivity(DetailActivity.class);

                break;
            case R.id.bt_ok:
                bundle = new Bundle();
                // mWallet stays null until model() has run, so a click before the load finishes
                // passes null as "weibi".
                bundle.putString("weibi", mWallet);
                startActivity(RechargeActivity.class, bundle);


                break;
            case R.id.bt_shouyi:
                startActivity(WithdrawActivity.class);
                break;
        }


    }

    @Override
    public void model(MyBean bean) {
        mWallet = bean.wallet;
        // mWallet is updated even when it is empty. The displayed text only changes for a
        // non-empty value, so an empty reply leaves the old text showing.
        if (!TextUtils.isEmpty(mWallet)) {
            mTvMoney.setText(mWallet);

        }
    }
}
