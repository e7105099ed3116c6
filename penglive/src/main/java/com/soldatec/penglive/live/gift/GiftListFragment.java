/*
 * Shows one page of gifts in a four-column grid and keeps the selection in each GiftBean's
 * isSelect field, 1 for selected and 0 otherwise. A tap leaves only the tapped gift selected, then
 * posts its animation, id, price and page index on EventBus with event code 2002. The two clear
 * methods let other code reset this page's selection.
 */
package com.soldatec.penglive.live.gift;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.EventData;
import com.kd.current.bean.GiftBean;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.BaseFragment;
import com.soldatec.penglive.dapter.LiveTypeAdapter;
import com.soldatec.penglive.databinding.FragmentGiftListBinding;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 礼物展示dialog
 */
public class GiftListFragment extends BaseFragment<FragmentGiftListBinding> {

    LiveTypeAdapter liveTypeAdapter;
    List<GiftBean> giftList;
    /**
     * Index that selectMainNull last cleared; it starts at 0 and is kept between calls.
     */
    int finalI = 0;

    /**
     * The list travels as Serializable, so it and its GiftBean entries must be serializable; index
     * is echoed back in every selection event.
     */
    public static GiftListFragment newInstance(int position, List<GiftBean> list) {
        GiftListFragment fragment = new GiftListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        bundle.putSerializable("giftList", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState, ViewGroup container) {
        giftList = (List<GiftBean>) getArguments().getSerializable("giftList");
        liveTypeAdapter = new LiveTypeAdapter(R.layout.ry_gift_list, giftList, 10002);
        vBind.giftListRv.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                // With vertical scrolling off here and nested scrolling off below, the grid never
                // scrolls itself, leaving drags to its parent.
                return false;
            }
        });
        vBind.giftListRv.setAdapter(liveTypeAdapter);
        vBind.giftListRv.setNestedScrollingEnabled(false);
        liveTypeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Every gift is cleared first so only the tapped one stays selected, and a full refresh
        // redraws both old and new marks.
        for (GiftBean giftBean : giftList) {
            giftBean.isSelect = 0;
        }
        giftList.get(position).isSelect = 1;
        liveTypeAdapter.notifyDataSetChanged();
        //发布礼物选中事件 
        EventData data = new EventData();
        data.send_gift_svg = giftList.get(position).svga;
        data.send_gift_id = giftList.get(position).gift_id;
        data.price = giftList.get(position).price;
        data.eventCode = 2002;
        data.eventGiftIndex = getArguments().getInt("index");
        EventBus.getDefault().post(data);
    }

    /**
     * 清除选中状态
     */
    public void selectMainNull() {
        for (int i = 0; i < giftList.size(); i++) {
            if (giftList.get(i).isSelect == 1) {
                finalI = i;
                break;
            }
        }
        // If no gift is selected, finalI keeps its previous value, 0 on first use, so that index
        // is reset and refreshed; an empty list throws IndexOutOfBoundsException.
        giftList.get(finalI).isSelect = 0;
        liveTypeAdapter.notifyItemChanged(finalI);
    }

    public void selectSonNull() {
        for (GiftBean giftBean : giftList) {
            giftBean.isSelect = 0;
        }
        liveTypeAdapter.notifyDataSetChanged();
    }
}
