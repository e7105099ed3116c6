package com.pelsalio.moyuapp.base.constants;

/** App-wide settings the server's config sets at run time. */
public class AppConfig {
    /** Minutes after which old chat messages are cleared (config clear_msg_minutes). */
    public static long clearMsgMinutes = 0;
}
