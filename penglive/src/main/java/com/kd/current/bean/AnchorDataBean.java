/*
 * Public-field holder for anchor details: name, card, contact fields and three image references,
 * no logic.
 */
package com.kd.current.bean;

public class AnchorDataBean extends BaseBean {

    public String userName;
    public String userCard;
    public String phone;
    public String qq;
    public String wx;
    public String frontImg;
    public String behindImg;
    public String handImg;

}
