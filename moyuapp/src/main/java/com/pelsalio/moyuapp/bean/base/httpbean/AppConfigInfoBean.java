/*
 * Holds app-wide configuration: asset hosts, two link strings, message display and clearing
 * settings, and several int switches. Fields are public and also have getters and setters on the
 * same field, so both access paths always agree. app_nav, dis_video_status and short_video have no
 * accessors and are reached only through the public field.
 */
package com.pelsalio.moyuapp.bean.base.httpbean;

public class AppConfigInfoBean {
    public AssetHostDTO asset_host;
    public String private_link;
    public String protocol_link;
    public int auto_msg_show;
    /**
     * Stored as a long, unlike the int switches; the minute count is neither converted nor checked
     * here.
     */
    public long clear_msg_minutes;
    public int show_hit;//是否显示热门
    public int app_nav;

    public int show_rank;//是否显示排行榜
    public int dis_video_status;
    public int short_video;//是否开放短视频入口


    public AssetHostDTO getAsset_host() {
        return asset_host;
    }

    public int getAuto_msg_show() {
        return auto_msg_show;
    }

    public long getClear_msg_minutes() {
        return clear_msg_minutes;
    }

    public String getPrivate_link() {
        return private_link;
    }

    public String getProtocol_link() {
        return protocol_link;
    }

    public int getShow_hit() {
        return show_hit;
    }

    public int getShow_rank() {
        return show_rank;
    }

    public void setAsset_host(AssetHostDTO asset_host) {
        this.asset_host = asset_host;
    }

    public void setAuto_msg_show(int auto_msg_show) {
        this.auto_msg_show = auto_msg_show;
    }

    public void setClear_msg_minutes(long clear_msg_minutes) {
        this.clear_msg_minutes = clear_msg_minutes;
    }

    public void setPrivate_link(String private_link) {
        this.private_link = private_link;
    }

    public void setProtocol_link(String protocol_link) {
        this.protocol_link = protocol_link;
    }

    public void setShow_hit(int show_hit) {
        this.show_hit = show_hit;
    }

    public void setShow_rank(int show_rank) {
        this.show_rank = show_rank;
    }

    /**
     * Holds separate host strings for image, video and voice assets; each getter returns null
     * until its setter runs.
     */
    public static class AssetHostDTO {
        private String image;

        public String getImage() {
            return image;
        }

        public String getVideo() {
            return video;
        }

        public String getVoice() {
            return voice;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        private String video;
        private String voice;
    }
}
