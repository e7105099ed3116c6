package com.peldazo.diaoyu.view.base;

/**
 * A screen showing one loaded object.
 */
public interface EntityView<T> {
    void model(T data);

    void showLoading();

    void hideLoading();
}
