/*
 * Binds item_vip_down_layout when no data variables are declared: it maps the layout's views into
 * the superclass fields and keeps a dirty flag that only records whether a rebind is pending. The
 * public constructor calls mapBindings to collect the views into an array indexed by the numbers
 * in sViewsWithIds. The private constructor casts those array slots into the fields and calls
 * invalidateAll. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.pelsalio.moyuapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;

public class ItemVipDownLayoutBindingImpl extends ItemVipDownLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The numbers here are the array slots that the private constructor reads; slot 0 is not
        // listed because it holds the root LinearLayout, which also becomes lldrview.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivpic, 1);
        sViewsWithIds.put(R.id.tvtitle, 2);
    }
    /**
     * Starts as -1 (all bits set), so a new binding counts as pending until executeBindings runs;
     * the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemVipDownLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array to cover slots 0 through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemVipDownLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CirImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.lldrview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps flag writes here and in executeBindings from interleaving across
        // threads.
        synchronized(this) {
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
        // No views are updated here; the method only clears the flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
