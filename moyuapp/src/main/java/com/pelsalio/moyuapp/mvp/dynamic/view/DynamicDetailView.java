package com.pelsalio.moyuapp.mvp.dynamic.view;

import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;

/** The moment detail screen: receives the loaded moment. */
public interface DynamicDetailView {
    void getDetail(DynamicListBean.ListBean listBean);
}
