package com.kd.current.bean;

//类似微信  qq的数据
public class OtherBean<T>  extends BaseBean {

    /**
     * An int here, unlike the String code in DataBaseBean.
     */
    public int code;
    public String msg;
    public String access_token;//唯一标识 国家码 会改变
    public String openid;//用户的唯一标识
    public String unionid;//平台的唯一标识
    public String nickname;//名字（昵称）
    public String headimgurl;//头像

    public T data;//其他的延伸bean
    public String province;//手机号
    public int total;//总页数


}
