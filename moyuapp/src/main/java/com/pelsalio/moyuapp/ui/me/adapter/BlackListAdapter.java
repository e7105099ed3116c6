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
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

import java.util.Map;

/** Blocked users (the server's BLACK_LIST rows: user_id, nick_name, avatar); a row opens the profile. */
public class BlackListAdapter extends BaseRecyclerMoreAdapter<Object> {

    public BlackListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_simple_row, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = mDatas.get(position);
        Map<?, ?> m = row instanceof Map ? (Map<?, ?>) row : java.util.Collections.emptyMap();
        Object name = m.get("nick_name");
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(name == null ? "" : String.valueOf(name));
        Object avatar = m.get("avatar");
        ImageLoadeUtils.loadImage(mContext, avatar == null ? null : String.valueOf(avatar), (ImageView) holder.itemView.findViewById(R.id.iv_head));
        int userId = toInt(m.get("user_id"));
        holder.itemView.setOnClickListener(v -> {
            if (userId > 0) UserDetailNewActivity.toActivity(mContext, userId);
        });
    }

    private static int toInt(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return o == null ? 0 : (int) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
