/*
 * Declares only the nested LevelInfoDTO, which pairs a level with a level_value string; the outer
 * class has no fields.
 */
package com.pelsalio.moyuapp.bean.home;

public class LevelDetailBean {

    public static class LevelInfoDTO {
        private String level;
        private String level_value;
        public String getLevel() { return level; }
        public String getLevel_value() { return level_value; }
    }
}
