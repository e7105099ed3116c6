/*
 * Wraps a Rong IM private message whose content is a CustomImageBean, either taken from a received
 * message or built around a bean for sending. showMessage inflates the image bubble, sizes the
 * image view from the bean's width and height through measureLayoutParams, loads the image,
 * toggles the free-message marker and attaches a click handler. A tap on a sent or read message
 * asks the client for earlier "JT:USER_IMAGE" history in the same conversation and opens a viewer
 * over those images, starting at the tapped one. A tap on any other status shows just this image.
 * minSize and maxSize are filled on the first sizing call and then kept.
 */
package com.pelsalio.moyuapp.bean.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.shinichi.library.bean.ImageInfo;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.Utils;

import com.orhanobut.logger.Logger;

import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Describe 自定义消息
 */

public class CustomImageMessage extends Message {
    /**
     * Upper bound, before halving, for the sized side of the bubble image in measureLayoutParams.
     */
    private static int THUMB_COMPRESSED_SIZE = 240;

    /**
     * 压缩到最小100
     */
    private static int THUMB_COMPRESSED_MIN_SIZE = 100;
    /**
     * Null until the first measureLayoutParams call copies the minimum constant into it; the value
     * is kept for later calls on this instance.
     */
    private Integer minSize = null;

    private Integer maxSize = null;
    /**
     * Set by both constructors; showMessage reads getExt_info() from it without a null check, so
     * it must carry ext info before rendering.
     */
    private CustomImageBean mMyCustomBean;

    /**
     * 解析
     *
     * @param msg 消息对象
     */
    public CustomImageMessage(io.rong.imlib.model.Message msg) {
        this.message = msg;
        // The cast assumes the received content is a CustomImageBean; any other content type
        // throws ClassCastException here.
        this.mMyCustomBean = (CustomImageBean) message.getContent();
    }

    /**
     * Fetches at most 100 messages of the "JT:USER_IMAGE" type from this private conversation,
     * passing 0L as the time argument. The result arrives asynchronously in the callback, which
     * builds the viewer list and finds the start index there.
     */
    private void getAllImage(Context context, String currentSelectImageUrl) {
        List<String> objectNames = new ArrayList<>();
        objectNames.add("JT:USER_IMAGE");
        RongIMClient.getInstance().getHistoryMessages(
                Conversation.ConversationType.PRIVATE,
                message.getTargetId(),
                objectNames,
                0L,
                100,
                RongCommonDefine.GetMessageDirection.FRONT, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
                    @Override
                    public void onSuccess(final List<io.rong.imlib.model.Message> messages) {
                        if (messages == null) return;
                        if (mMyCustomBean == null) return;

                        List<ImageInfo> photoItems = new ArrayList<>();
                        int index = 0;
                        // Only CustomImageBean contents are collected, so entries in photoItems do
                        // not line up one-to-one with messages.
                        for (int i = 0; i < messages.size(); i++) {
                            if (messages.get(i).getContent() instanceof CustomImageBean) {
                                CustomImageBean bean = (CustomImageBean) messages.get(i).getContent();
                                ImageInfo photoItem = new ImageInfo();
                                if (bean == null || bean.getExt_info() == null) return;
                                CustomImageBean.ExtInfoBean extInfoBean = bean.getExt_info();
                                // Both URLs come from the same field, so the origin URL matched
                                // below equals the thumbnail URL.
                                String thumbImgUrl = extInfoBean.getImage(); //缩略图链接
                                String originImgUrl = extInfoBean.getImage(); //原图链接
                                if (!TextUtils.isEmpty(thumbImgUrl)) {
                                    photoItem.setOriginUrl(originImgUrl);
                                    photoItem.setThumbnailUrl(thumbImgUrl);
                                    photoItems.add(photoItem);
                                }
                            }
                        }
                        // If several items share the selected URL, the last match sets index. If
                        // none match, as with the "" passed for an image without a URL, index
                        // stays 0.
                        if (photoItems.size() > 0) {
                            for (int i = 0; i < photoItems.size(); i++) {
                                if (currentSelectImageUrl.equals(photoItems.get(i).getOriginUrl())) {
                                    index = i;
                                }
                            }
                        }
                        Utils.lookChatListImage(index, photoItems);

                    }

                    // Errors are ignored, so a failed query makes the tap do nothing.
                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
    }


    /**
     * Scales raw dimensions into a box of minSize (100) to maxSize (240), then halves the result
     * as dp. If either side is under 100, that side is raised to 100 and the other is scaled but
     * capped at 240: 50x80 becomes 100x160. If both sides are under 240, they are kept: 150x200.
     * Otherwise, when the aspect ratio is at most 2.4, the longer side becomes 240: 300x600
     * becomes 120x240. A larger ratio gives a fixed 100x240 or 240x100. A zero side makes the
     * float division infinite: 50x0 becomes 240x100.
     */
    private void measureLayoutParams(View image, int widthSize, int heightSize) {
        if (minSize == null) {
            minSize = THUMB_COMPRESSED_MIN_SIZE;
        }
        if (maxSize == null) {
            maxSize = THUMB_COMPRESSED_SIZE;
        }
        int width = 0, height = 0;
        if (widthSize < minSize || heightSize < minSize) {//宽或者高 有一个小于最小值
            if (widthSize >= heightSize) {
                height = minSize;
                float temp = 1.0f * minSize / heightSize;
                width = (int) (temp * widthSize);
                width = Math.min(width, maxSize);
            } else {
                width = minSize;
                float temp = 1.0f * minSize / widthSize;
                height = (int) (temp * heightSize);
                height = Math.min(height, maxSize);
            }
        } else if (widthSize < maxSize && heightSize < maxSize) {//宽或者高 都大于最小值 小于最大值
            width = widthSize;
            height = heightSize;
        } else {//宽或者高 有一个大于最大值
            if (widthSize <= heightSize) {//高大于宽
                float temp1 = 1.0f * heightSize / widthSize;
                float temp2 = 1.0f * maxSize / minSize;
                if (temp1 <= temp2) {
                    height = maxSize;
                    float temp3 = 1.0f * height / heightSize;
                    width = (int) (widthSize * temp3);
                } else {
                    width = minSize;
                    height = maxSize;
                }
            } else {
                float temp1 = 1.0f * widthSize / heightSize;
                float temp2 = 1.0f * maxSize / minSize;
                if (temp1 <= temp2) {
                    width = maxSize;
                    float temp3 = 1.0f * width / widthSize;
                    height = (int) (heightSize * temp3);
                } else {
                    width = maxSize;
                    height = minSize;
                }
            }
        }
        // Halving uses integer division, so an odd size loses half a unit (161 becomes 80) before
        // the dp-to-px conversion.
        ViewGroup.LayoutParams para1 = image.getLayoutParams();
        //这里缩小一半显示
        para1.height = ScreenUtils.dip2px(image.getContext(), height / 2);
        para1.width = ScreenUtils.dip2px(image.getContext(), width / 2);
        image.setLayoutParams(para1);
    }

    public int getType() {
        // Returns 0 when no bean is held.
        int result = mMyCustomBean != null ? mMyCustomBean.getMsg_type() : 0;
        return result;
    }

    /**
     * 发消息
     *
     * @param content 文件bean
     */
    public CustomImageMessage(CustomImageBean content, String targetId) {
        this.mMyCustomBean = content;
        // Builds a private-conversation message to targetId that carries the bean as content.
        message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, mMyCustomBean);
    }

