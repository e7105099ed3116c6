/*
 * Backs a paged ranking list and the requests for entering and leaving play. getListData posts the
 * current type, page and paramList entries to the rank endpoint and routes the result into the
 * refresh events from BaseRefreshViewModel. The first page goes to finish-refresh and later pages
 * go to finish-load-more, and currentPageNum advances after each non-empty page. onViewRefresh
 * resets paging and also reloads the rank list, while onViewLoadMore asks for the next page. The
 * other requests post no parameters and publish their data through the one-shot events in uc,
 * which the view observes.
 */
package com.pelsalio.moyuapp.mvvm.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.httpbean.AppConfigInfoBean;
import com.pelsalio.moyuapp.bean.home.HomeTopEntranceBean;
import com.pelsalio.moyuapp.bean.search.SearchChoiceBean;
import com.pelsalio.moyuapp.bean.yhvideo.RankInfoBean;
import com.pelsalio.moyuapp.bean.yhvideo.ResultBean;
import com.pelsalio.moyuapp.bean.yhvideo.YhVideoStateBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.dialog.ChatGuideRealDialog;
import com.pelsalio.moyuapp.dialog.ChatGuidetureManDialog;
import com.pelsalio.moyuapp.mvvm.model.YHWmanModel;
import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

import com.lzy.okgo.request.PostRequest;
import com.garnevik.wchat.bean.loadsir.EmptyBean;

import java.util.ArrayList;
import java.util.List;

public class YHWmanViewModel extends BaseRefreshViewModel<YHWmanModel, Object> {
    /**
     * Next page to request. It starts at 1, is reset to 1 by onViewRefresh and setRefresh, and
     * grows only when a page comes back non-empty.
     */
    private int currentPageNum = 1;
    /**
     * Never sent to the server. It is only compared with the size of the first page to decide
     * whether more pages can follow.
     */
    private int pageSize = 20;

    public String codeSn = "";
    /**
     * Sent as the "type" form parameter on every list page request.
     */
    public String type = "";
    public String keyword = "";
    public String committeeId = "";
    /**
     * Each entry becomes an extra form parameter, named by getType and valued by getValue. A null
     * or empty list adds nothing.
     */
    public List<SearchChoiceBean> paramList = new ArrayList<>();


    public YHWmanViewModel(@NonNull Application application, YHWmanModel model) {
        super(application, model);
    }

    /**
     * 空数据
     */
    private EmptyBean getEmptyBean() {
        EmptyBean emptyBean = new EmptyBean();
        emptyBean.imageRes = R.mipmap.iv_empty_default;
        emptyBean.tips = "暂无数据";
        emptyBean.bgColor = R.color.color_FFFFFF;
        // A listener that does nothing is set, so tapping the empty view triggers no action.
        emptyBean.listener = () -> {
        };
        return emptyBean;
    }


