// Stand-in for SmartRefreshLayout 2.x header.MaterialHeader: the refresh header view (the stand-in layout draws no header).
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

public class MaterialHeader extends View implements RefreshHeader {
    public MaterialHeader(Context context) { this(context, null); }
    public MaterialHeader(Context context, AttributeSet attrs) { super(context, attrs); }
}
