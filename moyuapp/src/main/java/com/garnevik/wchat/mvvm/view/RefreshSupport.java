/*
 * Wires a view model to a screen. bindState forwards the four page-state events to a StateView.
 * bindList sends user gestures to onViewRefresh and onViewLoadMore, and applies each list event to
 * the refresh layout and adapter. Either widget may be null, and each step that touches one checks
 * it first. Load-more requests come from at most one source, chosen once at bind time.
 */
package com.garnevik.wchat.mvvm.view;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.mvvm.viewmodel.BaseViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/** Ties a view model's page-state and list events to a view (LoadSir pages) and to a refresh layout + adapter. */
final class RefreshSupport {
    interface StateView {
        void showLoadingView(String text);

        void clearStatus();

        void showEmptyView();

        void showErrorView(int code);
    }

    private RefreshSupport() {
    }

    static void bindState(LifecycleOwner owner, BaseViewModel<?> vm, StateView view) {
        vm.getShowLoadingViewEvent().observe(owner, view::showLoadingView);
        vm.getClearStatusEvent().observe(owner, v -> view.clearStatus());
        vm.getShowEmptyViewEvent().observe(owner, v -> view.showEmptyView());
        // A null code is sent as 0, since unboxing null into the int parameter would throw.
        vm.getShowErrorViewEvent().observe(owner, code -> view.showErrorView(code == null ? 0 : code));
    }

    /** adapterLoadMore: the adapter's load-more footer asks for pages (the refresh layout's when the adapter has none); false: no load-more. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> void bindList(LifecycleOwner owner, BaseRefreshViewModel<?, T> vm, SmartRefreshLayout refresh,
                             BaseQuickAdapter adapter, boolean adapterLoadMore) {
        // Picks the load-more source. With adapterLoadMore true, an adapter implementing
        // LoadMoreModule uses its footer and the layout's load-more is switched off, while an
        // adapter without it leaves the layout's load-more on. With adapterLoadMore false, neither
        // is enabled, though the layout's listener is still attached.
        final boolean footer = adapterLoadMore && adapter instanceof LoadMoreModule;
        if (refresh != null) {
            refresh.setOnRefreshListener(l -> vm.onViewRefresh());
            refresh.setEnableLoadMore(!footer && adapterLoadMore);
            if (!footer) refresh.setOnLoadMoreListener(l -> vm.onViewLoadMore());
        }
        if (footer) adapter.getLoadMoreModule().setOnLoadMoreListener(vm::onViewLoadMore);
        vm.getFinishRefreshEvent().observe(owner, list -> {
            if (refresh != null) refresh.finishRefresh();
            // The list is copied, so later changes to the posted list do not reach the adapter;
            // null shows an empty list.
            if (adapter != null) adapter.setList(list == null ? new ArrayList<T>() : new ArrayList<>(list));
            if (footer) adapter.getLoadMoreModule().loadMoreComplete();
        });
        vm.getFinishLoadMoreEvent().observe(owner, list -> {
            // Null ends paging: the layout shows no-more-data and the footer shows its end state.
            if (list == null) {
                if (refresh != null) refresh.finishLoadMoreWithNoMoreData();
                if (footer) adapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            if (refresh != null) refresh.finishLoadMore();
            if (adapter != null) adapter.addData((List) list);
            if (footer) adapter.getLoadMoreModule().loadMoreComplete();
        });
        vm.getErrorLoadMoreEvent().observe(owner, v -> {
            if (refresh != null) refresh.finishLoadMore();
            if (footer) adapter.getLoadMoreModule().loadMoreFail();
        });
        // Also stops the refresh spinner; a null view only clears the list and leaves the
        // adapter's empty view as it was.
        vm.getShowAdapterEmptyViewEvent().observe(owner, (View empty) -> {
            if (refresh != null) refresh.finishRefresh();
            if (adapter == null) return;
            adapter.setList(new ArrayList<T>());
            if (empty != null) adapter.setEmptyView(empty);
        });
        vm.getShowAdapterNetErrViewEvent().observe(owner, v -> {
            if (refresh != null) refresh.finishRefresh();
        });
    }
}
