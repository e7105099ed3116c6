/*
 * Loads the call history list page by page for a refreshable list and reports results through the
 * base class's live events. onViewRefresh resets the page counter to 1, while onViewLoadMore keeps
 * the current counter. Both then call getListData, which posts the page number and advances the
 * counter only after a non-empty page. currentPageNum and requestSeq are shared between the
 * callers and the asynchronous callbacks. Each callback checks the sequence number it captured, so
 * only the newest request changes the list. An empty first page shows the placeholder from
 * showEmptyView, and getAppConfigInfo fetches app config separately without cache.
 */
package com.pelsalio.moyuapp.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.httpbean.AppConfigInfoBean;
import com.pelsalio.moyuapp.bean.home.HomeTopEntranceBean;
import com.pelsalio.moyuapp.bean.message.CallHistoriesBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.mvvm.model.MsgCallModel;
import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

import com.garnevik.wchat.bean.loadsir.EmptyBean;

import java.util.ArrayList;

public class MsgCallFragmentViewModel extends BaseRefreshViewModel<MsgCallModel, Object> {
    /**
     * Next page to request. It starts at 1, is reset to 1 by onViewRefresh and setRefresh, and is
     * advanced only after a successful non-empty page.
     */
    private int currentPageNum = 1;
    /**
     * Bumped by every list request; callbacks compare their captured value against it to ignore
     * responses from older requests.
     */
    private int requestSeq = 0;
    /**
     * A first page with fewer items than this gets the same finish-load-more signal as an empty
     * later page.
     */
    private int pageSize = 20;

    public String type = "";
    public MsgCallFragmentViewModel.UiEvents uc = new MsgCallFragmentViewModel.UiEvents();

    public String activityTag = "0";


    /**
     * One-shot events the fragment observes; getAppConfigInfo delivers the fetched config through
     * appConfigEvent.
     */
    public static class UiEvents {
        public SingleLiveEvent<Object> defaultEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<HomeTopEntranceBean> entranceEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<AppConfigInfoBean> appConfigEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> emptyEvent = new SingleLiveEvent<>();

    }



    public MsgCallFragmentViewModel(@NonNull Application application, MsgCallModel model) {
        super(application, model);
    }

    /**
     * Resets the page counter before requesting, so the response takes the page-1 path and
     * replaces the list through the finish-refresh event.
     */
    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        currentPageNum = 1;
        getListData();
    }

    /**
     * Requests the page currentPageNum already holds, which the last non-empty response advanced,
     * so the result is appended through the finish-load-more event.
     */
    @Override
    public void onViewLoadMore() {
        super.onViewLoadMore();
        getListData();
    }

    private void getListData() {
        // For example, a refresh takes 3 and a load-more right after takes 4; when response 3
        // arrives, 3 != 4 and it is ignored.
        final int seq = ++requestSeq;

        OkGo.<LzyResponse<CallHistoriesBean>>post(ApiUrls.CALL_HISTORIES_URL)
                .params("page", currentPageNum)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallHistoriesBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CallHistoriesBean>> response) {
                        super.onError(response);
                        if (seq != requestSeq) {
                            return;
                        }
                        // A failed first page shows the network error view; a failed later page
                        // only marks load-more as failed and keeps loaded items.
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
                        // Runs for stale requests too, so the status is cleared whatever the
                        // sequence check decided.
                        getClearStatusEvent().call();

                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallHistoriesBean>> response) {
                        if (seq != requestSeq) {
                            return;
                        }

                        // With a null body or data nothing is published; only onFinish clears the
                        // status.
                        if (response != null && response.body() != null && response.body().data != null) {
                            if (response.body().data.getList().size() > 0) {
                                if (currentPageNum == 1) {
                                    getFinishRefreshEvent().setValue((ArrayList) response.body().data.getList());
                                    // First page of 7 items: 7 < 20, so load-more is closed at
                                    // once. A full page of 20 leaves it open.
                                    if (response.body().data.getList().size() < pageSize) {
                                        getFinishLoadMoreEvent().setValue(null);
                                    }
                                } else {
                                    getFinishLoadMoreEvent().setValue((ArrayList) response.body().data.getList());
                                }
                                // An empty or failed page does not advance the counter, so the
                                // next load-more asks for the same page again.
                                currentPageNum++;
                            } else {
                                /**
                                 * 请求的时候需要处理空数据
                                 */
                                if (currentPageNum == 1) {
                                    showEmptyView();
                                } else {
                                    getFinishLoadMoreEvent().setValue(null);
                                }

                            }
                        }
                    }
                });
    }

    /**
     * Builds a new placeholder view on each call from the application context and hands it to the
     * adapter through the show-empty event.
     */
    public void showEmptyView(){
        AdapterEmptyView adapterEmptyView = new AdapterEmptyView(MyApplication.getInstance().getApplicationContext());
        adapterEmptyView.setEmptyBean(getEmptyBean());
        getShowAdapterEmptyViewEvent().setValue(adapterEmptyView);
    }

    /**
     * 空数据的时候占位图样式
     */
    private EmptyBean getEmptyBean() {
        EmptyBean emptyBean = new EmptyBean();
        emptyBean.imageRes = R.mipmap.iv_empty_default;
        emptyBean.tips = "暂无通话记录";
        emptyBean.bgColor = R.color.color_FFFFFF;
        emptyBean.listener = () -> {

        };
        return emptyBean;
    }

    public void getAppConfigInfo() {
        // Loading is shown first; both callbacks clear it.
        getShowLoadingViewEvent().call();
        // NO_CACHE makes OkGo always fetch the config from the network.
        OkGo.<LzyResponse<AppConfigInfoBean>>post(ApiUrls.APP_CONFIG_INFO_URL).cacheMode(CacheMode.NO_CACHE)
                .tag(this).execute(new JsonCallback<LzyResponse<AppConfigInfoBean>>() {
            @Override
            public void onError(Response<LzyResponse<AppConfigInfoBean>> response) {
                super.onError(response);
                getClearStatusEvent().call();
                getShowErrorViewEvent().call();
            }

            @Override
            public void onSuccess(final Response<LzyResponse<AppConfigInfoBean>> response) {
                // Passes the config to the fragment, then clears loading, sends 0 to the
                // error-view event and shows the empty placeholder.
                uc.appConfigEvent.setValue(response.body().data);
                getClearStatusEvent().call();
                getShowErrorViewEvent().setValue(0);
                showEmptyView();
            }
        });
    }

    public void setRefresh(String tag) {
        // Only resets state and sends no request; the next refresh or load-more fetches page 1.
        currentPageNum = 1;
        activityTag = tag;
    }

}
