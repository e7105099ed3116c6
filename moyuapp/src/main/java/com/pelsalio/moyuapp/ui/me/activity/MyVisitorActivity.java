/*
 * Shows a refreshable, load-more list of users and lets the viewer open a user's detail page or
 * follow that user. The base refresh activity drives loading through the layout and adapter
 * returned by onBindWrapRefresh, and the view model fetches the list after initData passes it mode
 * "2". Following posts to the follow endpoint and, on success, refreshes the whole list through
 * the view model so the row shows the new state. mAdapter is only assigned in iniAdapter, which
 * initView calls.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.home.ItemUserInfoBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.databinding.ActivityMyVisitorBinding;
import com.pelsalio.moyuapp.mvvm.ViewModelFactory;
import com.pelsalio.moyuapp.mvvm.viewmodel.MefragmentViewModel;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.me.adapter.MyFansAdapter;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.garnevik.wchat.mvvm.view.BaseRefreshMvvmActivity;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;

/**
 * Describe:我的访客
 */
public class MyVisitorActivity extends BaseRefreshMvvmActivity<ActivityMyVisitorBinding, MefragmentViewModel, Object> {

    /**
     * Shared by the child-click handler and the refresh wrapper; click positions index into its
     * data list.
     */
    private MyFansAdapter mAdapter;

    private void iniAdapter() {
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyFansAdapter();
        mBinding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Child clicks are dispatched by view id: the row container opens the user's
                // detail page, the attention button follows, and any other id is ignored.
                if (view.getId() == R.id.rlfansrview) {
                    UserDetailNewActivity.toActivity(mContext, mAdapter.getData().get(position).getUser_id());
                } else if (view.getId() == R.id.tv_attention) {
                    userFollow(mAdapter.getData().get(position));
                }
            }
        });
    }

    private void userFollow(ItemUserInfoBean itemUserInfoBean) {
        // Sends the target's user_id with op=1; the request is tagged with mContext so OkGo can
        // cancel it by that tag.
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_FOLLOW)
                .params("profile_user_id", itemUserInfoBean.getUser_id())
                .params("op", 1)
                .tag(mContext)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        // Errors are left to JsonCallback's default handling.
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        ToastUtil.showToast("关注成功");
                        // Reloads the list from the view model rather than editing the single item
                        // in the adapter.
                        mViewModel.onViewRefresh();
                    }
                });

    }

    @Override
    protected int onBindLayout() {
        return R.layout.activity_my_visitor;
    }

    @Override
    protected String onBindBarTitleText() {
        return "我的访客";
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    public void initData() {
        showInitView();
        // Mode "2" is set on the shared view model before the first refresh, so the refresh below
        // runs with it.
        mViewModel.setRefresh("2");
        mViewModel.onViewRefresh();
    }

    @Override
    protected void initView() {
        iniAdapter();
    }

    @NonNull
    @Override
    protected WrapRefresh onBindWrapRefresh() {
        // The base class uses this pair for pull-to-refresh, and enableAdapterLoadMore returning
        // true also turns on adapter paging.
        return new WrapRefresh(mBinding.refreshLayout, mAdapter);
    }

    @Override
    protected MefragmentViewModel initViewModel() {
        // The factory builds the MefragmentViewModel, scoped to this activity.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(getApplication())).get(MefragmentViewModel.class);
    }

    @Override
    protected boolean enableAdapterLoadMore() {
        return true;
    }

    @Override
    protected boolean enableSimpleBar() {
        return true;
    }
}
