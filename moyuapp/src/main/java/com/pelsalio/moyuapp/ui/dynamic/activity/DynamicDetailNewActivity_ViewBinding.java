/*
 * Binds the views of a dynamic-detail screen into fields of a DynamicDetailNewActivity and routes
 * taps on nine of them to that activity's single onClick method. The constructor looks up each
 * view id under a root view and assigns the result to the matching target field. Clickable views
 * are also kept in fields of this class so that unbind can detach their listeners later. Construct
 * it once after the layout is in place. Call unbind once when the screen goes away. Any further
 * unbind call throws.
 */
package com.pelsalio.moyuapp.ui.dynamic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.pelsalio.moyuapp.view.RoundTextView;
import com.pelsalio.moyuapp.view.SmallGSYVideoPlayer;

/**
 * Implements ButterKnife's Unbinder, so the holder of this object can release all bindings through
 * one unbind call.
 */
public class DynamicDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in here. It is set back to null by unbind, and that null also
   * marks the bindings as already cleared.
   */
  private DynamicDetailNewActivity target;

  /**
   * Each of these nine fields holds a clickable view for as long as the binding is live, so unbind
   * can remove its listener.
   */
  private View viewIvBack;

  private View viewIvMore;

  private View viewTvAttention;

  private View viewIvHead;

  private View viewTvName;

  private View viewIvVoiceBg;

  private View viewTvCommentText;

  private View viewTvLikesText;

  private View viewIvSend;

  @UiThread
  public DynamicDetailNewActivity_ViewBinding(DynamicDetailNewActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // window. The content view must already be set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailNewActivity_ViewBinding(final DynamicDetailNewActivity target, View source) {
    // The parameter is final because every click listener below captures it and calls onClick on
    // it.
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is absent under source, naming
    // the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a layout/type mismatch surfaces
    // here rather than later as a ClassCastException.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, which suppresses rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same target.onClick, so that method must tell the views
        // apart by v, typically by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onClick'");
    target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", RoundTextView.class);
    viewTvAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", RoundedImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call; they need no field here because there is no listener to remove.
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.ivsex = Utils.findRequiredViewAsType(source, R.id.ivsex, "field 'ivsex'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", ExpandableTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_voice_bg, "field 'iv_voice_bg' and method 'onClick'");
    target.iv_voice_bg = Utils.castView(view, R.id.iv_voice_bg, "field 'iv_voice_bg'", ImageView.class);
    viewIvVoiceBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lvv = Utils.findRequiredViewAsType(source, R.id.lvv, "field 'lvv'", LineWaveVoiceView.class);
    target.tv_voice_time = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tv_voice_time'", TextView.class);
    // The field name differs from the id here: R.id.player is stored in mPlayer.
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'mPlayer'", SmallGSYVideoPlayer.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    // Stored as a plain View with no cast, so any view type with this id is accepted.
    target.mPoint = Utils.findRequiredView(source, R.id.my_point, "field 'mPoint'");
    view = Utils.findRequiredView(source, R.id.tv_comment_text, "field 'tvCommentText' and method 'onClick'");
    target.tvCommentText = Utils.castView(view, R.id.tv_comment_text, "field 'tvCommentText'", TextView.class);
    viewTvCommentText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Id tv_likes_text feeds field tvLikeText; the messages use the field name, not the id.
    view = Utils.findRequiredView(source, R.id.tv_likes_text, "field 'tvLikeText' and method 'onClick'");
    target.tvLikeText = Utils.castView(view, R.id.tv_likes_text, "field 'tvLikeText'", TextView.class);
    viewTvLikesText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_likes_num, "field 'tvLikeNum'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'onClick'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
    viewIvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last lookup; if any earlier required view was missing, construction has already thrown
    // before reaching here.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailNewActivity target = this.target;
    // Makes a second unbind fail loudly instead of dereferencing the listener fields, which were
    // set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so even if a later step throws, a repeat call still
    // hits the guard above.
    this.target = null;

    // Drops the activity's references to the bound views so they no longer stay reachable through
    // the activity.
    target.iv_back = null;
    target.iv_more = null;
    target.tv_attention = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.ivsex = null;
    target.tv_time = null;
    target.tv_content = null;
    target.iv_voice_bg = null;
    target.lvv = null;
    target.tv_voice_time = null;
    target.mPlayer = null;
    target.rvImage = null;
    target.mViewPager = null;
    target.mPoint = null;
    target.tvCommentText = null;
    target.tvLikeText = null;
    target.tvCommentNum = null;
    target.tvLikeNum = null;
    target.mEditText = null;
    target.ivSend = null;
    target.rlBottom = null;

    // Removing each listener breaks the view-to-listener-to-activity reference chain, because
    // every listener holds the captured target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewTvAttention.setOnClickListener(null);
    viewTvAttention = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewIvVoiceBg.setOnClickListener(null);
    viewIvVoiceBg = null;
    viewTvCommentText.setOnClickListener(null);
    viewTvCommentText = null;
    viewTvLikesText.setOnClickListener(null);
    viewTvLikesText = null;
    viewIvSend.setOnClickListener(null);
    viewIvSend = null;
  }
}
