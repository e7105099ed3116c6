/*
 * Spectator-side fragment that shows a cover image for the live room: newInstance attaches an
 * empty argument bundle, and initView loads a fixed remote image into the cover view through
 * Helper's head-image loader.
 */
package com.soldatec.penglive.live.spectator;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.kd.current.util.Helper;
import com.soldatec.livework.livebase.BaseAppFragment;
import com.soldatec.penglive.databinding.FragmentLiveRoomBinding;

/**
 * 描述: 观众端Fragment
 */
public class LiveRoomFragment extends BaseAppFragment<FragmentLiveRoomBinding> {

    public static LiveRoomFragment newInstance() {
        LiveRoomFragment liveRoomFragment = new LiveRoomFragment();
        // An empty Bundle is still attached, so getArguments() on this fragment returns a non-null
        // bundle.
        liveRoomFragment.setArguments(new Bundle());
        return liveRoomFragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        String url="https://img-pre.ivsky.com/img/tupian/pre/202103/10/sunyunzhu_wuxiushan_baoshenqun-002.jpg";
        Helper.getHelp().headGlide(getActivity(),url,vBind.liveRoomIvCover);
    }




}
