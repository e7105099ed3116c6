/*
 * Holds a user_id that is read-only, since the class has no setter.
 */
package com.pelsalio.moyuapp.bean.search;

public class SearchIDBean {
    private int user_id;
    public int getUser_id() { return user_id; }
}
