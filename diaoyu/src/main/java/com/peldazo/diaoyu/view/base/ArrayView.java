package com.peldazo.diaoyu.view.base;

import java.util.List;

/**
 * A screen showing a paged list; size is the page size asked for.
 */
public interface ArrayView<T> {
    void addDatas(List<T> datas, int size);

    void refresh(List<T> datas, int size);

    void loadMore(List<T> datas, int size);
}
