/*
 * Binds the new hostess's guide tasks into item_guide_task_view rows. bindTask is static and
 * package-private, and MeWomanGuideItemAdapter reuses it so both lists look the same. A tap opens
 * GuideWomanUserItemDialog for the task and then passes the position to the optional listener.
 */
package com.pelsalio.moyuapp.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.guide.DialogGuideNewBean;
import com.pelsalio.moyuapp.dialog.userGuide.GuideWomanUserItemDialog;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

/** The new hostess's task grid: icon, title, done mark; a tap opens the task's dialog and tells the listener. */
public class GuideWomanUserAdapter extends BaseRecyclerMoreAdapter<DialogGuideNewBean.GuideNewBean> {
    /**
     * Receives the adapter position of the tapped task.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Optional. While it is null, taps only open the dialog.
     */
    private OnItemClickListener clickListener;

    public GuideWomanUserAdapter(Context context) {
        super(context);
    }

    public void setClickListerner(OnItemClickListener listener) {
        clickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_guide_task_view, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindTask(mContext, holder, mDatas.get(position));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, so a row that moved
            // still maps to its current item. -1 and out-of-range positions are ignored.
            int pos = holder.getAdapterPosition();
            if (pos < 0 || pos >= mDatas.size()) return;
            new GuideWomanUserItemDialog(mContext, mDatas.get(pos)).show();
            // The listener is told only after the dialog is shown.
            if (clickListener != null) clickListener.onClick(pos);
        });
    }

    /**
     * task must not be null. A null title shows blank, and done 1 shows 已完成 while any other value
     * shows nothing.
     */
    static void bindTask(Context context, RecyclerView.ViewHolder holder, DialogGuideNewBean.GuideNewBean task) {
        ImageLoadeUtils.loadImage(context, task.getIcon(), (ImageView) holder.itemView.findViewById(R.id.iv_icon));
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(task.getTitle() == null ? "" : task.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_done)).setText(task.getDone() == 1 ? "已完成" : "");
    }
}
