/*
 * Lists guilds in a single-column list with pull-to-refresh and load-more, and searches them by
 * keyword when Enter is pressed in the search box. Both paths go through getGuildList, which sends
 * the page and keyword to the guild search endpoint. Page 1 replaces guildList and later pages
 * append to it. Tapping a row opens GuildDataActivity with that guild under "guildBean".
 */
package com.soldatec.penglive.mine.guild;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.GuildBean;
import com.kd.current.util.Helper;
import com.kd.current.util.InterCallback;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.ReFreshActivity;
import com.soldatec.penglive.dapter.GuildAdapter;
import com.soldatec.penglive.databinding.ActivityGuildListBinding;
import com.soldatec.penglive.utlis.AppInter;

import java.util.ArrayList;
import java.util.List;

public class GuildSearchListActivity extends ReFreshActivity<ActivityGuildListBinding> {

    GuildAdapter guildAdapter;
    List<GuildBean> guildList;


    @Override
    protected void initView() {
        init(getString(R.string.guild_txt_list_title));
        // toolSmart must be set before the first loadData, since getGuildList and its callback
        // finish refresh and load-more on it.
        toolSmart = vBind.guildIl.toolSmart;

        guildList = new ArrayList<>();
        guildAdapter = new GuildAdapter(R.layout.ry_guild_list, guildList, 500);
        vBind.guildIl.toolRecycler.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        vBind.guildIl.toolRecycler.setAdapter(guildAdapter);
        guildAdapter.setOnItemClickListener(this);
        vBind.guildIl.toolRecycler.setNestedScrollingEnabled(false);

        final InputMethodManager manager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        vBind.guildEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled; returning false lets the key event go on
                // to other handlers.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
//点击了键盘上的回车键
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(vBind.guildEtSearch.getApplicationWindowToken(), 0);
                    }

                    // A blank query shows a hint and sends no request.
                    if (StringUtils.isSpace(vBind.guildEtSearch.getTextEx())) {
                        ToastUtils.showShort(getString(R.string.fans_txt_search_name));
                        return false;
                    }

                    showProgress(true);
                    getGuildList(vBind.guildEtSearch.getTextEx());
                }
                return false;
            }
        });
        showProgress(true);
        loadData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Bundle bundle = new Bundle();
        // position indexes guildList, the same list last given to the adapter by setNewData, so
        // the tapped row and the bean match.
        bundle.putSerializable("guildBean", guildList.get(position));
        Helper.getHelp().Jump(this, GuildDataActivity.class, bundle);
    }

    @Override
    public void loadData() {
        super.loadData();
        // loadData always passes a null keyword, so refresh and load-more request without a search
        // term.
        getGuildList(null);
    }


    public void getGuildList(String keyWord) {
        // A non-blank keyword always starts again from page 1, so its result replaces the list.
        if (!StringUtils.isSpace(keyWord)) {
            page = 1;
        }
        // Load-more stops without a request when fewer than 20 guilds are held; for example,
        // asking for page 2 after a first page of 12 ends paging at once.
        if (page > 1 && guildList.size() < 20) {
            toolSmart.finishLoadMoreWithNoMoreData();
            return;
        }

        AppInter.selectGuildList(this
                , new InterCallback<List<GuildBean>>() {
                    @Override
                    public void onSucceed(String url, List<GuildBean> dataList) {
                        closeProgress();
                        try {
                            if (page == 1) {
                                toolSmart.finishRefresh();
                                if (dataList != null) {
                                    guildList = dataList;
                                }
                                // Null data keeps the old list but still shows the empty view.
                                if (dataList == null || guildList.size() == 0) {
                                    vBind.guildIl.appLyNull.setVisibility(View.VISIBLE);
                                } else {
                                    vBind.guildIl.appLyNull.setVisibility(View.GONE);
                                }
                            } else {
                                // The check uses guildList before the new rows are added: with 20
                                // held and 10 returned, 20 % 10 is 0 and load-more stays open;
                                // with 15 held, or an empty page returned, paging ends.
                                if (guildList.size() % 10 != 0 || guildList.size() == 0
                                        || dataList == null || dataList.isEmpty()) {
                                    toolSmart.finishLoadMoreWithNoMoreData();
                                }

                                // finishLoadMore runs even after a no-more-data finish, and the
                                // returned rows are then appended.
                                toolSmart.finishLoadMore();
                                if (dataList != null) {
                                    guildList.addAll(dataList);
                                }
                            }

                            guildAdapter.setNewData(guildList);
                        } catch (Throwable e) {
                            // Any exception while updating the list or views is caught and its
                            // message shown as a toast.
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                }, "https://api.live.example/android/api/v1/guild/findByKeywords", page, keyWord);
    }
}
