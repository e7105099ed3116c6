package com.peldazo.diaoyu.view;

import com.peldazo.diaoyu.bean.TokenBean;
import com.peldazo.diaoyu.view.base.EntityView;

import java.util.List;

/**
 * Profile screens (MyPresenter): model = profile, success = edit result, version = update info,
 * focus = withdrawal result.
 */
public interface ChangeView<T> extends EntityView<T> {
    void success(T data);

    void version(TokenBean bean);

    void focus(List<String> data);

    void showDyDialog();

    void hideDyDialog();
}
