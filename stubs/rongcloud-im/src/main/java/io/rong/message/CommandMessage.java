// Stand-in for RongCloud IMLib's CommandMessage (RC:CmdMsg): a not-stored command with a name and a data string.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:CmdMsg", flag = MessageTag.NONE)
public class CommandMessage extends MessageContent {
    private String name, data;

    public CommandMessage() {
    }

    public CommandMessage(byte[] bytes) {
        try {
            JSONObject o = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            name = o.optString("name");
            data = o.optString("data");
            readUser(o);
        } catch (JSONException ignored) {
        }
    }

    public static CommandMessage obtain(String name, String data) {
        CommandMessage m = new CommandMessage();
        m.name = name;
        m.data = data;
        return m;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.putOpt("name", name);
            o.putOpt("data", data);
        } catch (JSONException ignored) {
        }
        return withUser(o).toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) { dest.writeByteArray(encode()); }
    public static final Creator<CommandMessage> CREATOR = new Creator<CommandMessage>() {
        @Override public CommandMessage createFromParcel(Parcel in) { return new CommandMessage(in.createByteArray()); }
        @Override public CommandMessage[] newArray(int size) { return new CommandMessage[size]; }
    };
}
