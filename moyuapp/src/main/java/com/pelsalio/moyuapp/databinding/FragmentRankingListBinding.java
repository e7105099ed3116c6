/*
 * Holds typed references to the views of the ranking list layout: a ConstraintLayout root with a
 * MaterialHeader, a SmartRefreshLayout, a RecyclerView and three TextViews for all, day and month.
 * Both inflate methods end in bind, and a caller with an already inflated view can call bind
 * directly. bind looks up every child by ID and builds the object only when all six are found, so
 * no field of an instance is null.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRankingListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialHeader materHeader;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvMonth;

    private FragmentRankingListBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialHeader materHeader, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvList, @NonNull TextView tvAll, @NonNull TextView tvDay,
            @NonNull TextView tvMonth) {
        this.rootView = rootView;
        this.materHeader = materHeader;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.tvAll = tvAll;
        this.tvDay = tvDay;
        this.tvMonth = tvMonth;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater uses parent only to build layout params, and attaching
        // is done separately below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ranking_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRankingListBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        // Each lookup first stores its ID in id, so a break leaves id naming the view that failed.
        // Lookups run in field order and the first absent view wins: if mater_header and
        // refreshLayout are found but rv_list is not, id ends as R.id.rv_list and the three
        // TextViews are never searched.
        missingId: {
            id = R.id.mater_header;
            MaterialHeader materHeader = rootView.findViewById(R.id.mater_header);
            if (materHeader == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(R.id.rv_list);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = rootView.findViewById(R.id.tv_all);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = rootView.findViewById(R.id.tv_day);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = rootView.findViewById(R.id.tv_month);
            if (tvMonth == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast requires the layout root to be
            // a ConstraintLayout and throws ClassCastException otherwise.
            return new FragmentRankingListBinding((ConstraintLayout) rootView, materHeader,
                    refreshLayout, rvList, tvAll, tvDay, tvMonth);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the exception
        // text names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
