/*
 * Item row payload for TrendsDataBean sections, holding only a name.
 */
package com.kd.current.bean;

import java.io.Serializable;

public class TrendsDataSonBean implements Serializable {

    /**
     * name : 法布尔
     */

    public String name;
}
