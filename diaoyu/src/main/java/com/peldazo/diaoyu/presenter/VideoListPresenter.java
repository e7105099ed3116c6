/*
 * Backs the short-video feed. The setters store a feed type and a location in fields that getList
 * reads on every page request. They therefore need to be set before the first load, and changing
 * them changes what later pages ask for. getList hands replies to deliver and errors to failed.
 * newsChange and videoOperate pass the reply and the type they were called with to the view's
 * focus or like. Every request adds the member id through the shared request helper.
 */
package com.peldazo.diaoyu.presenter;

import android.content.Context;
import android.view.View;

import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.ListPresenter;
import com.peldazo.diaoyu.bean.VideoListBean;
import com.peldazo.diaoyu.network.HttpUtils;
import com.peldazo.diaoyu.network.SubscriberRes;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.view.VideosView;

import java.util.HashMap;
import java.util.List;

/**
 * Short-video feed: pages of videos for a feed type near a location, follow changes (11 follow,
 * 12 unfollow) and video operations (1 like, 2 unlike, 4 repost, 6 collect, 7 uncollect).
 */
public class VideoListPresenter extends ListPresenter<VideosView<VideoListBean.VideoList>> {
    /**
     * Until their setters run, the coordinates and type stay 0 and city stays null, and getList
     * sends them as they are.
     */
    private double lat;
    private double lng;
    private String city;
    private int type;

    /**
     * The context argument is not used.
     */
    public VideoListPresenter(Context context) {
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Adds the requesting member's id to the caller's map, changing it, and wraps the map as JSON
     * under "parameter".
     */
    private static HashMap<String, Object> request(HashMap<String, Object> param) {
        param.put("memberId", BaseApp.getModel().getIds());
        HashMap<String, Object> request = new HashMap<>();
        request.put("parameter", GeneralUtil.encryptParams(param));
        return request;
    }

    @Override
    public void getList(View loadingView, int page, int size, int requestType) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("size", size);
        param.put("type", type);
        param.put("lat", lat);
        param.put("lng", lng);
        param.put("city", city);
        HttpUtils.videoList(new SubscriberRes<List<VideoListBean.VideoList>>(loadingView) {
            @Override
            public void onSuccess(List<VideoListBean.VideoList> data) {
                deliver(data, size, requestType);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Called after the base handling so the list side learns the page of this size was
                // lost.
                failed(size);
            }
        }, request(param));
    }

    public void newsChange(View loadingView, String memberId, int type) {
        HashMap<String, Object> param = new HashMap<>();
        // The member to follow or unfollow goes out as focusId, while request adds the caller's
        // own id under memberId, so the two keys don't clash.
        param.put("focusId", memberId);
        param.put("type", type);
        HttpUtils.newsChange(new SubscriberRes<List<String>>(loadingView) {
            @Override
            public void onSuccess(List<String> data) {
                // The type is captured from the call, so the view can tell whether this reply
                // answers a follow or an unfollow.
                view.focus(data, type);
            }
        }, request(param));
    }

    public void videoOperate(View loadingView, String videoId, int type) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("videoId", videoId);
        param.put("type", type);
        HttpUtils.videoOperate(new SubscriberRes<List<String>>(loadingView) {
            @Override
            public void onSuccess(List<String> data) {
                // Like focus, like receives the operation code of this call alongside the reply.
                view.like(data, type);
            }
        }, request(param));
    }
}
