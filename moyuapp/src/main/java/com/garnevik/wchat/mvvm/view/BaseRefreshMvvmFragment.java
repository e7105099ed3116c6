/*
 * Adds the paged-list binding to the fragment base: once the base hook has run, the refresh layout
 * and adapter from onBindWrapRefresh are tied to the view model's list events through
 * RefreshSupport.
 */
package com.garnevik.wchat.mvvm.view;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** A BaseMvvmFragment showing a paged list: onBindWrapRefresh names its refresh layout and adapter. */
public abstract class BaseRefreshMvvmFragment<VB extends ViewDataBinding, VM extends BaseRefreshViewModel, T>
        extends BaseMvvmFragment<VB, VM> {

    @SuppressWarnings("unchecked")
    @Override
    void afterInitView() {
        // Runs first, so mViewModel is expected to be set by the time it is cast and bound below.
        super.afterInitView();
        WrapRefresh wrap = onBindWrapRefresh();
        // Observers use the view's lifecycle, so they are removed when the view is destroyed and a
        // recreated view does not get a second set.
        RefreshSupport.bindList(getViewLifecycleOwner(), (BaseRefreshViewModel<?, T>) mViewModel, wrap.refreshLayout,
                wrap.adapter, enableAdapterLoadMore());
    }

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

    /** The same as WrapRefresh, under the name some fragments use. */
    public class RefreshWrapper extends WrapRefresh {
        public RefreshWrapper(SmartRefreshLayout refreshLayout, BaseQuickAdapter adapter) {
            super(refreshLayout, adapter);
        }
    }
}
