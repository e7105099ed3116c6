/*
 * Shows one guild's header and a two-column list of its live rooms, and opens a room in the player
 * after a token request. The guild comes from the guildBean extra set by GuildFragment. liveList
 * sends guildBean.guild_id, so that extra is needed for the list to load. loadData delegates to
 * liveList, which pages results into homeBeanList like the other lists here. The right toolbar
 * button sends the guild to one of two guild screens, chosen by the stored guild ids.
 */
package com.soldatec.penglive.home.guild;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.GuildBean;
import com.kd.current.bean.LiveBean;
import com.kd.current.net.JsonAllCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.net.RequestJson;
import com.kd.current.util.Helper;
import com.kd.current.util.InterCallback;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.ReFreshActivity;
import com.soldatec.penglive.dapter.LiveAdapter;
import com.soldatec.penglive.databinding.ActivityGuildLiveBinding;
import com.soldatec.penglive.live.spectator.slide.LiveDataPlayActivity;
import com.soldatec.penglive.mine.guild.GuildDataActivity;
import com.soldatec.penglive.mine.guild.MyGuildActivity;
import com.soldatec.penglive.utlis.AppInter;
import com.soldatec.penglive.utlis.HelpWay;

import java.util.ArrayList;
import java.util.List;

public class GuildLiveActivity extends ReFreshActivity<ActivityGuildLiveBinding> {
    //直播列表
    List<LiveBean> homeBeanList;
    LiveAdapter homeAdapter;
    GuildBean guildBean;
    /**
     * Filled by guildClick. onItemClick builds its own local bundle instead.
     */
    Bundle bundle;

    @Override
    protected void initView() {
        init(null);
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with a bundle.
        guildBean = (GuildBean) getIntent().getExtras().getSerializable("guildBean");
        // Header views are filled only when the guild is present. Otherwise they keep their layout
        // defaults.
        if (guildBean != null) {
            tvToolTitle.setText(guildBean.name);
            Helper.getHelp().headCircleGlide(this, guildBean.avatar, ((ActivityGuildLiveBinding) vBind).guildIl.guildLiveIvHead);
            ((ActivityGuildLiveBinding) vBind).guildIl.guildLiveTvName.setText(guildBean.name);
            ((ActivityGuildLiveBinding) vBind).guildIl.guildLiveTvSumPeople.setText(guildBean.user_count + "成员");
            ((ActivityGuildLiveBinding) vBind).guildIl.guildLiveTvSumAnchor.setText(guildBean.broadcaster_count + "主播");
            ((ActivityGuildLiveBinding) vBind).guildIl.guildLiveTvGuildId.setText("公会ID：" + guildBean.guild_id);
            ((ActivityGuildLiveBinding) vBind).guildIl.guildLiveTvUserId.setText("公会长ID：" + guildBean.master_user_id);
        }
        toolSmart = ((ActivityGuildLiveBinding) vBind).toolSmart;
        //直播列表
        homeBeanList = new ArrayList<>();
        homeAdapter = new LiveAdapter(R.layout.ry_home_list, homeBeanList, 400);
        ((ActivityGuildLiveBinding) vBind).toolRecycler.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ((ActivityGuildLiveBinding) vBind).toolRecycler.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(this);
        ((ActivityGuildLiveBinding) vBind).toolRecycler.setNestedScrollingEnabled(false);
        // Loads the first page right away, so guildBean must already be set when this runs.
        loadData();
    }

