// Stand-in for XToast: click on a view inside an XToast.
package com.hjq.xtoast;

import android.view.View;

public interface OnClickListener<V extends View> {
    void onClick(XToast<?> toast, V view);
}
