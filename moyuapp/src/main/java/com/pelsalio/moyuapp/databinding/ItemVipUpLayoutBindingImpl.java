/*
 * Binds item_vip_up_layout when no data variables are declared. It collects the seven views into
 * an array through mapBindings and assigns them to the superclass fields, and it tracks one dirty
 * flag. The public constructor builds the array, and the private constructor casts each slot and
 * then calls invalidateAll. invalidateAll sets the flag and asks for a rebind, executeBindings
 * clears the flag without touching any view, and hasPendingBindings reports the flag as a boolean.
 */
package com.pelsalio.moyuapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

public class ItemVipUpLayoutBindingImpl extends ItemVipUpLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The numbers are array slots: for example, R.id.tvtop maps to 3, and the private
        // constructor reads bindings[3] as tvtop. Slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stvpaybg, 1);
        sViewsWithIds.put(R.id.llrview, 2);
        sViewsWithIds.put(R.id.tvtop, 3);
        sViewsWithIds.put(R.id.tvcenter, 4);
        sViewsWithIds.put(R.id.tvbottom, 5);
        sViewsWithIds.put(R.id.stvright, 6);
    }
    /**
     * Begins as -1 so a new instance reports pending bindings; invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemVipUpLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 makes room for the root in slot 0 plus the six slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemVipUpLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[0]
            , (SuperTextView) bindings[1]
            , (SuperTextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rltype.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Synchronization keeps this write and the clear in executeBindings from racing
                // across threads.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
