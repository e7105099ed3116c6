/*
 * Shows one line per SocialBean in the platform's single-line list item. The text is the type, a
 * full-width colon and the value.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.base.adapter.ViewHolder;
import com.pelsalio.moyuapp.bean.home.SocialBean;

/** The profile's social facts, one "type: value" cell each. */
public class SocialAdapter extends BaseRecyclerMoreAdapter<SocialBean> {
    public SocialAdapter(Context context) { super(context); }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform layout's only text view is android.R.id.text1, which onBindViewHolder
        // fills.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null value prints as nothing: type "job" with value null reads "job：".
        SocialBean bean = mDatas.get(position);
        ((ViewHolder) holder).setText(android.R.id.text1, bean.getType() + "：" + (bean.getValue() == null ? "" : bean.getValue()));
    }
}
