/*
 * One tab of the home pager: a two-column grid of live channels with a banner above it, loaded
 * page by page with pull-to-refresh and load-more through the inherited toolSmart. titleId decides
 * the source: 0 reads the favorites endpoint, and any other value reads the channels endpoint for
 * that id. Loading starts only once the view is prepared and the fragment visible, and each list
 * request also refetches the banner. Item taps open the player after a login check, and banner
 * taps open a web page or recharge.
 */
package com.soldatec.penglive.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.LiveBean;
import com.kd.current.bean.UserBean;
import com.kd.current.net.JsonAllCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.net.RequestJson;
import com.kd.current.util.Helper;
import com.kd.current.util.InterCallback;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.BaseActivity;
import com.soldatec.penglive.base.BaseLazyFragment;
import com.soldatec.penglive.dapter.LiveAdapter;
import com.soldatec.penglive.databinding.FragmentHomeLiveBinding;
import com.soldatec.penglive.live.spectator.slide.LiveDataPlayActivity;
import com.soldatec.penglive.mine.RechargeCenterActivity;
import com.soldatec.penglive.tools.CustomerActivity;
import com.soldatec.penglive.utlis.AppInter;
import com.soldatec.penglive.utlis.HelpWay;

import java.util.ArrayList;
import java.util.List;

public class HomeLiveFragment extends BaseLazyFragment<FragmentHomeLiveBinding> {
    LiveAdapter homeAdapter;
    List<LiveBean> homeBeanList;
    List<UserBean> banner;
    /**
     * Comes from the liveTypeIndex argument; HomeFragment passes -1, 0 or a channel group id.
     */
    int titleId;

    @Override
    protected void initView(View view, Bundle bundle, ViewGroup viewGroup) {
        // Marks the view as built so the lazyLoad call at the end of this method can fetch data
        // once the fragment is also visible.
        isPrepared = true;
        // Defaults to 0, the favorites source, when the argument is missing.
        titleId = getArguments().getInt("liveTypeIndex", 0);
        loadBanner(vBind.homeLiveBanner);
        toolSmart = vBind.homeLiveSmart;
        homeBeanList = new ArrayList<>();
        homeAdapter = new LiveAdapter(R.layout.ry_home_list, homeBeanList, 400);
        // The grid never scrolls itself and nested scrolling is off, so scrolling is left to the
        // surrounding layout.
        vBind.homeLiveRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        vBind.homeLiveRecycler.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(this);
        vBind.homeLiveRecycler.setNestedScrollingEnabled(false);
        //懒加载
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Data loads only when the view is built and the tab is visible; otherwise this returns
        // without a request.
        if (!isPrepared || !isVisible) {
            return;
        }
        loadData();
    }

    public static HomeLiveFragment newInstance(int titleId) {
        HomeLiveFragment liveFragment = new HomeLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("liveTypeIndex", titleId);
        liveFragment.setArguments(bundle);
        return liveFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The jump happens only when upLogin returns false; otherwise nothing more is done here.
        if (!HelpWay.getInstance().upLogin(getActivity())) {
            // The chosen channel's name and id are also saved in SharedUtil, alongside the extras
            // passed to the player.
            SharedUtil.save("channel_name", homeBeanList.get(position).name);
            SharedUtil.save("channel_id", homeBeanList.get(position).channel_id);
            Bundle bundle = new Bundle();
            bundle.putInt("liveTypeIndex", titleId);
            bundle.putString("channel_id", homeBeanList.get(position).channel_id);
            // Passes the current page number together with the tab's titleId and the channel id.
            bundle.putInt("page_num", page);
            Helper.getHelp().Jump(getActivity(), LiveDataPlayActivity.class, bundle);
        }
    }

