/*
 * Serializable data holder with three lists of strings and a public voice_list of MsgArrDTO
 * entries; it has no logic and is filled and read only through its accessors and public fields.
 */
package com.pelsalio.moyuapp.bean.message;

import java.io.Serializable;
import java.util.List;

public class QuickTextBean implements Serializable {
    private List<String> set_list;
    private List<String> auto_list;
    private List<String> sys_list;

    public List<String> getAuto_list() {
        return auto_list;
    }

    public List<String> getSet_list() {
        return set_list;
    }

    public List<String> getSys_list() {
        return sys_list;
    }

    public void setAuto_list(List<String> auto_list) {
        this.auto_list = auto_list;
    }

    public void setSet_list(List<String> set_list) {
        this.set_list = set_list;
    }

    public void setSys_list(List<String> sys_list) {
        this.sys_list = sys_list;
    }


    /**
     * Public field with no getter or setter, unlike the three string lists above, so callers
     * access it directly.
     */
    public List<MsgArrDTO> voice_list;

    public static class MsgArrDTO implements Serializable {
        public String content;
        public String voice_tag;
        public int duration;
        public int id;
        public int status;
    }
}
