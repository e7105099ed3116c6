/*
 * Holds the app's shared constants: string keys for stored values and message fields, and int
 * codes for adapter view types, photo and result requests, and EventBus events. MyMqttService
 * reads appUserId and LiveChannelId through SharedUtil, compares joinMqtt with incoming message
 * types and posts the EVENT_BUS codes 2010 to 2013. No int value repeats anywhere in the class, so
 * codes from different groups can share one switch without clashing.
 */
package com.kd.current.util;

public class StaticClass {

    /**
     * The value is the standard HTTP authorization header name.
     */
    public static final String Authorization = "Authorization";

    /**
     * SharePerf 存储键 前缀
     */

    public static final String appFile = "file";
    /**
     * Ends with a space, so appending a token to appBearer needs no separator.
     */
    public static final String appBearer = "Bearer ";
    public static final String apiToken = "apiToken";
    public static final String apiSocketToken = "apiSocketToken";
    /**
     * MyMqttService reads this key to build its client id, so whatever is stored here becomes part
     * of CLIENTID.
     */
    public static final String appUserId = "userId";
    public static final String appCoinBalance = "coin_balance";
    public static final String appProfitSum = "profit_sum";
    public static final String appGuildProfitSum = "guild_profit_sum";
    public static final String appIsAnchor = "isAnchor";
    public static final String appImgUrl = "userUrl";

    /**
     * Profile keys mix styles, such as user_age beside nickname and username, so readers and
     * writers must use these constants rather than retype the strings.
     */
    public static final String appAge = "user_age";
    public static final String appAvatar = "avatar";
    public static final String appBirthday = "birthday";
    public static final String appGender = "gender";
    public static final String appHeight = "user_height";
    public static final String appJob = "user_job";
    public static final String appNickName = "nickname";
    public static final String appProfitBalance = "profit_balance";
    public static final String appSign = "user_sign";
    public static final String appUserCover = "user_cover_list";
    public static final String appUserName = "username";
    public static final String appWeight = "user_weight";

    public static final String appGuildId = "guild_id";
    public static final String appGuildName = "guildName";
    public static final String appAgree = "appAgree";
    public static final String appUserPhone = "userPhone";
    public static final String appAlipay = "alipay";
    public static final String appCoinSum = "coin_sum";
    public static final String appDepositSum = "deposit_sum";
    public static final String appFansSum = "fans_sum";
    public static final String appFollowSum = "follow_sum";
    public static final String appParentId = "parent_id";
    public static final String appWeChat = "wxpay";
    public static final String appWithdrawSum = "withdraw_sum";
    public static final String appAnchorGuildId = "anchor_guild_id";
    public static final String appAgentId = "agent_id";
    /**
     * Besides naming the channel in the PK topics, the value stored under this key goes through
     * Integer.parseInt in MyMqttService, so it must be a decimal integer string or a
     * NumberFormatException is thrown.
     */
    public static final String LiveChannelId = "channel_id";
    public static final String anchorBroadcasterId = "broadcaster_id";

    public static final String loginPhone = "loginPhone";
    public static final String loginCodeMsg = "loginCodeMsg";
    public static final String sessionId = "session_id";
    public static final String userRealStatus = "userRealStatus";

    public static final int MINE_INTO_USER_TYPE_USER = 300;
    public static final int MINE_INTO_USER_TYPE_OTHER = 301;
    public static final String intoUserType = "intoUserType";

    public static final String fansType = "fansType";
    public static final String consumeRecordType = "consumeRecordType";
    public static final String sendTrendsType = "trendsType";

    /*Live*/
    public static final String LiveUserChannelId = "user_connect_id";
    /**
     * LiveUserChannelId above stores under user_connect_id and LiveChannelId under channel_id, so
     * the two never overwrite each other.
     */
    public static final String LiveAgoraUid = "live_agora_uid";
    public static final String LiveAgoraToken = "live_agora_token";
    public static final String LiveChannelRoomName = "channel_name";
    public static final String LiveRuleContent = "ruleContent";
    public static final String LiveProfitType = "LiveProfitType";
    public static final String LiveSumPeople = "liveSumPeople";
    public static final String LiveBeauty = "live_beauty";
    public static final String LiveIsFirstJoinRoom = "isFirstJoinRoom";


    public static final String myGold = "myGold";
    public static final String myProfit = "myProfit";


