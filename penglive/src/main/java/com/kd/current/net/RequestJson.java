/*
 * Builds the key-value parameter maps that the app's network requests send, with one static
 * factory method per request. Each method copies its positional or varargs arguments under the
 * field names a request expects, turns numbers into decimal strings, and adds fixed values such as
 * "android" or a page size of "20". Some methods add a key only when a value is positive or not
 * blank, so a caller can leave that filter out. The methods share no state beyond the lazily
 * created instance. appTokenVersion reads the installed package version, and selectProfitList can
 * read the saved "userId".
 */
package com.kd.current.net;

import android.content.pm.PackageManager;

import com.blankj.utilcode.util.StringUtils;
import com.kd.current.PLiveApp;
import com.kd.current.util.SharedUtil;

import java.util.HashMap;

//构建请求json
public class RequestJson {
    /**
     * Holds the one instance that getRequestJson makes. Every builder below is static, so the
     * instance carries no data.
     */
    public static RequestJson requestJson;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static RequestJson getRequestJson() {
        if (requestJson == null) {
            requestJson = new RequestJson();
        }
        return requestJson;
    }


    public static HashMap<String, String> sendCover(String urlCover) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("image", urlCover);
        return hashMap;
    }

    /**
     * "type" is fixed to "android", the same value goodsList sends. "version" is the installed
     * package's versionCode as a decimal string, read through the application object from
     * PLiveApp.
     */
    public static HashMap<String, String> appTokenVersion() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", "android");
        try {
            hashMap.put("version", PLiveApp.getpLiveApp().getPackageManager().
                    getPackageInfo(PLiveApp.getpLiveApp().getPackageName(), 0).versionCode + "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    public static HashMap<String, String> appLogin(String username, String smsCode) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("username", username);
        hashMap.put("smsCode", smsCode);
        return hashMap;
    }


    /**
     * The birtday argument is stored under "birthday", and img under "avatar".
     */
    public static HashMap<String, String> appUserRegister(String username, String smsCode, String nickname, String gender, String birtday, String img) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("username", username);
        hashMap.put("smsCode", smsCode);
        hashMap.put("nickname", nickname);
        hashMap.put("gender", gender);
        hashMap.put("birthday", birtday);
        hashMap.put("avatar", img);
        return hashMap;
    }

    /**
     * Numbers go out as strings, so page 2 with pageSize 20 gives "2" and "20". A channelGroupId
     * of 0 or less leaves channel_group_id out.
     */
    public static HashMap<String, String> selectLiveList(int page, int pageSize, final int channelGroupId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        hashMap.put("pageSize", pageSize + "");
        if (channelGroupId > 0) {
            hashMap.put("channel_group_id", channelGroupId + "");
        }
        return hashMap;

    }

    /**
     * Maps arguments by position: the first becomes channel_group_id, then title, image and
     * notice. With fewer arguments the later keys are left out, and a null array yields an empty
     * map. Any argument past the fourth is ignored because the switch has no case for it.
     */
    public static HashMap<String, String> liveUpdateState(String... strings) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (strings != null) {
            for (int i = 0; i < strings.length; i++) {
                switch (i) {
                    case 0:
                        hashMap.put("channel_group_id", strings[i]);
                        break;
                    case 1:
                        hashMap.put("title", strings[i]);
                        break;
                    case 2:
                        hashMap.put("image", strings[i]);
                        break;
                    case 3:
                        hashMap.put("notice", strings[i]);
                        break;
                }
            }
        }
        return hashMap;

    }

    public static HashMap<String, String> selectAnchorState(String userId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", userId);
        return hashMap;
    }

    /**
     * Reads ten positional values, mobile through user_info in this order. An array shorter than
     * ten throws ArrayIndexOutOfBoundsException before any map is returned.
     */
    public static HashMap<String, String> updateAnchorMsg(String... strings) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mobile", strings[0]);
        hashMap.put("weixin", strings[1]);
        hashMap.put("qq", strings[2]);
        hashMap.put("truename", strings[3]);
        hashMap.put("idcard_number", strings[4]);
        hashMap.put("idcard_picture1", strings[5]);
        hashMap.put("idcard_picture2", strings[6]);
        hashMap.put("user_picture", strings[7]);
        hashMap.put("user_video", strings[8]);
        hashMap.put("user_info", strings[9]);
        return hashMap;
    }

    public static HashMap<String, String> getRoomToken(String roomName) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("channelName", roomName);
        return hashMap;
    }
    /**
     * Unlike the one-argument form, this adds isZeroUid from anchor as a string (1 gives "1") and
     * isZeroCid, which is always "0".
     */
    public static HashMap<String, String> getRoomToken(String roomName,int anchor) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("channelName", roomName);
        hashMap.put("isZeroUid", anchor+"");
        hashMap.put("isZeroCid", "0");
        return hashMap;
    }

    public static HashMap<String, String> sendLive(String roomChannelId, String liveChannelId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("channel_id",roomChannelId);
        // liveChannelId is sent under is_active, not under a channel key.
        hashMap.put("is_active",liveChannelId);
        return hashMap;
    }

    public static HashMap<String, String> giftList(int groupId) {
        // A groupId of 0 returns null instead of a map, so callers must handle null. Any other
        // value, negative ones included, is sent.
        if (groupId==0)return null;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("gift_group_id",groupId+"");
        return hashMap;
    }

    /**
     * Expects four values in order: friend id, gift id, quantity and channel id.
     */
    public static HashMap<String, String> sendGiftData(String... giftData) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("friend_id",giftData[0]);
        hashMap.put("gift_id",giftData[1]);
        // A null or whitespace-only quantity falls back to "1". For example, {"7", "3", "", "12"}
        // gives quantity "1" and channel_id "12".
        if (StringUtils.isSpace(giftData[2])){
            hashMap.put("quantity","1");
        }else {
            hashMap.put("quantity",giftData[2]);
        }
        hashMap.put("channel_id", giftData[3]);
        return hashMap;
    }

    /**
     * isPk is sent as its decimal string, so 1 gives "1".
     */
    public static HashMap<String, String> joinOtherAnchor(String otherChannelId, String yourChannelId, int isPk) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("friend_id",otherChannelId);
        hashMap.put("user_channel_id",yourChannelId);
        hashMap.put("is_pk",isPk+"");
        return hashMap;
    }

    /**
     * replyIsOk is passed unchanged as "reply", next to the two ids.
     */
    public static HashMap<String, String> agreeJoinAnchor(String yourConnectId, String replyIsOk,String yourAnchorChannelId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_connect_id",yourConnectId);
        hashMap.put("reply",replyIsOk);
        hashMap.put("friend_channel_id",yourAnchorChannelId);
        return hashMap;
    }

    public static HashMap<String, String> livePkTime(String yourAnchorChannelId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("channel_id",yourAnchorChannelId);
        return hashMap;
    }

    public static HashMap<String, String> closeConnect(String connectionId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_connect_id",connectionId);
        return hashMap;

    }

    /**
     * Unlike most list builders here, the page size comes from the caller rather than being fixed
     * at "20".
     */
    public static HashMap<String, String> speListData(String channelId,int pageIndex,int pageSize) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("channel_id",channelId);
        hashMap.put("page",pageIndex+"");
        hashMap.put("pageSize",pageSize+"");
        return hashMap;

    }

    public static HashMap<String, String> usersData(String group, String type) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("group",group);
        hashMap.put("type",type);
        return hashMap;
    }
    /**
     * Sends both user ids plus the paging values, which are converted with the same +"" pattern.
     */
    public static HashMap<String, String> selectIsFans(String hostID,final String fansId,int page,int size) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page",page+"");
        hashMap.put("host_user_id",hostID);
        hashMap.put("fans_user_id",fansId);
        hashMap.put("pageSize",size+"");
        return hashMap;
    }

    public static HashMap<String, String>  followFans(final String hostID) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("host_user_id",hostID);
        return hashMap;
    }

    public static HashMap<String, String> payType(String oid, String type) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("deposit_goods_id",oid);
        hashMap.put("pay_way",type);
        return hashMap;
    }

    public static HashMap<String, String> goodsList() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type","android");
        return hashMap;

    }

    public static HashMap<String, String> sendCode(String phone) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mobile",phone);
        return hashMap;
    }

    /**
     * Only one of the two ids is sent. A non-blank intent[0] goes out as fans_user_id; otherwise
     * intent[1] goes out as host_user_id, so with a blank first value the array must hold two
     * elements. The page size is fixed at "20".
     */
    public static HashMap<String, String> selectFansList(int page, String... intent) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page",page+"");
        hashMap.put("pageSize","20");
        if (!StringUtils.isSpace(intent[0])){
            hashMap.put("fans_user_id",intent[0]);
        }else {
            hashMap.put("host_user_id",intent[1]);
        }
        return hashMap;
    }

    /**
     * A blank or null uid falls back to the "userId" stored through SharedUtil under user_id.
     * Otherwise uid is sent as friend_id. pay_created is sent as given, and pay_is_ok is always
     * "1".
     */
    public static HashMap<String, String> selectProfitList(String pay_created, String payway, int page, String uid) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page",page+"");
        hashMap.put("pageSize","20");
        if (StringUtils.isSpace(uid)){
            hashMap.put("user_id", SharedUtil.read("userId",null));
        }else {
            hashMap.put("friend_id",uid);
        }
        // Without braces, this if guards only the next put. A blank payway leaves pay_way out,
        // while pay_is_ok and pay_created are still added.
        if (!StringUtils.isSpace(payway))
        hashMap.put("pay_way",payway);
        hashMap.put("pay_is_ok","1");
        hashMap.put("pay_created",pay_created);
        return hashMap;
    }

    public static HashMap<String, String> selectUserBanner(String userId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id",userId);
        return hashMap;
    }

    /**
     * Needs seven values in order: nickname, birthday, height, weight, work, sign and avatar. A
     * shorter array throws.
     */
    public static HashMap<String, String> appUserUpdate(String... userInfo) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("nickname",userInfo[0]);
        hashMap.put("birthday",userInfo[1]);
        hashMap.put("height",userInfo[2]);
        hashMap.put("weight",userInfo[3]);
        hashMap.put("work",userInfo[4]);
        hashMap.put("sign",userInfo[5]);
        hashMap.put("avatar",userInfo[6]);
        return hashMap;
    }

    /**
     * dataImg must hold at least three entries. Null entries stay as null values, since HashMap
     * accepts them.
     */
    public static HashMap<String, String> sendReport(String groupId, String uid1, String content,String entrance, String... dataImg) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("complaint_group_id",groupId);
        hashMap.put("enemy_user_id",uid1);
        hashMap.put("content",content);
        hashMap.put("entrance",entrance);
        hashMap.put("image1",dataImg[0]);
        hashMap.put("image2",dataImg[1]);
        hashMap.put("image3",dataImg[2]);
        return hashMap;
    }

    /**
     * imgData holds the three image urls, then the contact phone, or the array access throws.
     */
    public static HashMap<String, String> sendFeed(String content, String... imgData) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("content",content);
        hashMap.put("phone",imgData[3]);
        hashMap.put("image1",imgData[0]);
        hashMap.put("image2",imgData[1]);
        hashMap.put("image3",imgData[2]);
        return hashMap;
    }

    /**
     * Asks for a single entry (page 1, pageSize 1) of the broadcaster's list, with sort sent as
     * "-channel_id".
     */
    public static HashMap<String, String> selectLastLive(String boardId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("broadcaster_id",boardId);
        hashMap.put("sort","-channel_id");
        hashMap.put("pageSize","1");
        hashMap.put("page","1");
        return hashMap;
    }

    /**
     * keyword is always put, even when blank or null, unlike the guild searches below that skip a
     * blank value.
     */
    public static HashMap<String, String> searchList(int page, String value) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page",page+"");
        hashMap.put("pageSize","20");
        hashMap.put("keyword",value);
        return hashMap;
    }

    /**
     * Builds the same username and smsCode pair as appLogin.
     */
    public static HashMap<String, String> deleteUser(String username, String smsCode) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("username",username);
        hashMap.put("smsCode",smsCode);
        return hashMap;

    }

    public static HashMap<String, String> selectAnchor(String hostId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("broadcaster_id",hostId);
        return hashMap;
    }

    public static HashMap<String, String> selectUserData(String UserId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid",UserId);
        return hashMap;
    }

    /**
     * Expects openid, unionid, nickname and headimgurl in that order, and adds a fixed appid.
     */
    public static HashMap<String, String> sendWx(String... dataWx) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appid","YOUR_WECHAT_APP_ID");
        hashMap.put("openid",dataWx[0]);
        hashMap.put("unionid",dataWx[1]);
        hashMap.put("nickname",dataWx[2]);
        hashMap.put("headimgurl",dataWx[3]);
        return hashMap;
    }

    /**
     * Parameters for exchanging an authorization code under the OAuth 2.0 authorization-code
     * grant, together with a fixed appid and secret.
     */
    public static HashMap<String, String> getWxData(String code) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appid","YOUR_WECHAT_APP_ID");
        hashMap.put("secret","YOUR_WECHAT_APP_SECRET");
        hashMap.put("code",code);
        hashMap.put("grant_type","authorization_code");
        return hashMap;
    }

    /**
     * Pairs the access token with openid. This overload differs from the one above only in its
     * argument count.
     */
    public static HashMap<String, String> getWxData(String access_token, String openid) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("access_token",access_token);
        hashMap.put("openid",openid);
        return hashMap;
    }

    /**
     * A page of 0 or less leaves out both paging keys, and a blank value leaves out keyword. So
     * selectGuildList(0, "") returns an empty map.
     */
    public static HashMap<String, String> selectGuildList(int page, String value) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (page>0){
            hashMap.put("page", page +"");
            hashMap.put("pageSize","20");
        }

        if (!StringUtils.isSpace(value)){
            hashMap.put("keyword",value);
        }
        return hashMap;
    }

    /**
     * Unlike selectGuildList, the paging keys are always sent, even for page 0.
     */
    public static HashMap<String, String> selectGuildData(int page, String value) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page",page+"");
        hashMap.put("pageSize","20");
        if (!StringUtils.isSpace(value)){
            hashMap.put("keyword",value);
        }
        return hashMap;
    }

    public static HashMap<String, String> selectGuildLiveList(int pageIndex, int guildId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page",pageIndex+"");
        hashMap.put("pageSize","20");
        hashMap.put("guild_id",guildId+"");
        return hashMap;
    }
    /**
     * invite_code is always set, even when it is null. guild_id is added only when it is greater
     * than 0.
     */
    public static HashMap<String, String> selectGuildLiveList(String incode, int guild_id) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("invite_code",incode);
        if (guild_id>0){
            hashMap.put("guild_id",guild_id+"");
        }
        return hashMap;
    }


    /**
     * A blank pay_created leaves out the date filter. The date is sent under gave_at here, not
     * under pay_created as in selectProfitList. id goes out unchanged as friend_guild_id, and
     * pay_is_ok is fixed at "1".
     */
    public static HashMap<String, String> selectGuildProfitList(int page, String pay_created,String id) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page",page+"");
        hashMap.put("pageSize","20");
        if (!StringUtils.isSpace(pay_created)) {
            hashMap.put("gave_at", pay_created);
        }
        hashMap.put("friend_guild_id",id);
            hashMap.put("pay_is_ok","1");
        return hashMap;

    }

    /**
     * channelGroupId is always sent, 0 included, unlike selectLiveList, which leaves out values of
     * 0 or less.
     */
    public static HashMap<String, String> selectVideoList(int channelGroupId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("channel_group_id",channelGroupId+"");
        return hashMap;
    }
}
