/*
 * Loads a paged dynamic list from the server and turns each reply into refresh, load-more, empty
 * or network-error events that the base refresh view model exposes to the view. A refresh resets
 * the page counter to 1 and a load-more reuses it. Both share currentPageNum with the response
 * callback, which advances it only after a non-empty page. The class also fetches the app config
 * and the home-top entrance list, each delivered through its own event in uc.
 */
package com.pelsalio.moyuapp.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.httpbean.AppConfigInfoBean;
import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;
import com.pelsalio.moyuapp.bean.home.HomeTopEntranceBean;
import com.pelsalio.moyuapp.bean.search.SearchChoiceBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.mvvm.model.VestDyFragmentView;
import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.garnevik.wchat.bean.loadsir.EmptyBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class VestDyFragmentViewModel extends BaseRefreshViewModel<VestDyFragmentView, Object> {

    /**
     * Next page to request. It starts at 1, is set back to 1 by onViewRefresh and setRefresh, and
     * rises by one only when a page comes back with items.
     */
    private int currentPageNum = 1;
    /**
     * Only compared against the size of the first page to decide that no more pages follow; it is
     * not sent with the request.
     */
    private int pageSize = 20;

    public String codeSn = "";
    public String type = "";
    public String keyword = "";
    public String committeeId = "";
    /**
     * Extra filter pairs; each entry becomes one request parameter keyed by its type.
     */
    private List<SearchChoiceBean> paramList = new ArrayList<>();

    /**
     * Holds the events this view model raises beyond those of the base class; each SingleLiveEvent
     * delivers a value once to its observer.
     */
    public static class VestDyEvents {
        public SingleLiveEvent<Object> emptyEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<HomeTopEntranceBean> entranceEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<AppConfigInfoBean> configEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> errorEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> refreshEvent = new SingleLiveEvent<>();
    }

    public VestDyEvents uc = new VestDyEvents();
    public String activityTag = "0";

    public VestDyFragmentViewModel(@NonNull Application application, VestDyFragmentView model) {
        super(application, model);
    }


    /**
     * Builds the empty-state content with the default image, tip text and a white background. The
     * click listener does nothing, so tapping the empty view triggers no reload.
     */
    private EmptyBean getEmptyBean() {
        EmptyBean emptyBean = new EmptyBean();
        emptyBean.imageRes = R.mipmap.iv_empty_default;
        emptyBean.tips = "暂无新动态";
        emptyBean.bgColor = R.color.color_FFFFFF;
        emptyBean.listener = () -> {
        };
        return emptyBean;
    }


    /**
     * Posts type, page and every filter pair, then maps the reply to view events. Trace: on
     * refresh the page is 1, and a reply of 12 items fires finishRefresh with them. Because 12 <
     * 20 it also fires finishLoadMore with null, and the page becomes 2. A later empty reply on
     * page 2 fires finishLoadMore with null and leaves the page at 2.
     */
    private void getListData() {
        PostRequest postRequest = OkGo.post(ApiUrls.DYNAMIC_LIST);
        postRequest.params("type", type, new boolean[0]);
        postRequest.params("page", currentPageNum, new boolean[0]);

        if (paramList != null && paramList.size() > 0) {
            for (SearchChoiceBean filterEntity : paramList) {
                Logger.d(" type = " + filterEntity.getType() + "  value = " + filterEntity.getValue());
                postRequest.params(filterEntity.getType(), filterEntity.getValue(), new boolean[0]);
            }
        }


        // With no cache, each refresh hits the server. The tag ties the request to this view model
        // so it can be cancelled by tag.
        postRequest.cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<DynamicListBean>> response) {
                        super.onError(response);
                        // A failed page 1 replaces the list with the network-error view. A failed
                        // later page only marks the load-more as failed and keeps the items
                        // already loaded.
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
                        // Runs after success and after error, so the loading status is cleared on
                        // every outcome.
                        getClearStatusEvent().call();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicListBean>> response) {
                        Logger.d("getUserListData -->>  ", "onSuccess");
                        // A reply without a body or data raises no list event; only onFinish then
                        // clears the status.
                        if (response != null && response.body() != null && response.body().data != null) {

                            if (response.body().data.getList().size() > 0) {

                                if (currentPageNum == 1) {
                                    //首页数据下拉刷新
                                    getFinishRefreshEvent().setValue((ArrayList) response.body().data.getList());
                                    if (response.body().data.getList().size() < pageSize) {
                                        //不足一页  结束上拉
                                        getFinishLoadMoreEvent().setValue(null);
                                    }
                                } else {
                                    //加载下一页成功
                                    getFinishLoadMoreEvent().setValue((ArrayList) response.body().data.getList());
                                }
                                // Advanced only after items arrive, so a failed or empty load-more
                                // asks for the same page next time.
                                currentPageNum++;
                            } else {
                                // An empty page 1 shows the empty view; an empty later page ends
                                // load-more.
                                if (currentPageNum == 1) {
                                    showEmptyView();
                                } else {
                                    //传入空数据  结束上拉
                                    getFinishLoadMoreEvent().setValue(null);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * app配置接口
     */
    public void getAppConfigInfo() {
        // Shows loading before the config request; both outcomes clear it.
        getShowLoadingViewEvent().call();
        OkGo.<LzyResponse<AppConfigInfoBean>>post(ApiUrls.APP_CONFIG)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AppConfigInfoBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AppConfigInfoBean>> response) {
                        super.onError(response);
                        getClearStatusEvent().call();
                        getShowErrorViewEvent().call();
                    }


                    @Override
                    public void onSuccess(Response<LzyResponse<AppConfigInfoBean>> response) {
                        // Delivers the config to its observer before clearing the status. The
                        // error-view event then receives 0 and the empty view is shown.
                        uc.configEvent.setValue(response.body().data);
                        getClearStatusEvent().call();
                        getShowErrorViewEvent().setValue(0);
                        showEmptyView();

                    }
                });
    }

    /**
     * Requests the entrance list without setting a cache mode, so OkGo's default applies. The
     * event fires only when the reply carries data with a non-null list, and errors get only the
     * base callback handling.
     */
    public void getEntranceList() {
        OkGo.<LzyResponse<HomeTopEntranceBean>>post(ApiUrls.HOME_TOP_ENTRANCE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HomeTopEntranceBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<HomeTopEntranceBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<HomeTopEntranceBean>> response) {
                        if (response != null && response.body().data != null && response.body().data.getList() != null) {
                            uc.entranceEvent.setValue(response.body().data);
                        }
                    }
                });
    }

    @Override
    public void onViewLoadMore() {
        super.onViewLoadMore();
        // Requests the page held in currentPageNum without resetting it, so loading continues
        // after the last page that returned items.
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
        // Reset before the request so the callback treats the reply as the first page.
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
     * Only resets the page and stores the tag; no request is sent until onViewRefresh or
     * onViewLoadMore.
     */
    public void setRefresh(String activityTag) {
        currentPageNum = 1;
        this.activityTag = activityTag;
    }


    /**
     * Builds the empty view with the application context and passes it through the adapter
     * empty-view event so the list adapter can show it.
     */
    public void showEmptyView() {
        AdapterEmptyView adapterEmptyView = new AdapterEmptyView(MyApplication.getInstance().getApplicationContext());
        adapterEmptyView.setEmptyBean(getEmptyBean());
        getShowAdapterEmptyViewEvent().setValue(adapterEmptyView);
    }

}
