/*
 * An event carrying a type string. TYPE_READ and TYPE_DEL are the two named values that callers
 * can pass.
 */
package com.pelsalio.moyuapp.event;

public class MsgPopMoreEvent {
    private String type;
    public static final String TYPE_READ = "read";
    public static final String TYPE_DEL = "del";
    public String getType() { return type; }
    public MsgPopMoreEvent(String type) {
        this.type = type;
    }
}
