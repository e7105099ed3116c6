/*
 * Holds the views of the cash-out type item for data binding. The static table assigns four view
 * IDs to slots 1 to 4, mapBindings fills a five-slot array with the root LinearLayout in slot 0,
 * and the private constructor casts each slot into the fields of ItemCashOutTypeLayoutBinding.
 * With no variables and no observed fields, executeBindings only clears the dirty flag.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelsalio.moyuapp.R;

public class ItemCashOutTypeLayoutBindingImpl extends ItemCashOutTypeLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must agree with the constructor's casts: viewline takes slot 1 as a plain
        // View, llselectnow takes slot 2 as a LinearLayout, ivselect takes slot 3 and tvtypetip
        // takes slot 4.
        sViewsWithIds.put(R.id.viewline, 1);
        sViewsWithIds.put(R.id.llselectnow, 2);
        sViewsWithIds.put(R.id.ivselect, 3);
        sViewsWithIds.put(R.id.tvtypetip, 4);
    }

    public ItemCashOutTypeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCashOutTypeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor arguments follow the superclass parameter order, not the slot order, so
        // bindings[3] comes first because ivselect is the first parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        // lltypecorview is the root taken from slot 0; its tag is cleared before the binding is
        // stored on the root.
        this.lltypecorview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, which replaces the all-ones starting value, and then
                // a rebind is requested.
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
        // Accepts every variable id and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
