/*
 * Finds the 30 id-bearing views of vest_item_dynamic plus its root, hands them to
 * VestItemDynamicBinding, and then runs a binding pass that sets no view property. Construction
 * runs in a fixed order. First mapBindings fills a 31-slot array using sViewsWithIds, and the
 * private constructor casts each slot into the parent constructor. Then the root's tag is cleared,
 * the binding is stored on the root, and invalidateAll schedules a rebind. mDirtyFlags is shared
 * by invalidateAll, hasPendingBindings and executeBindings under this object's lock.
 */
package com.pelsalio.moyuapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelsalio.moyuapp.R;

public class VestItemDynamicBindingImpl extends VestItemDynamicBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array from mapBindings. Slots run 1 to 30 with none
   * repeated, and slot 0 is left for the root, which is why 31 is passed below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_head, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.llsex, 3);
    sViewsWithIds.put(R.id.llsexbg, 4);
    sViewsWithIds.put(R.id.ivsex, 5);
    sViewsWithIds.put(R.id.tv_sex, 6);
    sViewsWithIds.put(R.id.lllevel, 7);
    sViewsWithIds.put(R.id.tvleveltip, 8);
    sViewsWithIds.put(R.id.iv_liao, 9);
    sViewsWithIds.put(R.id.tv_status, 10);
    sViewsWithIds.put(R.id.tv_content, 11);
    sViewsWithIds.put(R.id.llvoicerview, 12);
    sViewsWithIds.put(R.id.lvv, 13);
    sViewsWithIds.put(R.id.tv_voice_time, 14);
    sViewsWithIds.put(R.id.ll_center, 15);
    sViewsWithIds.put(R.id.ll_image_one, 16);
    sViewsWithIds.put(R.id.iv_one, 17);
    sViewsWithIds.put(R.id.iv_two, 18);
    sViewsWithIds.put(R.id.iv_three, 19);
    sViewsWithIds.put(R.id.ll_image_two, 20);
    sViewsWithIds.put(R.id.iv_four, 21);
    sViewsWithIds.put(R.id.iv_five, 22);
    sViewsWithIds.put(R.id.iv_six, 23);
    sViewsWithIds.put(R.id.player, 24);
    sViewsWithIds.put(R.id.llzanasdad, 25);
    sViewsWithIds.put(R.id.tv_time, 26);
    sViewsWithIds.put(R.id.tv_pinglun, 27);
    sViewsWithIds.put(R.id.llclick, 28);
    sViewsWithIds.put(R.id.ivzan, 29);
    sViewsWithIds.put(R.id.tv_zan, 30);
  }

  public VestItemDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  private VestItemDynamicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast in the parent's parameter order, not slot order. For example, ivFive is the
    // second parameter and takes bindings[22], because R.id.iv_five is mapped to 22. An index
    // pointing at a view of another type would throw ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (com.pelsalio.moyuapp.view.RoundedImagSquareView) bindings[22]
        , (com.pelsalio.moyuapp.view.RoundedImagSquareView) bindings[21]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
        , (com.coorchice.library.SuperTextView) bindings[9]
        , (com.pelsalio.moyuapp.view.RoundedImagSquareView) bindings[17]
        , (com.pelsalio.moyuapp.view.RoundedImagSquareView) bindings[23]
        , (com.pelsalio.moyuapp.view.RoundedImagSquareView) bindings[19]
        , (com.pelsalio.moyuapp.view.RoundedImagSquareView) bindings[18]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[29]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[28]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[25]
        , (com.pelsalio.moyuapp.view.LineWaveVoiceView) bindings[13]
        , (com.pelsalio.moyuapp.view.SmallGSYVideoPlayer) bindings[24]
        , (com.ctetin.expandabletextviewlibrary.ExpandableTextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[8]
        );
    // Clears whatever tag the root view has after mapping; setRootTag then stores this binding on
    // the root so it can be found from the view.
    this.ctlrview.setTag(null);
    setRootTag(root);
    // Sets bit 0 and schedules the first executeBindings, so hasPendingBindings is true until that
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags, because it is written here and in executeBindings and read by
    // hasPendingBindings.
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
