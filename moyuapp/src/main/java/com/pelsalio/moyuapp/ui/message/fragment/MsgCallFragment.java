/*
 * Shows the user's call history in a refreshable list and lets each row open the call details,
 * open the other user's profile, or start a voice or video call to that user. Row taps pass
 * through the adapter's child-click listener. For calls, the tap then goes through a busy check,
 * then a permission check in startCall, then a POST to the server. A successful reply hands the
 * returned user info to CallManager. Server error codes from either call request are turned into
 * dialogs that can lead to the phone-binding or top-up screens. mAdapter is created in initView
 * and must exist before onBindWrapRefresh pairs it with the refresh layout.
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
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.bean.message.CallHistoriesBean;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.databinding.FragmentMsgCallBinding;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.dialog.HintDialog;
import com.pelsalio.moyuapp.listener.CallStateListener;
import com.pelsalio.moyuapp.mvvm.ViewModelFactory;
import com.pelsalio.moyuapp.mvvm.viewmodel.MsgCallFragmentViewModel;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.login.BindPhoneActivity;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.ui.message.activity.CallHistoriesDetailsActivity;
import com.pelsalio.moyuapp.ui.message.adapter.CallHistoriesAdapter;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.garnevik.wchat.mvvm.view.BaseRefreshMvvmFragment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import io.reactivex.functions.Consumer;

/**
 * 消息界面中通话记录fragment
 */
public class MsgCallFragment extends BaseRefreshMvvmFragment<FragmentMsgCallBinding, MsgCallFragmentViewModel, Object> {

    /**
     * Holds the rows shown in the list. Every click handler reads its row back from getData() by
     * adapter position, so all row lookups go through this field.
     */
    private CallHistoriesAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Builds a new fragment with no arguments. Callers rely on this factory rather than passing
     * any state.
     */
    public static MsgCallFragment getInstance() {
        MsgCallFragment msgCallFragment = new MsgCallFragment();
        return msgCallFragment;
    }

    /**
     * Returns true, so the base class's lazy setting is on here; MsgFriendFragment returns false
     * for the same hook.
     */
    @Override
    protected boolean enableLazy() {
        return true;
    }

