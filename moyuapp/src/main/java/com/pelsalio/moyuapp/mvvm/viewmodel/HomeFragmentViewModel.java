/*
 * Home screen ViewModel whose network work here is one app-config request: it shows the loading
 * state, logs and publishes the config through uc.appConfigEvent, then puts a default empty view
 * in the adapter. Refresh and load-more keep the base class behaviour, refresh resets the page
 * counter, and both branch on activityTag, which setRefresh supplies.
 */
package com.pelsalio.moyuapp.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.httpbean.AppConfigInfoBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.mvvm.model.HomeRepository;
import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.viewmodel.BaseRefreshViewModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.garnevik.wchat.bean.loadsir.EmptyBean;
import com.orhanobut.logger.Logger;

public class HomeFragmentViewModel extends BaseRefreshViewModel<HomeRepository, Object> {
    /**
     * Set to 1 by refresh and setRefresh; nothing in this class advances it.
     */
    private int currentPageNum = 1;
    public String codeSn = "";
    public String keyword = "";
    public String committeeId = "";

    public UiEvents uc = new UiEvents();
    /**
     * Selects the branch taken in onViewRefresh and onViewLoadMore; any value other than "0", "1"
     * or "2" matches no case.
     */
    public String activityTag = "0";

    public static class UiEvents {
        public SingleLiveEvent<Object> dataEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<AppConfigInfoBean> appConfigEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> statusEvent = new SingleLiveEvent<>();
    }

    public HomeFragmentViewModel(@NonNull Application application, HomeRepository repository) {
        super(application, repository);
    }

    @Override
    public void onViewLoadMore() {
        super.onViewLoadMore();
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
        currentPageNum = 1;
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
     * Stores the tag and resets paging without sending a request; the next refresh or load-more
     * uses the new tag.
     */
    public void setRefresh(String oldActivityTag){
        currentPageNum = 1;
        activityTag = oldActivityTag;
    }

    private EmptyBean getEmptyBean() {
        EmptyBean emptyBean = new EmptyBean();
        emptyBean.imageRes = R.mipmap.iv_empty_default;
        emptyBean.tips = "暂无数据";
        emptyBean.bgColor = R.color.color_FFFFFF;
        // The listener is empty, so tapping the empty view does nothing.
        emptyBean.listener = () -> {
        };
        return emptyBean;
    }


    public void showEmptyView() {
        // The view is built on the application context from MyApplication.
        AdapterEmptyView adapterEmptyView = new AdapterEmptyView(MyApplication.getInstance().getApplicationContext());
        EmptyBean emptyBean = getEmptyBean();
        adapterEmptyView.setEmptyBean(emptyBean);
        getShowAdapterEmptyViewEvent().setValue(adapterEmptyView);
    }

    public void getAppConfigInfo() {
        getShowLoadingViewEvent().call();

        PostRequest request = OkGo.post(ApiUrls.APP_CONFIG_INFO);
        request.cacheMode(CacheMode.NO_CACHE).tag(this)
                .execute(new JsonCallback<LzyResponse<AppConfigInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AppConfigInfoBean>> response) {
                        // The config is serialised with Gson only for the log, and this runs
                        // before it is posted, so the log shows the object observers receive.
                        Logger.d(" getAppConfigInfo = "+new Gson().toJson(response.body().data));
                        uc.appConfigEvent.setValue(response.body().data);
                        // Clears the loading shown at the start, sets the error-view event to 0,
                        // then shows the empty view.
                        getClearStatusEvent().call();
                        getShowErrorViewEvent().setValue(0);
                        showEmptyView();
                    }

                    @Override
                    public void onError(Response<LzyResponse<AppConfigInfoBean>> response) {
                        super.onError(response);
                        // On failure the loading is cleared and the error-view event fires with no
                        // value, unlike the 0 sent on success.
                        getClearStatusEvent().call();
                        getShowErrorViewEvent().call();
                    }
                });
    }
}
