// Stand-in for SmartRefreshLayout 2.x footer.ClassicsFooter: the load-more footer view (the stand-in layout draws no footer).
package com.scwang.smart.refresh.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshFooter;

public class ClassicsFooter extends View implements RefreshFooter {
    public ClassicsFooter(Context context) { this(context, null); }
    public ClassicsFooter(Context context, AttributeSet attrs) { super(context, attrs); }
}
