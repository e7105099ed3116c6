/*
 * Binds activity_profit_center, a LinearLayout root holding a LinearLayout profitLyData and a
 * TextView rechargeTvMyGold, through the usual inflate-then-bind path. bind throws a
 * NullPointerException naming the first of the two ids it cannot find, so a returned binding
 * always has both fields set.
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

public final class ActivityProfitCenterBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Found by id like any other view; bind does not look inside it, so its children must be
     * reached through its own methods.
     */
    public final LinearLayout profitLyData;

    public final TextView rechargeTvMyGold;

    private ActivityProfitCenterBinding(LinearLayout rootView, LinearLayout profitLyData,
            TextView rechargeTvMyGold) {
        this.rootView = rootView;
        this.profitLyData = profitLyData;
        this.rechargeTvMyGold = rechargeTvMyGold;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfitCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfitCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; attaching is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_profit_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfitCenterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.profit_ly_data;
            LinearLayout profitLyData = rootView.findViewById(id);
            if (profitLyData == null) {
                break missingId;
            }

            id = R.id.recharge_tv_my_gold;
            TextView rechargeTvMyGold = rootView.findViewById(id);
            if (rechargeTvMyGold == null) {
                break missingId;
            }

            // The cast must match the layout's top element; a root of another ViewGroup class
            // would fail here with ClassCastException even though every lookup passed.
            return new ActivityProfitCenterBinding((LinearLayout) rootView, profitLyData,
                    rechargeTvMyGold);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
