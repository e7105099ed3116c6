/*
 * Holds one static, thread-safe map from string keys to dialog entries, shared across the whole
 * process.
 */
package com.pelsalio.moyuapp.utils;

import com.pelsalio.moyuapp.bean.guide.AllDialogBean;

import java.util.concurrent.ConcurrentHashMap;

public class ShowDialogHelper {

    public static ConcurrentHashMap<String, AllDialogBean.ShowListDTO> extraDialogMap = new ConcurrentHashMap<>();
}
