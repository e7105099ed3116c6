/*
 * Loads the close-friend list page by page for a refreshable list and reports results through the
 * base class's live events. Refresh resets the page counter to 1 and load-more keeps it. Both go
 * through getListData, which posts the page number and advances the counter only after a non-empty
 * page. currentPageNum and requestSeq are shared with the asynchronous callbacks, which drop any
 * response that is not from the newest request. getEntranceList and getAppConfigInfo are separate
 * one-off requests whose results go to the fragment through the uc events.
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
import com.pelsalio.moyuapp.bean.message.MsgFriendBean;
import com.pelsalio.moyuapp.bean.search.SearchChoiceBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.mvvm.model.MsgFriendModel;
import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

import com.garnevik.wchat.bean.loadsir.EmptyBean;

import java.util.ArrayList;
import java.util.List;

public class MsgFriendFragmentViewModel extends BaseRefreshViewModel<MsgFriendModel, Object> {
    /**
     * Next page to request. It starts at 1, is reset by onViewRefresh and setRefresh, and only a
     * successful non-empty page advances it.
     */
    private int currentPageNum = 1;
    /**
     * Every list request increments this; a callback whose captured value differs from it belongs
     * to an older request and is ignored.
     */
    private int requestSeq = 0;
    /**
     * A first page shorter than this gets the same finish-load-more signal as an empty later page.
     */
    private int pageSize = 20;
    public String codeSn = "";
    public String type = "";
    public String keyword = "";
    public String committeeId = "";
    private List<SearchChoiceBean> paramList = new ArrayList<>();
    public MsgFriendFragmentViewModel.MsgFriendUiEvents uc = new MsgFriendFragmentViewModel.MsgFriendUiEvents();

    public String activityTag = "0";


    /**
     * One-shot events the fragment observes: entranceEvent is filled by getEntranceList and
     * appConfigEvent by getAppConfigInfo.
     */
    public static class MsgFriendUiEvents {
        public SingleLiveEvent<Object> defaultEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<HomeTopEntranceBean> entranceEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<AppConfigInfoBean> appConfigEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> emptyEvent = new SingleLiveEvent<>();

    }



    public MsgFriendFragmentViewModel(@NonNull Application application, MsgFriendModel model) {
        super(application, model);
    }

    /**
     * Resets the page counter before requesting, so the response is handled as page 1 and replaces
     * the list.
     */
    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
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
     * Uses the counter as the last non-empty response left it, so the next page is appended.
     */
    @Override
    public void onViewLoadMore() {
        super.onViewLoadMore();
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
     * Errors only reach the base callback. Success publishes only when the response, its data and
     * the data's list are all non-null.
     */
    public void getEntranceList() {
        OkGo.<LzyResponse<HomeTopEntranceBean>>post(ApiUrls.HOME_TOP_ENTRANCE_URL)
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

    private void getListData() {
        // Sequence example: a refresh takes 5 and a load-more fired before it returns takes 6;
        // when response 5 arrives, 5 != 6 and it is dropped.
        final int seq = ++requestSeq;
        OkGo.<LzyResponse<MsgFriendBean>>post(ApiUrls.MSG_FRIEND_LIST_URL)
                .params("page", currentPageNum)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<MsgFriendBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<MsgFriendBean>> response) {
                        super.onError(response);
                        if (seq != requestSeq) {
                            return;
                        }
                        // A failed first page shows the network error view in the adapter; a
                        // failed later page only marks load-more as failed and keeps items already
                        // shown.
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
                        // Runs for stale requests too, so the status is cleared even when the
                        // sequence check skipped onSuccess or onError.
                        getClearStatusEvent().call();

                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<MsgFriendBean>> response) {
                        if (seq != requestSeq) {
                            return;
                        }

                        // With a null body or null data nothing is published and the counter
                        // stays; only onFinish clears the status.
                        if (response != null && response.body() != null && response.body().data != null) {
                            if (response.body().data.getList().size() > 0) {
                                if (currentPageNum == 1) {
                                    getFinishRefreshEvent().setValue((ArrayList) response.body().data.getList());
                                    // Example: a first page of 12 items gives 12 < 20, so
                                    // load-more is closed at once; a first page of 20 leaves it
                                    // open.
                                    if (response.body().data.getList().size() < pageSize) {
                                        getFinishLoadMoreEvent().setValue(null);
                                    }
                                } else {
                                    getFinishLoadMoreEvent().setValue((ArrayList) response.body().data.getList());
                                }
                                // Advanced only here, so an empty or failed page is requested
                                // again on the next load-more.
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
     * Builds a new placeholder on each call from the application context and hands it to the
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
        emptyBean.tips = "暂无密友";
        emptyBean.bgColor = R.color.color_FFFFFF;
        emptyBean.listener = () -> {

        };
        return emptyBean;
    }

    public void getAppConfigInfo() {
        // Loading is shown first; both callbacks clear it.
        getShowLoadingViewEvent().call();
        // NO_CACHE makes OkGo fetch the config from the network every time.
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
                // Publishes the config to the fragment, then clears loading, sends 0 to the
                // error-view event and shows the empty placeholder.
                uc.appConfigEvent.setValue(response.body().data);
                getClearStatusEvent().call();
                getShowErrorViewEvent().setValue(0);
                showEmptyView();
            }
        });
    }

    public void setRefresh(String tag) {
        // Only resets paging and stores the tag that onViewRefresh and onViewLoadMore switch on;
        // no request is sent until the next refresh or load-more.
        currentPageNum = 1;
        activityTag = tag;
    }

}
