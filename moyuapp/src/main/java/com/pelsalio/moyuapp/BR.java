package com.pelsalio.moyuapp;

/** Generated: the app's layouts declare no variables. */
public class BR {
  public static final int _all = 0;
}
