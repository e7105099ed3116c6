/*
 * Gives subclass fragments one lifecycle: onCreateView takes the view from initView and binds
 * ButterKnife to it, and onViewCreated runs init, then initData, then marks the view prepared.
 * Both onViewCreated and setUserVisibleHint call lazyLoad, so whichever of the two comes last
 * triggers loadData. onDestroyView clears both flags and unbinds, so a recreated view loads its
 * data again.
 */
package com.pelsalio.moyuapp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A ButterKnife-bound fragment: initView makes the view, then init and initData run; loadData runs once, the
 * first time the fragment is both created and visible to the user (setUserVisibleHint).
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Filled in onAttach with requireActivity, which throws if the fragment has no host activity.
     */
    protected FragmentActivity mActivity;
    private Unbinder unbinder;
    private boolean prepared;
    private boolean loaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initData();
        // prepared must be true before the lazyLoad call below, or that call would skip loading.
        prepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a true hint tries to load; a false hint never undoes a load that already happened.
        if (isVisibleToUser) lazyLoad();
    }

    private void lazyLoad() {
        // Example: the hint turns true before the view exists, so prepared is false and nothing
        // loads; onViewCreated later calls lazyLoad, and now all three conditions hold.
        if (prepared && !loaded && getUserVisibleHint()) {
            loaded = true;
            loadData();
        }
    }

    public abstract View initView();

    public void init() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags lets the next view load data again once it is visible.
        prepared = false;
        loaded = false;
        // unbinder is still null if onCreateView never ran.
        if (unbinder != null) unbinder.unbind();
    }
}
