// Stand-in for TimoMenu: TimoItemViewParameter (one menu item: sizes, images, text).
package me.samlss.timomenu;

import android.graphics.Rect;

public class TimoItemViewParameter {
    public int width = -2, height = -2, imageWidth = -2, imageHeight = -2, textWidth = -2, textHeight = -2;
    public int normalImageRes, highlightedImageRes, normalTextRes, normalTextColorRes, highlightedTextColorRes;
    public float textSize = 14;
    public Rect textMargin = new Rect();

    public static class Builder {
        private final TimoItemViewParameter p = new TimoItemViewParameter();

        public Builder setWidth(int v) { p.width = v; return this; }
        public Builder setHeight(int v) { p.height = v; return this; }
        public Builder setImageWidth(int v) { p.imageWidth = v; return this; }
        public Builder setImageHeight(int v) { p.imageHeight = v; return this; }
        public Builder setTextWidth(int v) { p.textWidth = v; return this; }
        public Builder setTextHeight(int v) { p.textHeight = v; return this; }
        public Builder setTextMargin(Rect v) { p.textMargin = v; return this; }
        public Builder setTextSize(float sp) { p.textSize = sp; return this; }
        public Builder setNormalImageRes(int v) { p.normalImageRes = v; return this; }
        public Builder setHighlightedImageRes(int v) { p.highlightedImageRes = v; return this; }
        public Builder setNormalTextRes(int v) { p.normalTextRes = v; return this; }
        public Builder setNormalTextColorRes(int v) { p.normalTextColorRes = v; return this; }
        public Builder setHighlightedTextColorRes(int v) { p.highlightedTextColorRes = v; return this; }

        public TimoItemViewParameter build() {
            return p;
        }
    }
}
