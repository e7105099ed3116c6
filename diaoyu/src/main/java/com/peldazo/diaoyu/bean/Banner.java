/*
 * Holds a single banner entry, given only by its image path.
 */
package com.peldazo.diaoyu.bean;

public class Banner {
    public String pic;
}
