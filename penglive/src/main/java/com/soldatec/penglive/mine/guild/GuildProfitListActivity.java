/*
 * Lists a guild's profit records page by page, optionally filtered by a date picked from a time
 * picker, and shows the stored total guild profit. Page number and refresh or load-more state come
 * from ReFreshActivity. loadData sends the page, the chosen time and the guild id, and its
 * callback either replaces the list on page 1 or appends the rows for later pages. onTimeSelect
 * stores the formatted time, resets to page 1 and loads again.
 */
package com.soldatec.penglive.mine.guild;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.GuildBean;
import com.kd.current.bean.MineBean;
import com.kd.current.util.Helper;
import com.kd.current.util.InterCallback;
import com.kd.current.util.SelectTimeLister;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.ReFreshActivity;
import com.soldatec.penglive.dapter.LiveAdapter;
import com.soldatec.penglive.databinding.ActivityProfitLiveBinding;
import com.soldatec.penglive.utlis.AppInter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GuildProfitListActivity extends ReFreshActivity<ActivityProfitLiveBinding> implements SelectTimeLister {

    List<MineBean> profitLiveList;
    LiveAdapter mineAdapter;
    /**
     * time stays null until the user picks a date, so requests before that pass null as the time.
     */
    String time;
    TimePickerView pvTime;

    @Override
    protected void initView() {
        init(getString(R.string.guild_txt_my_profit));
        Bundle bundle = getIntent().getExtras();
        // The starting intent must carry a "guildBean"; its guild_id is read on every loadData
        // call.
        guildBean = (GuildBean) bundle.getSerializable("guildBean");
        profitLiveList = new ArrayList<>();
        mineAdapter = new LiveAdapter(R.layout.ry_profit_live_list, profitLiveList, 406);
        vBind.recordInclude.toolRecycler.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        vBind.recordInclude.toolRecycler.setAdapter(mineAdapter);
        mineAdapter.setOnItemClickListener(this);

        // toolSmart must be assigned before loadData runs, since the callback finishes refresh and
        // load-more on it.
        toolSmart = vBind.recordInclude.toolSmart;

        vBind.recordTvMouth.setOnClickListener(this::profitClick);
        Calendar startDate = Calendar.getInstance();
        startDate.set(2021, 5, 1);
        pvTime = Helper.getHelp().initTimePicker(this, startDate, true, this);
        showProgress(true);
        // A blank or missing guild_profit_sum shows 0; a non-blank value must be an integer string
        // or parseInt throws.
        if (!StringUtils.isSpace(SharedUtil.read("guild_profit_sum", null))) {
            vBind.recordTvMoneySum.setText("累计收益：" + Helper.getHelp().toNumber(Integer.parseInt(SharedUtil.read("guild_profit_sum", null))));
        } else {
            vBind.recordTvMoneySum.setText("累计收益：" + 0);
        }
        loadData();
    }

    public void profitClick(View view) {
        pvTime.show();
    }

    @Override
    public void loadData() {
        super.loadData();
        AppInter.selectGuildProfitList(new InterCallback<List<MineBean>>() {
            @Override
            public void onSucceed(String url, List<MineBean> dataList) {
                closeProgress();
                try {
                    // Page 1 replaces the list; if dataList is null the previous rows stay in
                    // profitLiveList but the empty view is still shown.
                    if (page == 1) {
                        toolSmart.finishRefresh();
                        if (dataList != null) {
                            profitLiveList = dataList;
                        }
                        if (dataList == null || profitLiveList.size() == 0) {
                            vBind.recordInclude.appLyNull.setVisibility(View.VISIBLE);
                        } else {
                            vBind.recordInclude.appLyNull.setVisibility(View.GONE);
                        }
                    } else {
                        // The size of the returned page is checked. For example, a full page of 10
                        // rows keeps load-more open, while a short or empty page means it was the
                        // last one and paging stops.
                        if (dataList == null || dataList.size() % 10 != 0 || dataList.size() == 0) {
                            toolSmart.finishLoadMoreWithNoMoreData();
                        }

                        // finishLoadMore is still called after a no-more-data finish, and new rows
                        // are appended to the list held from earlier pages.
                        toolSmart.finishLoadMore();
                        if (dataList != null) {
                            profitLiveList.addAll(dataList);
                        }
                    }
                    // setNewData runs for both branches with whatever list profitLiveList now
                    // holds.
                    mineAdapter.setNewData(profitLiveList);
                } catch (Throwable e) {
                    // Any exception while updating the list or views is caught and its message
                    // shown as a toast.
                    ToastUtils.showShort(e.getMessage());
                }
            }
        }, this, page, time, String.valueOf(guildBean.guild_id));
    }

    @Override
    public void onTimeSelect(Date date) {
        //选中事件回调
        time = Helper.getHelp().getTime(date, getString(R.string.tool_time_format));
        vBind.recordTvMouth.setText(time);
        // Resetting page to 1 makes the result for the new date replace the old list instead of
        // being appended.
        page = 1;
        loadData();
    }
}
