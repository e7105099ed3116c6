/*
 * Defines the content of a custom IM image message: an integer message type, optional image
 * details and optional sender user info. It travels in two forms. encode() writes UTF-8 JSON bytes
 * that the byte[] constructor reads back, and writeToParcel pairs with the Parcel constructor to
 * pass the object between Android components. The nested ExtInfoBean holds the image size, URLs,
 * name and an old message id, and has its own JSON and parcel forms that the outer class embeds.
 * Both forms work only while key names and field order match on the writing and reading sides.
 */
package com.pelsalio.moyuapp.bean.message;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the object name that marks content of this type, so messages carrying it are
 * decoded through this class.
 */
@SuppressLint("ParcelCreator")
@MessageTag(value = "JT:USER_IMAGE", flag = 3)
public class CustomImageBean extends MessageContent {
    /**
     * Stays 0 unless set or decoded, and it is always written by encode, so 0 round-trips as 0.
     */
    private int msg_type;
    /**
     * Null means no image details; encode then leaves out the ext_info key entirely.
     */
    private ExtInfoBean ext_info;

    /**
     * The no-arg form starts with msg_type 0 and null ext_info and user, so callers fill it
     * through the setters before sending.
     */
    public CustomImageBean() {

    }

    /**
     * Decodes the UTF-8 JSON that encode() produces. A missing msg_type becomes 0, and a missing
     * ext_info or user stays null. On malformed JSON the exception is swallowed, and any fields
     * set before the failure are kept.
     */
    public CustomImageBean(byte[] jsonByte) {
        String jsonStr = new String(jsonByte, StandardCharsets.UTF_8);
        try {
            JSONObject object = new JSONObject(jsonStr);
            // optInt also turns a numeric string such as "3" into 3, and gives 0 for a value it
            // cannot read as a number.
            setMsg_type(object.optInt("msg_type"));
            if (object.has("ext_info")) {
                // getJSONObject throws if ext_info is present but is not an object. The catch
                // below then also skips parsing "user".
                ExtInfoBean extinfo = parseJsonToExtInfoBean(object.getJSONObject("ext_info"));
                setExt_info(extinfo);
            }
            if (object.has("user")) {
                // As with ext_info, a user value that is not an object throws here and leaves the
                // user unset.
                UserInfo userInfo = parseJsonToUserInfo(object.getJSONObject("user"));
                setUserInfo(userInfo);
            }
        } catch (JSONException e) {
            String err1 = "MyCustomBean " + e.toString();
            String err2 = "MyCustomBean " + e.getMessage();
            Log.getStackTraceString(e);
        }
    }

    /**
     * Missing keys fall back to the opt defaults: 0 for the numbers and "" for the strings. The
     * key names must match ExtInfoBean.toJson().
     */
    private ExtInfoBean parseJsonToExtInfoBean(JSONObject extObject) {
        ExtInfoBean extinfo = new ExtInfoBean();
        extinfo.setWidth(extObject.optInt("width"));
        extinfo.setHeight(extObject.optInt("height"));
        extinfo.setImage(extObject.optString("image"));
        extinfo.setThumbnail(extObject.optString("thumbnail"));
        extinfo.setLocalityImage(extObject.optString("localityImage"));
        extinfo.setOldMessageId(extObject.optInt("oldMessageId"));
        extinfo.setName(extObject.optString("name"));
        return extinfo;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("msg_type", getMsg_type());

            if (getExt_info() != null) {
                // The nested JSONObject goes in as an object, not a string, which is what
                // getJSONObject on decode requires.
                jsonObj.putOpt("ext_info", getExt_info().toJson());
            }

            // The user key is written only when there is user JSON, matching the has("user") check
            // on decode.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }

        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }

        String result = "encode: " + jsonObj.toString();
        // The bytes use UTF-8, the charset the byte[] constructor decodes with.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        // There are no file descriptors in the parcel, so no special content flags are reported.
        return 0;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public ExtInfoBean getExt_info() {
        return ext_info;
    }

