/*
 * Single public int status with no logic.
 */
package com.pelsalio.moyuapp.bean.yhvideo;

public class YhVideoStateBean {
    public int status;
}
