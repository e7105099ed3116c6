/*
 * Holds typed references to the views of the vest home item layout: a RelativeLayout root with a
 * gift ImageView, a MaterialHeader, a SmartRefreshLayout, a RecyclerView and a TextView. inflate
 * builds the view tree and passes it to bind. bind resolves all five children by ID and throws if
 * any is absent, so a returned object always has every field set.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVestHomeItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final MaterialHeader materHeader;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvNull;

    private FragmentVestHomeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGift,
            @NonNull MaterialHeader materHeader, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvList, @NonNull TextView tvNull) {
        this.rootView = rootView;
        this.ivGift = ivGift;
        this.materHeader = materHeader;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.tvNull = tvNull;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVestHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false means the root is returned unattached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVestHomeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params. addView does the attaching, so a null
        // parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.fragment_vest_home_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVestHomeItemBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        // Lookups go in the order iv_gift, mater_header, refreshLayout, rv_list, tv_null, and id
        // is updated before each one. For example, with iv_gift present and mater_header absent,
        // the block breaks with id equal to R.id.mater_header and the last three are never
        // searched.
        missingId: {
            id = R.id.iv_gift;
            ImageView ivGift = rootView.findViewById(R.id.iv_gift);
            if (ivGift == null) {
                break missingId;
            }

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

            id = R.id.tv_null;
            TextView tvNull = rootView.findViewById(R.id.tv_null);
            if (tvNull == null) {
                break missingId;
            }

            // All five children were found; the root cast requires a RelativeLayout.
            return new FragmentVestHomeItemBinding((RelativeLayout) rootView, ivGift, materHeader,
                    refreshLayout, rvList, tvNull);
        }
        // The resource name gives the ID's readable name for the exception message instead of the
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