    public void setExt_info(ExtInfoBean ext_info) {
        this.ext_info = ext_info;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (msg_type, ext_info, user) must match the read order in
        // CustomImageBean(Parcel).
        ParcelUtils.writeToParcel(dest, getMsg_type());
        ParcelUtils.writeToParcel(dest, getExt_info());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Reads in the exact order writeToParcel wrote.
     */
    public CustomImageBean(Parcel in) {
        setMsg_type(ParcelUtils.readIntFromParcel(in));
        setExt_info(ParcelUtils.readFromParcel(in, ExtInfoBean.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Android calls this to rebuild the object from a parcel. createFromParcel hands the work to
     * the Parcel constructor, so reading stays in one place.
     */
    public static final Creator<CustomImageBean> CREATOR = new Creator<CustomImageBean>() {
        @Override
        public CustomImageBean createFromParcel(Parcel source) {
            return new CustomImageBean(source);
        }

        @Override
        public CustomImageBean[] newArray(int size) {
            return new CustomImageBean[size];
        }
    };

    /**
     * Implements Parcelable so the outer writeToParcel can embed it and read it back by class.
     */
    public static class ExtInfoBean implements Parcelable {
        private int width;
        private int height;
        private String image;
        private String thumbnail;
        private String localityImage;
        /**
         * Stays 0 when the key is missing from decoded JSON.
         */
        private int oldMessageId;
        private String name;

        /**
         * Decoding builds an empty instance through this and then fills each field with a setter.
         */
        public ExtInfoBean() {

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

        public String getImage() {
            // Null is returned as "", so toJson and writeToParcel never see a null string from
            // these getters.
            return image == null ? "" : image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getThumbnail() {
            return thumbnail == null ? "" : thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getLocalityImage() {
            return localityImage == null ? "" : localityImage;
        }

        public void setLocalityImage(String localityImage) {
            this.localityImage = localityImage;
        }

        public int getOldMessageId() {
            return oldMessageId;
        }

        public void setOldMessageId(int oldMessageId) {
            this.oldMessageId = oldMessageId;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Keys mirror parseJsonToExtInfoBean; renaming one on either side loses that field on
         * decode.
         */
        public JSONObject toJson() {
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("width", getWidth());
                jsonObj.put("height", getHeight());
                jsonObj.put("image", getImage());
                jsonObj.put("thumbnail", getThumbnail());
                jsonObj.put("localityImage", getLocalityImage());
                jsonObj.put("oldMessageId", getOldMessageId());
                jsonObj.put("name", getName());
            } catch (JSONException e) {
                // Every key is a non-null literal and each value is an int or a non-null string
                // from the getters. This catch therefore guards only the checked exception, and a
                // failure would return an object holding just the keys put so far.
                Logger.d("JSONException = ", e.getMessage());
            }
            return jsonObj;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order must match ExtInfoBean(Parcel): width, height, image, thumbnail,
            // localityImage, oldMessageId, name.
            ParcelUtils.writeToParcel(dest, getWidth());
            ParcelUtils.writeToParcel(dest, getHeight());
            ParcelUtils.writeToParcel(dest, getImage());
            ParcelUtils.writeToParcel(dest, getThumbnail());
            ParcelUtils.writeToParcel(dest, getLocalityImage());
            ParcelUtils.writeToParcel(dest, getOldMessageId());
            ParcelUtils.writeToParcel(dest, getName());
        }

        public ExtInfoBean(Parcel parcel) {
            setWidth(ParcelUtils.readIntFromParcel(parcel));
            setHeight(ParcelUtils.readIntFromParcel(parcel));
            // Strings go back in through the setters, and the getters turn any null back into ""
            // on the next write.
            setImage(ParcelUtils.readFromParcel(parcel));
            setThumbnail(ParcelUtils.readFromParcel(parcel));
            setLocalityImage(ParcelUtils.readFromParcel(parcel));
            setOldMessageId(ParcelUtils.readIntFromParcel(parcel));
            setName(ParcelUtils.readFromParcel(parcel));
        }

        /**
         * Android uses this to rebuild an ExtInfoBean from a parcel. It defers to the Parcel
         * constructor, which keeps the read order in one place.
         */
        public static final Creator<ExtInfoBean> CREATOR = new Creator<ExtInfoBean>() {
            @Override
            public ExtInfoBean createFromParcel(Parcel source) {
                return new ExtInfoBean(source);
            }

            @Override
            public ExtInfoBean[] newArray(int size) {
                // The array has the requested size with every slot null, as Parcelable requires.
                return new ExtInfoBean[size];
            }
        };
    }
}
