// Stand-in for RongCloud IMLib's HQVoiceMessage (RC:HQVCMsg): a voice file sent by URL; here the "upload" keeps the local file's URI as the URL.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Extends MessageContent directly here, unlike IMLib, where HQVoiceMessage is a
 * MediaMessageContent, so the local path and media URL are fields of this class rather than of a
 * media base class.
 */
@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED)
public class HQVoiceMessage extends MessageContent {
    private Uri localPath, mediaUrl;
    private int duration;
    private String extra;

    public HQVoiceMessage() {
    }

    public HQVoiceMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            String url = o.optString("remoteUrl");
            mediaUrl = TextUtils.isEmpty(url) ? null : Uri.parse(url);
            duration = o.optInt("duration");
            if (o.has("extra")) extra = o.optString("extra");
            readUser(o);
        } catch (JSONException ignored) {
        }
    }

    public static HQVoiceMessage obtain(Uri localUri, int duration) {
        HQVoiceMessage m = new HQVoiceMessage();
        m.localPath = localUri;
        m.duration = duration;
        return m;
    }

    public Uri getLocalPath() { return localPath; }
    public void setLocalPath(Uri localPath) { this.localPath = localPath; }
    public Uri getMediaUrl() { return mediaUrl; }
    public void setMediaUrl(Uri mediaUrl) { this.mediaUrl = mediaUrl; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.putOpt("remoteUrl", mediaUrl == null ? null : mediaUrl.toString());
            o.put("duration", duration);
            o.putOpt("extra", extra);
        } catch (JSONException ignored) {
        }
        return withUser(o).toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
        dest.writeString(localPath == null ? null : localPath.toString());
    }
    public static final Creator<HQVoiceMessage> CREATOR = new Creator<HQVoiceMessage>() {
        @Override public HQVoiceMessage createFromParcel(Parcel in) {
            HQVoiceMessage m = new HQVoiceMessage(in.createByteArray());
            String local = in.readString();
            m.localPath = local == null ? null : Uri.parse(local);
            return m;
        }
        @Override public HQVoiceMessage[] newArray(int size) { return new HQVoiceMessage[size]; }
    };
}
