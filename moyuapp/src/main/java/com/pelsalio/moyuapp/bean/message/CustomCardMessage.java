/*
 * Wraps a Rong IM message whose content is a CustomCardBean and draws it in the chat list as a
 * profile card. showMessage clears the holder, stops on a revoked message or a null ExtInfo, then
 * setLayoutView inflates the card layout and initView binds the ExtInfo fields and sets three
 * click listeners. A tap on the card opens the user's detail screen. The WeChat entry calls
 * lookWechat, which posts to the server and, from the reply, shows a cost dialog, a note dialog or
 * a toast. The follow entry calls userAttention, which writes the new followed value back into the
 * same ExtInfo; both requests are tagged with this message object.
 */
package com.pelsalio.moyuapp.bean.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.home.WeChatLookBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.dialog.WeChatNoteDialog;
import com.pelsalio.moyuapp.dialog.WechatCostDialog;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.home.adapter.HomeLoveTagsAdapter;
import com.pelsalio.moyuapp.ui.home.adapter.ItemChatCardImageAdapter;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Chat item showing a profile card: name, age and gender, city, tags, hobbies, up to 3 photos and
 * a WeChat entry.
 */
public class CustomCardMessage extends Message {

    /**
     * The card content for this item; initView and userAttention change its ExtInfo in place, so
     * shortened tag lists and a new followed value stay with this object for every later render.
     */
    private CustomCardBean mMyCustomBean;

    public CustomCardMessage(CustomCardBean mMyCustomBean, String conversationId) {
        this.mMyCustomBean = mMyCustomBean;
        // Builds a private-conversation Rong message to conversationId with the bean as its
        // content and keeps it in the inherited message field, so both constructors leave message
        // and mMyCustomBean set.
        message = io.rong.imlib.model.Message.obtain(conversationId, Conversation.ConversationType.PRIVATE, mMyCustomBean);
    }

