/*
 * Backs a screen with three paged lists selected by activityTag: "0" posts to ME_LIST, "1" to
 * FANS_LIST and "2" to VISIT_LIST, each sending only the current page number. onViewRefresh resets
 * the shared page counter to 1, onViewLoadMore reuses it, and each non-empty successful reply
 * advances it. Replies become the refresh, load-more, empty and error events inherited from
 * BaseRefreshViewModel, and an empty first page shows the placeholder built by showEmptyView. Call
 * setRefresh when switching lists so the counter starts at 1 for the new list.
 */
package com.pelsalio.moyuapp.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.httpbean.AppConfigInfoBean;
import com.pelsalio.moyuapp.bean.home.HomeListBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.mvvm.model.MeRepository;
import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.garnevik.wchat.bean.loadsir.EmptyBean;

import java.util.ArrayList;

public class MefragmentViewModel extends BaseRefreshViewModel<MeRepository, Object> {

    public MefragmentViewModel(@NonNull Application application, MeRepository model) {
        super(application, model);
    }

    /**
     * Shared by all three lists. It is reset to 1 on refresh and by setRefresh, and incremented
     * only after a non-empty successful reply, so a failed page is requested again on the next
     * load-more.
     */
    private int currentPageNum = 1;

    /**
     * Selects the endpoint; any value other than "0", "1" or "2" makes refresh and load-more send
     * no request.
     */
    public String activityTag = "0";
    /**
     * Threshold for a short first page; it is not sent as a parameter.
     */
    private int pageSize = 20;
    /**
     * Screen-specific events exposed through uc; the list loads below use only the base class
     * events.
     */
    public static class MefragmentUiEvents {
        public SingleLiveEvent<Object> emptyListEvent = new SingleLiveEvent<>();
        // 请求到的 app 配置
        public SingleLiveEvent<AppConfigInfoBean> appConfigEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> extraEvent = new SingleLiveEvent<>();
    }
    // 类似EventBus的功能。
    public MefragmentUiEvents uc = new MefragmentUiEvents();

    /**
     * Resets paging and fetches page 1 of the list chosen by activityTag; an unknown tag only
     * resets the counter.
     */
    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        currentPageNum = 1;
        switch (activityTag){
            case "0":
                getListData();
                break;
            case "1":
                getFansList();
                break;
            case "2":
                getVistList();
                break;
            default:
                break;
        }

    }



    /**
     * Stores the tag and resets the page without sending a request; call onViewRefresh afterwards
     * to load the new list.
     */
    public void setRefresh(String activityTag) {
        currentPageNum = 1;
        this.activityTag = activityTag;
    }

    /**
     * Does not reset the counter, so it fetches the page after the last non-empty reply of the
     * current list.
     */
    @Override
    public void onViewLoadMore() {
        super.onViewLoadMore();
        switch (activityTag){
            case "0":
                getListData();
                break;
            case "1":
                getFansList();
                break;
            case "2":
                getVistList();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the same placeholder as the home list: the default empty image, a white background
     * and a tap listener that does nothing.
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
     * Posts an AdapterEmptyView built on the application context with the default placeholder
     * through the base adapter-empty event. It serves an empty first page of any of the three
     * lists.
     */
    public void showEmptyView() {
        AdapterEmptyView view = new AdapterEmptyView(MyApplication.getInstance().getApplicationContext());
        view.setEmptyBean(getEmptyBean());
        getShowAdapterEmptyViewEvent().setValue(view);
    }
    /**
     * Loads one page of ME_LIST; getFansList and getVistList repeat the same callback logic
     * against their own endpoints.
     */
    private void getListData() {

        OkGo.<LzyResponse<HomeListBean>>post(ApiUrls.ME_LIST).tag(this)
                .params("page", currentPageNum)
                .execute(new JsonCallback<LzyResponse<HomeListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<HomeListBean>> response) {
                        super.onError(response);
                        // A failure on page 1 shows the network-error view; a failure on a later
                        // page only reports a failed load-more and keeps the loaded rows.
                        if (currentPageNum == 1) {
                            getShowAdapterNetErrViewEvent().setValue(null);
                        } else {
                            getErrorLoadMoreEvent().setValue(null);
                        }
                        getClearStatusEvent().call();

                    }

                    // Runs after either outcome, so status is cleared even when a success carries
                    // no data.
                    @Override
                    public void onFinish() {
                        super.onFinish();

                        getClearStatusEvent().call();

                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<HomeListBean>> response) {
                        if (response != null && response.body() != null && response.body().data != null) {

                            // With pageSize 20, a 12-item first page is posted as the refreshed
                            // list and followed by a null load-more finish, which closes paging;
                            // 20 items leave paging open. Later pages are appended through the
                            // load-more event. The raw cast requires getList() to return an
                            // ArrayList.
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
                                // An empty first page shows the placeholder view; an empty later
                                // page posts a null load-more finish, which ends paging.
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
     * FANS_LIST counterpart of getListData, with the same paging, error and empty-page rules.
     */
    private void getFansList() {
        OkGo.<LzyResponse<HomeListBean>>post(ApiUrls.FANS_LIST).tag(this)
                .params("page", currentPageNum)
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
                        if (response != null && response.body() != null && response.body().data != null) {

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
     * VISIT_LIST counterpart of getListData, with the same paging, error and empty-page rules.
     */
    private void getVistList() {
        OkGo.<LzyResponse<HomeListBean>>post(ApiUrls.VISIT_LIST).tag(this)
                .params("page", currentPageNum)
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
                        if (response != null && response.body() != null && response.body().data != null) {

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
                                    showEmptyView();
                                } else {
                                    getFinishLoadMoreEvent().setValue(null);
                                }
                            }
                        }

                    }
                });
    }



}
