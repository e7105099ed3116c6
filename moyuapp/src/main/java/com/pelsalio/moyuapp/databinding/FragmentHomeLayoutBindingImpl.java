/*
 * Maps fragment_home_layout's nine views into FragmentHomeLayoutBinding. The root LinearLayout
 * sits at slot 0 and eight views with ids sit at slots 1 to 8. Unlike the other layouts, the root
 * is not kept in a private field: it is passed to the base class as llrview. The binding tracks no
 * variables, so the lock-guarded mDirtyFlags is all that invalidateAll, hasPendingBindings and
 * executeBindings share.
 */
package com.pelsalio.moyuapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelsalio.moyuapp.R;

/** fragment_home_layout declares no variables: this binding maps the views and keeps one dirty flag. */
public class FragmentHomeLayoutBindingImpl extends FragmentHomeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // slot 0 is the root; the ids take slots 1 to 8
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivtopbgyh, 1);
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.iv_classify, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.cl_mt_note, 5);
        sViewsWithIds.put(R.id.iv_mt_head, 6);
        sViewsWithIds.put(R.id.tv_mt_nick_name, 7);
        sViewsWithIds.put(R.id.tv_mt_total, 8);
    }

    public FragmentHomeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids put into sViewsWithIds above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order. For example, clMtNote is
        // bindings[5], ivClassify bindings[3], ivMtHead bindings[6], ivtopbgyh bindings[1],
        // llrview bindings[0] and viewPager bindings[4].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Clears the root's tag through llrview, which holds the root here, before setRootTag
        // attaches this binding to the root.
        this.llrview.setTag(null);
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
        // No observable fields are tracked, so no change ever asks for a rebind.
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
