/*
 * An event carrying a list of SearchChoiceBean entries. The given list is stored by reference and
 * returned as is by getList.
 */
package com.pelsalio.moyuapp.event;

import com.pelsalio.moyuapp.bean.search.SearchChoiceBean;
import java.util.List;

public class SearchEvent {
    private List<SearchChoiceBean> list;
    public List<SearchChoiceBean> getList() { return list; }
    public SearchEvent(List<SearchChoiceBean> list) {
        this.list = list;
    }
}
