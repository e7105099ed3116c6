/*
 * Holds typed references to the video home layout: a LinearLayout root containing a
 * MaterialHeader, a SmartRefreshLayout, a RecyclerView named rvContent and a TextView. The inflate
 * methods produce the view tree and delegate to bind. bind finds each child by ID and either
 * returns a fully populated object or throws with the name of the first missing view.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVideoHomeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialHeader materHeader;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvNull;

    private FragmentVideoHomeLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialHeader materHeader, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvContent, @NonNull TextView tvNull) {
        this.rootView = rootView;
        this.materHeader = materHeader;
        this.refreshLayout = refreshLayout;
        this.rvContent = rvContent;
        this.tvNull = tvNull;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no container and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the root manually gives both cases one path into bind.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_video_home_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoHomeLayoutBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        // Before each findViewById, id is set to the ID being sought, so breaking out of the block
        // leaves the failing ID in id. If rv_content is absent, id is R.id.rv_content and tv_null
        // is never checked.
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

            id = R.id.rv_content;
            RecyclerView rvContent = rootView.findViewById(R.id.rv_content);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tv_null;
            TextView tvNull = rootView.findViewById(R.id.tv_null);
            if (tvNull == null) {
                break missingId;
            }

            // Reached only if all four children exist. Casting the root to LinearLayout throws
            // ClassCastException for any other root type.
            return new FragmentVideoHomeLayoutBinding((LinearLayout) rootView, materHeader,
                    refreshLayout, rvContent, tvNull);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
