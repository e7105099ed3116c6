/*
 * String tags for events passed between screens, grouped by the Chinese comments beside them. Each
 * value is identical to its field name, so a tag received as a plain string can be matched by the
 * constant's name. All values are distinct. A new tag needs a value that no existing one uses, or
 * subscribers could not tell the events apart.
 */
package com.pelsalio.moyuapp.event;

public class EventTag {

    /**
     * These two tags are kept as a pair under the same name stem: the close one plus the plain
     * one.
     */
    public static final String CLOSE_KQQSNMS_EVENT = "CLOSE_KQQSNMS_EVENT";
    public static final String KQQSNMS_EVENT = "KQQSNMS_EVENT";


    /**
     * Kept as a standalone tag with no group comment; its value again equals the field name.
     */
    public static final String BLOCK_THIRD_EVENT = "BLOCK_THIRD_EVENT";

    //打招呼批量
    public static final String SAY_HELLO_INFO_UPDATE = "SAY_HELLO_INFO_UPDATE";
    /**
     * Batch greeting group: one tag for updating the greeting info, one for the automatic send.
     */
    public static final String SAY_HELLO_AUTO_EVENT = "SAY_HELLO_AUTO_EVENT";
    //刷新消息红点状态
    public static final String REFRESH_DDRED_EVENT = "REFRESH_DDRED_EVENT";
    //快捷弹框发送语音
    public static final String QUICK_POP_SEND_VOICE_EVENT = "QUICK_POP_SEND_VOICE_EVENT";

    public static final String REFRESH_HOME_LDATA_EVENT = "REFRESH_HOME_LDATA_EVENT";//刷新首页限时免费数据
    public static final String SEND_IMAGE_OR_VIDEO = "SEND_IMAGE_OR_VIDEO";//发送图片或视频

    public static final String PLAY_VIOCE_CALL = "PLAY_VIOCE_CALL";//语音播放
    public static final String PLAY_VIDEO_CALL = "PLAY_VIDEO_CALL";//视频播放
    public static final String PLAY_SVGA_G_EVENT = "PLAY_SVGA_G_EVENT";//svga播放
    public static final String QUIT_YH_PLAY_EVENT = "QUIT_YH_PLAY_EVENT";//退出语音播放
    public static final String REFRESH_HOME_DYDATA_EVENT = "REFRESH_HOME_DYDATA_EVENT";//刷新动态
    public static final String REFRESH_USER_HOME_DYTITLE_EVENT = "REFRESH_USER_HOME_DYTITLE_EVENT";//刷新动态详情标题

    /**
     * Both SVGA send tags share a comment but have different values, so a subscriber can react to
     * one without the other.
     */
    public static final String SEND_G_EVENT = "SEND_G_EVENT";//发送SVGA动画
    public static final String SEND_G_EVENT_BLACK = "SEND_G_EVENT_BLACK";//发送SVGA动画

    public static final String SHOW_GIFTS_POP_EVENT = "SHOW_GIFTS_POP_EVENT";//显示礼物弹框
    public static final String SHOW_LOCATION_POP_YIP_EVENT = "SHOW_LOCATION_POP_YIP_EVENT";//发送坐标爆炸

    /**
     * These three tags have no comments; their meaning comes only from where they are posted and
     * received.
     */
    public static final String PLAY_DY_VIDEO_AUTO_COMPLETE = "PLAY_DY_VIDEO_AUTO_COMPLETE";
    public static final String PLAY_DY_VIDEO_SWICH_TAB = "PLAY_DY_VIDEO_SWICH_TAB";
    public static final String YELLOW_BLOCK_TIME_DOWN_EVENT = "YELLOW_BLOCK_TIME_DOWN_EVENT";

    public static final String REFRESH_QMD_EVENT = "REFRESH_QMD_EVENT";//刷新亲密度
    public static final String PAY_DG_SUCCESS_EVENT = "PAY_DG_SUCCESS_EVENT";//打赏成功

    public static final String PLAY_NORMAL_ZOOM_EVENT = "PLAY_NORMAL_ZOOM_EVENT";//复原
    public static final String SELECT_CASHO_TYPE_EVENT = "SELECT_CASHO_TYPE_EVENT";//选择提现类型
}
