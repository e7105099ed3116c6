/*
 * Shows the current user's followers in a pull-to-refresh, load-more list driven by
 * MefragmentViewModel, and lets the user follow a fan back from the list. initView builds
 * MyFansAdapter, and onBindWrapRefresh gives it and the refresh layout to the base class. initData
 * selects the list with "1" before the first refresh. A follow tap posts to the server and, on
 * success, reloads the list through the same view model.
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
import com.pelsalio.moyuapp.databinding.ActivityMyFansBinding;
import com.pelsalio.moyuapp.mvvm.ViewModelFactory;
import com.pelsalio.moyuapp.mvvm.viewmodel.MefragmentViewModel;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.me.adapter.MyFansAdapter;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.garnevik.wchat.mvvm.view.BaseRefreshMvvmActivity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.jetbrains.annotations.NotNull;

/**
 * 粉丝列表
 */
public class MyFansActivity extends BaseRefreshMvvmActivity<ActivityMyFansBinding, MefragmentViewModel, Object> {

    private MyFansAdapter mAdapter;

    @Override
    public void initData() {
        showInitView();

        // The attention screen sets "0" on the same view model class; setting the value before
        // onViewRefresh makes the first load use it.
        mViewModel.setRefresh("1");
        mViewModel.onViewRefresh();
    }

    @Override
    protected void initView() {
        iniAdapter();
    }

    @NotNull
    @Override
    protected BaseRefreshMvvmActivity<ActivityMyFansBinding, MefragmentViewModel, Object>.WrapRefresh onBindWrapRefresh() {
        // Relies on mAdapter from iniAdapter, so initView must have run before this.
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
        return "我的粉丝";
    }

    @Override
    protected int onBindLayout() {
        return R.layout.activity_my_fans;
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
        mAdapter = new MyFansAdapter();
        mBinding.rvList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Two child views react: the row opens the fan's profile, and the follow button
                // follows that fan. Both read the user id from the adapter item at the tapped
                // position.
                if (view.getId() == R.id.rlfansrview) {
                    //点击用户跳转用户中心页面
                    UserDetailNewActivity.toActivity(mContext,mAdapter.getData().get(position).getUser_id());
                } else if (view.getId() == R.id.tv_attention) {
                    //用户关注
                    userFollow(mAdapter.getData().get(position));
                }
            }
        });
    }

    // 用户关注
    private void userFollow(ItemUserInfoBean itemUserInfoBean) {
        // Sends the fan's user id with op 1 and tags the request with mContext, so OkGo can cancel
        // it by that tag.
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_FOLLOW)
                .params("profile_user_id", itemUserInfoBean.getUser_id())
                .params("op", 1)
                .tag(mContext)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        // Failure handling is left to JsonCallback; no toast or refresh happens
                        // here.
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        ToastUtil.showToast("关注成功");
                        // Reloads the whole list rather than patching the one row, so the follow
                        // state shown comes from the server.
                        mViewModel.onViewRefresh();
                    }
                });
    }
}
