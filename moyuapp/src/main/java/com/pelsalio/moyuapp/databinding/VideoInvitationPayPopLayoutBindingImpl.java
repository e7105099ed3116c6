/*
 * Locates four views of video_invitation_pay_pop_layout by id, keeps the root LinearLayout
 * privately, and passes the four views to VideoInvitationPayPopLayoutBinding. Construction maps a
 * 5-slot array, clears the root's tag, stores the binding on the root and calls invalidateAll.
 * After that, executeBindings only clears mDirtyFlags, because no view property is bound.
 */
package com.pelsalio.moyuapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelsalio.moyuapp.R;

public class VideoInvitationPayPopLayoutBindingImpl extends VideoInvitationPayPopLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 4 are each used once; slot 0 is the root, giving the count of 5 passed to
    // mapBindings.
    sViewsWithIds.put(R.id.tvtitle, 1);
    sViewsWithIds.put(R.id.tvsubtitle, 2);
    sViewsWithIds.put(R.id.stvstartlimit, 3);
    sViewsWithIds.put(R.id.ivclosepop, 4);
  }

  /**
   * The root view is held only here, since the parent class has no field for it; it is set once
   * from slot 0.
   */
  @NonNull
  private final LinearLayout mboundView0;

  public VideoInvitationPayPopLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private VideoInvitationPayPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Cast in parent parameter order: ivclosepop comes first and takes bindings[4], because
    // R.id.ivclosepop maps to 4.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (com.coorchice.library.SuperTextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves bit 0 set, so hasPendingBindings reports true until the scheduled pass clears it.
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

  /**
   * Only resets the flags under the lock; none of the four views receives a value here.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
