/*
 * A base fragment that inflates the subclass's layout through data binding, places it in a frame
 * and registers it with LoadSir; with enableSimpleBar, it puts a title bar above that frame.
 * onViewCreated binds ButterKnife to the view, runs the setup hooks in order, and either calls
 * initData at once or leaves it to onResume when enableLazy is true. The dataLoaded flag links
 * onViewCreated, onResume and onDestroyView, so initData runs once per view. EventBus registration
 * is made once the view is set up, only for an instance that Subscribers.has reports, and it lasts
 * until onDestroy.
 */
package com.garnevik.wchat.mvvm.view;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garnevik.wchat.mvvm.view.callback.EmptyCallback;
import com.garnevik.wchat.mvvm.view.callback.ErrorCallback;
import com.garnevik.wchat.mvvm.view.callback.LoadingCallback;
import com.garnevik.wchat.widget.SimpleTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A data-binding fragment: onBindLayout's layout bound to mBinding and wrapped by LoadSir. After the view is
 * made it runs initView, initListener and initData; with enableLazy, initData waits for the first onResume. Its ButterKnife
 * bindings are bound first, and a subclass with @Subscribe methods is on the EventBus while it lives.
 */
public abstract class BaseFragment<VB extends ViewDataBinding> extends Fragment {
    protected VB mBinding;
    protected FragmentActivity mActivity;
    protected FragmentActivity mContext;
    protected Application mApplication;
    protected ImmersionBar mImmersionBar;
    protected LoadService mBaseLoadService;
    protected SimpleTitleBar mSimpleTitleBar;
    /**
     * True once initData has run for the current view; reset in onDestroyView.
     */
    private boolean dataLoaded;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // requireActivity is safe to call here because the fragment is attached, and the
        // application is taken from that activity.
        mActivity = requireActivity();
        mContext = mActivity;
        mApplication = mActivity.getApplication();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment's returned view is what the
        // framework adds.
        mBinding = DataBindingUtil.inflate(inflater, onBindLayout(), container, false);
        FrameLayout holder = new FrameLayout(inflater.getContext());
        holder.addView(mBinding.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Unlike the activity, a tap on a LoadSir page calls initData directly.
        mBaseLoadService = LoadSir.getDefault().register(mBinding.getRoot(), v -> initData());
        // Without a title bar, the frame holding the layout is the fragment's whole view.
        if (!enableSimpleBar()) return holder;
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mSimpleTitleBar = new SimpleTitleBar(inflater.getContext());
        mSimpleTitleBar.setTitle(onBindBarTitleText());
        root.addView(mSimpleTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 lets the frame fill the space below the bar.
        root.addView(holder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ButterKnife binds against the returned view, so bar and layout views can both be found.
        unbinder = ButterKnife.bind(this, view);
        mImmersionBar = ImmersionBar.with(this);
        beforeInitView();
        initView();
        initListener();
        afterInitView();
        // Setting dataLoaded here keeps onResume from calling initData a second time. In lazy
        // mode, for example, onViewCreated skips initData, the first onResume finds dataLoaded
        // false and loads, and later onResume calls do nothing.
        if (!enableLazy()) {
            dataLoaded = true;
            initData();
        }
        // The isRegistered check keeps a recreated view from registering the same fragment twice,
        // since registration lasts beyond the view.
        if (Subscribers.has(this) && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
        // The reset makes a recreated view load again, in onViewCreated or, when lazy, on its next
        // onResume.
        dataLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, not in onDestroyView, keeps the subscription for the whole life of
        // the fragment.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded) {
            dataLoaded = true;
            initData();
        }
    }

    /** Hooks for the MVVM subclasses (view model before initView, observers after). */
    void beforeInitView() {
    }

    void afterInitView() {
    }

    protected abstract int onBindLayout();

    protected abstract void initView();

    public abstract void initData();

    public void initListener() {
    }

    /**
     * False by default, so initData runs as soon as the view is set up.
     */
    protected boolean enableLazy() {
        return false;
    }

    protected boolean enableSimpleBar() {
        return false;
    }

    protected String onBindBarTitleText() {
        return "";
    }

    public void showInitView() {
        mBaseLoadService.showCallback(LoadingCallback.class);
    }

    public void showLoadingView(String text) {
        mBaseLoadService.showCallback(LoadingCallback.class);
    }

    public void showEmptyView() {
        mBaseLoadService.showCallback(EmptyCallback.class);
    }

    public void showErrorView(int code) {
        mBaseLoadService.showCallback(ErrorCallback.class);
    }

    public void clearStatus() {
        mBaseLoadService.showSuccess();
    }
}
