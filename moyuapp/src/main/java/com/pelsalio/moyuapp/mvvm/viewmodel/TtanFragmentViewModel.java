/*
 * Pages card data from the server and handles the card actions the UI triggers: liking a user,
 * previewing an accost gift, starting a video call and opening a chat. List results reach the view
 * through the base class's refresh, load-more, empty, error and clear-status events, and through
 * the one-shot SingleLiveEvent fields held in uc. Two paging paths share currentPageNum.
 * getListData runs on refresh and fills a list; getTtanInfo loops back to page 1 when it runs out
 * of cards. Server errors with certain codes open dialogs on whatever activity is on top, not on a
 * view owned by this class. getUserInfo saves the profile in Shareds and then, whether it
 * succeeded or failed, connects the IM client with the token Shareds holds.
 */
package com.pelsalio.moyuapp.mvvm.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.ChatAccostBean;
import com.pelsalio.moyuapp.bean.base.httpbean.AppConfigInfoBean;
import com.pelsalio.moyuapp.bean.home.HomeTopEntranceBean;
import com.pelsalio.moyuapp.bean.home.StartChatBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.main.CardBean;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.dialog.AccostDialog;
import com.pelsalio.moyuapp.dialog.AccostNoteDialog;
import com.pelsalio.moyuapp.dialog.ChatGuideAccostDialog;
import com.pelsalio.moyuapp.dialog.ChatGuideRealDialog;
import com.pelsalio.moyuapp.dialog.ChatGuidetureManDialog;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.dialog.HintDialog;
import com.pelsalio.moyuapp.event.MessageRefreshEvent;
import com.pelsalio.moyuapp.eventbean.ChatAutoBean;
import com.pelsalio.moyuapp.listener.CallStateListener;
import com.pelsalio.moyuapp.mvvm.model.FragmentRepository;
import com.pelsalio.moyuapp.ui.login.BindPhoneActivity;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

import com.garnevik.wchat.bean.loadsir.EmptyBean;
import com.orhanobut.logger.Logger;

import io.rong.imlib.RongIMClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The type arguments bind the FragmentRepository model; the Object item type lets whole card lists
 * be pushed through the base class's list events as raw ArrayLists.
 */
public class TtanFragmentViewModel extends BaseRefreshViewModel<FragmentRepository, Object> {
    /**
     * Next page to request, 1-based. Both getListData and getTtanInfo read and advance it, so
     * mixing the two paths on one instance moves the same cursor.
     */
    private int currentPageNum = 1;
    /**
     * Only a threshold in getListData for detecting a short first page; it is not sent with the
     * request, which carries only the page number.
     */
    private int pageSize = 20;
    public String type = "";

    /**
     * One-shot UI events that the view observes, so each value is delivered as a single action
     * rather than replayed as state.
     */
    public static class ViewEvents {
        /**
         * getTtanInfo sets this with null when the first page comes back empty; the value carries
         * no data.
         */
        public SingleLiveEvent<Object> emptyEvent = new SingleLiveEvent<>(); //空状态事件
        public SingleLiveEvent<HomeTopEntranceBean> topEntranceEvent = new SingleLiveEvent<>();              //顶部菜单
        public SingleLiveEvent<AppConfigInfoBean> appConfigEvent = new SingleLiveEvent<>();        // app配置项

        /**
         * Carries the whole CardBean from getTtanInfo, not just its list.
         */
        public SingleLiveEvent<CardBean> cardEvent = new SingleLiveEvent<>();  // 卡片列表
        /**
         * Receives the gift preview image URL from showAccostGift, and only when that URL is
         * non-empty.
         */
        public SingleLiveEvent<String> giftImageEvent = new SingleLiveEvent<>();      //搭茬图片链接
    }

    public ViewEvents uc = new ViewEvents();


    public TtanFragmentViewModel(@NonNull Application application, FragmentRepository model) {
        super(application, model);
    }

