/*
 * Holds seven gift-related strings, from the image host to the coin amount, each exposed through
 * its own getter. The class has no setter or constructor parameter for any of them.
 */
package com.pelsalio.moyuapp.event;

public class VideoCallGiftEvent {
    private String image_host;
    private String gift_icon;
    private String gift_name;
    private String tip;
    private String gift_id;
    private String gift_coin;
    private String show_image;
    public String getImage_host() { return image_host; }
    public String getGift_icon() { return gift_icon; }
    public String getGift_name() { return gift_name; }
    public String getTip() { return tip; }
    public String getGift_id() { return gift_id; }
    public String getGift_coin() { return gift_coin; }
    public String getShow_image() { return show_image; }
}
