/*
 * Withdrawal form. It posts for page data, shows the account, balance, withdrawal types and
 * agreement list, and sends an application with the chosen account, type and amount. The network
 * replies, the list and input listeners and the event bus handler all share withdrawInfo,
 * withdrawType, serviceCharge, withdrawAmount and accountId. updateFeeTips reads the current
 * amount and fee each time either one changes. The activity stays registered on the default
 * EventBus from onCreate to onDestroy, so it can take an account chosen on another screen.
 * onCreate must set the binding before setupAdapters, which creates both adapters before it starts
 * the request whose reply fills them.
 */
package com.pelsalio.moyuapp.ui.cashout;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.cashout.BaseRequestMsgBean;
import com.pelsalio.moyuapp.bean.cashout.CashOutCardListBean;
import com.pelsalio.moyuapp.bean.cashout.CashOutPBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.databinding.ActivityGoCashOutLayoutBinding;
import com.pelsalio.moyuapp.utils.DoubleUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoCashOutActivity extends Activity {

    /**
     * This activity itself; the callbacks and the event handler check it before they touch views.
     */
    private Activity activity;
    private ImmersionBar immersionBar;
    private ActivityGoCashOutLayoutBinding binding;

    private CashOTypeAdapter typeAdapter;

    /**
     * Sent as withdraw_account_type. It stays 1 until a type row is tapped, while serviceCharge is
     * taken from the first type as soon as data arrives.
     */
    private int withdrawType = 1;

    /**
     * Parsed from the amount field on each edit; 0 when the field is empty.
     */
    private double withdrawAmount;
    /**
     * Percentage of the selected type, so 0.6 means 0.6% of the amount.
     */
    private double serviceCharge;

    private CashOutPBean withdrawInfo;

    private CashOAgreementAdapter agreementAdapter;

    /**
     * Starts from the page data and is replaced when an account arrives through messageEvent; it
     * is sent as a string.
     */
    private String accountId = "";

    /**
     * True while a withdrawal application is waiting for its response.
     */
    private boolean submitting = false;

    private void setupAdapters(){
        agreementAdapter = new CashOAgreementAdapter();
        LinearLayoutManager Managers = new LinearLayoutManager(activity);
        binding.rvxieyi.setLayoutManager(Managers);
        binding.rvxieyi.setAdapter(agreementAdapter);

        typeAdapter = new CashOTypeAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.rvctype.setLayoutManager(manager);
        binding.rvctype.setAdapter(typeAdapter);
        // A tap on a type row switches the type and the fee, redraws the tip, and then passes the
        // type's value to typeAdapter.setCurrentId.
        typeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                withdrawType = typeAdapter.getData().get(position).value;
                // service_charge is a string, and text that is not a number throws
                // NumberFormatException here.
                serviceCharge = Double.parseDouble(typeAdapter.getData().get(position).service_charge);
                updateFeeTips(withdrawAmount,serviceCharge);
                typeAdapter.setCurrentId(typeAdapter.getData().get(position).value);
            }
        });

        // Called after both adapters exist, because bindData writes into them.
        requestWithdrawInfo();
        setListeners();
    }

    private void setListeners(){
        binding.ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvdetititle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(CashOutDetiActivity.class);
            }
        });
        binding.llchangeaccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens account management with fromSelect set to true. This screen takes a new
                // account only through messageEvent.
                bundle.putBoolean("fromSelect",true);
                ActivityUtils.startActivity(bundle,ManaCOAccountActivity.class);
            }
        });
        binding.tvtxall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks the fill when no page data has arrived or the balance is zero or
                // negative; a non-numeric balance throws in parseDouble.
                if(null == withdrawInfo || 0 >= Double.parseDouble(withdrawInfo.have_access_balance)){
                    ToastUtil.showToast("暂无可提现额度");
                    return;
                }
                // Setting the text fires the watcher below, which updates withdrawAmount and the
                // tip.
                binding.etinputprice.setText(""+withdrawInfo.have_access_balance);
            }
        });
        binding.cbCheck.setOnClickListener(v->{
            // The click has already toggled the box, so this warns only when the box was just
            // unchecked.
            if(!binding.cbCheck.isChecked()){
                ToastUtil.showToast("请先阅读并同意提现协议");
            }
        });
        binding.stvrequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitWithdraw();
            }
        });
        binding.etinputprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change before parsing, so parsing sees the text as this helper
                // leaves it.
                PriceInputUtils.keepTwoDecimals(binding.etinputprice, 10);
                if(!TextUtils.isEmpty(binding.etinputprice.getText().toString())){
                    // For example, "50.5" gives 50.5; text that is not a number, such as a lone
                    // ".", throws NumberFormatException.
                    withdrawAmount = Double.parseDouble(binding.etinputprice.getText().toString());
                }else{
                    withdrawAmount = 0;
                }
                updateFeeTips(withdrawAmount,serviceCharge);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void bindData(){
        if(null == withdrawInfo) return;

        accountId = ""+withdrawInfo.account_id;

        if(null != withdrawInfo.way && 0 < withdrawInfo.way.size()){
            typeAdapter.setNewInstance(withdrawInfo.way);
            // The fee of the first type becomes the default. With no types, serviceCharge keeps
            // its earlier value and updateFeeTips returns without writing.
            serviceCharge = Double.parseDouble(withdrawInfo.way.get(0).service_charge);
        }
        if(null != withdrawInfo.agreement && 0 < withdrawInfo.agreement.size()){
            agreementAdapter.setNewInstance(withdrawInfo.agreement);
        }
        binding.tvbankname.setText(withdrawInfo.account_name);
        binding.tvbankcardnum.setText(withdrawInfo.account);

        // Shows the balance text as returned, for example "可提现金额100.00元".
        binding.tvhavemoney.setText("可提现金额"+withdrawInfo.have_access_balance+"元");
        updateFeeTips(withdrawAmount,serviceCharge);
    }

    private void submitWithdraw(){
        // Checks run in this order: amount, agreement box, then the in-flight guard, so the toasts
        // still appear while a request is pending.
        if(0 >= withdrawAmount){
            ToastUtil.showToast("请先输入提现额度");
            return;
        }
        if(!binding.cbCheck.isChecked()){
            ToastUtil.showToast("请先阅读并同意提现协议");
            return;
        }
        if(submitting) return;
        submitting = true;
        OkGo.<LzyResponse<BaseRequestMsgBean>>post(ApiUrls.CASH_OUT_APPLY)
                .params("account_id",accountId)
                .params("withdraw_account_type",withdrawType)
                .params("withdraw_rmb",withdrawAmount)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<BaseRequestMsgBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<BaseRequestMsgBean>> response) {
                        super.onError(response);
                        submitting = false;
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<BaseRequestMsgBean>> response) {
                        // Returns before clearing submitting when the screen is gone; the flag
                        // ends with the activity.
                        if(null == activity || activity.isDestroyed() || activity.isFinishing()) return;
                        submitting = false;
                        if(null == response || null == response.body() || null == response.body().data) return;
                        // The screen closes only when the reply carries a non-empty msg, which is
                        // shown as a toast. Otherwise the form stays open with submitting cleared.
                        if(TextUtils.isEmpty(response.body().data.msg)) return;
                        ToastUtil.showToast(response.body().data.msg);
                        finish();
                    }
                });
    }

    private void requestWithdrawInfo(){
        OkGo.<LzyResponse<CashOutPBean>>post(ApiUrls.CASH_OUT_PAGE_INFO).tag(this)
                .execute(new JsonCallback<LzyResponse<CashOutPBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CashOutPBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CashOutPBean>> response) {
                        if(null == activity || activity.isDestroyed() || activity.isFinishing()) return;
                        if(null == response || null == response.body() || null == response.body().data) return;
                        // Each successful reply replaces withdrawInfo and binds the whole form
                        // again.
                        withdrawInfo = response.body().data;
                        bindData();
                    }
                });
    }

    // Shows the fee percentage and the amount credited after the fee is deducted
    private void updateFeeTips(double rmb,double percent){
        // Writes nothing until page data with at least one type has arrived.
        if(null == withdrawInfo) return;
        if(null == withdrawInfo.way || 0 >= withdrawInfo.way.size()) return;
        if(0 < rmb){
            // Worked example, if mul, div and sub do what their names say: 100 at 0.6 gives
            // 100*0.6/100 = 0.6 as the fee, to 2 decimals. fee is then reused to hold 100 - 0.6 =
            // 99.4, shown as "提现手续费0.6%本次到账99.4元".
            double fee = DoubleUtils.div(DoubleUtils.mul(rmb,percent),100.0,2);
            fee = DoubleUtils.sub(rmb,fee);
            fee = DoubleUtils.StrToDouble(fee+"");
            binding.tvoutips.setText("提现手续费" + percent + "%本次到账" + fee + "元");
        }else{
            // A zero amount shows the percentage with 0 credited.
            binding.tvoutips.setText("提现手续费" + percent + "%本次到账0元");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEventBus messageEventBus) {
        if(null == activity) return;
        // Only this tag is handled. Its message must be a CashOutCardListBean.ListDTO, or the cast
        // throws ClassCastException.
        if("SELECT_CASHO_TYPE_EVENT".equals(messageEventBus.getTag())){
            CashOutCardListBean.ListDTO listDTO = (CashOutCardListBean.ListDTO) messageEventBus.getMessage();
            if(null == listDTO) return;
            binding.tvbankname.setText(listDTO.account_name);
            binding.tvbankcardnum.setText(listDTO.account);
            // Later applications use this account id; withdrawInfo still holds the one from the
            // page data.
            accountId = ""+listDTO.account_id;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so account choices made on screens above this one
        // still reach messageEvent.
        EventBus.getDefault().register(this);
        activity = this;
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).keyboardEnable(true).init();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_go_cash_out_layout);
        setupAdapters();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
