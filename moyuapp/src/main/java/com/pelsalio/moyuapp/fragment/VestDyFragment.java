/*
 * Shows a vertical list of feed items of one type, given through the arguments bundle, backed by
 * VestDyFragmentViewModel and a pull-to-refresh layout with adapter load-more. initView reads the
 * type and builds the list. initData passes the type to the view model and starts the first load.
 * onBindWrapRefresh ties the refresh layout to the same adapter. A MessageEventBus post tagged
 * REFRESH_HOME_LDATA_EVENT reloads the list and scrolls it back to the top.
 */
package com.pelsalio.moyuapp.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.adapter.DyListAdapter;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.databinding.FragmentDySubLayoutBinding;
import com.pelsalio.moyuapp.mvvm.ViewModelFactory;
import com.pelsalio.moyuapp.mvvm.viewmodel.VestDyFragmentViewModel;
import com.garnevik.wchat.mvvm.view.BaseRefreshMvvmFragment;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class VestDyFragment extends BaseRefreshMvvmFragment<FragmentDySubLayoutBinding, VestDyFragmentViewModel, Object> {

    private DyListAdapter communityHomeAdapter;
    private String type = "rec";
    private View mHeaderView;
    private RecyclerView rvheadv;

    /**
     * Stores the type under the key "type", which initView reads back without a null check, so the
     * fragment is expected to be created here.
     */
    public static VestDyFragment getInstance(String type) {
        VestDyFragment fragment = new VestDyFragment();
        Bundle data = new Bundle();
        data.putString("type", type);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void initData() {
        // The view model's type is set before onViewRefresh so the first load uses the type from
        // the arguments. initView must already have read that type; otherwise the field default
        // "rec" is sent.
        mViewModel.getEntranceList();
        mViewModel.type = this.type;
        mViewModel.onViewRefresh();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        showLoadingView("加载中...");

        type = getArguments().getString("type");

        LogUtils.iTag("KAKA", type);

        mBinding.rvcommunitymhp.setLayoutManager(new LinearLayoutManager(mActivity));
        communityHomeAdapter = new DyListAdapter();

        mBinding.rvcommunitymhp.setAdapter(communityHomeAdapter);
    }

    @Override
    protected void initViewObservable() {
        mViewModel.uc.refreshEvent.observe(this, bean -> {
        });
    }

    @NonNull
    @Override
    protected RefreshWrapper onBindWrapRefresh() {
        // Reads communityHomeAdapter, so it is only valid after initView has created it; the
        // refresh layout and the list then share one adapter.
        return new RefreshWrapper(mBinding.refreshLayout, communityHomeAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setasdasdOneTab(MessageEventBus eventBus) {
        if ("REFRESH_HOME_LDATA_EVENT".equals(eventBus.getTag())) {
            mBinding.refreshLayout.autoRefresh();

            mBinding.rvcommunitymhp.scrollToPosition(0);
        }
    }

    @Override
    public VestDyFragmentViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(mApplication)).get(VestDyFragmentViewModel.class);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.fragment_dy_sub_layout;
    }

    @Override
    protected String onBindBarTitleText() {
        return "卡卡";
    }

    @Override
    protected boolean enableSimpleBar() {
        return false;
    }

    @Override
    protected boolean enableLazy() {
        return true;
    }

    @Override
    protected boolean enableAdapterLoadMore() {
        return true;
    }
}
