/*
 * Binds each post in a dynamic feed into a recycled row. convert fills the author block, text,
 * like and comment counts, a voice clip, up to six thumbnails and an optional video, and it wires
 * every click in the row. Taps on the row either open other screens or send OkGo requests:
 * startOneChat opens a chat once the server answers, while a like changes the item right away and
 * does not wait for the request. The host can load more pages through LoadMoreModule. Taps on the
 * llhtsrview child are passed up to the host's child-click listener.
 */
package com.pelsalio.moyuapp.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.google.gson.Gson;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.Urls;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;
import com.pelsalio.moyuapp.bean.home.StartChatBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.databinding.VestItemDynamicBinding;
import com.pelsalio.moyuapp.ui.dynamic.activity.DynamicDetailNewActivity;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.voice.VoiceWindowManager;
import com.pelsalio.moyuapp.utils.AppUtil;
import com.pelsalio.moyuapp.utils.AudioUtil;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.Utils;
import com.pelsalio.moyuapp.view.RoundTextView;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.List;

/**
 * des:动态列表适配器
 */
public class DyListAdapter extends BaseQuickAdapter<DynamicListBean.ListBean, BaseDataBindingHolder<VestItemDynamicBinding>> implements LoadMoreModule {

    private String currentId = "";

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
        notifyDataSetChanged();
    }

    /**
     * Binds the row layout. llhtsrview is registered as a child-click id, so taps on it reach the
     * host's OnItemChildClickListener and are not handled here.
     */
    public DyListAdapter() {
        super(R.layout.vest_item_dynamic);
        addChildClickViewIds(R.id.llhtsrview);
    }

    private boolean isShowMan = false;

    public void setShowMan(boolean showMan) {
        isShowMan = showMan;
    }

    @Override
    protected void convert(BaseDataBindingHolder<VestItemDynamicBinding> holder, DynamicListBean.ListBean item) {
        // Holders are recycled from other items, so every view this method touches is set in both
        // branches of each check; a branch that set nothing would leave the previous post's state
        // showing.
        VestItemDynamicBinding dataBinding = holder.getDataBinding();
        if (!TextUtils.isEmpty(item.level)) {
            dataBinding.tvleveltip.setText(item.level);
            dataBinding.lllevel.setVisibility(View.VISIBLE);
        } else {
            dataBinding.lllevel.setVisibility(View.GONE);
        }
        ImageLoadeUtils.loadImage(item.getAvatar(), dataBinding.ivHead);
        dataBinding.tvName.setText(item.getNick_name());
        // A non-empty tag list replaces the publish time on the same view. For example, tags
        // ["a","b"] show as "a·b". A null or empty list falls back to pub_time.
        if (item.getTags() != null && item.getTags().size() > 0) {
            dataBinding.tvTime.setText(AppUtil.join(item.getTags(), "·"));
        } else {
            dataBinding.tvTime.setText(item.getPub_time());
        }

        if (TextUtils.isEmpty(item.getWords())) {
            dataBinding.tvContent.setVisibility(View.GONE);
        } else {
            dataBinding.tvContent.setVisibility(View.VISIBLE);
            dataBinding.tvContent.setContent(item.getWords());
        }

        // Only gender 1 gets the first icon and background. Every other value, including 0 or an
        // unknown code, gets the second set.
        if (item.getGender() == 1) {
            dataBinding.ivsex.setImageResource(R.mipmap.ivsexl);
            dataBinding.llsexbg.setBackgroundResource(R.drawable.bg_main_sex_man);
        } else {
            dataBinding.ivsex.setImageResource(R.mipmap.ivsexo);
            dataBinding.llsexbg.setBackgroundResource(R.drawable.bg_main_sex_women);
        }
        dataBinding.tvSex.setText(item.getAge() + "岁");

        // The liked colour and icon set here are reapplied on each rebind, including the rebind
        // that the like click triggers through notifyItemChanged.
        if (item.getIs_liked() == 1) {
            dataBinding.ivzan.setImageResource(R.mipmap.item_zan_pass);
            dataBinding.tvZan.setTextColor(Color.parseColor("#FB6AB3"));
        } else {
            dataBinding.ivzan.setImageResource(R.mipmap.item_zan);
            dataBinding.tvZan.setTextColor(getContext().getResources().getColor(R.color.colorT9));
        }

        // The count is shortened with one decimal. 12345 gives 12345*0.0001 = 1.2345, shown as
        // "1.2W". 1500 gives "1.5K", 999 gives "999", and 0 or below shows the "点赞" label.
        // String.format uses the default locale, so the decimal separator follows the device.
        if (item.getLike_num() > 0) {
            if (item.getLike_num() >= 10000) {
                dataBinding.tvZan.setText(String.format("%.1f", item.getLike_num() * 0.0001) + "W");
            } else if (item.getLike_num() >= 1000) {
                dataBinding.tvZan.setText(String.format("%.1f", item.getLike_num() * 0.001) + "K");
            } else {
                dataBinding.tvZan.setText(item.getLike_num() + "");
            }
        } else {
            dataBinding.tvZan.setText("点赞");
        }

        // Status -1 shows the status label in place of the time/tag line, and only on the
        // signed-in user's own posts. Other users' posts always show the time line.
        if (item.getStatus() == -1 && item.getUser_id() == Shareds.getInstance().getUserId()) {
            dataBinding.tvStatus.setVisibility(View.VISIBLE);
            dataBinding.tvTime.setVisibility(View.GONE);
        } else {
            dataBinding.tvStatus.setVisibility(View.GONE);
            dataBinding.tvTime.setVisibility(View.VISIBLE);
        }

        // The whole voice block depends on a non-null voice object. The duration is shown with an
        // "s" suffix, so 12 shows as "12s".
        if (item.getVoice() != null) {
            dataBinding.llvoicerview.setVisibility(View.VISIBLE);
            dataBinding.lvv.setVisibility(View.VISIBLE);
            dataBinding.tvVoiceTime.setVisibility(View.VISIBLE);
            dataBinding.tvVoiceTime.setText(item.getVoice().getDuration() + "s");
        } else {
            dataBinding.llvoicerview.setVisibility(View.GONE);
            dataBinding.lvv.setVisibility(View.GONE);
            dataBinding.tvVoiceTime.setVisibility(View.GONE);
        }

        dataBinding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDetailNewActivity.toActivity(getContext(), item.getUser_id());
            }
        });
        dataBinding.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDetailNewActivity.toActivity(getContext(), item.getUser_id());
            }
        });

        // Tapping the block toggles playback, using the wave view's own isPlaying state as the
        // switch. The stop path halts the shared AudioUtil player and the animation. The play path
        // starts the clip and then registers a listener. The wave animation and the floating voice
        // window start only when that listener reports window permission. onStop stops the
        // animation again when playback ends.
        dataBinding.llvoicerview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBinding.lvv.isPlaying()) {
                    AudioUtil.getInstance().stop();
                    dataBinding.lvv.stopPlay();
                } else {
                    AudioUtil.getInstance().play(getContext(), item.getVoice().getLink());
                    AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
                        @Override
                        public void onDuration(int duration) {
                        }

                        @Override
                        public void onStop() {
                            if (dataBinding.lvv != null)
                                dataBinding.lvv.stopPlay();
                        }

                        @Override
                        public void haveWindowPermission(boolean have) {
                            if (have) {
                                VoiceWindowManager.getInstance().startPlayVoiceInWindow2(getContext(), item);
                                dataBinding.lvv.startPlay();
                            }
                        }
                    });
                }
            }
        });
        dataBinding.tvPinglun.setText(item.getComment_num() + "");
        // All six slots are hidden first so that a recycled row does not keep thumbnails from the
        // post it showed before. The branches below then reveal only as many slots as there are
        // images.
        dataBinding.ivOne.setVisibility(View.GONE);
        dataBinding.ivTwo.setVisibility(View.GONE);
        dataBinding.ivThree.setVisibility(View.GONE);
        dataBinding.ivFour.setVisibility(View.GONE);
        dataBinding.ivFive.setVisibility(View.GONE);
        dataBinding.ivSix.setVisibility(View.GONE);

        // Counts 1 to 6 each get their own branch. INVISIBLE, unlike GONE, keeps a slot's space,
        // so with one or two images ivThree still reserves the third column. With four or five
        // images, ivFive and ivSix keep the second row three cells wide. Thumbnails are loaded by
        // index in order, so image k goes into slot k+1.
        if (item.getThumb_images().size() == 1) {
            dataBinding.ivOne.setVisibility(View.VISIBLE);
            dataBinding.ivThree.setVisibility(View.INVISIBLE);

            ImageLoadeUtils.loadImage(item.getThumb_images().get(0), dataBinding.ivOne);
        } else if (item.getThumb_images().size() == 2) {
            dataBinding.ivOne.setVisibility(View.VISIBLE);
            dataBinding.ivTwo.setVisibility(View.VISIBLE);
            dataBinding.ivThree.setVisibility(View.INVISIBLE);
            ImageLoadeUtils.loadImage(item.getThumb_images().get(0), dataBinding.ivOne);
            ImageLoadeUtils.loadImage(item.getThumb_images().get(1), dataBinding.ivTwo);
        } else if (item.getThumb_images().size() == 3) {
            dataBinding.ivOne.setVisibility(View.VISIBLE);
            dataBinding.ivTwo.setVisibility(View.VISIBLE);
            dataBinding.ivThree.setVisibility(View.VISIBLE);
            ImageLoadeUtils.loadImage(item.getThumb_images().get(0), dataBinding.ivOne);
            ImageLoadeUtils.loadImage(item.getThumb_images().get(1), dataBinding.ivTwo);
            ImageLoadeUtils.loadImage(item.getThumb_images().get(2), dataBinding.ivThree);
        } else if (item.getThumb_images().size() == 4) {
            dataBinding.ivOne.setVisibility(View.VISIBLE);
            dataBinding.ivTwo.setVisibility(View.VISIBLE);
            dataBinding.ivThree.setVisibility(View.VISIBLE);
            dataBinding.ivFour.setVisibility(View.VISIBLE);
            dataBinding.ivFive.setVisibility(View.INVISIBLE);
            dataBinding.ivSix.setVisibility(View.INVISIBLE);
            ImageLoadeUtils.loadImage(item.getThumb_images().get(0), dataBinding.ivOne);
            ImageLoadeUtils.loadImage(item.getThumb_images().get(1), dataBinding.ivTwo);
            ImageLoadeUtils.loadImage(item.getThumb_images().get(2), dataBinding.ivThree);
            ImageLoadeUtils.loadImage(item.getThumb_images().get(3), dataBinding.ivFour);
        } else if (item.getThumb_images().size() == 5) {
            dataBinding.ivOne.setVisibility(View.VISIBLE);
            dataBinding.ivTwo.setVisibility(View.VISIBLE);
            dataBinding.ivThree.setVisibility(View.VISIBLE);
            dataBinding.ivFour.setVisibility(View.VISIBLE);
            dataBinding.ivFive.setVisibility(View.VISIBLE);
            dataBinding.ivSix.setVisibility(View.INVISIBLE);
            ImageLoadeUtils.loadImage(item.getThumb_images().get(0), dataBinding.ivOne);
            ImageLoadeUtils.loadImage(item.getThumb_images().get(1), dataBinding.ivTwo);
            ImageLoadeUtils.loadImage(item.getThumb_images().get(2), dataBinding.ivThree);
            ImageLoadeUtils.loadImage(item.getThumb_images().get(3), dataBinding.ivFour);
            ImageLoadeUtils.loadImage(item.getThumb_images().get(4), dataBinding.ivFive);
        } else if (item.getThumb_images().size() == 6) {
            dataBinding.ivOne.setVisibility(View.VISIBLE);
            dataBinding.ivTwo.setVisibility(View.VISIBLE);
            dataBinding.ivThree.setVisibility(View.VISIBLE);
            dataBinding.ivFour.setVisibility(View.VISIBLE);
            dataBinding.ivFive.setVisibility(View.VISIBLE);
            dataBinding.ivSix.setVisibility(View.VISIBLE);
            ImageLoadeUtils.loadImage(item.getThumb_images().get(0), dataBinding.ivOne);
            ImageLoadeUtils.loadImage(item.getThumb_images().get(1), dataBinding.ivTwo);
            ImageLoadeUtils.loadImage(item.getThumb_images().get(2), dataBinding.ivThree);
            ImageLoadeUtils.loadImage(item.getThumb_images().get(3), dataBinding.ivFour);
            ImageLoadeUtils.loadImage(item.getThumb_images().get(4), dataBinding.ivFive);
            ImageLoadeUtils.loadImage(item.getThumb_images().get(5), dataBinding.ivSix);
        }

        // The grid container follows only the list size, so any non-empty list shows it.
        if (item.getThumb_images().size() > 0) {
            dataBinding.llCenter.setVisibility(View.VISIBLE);
        } else {
            dataBinding.llCenter.setVisibility(View.GONE);
        }

        // Each slot opens the full-size image list from getImages, not the thumbnails, at that
        // slot's index. Slot order therefore has to match the order of the images list.
        dataBinding.ivOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.lookImage(getContext(), 0, item.getImages());
            }
        });
        dataBinding.ivTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.lookImage(getContext(), 1, item.getImages());
            }
        });
        dataBinding.ivThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.lookImage(getContext(), 2, item.getImages());
            }
        });
        dataBinding.ivFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.lookImage(getContext(), 3, item.getImages());
            }
        });
        dataBinding.ivFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.lookImage(getContext(), 4, item.getImages());
            }
        });
        dataBinding.ivSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.lookImage(getContext(), 5, item.getImages());
            }
        });


        // Opens the post detail screen with the moment id and the show_comment flag as extras, so
        // the detail screen can apply the same comment visibility.
        dataBinding.ctlrview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DynamicDetailNewActivity.class);
                intent.putExtra("moment_id", item.getMoment_id());
                intent.putExtra("show_comment", item.getShow_comment());
                getContext().startActivity(intent);
            }
        });
        // The request's option comes from the state before the toggle: 0 unlikes a post that is
        // currently liked, and 1 likes one that is not. The item is then flipped at once,
        // adjusting the count by one, without waiting for the server reply. So a liked post with
        // 1000 likes becomes unliked with 999, and the text changes from "1.0K" to "999".
        dataBinding.llclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getIs_liked() == 1) {
                    moment_like(item.getMoment_id(), 0);
                } else {
                    moment_like(item.getMoment_id(), 1);
                }

                if (item.getIs_liked() == 1) {
                    item.setIs_liked(0);
                    item.setLike_num(item.getLike_num() - 1);
                } else {
                    item.setIs_liked(1);
                    item.setLike_num(item.getLike_num() + 1);
                }

                if (item.getIs_liked() == 1) {
                    dataBinding.ivzan.setImageResource(R.mipmap.item_zan_pass);
                    dataBinding.tvZan.setTextColor(Color.parseColor("#F75151"));
                } else {
                    dataBinding.ivzan.setImageResource(R.mipmap.item_zan);
                    dataBinding.tvZan.setTextColor(Color.parseColor("#BFBFBF"));
                }

                if (item.getLike_num() > 0) {
                    if (item.getLike_num() >= 10000) {
                        dataBinding.tvZan.setText(String.format("%.1f", item.getLike_num() * 0.0001) + "W");
                    } else if (item.getLike_num() >= 1000) {
                        dataBinding.tvZan.setText(String.format("%.1f", item.getLike_num() * 0.001) + "K");
                    } else {
                        dataBinding.tvZan.setText(item.getLike_num() + "");
                    }
                } else {
                    dataBinding.tvZan.setText("点赞");
                }
                // Rebinds the row through convert, which redraws the like icon, colour and count
                // from the updated item. It also rebinds the rest of the row.
                notifyItemChanged(getItemPosition(item));
            }
        });
        // The player is set up only when both the video object and its link exist. Width and
        // height are passed for sizing. The play position and the string tag both come from the
        // item's index in the adapter data, so the item at index 3 gets position 3 and tag "3".
        if (item.getVideo() != null && item.getVideo().getLink() != null) {
            dataBinding.player.setUp(item.getVideo().getLink(), false, "");
            dataBinding.player.setParams(item.getVideo().getWidth(), item.getVideo().getHeight());
            dataBinding.player.setDuration(item.getVideo().getDuration());
            dataBinding.player.setVisibility(View.VISIBLE);
            dataBinding.player.setPlayPosition(getItemPosition(item));
            dataBinding.player.setPlayTag(getItemPosition(item) + "");
        } else {
            dataBinding.player.setVisibility(View.GONE);
        }

        // The chat button is hidden on the signed-in user's own posts, so startOneChat is never
        // reached with the user's own id from this row.
        if (item.getUser_id() == Shareds.getInstance().getUserId()) {
            dataBinding.ivLiao.setVisibility(View.GONE);
        } else {
            dataBinding.ivLiao.setVisibility(View.VISIBLE);
        }

        // The comment count shows only when show_comment is exactly 1. The detail screen receives
        // the same flag.
        dataBinding.tvPinglun.setVisibility(item.getShow_comment() == 1 ? View.VISIBLE : View.GONE);

        dataBinding.ivLiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startOneChat(item);
            }
        });
    }


    /**
     * A clickable span that forwards clicks to the wrapped listener. updateDrawState turns off the
     * underline and does not call the parent, so the parent's default link styling is not applied.
     */
    class NoUnderlineClickSpan extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener clickListener;

        public NoUnderlineClickSpan(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View widget) {
            clickListener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

    }

    private SpannableString getClickableSpan(DynamicListBean.ListBean.CommentListBean bean) {
        SpannableString spannableString2 = null;
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
        if (bean != null && bean.getCommented_user() == null) {
            String authorStr = bean.getNickname() + " ";
            String content = bean.getContent();
            SpannableString spannableString = new SpannableString(authorStr + " " + content);
            spannableString.setSpan(new NoUnderlineClickSpan(clickListener), 0, authorStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString2 = new SpannableString(spannableString);

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            spannableString2.setSpan(foregroundColorSpan, 0, authorStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD); // 设置为加粗样式
            spannableString2.setSpan(styleSpan, 0, authorStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        }
        return spannableString2;
    }

    /**
     * Posts the like state for one moment: option 1 likes it and 0 unlikes it, as chosen by the
     * like click in convert. The request is tagged with the adapter, so it can be cancelled by
     * that tag through OkGo.
     */
    private void moment_like(int id, int option) {
        OkGo.<LzyResponse<CommonBean>>post(Urls.Api.MOMENT_LIKE)
                .params("moment_id", id)
                .params("option", option)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {

                    }
                });
    }

    /**
     * Asks the server to open a chat with the post's author, sending the fixed source value "6".
     * The chat screen opens only inside onSuccess, so a failed request leaves the user on the
     * feed.
     */
    private void startOneChat(DynamicListBean.ListBean item) {
        Logger.d("startOneChat  toUserId = " + item.getUser_id());

        OkGo.<LzyResponse<StartChatBean>>post(Urls.Api.START_CHAT)
                .params("chat_user_id", item.getUser_id())
                .params("from", "6")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<StartChatBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        // The chat screen is keyed by the IM account the server returns, not by
                        // the user id sent in the request.
                        Intent intent = new Intent(getContext(), ChatActivity.class);
                        intent.putExtra("im_account", response.body().data.getIm_account());
                        // Auto messages are attached only while chat_type is not 1, and only when
                        // the list is non-empty. They go into the bundle as a Serializable under
                        // "auto_bean". chat_type is then set to 1 on the item, so later taps on
                        // the same item skip the auto messages even when the server sent none.
                        if (item.getChat_type() != 1) {
                            List autoMsgs = response.body().data.getAutoMsgs();
                            if (autoMsgs != null && autoMsgs.size() > 0) {
                                Logger.d(" autoMsgs =  " + new Gson().toJson(autoMsgs));
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("auto_bean", (Serializable) autoMsgs);
                                intent.putExtras(bundle);
                            }


                            item.setChat_type(1);
                        }
                        getContext().startActivity(intent);
                    }
                });
    }

    private void user_follow(RoundTextView textView, DynamicListBean.ListBean item, int guanzhu) {

        OkGo.<LzyResponse<CommonBean>>post(Urls.Api.USER_FOLLOW)
                .params("profile_user_id", item.getUser_id())
                .params("op", guanzhu)
                .tag(getContext())
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        item.setIs_followed(guanzhu);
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
                });
    }
}