    /**
     * Intentionally empty; this type persists nothing itself.
     */
    @Override
    public void save() {

    }

    /**
     * @return 会话界面显示
     */
    @Override
    public String getSummary() {
        return "[图片]";
    }

    public CustomImageBean getmMyCustomBean() {
        return mMyCustomBean;
    }

    /**
     * Shows the free marker only on messages from the other side, and only when the current user's
     * info is absent or its gender is 0. The marker is visible when the expansion key
     * "MSG_EXTRA_FREE" equals "1" and hidden otherwise. A null or empty expansion leaves the
     * view's current visibility unchanged.
     */
    public void showFreeView(View view, boolean isSelf) {

        if (view == null) return;

        if (isSelf) {
            return;
        }

        if (Shareds.getInstance().getMyInfo() != null) {
            if (Shareds.getInstance().getMyInfo().getGender() != 0) {
                return;
            }
        }

        TextView freeMsgView = view.findViewById(R.id.tv_is_free_msg);
        if (freeMsgView == null) {
            Logger.d(" showFreeView null ");
            return;
        }

        if (message != null) {
            if (message.getExpansion() != null) {
                Map<String, String> extra = message.getExpansion();
                if (!extra.isEmpty()) {
                    String isFree = extra.get("MSG_EXTRA_FREE");
                    if (!TextUtils.isEmpty(isFree) && isFree.equals("1")) {
                        freeMsgView.setVisibility(View.VISIBLE);
                    } else {
                        freeMsgView.setVisibility(View.GONE);
                    }

                }
            }
        }

        // Reached only when isSelf is false, so this always clears the selected state.
        freeMsgView.setSelected(isSelf);

    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {

        // The holder is reused across rows, so old bubble content is cleared first. A revoked
        // message is rendered by checkRevoke and stops here.
        clearView(holder);
        if (checkRevoke(holder)) return;

        View view = LayoutInflater.from(context).inflate(R.layout.item_message_img, null);
        ImageView imageView = view.findViewById(R.id.iv_img);
        // Height is capped at 2340 while width is kept. For example, 1080x3000 is measured as
        // 1080x2340 (ratio about 2.17), which gives 110x240, shown as 55x120 dp.
        if (2340 <= mMyCustomBean.getExt_info().getHeight()) {
            measureLayoutParams(imageView, mMyCustomBean.getExt_info().getWidth(), 2340);
        } else {
            measureLayoutParams(imageView, mMyCustomBean.getExt_info().getWidth(), mMyCustomBean.getExt_info().getHeight());
        }
        if (!TextUtils.isEmpty(mMyCustomBean.getExt_info().getImage())) {
            ImageLoadeUtils.loadImage(context, mMyCustomBean.getExt_info().getImage(), imageView);
        } else {
            // A placeholder image is shown when the bean has no URL.
            ImageLoadeUtils.loadImage(context, R.mipmap.icon_normal_bg, imageView);
        }

        showFreeView(view, isSelf());

        getBubbleView(holder, 2).addView(view);
        // The listener is set on the bubble container rather than on the inner image view.
        getBubbleView(holder, 2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only SENT or READ statuses open the history gallery; every other status shows
                // this single image.
                if (message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.SENT || message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.READ) {
                    Logger.d(" onClick ");
                    if (!TextUtils.isEmpty(mMyCustomBean.getExt_info().getImage())) {
                        getAllImage(context, mMyCustomBean.getExt_info().getImage());
                    } else {
                        getAllImage(context, "");
                    }

                } else {
                    //这里是已下载的图片，直接显示
                    Utils.lookImage_havedown(context, mMyCustomBean.getExt_info().getImage());
                }

            }
        });

        // Runs after the bubble is filled so the send status reflects this message.
        showStatus(holder);


    }


}
