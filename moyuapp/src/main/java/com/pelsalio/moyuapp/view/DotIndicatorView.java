package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** One page dot of a pager indicator row; its look is the background the caller sets. */
public class DotIndicatorView extends View {
    public DotIndicatorView(Context context) { super(context); }

    public DotIndicatorView(Context context, AttributeSet attrs) { super(context, attrs); }
}
