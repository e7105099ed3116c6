/*
 * Paged viewer list for the current channel. It restyles the toolbar dark, shows the count passed
 * as liveSumPeople, and requests twenty users per page for the channel_id held in shared storage.
 * loadData reads page from the refresh base class: page 1 replaces the list and toggles the empty
 * view, while later pages append and tell the refresh layout whether more remain. Tapping a row
 * opens that user's profile.
 */
package com.soldatec.penglive.live;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.LiveTypeBean;
import com.kd.current.util.Helper;
import com.kd.current.util.InterCallback;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.ReFreshActivity;
import com.soldatec.penglive.dapter.LiveTypeAdapter;
import com.soldatec.penglive.databinding.ActivitySpectatorListBinding;
import com.soldatec.penglive.live.gift.GiftInter;
import com.soldatec.penglive.mine.user.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class SpectatorListActivity extends ReFreshActivity<ActivitySpectatorListBinding> {

    LiveTypeAdapter spectatorAdapter;
    List<LiveTypeBean> profitLiveList;

    /*----------------------初始化-------------------------------*/

    @Override
    protected void initView() {

        init(getString(R.string.live_txt_profit_spectator_title));

        tvToolTitle.setTextColor(ContextCompat.getColor(this,R.color.fontWhiteWrite));
        ryBar.setBackgroundColor(ContextCompat.getColor(this,R.color.fontDark1));
        vBind.spectatorInclude.toolSmart.setBackgroundColor(ContextCompat.getColor(this,R.color.fontDark1));
        tvToolRight.setTextColor(ContextCompat.getColor(this,R.color.fontWhiteWrite));
        Drawable drawablePeople = getResources().getDrawable(R.drawable.spectator_img_eople);
        tvToolRight.setCompoundDrawablesWithIntrinsicBounds(drawablePeople, null, null, null);
        tvToolRight.setCompoundDrawablePadding(4);
        tvToolRight.setText(getIntent().getExtras().getString("liveSumPeople"));

        ivToolBack.setImageResource(R.drawable.app_left_back_white);

        profitLiveList = new ArrayList<>();
        spectatorAdapter = new LiveTypeAdapter(R.layout.ry_spectator_list, profitLiveList, 10006);

        // A one-column grid lays the rows out as a plain vertical list.
        vBind.spectatorInclude.toolRecycler.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));

        vBind.spectatorInclude.toolRecycler.setAdapter(spectatorAdapter);
        spectatorAdapter.setOnItemClickListener(this);

        // The included refresh layout is handed to the base class before the first load, because
        // loadData and its callback call toolSmart.
        super.toolSmart = vBind.spectatorInclude.toolSmart;

        loadData();
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        super.loadData();

        // Skips the request when fewer than 20 rows are held after page 1, since the first page
        // was then already the last. For example, 14 rows on page 2 ends loading at once, while 20
        // rows lets the request go out.
        if (page > 1 && profitLiveList.size() < 20) {
            toolSmart.finishLoadMoreWithNoMoreData();
            return;
        }

        GiftInter.liveUserList(SharedUtil.read("channel_id", null),page, 20, this, new InterCallback<List<LiveTypeBean>>() {
            @Override
            public void onSucceed(String reType, List<LiveTypeBean> bean) {
                try {
                    // Page 1 replaces the list with the returned one. A null result keeps the old
                    // list but still shows the empty view.
                    if (page == 1) {
                        toolSmart.finishRefresh();
                        if (bean != null)
                            profitLiveList = bean;
                        if (bean == null || profitLiveList.size() == 0) {
                            vBind.spectatorInclude.appLyNull.setVisibility(View.VISIBLE);
                        } else {
                            vBind.spectatorInclude.appLyNull.setVisibility(View.GONE);
                        }
                    } else {
                        // A short page, such as 7 rows, marks the end. Exactly 20 leaves loading
                        // enabled, so one further request may return nothing.
                        if (bean == null || bean.size() < 20) {
                            toolSmart.finishLoadMoreWithNoMoreData();
                        } else {
                            toolSmart.finishLoadMore();
                        }
                        if (bean != null)
                            profitLiveList.addAll(bean);
                    }
                    // After page 1 the adapter holds the callback's own list object, and later
                    // pages append to that same object.
                    spectatorAdapter.setNewData(profitLiveList);
                } catch (Throwable throwable) {
                    // Any exception while applying the result, including from the refresh calls,
                    // is shown as a toast instead of propagating.
                    ToastUtils.showShort(throwable.getMessage());
                }
            }
        });

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Bundle bundle = new Bundle();
        bundle.putInt("intoUserType", 301);
        // position indexes profitLiveList, which is the list the adapter was last given. Each
        // row's user must be non-null.
        bundle.putString("userId", profitLiveList.get(position).user.user_id);
        Helper.getHelp().Jump(this, UserInfoActivity.class, bundle);
    }



}
