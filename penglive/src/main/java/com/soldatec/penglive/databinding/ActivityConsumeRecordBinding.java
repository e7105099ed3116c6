/*
 * Gives typed access to the activity_consume_record layout: a ViewPager and a SlidingTabLayout
 * under a LinearLayout root. inflate builds the view tree and passes its root to bind, which finds
 * both children by id before calling the private constructor. If either is missing, bind throws a
 * NullPointerException naming the first one absent, so a returned binding always holds both views.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.kd.current.custom.tab.SlidingTabLayout;
import com.soldatec.penglive.R;

public final class ActivityConsumeRecordBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager recordPager;
    @NonNull
    public final SlidingTabLayout recordTab;

    private ActivityConsumeRecordBinding(@NonNull LinearLayout rootView,
        @NonNull ViewPager recordPager,
        @NonNull SlidingTabLayout recordTab) {
        this.rootView = rootView;
        this.recordPager = recordPager;
        this.recordTab = recordTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConsumeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConsumeRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the return value is the layout root; if asked, the root is
        // added to parent in the next step instead.
        View root = inflater.inflate(R.layout.activity_consume_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConsumeRecordBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so the failure message can name the view that was not
        // found.
        int id;
        missingId: {
            // The pager is checked first, so if both views are missing the message names
            // record_pager and record_tab is not searched for.
            id = R.id.record_pager;
            ViewPager recordPager = rootView.findViewById(id);
            if (recordPager == null) {
                break missingId;
            }

            id = R.id.record_tab;
            SlidingTabLayout recordTab = rootView.findViewById(id);
            if (recordTab == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the cast requires the layout root to be a
            // LinearLayout, or ClassCastException is thrown.
            return new ActivityConsumeRecordBinding((LinearLayout) rootView, recordPager, recordTab);
        }
        // getResourceName converts the leftover id into its package:type/name form, e.g.
        // "com.soldatec.penglive:id/record_tab" when only the pager exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
