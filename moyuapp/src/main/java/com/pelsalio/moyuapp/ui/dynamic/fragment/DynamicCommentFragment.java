/*
 * Pages the comments of one moment into a list and posts new comments or replies in answer to
 * events on the default EventBus. init builds the list, registers for events and loads page 1;
 * scrolling past the bottom loads the next page. A successful post raises the count, tells
 * listeners the new total and reloads from page 1. page, loading, noMore and generation are the
 * paging state that load, reload and the callbacks share on the main thread.
 */
package com.pelsalio.moyuapp.ui.dynamic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseFragment;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.dynamic.CommentListBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.event.CommentEvent;
import com.pelsalio.moyuapp.event.CommentNumEvent;
import com.pelsalio.moyuapp.event.CommentTextEvent;
import com.pelsalio.moyuapp.ui.dynamic.adapter.DynamicCommentAdpater;
import com.pelsalio.moyuapp.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The comments tab of a moment's detail: pages of dynamic_comment_list (20 a page, more at the end). Text typed in
 * the detail screen arrives as CommentTextEvent and is posted (moment_comment), as a reply when a comment was tapped
 * (CommentEvent) before.
 */
public class DynamicCommentFragment extends BaseFragment {
    /**
     * Read from the arguments in init; 0 when the fragment was built without arguments.
     */
    private int momentId;
    /**
     * Comment id the next post replies to; 0 means a plain comment, as does a CommentEvent with no
     * bean.
     */
    private int replyId;
    private int page = 1;
    /**
     * loading blocks a second request while one is in flight; noMore stops paging once a short
     * page has come back.
     */
    private boolean loading, noMore;
    /**
     * Bumped by reload so that replies to requests made before it are ignored.
     */
    private int generation;
    /** The moment's comment count from its detail; a posted comment adds one. */
    private int commentNum;
    private DynamicCommentAdpater adapter;
    private TextView tvNull;

    public static DynamicCommentFragment getInstance(int momentId) {
        DynamicCommentFragment f = new DynamicCommentFragment();
        Bundle b = new Bundle();
        b.putInt("moment_id", momentId);
        f.setArguments(b);
        return f;
    }

    /** The moment's author, who may delete any comment. */
    public void setUserId(int userId) {
        // Before init the adapter does not exist yet, so the id waits in the arguments until init
        // hands it over; with no arguments either, the value is dropped.
        if (adapter != null) adapter.setUserId(userId);
        else if (getArguments() != null) getArguments().putInt("user_id", userId);
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_dynamic_tab_list, null);
    }

    @Override
    public void init() {
        momentId = getArguments() == null ? 0 : getArguments().getInt("moment_id");
        tvNull = getView().findViewById(R.id.tv_null);
        tvNull.setText("还没有评论，快来抢沙发吧");
        RecyclerView rv = getView().findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new DynamicCommentAdpater(mActivity, momentId);
        if (getArguments() != null) adapter.setUserId(getArguments().getInt("user_id"));
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView r, int dx, int dy) {
                // Fires only on downward scrolls that reach the end; load itself drops the call
                // while a page is loading or after the last page.
                if (dy > 0 && !r.canScrollVertically(1)) load();
            }
        });
        // init can run again for a recreated view; the check avoids a second registration, and
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        load();
    }

    /**
     * loading is cleared even if a request is still out. The generation bump turns that request's
     * reply into a no-op, so a late page 2 is not appended to the fresh list.
     */
    private void reload() {
        page = 1;
        noMore = false;
        loading = false;
        generation++;
        load();
    }

    private void load() {
        if (loading || noMore) return;
        loading = true;
        int requested = page;
        int gen = generation;
        OkGo.<LzyResponse<CommentListBean>>post(ApiUrls.dynamic_comment_list).tag(this)
                .params("moment_id", momentId).params("page", requested)
                .execute(new JsonCallback<LzyResponse<CommentListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommentListBean>> response) {
                        // A reply from before a reload leaves loading alone, since the flag now
                        // belongs to the newer request.
                        if (gen != generation) return;
                        loading = false;
                        if (!isAdded() || response.body() == null || response.body().data == null) return;
                        java.util.List<CommentListBean.ListEntity> list = response.body().data.getList();
                        if (requested == 1) adapter.updateItems(list);
                        else adapter.addItems(list);
                        // A reply of 20 rows allows another request, while one of 7 rows or a null
                        // list ends paging.
                        noMore = list == null || list.size() < 20;
                        page = requested + 1;
                        tvNull.setVisibility(adapter.getDataSize() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommentListBean>> response) {
                        super.onError(response);
                        if (gen == generation) loading = false;
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(CommentEvent event) {
        replyId = event.getBean() == null ? 0 : event.getBean().getComment_id();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentTextEvent(CommentTextEvent event) {
        // Null text counts as empty, and surrounding spaces are trimmed before both the check and
        // the post.
        String text = event.getText() == null ? "" : event.getText().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast("请输入评论内容");
            return;
        }
        OkGo.<LzyResponse<Object>>post(ApiUrls.moment_comment).tag(this)
                .params("moment_id", momentId).params("content", text).params("comment_id", replyId)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        // The reply target is used for one post only. The count is raised before
                        // it is sent, so a detail that reported 5 now shows 6, and the reload
                        // brings the new comment in from page 1.
                        replyId = 0;
                        ToastUtil.showToast("评论成功");
                        EventBus.getDefault().post(new CommentNumEvent(String.valueOf(++commentNum)));
                        reload();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
