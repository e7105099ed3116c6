/*
 * Records a user id, a date string and a remind flag at construction; only the remind flag can be
 * read back.
 */
package com.pelsalio.moyuapp.bean.accost;

public class ManAccostShowBean {
    private boolean remind;
    private int user_id;
    private String date;
    public boolean isRemind() { return remind; }
    public ManAccostShowBean(int user_id, String date, boolean remind) {
        this.user_id = user_id;
        this.date = date;
        this.remind = remind;
    }
}
