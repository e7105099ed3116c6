/*
 * Public-field holder for a ranking view: a reward description, a rule block, a list of ranked
 * entries and a myRank entry, each nested type holding plain values.
 */
package com.pelsalio.moyuapp.bean.yhvideo;

import java.util.List;

public class RankInfoBean  {

    public String reward_desc;
    public RuleDTO rule;
    public List<ListDTO> list;
    public MyRankDTO myRank;

    public static class RuleDTO {
        public String title;
        public String content;
        public String desc;
    }

    public static class ListDTO {
        public int ranking;
        public String nick_name;
        public String avatar;
        public int call_time;
    }

    public static class MyRankDTO {
        public String msg;
        /**
         * Ranking is a String here but an int in ListDTO, so the two cannot be compared without
         * conversion.
         */
        public String ranking;
    }
}
