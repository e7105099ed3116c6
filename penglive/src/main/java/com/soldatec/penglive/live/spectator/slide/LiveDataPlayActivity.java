/*
 * Shows a vertically swiped list of live rooms in which only the settled page holds the one room
 * view owned by LiveProxy. Pages of the room list are requested through GiftInter. The 2004 event
 * handler merges each result into mList, appending it when isNext is set and prepending it
 * otherwise. mPrePageNo and mNextPrePageNO track the lowest and highest page held. The page
 * transformer spots the page that has settled and moves the room view there through loadData,
 * which also asks for a neighbouring page as the user nears either end. mIsNotifyData mutes the
 * scroll and transform callbacks during adapter refreshes, and other events and lifecycle calls go
 * to the proxy.
 */
package com.soldatec.penglive.live.spectator.slide;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.kd.current.bean.EventData;
import com.kd.current.bean.LiveTypeBean;
import com.kd.current.net.AppErrorBean;
import com.kd.current.util.Helper;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.R;
import com.soldatec.penglive.live.LiveGuideView;
import com.soldatec.penglive.live.gift.GiftInter;
import com.soldatec.penglive.live.spectator.BaseSpeLiveActivity;
import com.soldatec.penglive.utlis.HelpWay;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 列表直播间
 */
public class LiveDataPlayActivity extends BaseSpeLiveActivity {

    private LoadingView mLoadView;

    private VerticalViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    /**
     * True until the first list result is handled; the 2004 handler uses it to pick the entry room
     * and start preloading only once.
     */
    private boolean mIsFirst = true;
    /**
     * Lowest page number merged into mList so far; it is 0 until the first result sets it, and
     * prepends lower it.
     */
    private int mPrePageNo = 0;
    /**
     * Highest page number merged so far; appends raise it, and loadData compares it with mPages
     * before asking for more.
     */
    private int mNextPrePageNO = 0;
    /**
     * Index taken from onPageScrolled; the transformer treats the page whose id equals it as the
     * one that should hold the room view.
     */
    private int mCurrentItem;
    /**
     * Set only around notifyDataSetChanged, so the listener and the transformer ignore callbacks
     * fired by the refresh.
     */
    private boolean mIsNotifyData;

    /**
     * How many items from either end of the list the user must reach before the neighbouring page
     * is requested.
     */
    private static int PRELOAD_OFFSET = 3;
    /**
     * Index that last had the room view attached, or -1 before any; loadData compares against it
     * to learn the swipe direction.
     */
    private int mLastPosition = -1;

    /**
     * Page to request first, from the page_num extra; after that, the page number of the latest
     * response.
     */
    private int mPageNo = 1;
    private String mLiveId = "";//直播间ID
    private List<LiveTypeBean> mList = new ArrayList<>();
    /**
     * Total page count reported by the latest response.
     */
    private int mPages;
    int titleId;//直播间标签
    private LiveProxy mLiveProxy;

    private LiveGuideView mLiveGuideView;//引导页

    RelativeLayout liveLyRoomJoin;

    ImageView liveIvRoomJoinHead;

