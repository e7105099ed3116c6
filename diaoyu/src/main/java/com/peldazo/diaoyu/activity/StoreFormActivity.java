/*
 * Submit stays disabled until storeInfo returns a store id, and that id is put on the presenter.
 * On submit, the subclass copies the field values onto the presenter before change() sends them
 * all. The StoreImgBean reply then closes the form with a saved message.
 */
package com.peldazo.diaoyu.activity;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.bean.StoreImgBean;
import com.peldazo.diaoyu.bean.StoreInfoBean;
import com.peldazo.diaoyu.network.HttpUtils;
import com.peldazo.diaoyu.network.SubscriberRes;
import com.peldazo.diaoyu.presenter.ChgStorePresenter;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.view.base.EntityView;

import java.util.HashMap;

/**
 * A form that edits the member's store (its id loaded on open, which enables submit): the values
 * are staged on ChgStorePresenter and sent by change().
 */
public abstract class StoreFormActivity extends FormActivity<ChgStorePresenter> implements EntityView<StoreImgBean> {

    /**
     * Receives the field values in the form's field order and must set each one on the presenter,
     * because change() runs right after.
     */
    protected abstract void stage(String[] values);

    /** The store passed as "info", or null. */
    protected StoreInfoBean info() {
        return (StoreInfoBean) getIntent().getSerializableExtra("info");
    }

    @Override
    public ChgStorePresenter createPresenter() {
        return new ChgStorePresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        findViewById(R.id.bt_form).setEnabled(false);
        HashMap<String, Object> request = new HashMap<>();
        request.put("parameter", GeneralUtil.encryptParams(ScreenApi.me()));
        HttpUtils.storeInfo(new SubscriberRes<StoreInfoBean>(rootView) {
            @Override
            public void onSuccess(StoreInfoBean data) {
                // A null reply leaves submit disabled, so nothing can be sent without a store id.
                if (data == null) return;
                presenter.setStoreId(data.storeId);
                findViewById(R.id.bt_form).setEnabled(true);
            }
        }, request);
    }

    @Override
    protected void submit(String[] values) {
        stage(values);
        presenter.change(rootView);
    }

    @Override
    public void model(StoreImgBean data) {
        done("保存成功");
    }
}
