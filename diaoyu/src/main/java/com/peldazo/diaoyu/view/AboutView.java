package com.peldazo.diaoyu.view;

import com.peldazo.diaoyu.bean.AboutBean;
import com.peldazo.diaoyu.view.base.EntityView;

/**
 * Payment screens: model = the order to pay, success = the app's about data (prices).
 */
public interface AboutView<T> extends EntityView<T> {
    void success(AboutBean bean);
}
