package com.kd.current.bean;

/**
 * 1收到礼物
 */

public class LiveImBean extends BaseBean {
    /**
     * No value of type other than 1 is described here.
     */
    public int type;//1.礼物
    public String content;//礼物Svg  svg
    public String accountId;//用户id
    public String grpSendHead;//头像
    public String grpSendName;//发送者名字
}
