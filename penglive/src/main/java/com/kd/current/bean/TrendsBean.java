package com.kd.current.bean;

import java.util.List;

public class TrendsBean extends BaseBean {

    /**
     * select : 1
     * content : ["谢蓝恨重然，伯仲唯杜俞。。。"]
     * pic : 标题标题或者图片地址
     * sum : 1351358
     */

    public String name;//内容
    /**
     * One entry can carry several picture references.
     */
    public List<String> photo;
    public int select;//0为分割行
}
