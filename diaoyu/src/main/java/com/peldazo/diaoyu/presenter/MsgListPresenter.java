/*
 * Requests one page of system notices for the current member and hands the result to the
 * ListPresenter: the list goes to deliver with the page size and request type, and a failure goes
 * to failed with the page size.
 */
package com.peldazo.diaoyu.presenter;

import android.view.View;

import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.ListPresenter;
import com.peldazo.diaoyu.bean.MsgListBean;
import com.peldazo.diaoyu.network.HttpUtils;
import com.peldazo.diaoyu.network.SubscriberRes;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.view.base.ArrayView;

import java.util.HashMap;
import java.util.List;

/**
 * Pages of the member's system notices.
 */
public class MsgListPresenter extends ListPresenter<ArrayView<MsgListBean.MsgList>> {

    @Override
    public void getList(View loadingView, int page, int size, int requestType) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("memberId", BaseApp.getModel().getIds());
        param.put("page", page);
        param.put("size", size);
        HashMap<String, Object> request = new HashMap<>();
        // memberId, page and size are encrypted together and sent as the single form field
        // "parameter".
        request.put("parameter", GeneralUtil.encryptParams(param));
        HttpUtils.noticeList(new SubscriberRes<List<MsgListBean.MsgList>>(loadingView) {
            @Override
            public void onSuccess(List<MsgListBean.MsgList> data) {
                deliver(data, size, requestType);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so the failure is logged and any server message is
                // shown before failed(size) is called.
                super.onError(e);
                failed(size);
            }
        }, request);
    }
}
