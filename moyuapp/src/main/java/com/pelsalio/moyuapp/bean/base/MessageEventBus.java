package com.pelsalio.moyuapp.bean.base;

/** EventBus payload: a tag string plus any object. */
public class MessageEventBus {
    private final String tag;
    private final Object message;

    public MessageEventBus(String tag, Object message) {
        this.tag = tag;
        this.message = message;
    }

    public String getTag() { return tag; }
    public Object getMessage() { return message; }
}
