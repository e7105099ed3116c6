// Stand-in for a PictureSelector 2.2.x-era decoration.HorizontalItemDecoration(space): a gap before every item but the first.
package com.luck.picture.lib.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HorizontalItemDecoration(int space) { this.space = space; }

    @Override public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
        out.left = parent.getChildAdapterPosition(view) > 0 ? space : 0;
    }
}
