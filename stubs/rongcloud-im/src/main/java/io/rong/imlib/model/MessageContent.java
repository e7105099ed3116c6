// Stand-in for RongCloud IMLib's MessageContent: the base of every message body, which travels as the bytes of encode().
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;

    protected MessageContent() {
    }

    protected MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() { return userInfo; }
    public void setUserInfo(UserInfo info) { userInfo = info; }
    public MentionedInfo getMentionedInfo() { return mentionedInfo; }
    public void setMentionedInfo(MentionedInfo info) { mentionedInfo = info; }

    /** {id, name, portrait, extra} of the attached user, or null when none is attached. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) return null;
        JSONObject o = new JSONObject();
        try {
            o.put("id", userInfo.getUserId());
            o.putOpt("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) o.put("portrait", userInfo.getPortraitUri().toString());
            o.putOpt("extra", userInfo.getExtra());
        } catch (JSONException ignored) {
        }
        return o;
    }

    public UserInfo parseJsonToUserInfo(JSONObject o) {
        if (o == null || TextUtils.isEmpty(o.optString("id"))) return null;
        String portrait = o.optString("portrait");
        UserInfo u = new UserInfo(o.optString("id"), o.optString("name"), TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
        if (o.has("extra")) u.setExtra(o.optString("extra"));
        return u;
    }

    /** Adds the "user" key when a user is attached (for the built-in types' encode()). */
    protected JSONObject withUser(JSONObject o) {
        try {
            o.putOpt("user", getJSONUserInfo());
        } catch (JSONException ignored) {
        }
        return o;
    }

    /** Reads the "user" key back (for the built-in types' byte[] constructors). */
    protected void readUser(JSONObject o) {
        if (o.has("user")) setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
    }
}
