/*
 * Posts the required opinion text and the optional contact to the feedback action, then thanks the
 * member and closes.
 */
package com.peldazo.diaoyu.activity;

import com.peldazo.diaoyu.base.BasePresenter;

import java.util.HashMap;

/**
 * Feedback to the operators, with an optional contact.
 */
public class FeedbackActivity extends FormActivity<BasePresenter> {
    @Override
    protected String provideTitle() {
        return "意见反馈";
    }

    @Override
    protected String[] hints() {
        return new String[]{"您的意见或建议", "联系方式" + OPTIONAL};
    }

    @Override
    protected void submit(String[] v) {
        HashMap<String, Object> map = ScreenApi.me();
        map.put("content", v[0]);
        // An untouched contact field is sent as an empty string, since the form trims values but
        // never drops them.
        map.put("tel", v[1]);
        ScreenApi.post(this, "User/feedback", map, data -> done("感谢您的反馈"));
    }
}
