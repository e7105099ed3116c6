/*
 * Drives a paged list screen: each refresh or load-more posts the current page number to
 * ApiUrls.DLI_STAR_LIST and routes the returned rows to the base class's refresh, load-more, empty
 * or error events. Paging state lives in currentPageNum, which refresh and setRefresh reset to 1
 * and each page with rows advances by one. A separate app-config request shows the loading state,
 * publishes the config through uc and then shows the default empty view.
 */
package com.pelsalio.moyuapp.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.httpbean.AppConfigInfoBean;
import com.pelsalio.moyuapp.bean.home.HomeListBean;
import com.pelsalio.moyuapp.bean.home.HomeTopEntranceBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.mvvm.model.DliStarRepository;
import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.garnevik.wchat.bean.loadsir.EmptyBean;

import java.util.ArrayList;

public class DliStarFragmentViewModel extends BaseRefreshViewModel<DliStarRepository, Object> {
    /**
     * Page the next request asks for; it moves only after a page that came back with rows, so a
     * failed or empty request is retried with the same number.
     */
    private int currentPageNum = 1;
    /**
     * Never sent to the server; only compared with the size of page 1 to tell whether that first
     * page is also the last.
     */
    private int pageSize = 20;
    public String type = "";

    /**
     * Of these events, only appConfigEvent is posted in this class.
     */
    public UiEvents uc = new UiEvents();
    public String activityTag = "0";

    public static class UiEvents {
        public SingleLiveEvent<Object> dataEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<HomeTopEntranceBean> topEntranceEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<AppConfigInfoBean> appConfigEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> statusEvent = new SingleLiveEvent<>();
    }

    public DliStarFragmentViewModel(@NonNull Application application, DliStarRepository repository) {
        super(application, repository);
    }

    private void getListData() {
        String url = ApiUrls.DLI_STAR_LIST;
        PostRequest request = OkGo.post(url);
        // FIRST_CACHE_THEN_REQUEST makes OkGo read its cache for this request and still go to the
        // network; tag(this) marks the request with this ViewModel so it can be cancelled by tag.
        request.params("page", currentPageNum).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).tag(this)
                .execute(new JsonCallback<LzyResponse<HomeListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HomeListBean>> response) {
                        // A missing response, body or data field is dropped without any event,
                        // leaving the view's refresh or load-more state as it was.
                        if (response != null && response.body() != null && response.body().data != null) {
                            if (response.body().data.getList().size() > 0) {
                                // Example: page 1 with 20 rows posts them as a refresh and leaves
                                // loading more open; page 1 with 7 rows (under pageSize 20) also
                                // posts finishLoadMore with null to mark the end. Later pages
                                // append through finishLoadMore with their rows.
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
                                // An empty page 1 means there is no data at all and shows the
                                // empty view; an empty later page means the list has ended, sent
                                // as finishLoadMore with null.
                                if (currentPageNum == 1) {
                                    showEmptyView();
                                } else {
                                    getFinishLoadMoreEvent().setValue(null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<HomeListBean>> response) {
                        super.onError(response);
                        // The page counter is left alone, so a retry asks for the same page; only
                        // a first-page failure puts the network-error view in the adapter.
                        if (currentPageNum == 1) {
                            getShowAdapterNetErrViewEvent().setValue(null);
                        } else {
                            getErrorLoadMoreEvent().setValue(null);
                        }
                        getClearStatusEvent().call();
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after success and after error, so the status is cleared in
                        // both cases.
                        super.onFinish();
                        getClearStatusEvent().call();
                    }
                });
    }

    private EmptyBean getEmptyBean() {
        EmptyBean emptyBean = new EmptyBean();
        emptyBean.imageRes = R.mipmap.iv_empty_default;
        emptyBean.tips = "暂无关注";
        emptyBean.bgColor = R.color.color_FFFFFF;
        // The listener does nothing, so tapping the empty view starts no reload.
        emptyBean.listener = () -> {
        };
        return emptyBean;
    }


    public void showEmptyView() {
        // The view is built on the application context from MyApplication, not on a screen
        // context.
        AdapterEmptyView adapterEmptyView = new AdapterEmptyView(MyApplication.getInstance().getApplicationContext());
        EmptyBean emptyBean = getEmptyBean();
        adapterEmptyView.setEmptyBean(emptyBean);
        getShowAdapterEmptyViewEvent().setValue(adapterEmptyView);
    }

    public void getAppConfigInfo() {
        // The loading view is shown before the request; both callbacks clear it.
        getShowLoadingViewEvent().call();

        PostRequest request = OkGo.post(ApiUrls.APP_CONFIG_INFO);
        request.cacheMode(CacheMode.NO_CACHE).tag(this)
                .execute(new JsonCallback<LzyResponse<AppConfigInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AppConfigInfoBean>> response) {
                        uc.appConfigEvent.setValue(response.body().data);
                        getClearStatusEvent().call();
                        // After publishing the config, the success path sets the error-view event
                        // to 0 and then shows the empty view, in that order.
                        getShowErrorViewEvent().setValue(0);
                        showEmptyView();
                    }

                    @Override
                    public void onError(Response<LzyResponse<AppConfigInfoBean>> response) {
                        super.onError(response);
                        getClearStatusEvent().call();
                        getShowErrorViewEvent().call();
                    }
                });
    }

    @Override
    public void onViewLoadMore() {
        super.onViewLoadMore();
        // Load-more asks for currentPageNum as left by the last page that returned rows.
        getListData();
    }

    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        // Reset before requesting so a pull-to-refresh always reloads page 1.
        currentPageNum = 1;
        getListData();
    }

    /**
     * Only resets state and sends no request, so the next refresh or load-more starts from page 1;
     * the argument becomes activityTag, which nothing else in this class reads.
     */
    public void setRefresh(String oldActivityTag){
        currentPageNum = 1;
        activityTag = oldActivityTag;
    }
}
