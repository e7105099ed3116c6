/*
 * Defines a push notification message, tagged "VC:PUSH_MSG" and built on the Rong
 * NotificationMessage, with a numeric jump type, a title, content and an optional ExtInfoBean
 * describing where to jump. encode turns the fields into UTF-8 JSON, nesting ExtInfoBean.toJson
 * under "jump_info", and the byte[] constructor parses that JSON back through
 * parseJsonToExtInfoBean. writeToParcel and the Parcel constructor carry the same data
 * positionally. In ExtInfoBean, ints and strings are mixed, so the int and string reads in each
 * Parcel constructor must line up with the writes.
 */
package com.pelsalio.moyuapp.bean.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.message.NotificationMessage;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息
 */
@MessageTag(value = "VC:PUSH_MSG", flag = 0)
public class PushMessage extends NotificationMessage {
    /**
     * An int, so optInt in the byte[] constructor turns a missing or non-numeric value into 0, and
     * the value is always written to JSON.
     */
    private int jump_type;
    private String push_content;
    private String push_title;
    /**
     * Stored and sent under the key "jump_info" but reached through getExt_info and setExt_info.
     */
    private ExtInfoBean jump_info;

    public PushMessage() {
    }


    /**
     * Missing keys fall back to 0 for the ints and "" for the strings; for example, {"link":"a"}
     * yields topic_id 0, topic_name "", link "a", task_id 0.
     */
    private ExtInfoBean parseJsonToExtInfoBean(JSONObject jsonObject) {
        ExtInfoBean output = new ExtInfoBean();
        output.setTopic_id(jsonObject.optInt("topic_id"));
        output.setTopic_name(jsonObject.optString("topic_name"));
        output.setLink(jsonObject.optString("link"));
        output.setTask_id(jsonObject.optInt("task_id"));
        output.setTheme_id(jsonObject.optInt("theme_id"));
        output.setTheme_name(jsonObject.optString("theme_name"));
        output.setSub_jump_type(jsonObject.optInt("sub_jump_type"));
        return output;
    }

