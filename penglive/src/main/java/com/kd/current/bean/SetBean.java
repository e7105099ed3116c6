package com.kd.current.bean;

/**
 * Going by the sample, setName holds a notice title and setMsg its description.
 */
public class SetBean extends BaseBean {


    /**
     * setName : 系统通知
     * setMsg : 上麦邀请处理通知，频道连接认证处理通知
     */

    public String setName;//用户名
    public String setMsg;//用户信息

    public String feedAddImg; //图片
}