    /**
     * Requests page currentPageNum and decides the outcome from that same counter. With pageSize
     * 20, a first page of 12 items finishes the refresh and then sends a null load-more, which
     * stops further loading; the counter then becomes 2. An empty first page shows the empty
     * views, while an empty later page only ends load-more.
     */
    private void getListData() {

        PostRequest request = OkGo.post(ApiUrls.YH_RANK_INFO);
        request.params("type", type);
        request.params("page", currentPageNum);
        if (this.paramList != null && paramList.size() > 0) {
            for (SearchChoiceBean paramListItem : this.paramList
            ) {
                LogUtils.d(" type = " + paramListItem.getType() + "  value = " + paramListItem.getValue());

                request.params(paramListItem.getType(), paramListItem.getValue());
            }
        }
        // NO_CACHE makes every page go to the network. The request is tagged with this view model,
        // so it can be grouped and cancelled by that tag.
        request.cacheMode(CacheMode.NO_CACHE).tag(this)
                .execute(new JsonCallback<LzyResponse<RankInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RankInfoBean>> response) {
                        LogUtils.d("getHostList -->>  ", "onSuccess");
                        // Status is cleared here and again in onFinish, so on success it is
                        // cleared twice. When data is null, nothing else reaches the view.
                        getClearStatusEvent().call();
                        if (response != null && response.body() != null && response.body().data != null) {
                            if (response.body().data.list != null && response.body().data.list.size() > 0) {
                                if (currentPageNum == 1) {
                                    // The raw cast needs the parsed list to be an ArrayList at
                                    // runtime. Any other List type would throw ClassCastException.
                                    getFinishRefreshEvent().setValue((ArrayList) response.body().data.list);
                                    if (response.body().data.list.size() < pageSize) {
                                        //如果返回的一页数据，不满足页数显示，则不让加载更多
                                        getFinishLoadMoreEvent().setValue(null);
                                    }
                                } else {
                                    getFinishLoadMoreEvent().setValue((ArrayList) response.body().data.list);
                                }
                                // The counter moves only after a non-empty page, so an empty or
                                // failed load-more asks for the same page again next time.
                                currentPageNum++;
                            } else {
                                if (currentPageNum == 1) {
                                    // On the first page three signals go out together: the adapter
                                    // empty view, the page empty view and uc.emptyListEvent.
                                    getShowAdapterEmptyViewEvent().call();
                                    getShowEmptyViewEvent().setValue(null);
                                    uc.emptyListEvent.call();
                                } else {
                                    getFinishLoadMoreEvent().setValue(null);
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<RankInfoBean>> response) {
                        super.onError(response);
                        // Errors are routed by page: a failed first page shows the network-error
                        // view, and a failed later page reports a load-more error. currentPageNum
                        // is left unchanged.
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
                });
    }


    /**
     * One-shot events for the view. Each setValue is delivered once to an observer, so values are
     * not replayed when the observer is attached again.
     */
    public static class UiEvents {
        //空数据
        public SingleLiveEvent<Object> emptyListEvent = new SingleLiveEvent<>();

        //顶部区域数据
        public SingleLiveEvent<HomeTopEntranceBean> homeTopEntranceEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<AppConfigInfoBean> appConfigEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<YhVideoStateBean> yhVideoStateEvent = new SingleLiveEvent<>();
        //当前排行榜名次信息
        public SingleLiveEvent<RankInfoBean> rankInfoEvent = new SingleLiveEvent<>();
        //排行榜列表信息
        public SingleLiveEvent<RankInfoBean> rankListEvent = new SingleLiveEvent<>();
        //进入播放的结果
        public SingleLiveEvent<ResultBean> addPlayResultEvent = new SingleLiveEvent<>();
        //退出播放的结果
        public SingleLiveEvent<ResultBean> outPlayResultEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<String> errorMessageEvent = new SingleLiveEvent<>();


    }


    /**
     * Callbacks publish through setValue. LiveData allows setValue only on the main thread, and
     * OkGo delivers these callbacks there.
     */
    public UiEvents uc = new UiEvents();

    /**
     * 进入播放，失败时按错误码弹出引导
     */
    public void addYhPlay() {
        // Posts with no parameters. On success the returned data goes to addPlayResultEvent.
        OkGo.<LzyResponse<ResultBean>>post(ApiUrls.YH_ADD_PLAY).cacheMode(CacheMode.NO_CACHE).tag(this)
                .execute(new JsonCallback<LzyResponse<ResultBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ResultBean>> response) {
                        if (response != null && response.body() != null && response.body().data != null) {
                            uc.addPlayResultEvent.setValue(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<ResultBean>> response) {
                        super.onError(response);
                        // Only a MyServerException is mapped by its code. Any other failure gets
                        // only the base JsonCallback handling.
                        if (response != null && response.getException() != null) {
                            Throwable exception = response.getException();
                            if (exception instanceof MyServerException) {
                                MyServerException myServerException = (MyServerException) exception;
                                if (myServerException != null) {

                                    LogUtils.iTag("okhttp", exception, myServerException.getCode(), myServerException.getMsg());
                                    // Code 400011 opens ChatGuidetureManDialog, and codes 400005
                                    // and 400006 open ChatGuideRealDialog. Code 400029 forwards a
                                    // non-empty message to errorMessageEvent, and any other code
                                    // is only logged. The dialogs use
                                    // ActivityUtils.getTopActivity(), so they appear on whichever
                                    // activity is on top.
                                    switch (myServerException.getCode()) {
                                        case 400011:
                                            new ChatGuidetureManDialog(ActivityUtils.getTopActivity()).show();
                                            break;
                                        case 400029:

                                            String message = myServerException.getMsg();
                                            if (!TextUtils.isEmpty(message)) {
                                                uc.errorMessageEvent.setValue(message);
                                            }
                                            break;
                                        case 400005:
                                        case 400006:
                                            new ChatGuideRealDialog(ActivityUtils.getTopActivity()).show();
                                            break;
                                    }
                                }
                            }

                        }
                    }

                });
    }


    /**
     * Posts to the rank endpoint without type, page or filters and sends the data to
     * rankInfoEvent. Status is cleared in onFinish whether the request succeeds or fails.
     */
    public void getYhRankInfo() {
        OkGo.<LzyResponse<RankInfoBean>>post(ApiUrls.YH_RANK_INFO).cacheMode(CacheMode.NO_CACHE).tag(this)
                .execute(new JsonCallback<LzyResponse<RankInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RankInfoBean>> response) {
                        if (response != null && response.body() != null && response.body().data != null) {
                            uc.rankInfoEvent.setValue(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<RankInfoBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getClearStatusEvent().call();
                    }
                });
    }

    /**
     * Makes the same parameterless rank request but delivers to rankListEvent. onViewRefresh calls
     * it alongside the list request.
     */
    public void getYhRankListInfo() {
        OkGo.<LzyResponse<RankInfoBean>>post(ApiUrls.YH_RANK_INFO).cacheMode(CacheMode.NO_CACHE).tag(this)
                .execute(new JsonCallback<LzyResponse<RankInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RankInfoBean>> response) {
                        if (response != null && response.body() != null && response.body().data != null) {
                            uc.rankListEvent.setValue(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<RankInfoBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getClearStatusEvent().call();
                    }
                });
    }




    /**
     * 退出时 执行方式
     */
    public void outYhPlay() {
        // Posts with no parameters and delivers the data to outPlayResultEvent. Errors get only
        // the base JsonCallback handling.
        OkGo.<LzyResponse<ResultBean>>post(ApiUrls.YH_OUT_PLAY).cacheMode(CacheMode.NO_CACHE).tag(this)
                .execute(new JsonCallback<LzyResponse<ResultBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ResultBean>> response) {
                        if (response != null && response.body() != null && response.body().data != null) {
                            uc.outPlayResultEvent.setValue(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<ResultBean>> response) {
                        super.onError(response);
                    }

                });
    }


    @Override
    public void onViewLoadMore() {
        super.onViewLoadMore();
        getListData();
        switch (this.activityTag) {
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
        // The reset must come before getListData, because the response handler reads
        // currentPageNum to choose between refresh and load-more.
        currentPageNum = 1;
        getListData();
        getYhRankListInfo();
        switch (this.activityTag) {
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
     * Resets paging and stores the tag but sends no request. A refresh or load-more must follow
     * for anything to load.
     */
    public void setRefresh(String tag) {
        currentPageNum = 1;
        this.activityTag = tag;
    }

    public void showEmptyView() {
        // Uses the application context, so the view is not tied to any activity. The built view is
        // posted to the adapter-empty event.
        AdapterEmptyView emptyView = new AdapterEmptyView(MyApplication.getInstance().getApplicationContext());
        emptyView.setEmptyBean(getEmptyBean());
        getShowAdapterEmptyViewEvent().setValue(emptyView);
    }
}
