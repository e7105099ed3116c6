package com.pelsalio.moyuapp.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog fragment base: inflates setUpLayoutId(), binds ButterKnife views, then calls initView() (unless the
 * subclass overrides onViewCreated, where it calls initView itself). Transparent window, no title.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected Context mContext;
    private Unbinder unbinder;
    private boolean outCancel = true;

    public abstract int setUpLayoutId();

    public abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(setUpLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!overridesOnViewCreated()) initView();
    }

    private boolean overridesOnViewCreated() {
        try {
            return getClass().getMethod("onViewCreated", View.class, Bundle.class).getDeclaringClass() != BaseDialogFragment.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return d;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null && d.getWindow() != null) d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(outCancel);
    }

    /** Whether a tap outside or the back key closes the dialog. */
    public BaseDialogFragment setOutCancel(Boolean cancel) {
        outCancel = cancel == null || cancel;
        if (getDialog() != null) setCancelable(outCancel);
        return this;
    }

    public void show(FragmentManager fm) {
        if (fm == null || isAdded() || fm.isStateSaved()) return;
        show(fm, getClass().getSimpleName());
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
    }
}
