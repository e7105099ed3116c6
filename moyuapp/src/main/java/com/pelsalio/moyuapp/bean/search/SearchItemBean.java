package com.pelsalio.moyuapp.bean.search;

import java.util.List;

public class SearchItemBean {
    private List<SearchTagBean> option;
    private String type;
    public List<SearchTagBean> getOption() { return option; }
    public String getType() { return type; }
    /** The filter's title as shown (type is the request parameter it sets). */
    private String name;
    public String getName() { return name; }
}
