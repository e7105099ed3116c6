package com.peldazo.diaoyu.interfaces;

/**
 * Pager pages: told when they leave or become the shown page.
 */
public interface FragmentLifecycle {
    void onFragmentPause();

    void onFragmentResume();
}
