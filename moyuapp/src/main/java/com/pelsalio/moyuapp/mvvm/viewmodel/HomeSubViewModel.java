/*
 * Drives a paged list screen. A refresh or load-more call picks one of two POST endpoints from the
 * stored user's gender. It sends the filter type, the current page number and any search filter
 * pairs. Each reply becomes the refresh, load-more, empty or error events inherited from
 * BaseRefreshViewModel. The page counter is shared state: onViewRefresh and setRefresh reset it to
 * 1, each non-empty successful reply advances it, and the reply handlers read it when the reply
 * arrives, not when the request was sent. Separate calls fetch the top entrance list and the app
 * config, which reach the view through the events held in uc.
 */
package com.pelsalio.moyuapp.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.httpbean.AppConfigInfoBean;
import com.pelsalio.moyuapp.bean.home.HomeListBean;
import com.pelsalio.moyuapp.bean.home.HomeTopEntranceBean;
import com.pelsalio.moyuapp.bean.home.HostListBean;
import com.pelsalio.moyuapp.bean.search.SearchChoiceBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.mvvm.model.HomeSubModel;
import com.pelsalio.moyuapp.utils.Shareds;
import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.garnevik.wchat.bean.loadsir.EmptyBean;

import java.util.ArrayList;
import java.util.List;

public class HomeSubViewModel extends BaseRefreshViewModel<HomeSubModel, Object> {

    public HomeSubViewModel(@NonNull Application application, HomeSubModel model) {
        super(application, model);
    }

    /**
     * Page sent as the page parameter on the next list request. It starts at 1 and is reset to 1
     * by onViewRefresh and setRefresh. It only grows after a successful reply with at least one
     * item, so a failed load-more asks for the same page again.
     */
    private int currentPageNum = 1;

    /**
     * Only compared with the size of a first-page reply to decide whether more pages exist; it is
     * not sent to the server.
     */
    private int pageSize = 20;
    public String codeSn = "";
    public String type = "";
    public String keyword = "";
    public String committeeId = "";

    /**
     * Extra filter pairs: on both list requests, each item's type becomes a parameter key and its
     * value the parameter value.
     */
    public List<SearchChoiceBean> paramList = new ArrayList<>();

    // 类似EventBus的功能。
    public HomeSubUiEvents uc = new HomeSubUiEvents();

    /**
     * Screen-specific events kept apart from the base class's list events; the view observes them
     * through uc.
     */
    public static class HomeSubUiEvents {
        // 第一页没有数据的事件
        public SingleLiveEvent<Object> emptyListEvent = new SingleLiveEvent<>();

        // 请求到的首页入口列表数据
        public SingleLiveEvent<HomeTopEntranceBean> entranceEvent = new SingleLiveEvent<>();
        // 请求到的 app 配置
        public SingleLiveEvent<AppConfigInfoBean> appConfigEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> extraEvent = new SingleLiveEvent<>();
        /**
         * Receives the whole decoded page bean on every successful list reply, including empty
         * pages, before the paging logic below runs.
         */
        public SingleLiveEvent<Object> listDataEvent = new SingleLiveEvent<>();
    }

