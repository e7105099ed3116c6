/*
 * Binds activity_profit_live, a LinearLayout root with two TextViews and an included layout
 * wrapped in a ToolSmartRyBinding. bind looks up record_include first and passes that view to
 * ToolSmartRyBinding.bind, then finds the TextViews. Any missing id ends in a NullPointerException
 * that names it.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class ActivityProfitLiveBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Nested binding built from the view with id record_include; it is stored instead of the view.
     */
    public final ToolSmartRyBinding recordInclude;

    public final TextView recordTvMoneySum;

    public final TextView recordTvMouth;

    private ActivityProfitLiveBinding(LinearLayout rootView, ToolSmartRyBinding recordInclude,
            TextView recordTvMoneySum, TextView recordTvMouth) {
        this.rootView = rootView;
        this.recordInclude = recordInclude;
        this.recordTvMoneySum = recordTvMoneySum;
        this.recordTvMouth = recordTvMouth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfitLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfitLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_profit_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfitLiveBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.record_include;
            // Plain View lookup; only the nested bind needs the included layout's own view types.
            View recordInclude = rootView.findViewById(id);
            if (recordInclude == null) {
                break missingId;
            }
            // If this nested bind throws, the error is raised before record_tv_money_sum and
            // record_tv_mouth are checked.
            ToolSmartRyBinding binding_recordInclude = ToolSmartRyBinding.bind(recordInclude);

            id = R.id.record_tv_money_sum;
            TextView recordTvMoneySum = rootView.findViewById(id);
            if (recordTvMoneySum == null) {
                break missingId;
            }

            id = R.id.record_tv_mouth;
            TextView recordTvMouth = rootView.findViewById(id);
            if (recordTvMouth == null) {
                break missingId;
            }

            return new ActivityProfitLiveBinding((LinearLayout) rootView, binding_recordInclude,
                    recordTvMoneySum, recordTvMouth);
        }
        // id still holds the id whose lookup returned null, because each step assigns id before
        // searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
