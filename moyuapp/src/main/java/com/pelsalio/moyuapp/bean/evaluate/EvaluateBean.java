/*
 * Carries a user's avatar and nick_name plus the comment_tag list, where each tag has a tag_id,
 * text and a choice flag.
 */
package com.pelsalio.moyuapp.bean.evaluate;

import java.util.List;

public class EvaluateBean {
    private List<CommentTagDTO> comment_tag;
    private String avatar;
    private String nick_name;
    public List<CommentTagDTO> getComment_tag() { return comment_tag; }
    public String getAvatar() { return avatar; }
    public String getNick_name() { return nick_name; }

    public static class CommentTagDTO {
        /**
         * choice is the only field with a setter, so tag selection is kept on these objects.
         */
        private boolean choice;
        private String tag_id;
        private String text;
        public boolean isChoice() { return choice; }
        public void setChoice(boolean choice) { this.choice = choice; }
        public String getTag_id() { return tag_id; }
        public String getText() { return text; }
    }
}
