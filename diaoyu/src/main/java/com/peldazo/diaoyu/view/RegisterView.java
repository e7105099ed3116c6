/*
 * Of these four callbacks, RegisterPresenter calls only verification and success.
 */
package com.peldazo.diaoyu.view;

import com.peldazo.diaoyu.bean.LoginBean;
import com.peldazo.diaoyu.bean.TokenBean;

/**
 * Register and password-reset screens.
 */
public interface RegisterView<T> {
    void verification();

    void success(T data);

    void token(TokenBean bean);

    void successData(LoginBean bean);
}
