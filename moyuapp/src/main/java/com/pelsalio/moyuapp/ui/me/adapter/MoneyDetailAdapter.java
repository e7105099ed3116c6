/*
 * Binds each coin or income record's title, time, amount and remaining total, all as strings, into
 * item_money_detail.
 */
package com.pelsalio.moyuapp.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.me.MoneyDetailBean;

/** Coin/income records: what, when, the amount and the balance after it. */
public class MoneyDetailAdapter extends BaseRecyclerMoreAdapter<MoneyDetailBean.ListEntity> {

    public MoneyDetailAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_money_detail, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MoneyDetailBean.ListEntity e = mDatas.get(position);
        View v = holder.itemView;
        set(v, R.id.tv_title, e.getTitle());
        set(v, R.id.tv_time, e.getCreated_at());
        set(v, R.id.tv_coin, e.getCoin());
        set(v, R.id.tv_total_remain, e.getTotal_remain());
    }

    /**
     * Null becomes empty text, so a recycled row never keeps the previous record's values. Each id
     * must be a TextView in the layout.
     */
    private static void set(View row, int id, String s) {
        ((TextView) row.findViewById(id)).setText(s == null ? "" : s);
    }
}
