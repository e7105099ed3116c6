/*
 * Shows preset reply texts as single-line rows built in code, padded and cut with an ellipsis at
 * the end. A tapped row passes its full text to the one registered listener.
 */
package com.pelsalio.moyuapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;

/** One-line rows of the preset auto-reply texts; a tap hands the text to the listener. */
public class YuanAutoMsgAdapter extends BaseRecyclerMoreAdapter<String> {
    public interface OnItemClickListener {
        void onItemClick(String text);
    }

    /**
     * Null until set; taps are ignored until then.
     */
    private OnItemClickListener listener;

    public YuanAutoMsgAdapter(Context context) { super(context); }

    public void setOnItemClickListener(OnItemClickListener l) { listener = l; }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(mContext);
        float d = mContext.getResources().getDisplayMetrics().density;
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setPadding((int) (12 * d), (int) (10 * d), (int) (12 * d), (int) (10 * d));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setSingleLine(true);
        // Long texts are cut on screen only; the listener still gets the whole string.
        tv.setEllipsize(TextUtils.TruncateAt.END);
        return new RecyclerView.ViewHolder(tv) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String text = mDatas.get(position);
        ((TextView) holder.itemView).setText(text);
        // The listener is read at tap time, so a listener set after binding still receives taps on
        // rows already shown.
        holder.itemView.setOnClickListener(v -> { if (listener != null) listener.onItemClick(text); });
    }
}
