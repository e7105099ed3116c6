/*
 * Groups greeting content into four categories, text, image, voice and video, each holding a count
 * and a list of MsgArrDTO entries, plus an intro title and description. The outer class and every
 * nested class implement Serializable, so the whole object graph can pass through Java
 * serialization. A nested type without it would make serializing a populated instance throw
 * NotSerializableException. No class declares serialVersionUID, so Java computes one from each
 * class's structure, and changing fields can break reading previously serialized data.
 */
package com.pelsalio.moyuapp.bean.base.httpbean;

import java.io.Serializable;
import java.util.List;

public class SayHelloBean  implements Serializable {

    /**
     * Each category field is null until set, so callers need a check before reading msg_num or
     * msg_arr.
     */
    private MsgTextDTO msg_text;
    private MsgImageDTO msg_image;
    private MsgVoiceDTO msg_voice;
    private MsgVideoDTO msg_video;
    private String intro_title;
    private String intro_desc;

    public String getIntro_desc() {
        return intro_desc;
    }

    public String getIntro_title() {
        return intro_title;
    }

    public MsgImageDTO getMsg_image() {
        return msg_image;
    }

    public MsgTextDTO getMsg_text() {
        return msg_text;
    }

    public MsgVideoDTO getMsg_video() {
        return msg_video;
    }

    public MsgVoiceDTO getMsg_voice() {
        return msg_voice;
    }

    public void setIntro_desc(String intro_desc) {
        this.intro_desc = intro_desc;
    }

    public void setIntro_title(String intro_title) {
        this.intro_title = intro_title;
    }

    public void setMsg_image(MsgImageDTO msg_image) {
        this.msg_image = msg_image;
    }

    public void setMsg_text(MsgTextDTO msg_text) {
        this.msg_text = msg_text;
    }

    public void setMsg_video(MsgVideoDTO msg_video) {
        this.msg_video = msg_video;
    }

    public void setMsg_voice(MsgVoiceDTO msg_voice) {
        this.msg_voice = msg_voice;
    }

    /**
     * Only the text category has a status field besides msg_num and msg_arr. msg_num is stored
     * separately, and nothing here keeps it equal to the size of msg_arr.
     */
    public static class MsgTextDTO implements Serializable {

        private int status;
        private int msg_num;
        private List<MsgArrDTO> msg_arr;

        public List<MsgArrDTO> getMsg_arr() {
            return msg_arr;
        }

        public int getMsg_num() {
            return msg_num;
        }

        public int getStatus() {
            return status;
        }

        public void setMsg_arr(List<MsgArrDTO> msg_arr) {
            this.msg_arr = msg_arr;
        }

        public void setMsg_num(int msg_num) {
            this.msg_num = msg_num;
        }

        public void setStatus(int status) {
            this.status = status;
        }

    }

    /**
     * Same shape as the voice and video categories, without the status field that the text
     * category carries.
     */
    public static class MsgImageDTO implements Serializable {

        private int msg_num;
        private List<MsgArrDTO> msg_arr;

        public List<MsgArrDTO> getMsg_arr() {
            return msg_arr;
        }

        public int getMsg_num() {
            return msg_num;
        }

        public void setMsg_arr(List<MsgArrDTO> msg_arr) {
            this.msg_arr = msg_arr;
        }

        public void setMsg_num(int msg_num) {
            this.msg_num = msg_num;
        }
    }

    public static class MsgVoiceDTO implements Serializable {

        private int msg_num;
        private List<MsgArrDTO> msg_arr;

        public List<MsgArrDTO> getMsg_arr() {
            return msg_arr;
        }

        public int getMsg_num() {
            return msg_num;
        }

        public void setMsg_arr(List<MsgArrDTO> msg_arr) {
            this.msg_arr = msg_arr;
        }

        public void setMsg_num(int msg_num) {
            this.msg_num = msg_num;
        }
    }

    public static class MsgVideoDTO implements Serializable {

        private int msg_num;
        private List<MsgArrDTO> msg_arr;

        public List<MsgArrDTO> getMsg_arr() {
            return msg_arr;
        }

        public int getMsg_num() {
            return msg_num;
        }

        public void setMsg_arr(List<MsgArrDTO> msg_arr) {
            this.msg_arr = msg_arr;
        }

        public void setMsg_num(int msg_num) {
            this.msg_num = msg_num;
        }
    }

    /**
     * One message entry shared by all four categories: an id, a status, content text and an int
     * duration, plus voice_tag.
     */
    public static class MsgArrDTO implements Serializable {

        private int id;
        private int status;
        private String content;
        private int duration;
        /**
         * Unlike the other fields, this one is public and has no getter or setter, so it is read
         * and written directly.
         */
        public String voice_tag;





        public String getContent() {
            return content;
        }

        public int getDuration() {
            return duration;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }


}