    TextView liveTvRoomNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);//点亮屏幕
		//设置常亮，直到离开该Activity
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_data_play);
        EventBus.getDefault().register(this);
        // The launching Intent must carry extras; liveTypeIndex becomes the category passed to
        // every list request and to LiveProxy.
        titleId = getIntent().getExtras().getInt("liveTypeIndex");
        mLiveId = getIntent().getExtras().getString("channel_id");
        mPageNo = getIntent().getExtras().getInt("page_num", 1);
        // initLoad builds the pager before initData requests data, because the 2004 handler needs
        // mViewPager and mLoadView; the transformer's empty-list guard covers the gap before
        // mLiveProxy exists.
        initLoad();
        mLiveProxy = new LiveProxy(this, this, getSupportFragmentManager(), titleId);
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Resets paging state and requests the entry page with isNext true, so the first result is
     * appended to the emptied list; a page_num of 0 is requested as 1.
     */
    private void initData() {
        mIsFirst = true;
        mLastPosition = -1;
        mPrePageNo = 0;
        mNextPrePageNO = 0;
        mList.clear();
        GiftInter.loadLookList(mPageNo == 0 ? 1 : mPageNo, true, titleId, this);
    }

    private void initLoad() {
        AppErrorBean.userRealSave(16);
        mLiveGuideView = findViewById(R.id.guide_view);
        mLoadView = findViewById(R.id.activity_view_loading);
        liveTvRoomNotice = findViewById(R.id.live_tv_room_join_name);
        liveIvRoomJoinHead = findViewById(R.id.live_iv_room_join_head);
        liveLyRoomJoin = findViewById(R.id.live_ly_room_join);

        // The loader stays up until the first result, or an empty one, hides it.
        mLoadView.show();
        mLoadView.setVisibility(View.VISIBLE);

        mViewPager = findViewById(R.id.view_pager);

        //需要注意页面滑动事件，当多个页面滑动的时候，添加直播控制器等操作必须要在对应的页面滑动完成之后做，这样效果才会显示的很流畅
        mPagerAdapter = new Pager1Adapter();
        mViewPager.setAdapter(mPagerAdapter);

        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Records the page being scrolled as the current index, except while the adapter
                // refresh runs.
                if (mIsNotifyData) {
                    return;
                }
                mCurrentItem = position;
            }

        });

        // Called for each attached page as it moves; position 0 means the page is fully settled,
        // and that is when the room view is moved.
        mViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                if (mList.size() == 0 || mIsNotifyData) {
                    return;
                }
                ViewGroup root = (ViewGroup) page;
                /*
                  当position < 0滑动的是上一个界面， 且-1->0,
                  当position > 0的时候滑动的是下一个界面，0->1
                 */
                if (position < 0 && root.getId() != mCurrentItem) {
                    View targetView = root.findViewById(R.id.room_container);
                    if (targetView != null && targetView.getParent() != null && targetView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) targetView.getParent()).removeView(targetView);
                        mLiveProxy.onRemove();
                    }
                }
                // Acts only for the settled current page, and only when it differs from the last
                // one loaded, so repeated calls at 0 do not reload the room.
                if (root.getId() == mCurrentItem && position == 0 && mCurrentItem != mLastPosition) {
                    View targetView = mLiveProxy.getRootView();
                    // The room view may still sit in the previous page; it must be detached first
                    // because addView rejects a child that already has a parent.
                    if (targetView.getParent() != null && targetView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) targetView.getParent()).removeView(targetView);
                        mLiveProxy.onRemove();
                    }

                    loadData(root, mCurrentItem);
                }
            }
        });
    }

    /**
     * Attaches the shared room view to the page at position, hands its entry to the proxy, then
     * decides on preloading by comparing with mLastPosition. Moving forward to size minus 3 (index
     * 17 of 20) asks for page mNextPrePageNO + 1 to append, if pages remain. Moving back to index
     * 2 asks for page mPrePageNo - 1 to prepend, if that page is above 1.
     */
    private void loadData(ViewGroup root, int position) {
        LiveTypeBean liveData = mList.get(position);
        root.addView(mLiveProxy.getRootView());
        mLiveProxy.onAdd(liveData);
        if (mLastPosition == -1) {
            mLastPosition = position;
        } else if (position > mLastPosition) {
            if (position == mList.size() - PRELOAD_OFFSET) {
                if (mPages > mNextPrePageNO) {
                    GiftInter.loadLookList(mNextPrePageNO + 1, true, titleId, this);
                }
            }
            mLastPosition = position;
        } else {
            if (position == PRELOAD_OFFSET - 1) {
                if (mPrePageNo > 1) {
                    GiftInter.loadLookList(mPrePageNo - 1, false, titleId, this);
                }
            }
            mLastPosition = position;
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveListEvent(EventData eventData) {
        switch (eventData.eventCode) {
            case 2002://礼物刷新
                mLiveProxy.refreshGiftList(eventData);
                break;
            case 2003: //礼物显示
                mLiveProxy.giftShow(eventData);
                break;
            case 2004: // 列表加载成功
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                // A null or empty list goes to the else branch, which hides the loader and calls
                // backLiveHint(false).
                if (eventData.liveTypeBean != null && eventData.liveTypeBean.size() > 0) {
                    List<LiveTypeBean> liveList = eventData.liveTypeBean;
                    if (eventData.isNext) {
                        mList.addAll(liveList);
                    } else {
                        // Inserting from last to first at index 0 keeps the page's order: [a, b,
                        // c] ends up as a, b, c ahead of the old items.
                        for (int i = liveList.size() - 1; i >= 0; i--) {
                            LiveTypeBean data = liveList.get(i);
                            mList.add(0, data);
                        }
                    }
                    mPageNo = eventData.page;
                    mPages = eventData.pageSum;
                    mIsNotifyData = true;
                    mViewPager.getAdapter().notifyDataSetChanged();
                    mIsNotifyData = false;
                    // Prepending shifts every old index by the batch size; for example, current 1
                    // with 10 new items becomes 11, so the same room stays on screen without
                    // animation and mLastPosition still matches it.
                    if (!eventData.isNext) {
                        int newItem = mCurrentItem + liveList.size();
                        mLastPosition += liveList.size();
                        mViewPager.setCurrentItem(newItem, false);

                        // The room view is then re-added to the page the pager reports as current,
                        // so it is not left in a stale page.
                        View rootBanner = mLiveProxy.getRootView();
                        if (rootBanner.getParent() != null && rootBanner.getParent() instanceof ViewGroup) {
                            ((ViewGroup) rootBanner.getParent()).removeView(rootBanner);
                        }

                        ((ViewGroup) mViewPager.getCurrentView()).addView(mLiveProxy.getRootView());
                    }
                    // On the first result, both page cursors start at the entry page. The pager
                    // jumps to the channel from the Intent and its room is loaded directly, then
                    // preload fetches one neighbouring page.
                    if (mIsFirst) {
                        mIsFirst = false;
                        mPrePageNo = mNextPrePageNO = mPageNo;
                        int enterPosition = getEnterPosition(mList);
                        mViewPager.setCurrentItem(enterPosition, false);
                        loadData((ViewGroup) mViewPager.getCurrentView(), mCurrentItem);
                        // The guide shows while the stored isFirstJoinRoom flag is true, which is
                        // also its default when nothing is stored.
                        if (SharedUtil.read("isFirstJoinRoom", true)) {
                            mLiveGuideView.showGuide();
                        }
                        preload(mPageNo, enterPosition);
                        mLoadView.hide();
                    } else {
                        // Later results widen the loaded range in the direction they were added.
                        if (eventData.isNext) {
                            mNextPrePageNO = mPageNo;
                        } else {
                            mPrePageNo = mPageNo;
                        }
                    }
                } else {
                    ToastUtils.showShort("直播间已关闭");
                    mLoadView.hide();
                    mLoadView.setVisibility(View.GONE);
                    mLiveProxy.backLiveHint(false);
                }
                break;
            case 2008://进入房间提示
                // A join notice that arrives while the banner is showing is dropped rather than
                // queued.
                if (liveLyRoomJoin.getVisibility() == View.GONE) {
                    moveAnima(eventData);
                }
                break;
            case 2010: //连麦
            case 2011:
                mLiveProxy.mqttPkMsg(eventData);//连麦
                break;
            case 2012: //连麦
                mLiveProxy.mqttPkResult(eventData);
                break;
            case 2013: //连麦
                mLiveProxy.mqttLiveRank(eventData);
                break;
            default:
                break;
        }
    }

    /**
     * Requests at most one neighbouring page after the first load, chosen by where the entry sits.
     * On the last page above page 1 it prepends the previous page, and on page 1 with more pages
     * it appends page 2. On a middle page it prepends when the entry index is below 3, and appends
     * when the entry is within 3 of the end. For example, page 3 of 5 entered at index 1 requests
     * page 2.
     */
    private void preload(int loadPageOffset, int enterPosition) {
        if (mList.size() > 0) {
            if (mPageNo > 1 && mPages == loadPageOffset) {
                GiftInter.loadLookList(loadPageOffset - 1, false, titleId, this);
            } else if (loadPageOffset == 1 && mPages > 1) {
                GiftInter.loadLookList(loadPageOffset + 1, true, titleId, this);
            } else if (loadPageOffset > 1 && enterPosition < PRELOAD_OFFSET) {
                GiftInter.loadLookList(loadPageOffset - 1, false, titleId, this);
            } else if (loadPageOffset > 1 && enterPosition >= mList.size() - PRELOAD_OFFSET) {
                GiftInter.loadLookList(loadPageOffset + 1, true, titleId, this);
            }
        }
    }

    /**
     * Linear search for the entry whose channel_id, as a string, equals the channel_id extra; it
     * returns 0 when none matches, so the list opens at its first room.
     */
    private int getEnterPosition(List<LiveTypeBean> liveList) {
        for (int i = 0; i < liveList.size(); i++) {
            LiveTypeBean data = liveList.get(i);
            if (mLiveId.equals(String.valueOf(data.channel_id))) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Pages are bare containers with a background image; the transformer moves the room view
     * between them instead of building one per page.
     */
    private class Pager1Adapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_portrait_live_item, null);
            LiveTypeBean liveData = mList.get(position);

            ImageView ivBg = view.findViewById(R.id.iv_bg);
            Glide.with(LiveDataPlayActivity.this)
                    .load(R.drawable.img_live_bg)
                    .centerCrop()
                    .into(ivBg);

            ImageView ivLoading = view.findViewById(R.id.iv_loading);
            // 页面以位置为ID，便于销毁和查找当前页
            view.setId(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Finds the page by the position id set in instantiateItem.
            container.removeView(container.findViewById(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    @Override
    protected void onDestroy() {
        AppErrorBean.userRealSave(31);
        // Resets the stored channel_id to "0" and releases the proxy, calling onRemove before
        // onDestroy, before the screen flag is cleared.
        SharedUtil.save("channel_id", "0");
        EventBus.getDefault().unregister(this);
        mLiveProxy.onRemove();
        mLiveProxy.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back passes the decision to the proxy through backLiveHint(true); the method returns
        // false for every key and does not call super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mLiveProxy.backLiveHint(true);
        }
        return false;
    }

    //欢迎某某进入房间
    public void moveAnima(EventData eventData) {
        liveTvRoomNotice.setText(eventData.client_name);
        Helper.getHelp().headCircleGlide(this, eventData.avatar, liveIvRoomJoinHead);
        HelpWay.getInstance().loadAnima(liveLyRoomJoin, eventData.client_name, this);
    }

    /**
     * Lifecycle calls are forwarded so the room follows the activity's resume, pause and stop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mLiveProxy.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLiveProxy.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLiveProxy.onStop();
    }
}
