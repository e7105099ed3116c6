/*
 * Builds the binding for a layout whose root LinearLayout and four id-tagged views are exposed as
 * base-class fields, and it has no variables to push into them. The public constructor has
 * mapBindings walk the view tree into an array. The private constructor then casts each slot to
 * its view type. invalidateAll marks the binding dirty, so the next executeBindings pass only
 * clears the flag.
 */
package com.pelsalio.moyuapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelsalio.moyuapp.R;

/** include_woman_not_yh_layout declares no variables: this binding maps the views and keeps one dirty flag. */
public class IncludeWomanNotYhLayoutBindingImpl extends IncludeWomanNotYhLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // slot 0 is the root; the ids take slots 1 to 4
        sViewsWithIds = new SparseIntArray();
        // Each entry sends a view id to an array slot; for example the view with id stvplayyh
        // lands in bindings[4] and is cast to SuperTextView below.
        sViewsWithIds.put(R.id.tvtitle, 1);
        sViewsWithIds.put(R.id.tvsubtitle, 2);
        sViewsWithIds.put(R.id.tvcontent, 3);
        sViewsWithIds.put(R.id.stvplayyh, 4);
    }

    public IncludeWomanNotYhLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 5 must be one more than the highest slot, 4, or mapBindings would index past the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeWomanNotYhLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.coorchice.library.SuperTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that mapBindings read from the root, now that the root is held in its
        // field.
        this.includewomannotyhlayout.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