    /**
     * Resets paging to page 1 and reloads the list; getListData chooses the endpoint.
     */
    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        currentPageNum = 1;
        getListData();
        // 各标签暂无额外处理
        switch (activityTag) {
            case "0":
                break;
            case "1":
                break;
            case "2":
                break;
        }
    }

    public String activityTag = "0";

    /**
     * Only resets the page counter and stores the tag; it sends no request, so a following
     * onViewRefresh or onViewLoadMore fetches page 1.
     */
    public void setRefresh(String activityTag) {
        currentPageNum = 1;
        this.activityTag = activityTag;
    }

    /**
     * Requests currentPageNum without resetting it, which is the page after the last non-empty
     * reply; with no earlier success this is page 1.
     */
    @Override
    public void onViewLoadMore() {
        super.onViewLoadMore();
        getListData();
        // 各标签暂无额外处理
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
     * Builds the placeholder shown when a list has no data: the default empty image, a white
     * background and a tap listener that does nothing.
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
     * Wraps the placeholder in an adapter empty view built on the application context and posts it
     * through the base class's adapter-empty event.
     */
    public void showEmptyView() {
        AdapterEmptyView view = new AdapterEmptyView(MyApplication.getInstance().getApplicationContext());
        view.setEmptyBean(getEmptyBean());
        getShowAdapterEmptyViewEvent().setValue(view);
    }

    /**
     * A stored profile with gender 0 requests USER_LIST; any other gender, or no stored profile at
     * all, requests HOST_LIST.
     */
    private void getListData() {
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            getUserList();
        } else {
            getHostList();
        }
    }

    private void getHostList() {
        // The filter type and the current page are always sent; pageSize is not.
        PostRequest<LzyResponse<HostListBean>> request = OkGo.<LzyResponse<HostListBean>>post(ApiUrls.HOST_LIST)
                .params("type", type)
                .params("page", currentPageNum);
        // Filter pairs are appended after type and page, one parameter per item.
        if (paramList != null && paramList.size() > 0) {
            for (SearchChoiceBean item : paramList) {
                LogUtils.d(" type = " + item.getType() + "" + "  value = " + item.getValue());
                request.params(item.getType(), item.getValue());
            }

        }

        // With no cache, every call goes to the network; tagging with this view model lets OkGo's
        // tag-based cancel reach the request.
        request.cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HostListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<HostListBean>> response) {
                        super.onError(response);
                        // A failure on page 1 replaces the list with the network-error view. A
                        // failure on a later page only marks load-more as failed, which keeps the
                        // rows already shown. The page counter is left unchanged.
                        if (currentPageNum == 1) {
                            getShowAdapterNetErrViewEvent().setValue(null);
                        } else {
                            getErrorLoadMoreEvent().setValue(null);
                        }
                        getClearStatusEvent().call();
                    }

                    // OkGo calls onFinish after onSuccess or onError, so the loading state is
                    // cleared whichever way the request ends.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getClearStatusEvent().call();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<HostListBean>> response) {
                        LogUtils.d("getHostList -->>  ", "onSuccess");
                        getClearStatusEvent().call();
                        // A reply with no body or no data changes nothing apart from clearing
                        // status, so the list keeps its previous state.
                        if (response != null && response.body() != null && response.body().data != null) {

                            uc.listDataEvent.setValue(response.body().data);

                            if (response.body().data.getList().size() > 0) {

                                if (currentPageNum == 1) {
                                    // On the first page, the raw cast needs getList() to hold an
                                    // ArrayList. With pageSize 20, a reply of 15 items fills the
                                    // list and then posts a null load-more finish, which ends
                                    // paging. A reply of 20 items leaves load-more open for page
                                    // 2.
                                    getFinishRefreshEvent().setValue((ArrayList) response.body().data.getList());
                                    if (response.body().data.getList().size() < pageSize) {
                                        getFinishLoadMoreEvent().setValue(null);
                                    }
                                } else {
                                    getFinishLoadMoreEvent().setValue((ArrayList) response.body().data.getList());
                                }
                                // Advances only after a non-empty page. For example, page 1 with
                                // 20 items makes the next load-more request page 2.
                                currentPageNum++;
                            } else {
                                // An empty first page raises three signals: the base adapter-empty
                                // event, the base empty-view event and this screen's
                                // emptyListEvent. An empty later page posts a null load-more
                                // finish, just as a short first page does.
                                if (currentPageNum == 1) {
                                    getShowAdapterEmptyViewEvent().call();
                                    getShowEmptyViewEvent().setValue(null);
                                    uc.emptyListEvent.call();
                                } else {
                                    getFinishLoadMoreEvent().setValue(null);
                                }
                            }
                        }

                    }
                });
    }

    /**
     * Uses the same request and reply handling as getHostList, but against USER_LIST with
     * HomeListBean pages. Its onSuccess does not clear status itself; it relies on onFinish.
     */
    private void getUserList() {
        PostRequest<LzyResponse<HomeListBean>> request = OkGo.<LzyResponse<HomeListBean>>post(ApiUrls.USER_LIST)
                .params("type", type)
                .params("page", currentPageNum);
        if (paramList != null && paramList.size() > 0) {
            for (SearchChoiceBean item : paramList) {
                LogUtils.d(" type = " + item.getType() + "" + "  value = " + item.getValue());
                request.params(item.getType(), item.getValue());
            }

        }

        request.cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HomeListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<HomeListBean>> response) {
                        super.onError(response);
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
                        getClearStatusEvent().call();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<HomeListBean>> response) {
                        LogUtils.d("getUserListData -->>  ", "onSuccess");
                        if (response != null && response.body() != null && response.body().data != null) {
                            uc.listDataEvent.setValue(response.body().data);

                            if (response.body().data.getList().size() > 0) {

                                if (currentPageNum == 1) {
                                    getFinishRefreshEvent().setValue((ArrayList) response.body().data.getList());
                                    if (response.body().data.getList().size() < pageSize) {
                                        getFinishLoadMoreEvent().setValue(null);
                                    }
                                } else {
                                    getFinishLoadMoreEvent().setValue((ArrayList) response.body().data.getList());
                                }
                                currentPageNum++;
                            } else {
                                if (currentPageNum == 1) {
                                    getShowAdapterEmptyViewEvent().call();
                                    getShowEmptyViewEvent().setValue(null);
                                    uc.emptyListEvent.call();
                                } else {
                                    getFinishLoadMoreEvent().setValue(null);
                                }
                            }
                        }

                    }
                });
    }

    /**
     * 获取首页入口列表
     */
    public void getEntranceList() {
        // Fetches the top entrance list with the default cache setting. entranceEvent fires only
        // when both the data and its list are present, and a failure posts nothing beyond the
        // callback's own handling.
        OkGo.<LzyResponse<HomeTopEntranceBean>>post(ApiUrls.HOME_ENTRANCE_LIST).tag(this)
                .execute(new JsonCallback<LzyResponse<HomeTopEntranceBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<HomeTopEntranceBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<HomeTopEntranceBean>> response) {
                        if (response != null && response.body().data != null) {
                            if (response.body().data.getList() != null) {
                                uc.entranceEvent.setValue(response.body().data);
                            }
                        }
                    }
                });
    }

    /**
     * 获取app配置
     */
    public void getAppConfigInfo() {
        // Shows the loading view first; both outcomes clear it.
        getShowLoadingViewEvent().call();
        OkGo.<LzyResponse<AppConfigInfoBean>>post(ApiUrls.APP_CONFIG_INFO).tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new JsonCallback<LzyResponse<AppConfigInfoBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AppConfigInfoBean>> response) {
                        super.onError(response);
                        getClearStatusEvent().call();
                        getShowErrorViewEvent().call(); // 通知显示错误视图
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AppConfigInfoBean>> response) {
                        Logger.d(" getAppConfigInfo = " + new Gson().toJson(response.body().data));

                        // The config is posted to appConfigEvent before the status is cleared and
                        // the empty placeholder is posted through showEmptyView.
                        uc.appConfigEvent.setValue(response.body().data);
                        getClearStatusEvent().call();
                        getShowErrorViewEvent().setValue(0);
                        showEmptyView();

                    }
                });
    }
}
