package com.pelsalio.moyuapp.callback;

/** A reply whose ret is not success: its code, message and parsed data (e.g. a CallBean with a tip). */
public class MyServerException extends Exception {
    private final int code;
    private final String msg;
    private final Object data;

    public MyServerException(int code, String msg, Object data) {
        super(code + ": " + msg);
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
