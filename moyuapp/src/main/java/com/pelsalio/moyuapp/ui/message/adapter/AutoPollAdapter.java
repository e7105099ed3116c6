/*
 * Feeds a RecyclerView with user avatars and nicknames while reporting Integer.MAX_VALUE items, so
 * the list scrolls as if endless. onBindViewHolder maps each adapter position back to a real entry
 * by taking it modulo the list size. getItem and getListSize read the id and the real count, and
 * setList replaces the backing list.
 */
package com.pelsalio.moyuapp.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.home.RecListBean;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.view.CirImageView;

import java.util.ArrayList;
import java.util.List;

/**
 *  一对一的适配器
 */
public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.MyViewHolder> {
    private List<RecListBean.ListBean> mList = new ArrayList<>();
    private Context mContext;
    public AutoPollAdapter(List<RecListBean.ListBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    /**
     * Returns the user id as text for a real list index, or "" when the list is null or the index
     * is at or past its size; unlike binding, it does not wrap the index.
     */
    public String getItem( int position){
        String id = "";
        if (mList == null || position >= mList.size()) return id;
        id = mList.get(position).getUser_id() + "";
        return id;
    }
    public int getListSize() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Clears the list held so far, which is the caller's earlier list object, then keeps a
     * reference to the new one.
     */
    public void setList(List<RecListBean.ListBean> list) {
        mList.clear();
        this.mList = list;
    }
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Needs at least one entry, since the index is taken modulo the size; with 5 users,
        // position 12 shows user 12 % 5 = 2.
        holder.mTvNickName.setText(mList.get(position % mList.size()).getNick_name());
        ImageLoadeUtils.loadImage(mList.get(position % mList.size()).getAvatar(),holder.mIvIcon);

    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_one_accost, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(v);
        return myViewHolder;
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CirImageView mIvIcon;
        private TextView mTvNickName;
        public MyViewHolder(View itemView) {
            super(itemView);
            mIvIcon = (CirImageView) itemView.findViewById(R.id.iv_head);
            mTvNickName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
