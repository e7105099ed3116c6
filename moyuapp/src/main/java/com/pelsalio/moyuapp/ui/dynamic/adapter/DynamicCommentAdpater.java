/*
 * Binds one post's comments into rows with avatar, name, time, like count and content, and sends
 * like and delete requests for single comments. onBindViewHolder wires each row. Tapping the row
 * posts a CommentEvent on the EventBus, and tapping the like view calls comment_like. A long press
 * opens a delete dialog whose callback calls comment_del. The constructor's id is sent as
 * moment_id in like requests, and setUserId supplies a second id that, besides the stored user's
 * id, permits deletion. Both requests are tagged with the adapter, and list items are changed in
 * place when a request succeeds.
 */
package com.pelsalio.moyuapp.ui.dynamic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.dynamic.CommentListBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.RemoveCommentDialog;
import com.pelsalio.moyuapp.event.CommentEvent;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态评论列表适配器
 */
public class DynamicCommentAdpater extends BaseRecyclerMoreAdapter<CommentListBean.ListEntity> {



    /**
     * The argument is kept in commentId and later sent as moment_id.
     */
    public DynamicCommentAdpater(Context context, int moment_id) {
        super(context);
        this.commentId = moment_id;
    }

    /**
     * The long-press check compares each comment's author with this id as well as with the stored
     * user id; until this is called it is 0.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    private int userId;//用户的id
    private int commentId;//动态id


    /**
     * Sends the comment's id to the delete endpoint. On success it passes the same object to
     * removeItem; on error the row stays and only the base callback's handling runs.
     */
    final void comment_del(CommentListBean.ListEntity comment) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.DEL_MOMENT_COMMENT)
                .params("comment_id", comment.getComment_id())
                .tag(this)
        .execute(new JsonCallback<LzyResponse<CommonBean>>() {
            @Override
            public void onError(Response<LzyResponse<CommonBean>> response) {
                super.onError(response);

            }

            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                removeItem(comment);
                ToastUtil.showToast("删除成功");
            }
        });
    }


    private void comment_like(TextView tvZan, CommentListBean.ListEntity comment) {
        // Toggle: a liked comment (1) sends option 0 to unlike, and any other value sends 1.
        // Example: is_liked 1 and like_num 5 give option 0, and on success the count becomes 4.
        int option = comment.getIs_liked() == 1 ? 0 : 1;
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.MOMENT_COMMENT_LIKE)
                .params("moment_id", commentId)
                .params("option", option)
                .params("comment_id", comment.getComment_id())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {

                        // Local state changes only on success, so a failed request leaves the row
                        // unchanged. Two quick taps both send the same option, because the state
                        // has not changed yet, so the state is set to the sent option.
                        if (comment.getIs_liked() != option) {
                            comment.setIs_liked(option);
                            comment.setLike_num(comment.getLike_num() + (option == 1 ? 1 : -1));
                        }
                        // While the request ran, the holder may have been rebound to another
                        // comment. The tag set in onBindViewHolder names the comment the view
                        // shows now, so a stale view is left alone and the updated object is drawn
                        // at its next bind.
                        if (tvZan.getTag() != comment) {
                            return;
                        }
                        // Uses the same icon, color and count format as onBindViewHolder; keep the
                        // two in step.
                        Drawable dra;
                        if (comment.getIs_liked() == 1) {
                            dra = mContext.getResources().getDrawable(R.mipmap.item_zan_pass);
                            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                            tvZan.setTextColor(Color.parseColor("#F75151"));
                        } else {
                            dra = mContext.getResources().getDrawable(R.mipmap.item_zan);
                            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                            tvZan.setTextColor(mContext.getResources().getColor(R.color.colorT9));
                        }
                        tvZan.setCompoundDrawables(dra, null, null, null);
                        if (comment.getLike_num() > 0) {
                            // Counts from 10000 show in units of 10000 with one decimal and a W
                            // suffix, and counts from 1000 show in thousands with a K suffix.
                            // Example: 12345 gives "1.2W", 1500 gives "1.5K", and 0 or less gives
                            // the placeholder text.
                            if (comment.getLike_num() >= 10000) {
                                double l = comment.getLike_num() * 0.0001d;
                                tvZan.setText(String.format("%.1f", l) + "W");
                            } else if (comment.getLike_num() >= 1000) {
                                double l = comment.getLike_num() * 0.001d;
                                tvZan.setText(String.format("%.1f", l) + "K");

                            } else {
                                tvZan.setText("" + comment.getLike_num());
                            }

                        } else {
                            tvZan.setText("点赞");
                        }
                    }
                });

    }

    private SpannableString getClickableSpan(CommentListBean.ListEntity comment) {
        // Builds "回复" + nickname + ":" + content; the two fixed leading characters are why both
        // spans start at index 2.
        String note = "回复" + comment.getCommented_user().getNickname() + ":"+comment.getContent();
        SpannableString spanableInfo = new SpannableString(note);
        // The end index covers the nickname plus the colon: for a 3-character nickname the span
        // runs from 2 to 6.
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#F55363")), 2,2+comment.getCommented_user().getNickname().length()+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The clickable span covers the same range and carries the comment's user_id.
        spanableInfo.setSpan(new UserClickSpan(comment.getUser_id()), 2, 2+comment.getCommented_user().getNickname().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanableInfo;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // A null entry returns before any view is set, so the recycled row keeps its previous
        // contents.
        CommentListBean.ListEntity comment = mDatas.get(position);
        if (comment == null) {
            return;
        }
        CommentItemHolder holder = (CommentItemHolder) viewHolder;
        ImageLoadeUtils.loadImage(comment.getAvatar(), holder.iv_head);
        holder.tv_name.setText(comment.getNickname());

        holder.tv_time.setText(comment.getComment_time());

        holder.iv_head.setOnClickListener(view -> UserDetailNewActivity.toActivity(mContext, comment.getUser_id()));
        holder.tv_name.setOnClickListener(view -> UserDetailNewActivity.toActivity(mContext, comment.getUser_id()));

        Drawable dra;
        if (comment.getIs_liked() == 1) {
            dra = mContext.getResources().getDrawable(R.mipmap.item_zan_pass);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            holder.tv_zan.setTextColor(Color.parseColor("#F75151"));
        } else {
            dra = mContext.getResources().getDrawable(R.mipmap.item_zan);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            holder.tv_zan.setTextColor(mContext.getResources().getColor(R.color.colorT9));
        }
        holder.tv_zan.setCompoundDrawables(dra, null, null, null);
        // Uses the same thresholds and suffixes as comment_like.
        if (comment.getLike_num() > 0) {
            if (comment.getLike_num() >= 10000) {
                double l = comment.getLike_num() * 0.0001d;
                holder.tv_zan.setText(String.format("%.1f", l) + "W");
            } else if (comment.getLike_num() >= 1000) {
                double l = comment.getLike_num() * 0.001d;
                holder.tv_zan.setText(String.format("%.1f", l) + "K");

            } else {
                holder.tv_zan.setText("" + comment.getLike_num());
            }
        } else {
            holder.tv_zan.setText("点赞");
        }

        // When commented_user is present, the content gets the colored name prefix; otherwise the
        // plain content is shown.
        if (comment.getCommented_user() != null) {
            holder.tv_content.setText(getClickableSpan(comment));
        } else {
            holder.tv_content.setText(comment.getContent());

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CommentEvent(comment));
            }
        });
        // Records which comment this like view is bound to; comment_like checks it before touching
        // the view.
        holder.tv_zan.setTag(comment);
        holder.tv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment_like(holder.tv_zan, comment);
            }
        });
        //删除评论
        holder.itemView.setOnLongClickListener(view->{
            // Delete is offered only when the comment's author equals the stored user id or the id
            // given to setUserId. The listener returns true either way, so the long press is
            // consumed even when no dialog opens.
            if (comment.getUser_id()==Shareds.getInstance().getUserId()||comment.getUser_id()==userId){
                new RemoveCommentDialog(mContext, comment, new RemoveCommentDialog.OnCallback() {
                    @Override
                    public void onDelListen(CommentListBean.ListEntity listEntity) {
                        // The dialog hands back the entity it was built with, which comment_del
                        // sends and then passes to removeItem.
                        comment_del(listEntity);
                    }
                }).show();
            }
            return true;
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CommentItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comment, viewGroup, false));
    }

    public static class CommentItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_zan)
        TextView tv_zan;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;


        public CommentItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Span for the reply prefix. Overriding updateDrawState without calling super keeps off the
     * default link color and underline, so the color from the ForegroundColorSpan on the same
     * range shows.
     */
    public static class UserClickSpan extends ClickableSpan implements View.OnClickListener {

        private int userId;//文本对应的用户id

        public UserClickSpan(int userId) {
            this.userId = userId;
        }


        @Override
        public void updateDrawState(TextPaint ds) {

            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
        }
    }
}
