/*
 * Paged list logic for fragments. It starts from BaseFragment's initAllMembersView, which runs
 * after the presenter is attached, and it passes the fragment's root view to getList. load marks a
 * request in flight and records its page. Every reply comes back through show, which clears that
 * mark, stops the spinner, replaces or extends data and decides from the page's fullness whether
 * more may be fetched. A getList that never answers leaves loading set and blocks all later
 * load-more.
 */
package com.peldazo.diaoyu.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.view.base.ArrayView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list fragment over the layout ids swipe_refresh_layout (optional) and recycler_view: the
 * presenter's getList loads page 1 on start and on pull, and the next page when the list is
 * scrolled to its end while the last page was full.
 */
public abstract class SwipeRefreshFragment<P extends ListPresenter, A extends BaseQuickAdapter, T> extends BaseFragment<P>
        implements ArrayView<T>, BaseQuickAdapter.OnItemClickListener {
    protected static final int PAGE_SIZE = 20;
    protected List<T> data = new ArrayList<>();
    protected A adapter;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Advanced when the request goes out. A failed load-more still moves it on, but the empty
     * reply from ListPresenter.failed sets hasMore false, so paging only resumes after a pull
     * resets page to 1.
     */
    private int page = 1;
    private boolean hasMore = true;
    private boolean loading;

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter();

    @SuppressWarnings("unchecked")
    @Override
    protected void initAllMembersView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        recyclerView.setLayoutManager(provideLayoutManager());
        adapter = provideAdapter();
        setEmptyView();
        adapter.setOnItemClickListener(this);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(() -> load(1, 1));
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Fires only on downward scrolls that reach the bottom (canScrollVertically(1)
                // false), while more pages may exist and no request is pending.
                if (dy > 0 && hasMore && !loading && !rv.canScrollVertically(1)) load(page + 1, 2);
            }
        });
        // The first request goes out after both listeners are attached, so its reply never meets a
        // half-built list.
        load(1, 0);
    }

    /** Binds the adapter to the list; subclasses add their empty view here. */
    protected void setEmptyView() {
        adapter.bindToRecyclerView(recyclerView);
    }

    private void load(int p, int requestType) {
        if (presenter == null) return;
        loading = true;
        page = p;
        presenter.getList(rootView, p, PAGE_SIZE, requestType);
    }

    @SuppressWarnings("unchecked")
    private void show(List<T> datas, int size, boolean append) {
        loading = false;
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
        if (!append) data.clear();
        if (datas != null) data.addAll(datas);
        // Fullness test: with PAGE_SIZE 20, a 20-row reply keeps hasMore true and a 13-row reply
        // sets it false, as do a null list and size 0.
        hasMore = datas != null && datas.size() >= size && size > 0;
        // The same data list is handed over each time, so the adapter mirrors data after the clear
        // or append.
        adapter.setNewData(data);
    }

    @Override
    public void addDatas(List<T> datas, int size) {
        show(datas, size, false);
    }

    @Override
    public void refresh(List<T> datas, int size) {
        show(datas, size, false);
    }

    @Override
    public void loadMore(List<T> datas, int size) {
        show(datas, size, true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
