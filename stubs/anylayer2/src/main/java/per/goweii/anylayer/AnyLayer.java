// Stand-in for AnyLayer 2.x: a layer over the screen (a full-screen translucent Dialog) holding a content view
// placed by gravity on a colored background, with click, show and dismiss listeners.
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

public class AnyLayer {
    private final Context context;
    private int contentLayoutId, gravity = -1, backgroundColorRes, inAnim, outAnim;
    private View content;
    private FrameLayout root;
    private Dialog dialog;
    private boolean touchOutside = true, keyBack = true, dismissing;
    private final SparseArray<LayerManager.OnLayerClickListener> clicks = new SparseArray<>();
    private LayerManager.OnLayerShowListener showListener;
    private LayerManager.OnLayerDismissListener dismissListener;

    private AnyLayer(Context context) { this.context = context; }

    public static AnyLayer with(Context context) { return new AnyLayer(context); }

    public AnyLayer contentView(int layoutId) { contentLayoutId = layoutId; return this; }

    public AnyLayer contentView(View view) { content = view; return this; }

    public AnyLayer backgroundColorRes(int colorRes) { backgroundColorRes = colorRes; return this; }

    public AnyLayer gravity(int gravity) { this.gravity = gravity; return this; }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) { touchOutside = cancelable; return this; }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) { keyBack = cancelable; return this; }

    public AnyLayer contentInAnim(int animRes) { inAnim = animRes; return this; }

    public AnyLayer contentOutAnim(int animRes) { outAnim = animRes; return this; }

    public AnyLayer onLayerShowListener(LayerManager.OnLayerShowListener listener) { showListener = listener; return this; }

    public AnyLayer onLayerDismissListener(LayerManager.OnLayerDismissListener listener) { dismissListener = listener; return this; }

    public AnyLayer onClick(int viewId, LayerManager.OnLayerClickListener listener) { clicks.put(viewId, listener); return this; }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        build();
        return (V) content.findViewById(viewId);
    }

    public View getContentView() { build(); return content; }

    public boolean isShow() { return dialog != null && dialog.isShowing(); }

    private void build() {
        if (root != null) return;
        root = new FrameLayout(context);
        if (backgroundColorRes != 0) root.setBackgroundColor(context.getColor(backgroundColorRes));
        if (content == null) content = LayoutInflater.from(context).inflate(contentLayoutId, root, false);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        FrameLayout.LayoutParams flp = lp == null ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : lp instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) lp : new FrameLayout.LayoutParams(lp);
        if (gravity != -1) flp.gravity = gravity;
        content.setClickable(true);
        root.addView(content, flp);
        root.setOnClickListener(v -> { if (touchOutside) dismiss(); });
        for (int i = 0; i < clicks.size(); i++) {
            View v = content.findViewById(clicks.keyAt(i));
            LayerManager.OnLayerClickListener l = clicks.valueAt(i);
            if (v != null) v.setOnClickListener(view -> l.onClick(this, view));
        }
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(false);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (keyBack && event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        });
    }

    public void show() {
        build();
        if (dialog.isShowing()) return;
        dismissing = false;
        if (showListener != null) showListener.onShowing(this);
        dialog.show();
        if (dialog.getWindow() != null) dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (inAnim != 0) content.startAnimation(AnimationUtils.loadAnimation(context, inAnim));
        if (showListener != null) showListener.onShown(this);
    }

    public void dismiss() {
        if (!isShow() || dismissing) return;
        dismissing = true;
        if (dismissListener != null) dismissListener.onDismissing(this);
        if (outAnim == 0) { finishDismiss(); return; }
        Animation anim = AnimationUtils.loadAnimation(context, outAnim);
        // Ends on a timer, not on the animation's end, which never comes where nothing is drawn.
        root.postDelayed(this::finishDismiss, anim.getDuration());
        content.startAnimation(anim);
    }

    private void finishDismiss() {
        if (dialog.isShowing()) dialog.dismiss();
        dismissing = false;
        if (dismissListener != null) dismissListener.onDismissed(this);
    }
}
