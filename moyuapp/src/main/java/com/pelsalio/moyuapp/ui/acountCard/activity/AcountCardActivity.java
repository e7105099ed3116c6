/*
 * Lists the user's withdrawal accounts as text rows, with an add button and deletion on long
 * press. accounts holds the beans in the same order as the adapter's rows, so a row position
 * indexes straight into it. load runs on every onResume, so an account added in AddCashAccActivity
 * appears on return. A successful delete calls load again rather than removing the row locally.
 */
package com.pelsalio.moyuapp.ui.acountCard.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.cashout.CashOutCardListBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.cashout.AddCashAccActivity;
import com.pelsalio.moyuapp.ui.home.adapter.TextRowAdapter;

import java.util.ArrayList;
import java.util.List;

/** The user's withdrawal accounts: listed, added (the add form) and deleted (long press). */
public class AcountCardActivity extends BaseActivity {
    private TextRowAdapter adapter;
    /**
     * Mirror of the rows on screen. It is replaced on each load and read by the long-press handler
     * to find the account id.
     */
    private final List<CashOutCardListBean.ListDTO> accounts = new ArrayList<>();

    @Override
    protected int getLayoutId() { return R.layout.activity_title_list; }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("提现账户");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView add = findViewById(R.id.tv_save);
        add.setText("添加");
        add.setVisibility(View.VISIBLE);
        add.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromSelect", false);
            ActivityUtils.startActivity(bundle, AddCashAccActivity.class);
        });
        RecyclerView rv = findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TextRowAdapter(this);
        adapter.setOnRowListener((position, longPress) -> {
            // Short taps do nothing. Deletion is offered only on a long press whose position still
            // lies inside accounts, which guards against a position left over from before a
            // reload.
            if (!longPress || position < 0 || position >= accounts.size()) return;
            // The id is read now, so the dialog deletes this account even if the list reloads
            // before the user confirms.
            int id = accounts.get(position).account_id;
            new AlertDialog.Builder(this).setMessage("删除该账户？").setNegativeButton("取消", null)
                    .setPositiveButton("删除", (d, w) -> delete(id)).show();
        });
        rv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here is what shows accounts added on the add form once this screen resumes.
        load();
    }

    private void load() {
        OkGo.<LzyResponse<CashOutCardListBean>>post(ApiUrls.CASH_OUT_ACCOUNT_LIST).tag(this)
                .execute(new JsonCallback<LzyResponse<CashOutCardListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CashOutCardListBean>> response) {
                        CashOutCardListBean data = response.body().data;
                        if (isFinishing() || isDestroyed()) return;
                        // Cleared first, so an empty or missing list from the server empties the
                        // screen instead of leaving stale rows.
                        accounts.clear();
                        if (data != null && data.list != null) accounts.addAll(data.list);
                        List<String[]> rows = new ArrayList<>();
                        // Each row is two strings: the account name plus the real name (blank when
                        // null), then the display account string, falling back to the raw account
                        // when that string is null.
                        for (CashOutCardListBean.ListDTO a : accounts)
                            rows.add(new String[]{a.account_name + "  " + (a.real_name_string == null ? "" : a.real_name_string),
                                    a.account_string != null ? a.account_string : a.account});
                        adapter.updateItems(rows);
                    }
                });
    }

    /**
     * Only a successful reply reloads the list; a failed delete leaves the rows as they were.
     */
    private void delete(int accountId) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.DELETE_CASH_OUT_ACCOUNT).params("account_id", accountId).tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) { load(); }
                });
    }
}
