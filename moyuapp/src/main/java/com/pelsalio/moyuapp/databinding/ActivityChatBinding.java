/*
 * Declares the typed handle for the chat screen: one public final reference per identified view of
 * activity_chat, plus the binding of its included title layout. The static inflate and bind
 * methods produce an instance either by inflating R.layout.activity_chat or by attaching to an
 * already inflated root. Both routes go through ViewDataBinding, so a concrete subclass builds the
 * object. The protected constructor is the only place the fields are set. A subclass passes in the
 * resolved views, and this class stores them and links the title binding as a child. Callers then
 * reach each view through a field, with no further lookup.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.DragTV;
import com.pelsalio.moyuapp.view.reward.RewardLayout;
import com.pelsalio.moyuapp.widget.AutoHidePanelRecyclerView;
import com.pelsalio.moyuapp.widget.soundrecord.RecordButton;
import com.opensource.svgaplayer.SVGAImageView;
import com.vanniktech.emoji.EmojiEditText;

public abstract class ActivityChatBinding extends ViewDataBinding {

  /**
   * Each field below is final and is assigned exactly once, by the constructor, from a view the
   * subclass found in the inflated layout.
   */
  @NonNull
  public final LinearLayout bottomAction;

  @NonNull
  public final RecordButton btnAudio;

  @NonNull
  public final ConstraintLayout btnCallVideo;

  @NonNull
  public final ConstraintLayout btnCallVoice;

  @NonNull
  public final ImageView btnEmoticon;

  @NonNull
  public final FrameLayout btnGifts;

  @NonNull
  public final ConstraintLayout btnImage;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final FrameLayout btnTopic;

  @NonNull
  public final FrameLayout btnVideo;

  @NonNull
  public final RelativeContentContainer contentView;

  @NonNull
  public final View emptyView;

  /**
   * Unlike the other fields, this holds a nested binding object for the included title layout
   * rather than a view. The title's own views are reached through it.
   */
  @NonNull
  public final IncludeChatTitleLayoutBinding includetitle;

  @NonNull
  public final EmojiEditText input;

  @NonNull
  public final ImageView ivBlrMban;

  @NonNull
  public final ImageView ivBlrUser;

  @NonNull
  public final ImageView ivCallSoundLock;

  @NonNull
  public final ImageView ivCallVideo;

  @NonNull
  public final ImageView ivCallVideoLock;

  @NonNull
  public final ImageView ivGifts;

  @NonNull
  public final ImageView ivSendImageLock;

  @NonNull
  public final ImageView ivSendVideoLock;

  @NonNull
  public final ImageView ivSoundCall;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivgifanim;

  @NonNull
  public final RewardLayout layoutReward;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AutoHidePanelRecyclerView rvChatList;

  @NonNull
  public final RecyclerView rvMsgTop;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final SVGAImageView svgaImageForChatRview;

  @NonNull
  public final LinearLayout textPanel;

  @NonNull
  public final AppCompatTextView tvChatHint;

  @NonNull
  public final DragTV tvTell;

  @NonNull
  public final DragTV tvVideo;

  /**
   * Takes the binding component, the root view and the count of observable local fields, then
   * every view in a fixed order. A subclass must match that order argument for argument. Swapping
   * two arguments of the same type, such as two of the many ImageViews, would still compile but
   * would wire the wrong view to a field.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomAction, RecordButton btnAudio, ConstraintLayout btnCallVideo,
      ConstraintLayout btnCallVoice, ImageView btnEmoticon, FrameLayout btnGifts,
      ConstraintLayout btnImage, ImageView btnSend, FrameLayout btnTopic, FrameLayout btnVideo,
      RelativeContentContainer contentView, View emptyView,
      IncludeChatTitleLayoutBinding includetitle, EmojiEditText input, ImageView ivBlrMban,
      ImageView ivBlrUser, ImageView ivCallSoundLock, ImageView ivCallVideo,
      ImageView ivCallVideoLock, ImageView ivGifts, ImageView ivSendImageLock,
      ImageView ivSendVideoLock, ImageView ivSoundCall, ImageView ivTopic, ImageView ivVoice,
      ImageView ivgifanim, RewardLayout layoutReward, PanelContainer panelContainer,
      PanelView panelEmotion, PanelSwitchLayout panelSwitchLayout, SwipeRefreshLayout refreshLayout,
      AutoHidePanelRecyclerView rvChatList, RecyclerView rvMsgTop, RecyclerView rvTopic,
      SVGAImageView svgaImageForChatRview, LinearLayout textPanel, AppCompatTextView tvChatHint,
      DragTV tvTell, DragTV tvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAction = bottomAction;
    this.btnAudio = btnAudio;
    this.btnCallVideo = btnCallVideo;
    this.btnCallVoice = btnCallVoice;
    this.btnEmoticon = btnEmoticon;
    this.btnGifts = btnGifts;
    this.btnImage = btnImage;
    this.btnSend = btnSend;
    this.btnTopic = btnTopic;
    this.btnVideo = btnVideo;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.includetitle = includetitle;
    // Links the title binding to this one as its containing binding. This must run after
    // includetitle is assigned, because it reads the field rather than the parameter.
    setContainedBinding(this.includetitle);
    this.input = input;
    this.ivBlrMban = ivBlrMban;
    this.ivBlrUser = ivBlrUser;
    this.ivCallSoundLock = ivCallSoundLock;
    this.ivCallVideo = ivCallVideo;
    this.ivCallVideoLock = ivCallVideoLock;
    this.ivGifts = ivGifts;
    this.ivSendImageLock = ivSendImageLock;
    this.ivSendVideoLock = ivSendVideoLock;
    this.ivSoundCall = ivSoundCall;
    this.ivTopic = ivTopic;
    this.ivVoice = ivVoice;
    this.ivgifanim = ivgifanim;
    this.layoutReward = layoutReward;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelSwitchLayout = panelSwitchLayout;
    this.refreshLayout = refreshLayout;
    this.rvChatList = rvChatList;
    this.rvMsgTop = rvMsgTop;
    this.rvTopic = rvTopic;
    this.svgaImageForChatRview = svgaImageForChatRview;
    this.textPanel = textPanel;
    this.tvChatHint = tvChatHint;
    this.tvTell = tvTell;
    this.tvVideo = tvVideo;
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_chat with an explicit binding component and lets ViewDataBinding construct
    // the concrete binding for that layout. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload above, but supplies the default component from
    // DataBindingUtil for callers without a custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument component overload, so the result is never attached to a
    // parent, and its root gets no layout params derived from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root and false for attach leaves the returned binding's root detached. The
    // caller is responsible for adding it to the view hierarchy.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component. The view is expected to be the root
    // of an inflated activity_chat layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast here. The layout id tells
    // it which binding class to build for this view.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
