/*
 * Shows a two-column grid of hosts loaded page by page from the HOST_LIST endpoint, with
 * pull-to-refresh and load-more both going through getData and the shared page counter. Tapping a
 * host's call button asks the server for the free call coupon count, then either offers a dialog
 * to use a coupon or starts a plain video call. Before starting, the call path checks that no call
 * is active and that video permission is granted, then passes the stored user id to the presenter.
 * Tapping the host's card opens the detail screen. getData uses mAdapter and mRefreshLayout, so
 * init must have run before loadData or a refresh.
 */
package com.pelsalio.moyuapp.vestday.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseFragment;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.home.HasCallCouponBean;
import com.pelsalio.moyuapp.bean.home.HostListBean;
import com.pelsalio.moyuapp.bean.home.ItemUserInfoBean;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.CallNoteDialog;
import com.pelsalio.moyuapp.listener.CallStateListener;
import com.pelsalio.moyuapp.listener.CouponCallback;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.home.presenter.UserDetailPresenter;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pelsalio.moyuapp.vestday.adapter.VideoHotAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.orhanobut.logger.Logger;

public class VideoHomeFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_null)
    TextView tv_null;
    private VideoHotAdapter mAdapter;
    private UserDetailPresenter mPresenter;
    /**
     * Next page to request: reset to 1 by onRefresh and incremented only after page 1 or a
     * non-empty later page arrives. Example: a refresh loads page 1 and sets it to 2, a load-more
     * with items sets it to 3, and an empty reply leaves it at 3.
     */
    private int page = 1;
    private boolean isInitCache = false;
    /**
     * Id of the host whose call button was tapped last. It is read later, after the async coupon
     * lookup and permission check, so a newer tap before then replaces the target.
     */
    private String mCurrentUserId = "";

    public static VideoHomeFragment getInstance(){
        VideoHomeFragment fragment = new VideoHomeFragment();
        return fragment;
    }

    @Override
    protected void loadData() {
        super.loadData();
        getData();
    }

    //获取优惠券信息
    private void getCouponNum(final CouponCallback callback) {
        Logger.d(" getCouponNum -->>  ");
        OkGo.<LzyResponse<HasCallCouponBean>>post(ApiUrls.HAS_CALL_COUPON)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HasCallCouponBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HasCallCouponBean>> response) {
                        if (null == response || null == response.body().data) {
                            Logger.d("  onError -->> null ");
                            if (callback!=null){
                                callback.onError();
                            }
                            return;
                        }
                        // If the activity is gone by the time a valid reply arrives, neither
                        // callback method runs, so no call is started.
                        if (null == mActivity || mActivity.isFinishing())
                            return;
                        int num = response.body().data.getFree_call_coupon();
                        Logger.d(" free_call_coupon = " + num);
                        if (callback!=null){
                            callback.onSuccess(num);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<HasCallCouponBean>> response) {
                        super.onError(response);
                        if (null== mActivity || mActivity.isFinishing())
                            return;
                        Logger.d("  onError -->> ");
                        if (callback!=null){
                            callback.onError();
                        }
                    }
                });

    }

    /**
     * Posts the current page number. Results delivered to onCacheSuccess are ignored, so only
     * network replies change the list.
     */
    private void getData() {
        OkGo.<LzyResponse<HostListBean>>post(ApiUrls.HOST_LIST)
                .params("page", page)
                .cacheKey("hostList")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HostListBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<HostListBean>> response) {
                        // Skips all UI work once the activity is destroyed, or is finishing while
                        // this fragment is detached.
                        if (null == mActivity || mActivity.isDestroyed() || (mActivity.isFinishing() && isDetached()))
                            return;
                        // Page 1 replaces the adapter contents, so a refresh drops earlier pages.
                        // Later pages are appended. An empty later page shows the no-more-data
                        // footer and leaves page unchanged.
                        if (page == 1) {
                            mAdapter.setNewInstance(response.body().data.getList());
                            mRefreshLayout.finishRefresh(500);
                            mRvContent.setVisibility(View.VISIBLE);
                            page++;
                        } else if (response.body().data.getList().size() > 0) {
                            mAdapter.addData(response.body().data.getList());
                            mRefreshLayout.finishLoadMore();
                            page++;
                        } else {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // Chooses between the empty-state text and the grid by what the adapter
                        // holds after this reply, not by this reply alone.
                        if (mAdapter.getData().size() > 0) {
                            tv_null.setVisibility(View.GONE);
                            mRvContent.setVisibility(View.VISIBLE);
                        } else {
                            tv_null.setVisibility(View.VISIBLE);
                            mRvContent.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<HostListBean>> response) {

                    }

                    @Override
                    public void onError(Response<LzyResponse<HostListBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> ");
                        if (null == mActivity || mActivity.isDestroyed() || (mActivity.isFinishing() && isDetached()))
                            return;
                        // Page is not advanced on failure, so the next load-more asks for the same
                        // page again. Items already shown stay, and the empty text only appears if
                        // nothing was ever loaded.
                        if (page == 1) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                        if (mAdapter.getData().size() == 0) {
                            tv_null.setVisibility(View.VISIBLE);
                            mRvContent.setVisibility(View.GONE);
                        }
                    }

                });
    }

    @Override
    public void init() {
        initRefreshLayout();
        initAdater();
        // The presenter is used only when a call starts, and startCallVideo null-checks it before
        // use.
        mPresenter = new UserDetailPresenter(mActivity, null);
    }

    private void initRefreshLayout() {
        MaterialHeader header = new MaterialHeader(mActivity);
        mRefreshLayout.setRefreshHeader(header);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    private void initAdater() {
        mRvContent.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mAdapter = new VideoHotAdapter();
        mRvContent.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()){
                    case R.id.ivcallvideo:
                        // Taps for which ClickUtils.isFastClick returns false are dropped.
                        if (!ClickUtils.isFastClick()) return;
                        mCurrentUserId = "" + ((ItemUserInfoBean) mAdapter.getData().get(position)).getUser_id();
                        if (TextUtils.isEmpty(mCurrentUserId)) {
                            ToastUtil.showToast("当前用户异常，请稍后重试");
                            return;
                        }
                        // Picks the call path from the coupon lookup. An error or a count of zero
                        // or less starts a plain call at once. For example, a count of 2 opens the
                        // coupon dialog instead.
                        getCouponNum(new CouponCallback() {
                            @Override
                            public void onError() {
                                startCallVideo(false);
                            }

                            @Override
                            public void onSuccess(int num) {
                                if (num > 0) {
                                    showCallNoteDialog(true);
                                } else {
                                    startCallVideo(false);
                                }
                            }
                        });
                        // Logged as soon as the lookup is sent, before its result or the call
                        // start.
                        UmEvent.onEventObject("ud_vcall", "主页-视频通话", "视频通话");
                        break;
                    case R.id.ctlrview:
                        UserDetailNewActivity.toActivity(mActivity,((ItemUserInfoBean) mAdapter.getData().get(position)).getUser_id());
                        break;
                }
            }
        });

    }

    /**
     * The listener is attached after show. Choice 0 calls with the given coupon flag, and any
     * other choice calls without a coupon.
     */
    private void showCallNoteDialog(boolean isCoupon) {
        CallNoteDialog dialog = new CallNoteDialog(mActivity);
        dialog.show();
        dialog.setOnChoiceListener(new CallNoteDialog.SelectListener() {
            @Override
            public void onSelect(int pos) {
                Logger.d("  pos = " + pos);
                if (pos == 0) {
                    startCallVideo(isCoupon);
                } else {
                    startCallVideo(false);
                }
            }
        });

    }

    private void startCallVideo(boolean isCoupon) {
        UmEvent.onEventObject(UmEvent.USER_HPAGE_VIDEO_CALL,UmEvent.USER_INFO_ACTIVITY_NAME,UmEvent.USER_HPAGE_VIDEO_CALL_NAME);
        // When checkCallState reports an active call, nothing happens. Otherwise video permission
        // is checked, and only a grant reaches the presenter. A denial shows the permission tip.
        CallManager.getInstance().checkCallState(new CallStateListener() {
            @Override
            public void onState(boolean call) {
                if (call){
                    return;
                }
                PermissionUtils.checkVideoPermission(mActivity, granted -> {
                    if (granted){
                        if (null!=mPresenter){
                            mPresenter.startCallVideo(mCurrentUserId+"",isCoupon);
                        }
                    }else {
                        ToastUtil.showToast(CallConstants.VIDEO_PERMISSION_TIP);
                    }
                });
            }
        });
    }

    @Override
    public View initView() {
        // Inflated with no parent, so the layout's root params are not resolved against a
        // container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_video_home_layout,null);
        return view;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next reply replace the list rather than append to it.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page already points at the next page after each successful load
        getData();
    }
}
