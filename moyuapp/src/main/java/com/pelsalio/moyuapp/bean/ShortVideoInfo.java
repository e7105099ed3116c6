/*
 * Describes one page of short-video results: paging counters plus a list of entries, each holding
 * only text fields such as URLs, identifiers and descriptions.
 */
package com.pelsalio.moyuapp.bean;

import java.util.List;

public class ShortVideoInfo {

    public int total_page;
    public int total;
    public int page;
    /**
     * Stays null until assigned; an empty page and an unset list are different states.
     */
    public List<ListDTO> list;

    public static class ListDTO {
        public String introduce;
        public String xcv_url;
        public String video_url;
        public String video_cover;
        public String original_id;
        public String appid;
        public String link;
        public String text_content;
    }
}
