// Stand-in for XPopup: a popup shown over the window of its Activity in a full-screen Dialog with a dimmed background.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created, showing;
    protected final FrameLayout container;
    private View implView;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        container = new FrameLayout(context) {
            @Override protected void onMeasure(int w, int h) { super.onMeasure(clamp(w, getMaxWidth()), clamp(h, getMaxHeight())); }
        };
        container.setClickable(true);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, containerGravity()));
        if (getImplLayoutId() != 0) {
            implView = LayoutInflater.from(context).inflate(getImplLayoutId(), container, false);
            container.addView(implView);
        }
    }

    private static int clamp(int spec, int max) {
        if (max <= 0) return spec;
        int size = MeasureSpec.getSize(spec), mode = MeasureSpec.getMode(spec);
        return mode == MeasureSpec.UNSPECIFIED || size > max ? MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST) : spec;
    }

    protected int containerGravity() { return Gravity.CENTER; }

    protected int getImplLayoutId() { return 0; }

    protected int getMaxWidth() { return 0; }

    protected int getMaxHeight() { return 0; }

    public View getPopupImplView() { return implView; }

    protected void onCreate() { }

    protected void onShow() { }

    protected void onDismiss() { }

    private Activity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    public BasePopupView show() {
        Activity a = activity();
        if (showing || a == null || a.isFinishing() || a.isDestroyed()) return this;
        if (dialog == null) {
            dialog = new Dialog(a, android.R.style.Theme_Translucent_NoTitleBar) {
                @Override public void onBackPressed() { if (popupInfo.dismissOnBackPressed) BasePopupView.this.dismiss(); }
            };
            dialog.setCancelable(false);
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window w = dialog.getWindow();
            if (w != null) {
                w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        showing = true;
        if (!created) { created = true; onCreate(); }
        dialog.show();
        animateIn();
        onShow();
        return this;
    }

    private void animateIn() {
        PopupAnimation an = popupInfo.animation;
        if (an == null) return;
        float h = getResources().getDisplayMetrics().heightPixels;
        switch (an) {
            case ScaleAlphaFromCenter: container.setScaleX(.8f); container.setScaleY(.8f); container.setAlpha(0); break;
            case ScrollAlphaFromBottom: container.setTranslationY(h / 4); container.setAlpha(0); break;
            case TranslateFromBottom: container.setTranslationY(h); break;
        }
        container.animate().scaleX(1).scaleY(1).alpha(1).translationY(0).setDuration(250).start();
    }

    /**
     * Closes at once with no exit animation, unlike XPopup, which plays the popup's dismiss
     * animation before the dialog goes away.
     */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        container.animate().cancel();
        if (dialog != null) dialog.dismiss();
        if (popupInfo.isDestroyOnDismiss) {
            dialog = null;
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    /**
     * isClickThrough is never read here, so a touch on the dimmed area never reaches the Activity
     * below; XPopup passes such touches through when that option is set.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) dismiss();
        return true;
    }
}
