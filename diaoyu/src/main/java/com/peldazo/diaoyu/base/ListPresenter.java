package com.peldazo.diaoyu.base;

import android.view.View;

import com.peldazo.diaoyu.view.base.ArrayView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of a paged list. requestType 0: first load, 1: refresh, 2: load more.
 */
public abstract class ListPresenter<V extends ArrayView> extends BasePresenter<V> {

    public abstract void getList(View loadingView, int page, int size, int requestType);

    /** Hands one page to the view by request type; a null page counts as empty. */
    @SuppressWarnings("unchecked")
    protected void deliver(List list, int size, int requestType) {
        if (view == null) return;
        if (list == null) list = new ArrayList();
        switch (requestType) {
            case 1:
                view.refresh(list, size);
                break;
            case 2:
                view.loadMore(list, size);
                break;
            default:
                view.addDatas(list, size);
                break;
        }
    }

    /** A failed page: the view gets an empty "more" page, which ends its loading state and keeps what it shows. */
    @SuppressWarnings("unchecked")
    protected void failed(int size) {
        if (view != null) view.loadMore(new ArrayList(), size);
    }
}
