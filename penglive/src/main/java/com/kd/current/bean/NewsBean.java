package com.kd.current.bean;

/**
 * content : ["谢蓝恨重然，伯仲唯杜俞。。。"]
 * pic : 标题标题或者图片地址
 * select : 1
 * sum : 1351358
 */

public class NewsBean extends BaseBean {

    public String content;
    public String name;
    /**
     * Declared Object because the sample allows either a title or an image address; check the type
     * before use.
     */
    public Object pic;
    public int select;
    public int sum;
    public String time;

}
