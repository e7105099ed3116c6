/*
 * Shows filter rows built in code. Each row has a title and a horizontally scrolling strip of
 * option labels taken from one SearchItemBean. The selection is kept in the beans, not the views.
 * Tapping an option sets its selected flag to 1 and every other option in that row to 0, then
 * rebinds the row so the colors follow the new flags.
 */
package com.pelsalio.moyuapp.ui.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.base.adapter.ViewHolder;
import com.pelsalio.moyuapp.bean.search.SearchItemBean;
import com.pelsalio.moyuapp.bean.search.SearchTagBean;

/** One search filter per row: its type, then its options; tapping an option makes it the row's only selected one. */
public class SearchItemAdapter extends BaseRecyclerMoreAdapter<SearchItemBean> {
    public SearchItemAdapter(Context context) { super(context); }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row starts with no children; onBindViewHolder rebuilds all of its content on every
        // bind.
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(24, 16, 24, 16);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        // Recycled rows still hold the title and options of their previous item, so they are
        // cleared before rebuilding.
        row.removeAllViews();
        SearchItemBean item = mDatas.get(position);
        TextView title = new TextView(mContext);
        // If the bean has no name, its type is shown as the title.
        title.setText(item.getName() != null ? item.getName() : item.getType());
        title.setTextColor(Color.parseColor("#333333"));
        row.addView(title);
        LinearLayout options = new LinearLayout(mContext);
        HorizontalScrollView scroll = new HorizontalScrollView(mContext);
        scroll.addView(options);
        row.addView(scroll);
        // With a null option list, the row shows only its title above an empty strip.
        if (item.getOption() == null) return;
        for (SearchTagBean tag : item.getOption()) {
            if (tag == null) continue;
            TextView tv = new TextView(mContext);
            tv.setText(tag.getName() != null ? tag.getName() : tag.getValue());
            tv.setPadding(20, 10, 20, 10);
            // Only the value 1 counts as selected; 0 or any other value draws the grey, unselected
            // style.
            boolean on = tag.getSelected() == 1;
            tv.setTextColor(on ? Color.WHITE : Color.parseColor("#666666"));
            tv.setBackgroundColor(on ? Color.parseColor("#F55363") : Color.parseColor("#F2F2F2"));
            tv.setOnClickListener(v -> {
                // Options are compared by reference. The tapped bean alone becomes 1 even if
                // another option has the same name or value, and null entries are skipped.
                for (SearchTagBean t : item.getOption()) if (t != null) t.setSelected(t == tag ? 1 : 0);
                // The position is read when the tap happens, not when the row was bound, so the
                // correct row is refreshed even if rows above it have moved since.
                notifyItemChanged(holder.getAdapterPosition());
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 12, 16, 0);
            options.addView(tv, lp);
        }
    }
}
