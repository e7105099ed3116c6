/*
 * Drives a paged list screen: refresh and load-more post the current page number to
 * ApiUrls.DYNAMIC_NOTIFY_LIST and turn the reply into the base class's refresh, load-more, empty
 * or error events. currentPageNum is the only paging state; refresh and setRefresh reset it to 1,
 * and each page with rows advances it by one.
 */
package com.pelsalio.moyuapp.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.httpbean.AppConfigInfoBean;
import com.pelsalio.moyuapp.bean.dynamic.DynamicNotifyBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.mvvm.model.DyNotiRepository;
import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.garnevik.wchat.bean.loadsir.EmptyBean;

import java.util.ArrayList;

public class DyNotiViewModel extends BaseRefreshViewModel<DyNotiRepository, Object> {
    /**
     * Next page to ask for; unchanged after an empty or failed request, so the following load-more
     * repeats it.
     */
    private int currentPageNum = 1;
    /**
     * Not sent with the request; it only tells whether page 1 was short enough to be the last
     * page.
     */
    private int pageSize = 20;
    public String keyword = "";

    /**
     * None of these events is posted in this class.
     */
    public UiEvents uc = new UiEvents();

    public static class UiEvents {
        public SingleLiveEvent<Object> dataEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<AppConfigInfoBean> appConfigEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> statusEvent = new SingleLiveEvent<>();
    }

    public DyNotiViewModel(@NonNull Application application, DyNotiRepository repository) {
        super(application, repository);
    }

    /**
     * Asks for page currentPageNum; it also decides whether a response goes to the refresh or the load-more event.
     */
    private void getListData() {
        String url = ApiUrls.DYNAMIC_NOTIFY_LIST;
        PostRequest request = OkGo.post(url);
        // No cacheMode is set here, so the request uses OkGo's globally configured mode; tag(this)
        // ties it to this ViewModel for cancel-by-tag.
        request.params("page", currentPageNum).tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicNotifyBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicNotifyBean>> response) {
                        // A null response, body or data ends the callback with no event.
                        if (response != null && response.body() != null && response.body().data != null) {
                            if (response.body().data.getList().size() > 0) {
                                // Example: page 1 with 12 rows is under pageSize 20, so after
                                // posting the rows as a refresh it also sends finishLoadMore with
                                // null to say nothing follows; page 2 with 20 rows is appended and
                                // the counter moves to 3.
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
                                // No rows on page 1 shows the empty view; no rows on a later page
                                // closes load-more.
                                if (currentPageNum == 1) {
                                    showEmptyView();
                                } else {
                                    getFinishLoadMoreEvent().setValue(null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<DynamicNotifyBean>> response) {
                        super.onError(response);
                        // A first-page failure shows the network-error view in the adapter; later
                        // failures report a load-more error and keep the page number.
                        if (currentPageNum == 1) {
                            getShowAdapterNetErrViewEvent().setValue(null);
                        } else {
                            getErrorLoadMoreEvent().setValue(null);
                        }
                        getClearStatusEvent().call();
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error, clearing the status in both.
                        super.onFinish();
                        getClearStatusEvent().call();
                    }
                });
    }

    private EmptyBean getEmptyBean() {
        EmptyBean emptyBean = new EmptyBean();
        emptyBean.imageRes = R.mipmap.iv_empty_default;
        emptyBean.tips = "暂无数据";
        emptyBean.bgColor = R.color.color_FFFFFF;
        // The listener is empty, so the empty view offers no retry action.
        emptyBean.listener = () -> {
        };
        return emptyBean;
    }


    public void showEmptyView() {
        AdapterEmptyView adapterEmptyView = new AdapterEmptyView(MyApplication.getInstance().getApplicationContext());
        EmptyBean emptyBean = getEmptyBean();
        adapterEmptyView.setEmptyBean(emptyBean);
        getShowAdapterEmptyViewEvent().setValue(adapterEmptyView);
    }

    @Override
    public void onViewLoadMore() {
        super.onViewLoadMore();
        getListData();
    }

    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        // Page 1 is set before the request so refresh always restarts the list.
        currentPageNum = 1;
        getListData();
    }

    /**
     * The argument is ignored; the method only resets the counter and sends no request.
     */
    public void setRefresh(String oldActivityTag){
        currentPageNum = 1;
    }
}
