/*
 * Defines the payload of a custom short-video chat message and its two serialized forms: JSON
 * bytes for sending, and a Parcel for handing the object between Android components. encode writes
 * msg_type, the nested ext_info built by ExtInfoBean.toJson and any attached user info. The byte[]
 * constructor reads these back, turning ext_info into a bean through parseJsonToExtInfoBean. The
 * Parcel constructor and writeToParcel form a matched pair, and ExtInfoBean has its own matched
 * pair that is nested inside the outer parcel. CustomVideoMessage reads width, height, duration,
 * videoUrl and localPath from ext_info to draw and open the video bubble.
 */
package com.pelsalio.moyuapp.bean.message;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "JT:USER_VIDEO" tag must match on sender and receiver. Flag 3 is MessageTag.ISCOUNTED, so
 * these messages are stored and counted as unread.
 */
@MessageTag(value = "JT:USER_VIDEO", flag = 3)
@SuppressLint("ParcelCreator")
public class CustomVideoMessageContent extends MessageContent {

    /**
     * Stays null when the incoming JSON has no ext_info key or when parsing fails before that key
     * is reached.
     */
    private ExtInfoBean ext_info;
    /**
     * Reported by the wrapper classes' getType.
     */
    private int msg_type;

    public CustomVideoMessageContent() {
        super();
    }

