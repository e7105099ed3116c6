/*
 * Defines an Rong IM message content tagged "VC:SYS_MSG" that carries a system notice: type,
 * title, picture, text, user id, result and an optional nested JumpInfo. The message moves in two
 * ways. encode writes the fields as a UTF-8 JSON object and the byte[] constructor reads them
 * back. writeToParcel and the Parcel constructor move the same fields through a Parcel. Each pair
 * must handle the fields in the same order and under the same keys, and JumpInfo repeats this
 * pattern for its three strings.
 */
package com.pelsalio.moyuapp.bean.message;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息
 */
@MessageTag(value = "VC:SYS_MSG", flag = 3)
@SuppressLint("ParcelCreator")
public class OfficialMessageBean extends MessageContent {

    /**
     * msg_type : string
     * title : string
     * pic : string
     * text : string
     * jump_info : {"jump_type":"string","jump_text":"string","jump_link":"string"}
     * msg_user_id : 0
     * op_result : 0
     */

    private String msg_type;
    private String title;
    private String pic;
    private String text;
    private JumpInfo jump_info;
    /**
     * Kept as strings although the sample values are numbers; the byte[] constructor reads them
     * with optString, so a JSON number 0 arrives as the text "0".
     */
    private String msg_user_id;
    private String op_result;


    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public JumpInfo getJump_info() {
        return jump_info;
    }

    public void setJump_info(JumpInfo jump_info) {
        this.jump_info = jump_info;
    }

    public String getMsg_user_id() {
        return msg_user_id;
    }

    public void setMsg_user_id(String msg_user_id) {
        this.msg_user_id = msg_user_id;
    }

    public String getOp_result() {
        return op_result;
    }

    public void setOp_result(String op_result) {
        this.op_result = op_result;
    }

    /**
     * Nested jump target that is serialized as its own JSON object by toJson and as three
     * consecutive strings in a Parcel.
     */
    public static class JumpInfo implements Parcelable {

        /**
         * jump_type : string
         * jump_text : string
         * jump_link : string
         */

        private String jump_type;
        private String jump_text;
        private String jump_link;


        public JumpInfo() {
        }

        public String getJump_type() {
            return jump_type;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public String getJump_text() {
            return jump_text;
        }

        public void setJump_text(String jump_text) {
            this.jump_text = jump_text;
        }

        public String getJump_link() {
            return jump_link;
        }

        public void setJump_link(String jump_link) {
            this.jump_link = jump_link;
        }

        /**
         * Keys match those read by parseJsontoJumpInfo. org.json's put with a null value removes
         * the key, so unset fields are left out instead of written as null. A JSONException is
         * swallowed and the partly filled object is still returned.
         */
        public JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("jump_type", jump_type);
                jsonObject.put("jump_text", jump_text);
                jsonObject.put("jump_link", jump_link);
            } catch (JSONException e) {
                String errorMessage = "ooooooo" + e.getMessage();

            }
            return jsonObject;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order type, text, link must match the reads in JumpInfo(Parcel), because a
            // Parcel is read back purely by position.
            ParcelUtils.writeToParcel(dest, getJump_type());
            ParcelUtils.writeToParcel(dest, getJump_text());
            ParcelUtils.writeToParcel(dest, getJump_link());
        }


        /**
         * Reads the three strings in the order writeToParcel wrote them; swapping two lines would
         * silently swap the values.
         */
        public JumpInfo(Parcel in) {
            setJump_type(ParcelUtils.readFromParcel(in));
            setJump_text(ParcelUtils.readFromParcel(in));
            setJump_link(ParcelUtils.readFromParcel(in));
        }

