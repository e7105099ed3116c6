/*
 * Models gifts for a live room. The outer bean is a catalogue entry (ids, price, icon and svga
 * animation URL), and data points to a GiftDataBean that describes one send. GiftDataBean
 * implements GiftIdentify, so a display queue can read and update its gift and user ids, its
 * repeat count, its stay time, its slot index and its last refresh time. The queue can also sort
 * entries oldest-refresh-first through compareTo. ChannelBean carries the room counters that
 * arrive with a send.
 */
package com.kd.current.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 送礼物   gift_id   user_id  friend_id  channel_group_id  channel_id   quantity
 * <p>
 * channelData:{"give_user_sum":"333","profit_coin_sum":"999",
 * "user_count_now":"222","user_count_max":"111"
 * }
 */
public class GiftBean extends BaseBean {

    /**
     * gift_id : 21
     * gift_group_id : 1
     * type : F
     * name : 1111111111111
     * serial : 1
     * is_active : 1
     * price : 100
     * icon : http://127.0.0.1:8000/image/a.png
     * svga : http://127.0.0.1:8000/svg/a.svg
     */
    public int isSelect;
    public int gift_id;
    public int gift_group_id;
    public String type;
    public String name;
    public int serial;
    public int is_active;
    public int price;
    public String icon;
    public String svga;
    public int quantity;

    public GiftDataBean data;


    public static class GiftDataBean implements Serializable, GiftIdentify ,Cloneable {

        public int user_id;
        public int gift_id;
        public int quantity;
        public GiftShowUserBean user;
        public int friend_id;
        public GiftShowFriendBean friend;
        public int channel_id;
        public GiftShowBean gift;
        public List<String> rankingList;
        public ChannelBean channel;
        private long giftStayTime = 2000;//礼物在界面显示的时长（毫秒）
        /**
         * Kept apart from quantity: quantity is how many units one send carries, while this counts
         * repeated sends and changes only through setTheGiftCount.
         */
        private int giftCount;//礼物连续发送计数
        private int currentIndex;//当前播放中礼物的index
        private int giftSendSize = 1;
        /**
         * Starts at 0, so an entry that is never refreshed sorts before every refreshed one in
         * compareTo.
         */
        private long latestRefreshTime;//最新的刷新时间

        @Override
        public int getTheGiftId() {
            return gift_id;
        }

        @Override
        public void setTheGiftId(int giftId) {
            this.gift_id = giftId;
        }

        @Override
        public int getTheUserId() {
            return user_id;
        }

        @Override
        public void setTheUserId(int user_id) {
            this.user_id = user_id;
        }

        @Override
        public int getTheGiftCount() {
            return giftCount;
        }

        @Override
        public void setTheGiftCount(int giftCount) {
            this.giftCount = giftCount;
        }

        @Override
        public int getTheSendGiftSize() {
            // The send size is the quantity field filled from the payload, so setTheSendGiftSize
            // also changes the quantity of this send.
            return quantity;
        }

        @Override
        public void setTheSendGiftSize(int sendGift) {
            this.quantity = sendGift;
        }

        @Override
        public long getTheGiftStay() {
            return giftStayTime;
        }

        @Override
        public void setTheGiftStay(long stayTime) {
            giftStayTime = stayTime;
        }

        @Override
        public long getTheLatestRefreshTime() {
            return latestRefreshTime;
        }

        @Override
        public void setTheLatestRefreshTime(long latestRefreshTime) {
            this.latestRefreshTime = latestRefreshTime;
        }

        @Override
        public int getTheCurrentIndex() {
            return currentIndex;
        }

        @Override
        public void setTheCurrentIndex(int currentIndex) {
            this.currentIndex = currentIndex;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Orders by latestRefreshTime ascending. Refresh times 1500 and 1000 give a positive
         * result, so the older entry sorts first.
         */
        @Override
        public int compareTo(GiftIdentify o) {
            long self = this.getTheLatestRefreshTime();
            long other = o.getTheLatestRefreshTime();
            // Compares explicitly instead of subtracting the two longs and casting, because that
            // cast could overflow for large gaps.
            return self < other ? -1 : (self == other ? 0 : 1);
        }

        public static class GiftShowUserBean implements Serializable {
            public String nickname;
            public String avatar;
        }

        public static class GiftShowFriendBean implements Serializable {
            public String nickname;
            public String avatar;
        }

        public static class GiftShowBean implements Serializable {
            public String icon;
            public int is_world;
            public String svga;
        }

        /**
         * EventData.channelData reuses this type. The two sums are strings while the user counts
         * are ints, so the sums must be parsed before any arithmetic.
         */
        public static class ChannelBean implements Serializable {
            /**
             * give_user_sum : 33399
             * profit_coin_sum : 9999
             * user_count_max : 1111
             * user_count_now : 222
             */

            public String give_user_sum;
            public String profit_coin_sum;
            public int user_count_max;
            public int user_count_now;
        }
    }

}
