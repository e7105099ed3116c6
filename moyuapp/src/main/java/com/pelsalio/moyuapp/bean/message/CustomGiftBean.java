/*
 * Carries a greeting gift as a custom io.rong chat message content, registered under the tag
 * VC:GIFT_MSG. The gift data lives in the nested CustomGift, which is the outer object's one
 * field. On send, encode turns it into JSON bytes that hold an ext_info object and, when set, a
 * user object. On receipt, the byte[] constructor reads the same two keys back through
 * parseJsonToExtInfoBean. For parcelling, the outer object writes only its CustomGift, and
 * CustomGift writes eleven values in a fixed order that its Parcel constructor must read in the
 * same order.
 */
package com.pelsalio.moyuapp.bean.message;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 自定义消息类（打招呼赠送虚拟礼物）
 */
@MessageTag(value = "VC:GIFT_MSG", flag = 3)
@SuppressLint("ParcelCreator")
public class CustomGiftBean extends MessageContent {

    /**
     * Null until setExt_info, decoding or the Parcel constructor fills it. While it is null,
     * encode leaves out the ext_info key, and a failed decode leaves it null.
     */
    private CustomGift ext_info;

    public CustomGiftBean() {

    }

    /**
     * 从 JSON 中解析礼物信息
     */
    private CustomGift parseJsonToExtInfoBean(JSONObject jsonObj) {
        // Missing keys do not fail: optString yields an empty string and optInt yields 0. For
        // example, {"gift_coin":"0"} gives gift_coin "0", gift_id 0 and gift_status 0, and every
        // other string comes out empty.
        CustomGift customGift = new CustomGift();
        customGift.setGift_icon(jsonObj.optString("gift_icon"));
        customGift.setGift_show(jsonObj.optString("gift_show"));
        customGift.setGift_id(jsonObj.optInt("gift_id"));
        customGift.setNew_tip(jsonObj.optString("new_tip"));
        customGift.setGift_coin(jsonObj.optString("gift_coin"));
        // The JSON key gift_status is stored through setNeed_fetch, and toJson writes
        // getNeed_fetch back under gift_status, so the value keeps its key across a round trip.
        customGift.setNeed_fetch(jsonObj.optInt("gift_status"));
        customGift.setGift_tip(jsonObj.optString("gift_tip"));
        customGift.setGift_name(jsonObj.optString("gift_name"));
        customGift.setGift_num(jsonObj.optString("gift_num"));
        customGift.setGift_status_text(jsonObj.optString("gift_status_text"));
        customGift.setGift_type(jsonObj.optString("gift_type"));
        return customGift;

    }

    /**
     * Parcelable creator for the outer message; createFromParcel delegates to the Parcel
     * constructor, which reads back the single value that writeToParcel wrote.
     */
    public static final Creator<CustomGiftBean> CREATOR = new Creator<CustomGiftBean>() {
        @Override
        public CustomGiftBean createFromParcel(Parcel source) {
            return new CustomGiftBean(source);
        }

        @Override
        public CustomGiftBean[] newArray(int size) {
            return new CustomGiftBean[size];
        }
    };

    /**
     * Builds {"ext_info":{...},"user":{...}} and adds each key only when its value is non-null. A
     * JSONException is caught, so encode still returns the bytes of whatever was built. getBytes
     * uses the platform default charset, and the byte[] constructor decodes with new String in the
     * same default, so both ends must share it.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (getExt_info() != null)
                jsonObj.putOpt("ext_info", getExt_info().toJson());
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }
        return jsonObj.toString().getBytes();
    }

    public CustomGift getExt_info() {
        return ext_info;
    }

    public void setExt_info(CustomGift ext_info) {
        this.ext_info = ext_info;
    }

    /**
     * Writes only ext_info, so the Parcel constructor reads exactly one CustomGift back; user info
     * is not part of this parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, getExt_info());
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。
     * 因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入。
     * 为了能够正确地将数据读取出来，字段的读取顺序应该是与writeToParcel()方法中一致;
     */
    public CustomGiftBean(Parcel in) {
        setExt_info(ParcelUtils.readFromParcel(in, CustomGift.class));
    }

