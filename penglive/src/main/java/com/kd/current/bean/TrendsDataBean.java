/*
 * Section-list entry: the boolean-and-header constructor builds a header row, and the other
 * constructor wraps a TrendsDataSonBean as an item row.
 */
package com.kd.current.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TrendsDataBean extends SectionEntity<TrendsDataSonBean> {
    /**
     * name : A
     * isHeader : true
     * gender : 1
     * isNext : true
     */

    public String name;
    public String gender;

    public TrendsDataBean(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public TrendsDataBean(TrendsDataSonBean data) {
        super(data);
    }
}
