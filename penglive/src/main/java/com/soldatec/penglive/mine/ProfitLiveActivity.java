/*
 * Lists the current user's live-stream profit records for a chosen month, page by page, under a
 * running total taken from stored data. The month label is also the query value: loadData sends
 * its text along with the page number, and picking a month rewrites the label and refreshes. Page
 * 1 results replace the list, later pages are appended, and the empty view shows when the first
 * page has no rows.
 */
package com.soldatec.penglive.mine;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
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

/**
 * 此类描述的是：直播收益
 */
public class ProfitLiveActivity extends ReFreshActivity<ActivityProfitLiveBinding> implements SelectTimeLister {

    TimePickerView pvTime;
    LiveAdapter mineAdapter;
    List<MineBean> profitLiveList;

    @Override
    protected void initView() {
        init(getString(R.string.profit_txt_live));
        profitLiveList = new ArrayList<>();
        // View type 406 selects the profit-record row binding in the shared adapter.
        mineAdapter = new LiveAdapter<>(R.layout.ry_profit_live_list, profitLiveList, 406);
        vBind.recordInclude.toolRecycler.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        vBind.recordInclude.toolRecycler.setAdapter(mineAdapter);
        mineAdapter.setOnItemClickListener(this);
        toolSmart = vBind.recordInclude.toolSmart;
        vBind.recordTvMouth.setOnClickListener(this::profitClick);
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0, so the month argument 5 is the sixth month; this calendar
        // is passed to the picker setup.
        calendar.set(2021, 5, 1);
        pvTime = Helper.getHelp().initTimePicker(this, calendar, true, this);
        showProgress(true);
        // profit_sum must be stored as an integer string, because parseInt throws on a missing or
        // non-numeric value.
        vBind.recordTvMoneySum.setText("累计收益：" + Helper.getHelp().toNumber(Integer.parseInt(SharedUtil.read("profit_sum", null))));
        loadData();
    }

    public void profitClick(View view) {
        // Picking a date calls onTimeSelect on this activity, which was registered as the picker's
        // listener above.
        pvTime.show();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The request carries the current month label text, the page number and the stored user
        // id.
        AppInter.selectProfitList(new InterCallback<List<MineBean>>() {
            @Override
            public void onSucceed(String act_url, List<MineBean> data) {
                closeProgress();
                try {
                    if (page == 1) {
                        //下拉刷新完成
                        toolSmart.finishRefresh();
                        if (data != null) {
                            // A non-null page-1 result replaces the list object, while a null
                            // result leaves the old rows but shows the empty view.
                            profitLiveList = data;
                        }
                        if (data == null || profitLiveList.size() == 0) {
                            vBind.recordInclude.appLyNull.setVisibility(View.VISIBLE);
                        } else {
                            vBind.recordInclude.appLyNull.setVisibility(View.GONE);
                        }
                    } else {
                        // Checked on the page that just came back: fewer than 10 rows, or none,
                        // means there is nothing more to load.
                        if (data == null || data.size() < 10) {
                            toolSmart.finishLoadMoreWithNoMoreData();
                        }
                        //上拉加载完成
                        toolSmart.finishLoadMore();
                        if (data != null) {
                            profitLiveList.addAll(data);
                        }
                    }
                    // The adapter gets whichever list object is current, which after a page-1
                    // result is the server's list.
                    mineAdapter.setNewData(profitLiveList);
                } catch (Throwable e) {
                    ToastUtils.showShort(e.getMessage());
                }
            }
        }, this, "https://api.live.example/android/api/v1/gives", null, vBind.recordTvMouth.getText().toString(), page, SharedUtil.read("userId", null));
    }

    @Override
    public void onTimeSelect(Date date) {
        // The label holds the new month and the list reloads from page 1 with it.
        vBind.recordTvMouth.setText(Helper.getHelp().getTime(date, getString(R.string.tool_time_format)));
        onRefresh();
    }
}
