/*
 * Binds each page bean to an item holding a nested RecyclerView laid out as a grid with spanCount
 * columns. Every bind builds a new GridLayoutManager and a new GIftItemListAdapter and fills it
 * with the page's gift list. Selection state is kept in GiftCache, not in these per-bind adapters.
 */
package com.pelsalio.moyuapp.ui.gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.gift.GiftPageBean;
import com.pelsalio.moyuapp.bean.gift.HSvgaBean;

import com.orhanobut.logger.Logger;

import java.util.List;

public class GiftPagerAdapter extends BaseRecyclerMoreAdapter<GiftPageBean> {
    /**
     * Four columns match the quarter-width cells that GIftItemListAdapter computes.
     */
    private int spanCount = 4;

    public GiftPagerAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gift_pager, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GiftPageBean bean = mDatas.get(position);
        Logger.d("  position = " + position);
        ViewHolder pagerHolder = (ViewHolder) holder;
        // A recycled page view gets a new manager and adapter here, so nothing from the previous
        // page's adapter carries over.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, spanCount);
        pagerHolder.rvContent.setLayoutManager(gridLayoutManager);
        GIftItemListAdapter adapter = new GIftItemListAdapter(mContext);
        pagerHolder.rvContent.setAdapter(adapter);
        List<HSvgaBean> list = bean.getList();
        // A null or empty gift list leaves the new inner adapter with no items, so the page
        // renders blank.
        if (list != null && list.size() > 0) {
            adapter.updateItems(list);
        }
    }


    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * rvContent is bound by ButterKnife from item_gift_pager when the holder is constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_content)
        RecyclerView rvContent;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
