package com.peldazo.diaoyu.view;

import com.peldazo.diaoyu.bean.MyBean;
import com.peldazo.diaoyu.bean.UnreadBean;
import com.peldazo.diaoyu.view.base.EntityView;

/**
 * Main screen: model = update info, success = own profile, unread = notice count.
 */
public interface TokenView<T> extends EntityView<T> {
    void success(MyBean bean);

    void unread(UnreadBean bean);
}
