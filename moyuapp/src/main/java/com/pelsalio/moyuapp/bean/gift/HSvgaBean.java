/*
 * Describes one gift entry with its id, name, coin, num, icon, image_host and show_image, and
 * implements Parcelable so it can travel in Intents and Bundles. The parcel constructor reads the
 * fields in exactly the order writeToParcel writes them: the three ints first, then the four
 * strings.
 */
package com.pelsalio.moyuapp.bean.gift;

import android.os.Parcel;
import android.os.Parcelable;

public class HSvgaBean implements Parcelable {
    private String name;
    private String image_host;
    private String icon;
    private int coin;
    private int id;
    private String show_image;
    private int num;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImage_host() { return image_host; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public int getCoin() { return coin; }
    public void setCoin(int coin) { this.coin = coin; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getShow_image() { return show_image; }
    public void setShow_image(String show_image) { this.show_image = show_image; }
    public int getNum() { return num; }
    public HSvgaBean() {
    }
    
    /**
     * Reads must match writeToParcel field for field; adding a field means adding it at the same
     * spot in both, or later values land in the wrong fields.
     */
    protected HSvgaBean(Parcel in) {
        id = in.readInt();
        coin = in.readInt();
        num = in.readInt();
        name = in.readString();
        icon = in.readString();
        image_host = in.readString();
        show_image = in.readString();
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(coin);
        dest.writeInt(num);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(image_host);
        dest.writeString(show_image);
    }
    
    @Override
    public int describeContents() { return 0; }
    
    /**
     * Android rebuilds instances through CREATOR when unparceling, so it must stay public static
     * final and keep this name.
     */
    public static final Creator<HSvgaBean> CREATOR = new Creator<HSvgaBean>() {
        @Override
        public HSvgaBean createFromParcel(Parcel in) { return new HSvgaBean(in); }
    
        @Override
        public HSvgaBean[] newArray(int size) { return new HSvgaBean[size]; }
    };
}
