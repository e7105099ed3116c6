/*
 * Maps the twelve id views and the root of include_hfragment_head_layout into a thirteen-slot
 * array and passes all of them to the base constructor. The root has an id of its own, so it
 * becomes the llhtsrview field rather than a separate private view. One dirty bit records a due
 * bind pass: invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it
 * and updates nothing.
 */
package com.pelsalio.moyuapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelsalio.moyuapp.R;

/** include_hfragment_head_layout declares no variables: this binding maps the views and keeps one dirty flag. */
public class IncludeHfragmentHeadLayoutBindingImpl extends IncludeHfragmentHeadLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // slot 0 is the root; the ids take slots 1 to 12
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 follow the order of the ids in this table. Slot 0 stays with the root.
        sViewsWithIds.put(R.id.lltoprview, 1);
        sViewsWithIds.put(R.id.flvideo, 2);
        sViewsWithIds.put(R.id.flvoice, 3);
        sViewsWithIds.put(R.id.fltask, 4);
        sViewsWithIds.put(R.id.llmain, 5);
        sViewsWithIds.put(R.id.tvtitle1, 6);
        sViewsWithIds.put(R.id.tvsubtitle1, 7);
        sViewsWithIds.put(R.id.tvtitle2, 8);
        sViewsWithIds.put(R.id.tvsubtitle2, 9);
        sViewsWithIds.put(R.id.tvtitle3, 10);
        sViewsWithIds.put(R.id.tvsubtitle3, 11);
        sViewsWithIds.put(R.id.rvheadv, 12);
    }

    public IncludeHfragmentHeadLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots hold the root plus twelve id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludeHfragmentHeadLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is read by slot to fit the alphabetical parameter order. For example,
        // tvsubtitle1 comes from slot 7 and tvtitle1 from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // The root is reached through its field here, and its tag is cleared once mapping has read
        // it.
        this.llhtsrview.setTag(null);
        // Links the root view to this binding so that a later bind on it finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single nonzero bit in place of the all-ones start value, so a pass stays
                // pending.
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
        // Any id is reported as accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
