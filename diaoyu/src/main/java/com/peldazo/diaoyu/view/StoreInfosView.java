package com.peldazo.diaoyu.view;

import com.peldazo.diaoyu.bean.MyBean;
import com.peldazo.diaoyu.view.base.EntityView;

import java.util.List;

/**
 * Store withdrawal: model = the store, my = own profile, success = the withdrawal result.
 */
public interface StoreInfosView<T> extends EntityView<T> {
    void my(MyBean bean);

    void success(List<String> data);
}
