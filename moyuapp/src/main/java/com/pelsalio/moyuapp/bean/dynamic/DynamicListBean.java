/*
 * Models a feed of posts: DynamicListBean wraps a list of ListBean entries. Each entry carries
 * author details, text, counters, flags, media and a preview of its comments. Media comes as
 * optional VideoBean and VoiceBean objects and as two string lists for images and thumbnails.
 * Every class here, nested ones included, implements Serializable, so Java serialization can walk
 * from the feed into its posts, media and comments.
 */
package com.pelsalio.moyuapp.bean.dynamic;

import java.io.Serializable;
import java.util.List;

public class DynamicListBean implements Serializable {

    /**
     * Null until it is set or parsed. getList returns it unchanged, so callers must check for null
     * before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }


    /**
     * One post. Its fields are private with plain getters and setters, except level, which is
     * public and has no accessor.
     */
    public static class ListBean implements Serializable{
        /**
         * moment_id : 16
         * moment_type : 1
         * user_id : 190411
         * avatar : 2022/01/19/20220119105412_999.jpeg
         * nick_name : 路人乙
         * chat_type : 0
         * age : 1
         * words : 我也是你
         * show_comment : 1
         * status : 1
         * like_num : 0
         * comment_num : 4
         * is_top : 0
         * images : ["2022/01/19/20220119165308_435.jpeg"]
         * is_liked : 0
         * comment_list : [{"comment_id":75,"user_id":190411,"nickname":"路人乙","gender":0,"avatar":"2022/01/19/20220119105412_999.jpeg","commented_user":null,"content":"回复","comment_time":"2022-01-19 16:54:14","like_num":0}]
         * is_followed : 0
         * tags : ["标签1","标签2"]
         * pub_time : 2022-01-19 16:53:08
         * thumb_images : ["https://cdn.example/images/2022/01/19/20220119165308_435_thumb.jpeg"]
         * gender : 0
         */

        private int moment_id;
        /**
         * An int code. The sample entry, which has images and no video or voice, carries 1.
         */
        private int moment_type;
        private int user_id;
        /**
         * A relative storage path in the sample, not a full URL. Unlike getNick_name, getAvatar
         * passes null through.
         */
        private String avatar;
        private String nick_name;
        private int chat_type;
        private int age;
        private String words;
        /**
         * show_comment, status, is_top, is_liked and is_followed are int flags; the sample holds
         * 1, 1, 0, 0 and 0.
         */
        private int show_comment;
        private int status;
        /**
         * Counts come from the server. The sample has comment_num 4 but only one entry in
         * comment_list, so the list size need not equal comment_num.
         */
        private int like_num;
        private int comment_num;
        private int is_top;
        /**
         * Stays null when the payload has no video key, as in the sample; the same holds for
         * voice.
         */
        private VideoBean video;
        private VoiceBean voice;
        private int is_liked;
        private int is_followed;
        /**
         * Kept as the raw server string, so parse it before comparing or sorting.
         */
        private String pub_time;
        private int gender;
        /**
         * In the sample, images holds relative paths and thumb_images holds full URLs, with one
         * thumbnail for the one image.
         */
        private List<String> images;
        private List<CommentListBean> comment_list;
        private List<String> tags;
        private List<String> thumb_images;
        /**
         * A String here, unlike the int level in ConversationBean. It is public, with no getter or
         * setter.
         */
        public String level;

        public int getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getChat_type() {
            return chat_type;
        }

        /**
         * Returns the stored list itself, so edits by the caller change this post.
         */
        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getGender() {
            return gender;
        }

        /**
         * Returns the stored list itself, possibly null when the key is absent.
         */
        public List<String> getImages() {
            return images;
        }

        public int getIs_followed() {
            return is_followed;
        }

        public int getIs_liked() {
            return is_liked;
        }

        public int getIs_top() {
            return is_top;
        }

        public int getLike_num() {
            return like_num;
        }

