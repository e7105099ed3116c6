package com.pelsalio.moyuapp.utils;

import com.pelsalio.moyuapp.bean.message.MsgTopBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The pending "new message" strip entries shown on the home tab and in chat, newest first. */
public class MsgHelper {
    public static final List<MsgTopBean> mList = new CopyOnWriteArrayList<>();
}
