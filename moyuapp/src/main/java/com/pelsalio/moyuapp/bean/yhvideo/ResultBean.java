/*
 * Single public int result with no logic.
 */
package com.pelsalio.moyuapp.bean.yhvideo;

public class ResultBean  {

    public int result;
}
