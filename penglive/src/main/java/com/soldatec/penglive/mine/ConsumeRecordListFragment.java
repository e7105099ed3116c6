/*
 * Shows one paged list of records. Type 0 lists deposits and can be filtered by pay way; any other
 * type lists gifts given. Each header total comes from SharedUtil. Loading is lazy: lazyLoad
 * fetches only while the fragment is both prepared and visible, then clears the prepared flag.
 * Each fetch sends the current url, pay_way, month label text and page to
 * AppInter.selectProfitList. setData replaces the list on page 1 and appends later pages. Choosing
 * a month or a pay way calls onRefresh.
 */
package com.soldatec.penglive.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.MineBean;
import com.kd.current.util.Helper;
import com.kd.current.util.InterCallback;
import com.kd.current.util.SelectTimeLister;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.BaseActivity;
import com.soldatec.penglive.base.BaseLazyFragment;
import com.soldatec.penglive.dapter.LiveAdapter;
import com.soldatec.penglive.databinding.FragmentConsumeRecordListBinding;
import com.soldatec.penglive.utlis.AppInter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ConsumeRecordListFragment extends BaseLazyFragment<FragmentConsumeRecordListBinding> implements SelectTimeLister,
        OnOptionsSelectListener {
    List<MineBean> consumeRecordList;
    LiveAdapter mineAdapter;
    TimePickerView pvTime;
    OptionsPickerView pvType;
    List<String> typeChange;
    /**
     * url is fixed in initView by the record type; pay_way stays null until a type is picked, so
     * the first fetches send null.
     */
    String url, pay_way;

    /**
     * The type is kept in the arguments Bundle so it is still there when the fragment is
     * recreated, and initView reads it back.
     */
    public static ConsumeRecordListFragment newInstance(int type) {
        ConsumeRecordListFragment fragment = new ConsumeRecordListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("consumeRecordType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        // Set before the lazyLoad call at the end of initView so that call can pass the guard when
        // the fragment is visible.
        isPrepared = true;
        consumeRecordList = new ArrayList<>();

        typeChange = new ArrayList<>();
        // The order matters: onOptionsSelect turns index 0 into "wxpay".
        typeChange.add("微信充值");
        typeChange.add("支付宝充值");

        if (getArguments().getInt("consumeRecordType") == 0) {
            vBind.recordTvType.setVisibility(View.VISIBLE);
            mineAdapter = new LiveAdapter(R.layout.ry_record_list, consumeRecordList, 404);
            // deposit_sum is parsed as a double and then cut to an int, so "12.7" reaches toNumber
            // as 12.
            vBind.recordTvMoneySum.setText("累计充值：¥" + Helper.getHelp().toNumber((int) Double.parseDouble(SharedUtil.read("deposit_sum", null))));
            url = "https://api.streamhub.example/android/api/v1/deposits";
        } else {
            vBind.recordTvType.setVisibility(View.GONE);
            mineAdapter = new LiveAdapter(R.layout.ry_consume_list, consumeRecordList, 405);
            Drawable drawable = getResources().getDrawable(R.drawable.recharge_img_gold);
            vBind.recordTvMoneySum.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            vBind.recordTvMoneySum.setCompoundDrawablePadding(5);
            // coin_sum goes through Integer.parseInt, so it must be stored as a whole-number
            // string.
            vBind.recordTvMoneySum.setText("累计消费：" + Helper.getHelp().toNumber(Integer.parseInt(SharedUtil.read("coin_sum", null))));
            url = "https://api.streamhub.example/android/api/v1/gives";
        }
        vBind.recordInclude.toolRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false));
        vBind.recordInclude.toolRecycler.setAdapter(mineAdapter);
        mineAdapter.setOnItemClickListener(this);
        // Assigned before any load, because setData ends refreshes and load-mores on toolSmart.
        toolSmart = vBind.recordInclude.toolSmart;
        vBind.recordTvMouth.setOnClickListener(this::consumeClick);
        vBind.recordTvType.setOnClickListener(this::consumeClick);

        //時間
        Calendar startDate = Calendar.getInstance();
        startDate.set(2021, 5, 1);
        // This fragment receives the picked date through onTimeSelect.
        pvTime = Helper.getHelp().initTimePicker(getActivity(), startDate, true, this);

        //类型
        pvType = Helper.getHelp().initOptionPicker(null, getActivity(), this);
        pvType.setPicker(typeChange);
        // Returns without loading if the fragment is not visible yet.
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // Cleared before loading, so later visibility changes do not fetch again.
        isPrepared = false;
        ((BaseActivity) getActivity()).showProgress(true);
        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The month filter is the label text exactly as shown.
        AppInter.selectProfitList(new InterCallback<List<MineBean>>() {
            @Override
            public void onSucceed(String url, List<MineBean> bean) {
                setData(bean);
            }
        }, this, url, pay_way, vBind.recordTvMouth.getText().toString(), page, null);
    }

    public void setData(List<MineBean> bean) {
        ((BaseActivity) getActivity()).closeProgress();
        try {
            if (page == 1) {
                toolSmart.finishRefresh();
                // On page 1 a null response keeps the old list, and the empty view is chosen from
                // that list.
                if (bean != null) consumeRecordList = bean;
                if (bean == null || consumeRecordList.size() == 0) {
                    vBind.recordInclude.appLyNull.setVisibility(View.VISIBLE);
                } else {
                    vBind.recordInclude.appLyNull.setVisibility(View.GONE);
                }
            } else {
                // Checked on the page that just came back: fewer than 10 records, or none, means
                // there is nothing more to load.
                if (bean == null || bean.size() < 10) {
                    toolSmart.finishLoadMoreWithNoMoreData();
                }
                toolSmart.finishLoadMore();
                // Later pages are added to the end of the list already held.
                if (bean != null) consumeRecordList.addAll(bean);
            }
            // The adapter gets the list in both cases, whether it was replaced or extended.
            mineAdapter.setNewData(consumeRecordList);
        } catch (Throwable e) {
            // Any exception while binding is shown as a short toast with its message.
            ToastUtils.showShort(e.getMessage());
        }
    }

    public void consumeClick(View view) {
        int vId = view.getId();
        // The month label opens the time picker and the type label opens the pay-way picker.
        if (vId == R.id.record_tv_mouth) {
            pvTime.show();
        } else if (vId == R.id.record_tv_type) {
            pvType.show();
        }
    }

    /**
     * 时间回调
     */
    @Override
    public void onTimeSelect(Date date) {
        // The label holds the new month and the list reloads from page 1 with it.
        vBind.recordTvMouth.setText(Helper.getHelp().getTime(date, getString(R.string.tool_time_format)));
        onRefresh();
    }

    /**
     * 类型回调
     */
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // Index follows typeChange order: 0 maps to "wxpay", any other to "alipay"; the list
        // reloads from page 1 with it.
        if (options1 == 0) {
            pay_way = "wxpay";
        } else {
            pay_way = "alipay";
        }
        onRefresh();
    }
}
