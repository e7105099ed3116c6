/*
 * Loads a paged user list and starts video calls to a chosen user. getListData posts type, page
 * and filter pairs and turns the reply into the base class's refresh, load-more, empty and error
 * events; it also passes the whole reply through uc.userListEvent. onViewRefresh and setRefresh
 * reset currentPageNum to 1, onViewLoadMore reuses it, and the success callback advances it after
 * a non-empty page. startCallVideo posts the target user and closes the loading dialog on either
 * outcome. On success it hands the returned call data to CallManager; on failure it maps server
 * error codes to dialogs on the top activity.
 */
package com.pelsalio.moyuapp.mvvm.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.httpbean.AppConfigInfoBean;
import com.pelsalio.moyuapp.bean.home.HomeTopEntranceBean;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.bean.search.SearchChoiceBean;
import com.pelsalio.moyuapp.bean.yhvideo.YHUserListBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.dialog.HintDialog;
import com.pelsalio.moyuapp.mvvm.model.YHManRepository;
import com.pelsalio.moyuapp.ui.login.BindPhoneActivity;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.garnevik.wchat.bean.loadsir.EmptyBean;

import java.util.ArrayList;
import java.util.List;

public class YHManViewModel extends BaseRefreshViewModel<YHManRepository, Object> {

    /**
     * Next page to request. It starts at 1, is reset by onViewRefresh and setRefresh, and rises by
     * one only after a page with items.
     */
    private int currentPageNum = 1;
    /**
     * Used only to detect a short first page; it is not sent to the server.
     */
    private int pageSize = 20;

    public String codeSn = "";
    public String type = "";
    public String keyword = "";
    public String committeeId = "";
    /**
     * Public so callers can set filter pairs before a refresh; each entry becomes one request
     * parameter keyed by its type.
     */
    public List<SearchChoiceBean> paramList = new ArrayList<>();
    public YHManViewModel.YHManEvents uc = new YHManViewModel.YHManEvents();
    public String activityTag = "0";

    /**
     * Events raised by this view model in addition to the base class events; each SingleLiveEvent
     * delivers a value once.
     */
    public static class YHManEvents {
        public SingleLiveEvent<Object> emptyEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<HomeTopEntranceBean> entranceEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<AppConfigInfoBean> configEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> errorEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> userListEvent = new SingleLiveEvent<>();

    }

    public YHManViewModel(@NonNull Application application, YHManRepository model) {
        super(application, model);
    }


    /**
     * Empty-state content; the listener does nothing, so tapping the empty view has no effect.
     */
    private EmptyBean getEmptyBean() {
        EmptyBean emptyBean = new EmptyBean();
        emptyBean.imageRes = R.mipmap.iv_empty_default;
        emptyBean.tips = "暂无数据";
        emptyBean.bgColor = R.color.color_FFFFFF;
        emptyBean.listener = () -> {
        };
        return emptyBean;
    }