        public static final Creator<JumpInfo> CREATOR = new Creator<JumpInfo>() {
            @Override
            public JumpInfo createFromParcel(Parcel source) {
                return new JumpInfo(source);
            }

            @Override
            public JumpInfo[] newArray(int size) {
                return new JumpInfo[size];
            }
        };
    }


    /**
     * 自定义的消息，需要自己实现从byte[]的解析，这里使用传递json来实现自定义消息。
     */
    public OfficialMessageBean(byte[] data) {
        // Invalid JSON throws into the catch below and leaves every field null. A field is set
        // only when its key is present, so an absent key stays null rather than "".
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("msg_type")) {
                setMsg_type(jsonObj.optString("msg_type"));
            }
            if (jsonObj.has("title")) {
                setTitle(jsonObj.optString("title"));
            }
            if (jsonObj.has("pic")) {
                setPic(jsonObj.optString("pic"));
            }
            if (jsonObj.has("text")) {
                setText(jsonObj.optString("text"));
            }
            if (jsonObj.has("msg_user_id")) {
                setMsg_user_id(jsonObj.optString("msg_user_id"));
            }
            if (jsonObj.has("op_result")) {
                setOp_result(jsonObj.optString("op_result"));
            }
            if (jsonObj.has("jump_info")) {
                // Handled last: if "jump_info" is present but not an object, getJSONObject throws,
                // and the fields set above are kept while jump_info stays null.
                setJump_info(parseJsontoJumpInfo(jsonObj.getJSONObject("jump_info")));
            }

        } catch (JSONException e) {
            String errorText = "MyCustomBean " + e.toString();
            String errorMessage = "MyCustomBean " + e.getMessage();
            Log.getStackTraceString(e);
        }

    }

    /**
     * optString falls back to "" for a missing key. For example, {"jump_type":"x"} gives jump_type
     * "x" with jump_text and jump_link "".
     */
    private JumpInfo parseJsontoJumpInfo(JSONObject jsonObject){
        JumpInfo jumpInfo = new JumpInfo();
        jumpInfo.setJump_type(jsonObject.optString("jump_type"));
        jumpInfo.setJump_text(jsonObject.optString("jump_text"));
        jumpInfo.setJump_link(jsonObject.optString("jump_link"));
        return jumpInfo;
    }

    /**
     * 给对方发送消息时，需要将自定义消息属性封装成byte[]。
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {
            // Null getters remove their key, because put with null deletes it. The has checks in
            // the byte[] constructor then leave those fields null on the receiving side, so null
            // survives the round trip.
            jsonObj.put("msg_type", getMsg_type());
            jsonObj.put("title", getTitle());
            jsonObj.put("pic", getPic());
            jsonObj.put("text", getText());
            jsonObj.put("msg_user_id", getMsg_user_id());
            jsonObj.put("op_result", getOp_result());
            // Adds jump_info only when one is set, so the receiver's has("jump_info") check
            // decides whether JumpInfo is rebuilt.
            if (getJump_info() != null) {
                jsonObj.putOpt("jump_info", getJump_info().toJson());
            }
        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }
        // UTF-8 matches the charset the byte[] constructor uses to decode, so non-ASCII titles and
        // texts round-trip.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }


    /**
     * Empty instance for building an outgoing message through the setters before encode is called.
     */
    public OfficialMessageBean() {

    }


    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six strings followed by the nested JumpInfo; the Parcel constructor must read them in
        // exactly this order.
        ParcelUtils.writeToParcel(dest, getMsg_type());
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getPic());
        ParcelUtils.writeToParcel(dest, getText());
        ParcelUtils.writeToParcel(dest, getMsg_user_id());
        ParcelUtils.writeToParcel(dest, getOp_result());
        ParcelUtils.writeToParcel(dest, getJump_info());

    }


    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入。
     * 为对象创建 Parcelable.Creator 接口的实例。
     */
    public static final Creator<OfficialMessageBean> CREATOR = new Creator<OfficialMessageBean>() {

        @Override
        public OfficialMessageBean createFromParcel(Parcel source) {
            return new OfficialMessageBean(source);
        }

        @Override
        public OfficialMessageBean[] newArray(int size) {
            return new OfficialMessageBean[size];
        }
    };

    /**
     * 构造函数，封装消息实体，当接收消息时会调用，因为要在等号右边生成消息对象。
     *
     * @param in 初始化传入的 Parcel。
     */
    public OfficialMessageBean(Parcel in) {
        setMsg_type(ParcelUtils.readFromParcel(in));
        setTitle(ParcelUtils.readFromParcel(in));
        setPic(ParcelUtils.readFromParcel(in));
        setText(ParcelUtils.readFromParcel(in));
        setMsg_user_id(ParcelUtils.readFromParcel(in));
        setOp_result(ParcelUtils.readFromParcel(in));
        // Reads back the JumpInfo written last by writeToParcel; the class argument tells
        // ParcelUtils which Parcelable type to rebuild.
        setJump_info(ParcelUtils.readFromParcel(in, JumpInfo.class));
    }
}
