/*
 * Lists moment notifications on top of the shared refresh MVVM base activity, with DyNotiViewModel
 * loading the data and the base class driving refresh and load-more through the RefreshWrapper.
 * initData starts the first load through the view model's refresh. Tapping a row's ctlrview opens
 * DynamicDetailNewActivity with that row's moment_id and show_comment.
 */
package com.pelsalio.moyuapp.ui.dynamic.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.databinding.ActivityDynamicNotifyBinding;
import com.pelsalio.moyuapp.mvvm.ViewModelFactory;
import com.pelsalio.moyuapp.mvvm.viewmodel.DyNotiViewModel;
import com.pelsalio.moyuapp.ui.dynamic.adapter.DynamicNotifyAdapter;
import com.garnevik.wchat.mvvm.view.BaseRefreshMvvmActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 动态通知
 */
public class DynamicNotifyActivity extends BaseRefreshMvvmActivity<ActivityDynamicNotifyBinding, DyNotiViewModel, Object> {

    private DynamicNotifyAdapter mAdapter;

    @Override
    protected DyNotiViewModel initViewModel() {
        // Gets the view model through the shared factory with the application, so it comes from
        // ViewModelProviders for this activity.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(getApplication())).get(DyNotiViewModel.class);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.activity_dynamic_notify;
    }

    @Override
    public void initData() {
        mViewModel.onViewRefresh();
    }


    @Override
    protected void initViewObservable() {
    }

    @Override
    protected boolean enableSimpleBar() {
        return true;
    }

    @Override
    protected String onBindBarTitleText() {
        return "动态通知";
    }

    @Override
    protected boolean enableAdapterLoadMore() {
        // Turns on adapter-driven paging in the base class; the wrapper below hands over the
        // adapter it pages.
        return true;
    }

    @Override
    protected void initView() {
        mSimpleTitleBar.setBottomLineGone(false);
        iniAdapter();
    }

    @NonNull
    @NotNull
    @Override
    protected RefreshWrapper onBindWrapRefresh() {
        // Gives the base class this screen's refresh layout and adapter; it uses mAdapter as set
        // by iniAdapter.
        return new RefreshWrapper(mBinding.refreshLayout, mAdapter);
    }

    private void iniAdapter() {
        mAdapter = new DynamicNotifyAdapter();
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //跳转详情
                if (view.getId() == R.id.ctlrview) {
                    Intent intent = new Intent(mContext, DynamicDetailNewActivity.class);
                    // position indexes the adapter's data list directly, and both extras are
                    // copied from that row's bean.
                    intent.putExtra("moment_id", mAdapter.getData().get(position).getMoment_id());
                    intent.putExtra("show_comment", mAdapter.getData().get(position).getShow_comment());
                    mContext.startActivity(intent);
                }

            }
        });
    }
}
