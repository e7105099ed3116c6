/*
 * Shows a two-column grid of users of one type from YHManViewModel, with pull-to-refresh and
 * load-more. Each cell can open the user's profile or start a video call. The type comes from the
 * arguments bundle in initView and reaches the view model in initData before the first refresh. A
 * call has to pass a click throttle and a video permission check before mViewModel.startCallVideo
 * is invoked. A MessageEventBus post tagged REFRESH_HOME_LDATA_EVENT reloads the grid and scrolls
 * it to the top.
 */
package com.pelsalio.moyuapp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.adapter.YHManAdapter;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.databinding.FragmentHomeYhmanVideoLayoutBinding;
import com.pelsalio.moyuapp.mvvm.ViewModelFactory;
import com.pelsalio.moyuapp.mvvm.viewmodel.YHManViewModel;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.garnevik.wchat.mvvm.view.BaseRefreshMvvmFragment;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class YHManFragment extends BaseRefreshMvvmFragment<FragmentHomeYhmanVideoLayoutBinding, YHManViewModel, Object> {

    private String type = "rec";

    /**
     * Puts the type under the key "type"; initView reads it without a null check, so the fragment
     * is expected to come from here.
     */
    public static YHManFragment newInstance(String typeFrom) {
        YHManFragment fragment = new YHManFragment();
        Bundle data = new Bundle();
        data.putString("type", typeFrom);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void initData() {
        // Copied before onViewRefresh so the first request carries the argument type rather than
        // the default "rec"; this relies on initView having run first.
        mViewModel.type = this.type;

        mViewModel.onViewRefresh();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    private YHManAdapter mAdapter;

    @Override
    protected void initView() {
        showLoadingView("加载中...");

        type = getArguments().getString("type");

        mBinding.rvcommunitymhp.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mAdapter = new YHManAdapter();
        mBinding.rvcommunitymhp.setAdapter(mAdapter);

        // Child clicks are told apart by view id. No header is added, so position indexes the
        // adapter data directly.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
               if (view.getId() == R.id.ctlrview){
                   UserDetailNewActivity.toActivity(mContext,mAdapter.getData().get(position).user_id);
               }else if (view.getId()==R.id.ivcallvideo||view.getId()==R.id.stvvideocall){
                   // Clicks for which ClickUtils.isFastClick() returns false stop here, before any
                   // id lookup or permission prompt.
                   if (!ClickUtils.isFastClick()) {
                       return;
                   }
                   String userid = mAdapter.getData().get(position).user_id+"";
                   if (TextUtils.isEmpty(userid)){
                       ToastUtil.showToast("当前用户异常，请稍后重试");
                       return;
                   }

                   // The call starts only inside the callback and only when permission is granted;
                   // a denial shows the CallConstants tip and nothing else.
                   PermissionUtils.checkVideoPermission(mActivity, granted -> {
                       if (granted) {
                           mViewModel.startCallVideo(mAdapter.getData().get(position).user_id+"");
                       } else {
                           ToastUtil.showToast(CallConstants.PERMISSION_DENIED_TIP);
                       }
                   });
               }
            }
        });
    }


    @Override
    protected void initViewObservable() {

    }

    @NonNull
    @Override
    protected RefreshWrapper onBindWrapRefresh() {
        // Uses mAdapter, which exists only after initView has built it.
        return new RefreshWrapper(mBinding.refreshLayout, mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setasdasdOneTab(MessageEventBus eventBus) {
        if ("REFRESH_HOME_LDATA_EVENT".equals(eventBus.getTag())) {
            mBinding.refreshLayout.autoRefresh();

            mBinding.rvcommunitymhp.scrollToPosition(0);
        }
    }


    @Override
    public YHManViewModel initViewModel() {
        // ViewModelProviders scopes the view model to this fragment, so the same instance is
        // returned across configuration changes.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(mApplication)).get(YHManViewModel.class);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.fragment_home_yhman_video_layout;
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
