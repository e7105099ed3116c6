/*
 * Base for forms that edit the member profile. A subclass copies the form values onto the shared
 * MyPresenter in stage(), then change() sends them, and a successful save is reported through
 * done().
 */
package com.peldazo.diaoyu.activity;

import com.peldazo.diaoyu.bean.MyBean;
import com.peldazo.diaoyu.bean.TokenBean;
import com.peldazo.diaoyu.presenter.MyPresenter;
import com.peldazo.diaoyu.view.ChangeView;

import java.util.List;

/**
 * A form that edits the member's profile: the values are staged on MyPresenter and sent by change().
 */
public abstract class ProfileFormActivity extends FormActivity<MyPresenter> implements ChangeView<MyBean> {

    /**
     * Receives the form values in field order and must set them on the presenter before the
     * request is sent.
     */
    protected abstract void stage(String[] values);

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    @Override
    protected void submit(String[] values) {
        stage(values);
        presenter.change(rootView);
    }

    @Override
    public void success(MyBean data) {
        done("保存成功");
    }

    /**
     * These forms do not use the remaining ChangeView callbacks, so they stay empty.
     */
    @Override
    public void model(MyBean data) {
    }

    @Override
    public void version(TokenBean bean) {
    }

    @Override
    public void focus(List<String> data) {
    }
}
