/*
 * Defines the Rong IM message content for a user profile card, which is an ExtInfo holding the
 * card's user fields plus optional sender user info. encode turns the card into JSON bytes with an
 * "ext_info" object and an optional "user" object, and the byte[] constructor parses them back,
 * using Gson for the ext info. Parcel transport goes through writeToParcel and the Parcel
 * constructor, which carry only the ext info. ExtInfo writes and reads its own fields in one fixed
 * order.
 */
package com.pelsalio.moyuapp.bean.message;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;

import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the object name this content is registered under, so sender and receiver must
 * use the same string; the flags combine the persisted and counted behaviours.
 */
@MessageTag(value = "VC:PROFILE_CARD", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
@SuppressLint("ParcelCreator")
public class CustomCardBean extends MessageContent {
    /**
     * Null until set, and it stays null when decoding fails.
     */
    private ExtInfo ext_info;


    /**
     * Leaves ext info null until setExtInfo is called.
     */
    public CustomCardBean() {
    }


    /**
     * Gson maps JSON keys onto ExtInfo field names such as nick_name and show_wechat, so the keys
     * must match the names exactly; keys that are absent leave Java defaults of 0 or null.
     */
    private CustomCardBean.ExtInfo parseJsonBean(String str){
        Gson gson = new Gson();
        CustomCardBean.ExtInfo bean = gson.fromJson(str,CustomCardBean.ExtInfo.class);
        return bean;
    }

    /**
     * 描述：编码消息数据结构
     * @return byte 类型的 json 数据
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // ext_info and user are added only when present, so the decoder sees a "user" key only
            // if user info was set.
            if (getExtInfo() != null) {
                jsonObj.putOpt("ext_info", getExtInfo().toJson());
            }

            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }

        Logger.d("CustomCardBean = ", "encode: " + jsonObj.toString());
        // The bytes use the platform default charset, which matches the new String(data) decode in
        // the byte[] constructor.
        return jsonObj.toString().getBytes();
    }

    /**
     * 消息类构造函数，一条消息内容对应一个实体类消息。
     * @param data MessageContent序列化后的byte数组。
     */
    public CustomCardBean(byte[] data) {
        try {
            // Order matters here: getJSONObject("ext_info") throws when the key is missing or is
            // not an object, and that jumps to the catch before user info is read. For example,
            // {"user":{...}} alone yields a bean with neither ext info nor user info.
            JSONObject jsonObject = new JSONObject(new String(data));
            setExtInfo(parseJsonBean(jsonObject.getJSONObject("ext_info").toString()));
            // "user" is optional, so has() guards it, unlike ext_info.
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (Exception e) {
            Logger.d("Exception = " + e.getMessage());
            Log.getStackTraceString(e);
        }
    }

    public ExtInfo getExtInfo() {
        return ext_info;
    }

    public void setExtInfo(ExtInfo ext_info) {
        this.ext_info = ext_info;
    }

    /**
     * 返回值：当前类的内容描述
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 序列化对象，并将其写入到 Parcel 中
     * @param dest  目标 Parcel
     * @param flags 序列化后额外的 flag
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the ext info goes into the parcel, so user info is not carried through it; anything
        // added here must be read back in the same order by the Parcel constructor.
        ParcelUtils.writeToParcel(dest, this.getExtInfo());
    }

    /**
     * Lets Android rebuild the content from a parcel through the Parcel constructor.
     */
    public static final Creator<CustomCardBean> CREATOR = new Creator<CustomCardBean>() {

        @Override
        public CustomCardBean createFromParcel(Parcel source) {
            return new CustomCardBean(source);
        }

        @Override
        public CustomCardBean[] newArray(int size) {
            return new CustomCardBean[size];
        }
    };

    /**
     * Parcel 构造函数
     * @param in 包含实体类属性的 Parcel
     */
    public CustomCardBean(Parcel in) {

        // Reads back the single ExtInfo written by writeToParcel above.
        this.setExtInfo(ParcelUtils.readFromParcel(in, CustomCardBean.ExtInfo.class));

    }

    /**
     * The field names double as the Gson keys read by parseJsonBean and the keys toJson writes, so
     * renaming a field breaks decoding of JSON sent by other clients unless every side changes
     * together.
     */
    public static class ExtInfo implements Parcelable {
        private int user_id;
        private String nick_name;
        private int gender;  // 1 = 男
        private String avatar;
        private String self_intro;
        private String level_info;
        private String city;
        private int age;
        private int level;
        private List<String> tags;
        private List<String> posters;
        private List<String> love_tags;
        private int followed;  // 是否已关注  1 = 已关注， 0 = 未关注
        private int show_wechat;  // 是否显示微信  0 = 不显示， 1显示

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSelf_intro() {
            return self_intro;
        }

        public void setSelf_intro(String self_intro) {
            this.self_intro = self_intro;
        }

        public String getLevel_info() {
            return level_info;
        }

        public void setLevel_info(String level_info) {
            this.level_info = level_info;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public List<String> getPosters() {
            return posters;
        }

        public void setPosters(List<String> posters) {
            this.posters = posters;
        }

        public List<String> getLove_tags() {
            return love_tags;
        }

        public void setLove_tags(List<String> love_tags) {
            this.love_tags = love_tags;
        }

        public int getFollowed() {
            return followed;
        }

        public void setFollowed(int followed) {
            this.followed = followed;
        }

        public int getShow_wechat() {
            return show_wechat;
        }

        public void setShow_wechat(int show_wechat) {
            this.show_wechat = show_wechat;
        }

        /**
         * Each field is written under its own name; put with a null value removes the key, so null
         * strings and null lists are left out and Gson later restores them as null. Ints are
         * always written, 0 included. On an exception, the error is logged and the partly filled
         * object is returned.
         */
        public JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", this.getUser_id());
                jsonObject.put("nick_name", this.getNick_name());
                jsonObject.put("gender", this.getGender());
                jsonObject.put("avatar", this.getAvatar());
                jsonObject.put("self_intro", this.getSelf_intro());
                jsonObject.put("level_info", this.getLevel_info());
                jsonObject.put("age", this.getAge());
                jsonObject.put("city", this.getCity());
                jsonObject.put("level", this.getLevel());
                // Lists are wrapped in JSONArray so the output holds JSON arrays of strings, which
                // Gson reads back into List<String>.
                jsonObject.put("tags", this.getTags() == null ? null : new JSONArray(this.getTags()));
                jsonObject.put("posters", this.getPosters() == null ? null : new JSONArray(this.getPosters()));
                jsonObject.put("love_tags", this.getLove_tags() == null ? null : new JSONArray(this.getLove_tags()));
                jsonObject.put("followed", this.getFollowed());
                jsonObject.put("show_wechat", this.getShow_wechat());
            } catch (Exception e) {
                Logger.d("Exception = " + e.getMessage() );
            }
            return jsonObject;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the parcel's layout: user_id, nick_name, gender, avatar, self_intro,
            // level_info, city, age, level, the three lists, followed, show_wechat. The Parcel
            // constructor reads the fields in exactly this sequence, so reordering or adding a
            // field means changing both places together.
            ParcelUtils.writeToParcel(dest, this.getUser_id());
            ParcelUtils.writeToParcel(dest, this.getNick_name());
            ParcelUtils.writeToParcel(dest, this.getGender());
            ParcelUtils.writeToParcel(dest, this.getAvatar());
            ParcelUtils.writeToParcel(dest, this.getSelf_intro());
            ParcelUtils.writeToParcel(dest, this.getLevel_info());
            ParcelUtils.writeToParcel(dest, this.getCity());
            ParcelUtils.writeToParcel(dest, this.getAge());
            ParcelUtils.writeToParcel(dest, this.getLevel());
            ParcelUtils.writeToParcel(dest, this.getTags());
            ParcelUtils.writeToParcel(dest, this.getPosters());
            ParcelUtils.writeToParcel(dest, this.getLove_tags());
            ParcelUtils.writeToParcel(dest, this.getFollowed());
            ParcelUtils.writeToParcel(dest, this.getShow_wechat());
        }

        public static final Creator<ExtInfo> CREATOR = new Creator<ExtInfo>() {

            @Override
            public ExtInfo createFromParcel(Parcel source) {
                return new ExtInfo(source);
            }

            @Override
            public ExtInfo[] newArray(int size) {
                return new ExtInfo[size];
            }
        };

        /**
         * Each read uses the int reader for int fields and the generic reader for strings,
         * matching the type of each write; a mismatch would misalign every later field.
         */
        public ExtInfo(Parcel in) {
            this.setUser_id(ParcelUtils.readIntFromParcel(in));
            this.setNick_name(ParcelUtils.readFromParcel(in));
            this.setGender(ParcelUtils.readIntFromParcel(in));
            this.setAvatar(ParcelUtils.readFromParcel(in));
            this.setSelf_intro(ParcelUtils.readFromParcel(in));
            this.setLevel_info(ParcelUtils.readFromParcel(in));
            this.setCity(ParcelUtils.readFromParcel(in));
            this.setAge(ParcelUtils.readIntFromParcel(in));
            this.setLevel(ParcelUtils.readIntFromParcel(in));
            this.setTags(ParcelUtils.readListFromParcel(in, String.class));
            this.setPosters(ParcelUtils.readListFromParcel(in, String.class));
            this.setLove_tags(ParcelUtils.readListFromParcel(in, String.class));
            this.setFollowed(ParcelUtils.readIntFromParcel(in));
            this.setShow_wechat(ParcelUtils.readIntFromParcel(in));
        }

        /**
         * The no-arg constructor lets Gson create instances in parseJsonBean; fields absent from
         * the JSON keep their defaults.
         */
        public ExtInfo() {
        }
    }
}