        public int getMoment_id() {
            return moment_id;
        }

        public int getMoment_type() {
            return moment_type;
        }

        public String getNick_name() {
            // Returns "" for a missing nick name. Every other getter in ListBean returns its field
            // as is, null included.
            return nick_name==null?"":nick_name;
        }

        public String getPub_time() {
            return pub_time;
        }

        public int getShow_comment() {
            return show_comment;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getTags() {
            return tags;
        }

        public List<String> getThumb_images() {
            return thumb_images;
        }

        public int getUser_id() {
            return user_id;
        }

        public VideoBean getVideo() {
            return video;
        }

        public VoiceBean getVoice() {
            return voice;
        }

        public String getWords() {
            return words;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setChat_type(int chat_type) {
            this.chat_type = chat_type;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }

        public void setIs_liked(int is_liked) {
            this.is_liked = is_liked;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public void setMoment_id(int moment_id) {
            this.moment_id = moment_id;
        }

        public void setMoment_type(int moment_type) {
            this.moment_type = moment_type;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setPub_time(String pub_time) {
            this.pub_time = pub_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setThumb_images(List<String> thumb_images) {
            this.thumb_images = thumb_images;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        public void setVoice(VoiceBean voice) {
            this.voice = voice;
        }

        public void setWords(String words) {
            this.words = words;
        }

        /**
         * Video attachment: a link plus width, height and duration. duration is not in the sample
         * and stays 0 when absent, like any missing int.
         */
        public static class VideoBean implements Serializable {
            /**
             * link :
             * width : 1111
             * height : 1111
             */

            private String link;
            private int width;
            private int height;
            private int duration;

            public int getDuration() {
                return duration;
            }

            public int getHeight() {
                return height;
            }

            public String getLink() {
                return link;
            }

            public int getWidth() {
                return width;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }

        /**
         * Voice attachment with a link and an int duration; the sample shows 2222, with no unit
         * stated.
         */
        public static class VoiceBean implements Serializable {
            /**
             * link :
             * duration : 2222
             */

            private String link;
            private int duration;

            public int getDuration() {
                return duration;
            }

            public String getLink() {
                return link;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }

        /**
         * One previewed comment. comment_id and commented_user are typed Object, so they hold
         * whatever value the parser produces, which is 75 and null in the sample.
         */
        public static class CommentListBean implements Serializable {
            /**
             * comment_id : 75
             * user_id : 190411
             * nickname : 路人乙
             * gender : 0
             * avatar : 2022/01/19/20220119105412_999.jpeg
             * commented_user : null
             * content : 回复
             * comment_time : 2022-01-19 16:54:14
             * like_num : 0
             */

            private Object comment_id;
            /**
             * The commenter's id, which is separate from the post author's user_id.
             */
            private int user_id;
            /**
             * The key is nickname here, not nick_name as on the post.
             */
            private String nickname;
            private int gender;
            private String avatar;
            private Object commented_user;
            private String content;
            /**
             * A raw string in the same form as pub_time.
             */
            private String comment_time;
            private int like_num;

            public String getAvatar() {
                return avatar;
            }

            /**
             * Returns Object, and nothing here fixes its runtime type, so check that type before
             * casting or doing numeric use.
             */
            public Object getComment_id() {
                return comment_id;
            }

            public String getComment_time() {
                return comment_time;
            }

            /**
             * Null in the sample, and no structure is defined for it here.
             */
            public Object getCommented_user() {
                return commented_user;
            }

            public String getContent() {
                return content;
            }

            public int getGender() {
                return gender;
            }

            public int getLike_num() {
                return like_num;
            }

            public String getNickname() {
                return nickname;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setComment_id(Object comment_id) {
                this.comment_id = comment_id;
            }

            public void setComment_time(String comment_time) {
                this.comment_time = comment_time;
            }

            public void setCommented_user(Object commented_user) {
                this.commented_user = commented_user;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }
}