    public CustomCardMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        // The content must be a CustomCardBean; any other content type throws ClassCastException
        // here.
        this.mMyCustomBean = (CustomCardBean) message.getContent();
    }

    @Override
    public String getSummary() {
        // The conversation summary is this fixed label whatever the card holds, so no profile text
        // appears in the summary.
        return "[系统消息]";
    }

    @Override
    public void save() {

    }

    /**
     * Binds the bean onto the inflated card; this may shorten the bean's tags and love_tags lists.
     */
    private void initView(Context context, View view, CustomCardBean.ExtInfo bean) {
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView mTvCardAttention = view.findViewById(R.id.tv_card_attention);
        ConstraintLayout mClCard = view.findViewById(R.id.cl_card);
        LinearLayout llCardAttention = view.findViewById(R.id.ll_card_attention);
        LinearLayout llCardWx = view.findViewById(R.id.ll_card_wx);
        TextView tvSign = view.findViewById(R.id.tv_sign);
        TextView tvTags = view.findViewById(R.id.tv_tags);
        TextView mTvLevel = view.findViewById(R.id.tv_sex);
        LinearLayout llLoveTags = view.findViewById(R.id.ll_love_tags);
        RecyclerView rvLoveTags = view.findViewById(R.id.rv_love_tags);
        RecyclerView mRvCardList = view.findViewById(R.id.rv_photo);
        TextView mTvZan = view.findViewById(R.id.tv_zan);
        TextView tvCity = view.findViewById(R.id.tv_city);
        // The views are looked up first, but with a null bean nothing is bound and no click
        // listener is set.
        if (bean == null) {
            return;
        }
        // Replaces the card's layout params with full width and wrapped height, with the same
        // margin on the left and right.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // 12dp side margin, converted to pixels for the device density.
        int dis = ScreenUtils.dip2px(context, 12.0F);
        params1.leftMargin = params1.rightMargin = dis;
        mClCard.setLayoutParams(params1);
        List<String> tags = bean.getTags();
        if (tags != null && tags.size() > 0) {
            if (tags.size() > 5) {
                // setTags writes the shortened list back into the shared bean, so later renders
                // see at most 5; subList is a view backed by the original list. Example: 7 tags
                // show the first 5, each followed by a space.
                bean.setTags(tags.subList(0, 5));
            }
            tvTags.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            for (String s : bean.getTags()) {
                builder.append(s + " ");
            }
            tvTags.setText(builder.toString());
        } else {
            tvTags.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty is true for both null and "", so a missing city and an empty city both
        // hide the view; the level info and the self intro below follow the same rule.
        if (!TextUtils.isEmpty(bean.getCity())) {
            tvCity.setVisibility(View.VISIBLE);
            tvCity.setText(bean.getCity());
        } else {
            tvCity.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getLevel_info())) {
            mTvZan.setVisibility(View.VISIBLE);
            mTvZan.setText(bean.getLevel_info());
        } else {
            mTvZan.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getSelf_intro())) {
            tvSign.setText(bean.getSelf_intro());
            tvSign.setVisibility(View.VISIBLE);
        } else {
            tvSign.setVisibility(View.GONE);
        }
        // Appending "" turns a null nick name into the text "null" instead of throwing, so the
        // name view is always set.
        tvName.setText(bean.getNick_name() + "");

        //爱好
        if (bean.getLove_tags() != null && bean.getLove_tags().size() > 0) {
            llLoveTags.setVisibility(View.VISIBLE);
            if (bean.getLove_tags().size() > 3) {
                // Also stored back into the bean, so at most 3 hobby tags remain afterwards.
                bean.setLove_tags(bean.getLove_tags().subList(0,3));
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvLoveTags.setLayoutManager(linearLayoutManager);
            // A new adapter is built and filled on every bind, so a rebind does not add to the
            // items of the previous one.
            BaseRecyclerMoreAdapter adapter = new HomeLoveTagsAdapter(context);
            rvLoveTags.setAdapter(adapter);
            adapter.addItems(bean.getLove_tags());
        } else {
            llLoveTags.setVisibility(View.GONE);
        }
        if (bean.getPosters() != null && bean.getPosters().size() > 0) {
            mRvCardList.setVisibility(View.VISIBLE);
            List<String> postersTmp;
            // Posters are capped at 3 for display only; the bean keeps the full list.
            if (bean.getPosters().size() > 3) {
                postersTmp = bean.getPosters().subList(0,3);
            } else {
                postersTmp = bean.getPosters();
            }
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
            linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRvCardList.setLayoutManager(linearLayoutManager1);
            BaseQuickAdapter adapter = new ItemChatCardImageAdapter();
            mRvCardList.setAdapter(adapter);
            adapter.setNewInstance(postersTmp);
        } else {
            mRvCardList.setVisibility(View.GONE);
        }
        //关注用户按钮
        if (bean.getFollowed() == 1) {
            llCardAttention.setVisibility(View.GONE);
        } else {
            llCardAttention.setVisibility(View.GONE);
        }
        // Only exactly 1 shows the WeChat entry; 0, an absent value or any other number hides it.
        if (bean.getShow_wechat() == 1) {
            llCardWx.setVisibility(View.VISIBLE);
        } else {
            llCardWx.setVisibility(View.GONE);
        }
        Drawable drawable;
        // Only gender 1 gets the male style; 0 or any other value gets the other style.
        if (bean.getGender() == 1) {
            mTvLevel.setBackgroundResource(R.mipmap.sex_bog_bg);
            drawable = context.getResources().getDrawable(R.mipmap.sex_nan);
        } else {
            mTvLevel.setBackgroundResource(R.mipmap.sex_bg);
            drawable = context.getResources().getDrawable(R.mipmap.sex_w_g);
        }
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvLevel.setCompoundDrawables(drawable, null, null, null);
        // Age is shown as a bare number; an absent age shows "0".
        mTvLevel.setText("" + bean.getAge());
        // The whole card opens the user's detail screen; each listener returns at once whenever
        // ClickUtils.isFastClick() is false.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtils.isFastClick()) return;
                if (bean != null) {
                    //用户头像埋点
                    UmEvent.onEventObject("msg_cardud", "消息名片-用户头像", "微信");
                    // Uses the user_id from the ExtInfo bound above; an absent id reaches here as
                    // 0.
                    UserDetailNewActivity.toActivity(context, bean.getUser_id());
                }
            }
        });
        llCardAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtils.isFastClick()) return;
                Logger.d(" onClick -->> ");
                // A followed user gets op 0 (unfollow); anyone else gets op 1 (follow).
                if (bean.getFollowed() == 1) {
                    userAttention("" + bean.getUser_id(), 0, llCardAttention,
                            mTvCardAttention, bean);
                } else {
                    UmEvent.onEventObject("msg_cardgz", "消息名片-关注", "关注");
                    userAttention("" + bean.getUser_id(), 1, llCardAttention,mTvCardAttention, bean);
                }

            }
        });

        llCardWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtils.isFastClick()) return;
                Logger.d(" onClick -->> ");
                UmEvent.onEventObject("msg_cardwx", "消息名片-微信", "微信");
                // The first call always sends confirm 0; the server reply decides whether the cost
                // dialog or the note dialog appears.
                lookWechat(0, bean, context);
            }
        });

    }

    /**
     * Posts profile_user_id and confirm=flags to the WeChat-look endpoint; a null bean sends
     * nothing. The reply, not this method, decides which dialog, if any, appears.
     */
    private void lookWechat(int flags, CustomCardBean.ExtInfo bean, Context context) {
        if (bean == null) {
            return;
        }
        // Tagged with this message object, so OkGo.cancelTag(this) can cancel the request.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.<LzyResponse<WeChatLookBean>>post(ApiUrls.WECHAT_LOOK)
                .params("profile_user_id", bean.getUser_id()))
                .params("confirm", flags))
                .tag(this);
        // This callback is built with false, while userAttention builds its callback with the
        // no-arg constructor.
        request.execute(new JsonCallback<LzyResponse<WeChatLookBean>>(false) {

            @Override
            public void onError(Response<LzyResponse<WeChatLookBean>> response) {
                super.onError(response);
                // With no context no dialog or toast can be shown, so the handler stops after the
                // base class has handled the error.
                if (context == null) {
                    return;
                }

                // Logs the exception as JSON before it is classified below.
                Logger.d(" onError -->> " + new Gson().toJson(response.getException()));
                if(response != null && response.getException() != null) {
                    if (response.getException() instanceof MyServerException) {
                        MyServerException e = (MyServerException) response.getException();
                        // Only code 400014 carrying WeChatLookBean data opens WeChatNoteDialog
                        // with the server message; other server codes toast the message, and other
                        // exception types show nothing here.
                        if (e.getCode() == 400014) {
                            Logger.d(" exception -->> " + new Gson().toJson(e));
                            if (e.getData() != null && e.getData() instanceof WeChatLookBean) {
                                // This local bean hides the ExtInfo parameter of the same name;
                                // inside this block it is the server's WeChatLookBean carried in
                                // the exception data.
                                WeChatLookBean bean = (WeChatLookBean)e.getData();
                                String msg = e.getMsg();
                                new WeChatNoteDialog(context, bean, msg).show();
                            }
                        } else {
                            ToastUtil.showToast(e.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onSuccess(Response<LzyResponse<WeChatLookBean>> response) {
                Logger.d(" onSuccess -->> " );
                if (context == null) {
                    return;
                }
                if (response != null) {
                    // The body's data field holds the WeChatLookBean; a null data value ends the
                    // handler without a dialog.
                    WeChatLookBean weChatLookBean = response.body().data;
                    if (weChatLookBean == null) {
                        return;
                    }
                    // If the server returns no cost, no dialog is shown.
                    if (TextUtils.isEmpty(weChatLookBean.getCost_coin())) {
                        return;
                    }
                    if (bean == null) {
                        return;
                    }
                    // The cost dialog gets the server's cost string and the card's user id, for
                    // example a cost of "10" for user 25 opens the dialog with those two values.
                    new WechatCostDialog(context, weChatLookBean.getCost_coin(), bean.getUser_id()).show();
                }
            }

        });
    }


    /**
     * Inflating with a null parent means the layout_ attributes on the layout's root are not
     * applied, so the card's size comes from the params set in initView and from the bubble that
     * holds it.
     */
    private View setLayoutView(Context context, CustomCardBean.ExtInfo bean) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_card_view, null);
        initView(context, view, bean);
        return view;
    }

    /**
     * Returns the same bean this message holds, so changes initView made to its ExtInfo are
     * visible to the caller.
     */
    public CustomCardBean getCustomBean() {
        return mMyCustomBean;
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // Clearing runs before the revoke check, so a revoked message is also drawn from a cleared
        // holder.
        clearView(holder);
        if (checkRevoke(holder)) {
            return;
        }
        // A card whose ext info is null, for example one decoded from invalid bytes, draws
        // nothing.
        CustomCardBean.ExtInfo info = mMyCustomBean.getExtInfo();
        if (info == null) {
            return;
        }
        View view = setLayoutView(context, info);
        // setLayoutView returns the view it inflated, so this check passes whenever inflation
        // succeeds.
        if (view != null)
            getBubbleView(holder, 5).addView(view);
    }

    /**
     * Sends the follow op for uid; on success writes flags into bean.followed so the card's state
     * matches. flags 1 hides the button, 0 resets its text to "关注".
     */
    public void userAttention(String uid, int flags, LinearLayout llCardAttention,
                              TextView mTvCardAttention, CustomCardBean.ExtInfo bean) {
        // flags is sent to the server unchanged as op; the card's listener passes 1 to follow and
        // 0 to unfollow.
        Logger.d(" op = " + flags);
        // Posts profile_user_id and op, tagged with this message object like the WeChat request.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_ATTENTION)
                .params("profile_user_id", uid))
                .params("op", flags))
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<CommonBean>>() {

            @Override
            public void onError(Response<LzyResponse<CommonBean>> response) {
                super.onError(response);
                // On error neither the bean nor the views change, so followed keeps its old value
                // and the next tap sends the same op again.
                Logger.d(" onError --->> ");

            }

            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                Logger.d(" onSuccess --->> ");
                // A missing response or missing body data is treated as no change: followed stays
                // as it was.
                if (response == null || response.body().data == null) {
                    return;
                }
                // Example: op 1 succeeds, followed becomes 1, the toast shows and the button is
                // hidden; a later tap on the button would send op 0.
                if (flags == 1) {
                    if (bean != null) {
                        bean.setFollowed(flags);
                    }
                    ToastUtil.showToast("关注成功");
                    llCardAttention.setVisibility(View.GONE);
                } else {
                    if (bean != null) {
                        bean.setFollowed(flags);
                    }
                    // Unfollowing resets only the button text; its visibility is left as it was.
                    mTvCardAttention.setText("关注");
                }
            }

        });
    }
}
