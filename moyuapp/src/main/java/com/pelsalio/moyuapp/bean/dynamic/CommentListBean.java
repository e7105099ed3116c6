/*
 * Models a page of comments, where each ListEntity holds the comment id, the author's user_id,
 * nickname and avatar, the content and comment_time, its like state and count, and a
 * commented_user that holds only a nickname.
 */
package com.pelsalio.moyuapp.bean.dynamic;

import java.util.List;

public class CommentListBean {
    private List<ListEntity> list;
    public List<ListEntity> getList() { return list; }

    public static class ListEntity {
        private int comment_id;
        private String nickname;
        /**
         * Only is_liked and like_num have setters, so they are the only fields the app can change
         * after the object is built.
         */
        private int is_liked;
        private int like_num;
        private CommentedUserBean commented_user;
        private String content;
        private int user_id;
        private String avatar;
        private String comment_time;
        public int getComment_id() { return comment_id; }
        public String getNickname() { return nickname; }
        public int getIs_liked() { return is_liked; }
        public void setIs_liked(int is_liked) { this.is_liked = is_liked; }
        public int getLike_num() { return like_num; }
        public void setLike_num(int like_num) { this.like_num = like_num; }
        public CommentedUserBean getCommented_user() { return commented_user; }
        public String getContent() { return content; }
        public int getUser_id() { return user_id; }
        public String getAvatar() { return avatar; }
        public String getComment_time() { return comment_time; }

        public static class CommentedUserBean {
            private String nickname;
            public String getNickname() { return nickname; }
        }
    }
}
