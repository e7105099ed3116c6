/*
 * Public fields for a video's duration, width and height.
 */
package com.pelsalio.moyuapp.bean.base.httpbean;

public class VideoInfoBean {
    public long duration;
    public int width;
    public int height;
}
