/*
 * Shows a paged, pull-to-refresh list of dynamic posts for one category, and auto-plays the first
 * fully visible video once scrolling stops. initView reads the category from the arguments,
 * registers with MessageEvent and wires the refresh and load-more listeners, then initAdapter sets
 * up the RecyclerView and its scroll listener. initData triggers an automatic refresh, and that
 * refresh is what first reaches getUserListData. The shared page counter decides whether a
 * response replaces the list (page 1) or is appended, and it only advances after a non-empty
 * result. Outside triggers (a FastClickEvent, a MessageEventBus tag or an Observer update) either
 * scroll to the top or reload.
 */
package com.pelsalio.moyuapp.vestday.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.databinding.VestFragmentDynamicListSonBinding;
import com.pelsalio.moyuapp.event.FastClickEvent;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.vestday.adapter.dynamic.VestDynamicListAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.garnevik.wchat.mvvm.view.BaseFragment;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements java.util.Observer so that MessageEvent's observable can push EventBean updates into
 * update().
 */
public class VestDynamicListFragment extends BaseFragment<VestFragmentDynamicListSonBinding> implements Observer {
    private LinearLayoutManager linearLayoutManager;
    /**
     * Category read from the arguments in initView; it is sent as the "type" request parameter and
     * compared with "follow" and "my" to pick the empty-list text and to decide reloads.
     */
    private String type;
    /**
     * Next page to request. Refresh and update() reset it to 1, and it is incremented only after a
     * non-empty response, so a failed or empty load asks for the same page again.
     */
    private int page = 1;
    /**
     * Every request uses FIRST_CACHE_THEN_REQUEST, so cached data can arrive on each refresh or
     * load-more; this flag makes only the first cached response touch the list.
     */
    private boolean isInitCache = false;

    private VestDynamicListAdapter dynamicListAdapter;

    /**
     * Stores the title under the "type" key, which initView reads back as the category.
     */
    public static VestDynamicListFragment getInstance(String title) {
        VestDynamicListFragment sf = new VestDynamicListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", title);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.vest_fragment_dynamic_list_son;
    }

