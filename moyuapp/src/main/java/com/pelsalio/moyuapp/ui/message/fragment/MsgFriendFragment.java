/*
 * Shows the friend list in a refreshable, non-lazy list. Tapping a row or its avatar opens a chat
 * keyed by the friend's IM account, and tapping the heart value opens the heart details for that
 * friend's user id. The adapter is built in initView, before onBindWrapRefresh hands it to the
 * base class together with the refresh layout.
 */
package com.pelsalio.moyuapp.ui.message.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.message.MsgFriendBean;
import com.pelsalio.moyuapp.databinding.FragmentMsgFriendBinding;
import com.pelsalio.moyuapp.mvvm.ViewModelFactory;
import com.pelsalio.moyuapp.mvvm.viewmodel.MsgFriendFragmentViewModel;
import com.pelsalio.moyuapp.ui.heart.HeartDetailActivity;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.message.adapter.MsgFriendAdapter;
import com.garnevik.wchat.mvvm.view.BaseRefreshMvvmFragment;

public class MsgFriendFragment extends BaseRefreshMvvmFragment<FragmentMsgFriendBinding, MsgFriendFragmentViewModel, Object> {
    /**
     * Row data source; click handlers fetch their row from getData() by adapter position.
     */
    private MsgFriendAdapter mAdapter;

    public static MsgFriendFragment getInstance(){
        MsgFriendFragment fragment=new MsgFriendFragment();
        return fragment;
    }

    /**
     * Returns false, so this fragment opts out of the base class's lazy setting that
     * MsgCallFragment turns on.
     */
    @Override
    protected boolean enableLazy() {
        return false;
    }

    /**
     * Loads the list by asking the view model to refresh. No observers are registered here.
     */
    @Override
    public void initData() {
        mViewModel.onViewRefresh();
    }

    /**
     * Builds the vertical list and its adapter, then installs the click routing. It must run
     * before onBindWrapRefresh, which needs mAdapter.
     */
    private void initAdater(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvcommunitymhp.setLayoutManager(linearLayoutManager);
        mAdapter = new MsgFriendAdapter();
        mBinding. rvcommunitymhp. setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseAdapter, @NonNull View itemChildView, int position) {
                // The row body and the avatar share one case, and so do the heart icon and the
                // heart text. Child ids not listed fall through with no action.
                switch (itemChildView.getId()){
                    case R.id.ctlrview:
                    case R.id.iv_head:
                        // Chat is opened with the row's im_account as the only extra.
                        Intent intent=new Intent(mContext,ChatActivity.class);
                        intent.putExtra("im_account",mAdapter.getData().get(position).getIm_account());
                        mContext.startActivity(intent);
                        break;
                    case R.id.iv_heart_value:
                    case R.id.tv_heart_value:
                        // Heart details take only the row's user id.
                        HeartDetailActivity.toActivity(mAdapter.getData().get(position).getUser_id());
                        break;
                }
            }
        });
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initView() {
        initAdater();
    }

    @Override
    protected int onBindLayout() {
        return R.layout.fragment_msg_friend;
    }

    /**
     * Pairs the refresh layout with the adapter created in initAdater.
     */
    @NonNull
    @Override
    protected WrapRefresh onBindWrapRefresh() {
        return new WrapRefresh(mBinding.refreshLayout,mAdapter);
    }

    /**
     * View model scoped to this fragment, built through the shared factory.
     */
    @Override
    public MsgFriendFragmentViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(mApplication)).get(MsgFriendFragmentViewModel.class);
    }



}
