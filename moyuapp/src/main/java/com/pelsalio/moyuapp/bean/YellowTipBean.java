/*
 * Holds a tip text, an end tip text and an integer time, none validated.
 */
package com.pelsalio.moyuapp.bean;

public class YellowTipBean {
    public String tip;
    public String endtip;
    public int time;
}
