package com.pelsalio.moyuapp.bean.search;

import java.util.List;

public class SearchItemBean {
    private List<SearchTagBean> option;
    private String type;
    public List<SearchTagBean> getOption() { return option; }
    public String getType() { return type; }
}
