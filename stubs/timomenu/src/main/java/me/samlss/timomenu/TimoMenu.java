// Stand-in for TimoMenu: TimoMenu, a popup menu of item rows at a side of the activity (bottom for the callers).
package me.samlss.timomenu;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import me.samlss.timomenu.animation.ItemAnimation;
import me.samlss.timomenu.interfaces.OnTimoItemClickListener;
import me.samlss.timomenu.interfaces.TimoMenuListener;
import me.samlss.timomenu.view.TimoItemView;

/** A full-width PopupWindow holding one horizontal LinearLayout per row; a click reports (row, column) and dismisses. */
public class TimoMenu {
    private final Activity activity;
    private final PopupWindow popup;
    private final List<LinearLayout> rows = new ArrayList<>();
    private final List<ItemAnimation> animations = new ArrayList<>();
    private final int gravity;
    private final TimoMenuListener menuListener;

    private TimoMenu(Builder b) {
        activity = b.activity;
        gravity = b.gravity;
        menuListener = b.menuListener;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(b.padding.left, b.padding.top, b.padding.right, b.padding.bottom);
        content.setBackground(b.background);
        for (int r = 0; r < b.rows.size(); r++) {
            LinearLayout row = new LinearLayout(activity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            List<TimoItemViewParameter> items = b.rows.get(r);
            for (int c = 0; c < items.size(); c++) {
                TimoItemViewParameter p = items.get(c);
                final TimoItemView item = new TimoItemView(activity, p);
                final int row0 = r, col = c;
                item.setOnClickListener(v -> {
                    if (b.itemClickListener != null) b.itemClickListener.onItemClick(row0, col, item);
                    dismiss();
                });
                row.addView(item, new LinearLayout.LayoutParams(p.width, p.height));
            }
            content.addView(row, new LinearLayout.LayoutParams(-1, -2));
            rows.add(row);
            animations.add(b.animations.get(r));
        }
        popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(() -> {
            if (menuListener != null) menuListener.onDismiss();
        });
    }

    public void show() {
        if (activity.isFinishing() || popup.isShowing()) return;
        popup.showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
        for (int r = 0; r < rows.size(); r++) {
            ItemAnimation a = animations.get(r);
            LinearLayout row = rows.get(r);
            if (a != null) for (int c = 0; c < row.getChildCount(); c++) a.start(row.getChildAt(c), c);
        }
        if (menuListener != null) menuListener.onShow();
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        if (popup.isShowing()) popup.dismiss();
    }

    public static class Builder {
        private final Activity activity;
        private int gravity = Gravity.BOTTOM;
        private Rect padding = new Rect();
        private Drawable background = new ColorDrawable(0xffffffff);
        private TimoMenuListener menuListener;
        private OnTimoItemClickListener itemClickListener;
        private final List<List<TimoItemViewParameter>> rows = new ArrayList<>();
        private final List<ItemAnimation> animations = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setMenuPadding(Rect padding) {
            this.padding = padding;
            return this;
        }

        public Builder setMenuBackgroundDrawable(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setTimoMenuListener(TimoMenuListener listener) {
            this.menuListener = listener;
            return this;
        }

        public Builder setTimoItemClickListener(OnTimoItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        public Builder addRow(ItemAnimation animation, List<TimoItemViewParameter> items) {
            animations.add(animation);
            rows.add(items);
            return this;
        }

        public TimoMenu build() {
            return new TimoMenu(this);
        }
    }
}
