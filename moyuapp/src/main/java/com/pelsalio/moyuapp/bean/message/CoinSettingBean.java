/*
 * Two pricing strings, coin_setting and video_coin_setting, both read back as text.
 */
package com.pelsalio.moyuapp.bean.message;

public class CoinSettingBean {
    private String coin_setting;
    private String video_coin_setting;
    public String getCoin_setting() { return coin_setting; }
    public String getVideo_coin_setting() { return video_coin_setting; }
}
