/*
 * Lazily loads a paged list of guilds plus a banner, and opens a guild's live list on tap.
 * initView marks the fragment prepared and calls lazyLoad, which runs loadData only when the base
 * class also reports the fragment visible. loadData requests the current page of guilds, and on
 * the first page the banner too. Results replace or extend guildList, toggle the empty view and
 * close the refresh or load-more state. onError reacts only to the guild request, which it tells
 * apart by URL.
 */
package com.soldatec.penglive.home.guild;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.GuildBean;
import com.kd.current.bean.UserBean;
import com.kd.current.util.Helper;
import com.kd.current.util.InterCallback;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.BaseLazyFragment;
import com.soldatec.penglive.dapter.GuildAdapter;
import com.soldatec.penglive.databinding.FragmentGuildBinding;
import com.soldatec.penglive.utlis.AppInter;

import java.util.ArrayList;
import java.util.List;

public class GuildFragment extends BaseLazyFragment<FragmentGuildBinding> {
    //公会列表
    List<GuildBean> guildList;
    GuildAdapter guildAdapter;

    /**
     * Stores liveTypeIndex in the arguments bundle, which Android restores when the fragment is
     * re-created.
     */
    public static GuildFragment newInstance(int liveTypeIndex) {
        GuildFragment guildFragment = new GuildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("liveTypeIndex", liveTypeIndex);
        guildFragment.setArguments(bundle);
        return guildFragment;
    }

    @Override
    protected void initView(@NonNull View rootView, @org.jetbrains.annotations.Nullable Bundle savedInstanceState, @NonNull ViewGroup container) {
        // Must be set before lazyLoad below, which returns early while it is false.
        isPrepared = true;
        loadBanner(((FragmentGuildBinding) vBind).guildLiveBanner);
        toolSmart = ((FragmentGuildBinding) vBind).guildLiveSmart;
        guildList = new ArrayList<>();
        guildAdapter = new GuildAdapter(R.layout.ry_guild_list, guildList, 500);
        ((FragmentGuildBinding) vBind).guildLiveRv.setLayoutManager(new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ((FragmentGuildBinding) vBind).guildLiveRv.setAdapter(guildAdapter);
        guildAdapter.setOnItemClickListener(this);
        ((FragmentGuildBinding) vBind).guildLiveRv.setNestedScrollingEnabled(false);
        lazyLoad();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        Bundle bundle = new Bundle();
        // Hands the whole tapped GuildBean as a serializable extra, which GuildLiveActivity reads
        // under the same key.
        bundle.putSerializable("guildBean", guildList.get(position));
        Helper.getHelp().Jump(getActivity(), GuildLiveActivity.class, bundle);
    }

    @Override
    protected void lazyLoad() {
        // Both flags must hold. isVisible comes from the base class, so a hidden fragment loads
        // nothing until lazyLoad runs again.
        if (!isPrepared || !isVisible) {
            return;
        }
        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Same guard as the other lists: page 2 with fewer than 20 guilds ends load-more without a
        // request.
        if (page > 1 && guildList.size() < 20) {
            toolSmart.finishLoadMoreWithNoMoreData();
            return;
        }
        AppInter.selectGuildList(this, new InterCallback<List<GuildBean>>() {
            @Override
            public void onSucceed(String url, List<GuildBean> bean) {
                // Any exception in this handler is shown as a toast with its message instead of
                // propagating.
                try {
                    if (page == 1) {
                        toolSmart.finishRefresh();
                        if (bean != null) {
                            // A null first page keeps the old list but still shows the empty view.
                            guildList = bean;
                        }
                        if (bean == null || guildList.size() == 0) {
                            ((FragmentGuildBinding) vBind).guildIl.appLyNull.setVisibility(View.VISIBLE);
                        } else {
                            ((FragmentGuildBinding) vBind).guildIl.appLyNull.setVisibility(View.GONE);
                        }
                    } else {
                        // Checked after appending, so an empty page also ends load-more. For
                        // example, 23 guilds ends load-more.
                        toolSmart.finishLoadMore();
                        if (bean != null) {
                            guildList.addAll(bean);
                        }
                        if (bean == null || bean.size() == 0 || guildList.size() % 10 != 0 || guildList.size() == 0) {
                            toolSmart.finishLoadMoreWithNoMoreData();
                        }
                    }
                    guildAdapter.setNewData(guildList);
                } catch (Throwable throwable) {
                    ToastUtils.showShort(throwable.getMessage());
                }

            }
        },"https://api.stream.example/android/api/v1/guilds",page,null);

        // The banner is fetched only together with the first page. A null or empty result hides
        // it.
        if(page == 1){
            AppInter.getHomeBanner(new InterCallback<List<UserBean>>() {
                @Override
                public void onSucceed(String url, List<UserBean> bean) {
                    if(bean == null || bean.size() == 0){
                        ((FragmentGuildBinding) vBind).guildLiveBanner.setVisibility(View.GONE);
                    }else{
                        ((FragmentGuildBinding) vBind).guildLiveBanner.setPages(bean);
                        ((FragmentGuildBinding) vBind).guildLiveBanner.setVisibility(View.VISIBLE);
                    }
                }
            }, this);
        }
    }

    @Override
    public void onError(String requestCode, String url, String body) {
        super.onError(requestCode, url, body);
        // Errors are matched by request URL, so a failed banner request does not clear the guild
        // list.
        if (url.equals("https://api.stream.example/android/api/v1/guilds")) {
            if (page == 1) {
                // A failed first page empties the list and shows the empty view, while a failed
                // later page only ends load-more.
                guildList.clear();
                guildAdapter.setNewData(guildList);
                toolSmart.finishRefresh();
                ((FragmentGuildBinding) vBind).guildIl.appLyNull.setVisibility(View.VISIBLE);
            } else {
                toolSmart.finishLoadMoreWithNoMoreData();
            }
        }
    }

}
