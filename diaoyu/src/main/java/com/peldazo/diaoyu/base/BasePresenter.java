package com.peldazo.diaoyu.base;

/**
 * Presenter base: holds the view the screen attached.
 */
public class BasePresenter<V> {
    protected V view;

    public BasePresenter() {
    }

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