    /**
     * Decodes the bytes that encode produces. The ext_info object is required: if it is absent or
     * not an object, getJSONObject throws, the exception is logged, ext_info stays null, and user
     * is not read either. When ext_info parses, user is read only if its key is present.
     */
    public CustomGiftBean(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data);
            JSONObject jsonObject = new JSONObject(jsonStr);
            setExt_info(parseJsonToExtInfoBean(jsonObject.getJSONObject("ext_info")));
            if (jsonObject.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
        } catch (JSONException e) {
            Log.e("CustomGiftBean", "Failed to parse gift message JSON", e);
        }
        return;
    }

    /**
     * No file descriptors are written into the parcel, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /***
     * 定制内容（自定礼物）
     */
    public static class CustomGift implements Parcelable {


        private String gift_icon;//礼物icon url
        private String gift_show;//礼物 播放特效
        private int gift_id; // 礼物id
        private String new_tip; //是否新礼物
        private String gift_coin;//扫礼物 花费的金币
        /**
         * Stored and read through getNeed_fetch and setNeed_fetch. It is the second int slot in
         * both the JSON and the parcel, and it is 0 when the key is absent.
         */
        private int gift_status;//打招呼 是否需要扫礼物
        private String gift_tip;//打招呼 扫礼物 弹窗提示
        private String gift_name;//扫礼物获取 的礼物名称
        private String gift_num;//礼物数量
        private String gift_status_text;//扫礼物按钮的文字描述
        /**
         * Gift type as text. It is the last value in both the JSON and the parcel order, so a new
         * field added after it must be appended in both.
         */
        private String gift_type;


        public CustomGift() {

        }


        public String getGift_coin() {
            return gift_coin;
        }

        public String getGift_icon() {
            return gift_icon;
        }

        public int getGift_id() {
            return gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_num() {
            return gift_num;
        }

        public String getGift_show() {
            return gift_show;
        }

        public String getGift_status_text() {
            return gift_status_text;
        }

        public String getGift_tip() {
            return gift_tip;
        }

        public String getGift_type() {
            return gift_type;
        }

        public int getNeed_fetch() {
            return gift_status;
        }

        public String getNew_tip() {
            return new_tip;
        }

        public void setGift_coin(String gift_coin) {
            this.gift_coin = gift_coin;
        }

        public void setGift_icon(String gift_icon) {
            this.gift_icon = gift_icon;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public void setGift_num(String gift_num) {
            this.gift_num = gift_num;
        }

        public void setGift_show(String gift_show) {
            this.gift_show = gift_show;
        }

        public void setGift_status_text(String gift_status_text) {
            this.gift_status_text = gift_status_text;
        }

        public void setGift_tip(String gift_tip) {
            this.gift_tip = gift_tip;
        }

        public void setGift_type(String gift_type) {
            this.gift_type = gift_type;
        }

        public void setNeed_fetch(int need_rich) {
            this.gift_status = need_rich;
        }

        public void setNew_tip(String new_tip) {
            this.new_tip = new_tip;
        }


        /**
         * Produces the ext_info object that parseJsonToExtInfoBean reads, using the same eleven
         * keys. JSONObject.put with a null string removes the key, so an unset field is left out
         * and later decodes to an empty string.
         */
        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("gift_icon", getGift_icon());
                obj.put("gift_show", getGift_show());
                obj.put("gift_id", getGift_id());
                obj.put("new_tip", getNew_tip());
                obj.put("gift_coin", getGift_coin());
                obj.put("gift_status", getNeed_fetch());
                obj.put("gift_tip", getGift_tip());
                obj.put("gift_name", getGift_name());
                obj.put("gift_num", getGift_num());
                obj.put("gift_status_text", getGift_status_text());
                obj.put("gift_type", getGift_type());

            } catch (JSONException e) {
            }
            return obj;
        }


        /**
         * The field order is the parcel format: icon, show, id, new_tip, coin, status, tip, name,
         * num, status text, type. The Parcel constructor reads in this same order, so adding,
         * removing or moving a field needs the same change in both places.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {

            ParcelUtils.writeToParcel(parcel, getGift_icon());
            ParcelUtils.writeToParcel(parcel, getGift_show());
            ParcelUtils.writeToParcel(parcel, getGift_id());
            ParcelUtils.writeToParcel(parcel, getNew_tip());
            ParcelUtils.writeToParcel(parcel, getGift_coin());
            ParcelUtils.writeToParcel(parcel, getNeed_fetch());
            ParcelUtils.writeToParcel(parcel, getGift_tip());
            ParcelUtils.writeToParcel(parcel, getGift_name());
            ParcelUtils.writeToParcel(parcel, getGift_num());
            ParcelUtils.writeToParcel(parcel, getGift_status_text());
            ParcelUtils.writeToParcel(parcel, getGift_type());
        }

        /**
         * Parcelable creator for the nested gift; createFromParcel builds it through the Parcel
         * constructor below.
         */
        public static final Creator<CustomGift> CREATOR = new Creator<CustomGift>() {
            @Override
            public CustomGift createFromParcel(Parcel parcel) {
                return new CustomGift(parcel);
            }

            @Override
            public CustomGift[] newArray(int i) {
                return new CustomGift[i];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors writeToParcel value for value. The two int slots, id and status, use
         * readIntFromParcel, and the other nine are read as strings.
         */
        public CustomGift(Parcel in) {
            setGift_icon(ParcelUtils.readFromParcel(in));
            setGift_show(ParcelUtils.readFromParcel(in));
            setGift_id(ParcelUtils.readIntFromParcel(in));
            setNew_tip(ParcelUtils.readFromParcel(in));
            setGift_coin(ParcelUtils.readFromParcel(in));
            setNeed_fetch(ParcelUtils.readIntFromParcel(in));
            setGift_tip(ParcelUtils.readFromParcel(in));
            setGift_name(ParcelUtils.readFromParcel(in));
            setGift_num(ParcelUtils.readFromParcel(in));
            setGift_status_text(ParcelUtils.readFromParcel(in));
            setGift_type(ParcelUtils.readFromParcel(in));

        }
    }
}
