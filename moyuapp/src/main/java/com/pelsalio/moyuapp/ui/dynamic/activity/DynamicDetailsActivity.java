/*
 * Shows one moment and its paged comment thread, chosen by the moment_id intent extra, and lets
 * the user like the moment or a comment, follow the author, and post a comment or a reply. init
 * builds the adapter and wires the listeners, then initData asks for the moment header and the
 * first comment page, each answered first from the OkGo cache and then from the network. Three
 * fields tie the flows together: page drives load-more and is reset to 1 after posting, commentId
 * picks the reply target, and the input box holds the draft. hintSoftKeyboard clears both
 * commentId and the draft. Like and follow results are written back into the adapter's beans, and
 * the tapped view is restyled only when the request succeeds.
 */
package com.pelsalio.moyuapp.ui.dynamic.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.dynamic.CommentListBean;
import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.DynamicMoreDialog;
import com.pelsalio.moyuapp.ui.dynamic.adapter.DynamicDetailsAdapter;
import com.pelsalio.moyuapp.ui.voice.VoiceWindowManager;
import com.pelsalio.moyuapp.utils.AudioUtil;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pelsalio.moyuapp.view.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.text.MessageFormat;

import org.jetbrains.annotations.NotNull;

/**
 * 动态详情
 */
public class DynamicDetailsActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.iv_send)
    ImageView iv_send;
    @BindView(R.id.edit_commit)
    EditText edit_commit;


    private DynamicDetailsAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Next comment page to request. It starts at 1, advances only after a non-empty page, and
     * moment_comment sets it back to 1.
     */
    private int page = 1;
    /**
     * Read once in init and 0 if the extra is missing. Every moment and comment request sends it.
     */
    private int moment_id;
    /**
     * Makes the cached header apply at most once per screen, even if onCacheSuccess fires again.
     */
    private boolean isInitCache = false;
    /**
     * Makes cached comment rows append only once, so later load-more calls that hit the cache add
     * no duplicate rows.
     */
    private boolean isInitCommitCache = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down anywhere in the window, an empty box hides the keyboard and resets
        // the reply target and hint, while a typed draft is kept. The event still goes on to
        // super, so for a reply tap this reset runs first and the click then sets the new target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (edit_commit.getText().toString().length() <= 0) {
                hintSoftKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    protected void init() {
        moment_id = getIntent().getIntExtra("moment_id", 0);
        // Pull-to-refresh is off; the refresh layout is used only for load-more.
        refreshLayout.setEnableRefresh(false);


        initAdapter();
        UmEvent.onEventObject("moments_click", "动态-详情", "详情");
        edit_commit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send icon turns active for any character at all, including only spaces.
                if (s.toString().length() > 0) {
                    iv_send.setImageResource(R.mipmap.send_comment_pass);
                } else {
                    iv_send.setImageResource(R.mipmap.send_comment);
                }
            }
        });


        mAdapter.setOnItemClickLis(new DynamicDetailsAdapter.ItemClickListener() {
            @Override
            public void onHeadClick(View itemView, DynamicListBean.ListBean dynamic) {
                if (itemView.getId() == R.id.tv_zan) {//点赞
                    moment_like((TextView) itemView, dynamic);
                } else if (itemView.getId() == R.id.tv_pinglun) {//评论
                    // commentId 0 marks a top-level comment on the moment rather than a reply.
                    commentId = 0;
                    // The keyboard is only requested when the height check in isSoftShowing says
                    // it is hidden.
                    if (!isSoftShowing()) {
                        edit_commit.requestFocus();
                        edit_commit.setFocusable(true);
                        showSoftKeyboard();
                    }
                } else if (itemView.getId() == R.id.tv_attention) {//关注
                    // The follow state is read from is_followed on this bean, where 1 means
                    // followed. op 0 unfollows and op 1 follows.
                    if (dynamic.getIs_followed() == 1) {//已关注 操作为取消关注
                        user_follow((RoundTextView) itemView, dynamic, 0);
                    } else {
                        user_follow((RoundTextView) itemView, dynamic, 1);
                    }
                }
            }

            @Override
            public void onItemClick(View itemView, CommentListBean.ListEntity itemData) {
                // Taps on a comment's avatar do nothing here. The like button likes that comment,
                // and any other view in the row starts a reply to it.
                if (itemView.getId() != R.id.iv_head) {
                    if (itemView.getId() == R.id.tv_zan) {//点赞
                        comment_like((TextView) itemView, itemData);
                    } else {
                        if (!isSoftShowing()) {
                            edit_commit.requestFocus();
                            edit_commit.setFocusable(true);
                            showSoftKeyboard();
                        }
                        commentId = itemData.getComment_id();
                        // For a commenter whose nickname is X, the hint reads 回复@X:.
                        edit_commit.setHint(MessageFormat.format("回复@{0}:", itemData.getNickname()));
                    }
                }
            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page already points at the next page, because it is only advanced after a
                // non-empty page arrives.
                getCommitListData();
            }
        });


        //发送评论
        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the raw text, so a message of only spaces is still sent.
                if (TextUtils.isEmpty(edit_commit.getText().toString())) {
                    ToastUtil.showToast("请输入留言");
                    return;
                }
                moment_comment(edit_commit.getText().toString());
            }
        });
        //返回
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //更多
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu needs the author's user id, so it opens only after the header bean has
                // loaded.
                if (mAdapter != null && mAdapter.getDynamicListBean() != null) {
                    new DynamicMoreDialog(DynamicDetailsActivity.this, true, mAdapter.getDynamicListBean().getUser_id(), moment_id).show();
                }
            }
        });


        // On each scroll, records the first and last visible adapter positions.
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem = 0, lastVisibleItem = 0;
            Rect rect = new Rect();
            int currentPlayPosition = -1;

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    protected void initData() {
        // The two requests run side by side, and their replies can arrive in either order. This is
        // why the comment-count update in getCommitListData checks that the header bean exists.
        getDynamicData();
        getCommitListData();
    }

    /**
     * 点赞动态
     *
     * @param view
     * @param dynamic
     */
    private void moment_like(TextView view, DynamicListBean.ListBean dynamic) {
        // Sends only moment_id, with no like or unlike option. On success the local state flips:
        // is_liked 1 becomes 0 with like_num minus 1, and otherwise 1 with plus 1. On failure
        // nothing changes.
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.moment_like)
                .params("moment_id", dynamic.getMoment_id())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        if (dynamic.getIs_liked() == 1) {
                            dynamic.setIs_liked(0);
                            dynamic.setLike_num(dynamic.getLike_num() - 1);
                        } else {
                            dynamic.setIs_liked(1);
                            dynamic.setLike_num(dynamic.getLike_num() + 1);
                        }
                        Drawable drawable;
                        if (dynamic.getIs_liked() == 1) {
                            drawable = mContext.getResources().getDrawable(R.mipmap.item_zan_pass);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            view.setTextColor(Color.parseColor("#F75151"));
                        } else {
                            drawable = mContext.getResources().getDrawable(R.mipmap.item_zan);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            view.setTextColor(mContext.getResources().getColor(R.color.colorT9));
                        }
                        view.setCompoundDrawables(drawable, null, null, null);
                        // Count formatting: 12345 × 0.0001 = 1.2345 shows as 1.2W, 1500 shows as
                        // 1.5K, 999 shows as is, and 0 or less shows 点赞. String.format uses the
                        // default locale, so the decimal mark can differ.
                        if (dynamic.getLike_num() > 0) {
                            if (dynamic.getLike_num() >= 10000) {
                                view.setText(String.format("%.1f", (dynamic.getLike_num() * 0.0001)) + "W");
                            } else if (dynamic.getLike_num() >= 1000) {
                                view.setText(String.format("%.1f", (dynamic.getLike_num() * 0.001)) + "K");
                            } else {
                                view.setText(dynamic.getLike_num() + "");
                            }
                        } else {
                            view.setText("点赞");
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * 发表评论
     *
     * @param content
     */
    private void moment_comment(String content) {
        UmEvent.onEventObject("moments_p", "动态-评论", "评论");
        // commentId decides the kind of post: 0 posts on the moment, and any other value replies
        // to that comment.
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.moment_comment)
                .params("moment_id", moment_id)
                .params("content", content)
                .params("comment_id", commentId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    // Runs after success or error alike. hintSoftKeyboard then also clears the
                    // text and commentId, so the draft is gone either way.
                    @Override
                    public void onFinish() {
                        //隐藏输入法
                        hintSoftKeyboard();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // Going back to page 1 sends the reload down the replace path in
                        // getCommitListData, so the new comment shows in a fresh list.
                        // isInitCommitCache is already set, so cached rows are not appended again.
                        page = 1;
                        getCommitListData();
                    }
                });
    }


    private void comment_like(TextView view, CommentListBean.ListEntity comment) {
        // The option comes from the state before the request: 1 likes and 0 unlikes. The local
        // is_liked and like_num are set to the sent option only in onSuccess.
        int option = (comment.getIs_liked() == 1) ? 0 : 1;
        UmEvent.onEventObject("moments_z", "动态-点赞", "点赞");
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.comment_like)
                .params("moment_id", moment_id)
                .params("option", option)
                .params("comment_id", comment.getComment_id())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    // Unlike posting, this hides the keyboard only when the box is empty, so a
                    // draft reply survives a like.
                    @Override
                    public void onFinish() {
                        //隐藏输入法
                        if (edit_commit.getText().toString().length() <= 0) {
                            hintSoftKeyboard();
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // The guard leaves the bean alone if it already holds the sent option. For
                        // example, if two taps both send 1 before either reply arrives, only the
                        // first reply raises the count.
                        if (comment.getIs_liked() != option) {
                            comment.setIs_liked(option);
                            comment.setLike_num(comment.getLike_num() + (option == 1 ? 1 : -1));
                        }
                        Drawable drawable;
                        if (comment.getIs_liked() == 1) {
                            drawable = mContext.getResources().getDrawable(R.mipmap.item_zan_pass);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            view.setTextColor(Color.parseColor("#F75151"));
                        } else {
                            drawable = mContext.getResources().getDrawable(R.mipmap.item_zan);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            view.setTextColor(mContext.getResources().getColor(R.color.colorT9));
                        }
                        view.setCompoundDrawables(drawable, null, null, null);
                        if (comment.getLike_num() > 0) {
                            if (comment.getLike_num() >= 10000) {
                                view.setText(String.format("%.1f", (comment.getLike_num() * 0.0001)) + "W");
                            } else if (comment.getLike_num() >= 1000) {
                                view.setText(String.format("%.1f", (comment.getLike_num() * 0.001)) + "K");
                            } else {
                                view.setText(comment.getLike_num() + "");
                            }
                        } else {
                            view.setText("点赞");
                        }
                    }
                });
    }


    //用户关注
    private void user_follow(RoundTextView view, DynamicListBean.ListBean dynamic, int option) {
        // The caller picks op from the bean's current state. On success is_followed is set to op
        // and the button restyled; on error the bean and button stay as they were.
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.user_follow)
                .params("profile_user_id", dynamic.getUser_id())
                .params("op", option)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);

                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        dynamic.setIs_followed(option);
                        if (dynamic.getIs_followed() == 1) {
                            view.setText("已关注");
                            view.setTextColor(Color.parseColor("#D1D1D1"));
                            view.getDelegate().setStrokeColor(Color.parseColor("#D1D1D1"));
                        } else {
                            view.setText("+关注");
                            view.setTextColor(Color.parseColor("#F55363"));
                            view.getDelegate().setStrokeColor(Color.parseColor("#F55363"));
                        }
                    }
                });
    }

    private void getDynamicData() {
        OkGo.<LzyResponse<DynamicListBean.ListBean>>post(ApiUrls.dynamic_details)
                .params("moment_id", moment_id)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheTime(60 * 60 * 24)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicListBean.ListBean>>() {
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<DynamicListBean.ListBean>> response) {
                        // The first cached header goes through onSuccess just like the network
                        // reply, and the later network reply then overwrites it in the adapter.
                        if (!isInitCache) {
                            isInitCache = true;
                            onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<DynamicListBean.ListBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicListBean.ListBean>> response) {
                        // Replaces the header bean the adapter shows; the more menu and the
                        // comment count read it later.
                        mAdapter.setDynamicListBean(response.body().data);

                    }
                });
    }

    private void getCommitListData() {
        OkGo.<LzyResponse<CommentListBean>>post(ApiUrls.dynamic_comment_list)
                .params("moment_id", moment_id)
                .params("page", page)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheTime(60 * 60 * 24)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommentListBean>>() {
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<CommentListBean>> response) {
                        // The cached list is appended without any paging. page is still 1 then, so
                        // the network reply that follows replaces these rows through updateItems.
                        if (!isInitCommitCache) {
                            isInitCommitCache = true;
                            rv_list.setVisibility(View.VISIBLE);
                            mAdapter.addItems(response.body().data.getList());
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommentListBean>> response) {
                        // The reply can arrive after the screen has started closing, so views are
                        // only touched while it is still alive.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        rv_list.setVisibility(View.VISIBLE);
                        if (response.body().data.getList().size() > 0) {
                            // Page 1 replaces the list, both on first load and after posting a
                            // comment. Later pages append. page advances only after a non-empty
                            // page. An empty page ends load-more. Page 1 may raise the header's
                            // comment count to its rows but never lowers the moment's total.
                            if (page == 1) {
                                if (mAdapter.getDynamicListBean() != null) {
                                    // If the header says 3 and page 1 returns 10 rows, the count
                                    // becomes 10; if it says 50, it stays 50.
                                    mAdapter.getDynamicListBean().setComment_num(Math.max(mAdapter.getDynamicListBean().getComment_num(), response.body().data.getList().size()));
                                }
                                mAdapter.updateItems(response.body().data.getList());

                            } else {
                                mAdapter.addItems(response.body().data.getList());
                            }
                            refreshLayout.finishLoadMore();
                            page++;
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommentListBean>> response) {
                        super.onError(response);
                        // page is not advanced on error, so the next load-more asks for the same
                        // page again.
                        if (!isFinishing() && !isDestroyed()) refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {

        // This must run before the listeners set in init, because they are attached to mAdapter.
        mAdapter = new DynamicDetailsAdapter(mContext);
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Audio keeps playing only while the floating voice window is shown; otherwise leaving the
        // screen stops it.
        if (!VoiceWindowManager.getInstance().getIsShown()) {
            AudioUtil.getInstance().stop();
        }
    }


    /**
     * 0 means a top-level comment. Any other value is the id of the comment being replied to, set
     * by a row tap and reset by hintSoftKeyboard and by the header's comment button.
     */
    private int commentId;

    public boolean isSoftShowing() {
        int screenHeight = getWindow().getDecorView().getHeight();
        Rect rect = new Rect();

        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Integer heuristic: with a decor height of 2340 the threshold is 1560. A visible bottom
        // of 1200 plus a 0 bar counts as showing, and 2340 does not. The nav bar height is added
        // so the bar alone is not taken for a keyboard.
        return screenHeight * 2 / 3 > rect.bottom + getSoftButtonsBarHeight();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getSoftButtonsBarHeight() {
        // Returns real height minus usable height, for example 2400 − 2274 = 126, and 0 when the
        // two are equal. getRealMetrics needs API 17, which the annotation marks.
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;

        this.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }


    /**
     * 隐藏键盘
     */
    private void hintSoftKeyboard() {
        try {
            // Every hide path also drops the reply target, the draft text and the reply hint.
            // Clearing the text fires afterTextChanged, which turns the send icon inactive. Any
            // exception is swallowed.
            commentId = 0;
            edit_commit.setText("");
            edit_commit.setHint("就等着你的评论啦～");
            InputMethodManager imm = (InputMethodManager) edit_commit
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(edit_commit.getWindowToken(), 0);
            }
        } catch (Exception e) {

        }
    }

    //显示键盘
    private void showSoftKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            // Asks the input method to show for the comment box; any exception is swallowed.
            inputManager.showSoftInput(edit_commit, 2);
        } catch (Exception localException) {
        }
    }
}
