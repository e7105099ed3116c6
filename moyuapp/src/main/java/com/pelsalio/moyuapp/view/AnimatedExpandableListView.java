/*
 * Subclasses supply rows and counts through the abstract getReal methods, and the final
 * getChildView and getChildrenCount wrap them. Every child row therefore passes through the fade
 * step.
 */
package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/** An ExpandableListView whose adapters give their child rows through getRealChildView/getRealChildrenCount; opened rows fade in. */
public class AnimatedExpandableListView extends ExpandableListView {

    public AnimatedExpandableListView(Context context) { super(context); }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) { super(context, attrs); }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public abstract static class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {
        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View v = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            // Only a newly created row (no convertView to reuse) fades from alpha 0 to 1 over 200
            // ms; recycled rows are shown as the real view returns them.
            if (convertView == null) {
                v.setAlpha(0f);
                v.animate().alpha(1f).setDuration(200).start();
            }
            return v;
        }

        /**
         * Final, so the count always comes from getRealChildrenCount.
         */
        @Override
        public final int getChildrenCount(int groupPosition) { return getRealChildrenCount(groupPosition); }
    }
}
