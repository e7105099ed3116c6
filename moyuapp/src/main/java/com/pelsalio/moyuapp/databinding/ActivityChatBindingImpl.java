/*
 * Concrete chat binding that collects all 41 tagged nodes of activity_chat in one pass and hands
 * them to the parent constructor in the order it expects. Two static tables drive that pass: one
 * says where the title layout is included, and the other maps each view id to its slot in the
 * bindings array. executeBindings does no work beyond running the title binding. The dirty-flag
 * bookkeeping therefore only tracks whether a rebind is pending, and forwards invalidation,
 * pending checks, lifecycle owner and execution to the included binding. mDirtyFlags is read and
 * written under the instance lock.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelsalio.moyuapp.R;

public class ActivityChatBindingImpl extends ActivityChatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sizes the table for 41 slots, indices 0 to 40, matching the count passed to mapBindings.
        // Slot 1, the LinearLayout kept as mboundView1, holds the title layout included at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(1, 
            new String[] {"include_chat_title_layout"},
            new int[] {2},
            new int[] {R.layout.include_chat_title_layout});
        // Views with ids take slots 3 to 40, since slots 0 to 2 belong to the root, its
        // LinearLayout child and the include. For example, R.id.input lands in slot 15, which the
        // private constructor casts to EmojiEditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_blr_user, 3);
        sViewsWithIds.put(R.id.iv_blr_mban, 4);
        sViewsWithIds.put(R.id.tv_chat_hint, 5);
        sViewsWithIds.put(R.id.panel_switch_layout, 6);
        sViewsWithIds.put(R.id.content_view, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.rv_chat_list, 9);
        sViewsWithIds.put(R.id.empty_view, 10);
        sViewsWithIds.put(R.id.rv_topic, 11);
        sViewsWithIds.put(R.id.bottom_action, 12);
        sViewsWithIds.put(R.id.iv_voice, 13);
        sViewsWithIds.put(R.id.text_panel, 14);
        sViewsWithIds.put(R.id.input, 15);
        sViewsWithIds.put(R.id.btnAudio, 16);
        sViewsWithIds.put(R.id.btnEmoticon, 17);
        sViewsWithIds.put(R.id.btn_send, 18);
        sViewsWithIds.put(R.id.btn_image, 19);
        sViewsWithIds.put(R.id.iv_send_image_lock, 20);
        sViewsWithIds.put(R.id.btn_video, 21);
        sViewsWithIds.put(R.id.iv_send_video_lock, 22);
        sViewsWithIds.put(R.id.btn_call_voice, 23);
        sViewsWithIds.put(R.id.iv_sound_call, 24);
        sViewsWithIds.put(R.id.iv_call_sound_lock, 25);
        sViewsWithIds.put(R.id.btn_call_video, 26);
        sViewsWithIds.put(R.id.iv_call_video, 27);
        sViewsWithIds.put(R.id.iv_call_video_lock, 28);
        sViewsWithIds.put(R.id.btn_gifts, 29);
        sViewsWithIds.put(R.id.iv_gifts, 30);
        sViewsWithIds.put(R.id.btn_topic, 31);
        sViewsWithIds.put(R.id.iv_topic, 32);
        sViewsWithIds.put(R.id.panel_container, 33);
        sViewsWithIds.put(R.id.panel_emotion, 34);
        sViewsWithIds.put(R.id.tv_tell, 35);
        sViewsWithIds.put(R.id.tv_video, 36);
        sViewsWithIds.put(R.id.ivgifanim, 37);
        sViewsWithIds.put(R.id.svga_image_for_chat_rview, 38);
        sViewsWithIds.put(R.id.layout_reward, 39);
        sViewsWithIds.put(R.id.rv_msg_top, 40);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an Object array of 41 entries using both
        // tables, before the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields; only the title binding is watched, as
        // field 0. Each cast index must agree with sViewsWithIds (bindings[12] is bottom_action,
        // for instance), so changing ids in the layout means updating both lists together.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[12]
            , (com.pelsalio.moyuapp.widget.soundrecord.RecordButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[21]
            , (com.effective.android.panel.view.content.RelativeContentContainer) bindings[7]
            , (android.view.View) bindings[10]
            , (com.pelsalio.moyuapp.databinding.IncludeChatTitleLayoutBinding) bindings[2]
            , (com.vanniktech.emoji.EmojiEditText) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[37]
            , (com.pelsalio.moyuapp.view.reward.RewardLayout) bindings[39]
            , (com.effective.android.panel.view.panel.PanelContainer) bindings[33]
            , (com.effective.android.panel.view.panel.PanelView) bindings[34]
            , (com.effective.android.panel.view.PanelSwitchLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (com.pelsalio.moyuapp.widget.AutoHidePanelRecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.pelsalio.moyuapp.view.DragTV) bindings[35]
            , (com.pelsalio.moyuapp.view.DragTV) bindings[36]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag only marked this id-less view for mapping. Clearing it keeps it from being read
        // as a binding tag later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so later lookups from the view, such as
        // DataBindingUtil.getBinding, find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1, the catch-all bit in the mapping below, replacing any earlier
                // value. The title binding keeps its own flags, so it is invalidated separately on
                // the next line.
                mDirtyFlags = 0x2L;
        }
        includetitle.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first; the title binding is asked only if these
            // are clear. A pending change in either one makes this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includetitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding holds no variable; any id is answered with true and the argument is not
        // kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included title binding shares the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        includetitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludetitle((com.pelsalio.moyuapp.databinding.IncludeChatTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludetitle(com.pelsalio.moyuapp.databinding.IncludeChatTitleLayoutBinding Includetitle, int fieldId) {
        // 0 is the id for "all fields"
        if (fieldId == 0) {
            // Sets flag 0 and returns true so the caller requests a rebind. A change to one
            // specific field of the title binding returns false and leaves the flags alone.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before binding, so a change recorded after this
            // point stays pending for the next pass.
            mDirtyFlags = 0;
        }
        // The only work in this pass is running the included title binding's pending bindings.
        executeBindingsOn(includetitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includetitle
        flag 1 (0x2L): null
    flag mapping end*/
}
