/*
 * Draws a high-quality voice message into a chat row and toggles its playback when the bubble is
 * tapped. showMessage inflates the voice item, sizes it by duration, colours the text and wave by
 * sender, and restores the wave animation from the wrapped message's extra string. That string
 * holds playback state: "playing" while audio runs, "stop" afterwards. Because extra also carries
 * the "1" time-header flag, the flag is cached in timeHeader before playback overwrites it.
 * playAudio rewrites the message expansion and starts local or remote playback through AudioUtil,
 * and its stop listener resets the state.
 */
package com.pelsalio.moyuapp.bean.message;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;
import com.pelsalio.moyuapp.utils.AudioUtil;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;

import com.orhanobut.logger.Logger;

import io.rong.imlib.RongIMClient;
import io.rong.message.HQVoiceMessage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class HighVoiceMessage extends Message {

    /**
     * Wave view from the latest showMessage call; playAudio and the AudioUtil stop listener
     * animate whichever view was bound last.
     */
    private LineWaveVoiceView lvv;
    /** The time header flag ("1" in extra), kept here because playing reuses extra for "playing"/"stop". */
    private boolean timeHeader;
    private static final String TAG = "VoiceMessage";

    public HighVoiceMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        String revoke = getRevokeSummary();
        if (revoke != null)
            return revoke;
        return MyApplication.getInstance().getString(R.string.summary_voice);
    }

    @Override
    public void save() {

    }


    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, final Context context) {
        // Recall notifications are fully drawn by checkRevoke, so nothing else is bound.
        if (checkRevoke(holder)) {
            return;
        }
        // Once set, timeHeader stays true for this object even after extra becomes "playing" or
        // "stop"; it is never reset to false here.
        if ("1".equals(message.getExtra())) timeHeader = true;
        View view = LayoutInflater.from(context).inflate(R.layout.item_voice, null);
        lvv = view.findViewById(R.id.lvv);
        TextView tvTime = view.findViewById(R.id.tv_time);
        ImageView iv_voice_bg = view.findViewById(R.id.iv_voice_bg);
        tvTime.setText(((HQVoiceMessage) message.getContent()).getDuration() + "s");
        setFlVoiceLenght(context, iv_voice_bg, ((HQVoiceMessage) message.getContent()).getDuration());

        if (isSelf()) {
            tvTime.setTextColor(Color.parseColor("#FFFFFF"));
            lvv.setUpdateLineColor(Color.parseColor("#FFFFFF"));
        } else {
            tvTime.setTextColor(Color.parseColor("#212121"));
            lvv.setUpdateLineColor(Color.parseColor("#212121"));
        }
        // If the row is rebound while audio plays, extra is still "playing", so the wave keeps
        // animating instead of resetting.
        if (!TextUtils.isEmpty(message.getExtra()) && message.getExtra().equals("playing")) {
            lvv.startPlay();
        } else {
            lvv.stopPlay();
        }
        // The holder is recycled, so the old bubble children and click listener are removed before
        // the new view is added.
        clearView(holder);
        getBubbleView(holder, 0).addView(view);
        // getBubbleView shows the time header only when extra equals "1", so once playback has
        // replaced extra, the cached flag restores the header.
        if (timeHeader) holder.systemMessage.setVisibility(View.VISIBLE);
        getBubbleView(holder, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while playing stops both wave and audio and marks extra "stop"; any other
                // extra value, including null, starts playback.
                if (!TextUtils.isEmpty(message.getExtra()) && message.getExtra().equals("playing")) {
                    message.setExtra("stop");
                    lvv.stopPlay();
                    AudioUtil.getInstance().stop();
                } else {
                    holder.stvrdian.setVisibility(View.GONE);
                    playAudio();
                }
            }
        });
        showStatus(holder);
        showFreeView(view, isSelf());
    }


    /**
     * 根据语音时长设置气泡宽度
     */
    private void setFlVoiceLenght(Context context, ImageView flVoice, int cmd) {
        // Durations of 5 seconds or less take item_voide_length and longer ones take
        // item_voide_length_nn; for example, 5 gives the first and 6 the second. Only the width
        // field of the existing layout params is changed.
        if (cmd <= 5) {
            ViewGroup.LayoutParams linearParams = flVoice.getLayoutParams();
            linearParams.width = (int) context.getResources().getDimension(R.dimen.item_voide_length);
        } else {
            ViewGroup.LayoutParams linearParams = flVoice.getLayoutParams();
            linearParams.width = (int) context.getResources().getDimension(R.dimen.item_voide_length_nn);
        }
    }

    private void playAudio() {
        HashMap<String, String> map = new HashMap<>();
        // Set before playback so that a rebind or the next tap sees the playing state.
        message.setExtra("playing");
        message.setCanIncludeExpansion(true);

        // The new map replaces the whole expansion and keeps three keys: play_audio is always "1",
        // and the free and income values are copied from the old expansion, or set to empty
        // strings when there was none.
        if (message.getExpansion() == null) {
            map.put("play_audio", "1");
            map.put("MSG_EXTRA_FREE", "");
            map.put("msg_extra_income", "");
        } else {
            map.put("MSG_EXTRA_FREE", message.getExpansion().get("MSG_EXTRA_FREE"));
            map.put("play_audio", "1");
            map.put("msg_extra_income", message.getExpansion().get("msg_extra_income"));
        }


        message.setExpansion(map);
        // Both callbacks are empty, so the local expansion stays set whether or not the update
        // succeeds; the UId is turned into a String by concatenation.
        RongIMClient.getInstance().updateMessageExpansion(map, message.getUId() + "", new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });

        HQVoiceMessage voiceMessage = (HQVoiceMessage) message.getContent();
        // A local copy is used only when its path is set and the file exists; otherwise the media
        // URL is played.
        if (voiceMessage.getLocalPath() != null) {
            File file = new File(voiceMessage.getLocalPath().getPath());
            if (file.exists()) {
                AudioUtil.getInstance().playLocal(MyApplication.getInstance(), voiceMessage.getLocalPath().getPath());
            } else {
                AudioUtil.getInstance().play(MyApplication.getInstance(), voiceMessage.getMediaUrl());
            }
        } else {
            AudioUtil.getInstance().play(MyApplication.getInstance(), voiceMessage.getMediaUrl());
        }
        lvv.startPlay();
        // On stop, extra goes back to "stop" and the wave halts, so the next tap starts playback
        // again.
        AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
            @Override
            public void onStop() {
                message.setExtra("stop");
                lvv.stopPlay();
            }

            @Override
            public void onDuration(int duration) {

            }

            @Override
            public void haveWindowPermission(boolean permission) {

            }
        });
    }


    /**
     * Shows the free-message badge only on received messages, and only when the current user's
     * info is missing or its gender is 0.
     */
    public void showFreeView(View v, boolean isSelf) {
        if (v == null) return;
        if (isSelf) {
            return;
        }
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() != 0) {
            return;
        }
        TextView tv_is_free_msg = v.findViewById(R.id.tv_is_free_msg);
        // The inflated view may lack the badge, in which case the call logs and does nothing.
        if (tv_is_free_msg == null) {
            Logger.d(" showFreeView null ");
            return;
        }
        if (message != null && message.getExpansion() != null) {
            Map<String, String> messageExpansion = message.getExpansion();
            // An empty expansion leaves the badge's visibility as it was; only an MSG_EXTRA_FREE
            // value of exactly "1" shows it.
            if (!messageExpansion.isEmpty()) {
                String MSG_EXTRA_FREE = messageExpansion.get("MSG_EXTRA_FREE");
                if (!TextUtils.isEmpty(MSG_EXTRA_FREE) && MSG_EXTRA_FREE.equals("1")) {
                    tv_is_free_msg.setVisibility(View.VISIBLE);
                } else {
                    tv_is_free_msg.setVisibility(View.GONE);
                }
            }
        }
        // isSelf is always false by this point, so the badge is always left unselected.
        tv_is_free_msg.setSelected(isSelf);
    }



}
