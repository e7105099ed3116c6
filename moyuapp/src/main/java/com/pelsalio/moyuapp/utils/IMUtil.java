package com.pelsalio.moyuapp.utils;

import com.pelsalio.moyuapp.bean.message.OfficialMessageBean;
import com.pelsalio.moyuapp.bean.message.PushMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.pelsalio.moyuapp.bean.message.MessageFactory;

import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/** Chat list helpers: time headers and one-line message summaries. */
public class IMUtil {
    /** A time header is shown above a message sent more than 3 minutes after the one before it (as Message.setHasTime). */
    static final long TIME_GAP_MS = 3 * 60 * 1000L;

    /** "1" (show the time header) or "0". */
    public static String isHasTime(Message current, Message previous) {
        if (current == null || previous == null) return "1";
        return Math.abs(current.getSentTime() - previous.getSentTime()) > TIME_GAP_MS ? "1" : "0";
    }

    /** Today "HH:mm", yesterday "昨天 HH:mm", this year "MM-dd HH:mm", else "yyyy-MM-dd HH:mm". */
    public static String getDate(long time) {
        Calendar now = Calendar.getInstance(), t = Calendar.getInstance();
        t.setTimeInMillis(time);
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
        if (now.get(Calendar.YEAR) == t.get(Calendar.YEAR)) {
            int days = now.get(Calendar.DAY_OF_YEAR) - t.get(Calendar.DAY_OF_YEAR);
            if (days == 0) return hm;
            if (days == 1) return "昨天 " + hm;
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time));
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /** One-line text for a conversation's latest message; isSelf marks messages we sent, brief cuts text to 30 chars. */
    public static String getMsgSummary(MessageContent content, boolean isSelf, boolean brief) {
        if (content == null) return "";
        if (content instanceof TextMessage) return cut(((TextMessage) content).getContent(), brief);
        if (content instanceof PushMessage) return cut(((PushMessage) content).getPush_content(), brief);
        if (content instanceof OfficialMessageBean) return cut(((OfficialMessageBean) content).getText(), brief);
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        String type = tag == null ? "" : tag.value();
        // The chat's own message types name themselves (getSummary of their wrapper).
        Message m = Message.obtain("", Conversation.ConversationType.PRIVATE, content);
        m.setObjectName(type);
        m.setSenderUserId(isSelf ? RongIMClient.getInstance().getCurrentUserId() : "");
        com.pelsalio.moyuapp.bean.message.Message wrapper = MessageFactory.getMessage(m);
        if (wrapper != null) return cut(wrapper.getSummary(), brief);
        switch (type) {
            case "RC:HQVCMsg": case "RC:VcMsg": return "[语音]";
            case "JT:USER_IMAGE": case "RC:ImgMsg": return "[图片]";
            case "JT:USER_VIDEO": case "RC:SightMsg": return "[视频]";
            case "VC:GIFT_MSG": case "VC:GIFT_MSG_RECEIVE": case "VC:SVGA_MSG": return isSelf ? "[送出礼物]" : "[收到礼物]";
            case "VC:PROFILE_CARD": return "[名片]";
            default: return "[消息]";
        }
    }

    public static String getMsgSummary(Message message, boolean isSelf, boolean brief) {
        return message == null ? "" : getMsgSummary(message.getContent(), isSelf, brief);
    }

    private static String cut(String s, boolean brief) {
        if (s == null) return "";
        return brief && s.length() > 30 ? s.substring(0, 30) + "…" : s;
    }
}
