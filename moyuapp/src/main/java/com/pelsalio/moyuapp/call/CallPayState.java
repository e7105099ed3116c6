package com.pelsalio.moyuapp.call;

/** A call cut short for lack of coins: whom to call back after a top-up, and whether the pay dialog is up. */
public class CallPayState {
    public static int toUserId;
    public static int hostUserId;
    public static int callType;
    public static boolean needCallBack;
    public static boolean payDialogShowing;
    public static boolean dismissedByPay;
}