    /**
     * Starts the first load by asking the view model to refresh. This fragment registers no
     * observers of its own, because initViewObservable is empty.
     */
    @Override
    public void initData() {
        mViewModel.onViewRefresh();
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initView() {
        // A vertical linear layout, so history rows stack top to bottom.
        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvcommunitymhp.setLayoutManager(linearLayoutManager);
        mAdapter = new CallHistoriesAdapter();
        mBinding.rvcommunitymhp.setAdapter(mAdapter);
        // One listener serves every clickable child in a row and branches on the clicked view's
        // id. Ids that match no branch are ignored.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseAdapter, @NonNull View itemChildView, int position) {
                if (itemChildView.getId() == R.id.ctvrview) {//详情
                    // Only rows whose status is exactly 1 open the details screen; a tap on any
                    // other row does nothing. The screen receives the row's channel_id and
                    // call_type as extras.
                    if (mAdapter.getData().get(position).getStatus() == 1) {
                        Intent intent = new Intent(getContext(), CallHistoriesDetailsActivity.class);
                        intent.putExtra("channel_id", mAdapter.getData().get(position).getChannel_id());
                        intent.putExtra("call_type", mAdapter.getData().get(position).getCall_type());
                        getContext().startActivity(intent);
                    }
                } else if (itemChildView.getId() == R.id.iv_head) {//用户详情
                    // The avatar opens the profile screen for the row's user id.
                    UserDetailNewActivity.toActivity(getContext(), mAdapter.getData().get(position).getUser_id());
                } else if (itemChildView.getId() == R.id.iv_call_sound) {
                    // The call continues only when ClickUtils.isFastClick() returns true;
                    // otherwise the tap is dropped before any busy check or request.
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }

                    // The busy check reports through a callback. When it reports busy, no call is
                    // started. Otherwise the row is read from the adapter at callback time and
                    // started as a voice call (type 0).
                    CallManager.getInstance().checkCallState(new CallStateListener() {
                        @Override
                        public void onState(boolean isBusy) {
                            if(isBusy){
                                return;
                            }
                            startCall(mAdapter.getData().get(position), 0);
                        }
                    });
                } else if (itemChildView.getId() == R.id.iv_call_video) {
                    // Same guard and busy check as the voice button, but this branch starts a
                    // video call (type 1).
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    CallManager.getInstance().checkCallState(new CallStateListener() {
                        @Override
                        public void onState(boolean isBusy) {
                            if(isBusy){
                                return;
                            }
                            startCall(mAdapter.getData().get(position), 1);
                        }
                    });
                }
            }
        });
    }

    /**
     * Couples the pull-to-refresh layout with mAdapter. If this runs before initView has created
     * the adapter, the wrap receives null.
     */
    @Override
    @NonNull
    protected BaseRefreshMvvmFragment<FragmentMsgCallBinding, MsgCallFragmentViewModel, Object>.WrapRefresh onBindWrapRefresh() {
        return new WrapRefresh(mBinding.refreshLayout, mAdapter);
    }

    @Override
    public MsgCallFragmentViewModel initViewModel() {
        // Gets the view model from a provider scoped to this fragment, using the shared factory,
        // so the same instance is returned for the fragment's lifetime.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(mApplication)).get(MsgCallFragmentViewModel.class);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.fragment_msg_call;
    }

    /**
     * Routes a call request by type. It returns silently when the fragment has no context or the
     * row is null. Type 0 asks for sound permission and then calls index_call; any other value
     * asks for video permission and then calls callVideo. If permission is refused, the consumer
     * gets false and nothing further happens. For example, with type 1 and permission granted, an
     * analytics event is logged and callVideo receives the row's user id.
     */
    private void startCall(CallHistoriesBean.ListBean data, int callType) {
        if (getContext() == null) {
            return;
        }
        if (data == null) {
            return;
        }
        if (callType == 0) {
            PermissionUtils.checkSoundPermission(mActivity, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        UmEvent.onEventObject("msg_scall", "通话记录-语音", "通话记录-语音");
                        // The int user id is concatenated into a String because index_call takes a
                        // String parameter, while callVideo takes the int directly.
                        index_call("" + data.getUser_id());
                    }
                }
            });
        } else {
            PermissionUtils.checkVideoPermission(mActivity, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        UmEvent.onEventObject("msg_vcall", "通话记录-视频", "通话记录-视频");
                        callVideo(data.getUser_id());
                    }
                }
            });
        }
    }

    /**
     * 视频通话
     */
    private void callVideo(int userId) {
        // Shows a loading dialog before the request. It is closed in onError, and in onSuccess
        // once the context check passes.
        LoadingDialogUtil.getInstance().showLoadingDialog(getContext(), "加载中");
        // Posts host_user_id as a string parameter. The request is tagged with this fragment, so
        // OkGo can cancel it by that tag.
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.callVideoUrl)
                .params("host_user_id", String.valueOf(userId))
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {

                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // Only failures carrying a MyServerException are mapped by code to
                        // dialogs. Any other exception, and any unlisted code, falls back to
                        // JsonCallback's own onError.
                        if (response.getException() instanceof MyServerException) {
                            MyServerException e = (MyServerException) response.getException();
                            // Code 100010 shows a confirm dialog whose OK button opens
                            // BindPhoneActivity. Cancel just closes it.
                            if (e.getCode() == 100010) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "温馨提示");
                                confirmDialog.setShowHint(e.getMsg());
                                confirmDialog.setOkText("去绑定");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(getContext(), BindPhoneActivity.class);
                                        getContext().startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (e.getCode() == 100007) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "温馨提示");
                                confirmDialog.setShowHint(e.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(getContext(), TopUpMoneyActivity.class);
                                        getContext().startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (e.getCode() == 100008) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "温馨提示");
                                confirmDialog.setShowHint(e.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(getContext(), TopUpMoneyActivity.class);
                                        getContext().startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (e.getCode() == 100013) {
                                HintDialog hintDialog = new HintDialog(getContext(), "温馨提示");
                                hintDialog.setShowHint(e.getMsg());
                                hintDialog.setCancalText("确定");
                                hintDialog.show();
                            } else if (e.getCode() == 100009) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "温馨提示");
                                confirmDialog.setShowHint(e.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(getContext(), TopUpMoneyActivity.class);
                                        getContext().startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (e.getCode() == 100014) {
                                HintDialog hintDialog = new HintDialog(getContext(), "温馨提示");
                                hintDialog.setShowHint(e.getMsg());
                                hintDialog.show();
                            } else {
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }
                    }

                    // Adds nothing to the superclass behaviour; it is kept as a hook.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        // Returns when the fragment is no longer attached, so no call is started
                        // from a detached screen.
                        if (getContext() == null) {
                            return;
                        }
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // A reply without data ends the flow after the loading dialog has been
                        // closed.
                        if (response.body().data == null) {
                            return;
                        }
                        // The face-support flag is set before sendVideoCall, so the call starts
                        // with the current value. support_face equal to 1 gives true; any other
                        // value gives false. The call is then sent with the returned user info,
                        // the fixed call source and the jHConfig from the reply.
                        CallManager.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                        CallManager.getInstance().sendVideoCall(response.body().data.getUser_info(), CallConstants.CALL_SOURCE, response.body().data.jHConfig);
                    }
                });
    }

    /**
     * 语音通话
     */
    public void index_call(String userId) {
        // Voice call request. It posts the same host_user_id parameter and maps errors the same
        // way as callVideo, but it shows no loading dialog.
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.indexCallUrl)
                .params("host_user_id", userId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        // Unlike callVideo's error handler, this one returns before showing any
                        // dialog when the fragment has no context.
                        if (getContext() == null) {
                            return;
                        }
                        if (response.getException() instanceof MyServerException) {
                            MyServerException e = (MyServerException) response.getException();
                            if (e.getCode() == 100010) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "温馨提示");
                                confirmDialog.setShowHint(e.getMsg());
                                confirmDialog.setOkText("去绑定");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(getContext(), BindPhoneActivity.class);
                                        getContext().startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (e.getCode() == 100007) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "温馨提示");
                                confirmDialog.setShowHint(e.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(getContext(), TopUpMoneyActivity.class);
                                        getContext().startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (e.getCode() == 100008) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "温馨提示");
                                confirmDialog.setShowHint(e.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(getContext(), TopUpMoneyActivity.class);
                                        getContext().startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (e.getCode() == 100013) {
                                HintDialog hintDialog = new HintDialog(getContext(), "温馨提示");
                                hintDialog.setShowHint(e.getMsg());
                                hintDialog.setCancalText("确定");
                                hintDialog.show();
                            } else if (e.getCode() == 100009) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "温馨提示");
                                confirmDialog.setShowHint(e.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(getContext(), TopUpMoneyActivity.class);
                                        getContext().startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (e.getCode() == 100014) {
                                HintDialog hintDialog = new HintDialog(getContext(), "温馨提示");
                                hintDialog.setShowHint(e.getMsg());
                                hintDialog.show();
                            } else {
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }

                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        if (getContext() == null) {
                            return;
                        }
                        // The voice call is sent only when data is present and permit equals 1.
                        // With permit 0 or any other value, the request ends with no message.
                        if (response.body().data != null) {
                            if (response.body().data.getPermit() == 1) {
                                CallManager.getInstance().sendSoundCall(response.body().data.getUser_info(), CallConstants.CALL_SOURCE);
                            }
                        }
                    }
                });
    }

}
