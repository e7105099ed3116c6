package com.peldazo.diaoyu.view.base;

/**
 * A screen that asks for an SMS code (verification() once the code is requested) and shows the result.
 */
public interface EntitySmsView<T> extends EntityView<T> {
    void verification();
}
