/*
 * Shows the list of users the current user follows, in a pull-to-refresh list with load-more
 * turned on, both driven by MefragmentViewModel. initView builds the adapter first, and
 * onBindWrapRefresh hands that adapter and the refresh layout to the base class. initData selects
 * the list with "0" before asking the view model to refresh. Tapping a row opens that user's
 * profile.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.databinding.ActivityMyAttentionBinding;
import com.pelsalio.moyuapp.mvvm.ViewModelFactory;
import com.pelsalio.moyuapp.mvvm.viewmodel.MefragmentViewModel;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.me.adapter.MyAttentionAdapter;
import com.garnevik.wchat.mvvm.view.BaseRefreshMvvmActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 关注详情
 */
public class MyAttentionActivity extends BaseRefreshMvvmActivity<ActivityMyAttentionBinding, MefragmentViewModel, Object> {

    private MyAttentionAdapter mAdapter;

    @Override
    public void initData() {
        showInitView();

        // The same view model class backs MyFansActivity with "1"; the value is set before
        // onViewRefresh so that the first load already uses it.
        mViewModel.setRefresh("0");
        mViewModel.onViewRefresh();
    }

    @Override
    protected void initView() {
        iniAdapter();
    }

    @NonNull
    @NotNull
    @Override
    protected BaseRefreshMvvmActivity<ActivityMyAttentionBinding, MefragmentViewModel, Object>.WrapRefresh onBindWrapRefresh() {
        // Depends on iniAdapter, called from initView, having assigned mAdapter before this is
        // called.
        return new WrapRefresh(mBinding.refreshLayout, mAdapter);
    }

    @Override
    protected MefragmentViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(getApplication())).get(MefragmentViewModel.class);
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected String onBindBarTitleText() {
        return "我的关注";
    }

    @Override
    protected int onBindLayout() {
        return R.layout.activity_my_attention;
    }

    @Override
    protected boolean enableSimpleBar() {
        return true;
    }

    @Override
    protected boolean enableAdapterLoadMore() {
        return true;
    }

    private void iniAdapter() {
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAttentionAdapter();
        mBinding.rvList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the row's own clickable area reacts; the user id comes from the adapter
                // item at the tapped position.
                if (view.getId() == R.id.rlhtsrview) {
                    //点击用户跳转用户中心页面
                    UserDetailNewActivity.toActivity(mContext,mAdapter.getData().get(position).getUser_id());
                }
            }
        });
    }
}
