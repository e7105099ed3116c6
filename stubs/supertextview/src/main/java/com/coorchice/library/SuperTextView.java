// Stand-in for SuperTextView: a TextView drawn on a rounded rectangle with a fill (solid or gradient shader) and a stroke.
package com.coorchice.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/** XML attributes are read when the app declares them (attr names: stv_corner, stv_solid, stv_stroke_color, stv_stroke_width,
 *  stv_shaderEnable, stv_shaderStartColor, stv_shaderEndColor, stv_shaderMode as an int 0..3 in ShaderMode order). */
public class SuperTextView extends TextView {
    public enum ShaderMode { TOP_TO_BOTTOM, BOTTOM_TO_TOP, LEFT_TO_RIGHT, RIGHT_TO_LEFT }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float corner, strokeWidth;
    private int solid, strokeColor, shaderStartColor, shaderEndColor;
    private boolean shaderEnable;
    private ShaderMode shaderMode = ShaderMode.TOP_TO_BOTTOM;

    public SuperTextView(Context context) { this(context, null); }

    public SuperTextView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) return;
        String[] names = {"stv_corner", "stv_solid", "stv_stroke_color", "stv_stroke_width", "stv_shaderEnable", "stv_shaderStartColor", "stv_shaderEndColor", "stv_shaderMode"};
        for (int i = 0; i < names.length; i++) {
            // Each attribute is looked up by name in the app's package, so one the app does not
            // declare is skipped; the library declares these attributes itself, so there they are
            // always read.
            int id = getResources().getIdentifier(names[i], "attr", context.getPackageName());
            if (id == 0) continue;
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            if (a.hasValue(0)) switch (i) {
                case 0: corner = a.getDimension(0, 0); break;
                case 1: solid = a.getColor(0, 0); break;
                case 2: strokeColor = a.getColor(0, 0); break;
                case 3: strokeWidth = a.getDimension(0, 0); break;
                case 4: shaderEnable = a.getBoolean(0, false); break;
                case 5: shaderStartColor = a.getColor(0, 0); break;
                case 6: shaderEndColor = a.getColor(0, 0); break;
                case 7: shaderMode = ShaderMode.values()[Math.max(0, Math.min(3, a.getInt(0, 0)))]; break;
            }
            a.recycle();
        }
    }

    public SuperTextView setSolid(int color) { solid = color; invalidate(); return this; }
    public SuperTextView setStrokeColor(int color) { strokeColor = color; invalidate(); return this; }
    public SuperTextView setStrokeWidth(float width) { strokeWidth = width; invalidate(); return this; }
    public SuperTextView setShaderEnable(boolean enable) { shaderEnable = enable; invalidate(); return this; }
    public SuperTextView setShaderStartColor(int color) { shaderStartColor = color; invalidate(); return this; }
    public SuperTextView setShaderEndColor(int color) { shaderEndColor = color; invalidate(); return this; }
    public SuperTextView setShaderMode(ShaderMode mode) { shaderMode = mode; invalidate(); return this; }

    @Override protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // One radius rounds all four corners here, whereas the library can also round only chosen
        // corners.
        float r = Math.min(corner, Math.min(rect.width(), rect.height()) / 2);
        paint.setStyle(Paint.Style.FILL);
        if (shaderEnable) {
            boolean vertical = shaderMode == ShaderMode.TOP_TO_BOTTOM || shaderMode == ShaderMode.BOTTOM_TO_TOP;
            boolean reverse = shaderMode == ShaderMode.BOTTOM_TO_TOP || shaderMode == ShaderMode.RIGHT_TO_LEFT;
            int from = reverse ? shaderEndColor : shaderStartColor, to = reverse ? shaderStartColor : shaderEndColor;
            paint.setShader(new LinearGradient(0, 0, vertical ? 0 : getWidth(), vertical ? getHeight() : 0, from, to, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(rect, r, r, paint);
            paint.setShader(null);
        } else if (solid != 0) {
            paint.setColor(solid);
            canvas.drawRoundRect(rect, r, r, paint);
        }
        if (strokeWidth > 0 && strokeColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(rect, r, r, paint);
        }
        super.onDraw(canvas);
    }
}
