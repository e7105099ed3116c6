package com.garnevik.wchat.mvvm.view;

import androidx.databinding.ViewDataBinding;

import com.garnevik.wchat.mvvm.viewmodel.BaseViewModel;

/** A BaseFragment with a view model: initViewModel runs before initView; its page-state events drive LoadSir. */
public abstract class BaseMvvmFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<VB>
        implements RefreshSupport.StateView {
    protected VM mViewModel;

    @Override
    void beforeInitView() {
        mViewModel = initViewModel();
    }

    @Override
    void afterInitView() {
        RefreshSupport.bindState(getViewLifecycleOwner(), mViewModel, this);
        initViewObservable();
    }

    protected abstract VM initViewModel();

    protected abstract void initViewObservable();
}
