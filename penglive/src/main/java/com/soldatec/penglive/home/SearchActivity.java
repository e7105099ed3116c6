/*
 * Searches users by the text typed into the search box, shows them in a single-column list, and
 * opens a profile or a live room from a row. Pressing Enter runs loadData. Its first-page result
 * replaces searchList and triggers selectSearchState, which sends all returned user ids in one
 * request and copies each user's live status and channel id back into the rows. Tapping a row's
 * child view with a matching status runs selectAnchorRoom and then selectAnchorData. The second
 * reads the liveBean field that the first fills, so they must run in that order.
 */
package com.soldatec.penglive.home;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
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
import com.soldatec.penglive.base.ReFreshActivity;
import com.soldatec.penglive.dapter.AppAdapter;
import com.soldatec.penglive.databinding.ActivitySearchBinding;
import com.soldatec.penglive.live.spectator.slide.LiveDataPlayActivity;
import com.soldatec.penglive.mine.user.UserInfoActivity;
import com.soldatec.penglive.utlis.AppInter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends ReFreshActivity<ActivitySearchBinding> {
    //搜索列表Id
    String searchId;
    //搜索列表Adapter
    AppAdapter searchAdapter;
    //搜索列表Bean
    List<UserBean> searchList;
    /**
     * Room fetched by selectAnchorRoom. selectAnchorData reads it to build the player extras, so
     * it is only valid after a successful selectAnchorRoom response.
     */
    LiveBean liveBean;

    @Override
    protected void initView() {
        //搜索列表
        searchList = new ArrayList<>();
        // The adapter starts on this list object, but loadData later swaps searchList for the
        // response list and hands it back through setNewData.
        searchAdapter = new AppAdapter(R.layout.ry_search_list, searchList, 413);
        ((ActivitySearchBinding) vBind).searchCl.toolRecycler.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        ((ActivitySearchBinding) vBind).searchCl.toolRecycler.setAdapter(searchAdapter);
        toolSmart = ((ActivitySearchBinding) vBind).searchCl.toolSmart;
        // Pull-to-refresh and load-more are both switched off on this layout, so searches are
        // started from the Enter handler below.
        toolSmart.setEnableRefresh(false);
        toolSmart.setEnableLoadMore(false);
        searchAdapter.setOnItemClickListener(this);
        searchAdapter.setOnItemChildClickListener(this);
        // Fetched once and captured by the key listener, which uses it to hide the keyboard when a
        // search is submitted.
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        ((ActivitySearchBinding) vBind).searchEtMsg.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Reacts only to the key-down half of Enter, so one press does not search a second
                // time on key-up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (manager.isActive())
                        manager.hideSoftInputFromWindow(((ActivitySearchBinding) vBind).searchEtMsg.getApplicationWindowToken(), 0);
                    // StringUtils.isSpace is true for null, empty or whitespace-only text, so a
                    // query of only spaces shows the prompt and sends no request.
                    if (StringUtils.isSpace(((ActivitySearchBinding) vBind).searchEtMsg.getTextEx())) {
                        ToastUtils.showShort(getString(R.string.app_txt_search_user));
                        return false;
                    }
                    // Cleared so selectSearchState starts a new comma-joined id list instead of
                    // appending to the ids from the previous search.
                    searchId = null;
                    loadData();
                }
                // Returning false in every path leaves the key event to the text field's own
                // handling.
                return false;
            }
        });
    }

    /**
     * Closes the screen. It takes a View so it can serve as a click handler.
     */
    public void searchClick(View view) {
        finish();
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        //点击头像响应函数
        Bundle bundle = new Bundle();
        // Passes the tapped row's user_id as the userId extra of the profile screen.
        bundle.putString("userId", searchList.get(position).user_id);
        Helper.getHelp().Jump(this, UserInfoActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.onItemChildClick(adapter, view, position);
        //点击灰框主播状态
        switch (searchList.get(position).realStatus) {
            case 1:
            case 7:
            case 16:
            case 3:
            case 4:
                //跳转开播
                selectAnchorRoom(searchList.get(position).channel_id);
                break;
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Stops paging without a request when a later page is asked for while fewer than 20
        // results are held, e.g. page 2 with 15 users.
        if (page > 1 && searchList.size() < 20) {
            toolSmart.finishLoadMoreWithNoMoreData();
            return;
        }
        AppInter.searchList(new InterCallback<List<UserBean>>() {
            @Override
            public void onSucceed(String url, List<UserBean> bean) {
                // The first page replaces the whole list. A null response keeps the current list
                // but still shows the empty view.
                if (page == 1) {
                    toolSmart.finishRefresh();
                    if (bean != null) {
                        searchList = bean;
                    }
                    if (bean == null || searchList.size() == 0) {
                        ((ActivitySearchBinding) vBind).searchCl.appLyNull.setVisibility(View.VISIBLE);
                    } else {
                        ((ActivitySearchBinding) vBind).searchCl.appLyNull.setVisibility(View.GONE);
                    }
                    selectSearchState();
                } else {
                    // Tested on the size before this page is appended: 20 users passes, 25 ends
                    // load-more, and an empty list also ends it.
                    if (searchList.size() % 10 != 0 || searchList.size() == 0) {
                        toolSmart.finishLoadMoreWithNoMoreData();
                    }
                    toolSmart.finishLoadMore();
                    if (bean != null) {
                        searchList.addAll(bean);
                    }
                }
                // Needed in both branches because page 1 may have swapped searchList for a new
                // object.
                searchAdapter.setNewData(searchList);
            }
        }, this, page, ((ActivitySearchBinding) vBind).searchEtMsg.getTextEx());
    }

    //查询搜索用户的状态
    public void selectSearchState() {
        // With user ids 5, 8 and 9 the loop builds "5,8,9" and sends it once, when i reaches the
        // last index. An empty list sends no request.
        for (int i = 0; i < searchList.size(); i++) {
            if (StringUtils.isSpace(searchId)) {
                searchId = searchList.get(i).user_id;
            } else {
                searchId = searchId + "," + searchList.get(i).user_id;
            }
            if (i == searchList.size() - 1) {
                AppInter.selectUserState(searchId, this, new InterCallback<List<UserBean>>() {
                    @Override
                    public void onSucceed(String url, List<UserBean> bean) {
                        // Matches rows to status entries by user_id in a nested loop and copies
                        // realStatus and channel_id. Rows with no matching entry keep their
                        // values, and a null response changes nothing.
                        for (int j = 0; j < searchList.size(); j++) {
                            for (int k = 0; bean != null && k < bean.size(); k++) {
                                if (searchList.get(j).user_id.equals(bean.get(k).user_id)) {
                                    searchList.get(j).realStatus = bean.get(k).realStatus;
                                    searchList.get(j).channel_id = bean.get(k).channel_id;
                                }
                            }
                        }
                        // Redraws every row so the status views show the copied values.
                        searchAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    //进入主播房间
    public void selectAnchorRoom(int channel_id) {
        // This progress is closed either in the null branch below or by selectAnchorData's success
        // handler.
        showProgress(false);
        // channel_id is sent as its decimal string, e.g. 42 becomes "42".
        AppInter.selectAnchorRoom(channel_id + "", this, new InterCallback<LiveBean>() {
            @Override
            public void onSucceed(String url, LiveBean bean) {
                if (bean != null) {
                    liveBean = bean;
                    // Stores the room's name and channel id in shared storage before the token
                    // request is made.
                    SharedUtil.save("channel_name", liveBean.name);
                    SharedUtil.save("channel_id", liveBean.channel_id);
                    selectAnchorData();
                } else {
                    closeProgress();
                    ToastUtils.showShort("进入失败");
                }
            }
        });
    }

    /**
     * 查询主播直播间
     */
    public void selectAnchorData() {
        // Requests a room token with liveBean.name. The parsed response is not read, and all
        // player extras come from liveBean.
        OkGoManager okGoManager = OkGoManager.getOkManager();
        okGoManager.requestType("https://api.stream.example/android/api/v1/agora/tokens",
                RequestJson.getRoomToken(liveBean.name),
                getString(R.string.typePost), new JsonAllCallback<DataBaseBean<LiveBean>>(this) {
                    @Override
                    public void onSucceed(DataBaseBean<LiveBean> bean) {
                        closeProgress();
                        Bundle bundle = new Bundle();
                        bundle.putString("broadcaster_id", liveBean.broadcaster.broadcaster_id);
                        bundle.putString("anchorAvatar", liveBean.broadcaster.user.avatar);
                        bundle.putString("anchorName", liveBean.broadcaster.user.nickname);
                        bundle.putInt("liveTypeIndex", 0);
                        // page_num is fixed at 1 here, while GuildLiveActivity passes its current
                        // page.
                        bundle.putInt("page_num", 1);
                        bundle.putString("channel_id", liveBean.channel_id);
                        Helper.getHelp().Jump(SearchActivity.this, LiveDataPlayActivity.class, bundle);
                        // Ends the search screen once the player screen has been launched.
                        finish();
                    }
                });

    }

}
