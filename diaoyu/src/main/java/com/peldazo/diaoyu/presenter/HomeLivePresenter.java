/*
 * Loads the data behind the live-streaming home screen: a paged room list, one room's details, the
 * current member's profile and the banner list. Every request except the banner one encrypts its
 * fields, including the member id from BaseApp's model, into one parameter entry. Each result goes
 * to a matching view callback. Only the room list shows the dialog and ends pull-to-refresh, and
 * it uses its request code to choose whether the page is a first load, a refresh or a further
 * page.
 */
package com.peldazo.diaoyu.presenter;

import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.bean.Banner;
import com.peldazo.diaoyu.bean.LiveListBean;
import com.peldazo.diaoyu.bean.MyBean;
import com.peldazo.diaoyu.bean.RoomInfoBean;
import com.peldazo.diaoyu.contract.HomeLiveContract;
import com.peldazo.diaoyu.network.HttpUtils;
import com.peldazo.diaoyu.network.SubscriberRes;
import com.peldazo.diaoyu.utils.GeneralUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeLivePresenter extends BasePresenter<HomeLiveContract.View> implements HomeLiveContract.Presenter {
    @Override
    public void loadRoomList(int styleId, int page, final int request) {
        Map<String, Object> param = new HashMap<>();
        // A styleId of 0 means no style filter. The key is left out, so for example styleId 0 with
        // page 1 sends only memberId and page.
        if (styleId != 0) {
            param.put("styleId", styleId);
        }
        param.put("memberId", BaseApp.getModel().getIds());
        param.put("page", page);
        String encryptParams = GeneralUtil.encryptParams(param);
        Map<String, Object> request1 = new HashMap<>();
        request1.put("parameter", encryptParams);
        // The dialog opened here is closed in every callback below.
        view.showDyDialog();
        HttpUtils.roomList(new SubscriberRes<LiveListBean>(view) {
            @Override
            public void onSuccess(LiveListBean data) {
                // The view may be detached by the time the response arrives, so returning early
                // avoids calling into a null view.
                if (view == null) {
                    return;
                }
                view.hideDyDialog();
                if (view != null) {
                    view.finishRefresh();
                }
                // 0: first load, 1: refresh, 2: load more
                switch (request) {
                    // Any code other than 0, 1 or 2 only closes the dialog and ends the refresh,
                    // and leaves the list untouched.
                    case 0:
                        view.model(data);
                        break;
                    case 1:
                        view.refresh(data);
                        break;
                    case 2:
                        view.more(data);
                        break;
                }
            }

            @Override
            public void completeDialog() {
                // Null-checked like onSuccess, because completion can also come after the view has
                // gone.
                if (view != null) {
                    view.finishRefresh();
                    view.hideDyDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.finishRefresh();
                    view.hideDyDialog();
                }
            }
        }, (HashMap<String, Object>) request1);
    }

    /*进入直播间必须加载直播间数据*/
    @Override
    public void loadRoomInfo(String roomId) {
        Map<String, Object> param = new HashMap<>();
        param.put("memberId", BaseApp.getModel().getIds());
        param.put("roomId", roomId);
        String encryptParams = GeneralUtil.encryptParams(param);
        Map<String, Object> request = new HashMap<>();
        request.put("parameter", encryptParams);
        // Unlike loadRoomList, these callbacks use view without a null check, so the view must
        // still be attached when the reply comes.
        HttpUtils.roomInfo(new SubscriberRes<RoomInfoBean>(view) {
            @Override
            public void onSuccess(RoomInfoBean data) {
                view.loadRoomInfoSuccess(data);
            }

            @Override
            public void completeDialog() {
            }
        }, (HashMap<String, Object>) request);
    }

    @Override
    public void loadMyInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("memberId", BaseApp.getModel().getIds());
        String encryptParams = GeneralUtil.encryptParams(param);
        Map<String, Object> request = new HashMap<>();
        request.put("parameter", encryptParams);
        HttpUtils.my(new SubscriberRes<MyBean>(view) {
            @Override
            public void onSuccess(MyBean data) {
                view.loadMyInfoSuccess(data);
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onError(Throwable e) {
                // The dialog is hidden on error even though this method never shows it. This
                // closes a dialog opened by another call, such as loadRoomList.
                view.hideDyDialog();
                super.onError(e);
            }
        }, (HashMap<String, Object>) request);
    }

    @Override
    public void loadBannerList() {
        // Banners need no fields, so an empty map is sent with no encryption step.
        HttpUtils.bannerList(new SubscriberRes<List<Banner>>(view) {
            @Override
            public void onSuccess(List<Banner> data) {
                view.loadBannerListSuccess(data);
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, new HashMap<String, Object>());
    }
}
