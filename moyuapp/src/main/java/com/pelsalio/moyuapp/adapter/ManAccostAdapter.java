/*
 * Shows a list of users (name, avatar, check mark) where tapping a row toggles its selection. Rows
 * come from mDatas of the base adapter. Selection lives in each bean's select flag, not in the
 * views, so it survives recycling and the list's owner can read the selected users back from the
 * data.
 */
package com.pelsalio.moyuapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.home.RecListBean;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.view.CirImageView;

public class ManAccostAdapter extends BaseRecyclerMoreAdapter<RecListBean.ListBean> {

    public ManAccostAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated into parent without attaching, so RecyclerView can add them itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_man_accost_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        RecListBean.ListBean bean = mDatas.get(position);
        viewHolder.mTvName.setText(bean.getNick_name());
        ImageLoadeUtils.loadImage(bean.getAvatar(), viewHolder.mIvHead);
        // The check mark is drawn through the selected state, which follows the bean on every
        // bind.
        viewHolder.mIvCheck.setSelected(bean.isSelect());

        // The listener is replaced on every bind, so it always captures the bean and position of
        // the current bind.
        holder.itemView.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) return;

            // Flips the flag, e.g. false to true, then redraws only this row; the non-null payload
            // marks it as a partial update.
            bean.setSelect(!bean.isSelect());
            notifyItemChanged(position,"");
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_head)
        CirImageView mIvHead;
        @BindView(R.id.cl_main)
        ConstraintLayout clMain;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;
        @BindView(R.id.tv_name)
        TextView mTvName;

        /**
         * ButterKnife fills the four annotated fields from itemView here, so they are usable once
         * the constructor returns.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
