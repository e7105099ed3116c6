/*
 * Shows a vertically swiped short-video feed in a ViewPager2. getInfo loads pages from the
 * short-video endpoint: page 1 builds the adapter and the page-change callback, and later pages
 * are appended to the list. The callback starts the holder at the settled position and fetches the
 * next page when the user drags past the last item. EventBus messages advance playback after a
 * video completes and pause it on tab switches, while visibility changes and onPause pause or
 * resume the last started player.
 */
package com.pelsalio.moyuapp.playvideo;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseFragment;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.ShortVideoInfo;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.me.AccostAutoEvent;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.playvideo.adapter.ViewPagerAdapter;
import com.pelsalio.moyuapp.playvideo.holder.RecyclerItemNormalHolder;
import com.pelsalio.moyuapp.playvideo.video.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayDyVideoFragment extends BaseFragment {
    @BindView(R.id.view_pager2)
    ViewPager2 viewPager2;
    private ViewPagerAdapter viewPagerAdapter;
    private int currentPosition = 0;
    /**
     * Replaced by the first page and appended to after that. The adapter is given this list.
     */
    private List<ShortVideoInfo.ListDTO> mList = new ArrayList<>();
    /**
     * Holds the player last started by playPosition. It is null until the first play, and pause
     * and resume act only on it.
     */
    private SampleCoverVideo gsyVideoPlayer;
    /**
     * Next page to request. It increases only after a non-empty response.
     */
    private int page = 1;
    /**
     * True while the selected item is the last one in mList.
     */
    private boolean isHomeLastPage = false;
    /**
     * True only while the pager is in scroll state 1, which is ViewPager2.SCROLL_STATE_DRAGGING.
     */
    private boolean isHomeDragPage = false;
    /**
     * True while a page request is outstanding.
     */
    private boolean isLoadingPage = false;

    private void getInfo() {
        // Stops onPageScrolled, which fires many times during a drag, from sending overlapping
        // requests.
        if (isLoadingPage) return;
        isLoadingPage = true;
        OkGo.<LzyResponse<ShortVideoInfo>>post(ApiUrls.SHORT_VIDEO_LIST)
                .params("page", "" + page)
                .tag(this).execute(new JsonCallback<LzyResponse<ShortVideoInfo>>() {
            @Override
            public void onSuccess(Response<LzyResponse<ShortVideoInfo>> response) {
                // The flag is cleared before the early returns, so a finished or detached host
                // does not leave loading blocked.
                isLoadingPage = false;
                if (mActivity == null || mActivity.isFinishing()) return;
                if (isDetached()) return;
                // An empty page returns without incrementing page, so the next drag asks for the
                // same page again.
                if (response == null || response.body().data == null || response.body().data.list == null || response.body().data.list.size() == 0)
                    return;
                LogUtils.dTag("addAll", mList.size());
                if (response.body().data.list.size() > 0) {
                    if (page == 1) {
                        PlayDyVideoFragment.this.mList = response.body().data.list;
                        initViewPagerAdapter();
                    } else {
                        mList.addAll(response.body().data.list);
                        // The new items are appended to mList and then passed to upDateList.
                        viewPagerAdapter.upDateList(mList);
                    }
                    page++;
                }
            }

            @Override
            public void onError(Response<LzyResponse<ShortVideoInfo>> response) {
                isLoadingPage = false;
                super.onError(response);
            }
        });
    }


    public static PlayDyVideoFragment getInstance() {
        PlayDyVideoFragment fragment = new PlayDyVideoFragment();
        return fragment;
    }

    private void initViewPagerAdapter() {
        viewPagerAdapter = new ViewPagerAdapter(getActivity(), mList);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);//切换方向
        viewPager2.setAdapter(viewPagerAdapter);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                isHomeDragPage = state == 1;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                /**
                 * 滑动位置与播放位置不一致自动播放
                 */
                int playPosition = GSYVideoManager.instance().getPlayPosition();
                if (playPosition >= 0) {
                    // Playback switches only when a video is playing (playPosition ≥ 0), its tag
                    // is "RecyclerItemNormalHolder" and it sits at a different position than the
                    // pager.
                    if (GSYVideoManager.instance().getPlayTag().equals("RecyclerItemNormalHolder")) {
                        if (position != playPosition) {
                            playPosition(position);
                        }
                    }
                }
                /**
                 * 首页在最后一页上拉自动加载下一页操作
                 */
                if (isHomeLastPage && isHomeDragPage && positionOffsetPixels == 0) {
                    // For example, with 20 items loaded, dragging beyond index 19 until offset
                    // pixels reach 0 requests page 2. A list shorter than 20 never triggers a
                    // load.
                    if (mList != null && 20 <= mList.size()) {
                        getInfo();
                    }
                }
            }


            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (mList != null) {
                    if (mList.size() > 0) {
                        isHomeLastPage = position == (mList.size() - 1);
                    }
                }
            }
        });
    }

    private void playPosition(int position) {
        // Takes the pager's first child as its inner RecyclerView. If the holder at that position
        // is not laid out yet, nothing plays.
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            RecyclerItemNormalHolder holder = (RecyclerItemNormalHolder) viewHolder;
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
            gsyVideoPlayer = holder.getPlayer();
            gsyVideoPlayer.startPlayLogic();
        }
    }

    @Override
    public void init() {
        // Registers before the first load. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        getInfo();
    }

    @Override
    public View initView() {
        return LayoutInflater.from(mActivity).inflate(R.layout.activity_play_video_dy_layout, null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEventBus messageEvent) {
        if ("PLAY_DY_VIDEO_AUTO_COMPLETE".equals(messageEvent.getTag())) {
            //滑动到下一个
            int i = (int) messageEvent.getMessage();
            if ((i + 1) >= mList.size()) {
                viewPager2.setCurrentItem(0, false);//播放到最后一页 切换
            } else {
                viewPager2.setCurrentItem(i + 1, true);
            }
        }
        // A switch to any tab other than 1 pauses the current player.
        if ("PLAY_DY_VIDEO_SWICH_TAB".equals(messageEvent.getTag()) && 1 != (int) messageEvent.getMessage()) {
            if (gsyVideoPlayer != null) {
                gsyVideoPlayer.onVideoPause();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoAccostEvent(AccostAutoEvent event) {
        if (mActivity == null || mActivity.isFinishing()) return;
        if (isDetached()) return;
        if (event == null) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (gsyVideoPlayer != null) {
            gsyVideoPlayer.onVideoPause();
        }
    }

    private boolean isFirstVisible = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstVisible && viewPager2 != null) {
                // On first visibility, playback is posted to the pager so it runs after layout,
                // when a holder for position 0 can exist. Later visibility resumes the stored
                // player, and losing visibility pauses it.
                viewPager2.post(new Runnable() {
                    @Override
                    public void run() {
                        playPosition(0);
                    }
                });
            } else if (gsyVideoPlayer != null) {
                gsyVideoPlayer.onVideoResume();
            }
            isFirstVisible = false;
        } else {
            if (gsyVideoPlayer != null) {
                gsyVideoPlayer.onVideoPause();
            }
        }
    }
}
