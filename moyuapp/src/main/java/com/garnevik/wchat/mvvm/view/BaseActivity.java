/*
 * A base activity that builds its own view tree: an optional title bar above a content frame, into
 * which the subclass's layout is inflated through data binding. The binding root is registered
 * with LoadSir, and the show* methods switch between its loading, empty and error callbacks and
 * the bound layout. onCreate then calls the subclass hooks in a fixed order, ending with initData.
 * Once that is done, it joins the EventBus only if Subscribers.has reports this instance, and
 * leaves again in onDestroy.
 */
package com.garnevik.wchat.mvvm.view;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnevik.wchat.mvvm.view.callback.EmptyCallback;
import com.garnevik.wchat.mvvm.view.callback.ErrorCallback;
import com.garnevik.wchat.mvvm.view.callback.LoadingCallback;
import com.garnevik.wchat.widget.SimpleTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import org.greenrobot.eventbus.EventBus;

/**
 * A data-binding activity: onBindLayout's layout (bound to mBinding) under an optional SimpleTitleBar, wrapped
 * by LoadSir (mBaseLoadService) for the loading/empty/error pages. onCreate runs initView, initListener, initData; a
 * subclass with @Subscribe methods is on the EventBus while it lives.
 */
public abstract class BaseActivity<VB extends ViewDataBinding> extends AppCompatActivity {
    public static final String TAG = "BaseActivity";
    protected VB mBinding;
    protected AppCompatActivity mContext;
    /**
     * mContext, mActivity and activity all point to this same instance, set at the start of
     * onCreate.
     */
    protected AppCompatActivity mActivity, activity;
    protected ImmersionBar mImmersionBar;
    protected LoadService mBaseLoadService;
    protected SimpleTitleBar mSimpleTitleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = activity = this;
        // A vertical LinearLayout is made here instead of setting the layout directly, so the
        // title bar can sit above the content.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (enableSimpleBar()) {
            mSimpleTitleBar = new SimpleTitleBar(this);
            mSimpleTitleBar.setTitle(onBindBarTitleText());
            root.addView(mSimpleTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        FrameLayout content = new FrameLayout(this);
        // Height 0 with weight 1 lets the content frame fill whatever the title bar leaves.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // The layout is inflated with attachToRoot false, then added below with MATCH_PARENT in
        // both directions.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), onBindLayout(), content, false);
        content.addView(mBinding.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        // Registered once the root sits in the content frame, so LoadSir's pages cover only the
        // content and the title bar stays; a tap on a callback page calls onReload.
        mBaseLoadService = LoadSir.getDefault().register(mBinding.getRoot(), v -> onReload());
        mImmersionBar = ImmersionBar.with(this);
        beforeInitView();
        initView();
        initListener();
        afterInitView();
        // initData runs last, after the views, listeners and the afterInitView hook are in place.
        initData();
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (Subscribers.has(this) && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guarded unregister runs for every activity, whether or not onCreate registered it.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /** Hooks for the MVVM subclasses (view model before initView, observers after). */
    void beforeInitView() {
    }

    /**
     * These hooks are package-private, so only classes in this package can override them.
     */
    void afterInitView() {
    }

    protected abstract int onBindLayout();

    protected abstract void initView();

    public abstract void initData();

    public void initListener() {
    }

    protected boolean enableSimpleBar() {
        return false;
    }

    protected String onBindBarTitleText() {
        return "";
    }

    /** A tap on the error page: load again. */
    protected void onReload() {
        // Loads again by calling initData once more.
        initData();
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
        // Hides any LoadSir callback page and shows the bound layout again.
        mBaseLoadService.showSuccess();
    }
}