    /**
     * Trace: a refresh on page 1 returns 20 users, so finishRefresh gets the list and page becomes
     * 2. No load-more end is sent, because 20 is not below 20. If page 2 returns 5, finishLoadMore
     * gets those 5 and page becomes 3. Only an empty page 3 then ends load-more.
     */
    private void getListData() {

        PostRequest postRequest = OkGo.post(ApiUrls.YH_USER_LIST);
        postRequest.params("type", type, new boolean[0]);
        postRequest.params("page", currentPageNum, new boolean[0]);

        if (paramList != null && paramList.size() > 0) {
            for (SearchChoiceBean filterEntity : paramList) {
                LogUtils.d(" type = " + filterEntity.getType() + "  value = " + filterEntity.getValue());
                postRequest.params(filterEntity.getType(), filterEntity.getValue(), new boolean[0]);
            }
        }

        // With no cache, every page comes from the server. The tag lets requests be cancelled by
        // this view model.
        postRequest.cacheMode(CacheMode.NO_CACHE).tag(this)
                .execute(new JsonCallback<LzyResponse<YHUserListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<YHUserListBean>> response) {
                        super.onError(response);
                        // A failed first page swaps the list for the network-error view. A failed
                        // later page only marks load-more as failed, and because the counter is
                        // not advanced, the same page is requested again.
                        if (currentPageNum == 1) {
                            getShowAdapterNetErrViewEvent().setValue(null);
                        } else {
                            //失败情况下 上拉时请求到数据
                            getErrorLoadMoreEvent().setValue(null);
                        }
                        getClearStatusEvent().call();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Also runs after errors, so the loading status is cleared on every
                        // outcome.
                        getClearStatusEvent().call();

                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<YHUserListBean>> response) {
                        LogUtils.d("getHostList -->>  ", "onSuccess");
                        // Cleared before parsing so the status is gone even when the reply has no
                        // data.
                        getClearStatusEvent().call();
                        if (response != null && response.body() != null && response.body().data != null) {
                            // The whole reply is sent before the size check, so observers receive
                            // it for empty pages as well.
                            uc.userListEvent.setValue(response.body().data);
                            if (response.body().data.list.size() > 0) {

                                if (currentPageNum == 1) {
                                    //首页数据下拉刷新
                                    getFinishRefreshEvent().setValue((ArrayList) response.body().data.list);
                                    if (response.body().data.list.size() < pageSize) {
                                        //不足一页  结束上拉
                                        getFinishLoadMoreEvent().setValue(null);
                                    }
                                } else {
                                    //加载下一页成功
                                    getFinishLoadMoreEvent().setValue((ArrayList) response.body().data.list);
                                }
                                currentPageNum++;
                            } else {
                                if (currentPageNum == 1) {
                                    // An empty first page raises three signals: the adapter
                                    // empty-view event with no view attached, the page empty view,
                                    // and uc.emptyEvent. showEmptyView is not used here.
                                    getShowAdapterEmptyViewEvent().call();
                                    getShowEmptyViewEvent().setValue(null);
                                    uc.emptyEvent.call();
                                } else {
                                    //传入空数据  结束上拉
                                    getFinishLoadMoreEvent().setValue(null);
                                }
                            }
                        }
                    }
                });
    }


    @Override
    public void onViewLoadMore() {
        super.onViewLoadMore();
        // Load-more continues from currentPageNum without resetting it.
        getListData();
        switch (activityTag) {
            case "0":
                break;
            case "1":
                break;
            case "2":
                break;
        }
    }

    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        // Reset before requesting so the callback takes the reply as the first page.
        currentPageNum = 1;
        getListData();
        switch (activityTag) {
            case "0":
                break;
            case "1":
                break;
            case "2":
                break;
        }
    }

    /**
     * Only prepares state; a request starts on the next onViewRefresh or onViewLoadMore.
     */
    public void setRefresh(String activityTag) {
        currentPageNum = 1;
        this.activityTag = activityTag;
    }


    /**
     * Builds the empty view with the application context and sends it through the adapter
     * empty-view event. Unlike the empty first page in getListData, this path attaches a view.
     */
    public void showEmptyView() {
        AdapterEmptyView adapterEmptyView = new AdapterEmptyView(MyApplication.getInstance().getApplicationContext());
        adapterEmptyView.setEmptyBean(getEmptyBean());
        getShowAdapterEmptyViewEvent().setValue(adapterEmptyView);
    }


    /**
     * 开启视频通话
     */
    public void startCallVideo(String eid) {
        // Sends the target id as host_user_id with a fixed from value of 10.
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.START_VIDEO_CALL)
                .params("host_user_id", eid)
                .params("from", 10)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        // Closed first so the loading dialog is gone before any error dialog
                        // appears.
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // Only MyServerException carries a server code. Other failures, and codes
                        // not listed below, go to the base error handling. Each listed code shows
                        // its own dialog instead and skips that handling.
                        if (response.getException() instanceof MyServerException) {
                            MyServerException exception = (MyServerException) response.getException();
                            // Code 100010 shows a confirm dialog whose OK button opens
                            // BindPhoneActivity.
                            if (exception.getCode() == 100010) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(ActivityUtils.getTopActivity(), "温馨提示");
                                confirmDialog.setShowHint(exception.getMsg());
                                confirmDialog.setOkText("去绑定");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        // Each dialog and each started activity uses
                                        // ActivityUtils.getTopActivity() at the moment of the
                                        // call, so the click starts the screen from whatever
                                        // activity is on top at that time.
                                        Intent intent = new Intent(ActivityUtils.getTopActivity(), BindPhoneActivity.class);
                                        ActivityUtils.getTopActivity().startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (exception.getCode() == 100007) {
                                // Reached for code 100007. The same dialog is built for 100008 and
                                // 100009, and each OK button opens TopUpMoneyActivity.
                                ConfirmDialog confirmDialog = new ConfirmDialog(ActivityUtils.getTopActivity(), "温馨提示");
                                confirmDialog.setShowHint(exception.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(ActivityUtils.getTopActivity(), TopUpMoneyActivity.class);
                                        ActivityUtils.getTopActivity().startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (exception.getCode() == 100008) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(ActivityUtils.getTopActivity(), "温馨提示");
                                confirmDialog.setShowHint(exception.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(ActivityUtils.getTopActivity(), TopUpMoneyActivity.class);
                                        ActivityUtils.getTopActivity().startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (exception.getCode() == 100013) {
                                // Code 100013 shows a hint dialog with the server message and sets
                                // its cancel button text explicitly.
                                HintDialog hintDialog = new HintDialog(ActivityUtils.getTopActivity(), "温馨提示");
                                hintDialog.setShowHint(exception.getMsg());
                                hintDialog.setCancalText("确定");
                                hintDialog.show();
                            } else if (exception.getCode() == 100009) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(ActivityUtils.getTopActivity(), "温馨提示");
                                confirmDialog.setShowHint(exception.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(ActivityUtils.getTopActivity(), TopUpMoneyActivity.class);
                                        ActivityUtils.getTopActivity().startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (exception.getCode() == 100014) {
                                // Code 100014 shows the same hint dialog but keeps the dialog's
                                // default button text.
                                HintDialog hintDialog = new HintDialog(ActivityUtils.getTopActivity(), "温馨提示");
                                hintDialog.setShowHint(exception.getMsg());
                                hintDialog.show();
                            } else {
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // The face flag is true only when support_face equals 1. It is set before
                        // sendVideoCall, so CallManager already holds it when the call begins.
                        CallManager.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                        // Passes the returned user info, the fixed video-call source constant and
                        // the returned jHConfig to start the outgoing call.
                        CallManager.getInstance()
                                .sendVideoCall(response.body().data.getUser_info(), CallConstants.VIDEO_CALL_SOURCE, response.body().data.jHConfig);
                    }
                });
    }




}
