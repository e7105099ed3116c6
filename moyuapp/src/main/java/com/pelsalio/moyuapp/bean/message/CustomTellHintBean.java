/*
 * Defines a persisted Rong IM message content for call-status hints, tagged JT:USER_MEDIA_CALL, so
 * it decodes as a different type from the system tip. Its JSON holds msg_type, an optional
 * ext_info with an integer connect_status and a content string, and optional user info. The byte
 * constructor, encode and the parcel pair must handle the same keys, because parcelling writes
 * encode's JSON as a string and CREATOR decodes it again.
 */
package com.pelsalio.moyuapp.bean.message;

import android.annotation.SuppressLint;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** Voice-call status hint shown in the chat (same shape as the video one). */
@MessageTag(value = "JT:USER_MEDIA_CALL", flag = MessageTag.ISPERSISTED)
@SuppressLint("ParcelCreator")
public class CustomTellHintBean extends MessageContent {
    private int msg_type;
    private ExtInfo ext_info;

    /**
     * Leaves msg_type at 0 and ext_info null.
     */
    public CustomTellHintBean() {
    }

    /**
     * Parse errors are caught below, so bad input yields a bean with whatever was read before the
     * error.
     */
    public CustomTellHintBean(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data));
            msg_type = o.optInt("msg_type");
            JSONObject e = o.optJSONObject("ext_info");
            if (e != null) {
                ext_info = new ExtInfo();
                // optInt gives 0 when connect_status is missing, so a missing status reads the
                // same as 0.
                ext_info.connect_status = e.optInt("connect_status");
                // optString gives "" when content is missing, so decoded content is not null.
                ext_info.content = e.optString("content");
            }
            // Optional user block; if it is not an object, getJSONObject throws and the catch
            // stops parsing there.
            if (o.has("user")) setUserInfo(parseJsonToUserInfo(o.getJSONObject("user")));
        } catch (JSONException ignored) {
        }
    }

    @Override
    public byte[] encode() {
        // Builds the JSON fresh on each call, so changes to the fields show up in later encodes.
        JSONObject o = new JSONObject();
        try {
            o.put("msg_type", msg_type);
            if (ext_info != null) {
                JSONObject e = new JSONObject();
                // Writes connect_status and content only when ext_info exists, which mirrors the
                // decoder.
                e.put("connect_status", ext_info.connect_status);
                e.put("content", ext_info.content);
                o.put("ext_info", e);
            }
            if (getJSONUserInfo() != null) o.put("user", getJSONUserInfo());
        } catch (JSONException ignored) {
        }
        // Encodes with the platform default charset, as the decoder does.
        return o.toString().getBytes();
    }

    public int getMsg_type() { return msg_type; }
    public ExtInfo getExt_info() { return ext_info; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries only the JSON text, so nothing else survives a parcel round trip.
        dest.writeString(new String(encode()));
    }

    public static final Creator<CustomTellHintBean> CREATOR = new Creator<CustomTellHintBean>() {
        @Override
        public CustomTellHintBean createFromParcel(Parcel source) {
            // Re-decodes the parcelled JSON through the byte constructor.
            return new CustomTellHintBean(source.readString().getBytes());
        }

        @Override
        public CustomTellHintBean[] newArray(int size) {
            return new CustomTellHintBean[size];
        }
    };

    public static class ExtInfo {
        private int connect_status;
        private String content;
        public int getConnect_status() { return connect_status; }
        public String getContent() { return content; }
    }
}