    public String activityTag = "0";

    /**
     * Restarts paging so the next request asks for page 1, and records the tag the caller passes
     * in.
     */
    public void setRefresh(String type) {
        currentPageNum = 1;
        this.activityTag = type;
    }

    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        // The page is reset before fetching, so a pull-to-refresh always replaces the list from
        // page 1 whatever page was reached before.
        currentPageNum = 1;
        getListData();
    }

    @Override
    public void onViewLoadMore() {
        super.onViewLoadMore();
    }


    /**
     * Fetches the page at currentPageNum and routes it to refresh events for page 1 and to
     * load-more events for later pages. For example, if page 1 returns 12 items, the refresh event
     * gets those 12, the load-more finish event is sent with null because 12 < 20, and the cursor
     * moves to 2.
     */
    private void getListData() {
        PostRequest<LzyResponse<CardBean>> request = OkGo.<LzyResponse<CardBean>>post(ApiUrls.CARD_LIST).params("page", currentPageNum);
        request.tag(this)
                .execute(new JsonCallback<LzyResponse<CardBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CardBean>> response) {
                        // A null body or data leaves every event unset, but onFinish still clears
                        // the loading status.
                        if (response != null && response.body() != null && response.body().data != null) {
                            if (response.body().data.list.size() > 0) {
                                if (currentPageNum == 1) {
                                    // The raw ArrayList cast lets the typed card list pass through
                                    // the base class's Object-typed list event.
                                    getFinishRefreshEvent().setValue(
                                            (ArrayList) response.body().data.list);
                                    // A first page shorter than pageSize means there is nothing
                                    // further, so load-more is closed at once.
                                    if (response.body().data.list.size() < pageSize) {
                                        getFinishLoadMoreEvent().setValue(null);
                                    }
                                } else {
                                    getFinishLoadMoreEvent().setValue(
                                            (ArrayList) response.body().data.list);
                                }
                                // The cursor advances only after a non-empty page, so an empty or
                                // failed response leaves it pointing at the same page for a retry.
                                currentPageNum++;
                            } else {
                                // An empty page 1 shows the empty view, while an empty later page
                                // only ends load-more and keeps the items already shown.
                                if (currentPageNum == 1) {
                                    showEmptyView();
                                } else {
                                    getFinishLoadMoreEvent().setValue(null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CardBean>> response) {
                        super.onError(response);
                        // A failure on the first page replaces the list with the network-error
                        // view; a failure on a later page only reports a load-more error and keeps
                        // the existing items.
                        if (currentPageNum == 1) {
                            getShowAdapterNetErrViewEvent().setValue(null);
                        } else {
                            getErrorLoadMoreEvent().setValue(null);
                        }
                        getClearStatusEvent().call();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Clear-status runs here on every outcome, so the status cleared in
                        // onError is cleared a second time when the request finishes.
                        getClearStatusEvent().call();
                    }
                });
    }


    /**
     * 空状态
     */
    public void showEmptyView() {
        // Built with the application context, not an activity context, and handed to the view
        // through the base class's empty-view event.
        AdapterEmptyView adapterEmptyView
                = new AdapterEmptyView(MyApplication.getInstance().getApplicationContext());
        adapterEmptyView.setEmptyBean(getEmptyBean());
        getShowAdapterEmptyViewEvent().setValue(adapterEmptyView);
    }

    /**
     * 空页面
     */
    private EmptyBean getEmptyBean() {
        EmptyBean emptyBean = new EmptyBean();
        emptyBean.imageRes = (R.mipmap.iv_empty_default);
        emptyBean.tips = ("暂无匹配");
        emptyBean.bgColor = R.color.color_FFFFFF;
        // The empty-state click listener does nothing, so tapping the empty view does not reload.
        emptyBean.listener = () -> {

        };
        return emptyBean;
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // NO_CACHE makes each call reach the server instead of returning a cached profile.
        PostRequest<LzyResponse<LoginBean.UserInfoBean>> request = OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiUrls.USER_INFO).cacheMode(CacheMode.NO_CACHE);
        request.tag(this).execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
            @Override
            public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                super.onError(response);
                // The IM connection is attempted even when the profile request fails, using
                // whatever token Shareds already holds.
                loginIM();
            }

            @Override
            public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                LoginBean.UserInfoBean bean = response.body().data;
                // The profile is stored before loginIM runs, so any code reading Shareds during
                // the connection sees the new profile.
                Shareds.getInstance().setMyInfo(bean);
                loginIM();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });

    }

    /**
     * 连接融云服务器
     */
    private void loginIM() {
        // The status listener is registered before connect so that status changes during the
        // connect itself are reported.
        RongIMClient.setConnectionStatusListener(MessageEvent.getInstance());
        //  融云连接
        if (TextUtils.isEmpty(Shareds.getInstance().getIm_Token())) {
            LogUtils.i(" 融云连接 loginIM -->> im_Token = null");
        }
        // Without a token no connection is attempted; the check above only logs that case.
        if (!TextUtils.isEmpty(Shareds.getInstance().getIm_Token())) {
            RongIMClient.connect(Shareds.getInstance().getIm_Token(), new RongIMClient.ConnectCallback() {
                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                    LogUtils.d(" 融云连接  onSuccess");
                }

                @Override
                public void onSuccess(String s) {
                    LogUtils.d(" 融云连接  onSuccess");
                    // A successful connection posts MessageRefreshEvent on the default EventBus so
                    // that subscribers can reload messages.
                    EventBus.getDefault().post(new MessageRefreshEvent());
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                    LogUtils.d(" 融云连接  onError = " + connectionErrorCode.toString());
                    if (connectionErrorCode != null) {
                        // Only the incorrect-token error produces a toast asking the user to log
                        // in again; every other error code is just logged.
                        if (connectionErrorCode.toString().equals("RC_CONN_TOKEN_INCORRECT")) {
                            ToastUtil.showToast("IM连接失败,请重新登录~");
                        }
                    }
                }
            });
        }
    }

    /**
     * 首页格盘
     */
    public void getTtanInfo() {
        // Shows the loading view and fetches cards at currentPageNum. A non-null list clears that
        // status, and a failure replaces it with the error view.
        getShowLoadingViewEvent().call();
        PostRequest<LzyResponse<CardBean>> request = OkGo.<LzyResponse<CardBean>>post(ApiUrls.CARD_LIST).params("page", currentPageNum);
        request.tag(this)
                .execute(new JsonCallback<LzyResponse<CardBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CardBean>> response) {
                        if (response != null && response.body() != null && response.body().data != null) {
                            if (response.body().data.list != null) {
                                // Clearing happens before the emptiness checks, so the loading
                                // view goes away on both the empty and the non-empty branch.
                                getClearStatusEvent().call();
                                // An empty first page is final: the empty event is raised and the
                                // method returns without retrying, which is also what ends the
                                // wrap-around below.
                                if (1 == currentPageNum && response.body().data.list.size() == 0) {
                                    uc.emptyEvent.setValue(null);
                                    return;
                                }
                                // After a non-empty page the cursor advances. An empty later page
                                // resets the cursor to 1 and calls this method again. For example,
                                // if pages 1 and 2 have cards and page 3 is empty, the third call
                                // gets nothing, the cursor goes back to 1, and page 1 is fetched
                                // again, so the cards cycle.
                                if (response.body().data.list.size() > 0) {
                                    uc.cardEvent.setValue(response.body().data);
                                    currentPageNum++;
                                } else {
                                    // 后续页没有数据时从第一页重新加载
                                    currentPageNum = 1;
                                    getTtanInfo();
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CardBean>> response) {
                        super.onError(response);
                        // The error view gets -1 rather than a server code.
                        getShowErrorViewEvent().setValue(-1);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    /**
     * 喜欢  / 取消喜欢
     */
    public void likeOrUnlike(int position, String to_user_id) {
        // The position argument is sent as tag_type, so the caller's value selects between like
        // and unlike; the result is ignored and the UI is not updated from here.
        PostRequest<LzyResponse<Object>> request = OkGo.<LzyResponse<Object>>post(ApiUrls.LIKE_OR_UNLIKE).params("tag_type", position).params("to_user_id", to_user_id);
        request.tag(this).execute(new JsonCallback<LzyResponse<Object>>() {
            @Override
            public void onError(Response<LzyResponse<Object>> response) {
                super.onError(response);

            }

            @Override
            public void onSuccess(Response<LzyResponse<Object>> response) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 搭茬预览
     */
    public void showAccostGift(int id) {
        PostRequest<LzyResponse<ChatAccostBean>> request = OkGo.<LzyResponse<ChatAccostBean>>post(ApiUrls.ACCOST_GIFT_PREVIEW).params("chat_user_id", id);
        request.tag(this)
                .execute(new JsonCallback<LzyResponse<ChatAccostBean>>(false) {
                    @Override
                    public void onError(Response<LzyResponse<ChatAccostBean>> response) {
                        super.onError(response);
                        Logger.d(" onError =  " + response.getException().getMessage());

                        // Only server-side exceptions are examined. Any other failure, or any
                        // other code, gets only the base class's error handling.
                        if (response != null && response.getException() != null) {
                            if (response.getException() instanceof MyServerException) {
                                MyServerException e = (MyServerException) response.getException();
                                // Code 100009 shows the note dialog. For code 400015 the
                                // exception's payload is cast to ChatAccostBean and shown in
                                // AccostDialog with the user id and the literal 2.
                                if (e.getCode() == 100009) {
                                    new AccostNoteDialog(ActivityUtils.getTopActivity()).show();
                                } else if (e.getCode() == 400015) {
                                    ChatAccostBean chatAccostBean = (ChatAccostBean) e.getData();
                                    new AccostDialog(ActivityUtils.getTopActivity(), chatAccostBean, id, 2).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<ChatAccostBean>> response) {
                        Logger.d(" onSuccess ");
                        // An empty or missing image URL sends no event, so observers see only
                        // usable URLs.
                        if (response != null && response.body().data != null) {
                            String gift_show_image = response.body().data.getGift_show_image();
                            if (!TextUtils.isEmpty(gift_show_image)) {
                                uc.giftImageEvent.setValue(gift_show_image);
                            }
                        }
                    }
                });
    }


    /**
     * 开启视频聊天
     */
    public void startCallVideo(String userId, boolean isFree) {
        // The loading dialog is shown before the request. Both onError and onSuccess close it
        // first, so it does not stay up after either outcome.
        LoadingDialogUtil.getInstance().showLoadingDialog(ActivityUtils.getTopActivity(), "加载中");
        PostRequest<LzyResponse<CallBean>> request = OkGo.<LzyResponse<CallBean>>post(ApiUrls.VIDEO_CALL)
                .params("host_user_id", userId)
                .params("use_free", isFree ? 1 : 0);
        request.tag(this)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // Each known server code opens its own dialog, and super.onError is
                        // reached only for unknown codes or non-server exceptions. A handled code
                        // therefore does not also get the base class's error handling.
                        if (response.getException() instanceof MyServerException) {
                            MyServerException e = (MyServerException) response.getException();
                            // Code 100010 offers a jump to BindPhoneActivity. Codes 100007, 100008
                            // and 100009 each offer a jump to TopUpMoneyActivity with the same
                            // dialog, and each shows the server's own message text.
                            if (e.getCode() == 100010) {  //绑定手机号
                                ConfirmDialog dialog = new ConfirmDialog(ActivityUtils.getTopActivity(), "温馨提示");
                                dialog.setShowHint(e.getMsg());
                                dialog.setOkText("去绑定");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent mIntent = new Intent(ActivityUtils.getTopActivity(), BindPhoneActivity.class);
                                        ActivityUtils.getTopActivity().startActivity(mIntent);
                                    }
                                });
                                dialog.show();
                            } else if (e.getCode() == 100007) {  //余额不足  需要充值
                                ConfirmDialog dialog = new ConfirmDialog(ActivityUtils.getTopActivity(), "温馨提示");
                                dialog.setShowHint(e.getMsg());
                                dialog.setOkText("去充值");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent mIntent = new Intent(ActivityUtils.getTopActivity(), TopUpMoneyActivity.class);
                                        ActivityUtils.getTopActivity().startActivity(mIntent);
                                    }
                                });
                                dialog.show();
                            } else if (e.getCode() == 100008) {
                                ConfirmDialog dialog = new ConfirmDialog(ActivityUtils.getTopActivity(), "温馨提示");
                                dialog.setShowHint(e.getMsg());
                                dialog.setOkText("去充值");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent mIntent = new Intent(ActivityUtils.getTopActivity(), TopUpMoneyActivity.class);
                                        ActivityUtils.getTopActivity().startActivity(mIntent);
                                    }
                                });
                                dialog.show();
                            } else if (e.getCode() == 100013) {
                                HintDialog dialog = new HintDialog(ActivityUtils.getTopActivity(), "温馨提示");
                                dialog.setShowHint(e.getMsg());
                                dialog.setCancalText("确定");
                                dialog.show();
                            } else if (e.getCode() == 100009) {
                                ConfirmDialog dialog = new ConfirmDialog(ActivityUtils.getTopActivity(), "温馨提示");
                                dialog.setShowHint(e.getMsg());
                                dialog.setOkText("去充值");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent mIntent = new Intent(ActivityUtils.getTopActivity(), TopUpMoneyActivity.class);
                                        ActivityUtils.getTopActivity().startActivity(mIntent);
                                    }
                                });
                                dialog.show();
                            } else if (e.getCode() == 100014) {
                                HintDialog dialog = new HintDialog(ActivityUtils.getTopActivity(), "温馨提示");
                                dialog.setShowHint(e.getMsg());
                                dialog.show();
                            } else {
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // The server returns support_face as an int, and only 1 enables face
                        // support. It is set before sendVideoCall so the call starts with the
                        // right setting.
                        CallManager.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                        // The call goes out as a video call to the user_info the server returned,
                        // together with the server's config object.
                        CallManager.getInstance().sendVideoCall(response.body().data.getUser_info(), CallConstants.CALL_TYPE_VIDEO, response.body().data.jHConfig);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }


    /**
     * 开启视频聊天
     */
    public void startCallVideo(String userId) {
        // The analytics event is sent before any checks, so it counts attempts, including those
        // stopped by an ongoing call or a denied permission.
        UmEvent.onEventObject(UmEvent.USER_HPAGE_VIDEO_CALL, UmEvent.USER_INFO_ACTIVITY_NAME, UmEvent.USER_HPAGE_VIDEO_CALL_NAME);

        // An ongoing call makes the attempt end silently. Otherwise the video permission is
        // checked, and only then is the request sent.
        CallManager.getInstance().checkCallState(new CallStateListener() {
            @Override
            public void onState(boolean isInCall) {
                if (isInCall) {
                    return;
                }

                // The cast assumes the top activity is a FragmentActivity, which the permission
                // helper requires.
                PermissionUtils.checkVideoPermission((FragmentActivity) ActivityUtils.getTopActivity(), new PermissionUtils.OnResultListener() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            // This path always sends use_free as 0, because it calls the
                            // two-argument overload with false.
                            startCallVideo(userId, false);
                        } else {
                            ToastUtil.showToast(CallConstants.VIDEO_PERMISSION_DENIED);
                        }
                    }
                });
            }
        });

    }


    /**
     * 开始聊天
     */
    public void startChat(String im_accout, boolean autoMsg) {
        // The im_accout argument is sent as chat_user_id. The chat screen opens with the
        // im_account the server returns, not with the argument.
        PostRequest<LzyResponse<StartChatBean>> request = OkGo.<LzyResponse<StartChatBean>>post(ApiUrls.START_CHAT).params("chat_user_id", im_accout);
        request.tag(this)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>(false) {
                    @Override
                    public void onError(Response<LzyResponse<StartChatBean>> response) {
                        //  判断异常类型，获取错误信息
                        String msg = "";
                        // A server exception is dispatched on its code. For any other failure,
                        // res_info from the response body is shown as a toast when it is present
                        // and non-empty.
                        if (response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException mException = (MyServerException) response.getException();
                            if (mException == null) {
                                return;
                            }
                            switch (mException.getCode()) {
                                case 300001:
                                    // Code 300001 offers a jump to top-up. No cancel text is set
                                    // on this dialog, unlike the video-call dialogs.
                                    ConfirmDialog dialog = new ConfirmDialog(ActivityUtils.getTopActivity(), "温馨提示");
                                    dialog.setShowHint(((MyServerException) response.getException()).getMsg());
                                    dialog.setOkText("去充值");
                                    dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                        @Override
                                        public void onClickOk() {
                                            Intent mIntent = new Intent(ActivityUtils.getTopActivity(), TopUpMoneyActivity.class);
                                            ActivityUtils.getTopActivity().startActivity(mIntent);
                                        }
                                    });
                                    dialog.show();
                                    break;
                                case 400005:
                                    // Codes 400005, 400011 and 3000003 each open a guide dialog
                                    // with no server message, and any other code shows the server
                                    // message as a toast.
                                    ChatGuideRealDialog realDialog = new ChatGuideRealDialog(ActivityUtils.getTopActivity());
                                    realDialog.show();
                                    break;
                                case 400011:
                                    ChatGuidetureManDialog dialogs = new ChatGuidetureManDialog(ActivityUtils.getTopActivity());
                                    dialogs.show();
                                    break;
                                case 3000003:
                                    ChatGuideAccostDialog dialogss = new ChatGuideAccostDialog(ActivityUtils.getTopActivity());
                                    dialogss.show();
                                    break;
                                default:
                                    msg = ((MyServerException) response.getException()).getMsg();
                                    ToastUtil.showToast(msg);
                                    break;
                            }
                        } else if (response.body() != null && response.body() instanceof LzyResponse) {
                            if (!TextUtils.isEmpty(response.body().res_info)) {
                                ToastUtil.showToast(response.body().res_info);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        if (response.body() != null && response.body().data != null) {
                            // Without a non-empty im_account from the server, nothing opens.
                            if (!TextUtils.isEmpty(response.body().data.getIm_account())) {
                                Intent intent = new Intent(ActivityUtils.getTopActivity(), ChatActivity.class);
                                intent.putExtra("im_account", response.body().data.getIm_account());

                                // Auto messages are attached only when the caller asks for them
                                // and the server sent at least one. Otherwise ChatActivity gets
                                // only the account.
                                if (autoMsg && response.body().data.getAutoMsgs() != null) {
                                    List<ChatAutoBean> bean = response.body().data.getAutoMsgs();
                                    if (bean != null && bean.size() > 0) {
                                        Bundle bundle = new Bundle();
                                        // The list is put into the Bundle as a Serializable, so
                                        // the concrete list returned by getAutoMsgs has to
                                        // implement Serializable.
                                        bundle.putSerializable("auto_bean", (Serializable) bean);
                                        intent.putExtras(bundle);
                                    }
                                }
                                // The chat screen is started from the top activity, not from a
                                // view owned by this class.
                                ActivityUtils.getTopActivity().startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<LzyResponse<StartChatBean>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }


}
