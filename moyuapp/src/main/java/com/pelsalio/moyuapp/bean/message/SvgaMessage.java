/*
 * Defines a Rong IM message content, tagged "VC:SVGA_MSG", that carries one HSvgaBean gift
 * description together with optional sender user info. encode nests the bean (serialized with
 * fastjson) under "ext_info" and the user JSON under "user". The byte[] constructor reverses this,
 * rebuilding the bean field by field in parseJsonToExtInfoBean. Only the bean goes through the
 * Parcel methods.
 */
package com.pelsalio.moyuapp.bean.message;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.pelsalio.moyuapp.bean.gift.HSvgaBean;

import com.alibaba.fastjson.JSON;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息
 */
@MessageTag(value = "VC:SVGA_MSG", flag = 3)
@SuppressLint("ParcelCreator")
public class SvgaMessage extends MessageContent {


    private HSvgaBean ext_info;
    /**
     * 构造函数，封装消息实体，当发送消息时会调用，因为要在等号左边生成消息对象。
     */
    public static SvgaMessage obtain() {

        SvgaMessage svgaMessage = new SvgaMessage();

        return svgaMessage;
    }

    /**
     * Reads only id, coin, icon, name and show_image; missing keys become 0 or "", and any other
     * HSvgaBean property keeps its default.
     */
    private HSvgaBean parseJsonToExtInfoBean(JSONObject jsonObject) {
        HSvgaBean output = new HSvgaBean();
        output.setId(jsonObject.optInt("id"));
        output.setCoin(jsonObject.optInt("coin"));
        output.setIcon(jsonObject.optString("icon"));
        output.setName(jsonObject.optString("name"));
        output.setShow_image(jsonObject.optString("show_image"));
        String logText = "HBnjki:   HBnjki ======= " + output;
        return output;
    }


    /**
     * 给对方发送消息时，需要将自定义消息属性封装成byte[]。
     */
    @Override
    public byte[] encode() {


        JSONObject jsonObject = new JSONObject();
        try {
            if (getExt_info() != null) {
                // fastjson produces a string, which is parsed back into an org.json object so that
                // "ext_info" nests as an object rather than as a quoted string.
                jsonObject.putOpt("ext_info", new JSONObject(JSON.toJSONString(getExt_info())));
            }
            // The user info comes from MessageContent; when it is absent, "user" is left out and
            // the receiver skips setUserInfo.
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }
        String logText = "encode: " + jsonObject.toString();

        // getBytes uses the platform default charset, the same one new String(data) uses in the
        // byte[] constructor.
        return jsonObject.toString().getBytes();
    }


    public SvgaMessage() {

    }


    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public HSvgaBean getExt_info() {
        return ext_info;
    }

    public void setExt_info(HSvgaBean ext_info) {
        this.ext_info = ext_info;
    }


    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only ext_info is written, so the Parcel constructor must read just that one value.
        ParcelUtils.writeToParcel(dest, getExt_info());

    }


    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入。
     * 为对象创建 Parcelable.Creator 接口的实例。
     */
    public static final Creator<SvgaMessage> CREATOR = new Creator<SvgaMessage>() {

        @Override
        public SvgaMessage createFromParcel(Parcel source) {
            return new SvgaMessage(source);
        }

        @Override
        public SvgaMessage[] newArray(int size) {
            return new SvgaMessage[size];
        }
    };


    /**
     * 读取接口，目的是要从byte[]中构造一个实现了Parcelable的类的实例处理。
     *
     * @param data 消息实体序列化后的byte[]数组。
     */
    public SvgaMessage(byte[] data) {

        try {
            JSONObject jsonObj = new JSONObject(new String(data));
            String logText = "CustomGiftBean:   打招呼礼物 ======= " + jsonObj.toString();
            // The gift fields are read from "ext_info" as encode writes them (the root when the
            // message carries none). Once the JSON parses, ext_info is always set.
            JSONObject ext = jsonObj.optJSONObject("ext_info");
            setExt_info(parseJsonToExtInfoBean(ext != null ? ext : jsonObj));
            // Read after ext_info is set; a "user" value that is not an object throws into the
            // catch, leaving the gift in place and the user info unset.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            String errorText = "MyCustomBean " + e.toString();
            String errorMessage = "MyCustomBean " + e.getMessage();
            Log.getStackTraceString(e);
        }
    }

    /**
     * 构造函数，封装消息实体，当接收消息时会调用，因为要在等号右边生成消息对象。
     *
     * @param in 初始化传入的 Parcel。
     */
    public SvgaMessage(Parcel in) {

        setExt_info(ParcelUtils.readFromParcel(in, HSvgaBean.class));


    }
}