    /*Live SocketIo*/
    public static final String SocketPing = "ping";
    public static final String SocketLogin = "login";
    /**
     * Holds the literal all, not a per-client id.
     */
    public static final String SocketToClientId = "all";
    public static final String SocketLogout = "logout";
    public static final String SocketClientId = "client_id";
    public static final String SocketClientName = "client_name";
    public static final String SocketUserConnect = "user_connect";
    public static final String SocketSay = "say";
    public static final String SocketGive = "give";
    public static final String SocketIsWord = "isWord";

    public static final String anchorAvatar = "anchorAvatar";
    public static final String anchorName = "anchorName";


    /*直播间JOIN  PK*/
    public static final String joinUser = "user";
    public static final String joinFriend = "friend";

    /**
     * MqttBean.type must equal mqtt for messageArrived to post any event; other types are only
     * logged.
     */
    public static final String joinMqtt = "mqtt";
    public static final String joinDeuce = "deuce";

    public static final String joinYes = "joinYes";
    public static final String joinNo = "joinNo";


    /*主播开播*/
    public static final String isJoinAnchor = "isJoinAnchor";

    public static final String liveTypeIndex = "liveTypeIndex";

    /*Replay*/
    public static final String replyReject = "reject";
    public static final String replyAccept = "accept";

    /**
     * The PHOTO_TYPE codes use 100073 to 100077 and are not declared in value order; with LIVE_IM
     * at 100070 to 100072 and RESULT at 100078 to 100081, they fill 100070 to 100081 with no gaps
     * or repeats.
     */
    public static final int PHOTO_TYPE_FEED = 100073;

    public static final int PHOTO_TYPE_HEAD = 100075;
    public static final int PHOTO_TYPE_UPDATE_USER = 100074;
    public static final int PHOTO_TYPE_LIVE_START = 100076;
    public static final int PHOTO_TYPE_REGISTER_HEAD = 100077;

    public static final int RESULT_USER_UPDATE = 100078;

    public static final int RESULT_USER_AUTH_PHONE = 100079;
    public static final int RESULT_USER_AUTH_CARD = 100080;
    public static final int RESULT_USER_AUTH_VIDEO = 100081;

    /**
     * These three are seven-digit values, 1000801 to 1000803, so they sit outside the 100070 to
     * 100081 run.
     */
    public static final int RESULT_USER_AUTH_CARD_FRONT = 1000801;
    public static final int RESULT_USER_AUTH_CARD_SIDE = 1000802;
    public static final int RESULT_USER_AUTH_CARD_HAND = 1000803;


    public static final int LIVE_IM_SYSTEM_TYPE = 100070;
    public static final int LIVE_IM_ROOM_TYPE = 100071;
    public static final int LIVE_IM_TEXT_TYPE = 100072;

    /*Live直播*/
    public static final String liveTypeVideo = "liveTypeVideo";

    public static final String liveAnchorContent = "live_anchor_content";
    public static final String liveAnchorCover = "live_anchor_cover";
    public static final String liveAnchorTitle = "live_anchor_title";
    public static final String liveAnchorType = "live_anchor_type";
    public static final String liveAnchorTypeId = "live_anchor_type_id";

    public static final String liveTitle = "live_title";
    public static final String liveLensFacing = "live_lens_facing";
    public static final String liveImgCover = "live_img_cover";
    public static final String liveRoomRule = "live_room_rule";


    /**
     * Adapter view-type codes for the live screens run from 10000 to 10008.
     */
    public static final int Adapter_Bind_Type_Live_Start_Type = 10000;
    public static final int Adapter_Bind_Type_Live_Gift_Number = 10001;
    public static final int Adapter_Bind_Type_Live_Gift = 10002;
    public static final int Adapter_Bind_Type_Live_Rank = 10003;
    public static final int Adapter_Bind_Type_Live_People = 10004;
    public static final int Adapter_Bind_Type_Live_PK = 10005;
    public static final int Adapter_Bind_Type_Live_People_List = 10006;
    public static final int Adapter_Bind_Type_Live_IM_List = 10007;
    public static final int Adapter_Bind_Type_Live_Rank_List = 10008;

    /*Adapter*/
    public static final int Adapter_Bind_Type_Live = 400;
    /**
     * The adapter codes 400 to 410 continue with the USER codes 411 to 413 further down, so a new
     * type in either group needs a value above 413 to stay unique.
     */
    public static final int Adapter_Bind_Type_Fans = 401;
    public static final int Adapter_Bind_Type_Follow = 402;
    public static final int Adapter_Bind_Type_Recharge = 403;
    public static final int Adapter_Bind_Type_Recharge_Record = 404;
    public static final int Adapter_Bind_Type_Recharge_consume = 405;
    public static final int Adapter_Bind_Type_Profit_Live = 406;
    public static final int Adapter_Bind_Type_Set = 407;
    public static final int Adapter_Bind_Type_Feed = 408;
    public static final int Adapter_Bind_Type_User_Gift = 409;
    public static final int Adapter_Bind_Type_Mine_Live = 410;


