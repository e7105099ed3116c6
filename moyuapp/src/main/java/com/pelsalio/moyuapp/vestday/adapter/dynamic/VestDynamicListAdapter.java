/*
 * Shows a feed of posts in a RecyclerView, inflating each row from one layout and filling it
 * through its holder's bind method from a DynamicListBean.ListBean. bind fills the avatar, name,
 * age badge, tags or time, text, voice clip, up to six thumbnails, up to two comment previews, the
 * like and follow states and an optional video. It also attaches click handlers that open profile,
 * image viewer, detail and chat screens, or call the adapter's three OkGo network helpers. A like
 * change is written into the item at once, while a follow change is written only after the server
 * replies successfully. mDatas and mContext are inherited from BaseRecyclerMoreAdapter.
 */
package com.pelsalio.moyuapp.vestday.adapter.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.coorchice.library.SuperTextView;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;
import com.pelsalio.moyuapp.bean.home.StartChatBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.dynamic.activity.DynamicDetailNewActivity;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.voice.VoiceWindowManager;
import com.pelsalio.moyuapp.utils.AppUtil;
import com.pelsalio.moyuapp.utils.AudioUtil;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.Utils;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.pelsalio.moyuapp.view.RoundTextView;
import com.pelsalio.moyuapp.view.SmallGSYVideoPlayer;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.List;

public class VestDynamicListAdapter extends BaseRecyclerMoreAdapter<DynamicListBean.ListBean> {
    /**
     * The name of the screen that created the adapter. bind calls equals on it against
     * "UserDynamicListFragment", so it must not be null or every bind throws.
     */
    private String from;

    public VestDynamicListAdapter(Context context,String from) {
        super(context);
        this.from = from;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data is set.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * The cast holds because onCreateViewHolder ignores viewType and only ever builds
     * DynamicItemViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((DynamicItemViewHolder) holder).bind(mDatas.get(position), position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids stay stable only while rows are not inserted,
        // removed or moved.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. parent is passed so
        // that the root's layout params are resolved against it.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.vest_item_dynamic, parent, false);
        return new DynamicItemViewHolder(inflate);
    }

    /**
     * Holds the views of one row. Holders are reused across positions, so bind sets the visibility
     * of each optional view in both branches instead of relying on what a previous item left
     * behind.
     */
    class DynamicItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife.bind in the constructor fills each annotated field. The id and field type
         * must match the layout, or binding fails when the holder is created.
         */
        @BindView(R.id.tv_attention)
        RoundTextView tv_attention;
        @BindView(R.id.iv_head)
        RoundedImageView iv_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_sex)
        TextView tv_sex;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        ExpandableTextView tv_content;
        @BindView(R.id.llvoicerview)
        LinearLayout llvoicerview;
        @BindView(R.id.lvv)
        LineWaveVoiceView lvv;
        @BindView(R.id.tv_voice_time)
        TextView tv_voice_time;

        /**
         * Slots for up to six thumbnails. Slot n shows thumbnail n and opens the image viewer at
         * index n.
         */
        @BindView(R.id.iv_one)
        ImageView iv_one;
        @BindView(R.id.iv_two)
        ImageView iv_two;
        @BindView(R.id.iv_three)
        ImageView iv_three;
        @BindView(R.id.iv_four)
        ImageView iv_four;
        @BindView(R.id.iv_five)
        ImageView iv_five;
        @BindView(R.id.iv_six)
        ImageView iv_six;

