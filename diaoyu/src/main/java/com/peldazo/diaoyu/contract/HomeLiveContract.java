/*
 * Declares the view/presenter contract for a live-room list screen. The presenter loads banners, a
 * paged room list, one room's details and the user's own profile, and the view receives each
 * result through its matching callback.
 */
package com.peldazo.diaoyu.contract;

import com.peldazo.diaoyu.base.SmartRefreshView;
import com.peldazo.diaoyu.bean.Banner;
import com.peldazo.diaoyu.bean.LiveListBean;
import com.peldazo.diaoyu.bean.MyBean;
import com.peldazo.diaoyu.bean.RoomInfoBean;

import java.util.List;

public interface HomeLiveContract {

    interface View extends SmartRefreshView{

        void loadBannerListSuccess(List<Banner> list);
        void model(LiveListBean liveListBean);
        void refresh(LiveListBean liveListBean);
        void more(LiveListBean liveListBean);
        void loadRoomInfoSuccess(RoomInfoBean data);
        void loadMyInfoSuccess(MyBean data);

    }

    interface Presenter{
        void loadBannerList();
        /**
         * In HomeLiveFragment, loadType is 0 for the first or automatic load, 1 for
         * pull-to-refresh or a tag change, and 2 for load-more. page starts at 1.
         */
        void loadRoomList(int style_id,int page,int loadType);
        void loadRoomInfo(String roomId);
        void loadMyInfo();
    }

}
