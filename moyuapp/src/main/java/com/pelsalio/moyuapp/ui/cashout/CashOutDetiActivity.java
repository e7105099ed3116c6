/*
 * Shows the cash-out records in a pull-to-refresh list that loads one page per request. Refresh
 * resets the shared page field to 1 and load-more increments it, then both call loadDetails, which
 * posts that page. Each request keeps the page it asked for, so a reply is dropped if page has
 * changed since. Page 1 replaces the list, later pages append, and a page with fewer than 20 rows
 * ends load-more. onCreate sets up the refresh layout and the list before the first load.
 */
package com.pelsalio.moyuapp.ui.cashout;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.cashout.CashoDetiBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.databinding.ActivityCashOutDetiLayoutBinding;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.request.PostRequest;

public class CashOutDetiActivity extends Activity implements OnRefreshListener, OnLoadMoreListener {

    private ActivityCashOutDetiLayoutBinding binding;
    private Activity activity;
    private ImmersionBar immersionBar;
    private CashOutDetiAdapter adapter;

    /**
     * 1-based number of the most recent page requested. It changes only in onRefresh, in
     * onLoadMore and when a failed load-more steps it back.
     */
    private int page = 1;

    private void initRecyclerView() {
        adapter = new CashOutDetiAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvlist.setLayoutManager(layoutManager);
        binding.rvlist.setAdapter(adapter);
    }

    /**
     * Starts the first load with page 1 without waiting for a refresh gesture.
     */
    private void setup() {
        loadDetails();
        setClickListeners();
    }

    private void setClickListeners() {
        binding.ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(activity));
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Takes the current page into requestPage so the callbacks can tell whether a newer request
     * has changed page. Example: load-more asks for page 3, then a refresh sets page to 1; when
     * page 3's reply arrives late, requestPage 3 differs from page 1 and the reply is ignored.
     */
    private void loadDetails() {
        PostRequest postRequest = OkGo.post(ApiUrls.CASH_OUT_RECORDS);
        final int requestPage = page;
        postRequest.params("page", page);
        ((Request) postRequest.tag(this)).execute(new JsonCallback<LzyResponse<CashoDetiBean>>() {
            @Override
            public void onError(Response<LzyResponse<CashoDetiBean>> response) {
                super.onError(response);
                // A stale failure must not stop the newer request's animation or step page back.
                if (requestPage != page) {
                    return;
                }
                // A failed first page only stops the refresh. A failed later page steps page back
                // so the next load-more asks for the same page again: page 3 fails, page becomes
                // 2, and the next onLoadMore requests 3.
                if (requestPage == 1) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    page--;
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(Response<LzyResponse<CashoDetiBean>> response) {
                // Same staleness check as onError, so an older page's rows never overwrite or join
                // a newer result.
                if (requestPage != page) {
                    return;
                }
                // Skips all UI work once the screen is finishing or destroyed, because the reply
                // can arrive after the user has left.
                if (null != activity && !activity.isDestroyed() && !activity.isFinishing()) {
                    if (null != response && null != response.body() && null != response.body().data) {
                        // An empty or missing list on page 1 only stops the refresh animation, and
                        // the rows already shown are kept. On later pages any list returned is
                        // handed to the adapter.
                        if ((null != response && null != response.body() && null != response.body().data
                                && null != response.body().data.list && response.body().data.list.size() != 0) || page != 1) {
                            if (page == 1) {
                                // setNewInstance replaces every row, discarding pages appended
                                // earlier.
                                adapter.setNewInstance(response.body().data.list);
                                binding.refreshLayout.finishRefresh();
                            } else {
                                if (null != response.body().data.list) {
                                    adapter.addData(response.body().data.list);
                                }
                                // Fewer than 20 rows, or no list at all, marks the last page. For
                                // example, 20 rows keep load-more enabled, while 13 rows end it
                                // with no more data.
                                if (null == response.body().data.list || response.body().data.list.size() < 20) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishLoadMore();
                                }
                            }
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        immersionBar = ImmersionBar.with(this);
        immersionBar
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cash_out_deti_layout);
        // The adapter is created before the first load is sent, so it exists when the reply is
        // handled.
        initRefresh();
        initRecyclerView();
        setup();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increments before loading, so the request posts the new page number.
        page++;
        loadDetails();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes the next reply replace the list rather than append to it.
        page = 1;
        loadDetails();
    }
}
