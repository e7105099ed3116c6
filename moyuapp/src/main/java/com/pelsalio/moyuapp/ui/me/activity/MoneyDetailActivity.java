/*
 * Shows the user's earnings records as a paged list inside a SmartRefreshLayout. init sets up the
 * header, footer, listeners and RecyclerView, then fetches page 1. Pull-to-refresh resets page to
 * 1 and clears the collected list; load-more increases page; both then fetch again. Each
 * successful reply appends its entries to the shared list and hands the whole list to the adapter,
 * and the empty text shows only while that list is empty. The page number also decides which
 * indicator, refresh or load-more, is stopped.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.me.MoneyDetailBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.me.adapter.MoneyDetailAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 收益详情
 */
public class MoneyDetailActivity extends BaseActivity implements OnLoadMoreListener , OnRefreshListener {

    private MoneyDetailAdapter mAdapter;
    /**
     * Every entry fetched since the last refresh, in arrival order; this same list is what the
     * adapter receives.
     */
    private List<MoneyDetailBean.ListEntity> list = new ArrayList<>();
    /**
     * Page number counted from 1. A value of 1 marks the first load or a refresh, and anything
     * higher marks a load-more.
     */
    private int page = 1;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_null)
    TextView tv_null;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;

    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_detail;
    }

    private void getData() {
        // Page is sent as a string, for example "2" after one load-more. The tag links the request
        // to this activity.
        OkGo.<LzyResponse<MoneyDetailBean>>post(ApiUrls.MONEY_DETAIL)
                .params("page", page + "")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<MoneyDetailBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<MoneyDetailBean>> response) {
                        super.onError(response);
                        // Stops the indicator that the current page started, after a 500 ms delay.
                        // A failed load-more steps the page back so the next pull asks for it again.
                        if (page == 1) {
                            refreshLayout.finishRefresh(500);
                        } else {
                            refreshLayout.finishLoadMore(500);
                            page = page - 1;
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<MoneyDetailBean>> response) {
                        // A reply that arrives after the user has left touches no views, so
                        // neither indicator is finished in that case.
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        // An empty or missing page adds nothing; for a load-more past the last
                        // page, the existing rows stay as they are.
                        if (response.body().data != null && response.body().data.getList() != null && response.body().data.getList().size() > 0) {
                            List<MoneyDetailBean.ListEntity> nameList = response.body().data.getList();
                              list.addAll(nameList);
                            mAdapter.updateItems(list);
                            tv_null.setVisibility(View.GONE);
                            rv_list.setVisibility(View.VISIBLE);
                        }

                        // Checked after the append, so only a first page with no entries shows the
                        // empty text. For example, page 1 returning nothing after a refresh has
                        // cleared the list.
                        if (list.size() == 0) {
                            tv_null.setVisibility(View.VISIBLE);
                            rv_list.setVisibility(View.GONE);
                        }

                        if (page == 1) {
                            refreshLayout.finishRefresh(500);
                        } else {
                            refreshLayout.finishLoadMore(500);
                        }

                    }
                });
    }

    @Override
    protected void init() {
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        mAdapter = new MoneyDetailAdapter(mContext);
        rv_list.setAdapter(mAdapter);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        // Example: with pages 1 and 2 loaded, page becomes 3, and that reply is appended after the
        // current rows.
        page = page + 1;
        getData();
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        page = 1;
        // Clearing before the request makes the reply's rows replace the old ones rather than
        // follow them.
        list.clear();
        getData();
    }
}
