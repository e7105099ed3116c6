/*
 * Shows the user's cash-out accounts from the server and lets the user pick, mark, delete or add
 * one. onCreate reads the fromSelect extra, inflates the layout, sets up the list and click
 * handlers, and loads the list. loadAccountList fills the adapter, and it runs again in onResume
 * and after each successful delete, so the rows follow server state. In select mode a row tap
 * sends the chosen account over EventBus and closes the screen; otherwise it only marks that row.
 * A delete goes through a confirm dialog, then deleteAccount, then a reload.
 */
package com.pelsalio.moyuapp.ui.cashout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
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
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.databinding.ActivityManagerCashOutLayoutBinding;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManaCOAccountActivity extends Activity {

    private ActivityManagerCashOutLayoutBinding binding;
    private Activity activity;
    private ImmersionBar immersionBar;
    private CashOutCardListAdapter adapter;
    /**
     * Stays false when the screen is opened without the fromSelect extra, so a row tap marks the
     * row instead of returning it.
     */
    private boolean fromSelect = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with unregister in onDestroy so the bus does not keep this
        // finished activity as a subscriber.
        EventBus.getDefault().register(this);
        activity = this;
        immersionBar = ImmersionBar.with(this);
        immersionBar
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
        Intent intent = getIntent();
        if (intent != null) {
            fromSelect = intent.getBooleanExtra("fromSelect", false);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_manager_cash_out_layout);
        initRecyclerView();
        loadAccountList();
        initClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so an account added in AddCashAccActivity
        // appears once that screen closes.
        loadAccountList();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void deleteAccount(String id) {
        OkGo.<LzyResponse<BaseRequestMsgBean>>post(ApiUrls.DELETE_CASH_OUT_ACCOUNT)
                .params("account_id", id)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<BaseRequestMsgBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<BaseRequestMsgBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<BaseRequestMsgBean>> response) {
                        // The reply can arrive after the user has left, so UI work is skipped for
                        // a destroyed or finishing activity.
                        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                            return;
                        }
                        // The list is reloaded and a toast is shown only when the server returns a
                        // non-empty message; a reply without one leaves the list unchanged.
                        if (response == null || response.body() == null || response.body().data == null || TextUtils.isEmpty(response.body().data.msg)) {
                            return;
                        }
                        ToastUtil.showToast(response.body().data.msg);
                        loadAccountList();
                    }
                });
    }

    /**
     * The handler does nothing with events, but it gives the class a subscriber method, which
     * EventBus needs for register in onCreate to succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEventBus event) {

    }
    private void initRecyclerView() {
        adapter = new CashOutCardListAdapter();
        binding.rvlist.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvlist.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.ll_item_order_rview) {
                    // In select mode the tapped account is posted under the key
                    // SELECT_CASHO_TYPE_EVENT and the screen closes, so a subscriber elsewhere
                    // receives the choice. Otherwise the adapter is only told which account is
                    // current.
                    if(fromSelect){//界面跳转过来的,表示要选中对应的提现账户
                        EventBus.getDefault().post(new MessageEventBus("SELECT_CASHO_TYPE_EVENT",adapter.getData().get(i)));
                        finish();
                    }else {
                        adapter.setCurrentId(adapter.getData().get(i).account_id);
                    }
                } else if (view.getId() == R.id.ivdelete) {
                    // Adding an empty string turns account_id into the string form that
                    // deleteAccount sends as the account_id parameter.
                    showDeleteConfirm(adapter.getData().get(i).account_id+"");
                }
            }
        });
    }

    private void initClickListeners() {
        binding.ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.stvaddaccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The add screen is opened with fromSelect false.
                bundle.putBoolean("fromSelect", false);
                ActivityUtils.startActivity(bundle, AddCashAccActivity.class);
            }
        });
    }

    private void loadAccountList() {
        OkGo.<LzyResponse<CashOutCardListBean>>post(ApiUrls.CASH_OUT_ACCOUNT_LIST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CashOutCardListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CashOutCardListBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CashOutCardListBean>> response) {
                        LogUtils.i("okhttp", JSON.toJSON(response.body()));
                        Logger.json(response.body().toString());
                        // Same lifecycle guard as in deleteAccount: a response that comes back
                        // after the screen is gone must not touch the adapter.
                        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                            return;
                        }

                        if (response == null || response.body() == null || response.body().data == null || response.body().data.list == null) {
                            return;
                        }

                        // setNewInstance replaces all rows with the server list, so deleted
                        // accounts disappear. The fromSelect flag is passed to the adapter after
                        // each load.
                        adapter.setNewInstance(response.body().data.list);
                        adapter.setFrom(fromSelect);
                    }
                });
    }

    // 显示删除确认对话框
    private void showDeleteConfirm(String id) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, "确认删除");
        confirmDialog.setShowHint("确认删除此提现账户？");
        // deleteAccount runs only when the user confirms; dismissing the dialog sends no request.
        confirmDialog.setOnSureListener(() -> deleteAccount(id));
        confirmDialog.show();

    }
}
