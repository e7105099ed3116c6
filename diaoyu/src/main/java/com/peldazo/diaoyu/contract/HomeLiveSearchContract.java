/*
 * Declares a view/presenter contract for searching live rooms. Its View has the same callbacks as
 * HomeLiveContract.View, and its presenter has the same banner, room-info and profile loads, with
 * a search call in place of the room-list call.
 */
package com.peldazo.diaoyu.contract;

import com.peldazo.diaoyu.base.SmartRefreshView;
import com.peldazo.diaoyu.bean.Banner;
import com.peldazo.diaoyu.bean.LiveListBean;
import com.peldazo.diaoyu.bean.MyBean;
import com.peldazo.diaoyu.bean.RoomInfoBean;

import java.util.List;

public interface HomeLiveSearchContract {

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
         * Takes an int filter, a page and a load type, in the same argument order as
         * HomeLiveContract's loadRoomList.
         */
        void loadLiveSearch(int style_name,int page,int loadType);
        void loadRoomInfo(String roomId);
        void loadMyInfo();
    }

}
