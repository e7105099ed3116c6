package com.kd.current.bean;

import java.io.Serializable;

/**
 * 公共的请求参数
 */
public class DataBaseBean<T> extends BaseBean implements Serializable {

    /**
     * code : 0002
     * message : 没有此权限，禁止访问！
     * data : []
     * status : 200 成功
     */
    public String code;
    public String message;
    /**
     * T varies per request. Java serialization of this envelope also needs the data value to be
     * serializable.
     */
    public T data;
    public int status;
}
