/*
 * Shows nearby posts as the second page of the square screen. initView marks the fragment prepared
 * and hands the inherited toolSmart field the included layout's refresh view. It then fills a
 * one-column, non-scrolling RecyclerView with four empty TrendsBean items through a TrendsAdapter.
 * lazyLoad calls loadData only when both isPrepared and isVisible hold, and loadData itself just
 * defers to the base class.
 */
package com.soldatec.penglive.square;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.kd.current.bean.TrendsBean;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.BaseLazyFragment;
import com.soldatec.penglive.dapter.TrendsAdapter;
import com.soldatec.penglive.databinding.FragmentNearbyBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近的动态板块
 */
public class NearbyFragment extends BaseLazyFragment<FragmentNearbyBinding> {


    /**
     * SquareFragment creates this page through this factory when it builds its pager.
     */
    public static NearbyFragment newInstance(){
        return new NearbyFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        // Set before anything else so that a lazyLoad call from this point on passes its
        // isPrepared check.
        isPrepared = true;
        toolSmart = vBind.il.toolSmart;

        // The four beans are added without any fields set, so the adapter gets four rows of
        // default values.
        nearbyList = new ArrayList<>();

        TrendsBean trendsBean1 = new TrendsBean();
        nearbyList.add(trendsBean1);
        TrendsBean trendsBean2 = new TrendsBean();
        nearbyList.add(trendsBean2);
        TrendsBean trendsBean3 = new TrendsBean();
        nearbyList.add(trendsBean3);

        TrendsBean trendsBean4 = new TrendsBean();
        nearbyList.add(trendsBean4);

        nearbyAdapter = new TrendsAdapter<>(R.layout.ry_nearby_list,nearbyList,603);
        // canScrollVertically returning false keeps the list from scrolling by itself, so the
        // single-column grid behaves as a fixed vertical list.
        vBind.il.toolRecycler.setLayoutManager(new GridLayoutManager(getActivity(),1,GridLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        vBind.il.toolRecycler.setAdapter(nearbyAdapter);
        nearbyAdapter.setOnItemClickListener(this);
        vBind.il.toolRecycler.setNestedScrollingEnabled(false);
    }



    /**
     * 附近动态列表
     */
    List<TrendsBean> nearbyList;
    TrendsAdapter nearbyAdapter;


    @Override
    protected void lazyLoad() {
        // Both flags are needed: before initView runs isPrepared is still unset, and while the
        // page is hidden isVisible is false, so loading happens only for a built page that is on
        // screen.
        if (isPrepared&&isVisible){
            loadData();
        }
    }

    @Override
    public void loadData() {
        super.loadData();
    }
}
