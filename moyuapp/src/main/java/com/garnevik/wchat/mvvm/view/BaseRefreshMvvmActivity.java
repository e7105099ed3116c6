/*
 * Turns the activity base into a paged-list screen. The view model is made first. Its page-state
 * events then go to this screen's StateView methods, and its list events go to the refresh layout
 * and adapter from onBindWrapRefresh. The subclass adds its own observers last. Subclasses supply
 * the view model, the widget pair and, optionally, whether the adapter's footer loads further
 * pages.
 */
package com.garnevik.wchat.mvvm.view;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** A BaseActivity with a view model showing a paged list: onBindWrapRefresh names its refresh layout and adapter. */
public abstract class BaseRefreshMvvmActivity<VB extends ViewDataBinding, VM extends BaseRefreshViewModel, T>
        extends BaseActivity<VB> implements RefreshSupport.StateView {
    protected VM mViewModel;

    @Override
    void beforeInitView() {
        // Set here because afterInitView passes mViewModel to both bind calls.
        mViewModel = initViewModel();
    }

    @SuppressWarnings("unchecked")
    @Override
    void afterInitView() {
        RefreshSupport.bindState(this, mViewModel, this);
        WrapRefresh wrap = onBindWrapRefresh();
        // Unchecked cast: VM is bound only to the raw BaseRefreshViewModel, so the item type T is
        // assumed, not checked.
        RefreshSupport.bindList(this, (BaseRefreshViewModel<?, T>) mViewModel, wrap.refreshLayout, wrap.adapter,
                enableAdapterLoadMore());
        initViewObservable();
    }

    protected abstract VM initViewModel();

    protected abstract void initViewObservable();

    protected abstract WrapRefresh onBindWrapRefresh();

    protected boolean enableAdapterLoadMore() {
        return true;
    }

    public class WrapRefresh {
        public final SmartRefreshLayout refreshLayout;
        public final BaseQuickAdapter adapter;

        public WrapRefresh(SmartRefreshLayout refreshLayout, BaseQuickAdapter adapter) {
            this.refreshLayout = refreshLayout;
            this.adapter = adapter;
        }
    }

    /** The same as WrapRefresh, under the name some screens use. */
    public class RefreshWrapper extends WrapRefresh {
        public RefreshWrapper(SmartRefreshLayout refreshLayout, BaseQuickAdapter adapter) {
            super(refreshLayout, adapter);
        }
    }
}