    public void guildClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tool_right:
                bundle = new Bundle();
                bundle.putSerializable("guildBean", guildBean);
                // Goes to GuildDataActivity only when both the stored guild_id and anchor_guild_id
                // are absent or blank. Either one being present leads to MyGuildActivity. Both
                // screens get the same guildBean.
                if (StringUtils.isSpace(SharedUtil.read("guild_id", null)) &&
                        StringUtils.isSpace(SharedUtil.read("anchor_guild_id", null))) {
                    Helper.getHelp().Jump(this, GuildDataActivity.class, bundle);
                } else {
                    Helper.getHelp().Jump(this, MyGuildActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        //跳转直播间
        if (!HelpWay.getInstance().upLogin(this)) {
            final LiveBean liveBean = homeBeanList.get(position);
            // Stores the tapped room's name and channel id before the token request, as the search
            // screen does.
            SharedUtil.save("channel_name", homeBeanList.get(position).name);
            SharedUtil.save("channel_id", homeBeanList.get(position).channel_id);
            OkGoManager okGoManager = OkGoManager.getOkManager();
            okGoManager.requestType("https://api.stream.example/android/api/v1/agora/tokens",
                    RequestJson.getRoomToken(homeBeanList.get(position).name),
                    getString(R.string.typePost), new JsonAllCallback<DataBaseBean<LiveBean>>(this) {
                        @Override
                        public void onSucceed(DataBaseBean<LiveBean> bean) {
                            // The extras are read from the room that was taken from homeBeanList
                            // at the moment of the tap.
                            Bundle bundle = new Bundle();
                            bundle.putString("broadcaster_id", liveBean.broadcaster.broadcaster_id);
                            bundle.putString("anchorAvatar", liveBean.broadcaster.user.avatar);
                            bundle.putString("anchorName", liveBean.broadcaster.user.nickname);
                            bundle.putInt("liveTypeIndex", 0);
                            bundle.putString("channel_id", liveBean.channel_id);
                            // Unlike the search screen, this passes the current page as page_num
                            // and leaves this screen open after the jump.
                            bundle.putInt("page_num", page);
                            Helper.getHelp().Jump(GuildLiveActivity.this, LiveDataPlayActivity.class, bundle);
                        }
                    });
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        liveList();
    }

    /**
     * 查询公会直播列表
     */
    public void liveList() {
        // Page 2 or later with fewer than 20 rooms ends load-more without a request.
        if (page > 1 && homeBeanList.size() < 20) {
            toolSmart.finishLoadMoreWithNoMoreData();
            return;
        }
        AppInter.selectGuildLiveList(this, new InterCallback<List<LiveBean>>() {
            @Override
            public void onSucceed(String url, List<LiveBean> bean) {
                // Closes any progress before the result is handled, including when the list is
                // null.
                closeProgress();
                try {
                    // The first page replaces homeBeanList. A null response keeps the old list but
                    // still shows the empty view.
                    if (page == 1) {
                        toolSmart.finishRefresh();
                        if (bean != null) {
                            homeBeanList = bean;
                        }
                        if (bean == null || homeBeanList.size() == 0) {
                            ((ActivityGuildLiveBinding) vBind).toolLiveLyNull.setVisibility(View.VISIBLE);
                        } else {
                            ((ActivityGuildLiveBinding) vBind).toolLiveLyNull.setVisibility(View.GONE);
                        }
                    } else {
                        // Checked before appending, so it tests the size from earlier pages. For
                        // example, 30 rooms passes and 35 ends load-more. An empty new page
                        // also ends load-more.
                        if (bean == null || bean.size() == 0 || homeBeanList.size() % 10 != 0 || homeBeanList.size() == 0) {
                            toolSmart.finishLoadMoreWithNoMoreData();
                        }
                        toolSmart.finishLoadMore();
                        if (bean != null) {
                            homeBeanList.addAll(bean);
                        }
                    }
                    // Hands the current list object to the adapter, which matters after page 1 has
                    // replaced it.
                    homeAdapter.setNewData(homeBeanList);
                } catch (Throwable throwable) {
                    ToastUtils.showShort(throwable.getMessage());
                }

            }
        }, page, guildBean.guild_id);
    }

    @Override
    public void onError(String requestCode, String url, String body) {
        // Only forwards to the base class. A failed list request gets no extra handling on this
        // screen.
        super.onError(requestCode, url, body);
    }

}
