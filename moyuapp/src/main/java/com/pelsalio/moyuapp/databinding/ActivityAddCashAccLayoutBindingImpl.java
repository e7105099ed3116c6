/*
 * Concrete binding for the cash-account layout, which has no variables or expressions.
 * Construction maps the layout's tagged views into an array of nine slots: slot 0 holds the root
 * LinearLayout and slots 1–8 hold the views listed in sViewsWithIds. The constructor hands those
 * slots to the parent's final fields. The dirty-flag state is a single long guarded by
 * synchronized(this). invalidateAll sets it and requests a rebind; executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelsalio.moyuapp.R;

public class ActivityAddCashAccLayoutBindingImpl extends ActivityAddCashAccLayoutBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its index in the bindings array. For example, R.id.etaccountnum
        // maps to 7, so bindings[7] becomes the etaccountnum field. Index 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivback, 1);
        sViewsWithIds.put(R.id.tvtitle, 2);
        sViewsWithIds.put(R.id.etname, 3);
        sViewsWithIds.put(R.id.etidcard, 4);
        sViewsWithIds.put(R.id.stvzfbao, 5);
        sViewsWithIds.put(R.id.stvbankcard, 6);
        sViewsWithIds.put(R.id.etaccountnum, 7);
        sViewsWithIds.put(R.id.stvsaveaccount, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddCashAccLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 9 because the root takes slot 0 and the eight ids take slots 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddCashAccLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the numbers in sViewsWithIds. If an index here drifts from its
        // put() entry, the wrong view is cast, or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[6]
            , (com.coorchice.library.SuperTextView) bindings[8]
            , (com.coorchice.library.SuperTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so the binding framework does not treat it as an unprocessed
        // tagged view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // At this point the field initializer has already set every bit of mDirtyFlags.
        // invalidateAll narrows that to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used because the layout has nothing to bind individually.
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
            // Stores nothing and reports true for any id and value.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (localFieldCount is 0), so
        // nothing needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work is resetting the flags. After this, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