        @BindView(R.id.tv_zan)
        TextView tv_zan;
        @BindView(R.id.tv_pinglun)
        TextView tv_pinglun;
        @BindView(R.id.tv_comment_one)
        TextView tv_comment_one;
        @BindView(R.id.tv_comment_two)
        TextView tv_comment_two;
        @BindView(R.id.tv_comment_more)
        TextView tv_comment_more;
        /**
         * The chat button. bind hides it on the current user's own posts.
         */
        @BindView(R.id.iv_liao)
        SuperTextView ivLiao;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.player)
        SmallGSYVideoPlayer mVideoPlayer;

        public DynamicItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before bind, because bind touches every annotated field.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows all three voice views and prints the length with an "s" suffix, so 12 becomes
         * "12s".
         */
        private void setFlVoiceLenght(int lenght) {
            llvoicerview.setVisibility(View.VISIBLE);
            lvv.setVisibility(View.VISIBLE);
            tv_voice_time.setVisibility(View.VISIBLE);
            tv_voice_time.setText(lenght+"s");
        }

        /**
         * Fills every view from item and registers all listeners again so they capture this item.
         * position is used only for the video player's play position and tag.
         */
        public void bind(DynamicListBean.ListBean item, int position) {
            if (from.equals("UserDynamicListFragment")) {
                tv_attention.setVisibility(View.GONE);

            } else
                if (Shareds.getInstance().getUserId() != item.getUser_id()) {
                    tv_attention.setVisibility(View.GONE);
                } else {
                    tv_attention.setVisibility(View.GONE);
                }
            // The follow label and colors come from is_followed. A value of 1 shows the followed
            // label with the same muted color on text and stroke; any other value shows the follow
            // prompt in the accent color. user_follow repeats this mapping after a successful
            // reply.
            if (item.getIs_followed() == 1) {
                tv_attention.setText("已关注");
                tv_attention.setTextColor(Color.parseColor("#D1D1D1"));
                tv_attention.getDelegate().setStrokeColor(Color.parseColor("#D1D1D1"));
            } else {
                tv_attention.setText("+关注");
                tv_attention.setTextColor(Color.parseColor("#F55363"));
                tv_attention.getDelegate().setStrokeColor(Color.parseColor("#F55363"));
            }
            ImageLoadeUtils.loadImage(item.getAvatar(), iv_head);
            tv_name.setText(item.getNick_name());
            // When there is at least one tag, the tags are passed to AppUtil.join with a middle
            // dot and shown instead of the publish time.
            if (item.getTags() != null && item.getTags().size() > 0) {
                tv_time.setText(AppUtil.join(item.getTags(), "·"));
            } else {
                tv_time.setText(item.getPub_time());
            }
            // TextUtils.isEmpty is true for both null and "", so either case hides the text view
            // instead of leaving a blank line.
            if (TextUtils.isEmpty(item.getWords())) {
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setContent(item.getWords());
            }
            Drawable drawable;
            // gender 1 picks one badge background and icon; every other value, including 0, picks
            // the other pair.
            if (item.getGender() == 1) {
                tv_sex.setBackgroundResource(R.mipmap.sex_bog_bg);
                drawable = mContext.getResources().getDrawable(R.mipmap.sex_nan);
            } else {
                tv_sex.setBackgroundResource(R.mipmap.sex_bg);
                drawable = mContext.getResources().getDrawable(R.mipmap.sex_w_g);
            }
            // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set
            // to its minimum size first. Without this the icon would have empty bounds and not
            // appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_sex.setCompoundDrawables(drawable, null, null, null);
            tv_sex.setText("" + item.getAge());
            // The like icon and text color follow is_liked in the same way the tap handler redraws
            // them later.
            if (item.getIs_liked() == 1) {
                drawable = mContext.getResources().getDrawable(R.mipmap.item_zan_pass);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_zan.setTextColor(Color.parseColor("#FB6AB3"));
            } else {
                drawable = mContext.getResources().getDrawable(R.mipmap.item_zan);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_zan.setTextColor(mContext.getResources().getColor(R.color.colorT9));
            }
            tv_zan.setCompoundDrawables(drawable, null, null, null);
            // Counts of 10000 and up are scaled by 0.0001 with a W suffix, 1000 and up by 0.001
            // with a K suffix, smaller positive counts are shown as they are, and zero or less
            // shows the like label. For example, 12345 gives 1.2W, 1500 gives 1.5K, and 9999
            // rounds up to 10.0K.
            if (item.getLike_num() > 0) {
                if (item.getLike_num() >= 10000) {
                    tv_zan.setText(String.format("%.1f",item.getLike_num() * 0.0001)+"W");
                } else if (item.getLike_num() >= 1000) {
                    tv_zan.setText(String.format("%.1f",item.getLike_num() * 0.001)+"K");
                } else {
                    // The count is made into a String first, so setText receives text rather than
                    // a numeric argument.
                    tv_zan.setText("" + item.getLike_num());
                }
            } else {
                tv_zan.setText("点赞");
            }
            // Only a post with status -1 that belongs to the viewer swaps the time line for the
            // status label.
            if (item.getStatus() == -1 && item.getUser_id() == Shareds.getInstance().getUserId()) {
                tv_status.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.GONE);
            } else {
                tv_status.setVisibility(View.GONE);
                tv_time.setVisibility(View.VISIBLE);
            }
            // Without a voice clip, all three voice views are hidden so a reused row does not keep
            // showing an earlier clip.
            if (item.getVoice() != null) {
                setFlVoiceLenght(item.getVoice().getDuration());
            } else {
                llvoicerview.setVisibility(View.GONE);
                lvv.setVisibility(View.GONE);
                tv_voice_time.setVisibility(View.GONE);
            }
            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserDetailNewActivity.toActivity(mContext, item.getUser_id());
                }
            });
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserDetailNewActivity.toActivity(mContext, item.getUser_id());
                }
            });
            // The tap toggles playback. While the wave view reports playing, it stops the shared
            // AudioUtil player and the animation. Otherwise it starts the clip's link and
            // registers a listener on that shared instance. The floating voice window and the wave
            // animation start only when the listener is told window permission is held.
            llvoicerview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lvv.isPlaying()) {
                        AudioUtil.getInstance().stop();
                        lvv.stopPlay();
                    } else {
                        AudioUtil.getInstance().play(mContext, item.getVoice().getLink());
                        AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
                            @Override
                            public void haveWindowPermission(boolean isHave) {
                                if (isHave) {
                                    VoiceWindowManager.getInstance().startPlayVoiceInWindow2(mContext, item);
                                    lvv.startPlay();
                                }
                            }

                            @Override
                            public void onStop() {
                                // The listener can fire later, after this row has been bound to
                                // another item. The check only guards against the field being
                                // null.
                                if (lvv != null) {
                                    lvv.stopPlay();
                                }
                            }

                            @Override
                            public void onDuration(int duration) {
                            }
                        });
                    }
                }
            });
            tv_pinglun.setText(item.getComment_num() + "");
            // Both preview lines are hidden first and shown only when the list has exactly one or
            // two comments. An empty list, or three or more comments, shows no preview.
            tv_comment_one.setVisibility(View.GONE);
            tv_comment_two.setVisibility(View.GONE);
            if (item.getComment_list() != null) {
                if (item.getComment_list().size() == 1) {
                    tv_comment_one.setVisibility(View.VISIBLE);
                    // getClickableSpan returns null for a comment whose commented_user is set,
                    // which leaves this line visible but empty.
                    tv_comment_one.setText(getClickableSpan(item.getComment_list().get(0)));
                } else if (item.getComment_list().size() == 2) {
                    tv_comment_one.setVisibility(View.VISIBLE);
                    tv_comment_two.setVisibility(View.VISIBLE);
                    tv_comment_one.setText(getClickableSpan(item.getComment_list().get(0)));
                    tv_comment_two.setText(getClickableSpan(item.getComment_list().get(1)));
                }
            }
            // All six slots are reset to GONE, and then only the first n are shown, for n from 1
            // to 6. Zero thumbnails, or more than six, leave every slot hidden.
            iv_one.setVisibility(View.GONE);
            iv_two.setVisibility(View.GONE);
            iv_three.setVisibility(View.GONE);
            iv_four.setVisibility(View.GONE);
            iv_five.setVisibility(View.GONE);
            iv_six.setVisibility(View.GONE);
            if (item.getThumb_images().size() == 1) {
                iv_one.setVisibility(View.VISIBLE);
                // With one or two images, iv_three is INVISIBLE rather than GONE, so it still
                // takes up its space in the layout.
                iv_three.setVisibility(View.INVISIBLE);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(0), iv_one);
            } else if (item.getThumb_images().size() == 2) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.INVISIBLE);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(1), iv_two);
            } else if (item.getThumb_images().size() == 3) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(2), iv_three);
            } else if (item.getThumb_images().size() == 4) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);
                iv_four.setVisibility(View.VISIBLE);
                // With four images, iv_five and iv_six stay INVISIBLE and keep their space, in the
                // same way as iv_three above.
                iv_five.setVisibility(View.INVISIBLE);
                iv_six.setVisibility(View.INVISIBLE);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(2), iv_three);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(3), iv_four);
            } else if (item.getThumb_images().size() == 5) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);
                iv_four.setVisibility(View.VISIBLE);
                iv_five.setVisibility(View.VISIBLE);
                iv_six.setVisibility(View.INVISIBLE);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(2), iv_three);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(3), iv_four);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(4), iv_five);
            } else if (item.getThumb_images().size() == 6) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);
                iv_four.setVisibility(View.VISIBLE);
                iv_five.setVisibility(View.VISIBLE);
                iv_six.setVisibility(View.VISIBLE);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(2), iv_three);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(3), iv_four);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(4), iv_five);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(5), iv_six);
            }
            // Each slot opens the viewer at its own index over the full images list, not the
            // thumbnails, so images[n] has to correspond to thumbnail n.
            iv_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.lookImage(mContext, 0, item.getImages());
                }
            });
            iv_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.lookImage(mContext, 1, item.getImages());
                }
            });
            iv_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.lookImage(mContext, 2, item.getImages());
                }
            });
            iv_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.lookImage(mContext, 3, item.getImages());
                }
            });
            iv_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.lookImage(mContext, 4, item.getImages());
                }
            });
            iv_six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.lookImage(mContext, 5, item.getImages());
                }
            });
            // Both the more link and a tap anywhere on the row open the detail screen with this
            // post's moment_id.
            tv_comment_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DynamicDetailNewActivity.class);
                    intent.putExtra("moment_id", item.getMoment_id());
                    mContext.startActivity(intent);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, DynamicDetailNewActivity.class);
                    intent.putExtra("moment_id", item.getMoment_id());
                    mContext.startActivity(intent);
                }
            });
            // The label changes only in user_follow's success handler, so a failed request leaves
            // both the item and the button as they were.
            tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getIs_followed() == 1) {    // 已关注
                        user_follow((RoundTextView) view, item, 0);
                    } else {
                        user_follow((RoundTextView) view, item, 1);    // 未关注
                    }
                }
            });
            // Sends the opposite of the current like state, then flips is_liked, changes like_num
            // by one and redraws without waiting for the reply. The local change stays in place
            // whatever the request's result.
            tv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getIs_liked() == 1) {
                        VestDynamicListAdapter.this.moment_like(item.getMoment_id(), 0);
                    } else {
                        VestDynamicListAdapter.this.moment_like(item.getMoment_id(), 1);
                    }
                    // This check reads is_liked before it is flipped, just like the one above. For
                    // example, a liked post with 10 likes becomes unliked with 9.
                    if (item.getIs_liked() == 1) {
                        item.setIs_liked(0);
                        item.setLike_num(item.getLike_num() - 1);
                    } else {
                        item.setIs_liked(1);
                        item.setLike_num(item.getLike_num() + 1);
                    }
                    // Uses the same icon, color and count formatting as bind, applied to the
                    // updated item.
                    Drawable drawable;
                    if (item.getIs_liked() == 1) {
                        drawable = mContext.getResources().getDrawable(R.mipmap.item_zan_pass);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_zan.setTextColor(Color.parseColor("#FB6AB3"));
                    } else {
                        drawable = mContext.getResources().getDrawable(R.mipmap.item_zan);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_zan.setTextColor(mContext.getResources().getColor(R.color.colorT9));
                    }
                    tv_zan.setCompoundDrawables(drawable, null, null, null);
                    if (item.getLike_num() > 0) {
                        if (item.getLike_num() >= 10000) {
                            tv_zan.setText(String.format("%.1f",item.getLike_num() * 0.0001)+"W");
                        } else if (item.getLike_num() >= 1000) {
                            tv_zan.setText(String.format("%.1f",item.getLike_num() * 0.001)+"K");
                        } else {
                            tv_zan.setText("" + item.getLike_num());
                        }
                    } else {
                        tv_zan.setText("点赞");
                    }
                }
            });
            // The video shows only when the video object and its link both exist. position is
            // stored as the play position and, as a string, as the play tag.
            if (item.getVideo() != null&&item.getVideo().getLink()!=null) {
                mVideoPlayer.setUp(item.getVideo().getLink(), false, "");
                mVideoPlayer.setParams(item.getVideo().getWidth(),item.getVideo().getHeight());
                mVideoPlayer.setDuration(item.getVideo().getDuration());
                mVideoPlayer.setVisibility(View.VISIBLE);
                mVideoPlayer.setPlayPosition(position);
                mVideoPlayer.setPlayTag(position+"");
            } else {
                mVideoPlayer.setVisibility(View.GONE);
            }
            // Hides the chat button when the post's user_id equals the viewer's, so you cannot
            // open a chat on your own post.
            if (item.getUser_id() == Shareds.getInstance().getUserId()) {
                ivLiao.setVisibility(View.GONE);
            } else {
                ivLiao.setVisibility(View.VISIBLE);
            }
            // The comment count is shown only when show_comment is 1; any other value hides it.
            tv_pinglun.setVisibility(item.getShow_comment() == 1 ? View.VISIBLE : View.GONE);
            ivLiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startOneChat(item);
                }
            });
        }
    }

    /**
     * Asks the server to start a chat with the post's author, then opens ChatActivity with the
     * returned im_account. Automatic messages are attached only while the item's chat_type is not
     * 1, and only when the reply actually carries some.
     */
    private void startOneChat(DynamicListBean.ListBean item) {
        Logger.d("startOneChat  toUserId = " + item.getUser_id());
        OkGo.<LzyResponse<StartChatBean>>post(ApiUrls.START_CHAT)//
                .params("chat_user_id",item.getUser_id())
                .params("from","6")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        // A null mContext ends the handler before any Intent is built.
                        if (mContext == null) {
                            return;
                        }
                        Logger.d("  startOneChat = " + new Gson().toJson(response.body().data));
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        intent.putExtra("im_account",response.body().data.getIm_account());
                        if (item.getChat_type() != 1) {
                            List autoMsgs = response.body().data.getAutoMsgs();
                            if (autoMsgs != null && autoMsgs.size() > 0) {
                                Logger.d(" autoMsgs =  " + new Gson().toJson(autoMsgs));
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("auto_bean",(Serializable) autoMsgs);
                                intent.putExtras(bundle);
                            }
                            // chat_type is set to 1 even when no automatic messages came back, so
                            // only the first successful start for this item can carry them.
                            item.setChat_type(1);
                        }
                        mContext.startActivity(intent);
                    }
                    @Override
                    public void onError(Response<LzyResponse<StartChatBean>> response) {
                        super.onError(response);
                        Logger.d("startOneChat error");
                    }
                });
    }

    //点赞
    private void moment_like(int moment_id, int op) {
        // Posts the like change for moment_id. tv_zan's handler sends option 1 to like and 0 to
        // unlike. The reply is not used, since the row was already updated when the request was
        // sent.
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.MOMENT_LIKE)
                .params("moment_id", moment_id)
                .params("option", op)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {

                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
    /**
     * Posts a follow change for the item's author, with op 1 to follow and 0 to unfollow. On
     * success it stores op as is_followed and restyles the tapped view with the same mapping bind
     * uses. This request is tagged with mContext, while the other two are tagged with the adapter.
     */
    private void user_follow(RoundTextView textView, DynamicListBean.ListBean item, int op) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_FOLLOW)
                .params("profile_user_id", item.getUser_id())
                .params("op", op)
                .tag(mContext)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        item.setIs_followed(op);
                        if (item.getIs_followed() == 1) {
                            textView.setText("已关注");
                            textView.setTextColor(Color.parseColor("#D1D1D1"));
                            textView.getDelegate().setStrokeColor(Color.parseColor("#D1D1D1"));
                        } else {
                            textView.setText("+关注");
                            textView.setTextColor(Color.parseColor("#F55363"));
                            textView.getDelegate().setStrokeColor(Color.parseColor("#F55363"));
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * A clickable span that passes taps to the given listener.
     */
    class LinkClickSpan extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener listener;

        public LinkClickSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(v);
        }

        /**
         * Not calling super skips ClickableSpan's default link color and underline, so the text
         * keeps the color set by the span's other spans.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * Builds a comment preview made of the nickname and then the content, with the nickname bold,
     * dark and clickable. Returns null for a null comment or one with commented_user set. For
     * example, nickname Ann and content hi give "Ann  hi" with two spaces, and the spans cover
     * characters 0 to 4, which is the name plus one space.
     */
    private SpannableString getClickableSpan(DynamicListBean.ListBean.CommentListBean commentBean) {
        SpannableString spanableInfo = null;
        View.OnClickListener clickListener = null;
        if (commentBean != null && commentBean.getCommented_user() == null) {
            // The listener has an empty body, so tapping the nickname does nothing further.
            clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            };
            String nickname = commentBean.getNickname() + " ";
            String text = nickname + " " + commentBean.getContent();
            spanableInfo = new SpannableString(text);
            spanableInfo.setSpan(new LinkClickSpan(clickListener), 0, nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new StyleSpan(Typeface.BOLD), 0, nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanableInfo;
    }
}