    /**
     * 自定义的消息，需要自己实现从byte[]的解析，这里使用传递json来实现自定义消息。
     */
    public PushMessage(byte[] data) {
        // Unlike the jump_info branch, the top-level fields are set without a has check, so absent
        // keys give 0 and "" instead of null. If the bytes are not valid JSON, everything keeps
        // its default of 0 or null.
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            setJump_type(jsonObj.optInt("jump_type"));
            setPush_content(jsonObj.optString("push_content"));
            setPush_title(jsonObj.optString("push_title"));
            if (jsonObj.has("jump_info")) {
                // If "jump_info" exists but is not an object, getJSONObject throws into the catch;
                // the three fields above are already set.
                setExt_info(parseJsonToExtInfoBean(jsonObj.getJSONObject("jump_info")));
            }
        } catch (JSONException e) {
            String errorText = "MyCustomBean " + e.toString();
            String errorMessage = "MyCustomBean " + e.getMessage();
            Log.getStackTraceString(e);
        }

    }

    /**
     * 给对方发送消息时，需要将自定义消息属性封装成byte[]。
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {
            // jump_type is always written as a number. A null title or content removes its key,
            // which the receiver turns back into "" through optString.
            jsonObj.put("jump_type", getJump_type());
            jsonObj.put("push_content", getPush_content());
            jsonObj.put("push_title", getPush_title());
            if (getExt_info() != null) {
                jsonObj.putOpt("jump_info", getExt_info().toJson());
            }
        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }
        // The UTF-8 encoding matches the decoding in the byte[] constructor.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }



    public String getPush_content() {
        return push_content;
    }

    public void setPush_content(String push_content) {
        this.push_content = push_content;
    }

    public String getPush_title() {
        return push_title;
    }

    public void setPush_title(String push_title) {
        this.push_title = push_title;
    }

    public ExtInfoBean getExt_info() {
        return jump_info;
    }

    public void setExt_info(ExtInfoBean ext_info) {
        this.jump_info = ext_info;
    }

    /**
     * Jump details with the same keys in toJson and parseJsonToExtInfoBean, so a bean survives an
     * encode and decode round trip except that null strings come back as "".
     */
    public static class ExtInfoBean implements Parcelable {
        /**
         * topic_id : 0
         * topic_name :
         * link :
         * task_id : 0
         * theme_id : 0
         */

        private int topic_id;
        private String topic_name;
        private String link;
        private int task_id;
        private int theme_id;
        private String theme_name;
        private int sub_jump_type;


        public ExtInfoBean() {
        }

        public int getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(int topic_id) {
            this.topic_id = topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public int getTheme_id() {
            return theme_id;
        }

        public void setTheme_id(int theme_id) {
            this.theme_id = theme_id;
        }


        public String getTheme_name() {
            return theme_name;
        }

        public void setTheme_name(String theme_name) {
            this.theme_name = theme_name;
        }

        public int getSub_jump_type() {
            return sub_jump_type;
        }

        public void setSub_jump_type(int sub_jump_type) {
            this.sub_jump_type = sub_jump_type;
        }

        /**
         * Each int is always written; a null string removes its key. A JSONException is swallowed
         * and whatever was added so far is returned.
         */
        public JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("topic_id", getTopic_id());
                jsonObject.put("topic_name", getTopic_name());
                jsonObject.put("link", getLink());
                jsonObject.put("task_id", getTask_id());
                jsonObject.put("theme_id", getTheme_id());
                jsonObject.put("theme_name", getTheme_name());
                jsonObject.put("sub_jump_type", getSub_jump_type());

            } catch (JSONException e) {
                String errorMessage = "\u4e2b\u4e2b\u4e2b\u4e2b" + e.getMessage();
            }
            return jsonObject;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel layout is int, string, string, int, int, string, int; ExtInfoBean(Parcel)
            // must use the int or string read at each same position.
            ParcelUtils.writeToParcel(dest, getTopic_id());
            ParcelUtils.writeToParcel(dest, getTopic_name());
            ParcelUtils.writeToParcel(dest, getLink());
            ParcelUtils.writeToParcel(dest, getTask_id());
            ParcelUtils.writeToParcel(dest, getTheme_id());
            ParcelUtils.writeToParcel(dest, getTheme_name());
            ParcelUtils.writeToParcel(dest, getSub_jump_type());
        }


        /**
         * Uses readIntFromParcel exactly where writeToParcel wrote ints; a string read at an int
         * position would misread every later field.
         */
        public ExtInfoBean(Parcel in) {
            setTopic_id(ParcelUtils.readIntFromParcel(in));
            setTopic_name(ParcelUtils.readFromParcel(in));
            setLink(ParcelUtils.readFromParcel(in));
            setTask_id(ParcelUtils.readIntFromParcel(in));
            setTheme_id(ParcelUtils.readIntFromParcel(in));
            setTheme_name(ParcelUtils.readFromParcel(in));
            setSub_jump_type(ParcelUtils.readIntFromParcel(in));
        }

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
        // jump_type goes first as an int, then the two strings, then the nested bean; the Parcel
        // constructor mirrors this.
        ParcelUtils.writeToParcel(dest, getJump_type());
        ParcelUtils.writeToParcel(dest, getPush_content());
        ParcelUtils.writeToParcel(dest, getPush_title());
        ParcelUtils.writeToParcel(dest, getExt_info());

    }


    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入。
     * 为对象创建 Parcelable.Creator 接口的实例。
     */
    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {

        @Override
        public PushMessage createFromParcel(Parcel source) {
            return new PushMessage(source);
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };

    /**
     * 构造函数，封装消息实体，当接收消息时会调用，因为要在等号右边生成消息对象。
     *
     * @param in 初始化传入的 Parcel。
     */
    public PushMessage(Parcel in) {
        setJump_type(ParcelUtils.readIntFromParcel(in));
        setPush_content(ParcelUtils.readFromParcel(in));
        setPush_title(ParcelUtils.readFromParcel(in));
        // Rebuilds the nested ExtInfoBean written last by writeToParcel, using the class argument
        // to pick its Parcelable type.
        setExt_info(ParcelUtils.readFromParcel(in, ExtInfoBean.class));
    }
}
