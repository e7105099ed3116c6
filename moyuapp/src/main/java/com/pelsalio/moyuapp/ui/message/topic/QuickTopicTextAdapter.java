/*
 * Lists strings in item_quick_topic_text rows and reports a tapped row's position through the
 * OnClickItemListener set with setOnClickItemListener. The caller then looks the string up from
 * that position.
 */
package com.pelsalio.moyuapp.ui.message.topic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.utils.ClickUtils;

public class QuickTopicTextAdapter extends BaseRecyclerMoreAdapter<String> {


    /**
     * Null until setOnClickItemListener is called, and taps are ignored while it is null.
     */
    private OnClickItemListener mOnClickItemListener;

    public QuickTopicTextAdapter(Context context) {
        super(context);
    }

    /**
     * The lint warning is suppressed because the click listener captures the position parameter as
     * bound, not the holder's current adapter position.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String item = mDatas.get(position);
        TextViewHolder viewHolder = (TextViewHolder) holder;
        viewHolder.tvContent.setText(item);

        // Only the TextView takes the click, not the whole row.
        viewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks must pass: ClickUtils.isFastClick() returns true and a listener is
                // set.
                if (ClickUtils.isFastClick()){
                    if (mOnClickItemListener != null){
                        mOnClickItemListener.onClick(position);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_quick_topic_text,parent,false));
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder{
        private TextView tvContent;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    public void setOnClickItemListener(OnClickItemListener listener){
        this.mOnClickItemListener = listener;
    }

    public interface OnClickItemListener{

        /**
         * Receives the position of the tapped row as it was when the row was last bound.
         */
        public void onClick(int position);
    }
}