    /**
     * 解析协议类
     */
    public CustomVideoMessageContent(byte[] data) {
        try {
            // Decodes with UTF-8, the same charset encode uses. On a JSONException the error is
            // logged and any field not yet reached keeps its default value.
            JSONObject jsonObject = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // optInt returns 0 when msg_type is missing or not numeric, so a missing value reads
            // the same as the wrappers' fallback.
            setMsg_type(jsonObject.optInt("msg_type"));
            // getJSONObject throws if ext_info is present but is not an object. The catch then
            // leaves ext_info and user unset, while msg_type is already assigned.
            if (jsonObject.has("ext_info")) {
                setExt_info(parseJsonToExtInfoBean(jsonObject.getJSONObject("ext_info")));
            }
            // User info is optional. Without it, userInfo keeps whatever the superclass
            // constructor set.
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (JSONException e) {
            String errMsg = "MyCustomBean " + e.toString();
            String errMag2 = "MyCustomBean " + e.getMessage();
            Log.e("CustomVideoMessage", errMsg, e);
        }
    }

    /**
     * The JSON keys differ from the field names: "image" holds videoUrl and "localityImage" holds
     * the local path. toJson must use the same keys. Missing string keys come back as "" rather
     * than null.
     */
    private ExtInfoBean parseJsonToExtInfoBean(JSONObject jsonObject) {

        // optInt yields 0 for a missing width or height, and CustomVideoMessage then sizes the
        // thumbnail from those zeros.
        ExtInfoBean extInfoBean = new ExtInfoBean();
        extInfoBean.setWidth(jsonObject.optInt("width"));
        extInfoBean.setHeight((jsonObject.optInt("height")));
        extInfoBean.setVideoUrl(jsonObject.optString("image"));
        extInfoBean.setDuration(jsonObject.optString("duration"));
        extInfoBean.setThumbnail(jsonObject.optString("thumbnail"));
        extInfoBean.setLocalPath(jsonObject.optString("localityImage"));
        extInfoBean.setName(jsonObject.optString("name"));
        // A missing oldMessageId reads as 0.
        extInfoBean.setOldMessageId(jsonObject.optInt("oldMessageId"));
        return extInfoBean;
    }

    /**
     * 将自定义消息 类属性，封装为JSON data  ，然后发送时会调用此方法
     */
    @Override
    public byte[] encode() {
        // putOpt drops null ext_info and user entries, so the receiver's has() checks skip them.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("msg_type", getMsg_type());
            if (getExt_info() != null)
                jsonObj.putOpt("ext_info", getExt_info().toJson());
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }

        String msg = "encode: " + jsonObj.toString();
        // The returned bytes are the compact JSON text, for example
        // {"msg_type":5,"ext_info":{...}}. The byte[] constructor parses exactly this form.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Reads fields in the same order writeToParcel writes them: msg_type, ext_info, user. Changing
     * one side alone shifts every later field.
     */
    public CustomVideoMessageContent(Parcel in) {
        setMsg_type(ParcelUtils.readIntFromParcel(in));
        // The ExtInfoBean is read as a nested block, so its own internal field order applies
        // inside this slot.
        setExt_info((ExtInfoBean) ParcelUtils.readFromParcel(in, ExtInfoBean.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }


    /**
     * Android looks up this public static final field, named CREATOR, whenever it rebuilds the
     * object from a Parcel.
     */
    public static final Creator<CustomVideoMessageContent> CREATOR = new Creator<CustomVideoMessageContent>() {
        @Override
        public CustomVideoMessageContent createFromParcel(Parcel source) {
            return new CustomVideoMessageContent(source);
        }

        @Override
        public CustomVideoMessageContent[] newArray(int size) {
            return new CustomVideoMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first value written must be the int msg_type, to match the first read in the Parcel
        // constructor.
        ParcelUtils.writeToParcel(dest, getMsg_type());
        ParcelUtils.writeToParcel(dest, getExt_info());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public ExtInfoBean getExt_info() {
        return ext_info;
    }

    public void setExt_info(ExtInfoBean ext_info) {
        this.ext_info = ext_info;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    /**
     * Video attributes carried inside the message. After a JSON round trip, null strings come back
     * as "", because put() with null drops the key and optString then returns "".
     */
    public static class ExtInfoBean implements Parcelable {

        /**
         * These are the raw thumbnail dimensions. CustomVideoMessage fits them into a box that is
         * 100 to 240 units on each side before halving them into dp.
         */
        private int width;
        private int height;
        private String thumbnail;//缩略图
        /**
         * Kept as a string. The player bubble parses it with Integer.parseInt, so any non-digit
         * text fails when the bubble is drawn.
         */
        private String duration;
        /**
         * Sent under the JSON key "image". CustomVideoMessage loads the bubble image from this
         * address and hands it to the player on tap.
         */
        private String videoUrl;//文件地址
        private int oldMessageId;
        /**
         * Exposed only through getLocalPath and setLocalPath. Only the sender's own bubble reads
         * it, and only when the file still exists.
         */
        private String path;
        private String name;

        public ExtInfoBean() {
        }

        /**
         * The order must match writeToParcel exactly: width, height, videoUrl, thumbnail,
         * duration, localPath, name, oldMessageId.
         */
        public ExtInfoBean(Parcel in) {
            setWidth(ParcelUtils.readIntFromParcel(in));
            setHeight(ParcelUtils.readIntFromParcel(in));
            setVideoUrl(ParcelUtils.readFromParcel(in));
            setThumbnail(ParcelUtils.readFromParcel(in));
            setDuration(ParcelUtils.readFromParcel(in));
            setLocalPath(ParcelUtils.readFromParcel(in));
            setName(ParcelUtils.readFromParcel(in));
            setOldMessageId(ParcelUtils.readIntFromParcel(in));
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getOldMessageId() {
            return oldMessageId;
        }

        public void setOldMessageId(int oldMessageId) {
            this.oldMessageId = oldMessageId;
        }

        public String getLocalPath() {
            return path;
        }

        public void setLocalPath(String path) {
            this.path = path;
        }

        /**
         * Never returns null. An unset name reads as "".
         */
        public String getName() {
            if (name == null) {
                return "";
            }
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Keys must match parseJsonToExtInfoBean. Here the order does not matter, unlike the
         * parcel order.
         */
        public JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("width", getWidth());
                jsonObject.put("height", getHeight());
                jsonObject.put("image", getVideoUrl());
                jsonObject.put("thumbnail", getThumbnail());
                jsonObject.put("duration", getDuration());
                jsonObject.put("localityImage", getLocalPath());
                // Unlike the other strings, name is always written, as "" when unset, because
                // getName never returns null. A null thumbnail, by contrast, drops its key
                // entirely.
                jsonObject.put("name", getName());
                jsonObject.put("oldMessageId", getOldMessageId());

            } catch (JSONException e) {
                String errMsg = "丫丫丫丫" + e.getMessage();
            }
            return jsonObject;
        }

        /**
         * Rebuilds an ExtInfoBean from the same field sequence that writeToParcel produces.
         */
        public static final Creator<ExtInfoBean> CREATOR = new Creator<ExtInfoBean>() {
            @Override
            public ExtInfoBean createFromParcel(Parcel source) {
                return new ExtInfoBean(source);
            }

            @Override
            public ExtInfoBean[] newArray(int size) {
                return new ExtInfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The two dimensions go first as ints, ahead of the five strings and the trailing
            // oldMessageId.
            ParcelUtils.writeToParcel(dest, getWidth());
            ParcelUtils.writeToParcel(dest, getHeight());
            ParcelUtils.writeToParcel(dest, getVideoUrl());
            ParcelUtils.writeToParcel(dest, getThumbnail());
            ParcelUtils.writeToParcel(dest, getDuration());
            ParcelUtils.writeToParcel(dest, getLocalPath());
            ParcelUtils.writeToParcel(dest, getName());
            ParcelUtils.writeToParcel(dest, getOldMessageId());

        }
    }

}
