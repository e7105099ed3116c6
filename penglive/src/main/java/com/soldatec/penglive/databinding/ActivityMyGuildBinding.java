/*
 * Binds activity_my_guild, whose LinearLayout root holds two TextViews and an included layout
 * exposed as a nested ToolGuildDataBinding. bind resolves guild_il first, hands that view to
 * ToolGuildDataBinding.bind, and then looks up the two TextViews. A missing id throws a
 * NullPointerException naming it, so a returned object has all three fields set.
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

public final class ActivityMyGuildBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Holds the nested binding object built from the view with id guild_il, not that view itself.
     */
    public final ToolGuildDataBinding guildIl;

    public final TextView guildTvChangeData;

    public final TextView guildTvChangeSum;

    private ActivityMyGuildBinding(LinearLayout rootView, ToolGuildDataBinding guildIl,
            TextView guildTvChangeData, TextView guildTvChangeSum) {
        this.rootView = rootView;
        this.guildIl = guildIl;
        this.guildTvChangeData = guildTvChangeData;
        this.guildTvChangeSum = guildTvChangeSum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyGuildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyGuildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_guild, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyGuildBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.guild_il;
            // Looked up as a plain View because only the nested bind needs to know its concrete
            // type.
            View guildIl = rootView.findViewById(id);
            if (guildIl == null) {
                break missingId;
            }
            // Runs before the TextView lookups, so if this call throws, those later checks never
            // run and the error comes from the nested bind rather than from this method's message.
            ToolGuildDataBinding binding_guildIl = ToolGuildDataBinding.bind(guildIl);

            id = R.id.guild_tv_change_data;
            TextView guildTvChangeData = rootView.findViewById(id);
            if (guildTvChangeData == null) {
                break missingId;
            }

            id = R.id.guild_tv_change_sum;
            TextView guildTvChangeSum = rootView.findViewById(id);
            if (guildTvChangeSum == null) {
                break missingId;
            }

            return new ActivityMyGuildBinding((LinearLayout) rootView, binding_guildIl,
                    guildTvChangeData, guildTvChangeSum);
        }
        // id names the TextView or include whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
