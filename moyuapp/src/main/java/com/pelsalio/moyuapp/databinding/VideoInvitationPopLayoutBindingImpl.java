/*
 * Looks up the eight id-bearing views of video_invitation_pop_layout, keeps the root LinearLayout
 * in a private field, and hands the others to VideoInvitationPopLayoutBinding. The constructor
 * does four things in order: it maps 9 slots, clears the root's tag, stores the binding on the
 * root, and calls invalidateAll. After that, the only state is mDirtyFlags, which invalidateAll
 * sets to 1 and executeBindings clears, each under this object's lock.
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

public class VideoInvitationPopLayoutBindingImpl extends VideoInvitationPopLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 8 are each used once and slot 0 is kept for the root, so 9 is passed to
    // mapBindings.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.sub_title, 2);
    sViewsWithIds.put(R.id.rivavatar, 3);
    sViewsWithIds.put(R.id.tvtimetips, 4);
    sViewsWithIds.put(R.id.tvjlitips, 5);
    sViewsWithIds.put(R.id.stvstartlimit, 6);
    sViewsWithIds.put(R.id.tvbuttontip, 7);
    sViewsWithIds.put(R.id.ivclosepop, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public VideoInvitationPopLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private VideoInvitationPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parent parameters are sorted by field name, so indices jump: rivavatar takes bindings[3] and
    // stvstartlimit takes bindings[6].
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves bit 0 set, so hasPendingBindings reports true until the scheduled executeBindings
    // clears it.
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
   * Only clears the flags; no value is bound to any of the eight views.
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
