/*
 * Shows comment tags as selectable text chips in a RecyclerView. Each row's selected state mirrors
 * its tag's isChoice flag. Tapping a row flips that flag on the tag object and rebinds only that
 * row. Rows come from mDatas in BaseRecyclerMoreAdapter, which the rating screen fills through
 * updateItems and later scans for chosen tags.
 */
package com.pelsalio.moyuapp.ui.evaluate.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.evaluate.EvaluateBean;

import java.util.List;

public class EvaluateTagAdapter extends BaseRecyclerMoreAdapter<EvaluateBean.CommentTagDTO> {

    private Context mContext;

    public EvaluateTagAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The tag object is captured by the click listener below, so a tap changes the same object
        // that later bindings and the caller's selection scan read.
        EvaluateBean.CommentTagDTO dto = mDatas.get(position);
        FlexViewHolder viewHolder = (FlexViewHolder) holder;
        viewHolder.tvFlex.setSelected(dto.isChoice());
        viewHolder.tvFlex.setText("" + dto.getText());
        // Flips the flag and calls notifyItemChanged with a payload, so only this row rebinds and
        // shows the new selected state.
        viewHolder.itemView.setOnClickListener(view -> {
            dto.setChoice(dto.isChoice() ? false : true);
            notifyItemChanged(position, "");
        });
    }

    private void setChoice(int position) {
        if (mDatas == null || position >= mDatas.size()) {
            return;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            EvaluateBean.CommentTagDTO dto = mDatas.get(i);
            if (position == i) {
                dto.setChoice(true);
            } else {
                dto.setChoice(false);
            }

        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_tags, parent, false);
        return new FlexViewHolder(contentView);
    }

    public static class FlexViewHolder extends RecyclerView.ViewHolder {

        private TextView tvFlex;

        public FlexViewHolder(@NonNull View view) {
            super(view);
            tvFlex = view.findViewById(R.id.tv_tag);
        }
    }
}
