/*
 * Lists users in a lazily loaded, refreshable page backed by DliStarFragmentViewModel. initData
 * asks the view model to refresh, and onBindWrapRefresh hands the refresh layout and the
 * MyAttentionAdapter to the base class. Tapping the rlhtsrview child of a row opens that user's
 * detail page with the row's user id.
 */
package com.pelsalio.moyuapp.ui.message.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.home.ItemUserInfoBean;
import com.pelsalio.moyuapp.databinding.FragmentDlStarLayoutBinding;
import com.pelsalio.moyuapp.mvvm.ViewModelFactory;
import com.pelsalio.moyuapp.mvvm.viewmodel.DliStarFragmentViewModel;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.me.adapter.MyAttentionAdapter;
import com.garnevik.wchat.mvvm.view.BaseRefreshMvvmFragment;

public class DliStarFragment extends BaseRefreshMvvmFragment<FragmentDlStarLayoutBinding, DliStarFragmentViewModel, Object> {

    private MyAttentionAdapter mAdapter;

    public static DliStarFragment getInstance(){
        return new DliStarFragment();
    }

    @Override
    protected boolean enableLazy() {
        // Returning true turns on the base fragment's lazy mode for this page.
        return true;
    }

    @Override
    public DliStarFragmentViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(mApplication)).get(DliStarFragmentViewModel.class);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.fragment_dl_star_layout;
    }

    @Override
    public void initData() {
        mViewModel.onViewRefresh();
    }

    @Override
    protected void initView() {
        mBinding.rvcommunitymhp.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new MyAttentionAdapter();
        mBinding.rvcommunitymhp.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if(view.getId()==R.id.rlhtsrview){
                    // The row's data is cast to ItemUserInfoBean, so the adapter must hold only
                    // that type; the clicked position indexes getData directly.
                    UserDetailNewActivity.toActivity(mActivity,((ItemUserInfoBean)mAdapter.getData().get(position)).getUser_id());
                }
            }
        });
    }

    @Override
    protected void initViewObservable() {

    }

    @NonNull
    @Override
    protected WrapRefresh onBindWrapRefresh() {
        // Uses mAdapter, so initView must already have created the adapter; otherwise the wrapper
        // receives null.
        return new WrapRefresh(mBinding.refreshLayout, mAdapter);
    }

}
