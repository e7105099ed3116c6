/*
 * Runs one onCreate order for every screen: set the layout, keep its root, bind ButterKnife,
 * create and attach the presenter, then the toolbar, the status bar and finally
 * initAllMembersView. Subclass setup therefore sees bound fields and an attached presenter. The
 * helpers for navigation, toasts and a single reused loading dialog match BaseFragment's, and
 * onDestroy dismisses the dialog before unbinding.
 */
package com.peldazo.diaoyu.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.peldazo.diaoyu.R;

import butterknife.ButterKnife;

/**
 * Activity base: sets the layout, binds it with ButterKnife, attaches the presenter and fills the
 * toolbar of layout/include_toolbar (tv_title, tv_edit shown only with a button text, iv_back
 * finishes). The toolbar is hidden when both title and button are null.
 */
public abstract class ToolBarColorActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P presenter;
    protected View rootView;
    private ProgressDialog mDialog;

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    protected abstract String provideButton();

    public abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        // android.R.id.content holds the inflated layout as its first child. The list subclasses
        // pass this view to getList.
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initToolbar();
        initImmersionBar();
        initAllMembersView();
    }

    private void initToolbar() {
        String title = provideTitle();
        String button = provideButton();
        View bar = findViewById(R.id.rl_toolbar);
        // The bar hides only when both values are null; an empty string still counts as given and
        // keeps it visible.
        if (bar != null && title == null && button == null) {
            bar.setVisibility(View.GONE);
        }
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null && title != null) {
            tvTitle.setText(title);
        }
        TextView tvEdit = findViewById(R.id.tv_edit);
        if (tvEdit != null) {
            // Visibility is set on every call, so a layout that shows tv_edit by default still
            // hides it when provideButton returns null.
            tvEdit.setVisibility(button == null ? View.GONE : View.VISIBLE);
            if (button != null) tvEdit.setText(button);
        }
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(v -> finishActivity());
        }
    }

    /** Light status bar with dark icons; screens with a dark header override it. */
    protected void initImmersionBar() {
        // Setting this one flag replaces any other system UI flags on the decor view; dark status
        // icons take effect from API 23.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    protected void initAllMembersView() {
    }

    public Context getContext() {
        return this;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void finishActivity() {
        finish();
    }

    public void showDyDialog() {
        // A dialog cannot be shown over a finishing activity, so late calls return early.
        if (isFinishing()) return;
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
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
    protected void onDestroy() {
        // Dismissed first so the dialog does not outlive its window as the activity goes away.
        hideDyDialog();
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
