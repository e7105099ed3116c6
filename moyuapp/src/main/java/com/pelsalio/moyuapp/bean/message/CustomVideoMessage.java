/*
 * Wraps an instant-messaging message carrying CustomVideoMessageContent and draws it as a
 * short-video bubble. showMessage clears the recycled holder and stops early for revoked messages.
 * Otherwise it sizes the thumbnail from ext_info width and height through measureLayoutParams,
 * shows the duration, and loads the thumbnail from a local file or the video URL. It then sets the
 * free badge through showFreeView and makes the bubble open VideoPlayActivity when tapped. The
 * size bounds are filled lazily on the first measurement and stay fixed for the object afterwards.
 */
package com.pelsalio.moyuapp.bean.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.main.VideoPlayActivity;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.TimeUtil;

import com.orhanobut.logger.Logger;

import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.Map;

public class CustomVideoMessage extends Message {

    private CustomVideoMessageContent mMyCustomBean;

    /**
     * Returns the content's msg_type, or 0 when no content is held.
     */
    public int getType() {
        if (mMyCustomBean != null) {
            return mMyCustomBean.getMsg_type();
        } else {
            return 0;
        }
    }

    /**
     * The cast throws ClassCastException if the message carries any other content type.
     */
    public CustomVideoMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        mMyCustomBean = (CustomVideoMessageContent) message.getContent();
    }

    /**
     * Bounds in the same units as ext_info width and height; the chosen sides are halved before
     * conversion to pixels.
     */
    private static int THUMB_COMPRESSED_SIZE = 240;
    private static int THUMB_COMPRESSED_MIN_SIZE = 100;
    /**
     * Null until measureLayoutParams first runs, then set to the static defaults for this object.
     */
    private Integer minSize = null;
    private Integer maxSize = null;

    public CustomVideoMessage(CustomVideoMessageContent message, String targetId) {

        this.mMyCustomBean = message;

        this.message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, message);

    }

    /**
     * Scales the source size so the short side is at least minSize and the long side at most
     * maxSize, keeping the ratio where it fits. Sizes with both sides from 100 to 239 pass through
     * unchanged. Example: 50x80 is below the minimum and narrower than tall, so the width becomes
     * 100 and the height (int)(100/50*80)=160, which is under the 240 cap.
     */
    private void measureLayoutParams(View view, int mThumbWidth, int mThumbHeight) {
        if (minSize == null) {
            minSize = THUMB_COMPRESSED_MIN_SIZE;
        }
        if (maxSize == null) {
            maxSize = THUMB_COMPRESSED_SIZE;
        }

        int tempWidth = mThumbWidth;
        int tempHeight = mThumbHeight;

        if (mThumbWidth < minSize || mThumbHeight < minSize) {
            //宽或高小于最小值
            if (mThumbWidth >= mThumbHeight) {
                //宽大于等于高  高为最小边
                tempHeight = minSize;
                tempWidth = (int) (minSize * 1f / mThumbHeight * mThumbWidth);
                tempWidth = Math.min(tempWidth, maxSize);
            } else {
                tempWidth = minSize;
                tempHeight = (int) (minSize * 1f / mThumbWidth * mThumbHeight);
                tempHeight = Math.min(tempHeight, maxSize);
            }

        } else if (mThumbWidth >= maxSize || mThumbHeight >= maxSize) {
            //宽或高大于等于最大值  需要等比缩放
            if (mThumbWidth <= mThumbHeight) {
                // Example: 300x600 has ratio 2, which is at most 240/100=2.4, so the height
                // becomes 240 and the width 240/600*300=120. 100x600 has ratio 6, so it is clamped
                // to 100x240 and its ratio is not kept.
                if (mThumbHeight * 1f / mThumbWidth <= maxSize * 1f / minSize) {
                    //因为求的是最小边 那么宽为最小边
                    tempHeight = maxSize;
                    tempWidth = (int) (maxSize * 1f / mThumbHeight * mThumbWidth);
                } else {
                    //宽为最小边
                    tempWidth = minSize;
                    tempHeight = maxSize;
                }
            } else {

                if (mThumbWidth * 1f / mThumbHeight <= maxSize * 1f / minSize) {
                    //因为求的是最小边 那么高为最小边
                    tempWidth = maxSize;
                    tempHeight = (int) (maxSize * 1f / mThumbWidth * mThumbHeight);
                } else {
                    //高为最小边
                    tempHeight = minSize;
                    tempWidth = maxSize;
                }
            }
        }
        //设置适配的宽高
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Integer division halves each side before the dp-to-pixel conversion, so 240 becomes 120
        // dp and odd values round down.
        params.height = ScreenUtils.dip2px(view.getContext(), tempHeight / 2);
        params.width = ScreenUtils.dip2px(view.getContext(), tempWidth / 2);
        view.setLayoutParams(params);
    }


    @Override
    public void save() {

    }


    public CustomVideoMessageContent getMyCustomBean() {
        return mMyCustomBean;
    }

    /**
     * Shows the free badge only on received messages, and only when the current profile is missing
     * or its gender is 0. The badge is visible only when the MSG_EXTRA_FREE expansion entry equals
     * "1". On every early return, and when the expansion is null or empty, the badge keeps its
     * layout-defined visibility.
     */
    public void showFreeView(View view, boolean isSelf) {
        if (view == null) {
            return;
        }
        if (isSelf) {
            return;
        }
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() != 0) {
            return;
        }
        TextView tv_is_free_pic_msg = view.findViewById(R.id.tv_is_free_msg);
        if (tv_is_free_pic_msg == null) {
            Logger.d(" showFreeView null ");
            return;
        }
        if (message != null) {
            Map<String, String> extras = null;
            if (message.getExpansion() != null) {
                extras = message.getExpansion();
                if (!extras.isEmpty()) {
                    String is_free = extras.get("MSG_EXTRA_FREE");
                    if (!TextUtils.isEmpty(is_free) && is_free.equals("1")) {
                        tv_is_free_pic_msg.setVisibility(View.VISIBLE);
                    } else {
                        tv_is_free_pic_msg.setVisibility(View.GONE);
                    }
                }
            }
        }
        tv_is_free_pic_msg.setSelected(isSelf);
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        // A revoked message shows only what checkRevoke draws, and none of the video view is
        // built.
        if (checkRevoke(viewHolder)) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_message_video_layout, null);
        ImageView iv_img = view.findViewById(R.id.iv_img);
        TextView tv_videoDurTime = view.findViewById(R.id.tv_video_dur_time);
        // The thumbnail view is sized from the width and height stored in ext_info.
        measureLayoutParams(iv_img, mMyCustomBean.getExt_info().getWidth(), mMyCustomBean.getExt_info().getHeight());
        if (mMyCustomBean != null && mMyCustomBean.getExt_info() != null && !TextUtils.isEmpty(mMyCustomBean.getExt_info().getDuration())) {
            // The duration string is parsed as an integer and divided by 1,000,000 before
            // formatting, so 15000000 passes 15 to TimeUtil.getTime. A non-numeric string throws
            // NumberFormatException.
            tv_videoDurTime.setText(TimeUtil.getTime(Integer.parseInt(mMyCustomBean.getExt_info().getDuration()) / 1000 / 1000));
            tv_videoDurTime.setVisibility(View.VISIBLE);
        } else {
            tv_videoDurTime.setVisibility(View.GONE);
        }
        // Messages sent from this account's IM id prefer the local file while it still exists and
        // otherwise fall back to the remote URL. When that local path is empty, no thumbnail is
        // loaded. Received messages load only from the URL.
        if (message.getSenderUserId().equals(Shareds.getInstance().getImAccount())) {
            if (!TextUtils.isEmpty(mMyCustomBean.getExt_info().getLocalPath())) {
                File file = new File(mMyCustomBean.getExt_info().getLocalPath());
                if (file.exists()) {
                    ImageLoadeUtils.loadLocalityImageCenterCrop(context, mMyCustomBean.getExt_info().getLocalPath(), iv_img);
                } else {
                    ImageLoadeUtils.loadImage(context, mMyCustomBean.getExt_info().getVideoUrl().trim(), iv_img);
                }
            }
        } else {
            if (!TextUtils.isEmpty(mMyCustomBean.getExt_info().getVideoUrl())) {
                ImageLoadeUtils.loadImage(context, mMyCustomBean.getExt_info().getVideoUrl().trim(), iv_img);
            }
        }

        showFreeView(view, isSelf());

        // The view goes into bubble 2, and the same bubble gets the click listener, so a tap
        // anywhere on the bubble opens playback.
        getBubbleView(viewHolder, 2).addView(view);
        Logger.d("  getVideoUrl = " + mMyCustomBean.getExt_info().getVideoUrl());
        getBubbleView(viewHolder, 2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback starts only with a non-empty video URL; otherwise the tap does nothing.
                if (!TextUtils.isEmpty(mMyCustomBean.getExt_info().getVideoUrl())) {
                    VideoPlayActivity.toVideoActivity(context, mMyCustomBean.getExt_info().getVideoUrl());
                } else {
                    if (mMyCustomBean != null && mMyCustomBean.getExt_info() != null && !TextUtils.isEmpty(mMyCustomBean.getExt_info().getVideoUrl())) {
                        VideoPlayActivity.toVideoActivity(context, mMyCustomBean.getExt_info().getVideoUrl());
                    }
                }
            }
        });
        showStatus(viewHolder);
    }

    /**
     * Returns a fixed label that does not depend on the message content.
     */
    @Override
    public String getSummary() {
        return "[小视频]";
    }

}
