package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.util.AttributeSet;

import com.to.aboomy.pager2banner.Banner;

/** The home header's banner (a pager2 Banner used from layout XML). */
public class MyBanner extends Banner {
    public MyBanner(Context context) { super(context); }

    public MyBanner(Context context, AttributeSet attrs) { super(context, attrs); }
}