    @Override
    public void initData() {
        if (null != mBinding.refreshLayout) {
            // After a 300 ms delay the layout fires the OnRefreshListener set in initView, which
            // resets page to 1 and loads.
            mBinding.refreshLayout.autoRefresh(300);
        }
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        // Paired with deleteObserver in onDestroy.
        MessageEvent.getInstance().addObserver(this);
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getUserListData();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current page, which the previous successful non-empty load already
                // advanced.
                getUserListData();
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        dynamicListAdapter = new VestDynamicListAdapter(mActivity, "DynamicListSonFragment");
        dynamicListAdapter.setHasStableIds(true);

        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvlist.setLayoutManager(linearLayoutManager);
        mBinding.rvlist.setAdapter(dynamicListAdapter);

        mBinding.rvlist.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Playback is chosen only after the list settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // For example, positions 3..6 give 4. autoPlayVideo scans that many children
                // starting at child index 0.
                visibleCount = lastVisibleItem - firstVisibleItem + 1;

                // 有视频在播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    // 当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // 播放项滑出可见范围时释放
                    if (position < firstVisibleItem || position > lastVisibleItem) {
                        GSYVideoManager.releaseAllVideos();
                    }
                }
            }
        });


    }

    int visibleCount;

    /**
     * Walks the visible children in layout order and picks the first whose player is wholly on
     * screen. That player is started if it is idle or in error, and left alone if it is already
     * playing; if none qualifies, all videos are released.
     */
    private void autoPlayVideo(RecyclerView view) {
        Logger.d(" autoPlayVideo-->>  ");
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();

        for (int i = 0; i < visibleCount; i++) {

            // Children without an R.id.player view, such as non-video items, are skipped.
            if (layoutManager == null || layoutManager.getChildAt(i) == null ||
                    layoutManager.getChildAt(i).findViewById(R.id.player) == null) {
                continue;
            }
            Logger.d("  homeGSYVideoPlayer -->> ");
            GSYVideoPlayer homeGSYVideoPlayer = layoutManager.getChildAt(i).findViewById(R.id.player);

            //可见范围
            Rect rect = new Rect();

            // 获取播放器在屏幕上的可见区域
            homeGSYVideoPlayer.getLocalVisibleRect(rect);

            //videoView的高
            int videoHeight = homeGSYVideoPlayer.getHeight();

            //视图控件全部可见的时候触发播放
            if (rect.top == 0 && rect.bottom == videoHeight) {
                //开始播放
                if (homeGSYVideoPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_NORMAL || homeGSYVideoPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_ERROR) {
                    // Starts playback through the player's own start-button click handling instead
                    // of a direct start call.
                    homeGSYVideoPlayer.getStartButton().performClick();
                }
                // Returning here means at most one player is started and releaseAllVideos below is
                // skipped.
                return;
            }
        }
        // Reached when no child has a fully visible player, including when visibleCount is still 0
        // because no scroll has happened yet.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Posts type and page. With FIRST_CACHE_THEN_REQUEST, onCacheSuccess may run with stored data
     * before onSuccess gets the network result. tag(this) groups these requests under this
     * fragment.
     */
    private void getUserListData() {
        OkGo.<LzyResponse<DynamicListBean>>post(ApiUrls.DYNAMIC_LIST)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params("type", type)
                .params("page", page)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<DynamicListBean>> response) {
                        super.onError(response);
                        if (mBinding.refreshLayout != null) {
                            // The same callback serves both refresh and load-more, so both
                            // indicators are closed; page stays unchanged, so a retry asks for the
                            // same page.
                            mBinding.refreshLayout.finishRefresh();
                            mBinding.refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicListBean>> response) {
                        Logger.d(" onSuccess -->> ", "page = " + page + " type =" + type);

                        // Example: the first refresh returns 10 items, so the list is replaced and
                        // page becomes 2, and the next load-more requests page 2.
                        if (page == 1) {//下拉刷新
                            if (response.body().data.getList().size() > 0) {
                                dynamicListAdapter.updateItems(response.body().data.getList());
                                mBinding.rvlist.setVisibility(View.VISIBLE);
                                if (response.body().data.getList().size() > 0) {
                                    page++;
                                }
                                mBinding.tvNull.setVisibility(View.GONE);
                                mBinding.rvlist.setVisibility(View.VISIBLE);
                            } else {

                                // For an empty first page the message depends on the category;
                                // other types keep whatever text tvNull already has.
                                if (type.equals("follow")) {
                                    mBinding.tvNull.setText("您关注的用户还没有动态哦");
                                } else if (type.equals("my")) {
                                    mBinding.tvNull.setText("您还没发布动态哦");
                                }
                                mBinding.tvNull.setVisibility(View.VISIBLE);
                                mBinding.rvlist.setVisibility(View.GONE);
                            }
                            // Closes the refresh header after a 500 ms delay whether or not the
                            // page had items.
                            mBinding.refreshLayout.finishRefresh(500);//下拉刷新成功或者失败
                        } else {//上推加载
                            // A non-empty later page is appended. An empty one tells the layout
                            // there is no more data, and page is not advanced.
                            if (response.body().data.getList().size() > 0) {
                                page++;
                                dynamicListAdapter.addItems(response.body().data.getList());
                                mBinding.refreshLayout.finishLoadMore();
                            } else {
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<DynamicListBean>> response) {
                        // The first cached list replaces the adapter data but does not change
                        // page; the network response that follows is still handled by onSuccess.
                        if (!isInitCache) {
                            isInitCache = true;
                            dynamicListAdapter.updateItems(response.body().data.getList());
                            if (response.body().data.getList().size() > 0) {
                                mBinding.rvlist.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the EventBus subscriptions and the MessageEvent observer, so none of the
        // handlers below runs after the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFastClickEvent(FastClickEvent event) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
            return;
        }
        Logger.d(" onFastClickEvent -->> index = " + event.getTag());

        if (event.getTag().equals("dynamic")) {
            if (mBinding.rvlist == null) {
                return;
            }
            if (dynamicListAdapter == null || dynamicListAdapter.getDatas() == null || dynamicListAdapter.getDatas().size() <= 0) {
                return;
            }
            Logger.d("  滚动到第一项 -->> ");
            mBinding.rvlist.smoothScrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDyList(MessageEventBus bus) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
            return;
        }
        if ("REFRESH_HOME_DYDATA_EVENT".equals(bus.getTag())) {
            if (null != mBinding.refreshLayout) {
                mBinding.refreshLayout.autoRefresh();
            }
            if (mBinding.rvlist != null) {
                mBinding.rvlist.scrollToPosition(0);
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof MessageEvent.MyObservable && arg instanceof EventBean) {
            EventBean eventBean = (EventBean) arg;
            if (eventBean.isIs_ref_dynamic()) {
                if (type.equals("my")) {
                    page = 1;
                    getUserListData();
                }
            }
        }
    }
}
