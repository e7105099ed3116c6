/*
 * Holds another user's profile in user_info, together with a top-level coin_setting, a
 * support_face flag and a jHConfig settings object. UserInfoDTO extends ConversationBean, so most
 * profile keys land in inherited fields. Only online_status, role, video_coin_setting and voice
 * are declared in UserInfoDTO itself.
 */
package com.pelsalio.moyuapp.bean.fllow;

import com.pelsalio.moyuapp.bean.JhConfigBean;
import com.pelsalio.moyuapp.bean.db.ConversationBean;

public class FllowHeartCallBean {


    /**
     * user_info : {"user_id":200610,"im_account":"1234567890","nick_name":"eeeee","avatar":"https://cdn.example/images/2021/12/08/20211208201558_481_thumb.jpeg","gender":1,"age":19,"self_intro":"乐啊咯酷哥","city":"","user_tag":["标签1","标签2"],"rich_value":0,"coin_setting":-1,"online_status":3,"level":6,"followed":0,"role":1,"video_coin_setting":11,"voice":null}
     * coin_setting : 0
     * support_face : 0
     * jHConfig : {"sayHelloFiveWord":0,"sayHelloThreeWord":0,"switch":0}
     */

    private int coin_setting;
    private int support_face;
    private UserInfoDTO user_info;
    /**
     * Public, with no accessors. Its sample object has the keys sayHelloFiveWord,
     * sayHelloThreeWord and switch.
     */
    public JhConfigBean jHConfig;

    public int getCoin_setting() {
        return coin_setting;
    }

    public int getSupport_face() {
        return support_face;
    }

    public UserInfoDTO getUser_info() {
        return user_info;
    }

    public void setCoin_setting(int coin_setting) {
        this.coin_setting = coin_setting;
    }

    public void setSupport_face(int support_face) {
        this.support_face = support_face;
    }

    public void setUser_info(UserInfoDTO user_info) {
        this.user_info = user_info;
    }


    /**
     * The inherited fields are package-private in another package, so code here reaches them only
     * through the inherited getters and setters. tags has no key in the sample and stays null when
     * absent.
     */
    public static class UserInfoDTO extends ConversationBean {
        /**
         * user_id : 200610
         * im_account : 1234567890
         * nick_name : eeeee
         * avatar : https://cdn.example/images/2021/12/08/20211208201558_481_thumb.jpeg
         * gender : 1
         * age : 19
         * self_intro : 乐啊咯酷哥
         * city :
         * user_tag : ["标签1","标签2"]
         * rich_value : 0
         * coin_setting : -1
         * online_status : 3
         * level : 6
         * followed : 0
         * role : 1
         * video_coin_setting : 11
         * voice : null
         */

        private int online_status;
        private int role;
        private int video_coin_setting;
        /**
         * Null in the sample, so check getVoice() before reading link or duration.
         */
        private VoiceDTO voice;

        public int getOnline_status() {
            return online_status;
        }

        public int getRole() {
            return role;
        }

        public int getVideo_coin_setting() {
            return video_coin_setting;
        }

        public VoiceDTO getVoice() {
            return voice;
        }

        public void setOnline_status(int online_status) {
            this.online_status = online_status;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setVideo_coin_setting(int video_coin_setting) {
            this.video_coin_setting = video_coin_setting;
        }

        public void setVoice(VoiceDTO voice) {
            this.voice = voice;
        }

        /**
         * duration is held as a String here, unlike the int duration in DynamicListBean.VoiceBean,
         * so parse it before any arithmetic. link is a relative path in the sample.
         */
        public static class VoiceDTO {
            /**
             * duration : 15
             * link : 2021/12/21/myvoice
             */

            private String duration;
            private String link;

            public String getDuration() {
                return duration;
            }

            public String getLink() {
                return link;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }
    }
}
