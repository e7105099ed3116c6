/*
 * Lists quick reply strings from the base adapter's mDatas, one TextView row each. A tapped string
 * is published to EventBus as a QuickTextEvent rather than passed to a listener.
 */
package com.pelsalio.moyuapp.ui.message.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.event.QuickTextEvent;
import com.pelsalio.moyuapp.utils.ClickUtils;

import org.greenrobot.eventbus.EventBus;

public class QuickTopicAdapter extends BaseRecyclerMoreAdapter<String> {


    public QuickTopicAdapter(Context context) {
        super(context);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String item = mDatas.get(position);
        QuickTopicViewHolder quickTopicViewHolder = (QuickTopicViewHolder) holder;

        quickTopicViewHolder.tvContent.setText(item);

        // The whole row takes the click, and the string captured at bind time is the text the row
        // shows.
        quickTopicViewHolder.itemView.setOnClickListener(v -> {
            // The event is posted only when ClickUtils.isFastClick() returns true; otherwise the
            // tap is dropped.
            if (ClickUtils.isFastClick()){
                EventBus.getDefault().post(new QuickTextEvent(item));
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView adds the row itself while the
        // parent's layout params still apply.
        return new QuickTopicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_quick_text, parent, false));
    }

    public static class QuickTopicViewHolder extends RecyclerView.ViewHolder {
        private TextView tvContent;

        public QuickTopicViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
