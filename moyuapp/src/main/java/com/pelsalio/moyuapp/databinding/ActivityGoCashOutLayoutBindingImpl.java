/*
 * Binds activity_go_cash_out_layout to its views. The constructor has mapBindings fill a
 * fourteen-slot array, keeps slot 0 as the root LinearLayout and passes the thirteen views with
 * ids to the base in field-name order. mDirtyFlags under the instance lock is the only state.
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without writing any
 * view, since the layout declares no variables.
 */
package com.pelsalio.moyuapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelsalio.moyuapp.R;

/** activity_go_cash_out_layout declares no variables: this binding maps the views and keeps one dirty flag. */
public class ActivityGoCashOutLayoutBindingImpl extends ActivityGoCashOutLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // slot 0 is the root; the ids take slots 1 to 13
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivback, 1);
        sViewsWithIds.put(R.id.tvdetititle, 2);
        sViewsWithIds.put(R.id.llchangeaccount, 3);
        sViewsWithIds.put(R.id.tvbankname, 4);
        sViewsWithIds.put(R.id.tvbankcardnum, 5);
        sViewsWithIds.put(R.id.rvctype, 6);
        sViewsWithIds.put(R.id.etinputprice, 7);
        sViewsWithIds.put(R.id.tvtxall, 8);
        sViewsWithIds.put(R.id.tvhavemoney, 9);
        sViewsWithIds.put(R.id.tvoutips, 10);
        // The id cb_check feeds the field cbCheck, and slot 11 is the link between them.
        sViewsWithIds.put(R.id.cb_check, 11);
        sViewsWithIds.put(R.id.rvxieyi, 12);
        sViewsWithIds.put(R.id.stvrequest, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGoCashOutLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 = the root in slot 0 + the 13 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityGoCashOutLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base fields, not the slots: cbCheck is first though its slot is 11.
        // Slot 3 and slot 0 are both LinearLayout, so each cast only fails if the layout changes
        // that view's type.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.coorchice.library.SuperTextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag, and setRootTag then stores this binding on the root view
        // for lookups from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the single bit, so exactly one pending
                // rebind is recorded.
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
        // Every id is answered true and the value is not kept, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every change, matching the 0 local fields passed to the base.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is copied into views, so a rebind only ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
