/*
 * Concrete binding for vest_fragment_new_me. Its public constructor runs mapBindings over the
 * inflated tree once, using a static table that assigns each of 34 view ids an array slot. The
 * private constructor then casts each slot to its view type and passes the views to the parent in
 * that class's field order. The layout has no variables, so the dirty flag only holds 1 after
 * invalidateAll and drops to 0 in executeBindings, which updates no views.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelsalio.moyuapp.R;

public class VestFragmentNewMeBindingImpl extends VestFragmentNewMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of the ids here, 1 for iv_head through 34 for ll_setting, while
        // slot 0 holds the root NestedScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.llsexbg, 3);
        sViewsWithIds.put(R.id.ivsex, 4);
        sViewsWithIds.put(R.id.tv_sex, 5);
        sViewsWithIds.put(R.id.lllevel, 6);
        sViewsWithIds.put(R.id.tvleveltip, 7);
        sViewsWithIds.put(R.id.stvreal, 8);
        sViewsWithIds.put(R.id.ivreal, 9);
        sViewsWithIds.put(R.id.tv_id, 10);
        sViewsWithIds.put(R.id.tv_edit, 11);
        sViewsWithIds.put(R.id.ll_gfriend, 12);
        sViewsWithIds.put(R.id.tvgoodfriends, 13);
        sViewsWithIds.put(R.id.ll_attention, 14);
        sViewsWithIds.put(R.id.tv_attention_num, 15);
        sViewsWithIds.put(R.id.ll_fans, 16);
        sViewsWithIds.put(R.id.tv_fans_num, 17);
        sViewsWithIds.put(R.id.ll_visitor, 18);
        sViewsWithIds.put(R.id.tv_visitor_num, 19);
        sViewsWithIds.put(R.id.tvrecharge, 20);
        sViewsWithIds.put(R.id.llauthcenter, 21);
        sViewsWithIds.put(R.id.tvdy, 22);
        sViewsWithIds.put(R.id.lltask, 23);
        sViewsWithIds.put(R.id.tvaccount, 24);
        sViewsWithIds.put(R.id.ll_woman_guide, 25);
        sViewsWithIds.put(R.id.rv_woman_guide, 26);
        sViewsWithIds.put(R.id.ll_woman_guide_big_gift, 27);
        sViewsWithIds.put(R.id.banner, 28);
        sViewsWithIds.put(R.id.rv_bottom, 29);
        sViewsWithIds.put(R.id.tvinivite, 30);
        sViewsWithIds.put(R.id.llpaysetting, 31);
        sViewsWithIds.put(R.id.llfacesetting, 32);
        sViewsWithIds.put(R.id.ll_help, 33);
        sViewsWithIds.put(R.id.ll_setting, 34);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public VestFragmentNewMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 covers slot 0 plus the 34 ids above; a slot index beyond 34 would need this count
        // raised, since the array has exactly 35 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private VestFragmentNewMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot assigned in sViewsWithIds, so the argument list reads out of
        // slot order. For example, banner comes first because the parent sorts by name, yet it is
        // taken from slot 28, where R.id.banner was put; ivHead follows from slot 1. Each cast
        // type must match the view class in the layout or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.to.aboomy.pager2banner.Banner) bindings[28]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.coorchice.library.SuperTextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (com.coorchice.library.SuperTextView) bindings[20]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing the root's tag removes the marker set during inflation; setRootTag then stores
        // this object on the root view so the binding can be retrieved from it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This requests the first binding pass; with nothing bound, that pass only resets
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone stands for a full rebind; no other bits are used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted without storing anything, and true is always returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The field begins with all bits set, so a pending binding is reported even before
     * invalidateAll in the constructor lowers it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
