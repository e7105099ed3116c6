package com.garnevik.wchat.utils;

/** The process state: 0 until the launcher has run (then 1), so screens restored after a kill can tell. */
public class AppStatus {
    public static int status = 0;
}
