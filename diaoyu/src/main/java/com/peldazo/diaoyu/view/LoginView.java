package com.peldazo.diaoyu.view;

import com.peldazo.diaoyu.bean.TokenBean;
import com.peldazo.diaoyu.view.base.EntityView;

/**
 * Login screens: model = the logged-in member, success = the IM signature.
 */
public interface LoginView<T> extends EntityView<T> {
    void success(TokenBean bean);

    void dismissDialog();
}
