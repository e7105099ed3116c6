/*
 * Wraps a single JhConfigBean, which stays null until assigned.
 */
package com.pelsalio.moyuapp.bean.base;

import com.pelsalio.moyuapp.bean.JhConfigBean;

public class CallAnswerBean {
    public JhConfigBean jHConfig;
}
