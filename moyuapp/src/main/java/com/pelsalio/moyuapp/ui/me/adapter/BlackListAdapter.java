/*
 * Binds blocked-user rows delivered as untyped maps, reading nick_name, avatar, user_id and
 * im_account by key. Tapping a row opens that user's profile. The remove button first posts
 * BLACK_REMOVE to the server. Only when that succeeds does it remove the account from the RongIM
 * client blacklist and drop the row from the adapter.
 */
package com.pelsalio.moyuapp.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.mvp.chat.presenter.ChatPresenter;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import io.rong.imlib.RongIMClient;

import java.util.Map;

/** Blocked users (the server's BLACK_LIST rows: user_id, nick_name, avatar, im_account); a row opens the profile, "移除" unblocks. */
public class BlackListAdapter extends BaseRecyclerMoreAdapter<Object> {

    public BlackListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_black_list, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = mDatas.get(position);
        // A row that is not a Map binds as an empty map: blank name, null avatar and user id 0.
        Map<?, ?> m = row instanceof Map ? (Map<?, ?>) row : java.util.Collections.emptyMap();
        Object name = m.get("nick_name");
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(name == null ? "" : String.valueOf(name));
        Object avatar = m.get("avatar");
        ImageLoadeUtils.loadImage(mContext, avatar == null ? null : String.valueOf(avatar), (ImageView) holder.itemView.findViewById(R.id.iv_head));
        // Parsed once at bind time and captured by both click listeners.
        int userId = toInt(m.get("user_id"));
        holder.itemView.setOnClickListener(v -> {
            // A missing or unparsable id gives 0, so the tap does nothing.
            if (userId > 0) UserDetailNewActivity.toActivity(mContext, userId);
        });
        Object im = m.get("im_account");
        // The row object itself is passed on, not its position, and a missing im_account becomes
        // an empty string.
        holder.itemView.findViewById(R.id.tv_remove).setOnClickListener(v -> unblock(row, userId, im == null ? "" : String.valueOf(im)));
    }

    private void unblock(Object row, int userId, String imAccount) {
        OkGo.<LzyResponse<Object>>post(ChatPresenter.BLACK_REMOVE).params("black_user_id", userId).tag(mContext)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        // The IM-side removal runs only after server success and gets a null
                        // callback, so its own outcome is not checked. There is no onError
                        // override, so a failed request leaves the row in place.
                        RongIMClient.getInstance().removeFromBlacklist(imAccount, null);
                        removeItem(row);
                        ToastUtil.showToast("已移出黑名单");
                    }
                });
    }

    /**
     * Number values are truncated with intValue, and anything else is parsed as a double and cast.
     * Example: "42" and "42.9" both give 42, while null or "abc" give 0.
     */
    private static int toInt(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return o == null ? 0 : (int) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
