package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/** TextView the user can drag around inside its parent; a tap without movement is still a click. */
public class DragTV extends AppCompatTextView {
    private final DragHelper drag = new DragHelper(this, false);

    public DragTV(Context context) { super(context); }

    public DragTV(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return drag.onTouch(event) || super.onTouchEvent(event);
    }
}
