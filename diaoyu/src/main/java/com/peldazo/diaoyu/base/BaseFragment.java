/*
 * Runs one setup order in onCreateView: inflate, bind ButterKnife fields, create and attach the
 * presenter, set the title, then call initAllMembersView with the root view. Subclass setup there
 * can therefore use both the bound fields and the presenter. It also offers navigation, toast and
 * a single reused loading dialog. onDestroyView dismisses the dialog before unbinding.
 */
package com.peldazo.diaoyu.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.interfaces.FragmentLifecycle;

import butterknife.ButterKnife;

/**
 * Fragment base: inflates the layout, binds it with ButterKnife, attaches the presenter and sets
 * tv_title when the layout has one. Pager pages get pause/resume through FragmentLifecycle.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements FragmentLifecycle {
    protected P presenter;
    protected View rootView;
    private ProgressDialog mDialog;

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    public abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached here because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // provideTitle is called twice, so it must return the same value each time; a missing
        // tv_title or a null title leaves the text as laid out.
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle != null && provideTitle() != null) {
            tvTitle.setText(provideTitle());
        }
        initAllMembersView(rootView);
        return rootView;
    }

    protected void initAllMembersView(View view) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void toast(String msg) {
        // getContext is null once the fragment is detached, so a toast from a late callback is
        // dropped instead of throwing.
        if (getContext() != null) Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void finishActivity() {
        if (getActivity() != null) getActivity().finish();
    }

    public void showDyDialog() {
        // Showing a dialog over a missing or finishing activity can throw, so the call returns
        // early then.
        if (getActivity() == null || getActivity().isFinishing()) return;
        // The dialog is built once, bound to the activity of the first call, and reused; the
        // isShowing check keeps repeated calls from showing it twice.
        if (mDialog == null) {
            mDialog = new ProgressDialog(getActivity());
            mDialog.setMessage("加载中...");
            mDialog.setCanceledOnTouchOutside(false);
        }
        if (!mDialog.isShowing()) mDialog.show();
    }

    public void hideDyDialog() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    public void showLoading() {
        showDyDialog();
    }

    public void hideLoading() {
        hideDyDialog();
    }

    @Override
    public void onFragmentPause() {
    }

    @Override
    public void onFragmentResume() {
    }

    @Override
    public void onDestroyView() {
        hideDyDialog();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
