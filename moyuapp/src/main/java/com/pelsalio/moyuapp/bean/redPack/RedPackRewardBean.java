/*
 * Holds a sign-in summary (a day count, a today value and a list of per-day entries), with getters
 * and setters only and no logic of its own.
 */
package com.pelsalio.moyuapp.bean.redPack;

import java.util.List;

public class RedPackRewardBean  {

    private int signin_days;
    /**
     * Stays null until set; the getter returns it as is, so callers must check for null, unlike
     * the nested entries' string getters.
     */
    private List<SigninListDTO> signin_list;
    private int signin_today;

    public int getSignin_days() {
        return signin_days;
    }

    public List<SigninListDTO> getSignin_list() {
        return signin_list;
    }

    public int getSignin_today() {
        return signin_today;
    }

    public void setSignin_days(int signin_days) {
        this.signin_days = signin_days;
    }

    public void setSignin_list(List<SigninListDTO> signin_list) {
        this.signin_list = signin_list;
    }

    public void setSignin_today(int signin_today) {
        this.signin_today = signin_today;
    }

    /**
     * One entry of the list, with its day, icon, name, num and signined values.
     */
    public static class SigninListDTO {

        private int day;
        private String icon;
        private String name;
        private int num;
        private int signined;

        public int getDay() {
            return day;
        }

        public String getIcon() {
            // A null icon comes back as an empty string, so display code needs no null check; the
            // stored field itself is left null.
            return icon==null?"":icon;
        }

        public String getName() {
            // As with getIcon, null is turned into an empty string on read only.
            return name==null?"":name;
        }

        public int getNum() {
            return num;
        }

        public int getSignined() {
            return signined;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setSignined(int signined) {
            this.signined = signined;
        }
    }
}
