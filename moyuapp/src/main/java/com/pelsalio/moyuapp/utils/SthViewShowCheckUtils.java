/*
 * Singleton that posts to the gift-button state endpoint without caching and passes the parsed
 * data to the caller's callback. A response with no body or data calls neither callback method.
 */
package com.pelsalio.moyuapp.utils;

import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.httpbean.GifButtionStateBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

public class SthViewShowCheckUtils {

    public static SthViewShowCheckUtils getInstance() {
        return SingletonHolder.instance;
    }

    private SthViewShowCheckUtils() {
    }

    public interface RequestResultCallBack {
        void success(GifButtionStateBean data);

        void error();
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the single instance
     * lazily.
     */
    private static class SingletonHolder {
        private static final SthViewShowCheckUtils instance = new SthViewShowCheckUtils();
    }

    public void checkViewShow(final RequestResultCallBack requestResultCallBack) {
        // Every request is tagged with the singleton itself, so all requests made through it share
        // one OkGo tag.
        OkGo.<LzyResponse<GifButtionStateBean>>post(ApiUrls.GIFT_BUTTON_STATE_URL)
                .cacheMode(CacheMode.NO_CACHE).tag(this)
                .execute(new JsonCallback<LzyResponse<GifButtionStateBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<GifButtionStateBean>> response) {
                        // A missing response, body or data returns silently, so a caller waiting
                        // for success or error gets no call in that case.
                        if (response == null || response.body() == null || response.body().data == null) {
                            return;
                        }
                        if (requestResultCallBack != null) {
                            requestResultCallBack.success(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<GifButtionStateBean>> response) {
                        // The base JsonCallback error handling runs before the caller is notified.
                        super.onError(response);
                        if (requestResultCallBack != null) {
                            requestResultCallBack.error();
                        }
                    }
                });
    }
}
