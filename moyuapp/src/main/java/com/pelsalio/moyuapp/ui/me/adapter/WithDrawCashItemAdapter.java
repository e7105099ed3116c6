/*
 * Lays out withdrawal amounts as fixed-width cells, each showing a yuan amount, its coin cost and
 * an optional new tag. The chosen amount is stored in choiceMoney, and every bind recomputes the
 * item's choice flag from it, so the selection follows the amount rather than the position. A tap
 * that passes the ClickUtils check clears all flags, stores the amount, redraws the list and hands
 * the amount to the ChoiceListener if one is set.
 */
package com.pelsalio.moyuapp.ui.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.me.CashItemBean;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;

public class WithDrawCashItemAdapter extends BaseRecyclerMoreAdapter<CashItemBean> {

    /**
     * Screen width minus 46dp, divided by 3 with integer division; if 46dp comes to 138px on a
     * 1080px screen, each cell is (1080 - 138) / 3 = 314px wide.
     */
    private int itemW = (ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(),46)) / 3;
    /**
     * A 10dp gap below each cell, converted to pixels once when the adapter is created.
     */
    private int bottomMargin = ScreenUtils.dip2px(MyApplication.getInstance(),10);
    /**
     * Optional; a null listener is skipped when a cell is tapped.
     */
    public ChoiceListener onItemClickListener;
    /**
     * The rmb string of the chosen amount. It stays null until the first tap, so at first no cell
     * is marked.
     */
    private String choiceMoney;

    public WithDrawCashItemAdapter(Context context) {
        super(context);
    }

    /**
     * Resets only the flags. It neither clears choiceMoney nor redraws, so the next bind marks the
     * matching cell again.
     */
    public void clearCheckAll() {
        if (mDatas != null) {
            for (CashItemBean itemBean : mDatas) {
                itemBean.setChoice(false);
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CashViewHolder cashHolder = (CashViewHolder) holder;
        // Every bind applies itemW as the width, wrap content as the height and the fixed bottom
        // gap.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemW, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = bottomMargin;
        cashHolder.llMain.setLayoutParams(params);
        CashItemBean item = mDatas.get(position);
        // Matching uses string equality on rmb, so a choiceMoney of "50" marks each item whose rmb
        // is "50", and a null or empty choiceMoney marks none.
        if (!TextUtils.isEmpty(this.choiceMoney) && item.getRmb().equals(this.choiceMoney)) {
            item.setChoice(true);
        } else {
            item.setChoice(false);
        }

        //1是new
        if (1  == item.is_new) {
            // An is_new of 1 shows the tag, and any other value hides it.
            cashHolder.stvnewtag.setVisibility(View.VISIBLE);
        } else {
            cashHolder.stvnewtag.setVisibility(View.GONE);
        }

        // The selected state lets the cell's state-based drawables show the chosen look.
        cashHolder.llMain.setSelected(item.isChoice());
        cashHolder.tvMoney.setText(item.getRmb() + "元");
        cashHolder.tvCoin.setText(item.getCost_coin() + "金币");
        cashHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap goes on only when isFastClick() returns true; otherwise it is dropped.
                if (!ClickUtils.isFastClick()) { //多次点击判断
                    return;
                }
                // Clearing every flag first leaves the tapped cell as the only one marked.
                clearCheckAll();
                item.setChoice(true);
                choiceMoney = item.getRmb();
                // choiceMoney is set before the redraw because each bind rebuilds the flags from
                // it; set afterwards, the rebind would unmark the tapped cell.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onChoice(item.getRmb());
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CashViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cash_money, parent, false));
    }

    public ChoiceListener getOnItemClickListener() {
        return this.onItemClickListener;
    }

    public void setOnItemClickListener(ChoiceListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface ChoiceListener {
        void onChoice(String money);
    }

    /**
     * Finds the four views by id once, when the holder is created, so binding does no lookups.
     */
    public static class CashViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMoney, tvCoin;
        private FrameLayout llMain;
        private SuperTextView stvnewtag;


        public CashViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvMoney = itemView.findViewById(R.id.tv_money);
            this.tvCoin = itemView.findViewById(R.id.tv_coin);
            this.llMain = itemView.findViewById(R.id.ll_main);
            this.stvnewtag = itemView.findViewById(R.id.stvnewtag);


        }
    }
}
