/*
 * Concrete binding for item_home_sub_t_layout, with no variables or expressions. The public
 * constructor asks mapBindings for an 11-slot array: the root FrameLayout goes in slot 0 and the
 * ten id-mapped views go in slots 1 to 10. The private constructor reorders those slots into the
 * parent's positional parameters, then tags the root and requests a rebind. After that, rebinding
 * only clears mDirtyFlags.
 */
package com.pelsalio.moyuapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;

public class ItemHomeSubTLayoutBindingImpl extends ItemHomeSubTLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers, not the order of the ids, decide where each view lands. They must stay
        // within the 11 slots requested below and match the indices read in the private
        // constructor.
        sViewsWithIds.put(R.id.llhtsrview, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.stvonline, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.iv_real_name, 5);
        sViewsWithIds.put(R.id.tv_tags, 6);
        sViewsWithIds.put(R.id.tv_sign, 7);
        sViewsWithIds.put(R.id.ll_chat, 8);
        sViewsWithIds.put(R.id.tv_chat_accost, 9);
        sViewsWithIds.put(R.id.tv_chat_msg, 10);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ItemHomeSubTLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemHomeSubTLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order because the parent constructor lists its fields
        // alphabetically. For example, bindings[2] (iv_head) becomes ivHead first, while
        // bindings[1] (llhtsrview) is passed fourth.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[2]
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[8]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Nothing is bound, so clearing the flags under the lock is the whole rebind;
        // hasPendingBindings then returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
