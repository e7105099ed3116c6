/*
 * Carries one chat message's type and optional extension info (a connect status and a content
 * text) as a JSON payload. The byte-array constructor parses exactly the JSON that encode writes.
 * The Parcel path reuses both: writeToParcel stores encode's JSON as a string, and CREATOR
 * rebuilds the object through the byte constructor. Absent keys decode as 0 for the ints and ""
 * for content.
 */
package com.pelsalio.moyuapp.bean.message;

import android.annotation.SuppressLint;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** Video-call status hint shown in the chat (connect_status 0 none, 1 accepted, 2 refused, 3 cancelled, 4 hung up). */
@MessageTag(value = "JT:USER_MEDIA_VIDEO", flag = MessageTag.ISPERSISTED)
@SuppressLint("ParcelCreator")
public class CustomVideoHintBean extends MessageContent {
    private int msg_type;
    private ExtInfo ext_info;

    public CustomVideoHintBean() {
    }

    /**
     * Both the String built here and encode's getBytes use the platform default charset, so the
     * round trip matches. A JSONException is swallowed, leaving whatever fields were assigned
     * before it.
     */
    public CustomVideoHintBean(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data));
            msg_type = o.optInt("msg_type");
            JSONObject e = o.optJSONObject("ext_info");
            if (e != null) {
                ext_info = new ExtInfo();
                ext_info.connect_status = e.optInt("connect_status");
                ext_info.content = e.optString("content");
            }
            // getJSONObject throws if "user" is not an object; msg_type and ext_info are already
            // set by then.
            if (o.has("user")) setUserInfo(parseJsonToUserInfo(o.getJSONObject("user")));
        } catch (JSONException ignored) {
        }
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.put("msg_type", msg_type);
            // A null ext_info omits the key, so decoding yields null again.
            if (ext_info != null) {
                JSONObject e = new JSONObject();
                e.put("connect_status", ext_info.connect_status);
                // A null content removes the key, so after a round trip getContent returns ""
                // rather than null.
                e.put("content", ext_info.content);
                o.put("ext_info", e);
            }
            if (getJSONUserInfo() != null) o.put("user", getJSONUserInfo());
        } catch (JSONException ignored) {
        }
        // If a put fails, the bytes hold only the keys added before the failure.
        return o.toString().getBytes();
    }

    public int getMsg_type() { return msg_type; }
    public ExtInfo getExt_info() { return ext_info; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new String(encode()));
    }

    public static final Creator<CustomVideoHintBean> CREATOR = new Creator<CustomVideoHintBean>() {
        @Override
        public CustomVideoHintBean createFromParcel(Parcel source) {
            return new CustomVideoHintBean(source.readString().getBytes());
        }

        @Override
        public CustomVideoHintBean[] newArray(int size) {
            return new CustomVideoHintBean[size];
        }
    };

    /**
     * Its fields are assigned only by the outer byte constructor; callers can read them but not
     * change them.
     */
    public static class ExtInfo {
        private int connect_status;
        private String content;
        public int getConnect_status() { return connect_status; }
        public String getContent() { return content; }
    }
}