    public static final int Adapter_Bind_Type_Guild = 500;
    public static final int Adapter_Bind_Type_Guild_List = 501;

    /*Trends*/
    public static final int Adapter_Bind_Type_Trends_Follow = 600;
    /**
     * The Trends codes run from 600 to 609; Photo_Trends_Select_Image 605 and
     * Photo_Trends_Select_Video 606 share that run with the adapter codes.
     */
    public static final int Adapter_Bind_Type_Trends_Hot_Topic = 601;
    public static final int Adapter_Bind_Type_Trends_Friend = 602;
    public static final int Adapter_Bind_Type_Trends_Nearby = 603;
    public static final int Adapter_Bind_Type_Trends_Friend_Photo = 604;
    public static final int Photo_Trends_Select_Image = 605;
    public static final int Photo_Trends_Select_Video = 606;
    public static final int Adapter_Bind_Type_Trends_Photo = 607;
    public static final int Adapter_Bind_Type_Trends_Hot = 608;

    public static final int Adapter_Bind_Type_Trends_News = 609;

    /*Media*/

    public static final String PAGE_NUM = "page_num";

    /*USER*/
    public static final String speIntoTitleId = "titleId";

    /*USER*/
    public static final int Adapter_Bind_Type_USER_COVER = 411;
    /**
     * Continues the 400-series adapter codes after Adapter_Bind_Type_Mine_Live at 410.
     */
    public static final int Adapter_Bind_Type_USER_Report = 412;
    public static final int Adapter_Bind_Type_USER_SEARCH = 413;
    /**
     * EventBus 事件码
     */

    public static final int EVENT_BUS_RequestCode = 2000;
    /**
     * Event codes 2000 to 2013 are declared out of order, with 2012 and 2013 before 2010 and 2011;
     * messageArrived posts 2010 to 2013.
     */
    public static final int EVENT_BUS_RULE_CONTENT = 2001;
    public static final int EVENT_BUS_GIFT_LIST_REFRESH = 2002;
    public static final int EVENT_BUS_GIFT_LIST_SHOW = 2003;
    public static final int EVENT_BUS_Live_LIST_SHOW = 2004;
    public static final int EVENT_BUS_Live_CHANNEL = 2005;
    public static final int EVENT_BUS_Live_CHANNEL_AGREE = 2006;
    public static final int EVENT_BUS_Live_CHANNEL_REFUSE = 2007;
    public static final int EVENT_BUS_Live_OTHER_JOIN = 2008;
    public static final int EVENT_BUS_Live_USER_STATE = 2009;
    public static final int EVENT_BUS_Live_PK_MQTT_RESULT = 2012;
    public static final int EVENT_BUS_Live_PK_MQTT_RANK = 2013;

    public static final int EVENT_BUS_Live_USER_MQTT = 2010;
    public static final int EVENT_BUS_Live_Friend_MQTT = 2011;

    /**
     * Codes 104 to 107 stay apart from the outcome codes in the 1050 to 1071 range below.
     */
    public static final int EVENT_BUS_WX_PAY = 104;
    public static final int EVENT_BUS_ZFB_PAY = 105;
    public static final int EVENT_BUS_WX_LOGIN = 106;
    public static final int EVENT_BUS_WX_SHARE = 107;

    /*    全局*/
    public static final int EVENT_BUS_OUT_LOGIN = 1003;
    /**
     * The outcome codes group by tens: the 1050s for pay success, cancel and fail, the 1060s for
     * login and the 1070s for share.
     */
    public static final int EVENT_BUS_PAY_SUCCESS = 1050;
    public static final int EVENT_BUS_PAY_CANCEL = 1051;
    public static final int EVENT_BUS_PAY_FAIL = 1052;
    public static final int EVENT_BUS_WX_LOGIN_SUCCESS = 1060;
    public static final int EVENT_BUS_WX_LOGIN_FAIL = 1061;
    public static final int EVENT_BUS_WX_SHARE_SUCCESS = 1070;
    public static final int EVENT_BUS_WX_SHARE_FAIL = 1071;


}
