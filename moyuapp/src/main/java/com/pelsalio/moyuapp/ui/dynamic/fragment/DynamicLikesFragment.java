/*
 * Lists the users who liked one moment, page by page, each row showing a name and avatar and
 * opening that user's profile on tap. init builds an inline adapter over the row layout, wires a
 * scroll listener and loads page 1. load requests a page, then either replaces the rows or extends
 * them. page, loading and noMore are shared between load and its callbacks on the main thread.
 */
package com.pelsalio.moyuapp.ui.dynamic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseFragment;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

import java.util.List;

/** The likes tab of a moment's detail: who liked it (moment/like_list: moment_id, page → {list: [{user_id, nick_name, avatar}]}); a row opens the profile. */
public class DynamicLikesFragment extends BaseFragment {
    /**
     * Path appended to the shared API host.
     */
    static final String LIKE_LIST = ApiUrls.HOST + "/moment/like_list";

    public static class LikeListBean {
        public List<Liker> list;

        public static class Liker {
            public int user_id;
            public String nick_name;
            public String avatar;
        }
    }

    private int momentId;
    /**
     * Next page to request, a request in flight, and the last page reached; the same paging scheme
     * as the comments tab.
     */
    private int page = 1;
    private boolean loading, noMore;
    private BaseRecyclerMoreAdapter<LikeListBean.Liker> adapter;
    private TextView tvNull;

    public static DynamicLikesFragment getInstance(int momentId) {
        DynamicLikesFragment f = new DynamicLikesFragment();
        Bundle b = new Bundle();
        b.putInt("moment_id", momentId);
        f.setArguments(b);
        return f;
    }

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_dynamic_tab_list, null);
    }

    @Override
    public void init() {
        momentId = getArguments() == null ? 0 : getArguments().getInt("moment_id");
        tvNull = getView().findViewById(R.id.tv_null);
        tvNull.setText("还没有人点赞");
        RecyclerView rv = getView().findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new BaseRecyclerMoreAdapter<LikeListBean.Liker>(mActivity) {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // A bare holder; the row's views are found by id on each bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_simple_row, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                LikeListBean.Liker u = mDatas.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(u.nick_name == null ? "" : u.nick_name);
                ImageLoadeUtils.loadImage(mContext, u.avatar, (ImageView) holder.itemView.findViewById(R.id.iv_head));
                // The listener is replaced on every bind, so a recycled row opens the user it now
                // shows.
                holder.itemView.setOnClickListener(v -> UserDetailNewActivity.toActivity(mContext, u.user_id));
            }
        };
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView r, int dx, int dy) {
                // Asks for more only when a downward scroll hits the end; load ignores the call
                // while busy or after the last page.
                if (dy > 0 && !r.canScrollVertically(1)) load();
            }
        });
        load();
    }

    private void load() {
        // Without this guard, each scroll event at the bottom would fire another post for the same
        // page.
        if (loading || noMore) return;
        loading = true;
        // Kept so the callback knows whether it answered page 1, which replaces the rows instead
        // of adding to them.
        int requested = page;
        OkGo.<LzyResponse<LikeListBean>>post(LIKE_LIST).tag(this).params("moment_id", momentId).params("page", requested)
                .execute(new JsonCallback<LzyResponse<LikeListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LikeListBean>> response) {
                        // Cleared before the checks, so after a detached fragment or an empty body
                        // the next scroll can still retry.
                        loading = false;
                        if (!isAdded() || response.body() == null || response.body().data == null) return;
                        List<LikeListBean.Liker> list = response.body().data.list;
                        if (requested == 1) adapter.updateItems(list);
                        else adapter.addItems(list);
                        // A full page of 20 lets the next scroll fetch page requested + 1;
                        // anything shorter, or a null list, ends paging.
                        noMore = list == null || list.size() < 20;
                        page = requested + 1;
                        // The empty notice follows the total row count, not the size of this page.
                        tvNull.setVisibility(adapter.getDataSize() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Response<LzyResponse<LikeListBean>> response) {
                        super.onError(response);
                        // Only the flag is reset and page stays as it was, so the next scroll
                        // retries the page that failed.
                        loading = false;
                    }
                });
    }
}
