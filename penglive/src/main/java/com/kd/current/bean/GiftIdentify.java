/*
 * Contract for entries in a gift display queue: accessors for gift and user ids, send count and
 * size, stay time, refresh time and slot index, with ordering through Comparable.
 */
package com.kd.current.bean;

public interface GiftIdentify extends Comparable<GiftIdentify>{
    int getTheGiftId();

    void setTheGiftId(int giftId);

    int getTheUserId();

    void setTheUserId(int userId);

    int getTheGiftCount();

    void setTheGiftCount(int giftCount);

    int getTheSendGiftSize();

    void setTheSendGiftSize(int sendGift);

    long getTheGiftStay();

    void setTheGiftStay(long stayTime);

    long getTheLatestRefreshTime();

    void setTheLatestRefreshTime(long latestRefreshTime);

    int getTheCurrentIndex();

    void setTheCurrentIndex(int currentIndex);
}
