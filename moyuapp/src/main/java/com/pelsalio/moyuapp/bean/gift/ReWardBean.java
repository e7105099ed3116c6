package com.pelsalio.moyuapp.bean.gift;

/**
 * msg_obj of the msg_send_gift_tip command: who sent which gift how many times. Icons are full URLs
 * or paths under image_host. count and refreshTime are the combo strip's own state, not sent.
 */
public class ReWardBean {
    private int user_id;
    private String nick_name;
    private String avatar;
    private int gift_id;
    private String gift_name;
    private String gift_icon;
    private int gift_num;
    private String image_host;
    private transient int count;
    private transient long refreshTime;

    public int getUser_id() { return user_id; }
    public String getNick_name() { return nick_name; }
    public String getAvatar() { return avatar; }
    public int getGift_id() { return gift_id; }
    public String getGift_name() { return gift_name; }
    public String getGift_icon() { return gift_icon; }
    /** Gifts in this send, at least 1. */
    public int getGift_num() { return Math.max(1, gift_num); }
    public String getImage_host() { return image_host; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public long getRefreshTime() { return refreshTime; }
    public void setRefreshTime(long refreshTime) { this.refreshTime = refreshTime; }

    /** path as a loadable URL: full URLs stay, others are put under image_host. */
    public String url(String path) {
        if (path == null || path.startsWith("http") || image_host == null) return path;
        if (image_host.endsWith("/") && path.startsWith("/")) return image_host + path.substring(1);
        return image_host.endsWith("/") || path.startsWith("/") ? image_host + path : image_host + "/" + path;
    }
}
