/*
 * Pairs event ids (snake_case values) with readable Chinese labels in the *_NAME constants,
 * grouped under page names such as *_ACTIVITY_NAME, *_FRAGMENT_NAME or *_DIALOG_NAME. Both senders
 * put the page name under the key "name" and one more attribute into a new map. They then pass it
 * to MobclickAgent.onEventObject with the application context.
 */
package com.pelsalio.moyuapp.utils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/** Analytics events (Umeng): an event id, the page it happened on and a label. */
public class UmEvent {
    /**
     * Login screen group: the page name, then id/label pairs for automatic login and for login
     * success.
     */
    public static final String LOGIN_ACTIVITY_NAME = "登录页";
    public static final String LOGIN_AUTO = "login_auto";
    public static final String LOGIN_AUTO_NAME = "自动登录";
    public static final String LOGIN_SUCCESS = "login_success";
    public static final String LOGIN_SUCCESS_NAME = "登录成功";

    /**
     * Message tab group: video and voice calls from chat details, avatar taps, random voice and
     * call history.
     */
    public static final String MESSAGE_FRAGMENT_NAME = "消息页";
    public static final String MESSAGE_CHAT_DETI_CALL_VIDEO = "msg_chat_call_video";
    public static final String MESSAGE_CHAT_DETI_CALL_VIDEO_NAME = "聊天详情_视频通话";
    public static final String MESSAGE_CHAT_DETI_CALL_VOICE = "msg_chat_call_voice";
    public static final String MESSAGE_CHAT_DETI_CALL_VOICE_NAME = "聊天详情_语音通话";
    public static final String MESSAGE_CLICK_AVA = "msg_click_avatar";
    public static final String MESSAGE_CLICK_AVA_NAME = "消息_点击头像";
    public static final String MESSAGE_RDM_VOICE = "msg_random_voice";
    public static final String MESSAGE_RDM_VOICE_NAME = "消息_随机语音";
    public static final String MESSAGE_PLAY_HISTORY = "msg_call_history";
    public static final String MESSAGE_PLAY_HISTORY_NAME = "消息_通话记录";

    /**
     * Recharge dialog group: ids for tapping pay, cancelling and a successful payment.
     */
    public static final String RECHARGE_DIALOG_NAME = "充值弹窗";
    public static final String PAY_BUTTION = "pay_button";
    public static final String PAY_BUTTION_NAME = "点击支付";
    public static final String PAY_CANCLE = "pay_cancel";
    public static final String PAY_CANCLE_NAME = "取消支付";
    public static final String PAY_SUCCESS = "pay_success";

    /**
     * User home page group: video and voice call buttons.
     */
    public static final String USER_INFO_ACTIVITY_NAME = "用户主页";
    public static final String USER_HPAGE_VIDEO_CALL = "user_page_video_call";
    public static final String USER_HPAGE_VIDEO_CALL_NAME = "主页_视频通话";
    public static final String USER_HPAGE_VOICE_CALL = "user_page_voice_call";
    public static final String USER_HPAGE_VOICE_CALL_NAME = "主页_语音通话";

    /**
     * Call screens: one page name each for video and voice, each with an id for minimising the
     * call.
     */
    public static final String VIDEO_PLAY_ACTIVITY_NAME = "视频通话页";
    public static final String VIDEO_PLAY_MINI = "video_call_mini";
    public static final String VIDEO_PLAY_MINI_NAME = "视频通话_最小化";
    public static final String VOICE_PLAY_ACTIVITY_NAME = "语音通话页";
    public static final String VOICE_PLAY_MINI = "voice_call_mini";
    public static final String VOICE_PLAY_MINI_NAME = "语音通话_最小化";

    public static void onEventObject(String eventId, String pageName, String label) {
        Map<String, Object> m = new HashMap<>();
        m.put("name", pageName);
        // The label always goes under the fixed key "label", so events sent through this overload
        // share the same two attribute keys.
        m.put("label", label);
        MobclickAgent.onEventObject(com.blankj.utilcode.util.Utils.getApp(), eventId, m);
    }

    /** An event with one attribute key=value. */
    public static void onEventObject(String eventId, String pageName, String key, String value) {
        Map<String, Object> m = new HashMap<>();
        m.put("name", pageName);
        // If key is "name", this put replaces the page name, since a HashMap keeps one value per
        // key.
        m.put(key, value);
        MobclickAgent.onEventObject(com.blankj.utilcode.util.Utils.getApp(), eventId, m);
    }
}
