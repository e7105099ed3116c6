/*
 * Binds activity_cash_out_main_layout to its views. The constructor has mapBindings fill a
 * sixteen-slot array, keeps slot 0 as the root LinearLayout and passes the other fifteen views up
 * in the order the base constructor expects. mDirtyFlags is the only state and is guarded by the
 * instance lock. invalidateAll sets it and requests a rebind, and executeBindings only clears it,
 * because the layout has no variables to push into views.
 */
package com.pelsalio.moyuapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelsalio.moyuapp.R;

/** activity_cash_out_main_layout declares no variables: this binding maps the views and keeps one dirty flag. */
public class ActivityCashOutMainLayoutBindingImpl extends ActivityCashOutMainLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // slot 0 is the root; the ids take slots 1 to 15
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivback, 1);
        sViewsWithIds.put(R.id.tvtitle, 2);
        sViewsWithIds.put(R.id.stvaccount, 3);
        sViewsWithIds.put(R.id.tvallmoney, 4);
        sViewsWithIds.put(R.id.tvcanoutmoney, 5);
        sViewsWithIds.put(R.id.tvfreezemoney, 6);
        sViewsWithIds.put(R.id.tvsysday, 7);
        sViewsWithIds.put(R.id.tvsydate, 8);
        sViewsWithIds.put(R.id.tvcytitle, 9);
        sViewsWithIds.put(R.id.tvcynum, 10);
        sViewsWithIds.put(R.id.tvyqttitle, 11);
        sViewsWithIds.put(R.id.rvlist, 12);
        sViewsWithIds.put(R.id.tvcashoutsystips, 13);
        sViewsWithIds.put(R.id.stvshare, 14);
        sViewsWithIds.put(R.id.stvcashout, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCashOutMainLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 = slot 0 for the root + the 15 ids in sViewsWithIds. It must change together with
        // that map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCashOutMainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field-name order, so slot numbers jump: rvlist
        // is slot 12 but comes second, and stvcashout is slot 15 but comes fourth. Adding a view
        // needs a map entry, a bigger count above, a new base parameter and an argument placed to
        // match.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (com.coorchice.library.SuperTextView) bindings[15]
            , (com.coorchice.library.SuperTextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used on the root, and setRootTag then attaches this binding
        // to the root view for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit, so one invalidate marks the whole layout dirty.
                // requestRebind runs outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist, yet every id is answered true and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observable change ever triggers a rebind, which fits the 0
        // local fields passed to the base.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, so a pending rebind ends without any view being written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
