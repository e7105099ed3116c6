/*
 * FAQ list whose rows are built in code, with the question as child 0 and the answer as child 1.
 * open holds the single expanded position. A tap toggles it and redraws every row, so the
 * previously open answer collapses.
 */
package com.pelsalio.moyuapp.ui.me.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.me.HelpCenterBean;

/** FAQ rows: the question; tapping it shows or hides its answer (one open at a time). */
public class HelpCenterAdapter extends BaseRecyclerMoreAdapter<HelpCenterBean.ListBean> {
    /**
     * -1 means no answer is open. It stores a position, not an item.
     */
    private int open = -1;

    public HelpCenterAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        // Converts 15 dp to pixels. Example: density 2 gives 30 px of padding and 15 px above the
        // answer.
        int pad = (int) (15 * mContext.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        TextView q = new TextView(mContext), a = new TextView(mContext);
        q.setTextSize(15);
        q.setTypeface(Typeface.DEFAULT_BOLD);
        a.setTextSize(13);
        a.setPadding(0, pad / 2, 0, 0);
        row.addView(q);
        row.addView(a);
        // RecyclerView.LayoutParams make the row fill the width. onBindViewHolder relies on the
        // child order added above.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HelpCenterBean.ListBean item = mDatas.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(item.getQuestion() == null ? "" : item.getQuestion());
        TextView a = (TextView) row.getChildAt(1);
        a.setText(item.getAnswer() == null ? "" : item.getAnswer());
        a.setVisibility(position == open ? View.VISIBLE : View.GONE);
        row.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            // Example: with open at 2, tapping row 2 gives -1 and closes it, while tapping row 5
            // gives 5 and row 2 closes on redraw.
            open = open == p ? -1 : p;
            // The whole list refreshes because up to two rows change at once.
            notifyDataSetChanged();
        });
    }
}
