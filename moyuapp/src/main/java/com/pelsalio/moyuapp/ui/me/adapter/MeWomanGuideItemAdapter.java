/*
 * Shows the same guide task rows as GuideWomanUserAdapter, through its bindTask and the same
 * layout. A tap only opens the task's dialog, with no listener.
 */
package com.pelsalio.moyuapp.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.guide.DialogGuideNewBean;
import com.pelsalio.moyuapp.dialog.userGuide.GuideWomanUserItemDialog;

/** The new hostess's tasks as a row on the Me tab; a tap opens the task's dialog. */
public class MeWomanGuideItemAdapter extends BaseRecyclerMoreAdapter<DialogGuideNewBean.GuideNewBean> {

    public MeWomanGuideItemAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_guide_task_view, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GuideWomanUserAdapter.bindTask(mContext, holder, mDatas.get(position));
        holder.itemView.setOnClickListener(v -> {
            // Position is looked up at tap time. -1 or stale out-of-range positions are ignored.
            int pos = holder.getAdapterPosition();
            if (pos >= 0 && pos < mDatas.size()) new GuideWomanUserItemDialog(mContext, mDatas.get(pos)).show();
        });
    }
}
