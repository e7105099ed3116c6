package com.pelsalio.moyuapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.pelsalio.moyuapp.R;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * App dialog base: sets getLayoutId()'s (or setUpLayoutId()'s) layout and binds its views when made; pos 1 puts the
 * window at the bottom, anything else in the centre; width in px (0 = as wide as the layout). The subclass's
 * "after inflate" hook (one of bindData/initView/initData/initViews/bindContent/setupViews/initContent) runs on the
 * first show, once the subclass constructor has set its fields. A dialog with @Subscribe methods gets the EventBus events
 * while it shows.
 */
public abstract class BaseDialog extends Dialog {
    protected Context context;
    protected Context mContext;
    /** The activity behind the context (null when the dialog was made from another context). */
    protected Activity activity;
    /** True once the window has been created (the after-inflate hooks have run). */
    protected boolean isCreated;
    private final int pos;
    private final int width;

    public BaseDialog(@NonNull Context context) {
        this(context, 0, 0);
    }

    public BaseDialog(@NonNull Context context, int pos, int width) {
        this(context, pos, width, R.style.CustomDialogStyle);
    }

    public BaseDialog(@NonNull Context context, int pos, int width, int style) {
        super(context, style);
        this.context = context;
        this.mContext = context;
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        this.activity = c instanceof Activity ? (Activity) c : null;
        this.pos = pos;
        this.width = width;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    protected int getLayoutId() {
        return setUpLayoutId();
    }

    protected int setUpLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        if (w != null) {
            w.setGravity(pos == 1 ? Gravity.BOTTOM : Gravity.CENTER);
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.width = width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            w.setAttributes(lp);
        }
        bindData();
        initView();
        initData();
        initViews();
        bindContent();
        setupViews();
        initContent();
        isCreated = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (java.lang.reflect.Method m : getClass().getMethods()) {
            if (m.isAnnotationPresent(Subscribe.class)) {
                if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
                break;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    protected void bindData() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initViews() {
    }

    protected void bindContent() {
    }

    protected void setupViews() {
    }

    protected void initContent() {
    }
}
