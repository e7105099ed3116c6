/*
 * Keys for stored preferences and event tags, plus default base URLs for image, voice and video
 * assets. Each getOss path method reads a stored host from SpUtils under the image, voice or video
 * key and falls back to the matching default URL when none is stored.
 */
package com.pelsalio.moyuapp.utils;

public class SpUtilsTagKey {
    public static final String IS_FIRST_INSTALL = "IS_FIRST_INSTALL";

    //tag
    public static final String SHAKE_TIP_TAG_EVENT = "SHAKE_TIP_TAG_EVENT";

    public static final String VOICE_TIP_TAG_EVENT = "VOICE_TIP_TAG_EVENT";

    public static final String DENIDE_LOCATION_EVENT = "DENIDE_LOCATION_EVENT";


    public static final String AUTO_MSG_SHOW = "AUTO_MSG_SHOW";//自动回复文字

    /**
     * 新的连接地址
     */
    public static final String URL_IMAGE = "http://photo-bucket.oss.example/";
    public static final String URL_VIDEO = "http://voice-bucket.oss.example/";
    /**
     * Voice and video share the same default base URL.
     */
    public static final String URL_VOICE = "http://voice-bucket.oss.example/";


    /**
     * Preference keys under which the host for each asset type is stored; the getOss path methods
     * read them.
     */
    public static final String ASSET_HOST_IMAGE = "image";
    public static final String ASSET_HOST_VOICE = "voice";
    public static final String ASSET_HOST_VIDEO = "video";



    public static final String IM_USER_ID = "IM_USER_ID";

    public static final String APP_USER_ID = "APP_USER_ID";

    public static final String AGREEMENT_URL_JSON = "AGREEMENT_URL_JSON";

    public static final String SHOW_QSN_AGREEMENT = "SHOW_QSN_AGREEMENT";

    public static final String SHOW_YH_VIDEO = "SHOW_YH_VIDEO";

    public static final String SHOW_SHORT_VIDEO = "SHOW_SHORT_VIDEO";

    public static final String SHOW_QUICk_IM_MESSAGE = "SHOW_QUICk_IM_MESSAGE";//快捷回复右侧消息显示

    public static final String SET_CONVERSATION_TO_TOP_AUTO = "SET_CONVERSATION_TO_TOP_AUTO";//进聊天室置顶聊天记录

    public static final String SHOW_FIRST_FAST_CALL_DIALOG = "show_first_fast_call_dialog";//首次点击轻音视频聊天

    public static final String AGREE_REGISTER_XY = "AGREE_REGISTER_XY";//是否同意注册协议

    /**
     * Returns the stored photo host if present, else URL_IMAGE.
     */
    public static String getOssPhotoPath() {
        return SpUtils.INSTANCE.getString(ASSET_HOST_IMAGE, URL_IMAGE);
    }

    public static String getOssVoicePath() {
        return SpUtils.INSTANCE.getString(ASSET_HOST_VOICE, URL_VOICE);
    }

    public static String getOssVideoPath() {
        return SpUtils.INSTANCE.getString(ASSET_HOST_VIDEO, URL_VIDEO);
    }
}
