/*
 * Lays out users as a grid of avatar tiles with a check mark, and every user starts selected.
 * Selection lives on each Users bean, and userIdList mirrors it as string ids. The constructor
 * fills userIdList with all ids. Each tap flips one bean, rebuilds the list from all beans in
 * order and hands it to the optional OnUserSelectListener. Tile size and side padding are computed
 * on each bind from the screen width, for four columns.
 */
package com.pelsalio.moyuapp.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.message.RecListV4Bean.ListBean.Users;
import com.pelsalio.moyuapp.utils.DensityUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.view.CirImageView;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {
    private List<Users> mList;
    private List<String> userIdList = new ArrayList<>();
    private Context mContext;
    private OnUserSelectListener mListener;


    /**
     * Marks every passed-in bean selected, changing the caller's objects, and needs a non-null
     * list here even though getItemCount tolerates null.
     */
    public GridAdapter(Context context, List<Users> mList) {
        this.mList = mList;
        this.mContext = context;

        for(Users users : mList){
            users.setSelect(true); //默认选中
            userIdList.add(String.valueOf(users.getUser_id()));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Returns the live list that each tap clears and refills, so a stored reference follows later
     * selections.
     */
    public List<String> getUserIdList() {
        return userIdList;
    }

    public void setListener(OnUserSelectListener listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Users user = mList.get(position);
        ImageLoadeUtils.loadImage(mContext, user.getAvatar(), holder.iv_head);
        if (user.isSelect()) {
            holder.iv_select.setImageResource(R.mipmap.icon_blue_select);
        } else {
            holder.iv_select.setImageResource(R.mipmap.icon_not_select);
        }
        holder.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the captured bean's flag and redraws only this tile's check mark, without
                // notifying the adapter.
                user.setSelect(user.isSelect() ? false : true);
                if (user.isSelect()) {
                    holder.iv_select.setImageResource(R.mipmap.icon_blue_select);
                } else {
                    holder.iv_select.setImageResource(R.mipmap.icon_not_select);
                }
                // Rebuilding from scratch keeps the ids in list order and free of duplicates, with
                // no need to track which single id changed.
                userIdList.clear();
                for (Users userItem : mList) {
                    if (userItem.isSelect()) {
                        userIdList.add(String.valueOf(userItem.getUser_id()));
                    }
                }
                // The listener receives the same list object that getUserIdList returns.
                if (mListener != null)
                    mListener.onClick(userIdList);
            }
        });
        // Positions 0, 4, 8 and so on are the first column and get 15dp on the left and 7.5dp on
        // the right; all other tiles get 7.5dp left and 15dp right, and every tile gets 15dp on
        // top.
        if (position % 4 == 0)
            holder.iv_head.setPadding(DensityUtils.dp2px(mContext, 15), DensityUtils.dp2px(mContext, 15), DensityUtils.dp2px(mContext, 7.5f), DensityUtils.dp2px(mContext, 0));
        else
            holder.iv_head.setPadding(DensityUtils.dp2px(mContext, 7.5f), DensityUtils.dp2px(mContext, 15), DensityUtils.dp2px(mContext, 15), DensityUtils.dp2px(mContext, 0));


        ViewGroup.LayoutParams headParams = holder.iv_head.getLayoutParams();
        ViewGroup.LayoutParams viewParams = holder.item_view.getLayoutParams();
        // Screen width minus five 15dp gaps, split across four tiles with integer division; if
        // dp2px(15) gives 45 px on a 1080 px screen, (1080 - 225) / 4 = 213 px, used for both
        // width and height.
        int itemWidth = (DensityUtils.getDisplayWidth(mContext) - DensityUtils.dp2px(mContext, 15) * 5) / 4;
        headParams.width = itemWidth;
        headParams.height = itemWidth;
        holder.iv_head.setLayoutParams(headParams);
        viewParams.height = itemWidth;
        viewParams.width = itemWidth;
        holder.item_view.setLayoutParams(viewParams);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gird_list, parent, false);
        return new GridAdapter.ViewHolder(v);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CirImageView iv_head;
        public ImageView iv_select;
        public RelativeLayout item_view;

        public ViewHolder(View v) {
            super(v);
            iv_head = v.findViewById(R.id.iv_head);
            iv_select = v.findViewById(R.id.iv_select);
            item_view = v.findViewById(R.id.item_view);

        }
    }


    /**
     * Called after every tap with the ids of all users still selected; an empty list means none
     * are.
     */
    public interface OnUserSelectListener {
        void onClick(List<String> userIdList);

    }
}
