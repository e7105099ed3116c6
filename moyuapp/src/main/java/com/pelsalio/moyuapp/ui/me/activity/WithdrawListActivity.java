/*
 * Shows withdrawal records page by page in a RecyclerView. load posts the current page number, and
 * the scroll listener calls it again whenever the list can no longer scroll down. The loading and
 * noMore flags allow only one request at a time and stop paging after a short page. page, loading
 * and noMore are shared between the scroll callback and the response callback.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.cashout.CashoDetiBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.cashout.CashOutDetiAdapter;

/** The user's withdrawal records (CASH_OUT_RECORDS), 20 a page, the next page fetched at the list's end. */
public class WithdrawListActivity extends BaseActivity {
    private CashOutDetiAdapter adapter;
    private View tvNull;
    /**
     * Next page to request, starting at 1. It advances only after a response that carries data.
     */
    private int page = 1;
    /**
     * loading blocks overlapping requests while one is in flight. Once noMore is set it stays
     * true, so no further pages are fetched.
     */
    private boolean loading, noMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_list;
    }

    @Override
    protected void init() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvNull = findViewById(R.id.tv_null);
        RecyclerView rv = findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CashOutDetiAdapter();
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView r, int dx, int dy) {
                // canScrollVertically(1) is false once the bottom is reached. This fires on every
                // scroll event there, and load's guard drops the repeats.
                if (!r.canScrollVertically(1)) load();
            }
        });
        // The first page is requested as soon as the screen opens.
        load();
    }

    private void load() {
        if (loading || noMore) return;
        loading = true;
        OkGo.<LzyResponse<CashoDetiBean>>post(ApiUrls.CASH_OUT_RECORDS).tag(this).params("page", page)
                .execute(new JsonCallback<LzyResponse<CashoDetiBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CashoDetiBean>> response) {
                        loading = false;
                        // loading is cleared before the early return so a later scroll can retry.
                        // page does not advance in that case.
                        if (isFinishing() || response.body() == null || response.body().data == null) return;
                        CashoDetiBean data = response.body().data;
                        int n = data.list == null ? 0 : data.list.size();
                        // Page 1 replaces the adapter data, even with a null list. Later pages
                        // append only non-empty lists.
                        if (page == 1) adapter.setNewInstance(data.list);
                        else if (n > 0) adapter.addData(data.list);
                        // Example: 20 rows keeps paging. 13 rows sets noMore and no more requests
                        // are made.
                        noMore = n < 20;
                        page++;
                        // The empty-state view shows whenever the adapter holds no rows after this
                        // page.
                        tvNull.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CashoDetiBean>> response) {
                        super.onError(response);
                        // page is unchanged on error, so the next scroll to the bottom asks for
                        // the same page again.
                        loading = false;
                    }
                });
    }
}
