/*
 * Maps the ConstraintLayout root and eight id-tagged views of item_home_yhman_t_layout into
 * base-class fields, with no variables to push into them. The public constructor collects the
 * views with mapBindings. The private constructor casts each slot and registers the binding on its
 * root. The dirty flag set by invalidateAll is the only thing executeBindings touches.
 */
package com.pelsalio.moyuapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelsalio.moyuapp.R;

/** item_home_yhman_t_layout declares no variables: this binding maps the views and keeps one dirty flag. */
public class ItemHomeYhmanTLayoutBindingImpl extends ItemHomeYhmanTLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // slot 0 is the root; the ids take slots 1 to 8
        sViewsWithIds = new SparseIntArray();
        // Two RoundedImageViews use slots 1 and 2, rivhead then ivhead, so their casts below could
        // be swapped and still compile.
        sViewsWithIds.put(R.id.rivhead, 1);
        sViewsWithIds.put(R.id.ivhead, 2);
        sViewsWithIds.put(R.id.ivonline, 3);
        sViewsWithIds.put(R.id.tvname, 4);
        sViewsWithIds.put(R.id.tvprice, 5);
        sViewsWithIds.put(R.id.tvoriprice, 6);
        sViewsWithIds.put(R.id.ivcallvideo, 7);
        sViewsWithIds.put(R.id.stvvideocall, 8);
    }

    public ItemHomeYhmanTLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine must be one more than the highest slot, 8, or mapBindings would index past the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHomeYhmanTLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order; for example ivcallvideo from slot 7 comes
        // right after the root.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.ctlrview.setTag(null);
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

    /**
     * Any id is accepted and nothing is stored, since the layout has no variables to hold.
     */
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
