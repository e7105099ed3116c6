package com.peldazo.diaoyu.view;

import com.peldazo.diaoyu.bean.ExpressBean;
import com.peldazo.diaoyu.bean.StoreImgBean;
import com.peldazo.diaoyu.view.base.EntityView;

import java.util.List;

/**
 * Store profile: model = the store, success = the saved store image, expressList = express companies.
 */
public interface StoreInfoView<T> extends EntityView<T> {
    void success(StoreImgBean bean);

    void expressList(List<ExpressBean> list);
}
