/*
 * Abstract contract for a block of the square page: the host takes the block's view from
 * getRootView, hands it LiveTypeBean data through onAdd and calls onRemove when dropping it.
 */
package com.soldatec.penglive.square;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.LiveTypeBean;

/**
 * 广场里嵌入页面的一块布局（非 Fragment）：子类在 initView 里生成视图，由 getRootView 交给容器
 */
public abstract class BaseAppLister implements BaseQuickAdapter.OnItemClickListener {

    public BaseAppLister() {
    }

    protected abstract void initView();

    public abstract ViewGroup getRootView();

    /*数据加入*/
    public abstract void onAdd(LiveTypeBean data);

    /*移出时释放*/
    public abstract void onRemove();

    /**
     * Empty on purpose, so a subclass only overrides it when a row tap should do something.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
