/*
 * Resolves the views of fragment_home_yhwman_video_layout into a seven-slot array and hands them
 * to the base constructor in field order. A single long of dirty bits then tracks pending work.
 * invalidateAll and onFieldChange set bits, and hasPendingBindings reports a set bit here or
 * pending work in the include. executeBindings clears the bits and runs the include's pass.
 * invalidateAll and setLifecycleOwner are both passed on to the include binding, so the include
 * refreshes and observes together with this binding.
 */
package com.pelsalio.moyuapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelsalio.moyuapp.R;

/** fragment_home_yhwman_video_layout declares no variables: this binding maps the views and its include and keeps one dirty flag. */
public class FragmentHomeYhwmanVideoLayoutBindingImpl extends FragmentHomeYhwmanVideoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots hold the root, one include and five id views, which matches the count given
        // to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Records that slot 1 holds the binding of include_woman_not_yh_layout, found inside the
        // view in slot 0.
        sIncludes.setIncludes(0, new String[] {"include_woman_not_yh_layout"}, new int[] {1}, new int[] {R.layout.include_woman_not_yh_layout});
        // slot 0 is the root; the ids take slots 1 to 6
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.rvcommunitymhp, 3);
        sViewsWithIds.put(R.id.rlbottomrview, 4);
        sViewsWithIds.put(R.id.tvranknumtip, 5);
        sViewsWithIds.put(R.id.tvranktimetip, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeYhwmanVideoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the array according to the two static tables. The
        // private constructor then reads those slots by index, so the indexes here and in
        // sViewsWithIds must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeYhwmanVideoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, and index 0 is the only one onFieldChange handles. Slot
        // order differs from argument order: rlbottomrview comes from slot 4 and rvcommunitymhp
        // from slot 3.
        super(bindingComponent, root, 1
            , (com.pelsalio.moyuapp.databinding.IncludeWomanNotYhLayoutBinding) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag once mapping has read it.
        this.mboundView0.setTag(null);
        // Ties the root view to this binding so that a later bind on that view finds it.
        setRootTag(root);
        // Makes the first bind pass pending as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 sits above the field bit 0x1, so a full invalidation stays distinct from
                // a field change. Plain assignment drops earlier bits but still leaves the value
                // nonzero.
                mDirtyFlags = 0x2L;
        }
        // Marks the include as well, so that the include has work of its own when executeBindings
        // reaches it.
        includeWomanNotYhLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings runs it.
        if (includeWomanNotYhLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for any id and stores nothing.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the include, so both bindings follow one lifecycle.
        includeWomanNotYhLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field id 0 on local field 0 sets bit 0x1 and returns true to request a
                // rebind. Every other combination returns false and leaves the flags as they are.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the include runs. A mark that arrives
            // during the include's work therefore stays set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeWomanNotYhLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