    @Override
    public void onPageItemClick(View holder, int position) {
        super.onPageItemClick(holder, position);
        // Action "1" opens target as a web page titled at_page. Action "2" with target "1" opens
        // recharge, or login first. Other values do nothing. banner holds only a non-empty banner response.
        switch (banner.get(position).action) {
            case "1"://h5
                Bundle bundle = new Bundle();
                bundle.putString("title", banner.get(position).at_page);
                bundle.putString("url", banner.get(position).target);
                Helper.getHelp().Jump(getActivity(), CustomerActivity.class, bundle);
                break;
            case "2"://充值
                switch (banner.get(position).target) {
                    case "1":
                        if (!HelpWay.getInstance().upLogin(getActivity()))
                            Helper.getHelp().Jump(getActivity(), RechargeCenterActivity.class, null);
                        break;
                }
                break;
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        liveList();
    }

    public void setVideo() {
        AppInter.selectVideo(new InterCallback<List<LiveBean>>() {
            @Override
            public void onSucceed(String code, List<LiveBean> liveBeans) {
                // Favorites (titleId 0) never append these results, so for them the empty layout
                // depends only on what the list already holds.
                if (titleId != 0) {
                    if (liveBeans != null && liveBeans.size() > 0) {
                        homeBeanList.addAll(liveBeans);
                    }
                }
                // A null result shows the empty layout even when earlier items are present.
                if (liveBeans == null || homeBeanList.size() == 0) {
                    vBind.homeLiveLyNull.setVisibility(View.VISIBLE);
                } else {
                    vBind.homeLiveLyNull.setVisibility(View.GONE);
                }
                homeAdapter.setNewData(homeBeanList);
            }
        }, this, titleId);
    }

    public void liveList() {
        // A short list means the end was reached: if page 1 returned 12 items, page 2 stops here
        // without sending a request.
        if (page > 1 && homeBeanList.size() < 20) {
            toolSmart.finishLoadMoreWithNoMoreData();
        } else {
            // The endpoint string is also given to the callback, which lets onError recognise list
            // failures by URL.
            OkGoManager.getOkManager().
                    requestType(titleId == 0 ? "https://api.streamhub.example/android/api/v1/channel/favorites" : "https://api.streamhub.example/android/api/v1/channels",
                            RequestJson.selectLiveList(page, 20, titleId), getString(R.string.typeGet),
                            new JsonAllCallback<DataBaseBean<List<LiveBean>>>(titleId == 0 ? "https://api.streamhub.example/android/api/v1/channel/favorites" :
                                    "https://api.streamhub.example/android/api/v1/channels", this) {
                                @Override
                                public void onSucceed(DataBaseBean<List<LiveBean>> bean) {
                                    ((BaseActivity)getActivity()).closeProgress();
                                    try {
                                        if (page == 1) {
                                            toolSmart.finishRefresh();
                                            if (bean.data != null) {
                                                // Page 1 swaps in the response list itself instead
                                                // of copying it, so later pages append to that list;
                                                // null data keeps the previous list.
                                                homeBeanList = bean.data;
                                            }
                                            if (bean.data == null || homeBeanList.size() == 0) {
                                                vBind.homeLiveLyNull.setVisibility(View.VISIBLE);
                                            } else {
                                                vBind.homeLiveLyNull.setVisibility(View.GONE);
                                            }
                                        } else {
                                            // This is checked before appending, so it uses the
                                            // size from earlier pages: 40 passes unless this page
                                            // is empty, while 35 or 0 ends load-more.
                                            if (homeBeanList.size() % 10 != 0 || homeBeanList.size() == 0
                                                    || bean.data == null || bean.data.isEmpty()) {
                                                toolSmart.finishLoadMoreWithNoMoreData();
                                            }
                                            // finishLoadMore runs on every later page, after the
                                            // no-more-data call whenever that applies.
                                            toolSmart.finishLoadMore();
                                            if (bean.data != null) {
                                                homeBeanList.addAll(bean.data);
                                            }
                                        }
                                        homeAdapter.setNewData(homeBeanList);
                                    } catch (Throwable e) {
                                        // Any exception while applying the response is shown as a
                                        // short toast instead of propagating.
                                        ToastUtils.showShort(e.getMessage());
                                    }
                                }
                            });
            // Runs with every list request, including load-more pages, so the banner is refetched
            // each time.
            AppInter.getHomeBanner(new InterCallback<List<UserBean>>() {
                @Override
                public void onSucceed(String code, List<UserBean> userBeans) {
                    if (userBeans != null && userBeans.size() != 0) {
                        // banner is assigned only here, for a non-empty list, so onPageItemClick
                        // indexes the same list the banner shows.
                        vBind.homeLiveBanner.setPages(banner = userBeans);
                        vBind.homeLiveBanner.setVisibility(View.VISIBLE);
                    } else {
                        vBind.homeLiveBanner.setVisibility(View.GONE);
                    }
                }
            }, this);
        }

    }

    @Override
    public void onError(String type, String url, String msg) {
        super.onError(type, url, msg);
        // Only failures of the two list endpoints are handled here; other URLs get only the
        // inherited handling.
        if (url.equals("https://api.streamhub.example/android/api/v1/channel/favorites") ||
                (url.equals("https://api.streamhub.example/android/api/v1/channels"))) {
            if (page == 1) {
                // On page 1 the list is emptied and the empty layout shown; a failed later page
                // ends load-more instead.
                homeBeanList.clear();
                homeAdapter.setNewData(homeBeanList);
                toolSmart.finishRefresh();
                vBind.homeLiveLyNull.setVisibility(View.VISIBLE);
            } else {
                toolSmart.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
