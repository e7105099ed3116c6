// Stand-in for the aboomy Banner library: click on one banner page.
package com.to.aboomy.banner;

import android.view.View;

public interface OnPageItemClickListener {
    void onPageItemClick(View view, int position);
}
