package com.peldazo.diaoyu.activity;

import com.peldazo.diaoyu.bean.StoreImgBean;
import com.peldazo.diaoyu.bean.StoreInfoBean;
import com.peldazo.diaoyu.presenter.ChgStorePresenter;
import com.peldazo.diaoyu.view.base.EntityView;

/**
 * A form that edits the member's store: the values are staged on ChgStorePresenter and sent by change().
 */
public abstract class StoreFormActivity extends FormActivity<ChgStorePresenter> implements EntityView<StoreImgBean> {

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
    protected void submit(String[] values) {
        stage(values);
        presenter.change(rootView);
    }

    @Override
    public void model(StoreImgBean data) {
        done("保存成功");
    }
}
