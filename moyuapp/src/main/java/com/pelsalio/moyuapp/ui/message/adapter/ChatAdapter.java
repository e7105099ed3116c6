/*
 * Shows a chat conversation in a RecyclerView whose first row is a profile card of the other user
 * and whose remaining rows are messages. Adapter position p > 0 shows mDatas[p - 1]. The card row
 * always exists and hides its content while no ChatCardBean is set, and replaceItem and
 * setChatCardBean notify rows using that one-row offset. Most message types draw themselves into a
 * ChatViewHolder through their own showMessage. Long presses store the pressed row's position in
 * positionMenu, which onCreateContextMenu reads back to choose copy, delete, resend or recall
 * entries. The card's follow and WeChat buttons post to the server and then update the card or
 * open dialogs from the reply.
 */
package com.pelsalio.moyuapp.ui.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.home.WeChatLookBean;
import com.pelsalio.moyuapp.bean.message.ChatCardBean;
import com.pelsalio.moyuapp.bean.message.ClickHtmlMessage;
import com.pelsalio.moyuapp.bean.message.CustomCardMessage;
import com.pelsalio.moyuapp.bean.message.CustomGiftMessage;
import com.pelsalio.moyuapp.bean.message.CustomGiftReceiveMessage;
import com.pelsalio.moyuapp.bean.message.CustomImageMessage;
import com.pelsalio.moyuapp.bean.message.CustomSVGAMessage;
import com.pelsalio.moyuapp.bean.message.CustomSystemMessage;
import com.pelsalio.moyuapp.bean.message.CustomTellHintMessage;
import com.pelsalio.moyuapp.bean.message.CustomVideoHintMessage;
import com.pelsalio.moyuapp.bean.message.CustomVideoMessage;
import com.pelsalio.moyuapp.bean.message.HighVoiceMessage;
import com.pelsalio.moyuapp.bean.message.Message;
import com.pelsalio.moyuapp.bean.message.SysNoMoneyMessage;
import com.pelsalio.moyuapp.bean.message.SystemHeartMessage;
import com.pelsalio.moyuapp.bean.message.SystemIdentifyMessage;
import com.pelsalio.moyuapp.bean.message.TextMessage;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.dialog.WeChatNoteDialog;
import com.pelsalio.moyuapp.dialog.WechatCostDialog;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.home.adapter.ChatLoveTagsAdapter;
import com.pelsalio.moyuapp.ui.home.adapter.ItemChatCardImageAdapter;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ChatAdapter extends BaseRecyclerMoreAdapter<Message> {

    /**
     * Row type for the card at position 0. onCreateViewHolder treats any type other than
     * VIEW_TYPE_NORMAL as this one.
     */
    private static int VIEW_TYPE_TOP = 0;
    private static int VIEW_TYPE_NORMAL = 1;
    /**
     * Layout position of the last long-pressed row, counted with the card row included.
     * onCreateContextMenu subtracts 1 from it to get a list index.
     */
    private int positionMenu;
    /**
     * Profile shown in the card row; the card stays hidden while this is null. initCardHolder
     * trims its tags and love tags in place to three entries each.
     */
    private ChatCardBean mChatCardBean;

    public ChatAdapter(Context context) {
        super(context);
    }

    public int getContextMenuPosition() {
        return positionMenu;
    }

    public void setContextMenuPosition(int positionMenu) {
        Logger.d("  positionMenu ---> " + positionMenu);
        this.positionMenu = positionMenu;
    }


    @Override
    public int getItemCount() {
        // One extra row for the card, so an empty message list still gives a count of 1.
        return mDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_TOP;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both position and holder type are checked, so a holder of the wrong type at a position
        // is left unbound rather than cast.
        if (position == 0 && holder instanceof ChatCardTopHolder) {
            initCardHolder(holder);
        } else if (position > 0 && holder instanceof ChatViewHolder) {
            initItemHolder(holder, position);
        }
    }

    private void initItemHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Shifts past the card row: position 1 reads mDatas[0], position 5 reads mDatas[4].
        Message message = mDatas.get(position - 1);
        ChatViewHolder mHolder = ((ChatViewHolder) holder);
        // Holders are recycled, so visibility an earlier bind may have changed is reset before
        // this message draws. For example, a name card row set the item view to GONE.
        mHolder.iv_head_lelf.setVisibility(View.VISIBLE);
        holder.itemView.setVisibility(View.VISIBLE);

        // Dispatch is by runtime type, and the first matching instanceof wins. Order therefore
        // matters only if one message class extends another. A type matching none of these
        // branches draws nothing but stays visible. Name card rows are set to GONE so they take no
        // space below the header card.
        if (message instanceof TextMessage) {
            TextMessage msg = (TextMessage) message;
            // Records this row's position and returns false, so the long press is not consumed.
            msg.setOnLongClickListener(v -> {
                setContextMenuPosition(holder.getLayoutPosition());
                return false;
            });

            msg.showMessage(mHolder, mContext);
        } else if (message instanceof CustomImageMessage) {
            ((CustomImageMessage) message).showMessage(mHolder, mContext);
        } else if (message instanceof CustomTellHintMessage) {
            ((CustomTellHintMessage) message).showMessage(mHolder, mContext);
        } else if (message instanceof CustomVideoHintMessage) {
            ((CustomVideoHintMessage) message).showMessage(mHolder, mContext);
        } else if (message instanceof HighVoiceMessage) {
            ((HighVoiceMessage) message).showMessage(mHolder, mContext);
        } else if (message instanceof CustomGiftMessage) { // 礼物
            ((CustomGiftMessage) message).showMessage(mHolder, mContext);
        } else if (message instanceof CustomSystemMessage) { // 系统提示
            ((CustomSystemMessage) message).showMessage(mHolder, mContext);
        } else if (message instanceof CustomGiftReceiveMessage) { // 礼物
            ((CustomGiftReceiveMessage) message).showMessage(mHolder, mContext);
        } else if (message instanceof CustomSVGAMessage) {
            ((CustomSVGAMessage) message).showMessage(mHolder, mContext);
        } else if (message instanceof CustomVideoMessage) { // 视频
            ((CustomVideoMessage) message).showMessage(mHolder, mContext);
        } else if (message instanceof CustomCardMessage) { // 名片
            // 聊天信息中的名片不显示
            holder.itemView.setVisibility(View.GONE);
        } else if (message instanceof SystemHeartMessage) {
            ((SystemHeartMessage) message).showMessage(mHolder, mContext);
        } else if (message instanceof SystemIdentifyMessage) {
            ((SystemIdentifyMessage) message).showMessage(mHolder, mContext);
        } else if (message instanceof SysNoMoneyMessage) {
            ((SysNoMoneyMessage) message).showMessage(mHolder, mContext);
        } else if (message instanceof ClickHtmlMessage) {
            ((ClickHtmlMessage) message).showMessage(mHolder, mContext);
        }

        // The red dot shows only for a HighVoiceMessage whose expansion map has a non-empty
        // play_audio other than "1". For example, "0" shows it, while "1", a missing key or a null
        // map hides it. Every other message type hides it, so a recycled holder never keeps a dot
        // from a voice message.
        if (message instanceof HighVoiceMessage) {
            HighVoiceMessage highVoiceMessage = (HighVoiceMessage) message;
            if (highVoiceMessage.getMessage().getExpansion() == null) {
                ((ChatViewHolder) holder).stvrdian.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(highVoiceMessage.getMessage().getExpansion().get("play_audio"))) {
                    String audio = highVoiceMessage.getMessage().getExpansion().get("play_audio");//play_audio 为 1 时不显示红点
                    if (audio.equals("1")) {
                        ((ChatViewHolder) holder).stvrdian.setVisibility(View.GONE);
                    } else {
                        ((ChatViewHolder) holder).stvrdian.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((ChatViewHolder) holder).stvrdian.setVisibility(View.GONE);
                }
            }
        } else {
            ((ChatViewHolder) holder).stvrdian.setVisibility(View.GONE);
        }

        //长按
        View.OnLongClickListener longClickListener = v -> {
            // Returning false lets Android go on to open the context menu. onCreateContextMenu
            // then builds that menu from the position stored here.
            setContextMenuPosition(holder.getLayoutPosition());
            return false;
        };
        ((ChatViewHolder) holder).rightMessage.setOnLongClickListener(longClickListener);
        ((ChatViewHolder) holder).leftMessage.setOnLongClickListener(longClickListener);
        ((ChatViewHolder) holder).leftPanel.setOnLongClickListener(longClickListener);
        ((ChatViewHolder) holder).rightPanel.setOnLongClickListener(longClickListener);
        ((ChatViewHolder) holder).iv_head_lelf.setOnLongClickListener(longClickListener);
        ((ChatViewHolder) holder).iv_head_right.setOnLongClickListener(longClickListener);
    }

    private void initCardHolder(RecyclerView.ViewHolder holder) {
        ChatCardTopHolder viewHolder = ((ChatCardTopHolder) holder);
        // Without a profile, only clCard is hidden and nothing else is bound. setChatCardBean
        // rebinds this row once data arrives.
        if (mChatCardBean == null) {
            viewHolder.clCard.setVisibility(View.GONE);
            return;
        }
        viewHolder.clCard.setVisibility(View.VISIBLE);
        // An age of 0 or below hides the label. An age of 25 shows as "25" followed by the suffix.
        if (mChatCardBean.age > 0) {
            viewHolder.stvage.setText(mChatCardBean.age + "岁");
            viewHolder.stvage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.stvage.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mChatCardBean.city)) {
            viewHolder.tvCity.setText(mChatCardBean.city);
            viewHolder.tvCity.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvCity.setVisibility(View.GONE);
        }
        //实名认证
        if (1 == mChatCardBean.real_name) {
            viewHolder.ivrpersion.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivrpersion.setVisibility(View.GONE);
        }
        ImageLoadeUtils.loadImage(mChatCardBean.avatar, viewHolder.rivavr);
        viewHolder.mTvCardName.setText(mChatCardBean.nick_name);
        if (TextUtils.isEmpty(mChatCardBean.self_intro)) {
            viewHolder.tvSign.setText("暂无签名~");
            viewHolder.tvSign.setVisibility(View.GONE);
        } else {
            viewHolder.tvSign.setVisibility(View.VISIBLE);
            viewHolder.tvSign.setText(mChatCardBean.self_intro);
        }
        List<String> tags = mChatCardBean.getTags();

        if (tags != null && tags.size() > 0) {
            // Only the first three tags are kept, and the bean itself is changed to that sublist,
            // so later binds also see three. For tags [a, b, c, d] the text becomes "a b c ", with
            // a trailing space.
            if (tags.size() > 3) {
                List<String> ts = tags.subList(0, 3);
                mChatCardBean.setTags(ts);
            }
            viewHolder.tvTags.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            for (String tag : mChatCardBean.getTags()) {
                tag = tag + " ";
                builder.append(tag);
            }
            viewHolder.tvTags.setVisibility(View.VISIBLE);
            viewHolder.tvTags.setText(builder.toString());
        } else {
            viewHolder.tvTags.setVisibility(View.GONE);
        }

        // Love tags get the same three-entry cap, also written back into the bean. A new
        // horizontal LayoutManager and ChatLoveTagsAdapter are made on every bind of the card.
        if (mChatCardBean.getLove_tags() != null && mChatCardBean.getLove_tags().size() > 0) {
            viewHolder.rvLoveTags.setVisibility(View.VISIBLE);
            viewHolder.llLoveTags.setVisibility(View.VISIBLE);
            // 只显示3个条目
            if (mChatCardBean.getLove_tags().size() > 3) {
                mChatCardBean.setLove_tags(mChatCardBean.getLove_tags().subList(0, 3));
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.rvLoveTags.setLayoutManager(layoutManager);
            BaseRecyclerMoreAdapter<String> adapter = new ChatLoveTagsAdapter(mContext);
            viewHolder.rvLoveTags.setAdapter(adapter);
            adapter.addItems(mChatCardBean.getLove_tags());
        } else {
            viewHolder.llLoveTags.setVisibility(View.GONE);
            viewHolder.rvLoveTags.setVisibility(View.GONE);
        }

        if (mChatCardBean.getPosters() != null && mChatCardBean.getPosters().size() > 0) {
            viewHolder.rvPhoto.setVisibility(View.VISIBLE);

            List<String> showData = mChatCardBean.getPosters();
            // Posters are capped at three for display only. Unlike the tags, the bean keeps its
            // full list.
            if (mChatCardBean.getPosters().size() > 3) {
                showData = mChatCardBean.getPosters().subList(0, 3);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.rvPhoto.setLayoutManager(layoutManager);
            ItemChatCardImageAdapter photoAdapter = new ItemChatCardImageAdapter();
            viewHolder.rvPhoto.setAdapter(photoAdapter);
            photoAdapter.setNewInstance(showData);

            // The click handler reads photoAdapter's current data, which holds the capped list of
            // up to three URLs.
            photoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter baseQuickAdapter, @NonNull @NotNull View view, int i) {
                    List<Object> list = new ArrayList<>();
                    List<String> dataList = photoAdapter.getData();
                    // 如果照片地址带有处理参数, 就去掉
                    for (String url : dataList) {
                        if (url.contains("?x-oss-process")) {
                            url = url.substring(0, url.indexOf("?"));
                        }
                        list.add(url);
                    }
                    // Opens the XPopup image viewer at the tapped index i. The tapped thumbnail's
                    // ImageView is passed as the source view.
                    new XPopup.Builder(mContext)
                            .asImageViewer((ImageView) baseQuickAdapter.getViewByPosition(i, R.id.img), i, list, true, true,
                                    R.color.transparent, R.color.transparent, ConvertUtils.dp2px(4f), false, Color.rgb(32, 36, 46),
                                    new OnSrcViewUpdateListener() {

                                        @Override
                                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                            // When the viewer moves to another page, its source
                                            // view is switched to the thumbnail at the same index
                                            // in rvPhoto.
                                            popupView.updateSrcView((ImageView) viewHolder.rvPhoto.getLayoutManager().findViewByPosition(position).findViewById(R.id.img));
                                        }
                                    }, new SmartGlideImageLoader(R.mipmap.ic_launcher), null).show();
                }
            });
        } else {
            viewHolder.rvPhoto.setVisibility(View.GONE);
        }


        //关注点击 跳转
        if (mChatCardBean.getFollowed() == 1) {
            viewHolder.llCardAttention.setVisibility(View.GONE);
        } else {
            viewHolder.llCardAttention.setVisibility(View.VISIBLE);
        }

        // Tapping anywhere on the card passes the peer's user id to
        // UserDetailNewActivity.toActivity.
        viewHolder.itemView.setOnClickListener(v ->
        {
            UserDetailNewActivity.toActivity(mContext, mChatCardBean.getUser_id());
        });

        viewHolder.llCardAttention.setOnClickListener(v -> {
            // Goes on only when isFastClick returns true, the same test the WeChat entry applies.
            if (!ClickUtils.isFastClick()) return;//防止重复点击
            Logger.d(" onClick -->> ");
            // The op sent depends on the stored followed flag: 1 sends 0, and anything else sends
            // 1. userAttention updates the flag only after a successful reply.
            if (mChatCardBean.getFollowed() == 1) {
                //取消关注
                userAttention(mChatCardBean.getUser_id() + "", 0, viewHolder.llCardAttention, viewHolder.mTvCardAttention, mChatCardBean);
            } else {
                // Only the follow branch records the msg_cardgz event before posting.
                UmEvent.onEventObject("msg_cardgz", "消息名片-关注", "关注");
                //添加关注
                userAttention(mChatCardBean.getUser_id() + "", 1, viewHolder.llCardAttention, viewHolder.mTvCardAttention, mChatCardBean);
            }
        });

        // The card's WeChat entry (when the peer shows one) asks what the id costs (confirm 0).
        View wechat = viewHolder.itemView.findViewById(R.id.ll_card_wx);
        // A show_wechat value of 1 shows the entry; any other value hides it.
        wechat.setVisibility(mChatCardBean.getShow_wechat() == 1 ? View.VISIBLE : View.GONE);
        wechat.setOnClickListener(v -> {
            // Always asks with confirm 0; the reply alone decides which dialog, if any, opens.
            if (ClickUtils.isFastClick()) lookWechat(0, mChatCardBean);
        });
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_NORMAL inflates the card layout.
        if (viewType == VIEW_TYPE_NORMAL) {
            return new ChatViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false));
        } else {
            return new ChatCardTopHolder(LayoutInflater.from(mContext).inflate(R.layout.item_custom_card_view, parent, false));
        }
    }

    /**
     * Swaps the IM message held by the wrapper at mDatas index i and keeps the wrapper object. The
     * +1 refreshes the matching row past the card, so i = 0 refreshes row 1.
     */
    public void replaceItem(io.rong.imlib.model.Message message, int i) {
        mDatas.get(i).setMessage(message);
        notifyItemChanged(i + 1);
    }

    /**
     * Replaces the wrapper itself at index i, with the same +1 row offset. i must be a valid index
     * into mDatas or set throws.
     */
    public void replaceItem(Message message, int i) {
        mDatas.set(i, message);
        notifyItemChanged(i + 1);
    }

    /**
     * Stores the profile and rebinds row 0 only. Passing null hides the card on that rebind.
     */
    public void setChatCardBean(ChatCardBean chatCardBean) {
        this.mChatCardBean = chatCardBean;
        notifyItemChanged(0);
    }

    /**
     * Holder for the card row. Its fields are looked up by view id once, when the holder is
     * created.
     */
    public class ChatCardTopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivrpersion)
        ImageView ivrpersion;

        @BindView(R.id.rivavr)
        RoundedImageView rivavr;

        @BindView(R.id.tv_name)
        TextView mTvCardName;

        @BindView(R.id.tv_card_attention)
        TextView mTvCardAttention;

        @BindView(R.id.ll_card_attention)
        LinearLayout llCardAttention;

        @BindView(R.id.tv_sign)
        TextView tvSign;

        @BindView(R.id.tv_tags)
        TextView tvTags;

        @BindView(R.id.ll_love_tags)
        LinearLayout llLoveTags;

        @BindView(R.id.rv_photo)
        RecyclerView rvPhoto;

        @BindView(R.id.rv_love_tags)
        RecyclerView rvLoveTags;

        @BindView(R.id.tv_city)
        SuperTextView tvCity;

        @BindView(R.id.stvage)
        SuperTextView stvage;

        @BindView(R.id.cl_card)
        LinearLayout clCard;

        public ChatCardTopHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a message row. Its fields are public so code outside this adapter can set them.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
        @BindView(R.id.rl_content)
        public RelativeLayout rl_content;

        @BindView(R.id.leftMessage)
        public RelativeLayout leftMessage;

        @BindView(R.id.stvrdian)
        public SuperTextView stvrdian;

        @BindView(R.id.rightMessage)
        public RelativeLayout rightMessage;

        @BindView(R.id.leftPanel)
        public RelativeLayout leftPanel;

        @BindView(R.id.rightPanel)
        public RelativeLayout rightPanel;

        @BindView(R.id.sending)
        public ProgressBar sending;

        @BindView(R.id.sendError)
        public ImageView error;

        @BindView(R.id.systemMessage)
        public TextView systemMessage;

        @BindView(R.id.rl_custom)
        public RelativeLayout rl_custom;

        @BindView(R.id.tv_custom_text)
        public TextView tv_custom_text;

        @BindView(R.id.tv_read)
        public TextView tv_read;

        @BindView(R.id.iv_head_right)
        public ImageView iv_head_right;//自己头像

        @BindView(R.id.iv_head_lelf)
        public ImageView iv_head_lelf;//对方头像


        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registers the menu builder on the row's root view. Long presses on child views that
            // return false reach it as well, since Android also asks a view's parents to add
            // context menu items.
            itemView.setOnCreateContextMenuListener(this);
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            // Maps the stored layout position back to a list index. The card row gives -1 and
            // returns with no menu, and a stale position past the list end also returns.
            int position = getContextMenuPosition() - 1;
            if (position < 0) {
                return;
            }
            Logger.d("onCreateContextMenu" + getDatas().size() + ">>>" + position);
            if (getDatas().size() <= position) {
                return;
            }
            Message message = getDatas().get(position);
            // Copy is offered only when the wrapper is a TextMessage and its underlying IM content
            // is the library's own text message type.
            if (message instanceof TextMessage && message.getMessage().getContent() instanceof io.rong.message.TextMessage) {
                menu.add(0, 6, 0, mContext.getString(R.string.chat_copy));
            }
            // Delete is always offered. Selections are told apart by item id: 6 is copy, 1 is
            // delete, 2 is resend and 4 is recall.
            menu.add(0, 1, 0, mContext.getString(R.string.chat_del));
            // A failed send offers resend instead of recall. Recall appears only for own messages
            // sent less than 60 000 ms ago, so one sent 59 s ago gets it and one sent 61 s ago
            // does not.
            if (message.isSendFail()) {
                menu.add(0, 2, 0, mContext.getString(R.string.chat_resend));
            } else if (message.isSelf() && (new Date().getTime() - message.getMessage().getSentTime() < 60 * 1000)) {
                menu.add(0, 4, 0, mContext.getString(R.string.chat_pullback));
            }
        }
    }

    /**
     * 关注
     *
     * @param op            0-取消关注；1-关注；
     */
    public void userAttention(String profileUserId, int op, LinearLayout llAttention, TextView textView, ChatCardBean chatCardBean) {
        Logger.d(" op = " + op);


        // Posts the follow change. Tagging the request with this adapter lets all its requests be
        // cancelled together through OkGo by that tag.
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_ATTENTION)
                .params("profile_user_id", profileUserId)
                .params("op", op)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        // After the base handling, a failure only logs; the card and the bean keep
                        // their state.
                        super.onError(response);
                        Logger.d(" onError --->> ");

                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        Logger.d(" onSuccess --->> ");
                        // Only a reply whose body has non-null data counts. For op 1 the follow is
                        // recorded, a toast shows and the button is hidden. Any other op records
                        // the new flag and resets the button text.
                        if (response != null && response.body().data != null) {
                            if (op == 1) {
                                if (chatCardBean != null) {
                                    chatCardBean.setFollowed(op);
                                }
                                ToastUtil.showToast("关注成功");
                                llAttention.setVisibility(View.GONE);
                            } else {
                                if (chatCardBean != null) {
                                    chatCardBean.setFollowed(op);
                                }
                                textView.setText("关注");
                            }
                        }
                    }
                });
    }

    /**
     * 获取微信
     */
    private void lookWechat(int op, ChatCardBean chatCardBean) {
        // No profile means no request is sent.
        if (chatCardBean == null) return;
        // The confirm parameter carries op, and the user id is read from the field mChatCardBean.
        OkGo.<LzyResponse<WeChatLookBean>>post(ApiUrls.LOOK_WECHAT)
                .params("profile_user_id", mChatCardBean.getUser_id())
                .params("confirm", op)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WeChatLookBean>>(false) {
                    @Override
                    public void onError(Response<LzyResponse<WeChatLookBean>> response) {
                        super.onError(response);
                        // If the context is null, each callback returns without showing anything.
                        if (mContext == null) return;
                        Logger.d(" onError -->> " + new Gson().toJson(response.getException()));
                        if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException exception = (MyServerException) response.getException();
                            // Server code 400014 with WeChatLookBean data opens WeChatNoteDialog
                            // with the server message. The same code without that data shows
                            // nothing, and any other server error is shown as a toast. Failures
                            // that are not MyServerException get only the base handling.
                            if (exception.getCode() == 400014) {
                                Logger.d(" exception -->> " + new Gson().toJson(exception));
                                if (exception.getData() != null && exception.getData() instanceof WeChatLookBean) {
                                    WeChatLookBean weChatLookBean = (WeChatLookBean) exception.getData();
                                    String trim = exception.getMsg();
                                    new WeChatNoteDialog(mContext, weChatLookBean, trim).show();
                                }
                            } else {
                                ToastUtil.showToast(exception.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<WeChatLookBean>> response) {
                        Logger.d(" onSuccess -->> ");
                        if (mContext == null) return;
                        if (response != null && response.body().data != null) {
                            WeChatLookBean weChatLookBean = response.body().data;

                            // An empty cost_coin ends here with no dialog. Otherwise
                            // WechatCostDialog opens with that cost and the peer's user id.
                            if (TextUtils.isEmpty(weChatLookBean.getCost_coin())) {
                                return;
                            }
                            if (chatCardBean == null)
                                return;
                            //支付弹框
                            new WechatCostDialog(mContext, weChatLookBean.getCost_coin(), mChatCardBean.getUser_id()).show();
                        }
                    }
                });
    }
}
