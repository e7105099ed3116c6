/*
 * Wires the edit-profile activity to its layout. It looks up each view by id, stores it in the
 * activity's fields, and routes clicks from nineteen rows and buttons to the activity's single
 * onClick. The constructor runs every lookup in layout order and throws if a required id is
 * missing or has another type, so the layout and the activity's fields must change together. It
 * keeps the activity and each clickable view so that unbind can later null the activity's view
 * fields and detach every listener. unbind may run only once.
 */
package com.pelsalio.moyuapp.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;

public class UserEditInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  private UserEditInfoActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener. For iv_back
   * and the rl_* rows bound only for clicks, this field is the only reference this class has to
   * the view.
   */
  private View viewRlTitle;

  private View viewIvHead;

  private View viewLlVoice;

  private View viewRlBirthday;

  private View viewRlNick;

  private View viewRlCity;

  private View viewIvBack;

  private View viewRlAccount;

  private View viewRlHeight;

  private View viewRlJob;

  private View viewRlLoveTags;

  private View viewRlMarriage;

  private View viewRlQuestion;

  private View viewRlSign;

  private View viewRlTags;

  private View viewRlVoice;

  private View viewRlWant;

  private View viewRlWeight;

  private View viewRlHead;

  @UiThread
  public UserEditInfoActivity_ViewBinding(UserEditInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    // setContentView must already have run, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. It may be any view that holds the layout, not only
   * the decor view.
   */
  @UiThread
  public UserEditInfoActivity_ViewBinding(final UserEditInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when rl_title is absent,
    // naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'mRlTitle' and method 'onClick'");
    // castView checks the found view against RelativeLayout and throws with the field description
    // on a mismatch, rather than failing later with a ClassCastException.
    target.mRlTitle = Utils.castView(view, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    viewRlTitle = view;
    // Every listener in this constructor calls the same target.onClick with the clicked view, so
    // the activity must tell the rows apart by view id. DebouncingOnClickListener ignores further
    // clicks until the main thread's next pass, so a double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only display data are looked up and cast in one call and get no listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.tvNickStatus = Utils.findRequiredViewAsType(source, R.id.tv_nick_status, "field 'tvNickStatus'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mIvQueRight = Utils.findRequiredViewAsType(source, R.id.iv_que_right, "field 'mIvQueRight'", ImageView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    target.mTvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'mTvVoiceTime'", TextView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    // mTvInCome holds the view with id tv_account; trace it in the layout by id, not by field
    // name.
    target.mTvInCome = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvInCome'", TextView.class);
    target.mTvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'mTvSignTitle'", TextView.class);
    target.mTvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'mTvMarriage'", TextView.class);
    target.mTvWant = Utils.findRequiredViewAsType(source, R.id.tv_want, "field 'mTvWant'", TextView.class);
    target.mTvTagsNum = Utils.findRequiredViewAsType(source, R.id.tv_tags_num, "field 'mTvTagsNum'", TextView.class);
    target.mTvLoveTagsNum = Utils.findRequiredViewAsType(source, R.id.tv_love_tags_num, "field 'mTvLoveTagsNum'", TextView.class);
    target.mTvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'mTvQuestionNum'", TextView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'mLlVoice' and method 'onClick'");
    target.mLlVoice = Utils.castView(view, R.id.ll_voice, "field 'mLlVoice'", LinearLayout.class);
    viewLlVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lvv view must be a LineWaveVoiceView in the layout, or the cast check throws here.
    target.mLvv = Utils.findRequiredViewAsType(source, R.id.lvv, "field 'mLvv'", LineWaveVoiceView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'mRlBirthday' and method 'onClick'");
    target.mRlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'mRlBirthday'", RelativeLayout.class);
    viewRlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nick, "field 'mRlNick' and method 'onClick'");
    target.mRlNick = Utils.castView(view, R.id.rl_nick, "field 'mRlNick'", RelativeLayout.class);
    viewRlNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'mRlCity' and method 'onClick'");
    target.mRlCity = Utils.castView(view, R.id.rl_city, "field 'mRlCity'", RelativeLayout.class);
    viewRlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_voice_status, "field 'tvVoiceStatus'", TextView.class);
    target.tvSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'tvSignStatus'", TextView.class);
    target.tvNoteInfo = Utils.findRequiredViewAsType(source, R.id.tv_note_info, "field 'tvNoteInfo'", TextView.class);
    target.tvNoteVoice = Utils.findRequiredViewAsType(source, R.id.tv_note_voice, "field 'tvNoteVoice'", TextView.class);
    target.tvNoteWall = Utils.findRequiredViewAsType(source, R.id.tv_note_wall, "field 'tvNoteWall'", TextView.class);
    target.tvNoteQuestion = Utils.findRequiredViewAsType(source, R.id.tv_note_question, "field 'tvNoteQuestion'", TextView.class);
    target.tvNoteSign = Utils.findRequiredViewAsType(source, R.id.tv_note_sign, "field 'tvNoteSign'", TextView.class);
    target.tvNoteTag = Utils.findRequiredViewAsType(source, R.id.tv_note_tag, "field 'tvNoteTag'", TextView.class);
    // Here too the field and id names differ: tvLoveTagNote is tv_note_love_tag, and tvSocialNote
    // on the next line is tv_social_info.
    target.tvLoveTagNote = Utils.findRequiredViewAsType(source, R.id.tv_note_love_tag, "field 'tvLoveTagNote'", TextView.class);
    target.tvSocialNote = Utils.findRequiredViewAsType(source, R.id.tv_social_info, "field 'tvSocialNote'", TextView.class);
    // From here on the views are bound only for their click. The activity gets no field for them,
    // so only this class's view fields keep them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onClick'");
    viewRlAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_height, "method 'onClick'");
    viewRlHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job, "method 'onClick'");
    viewRlJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_love_tags, "method 'onClick'");
    viewRlLoveTags = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_marriage, "method 'onClick'");
    viewRlMarriage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question, "method 'onClick'");
    viewRlQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign, "method 'onClick'");
    viewRlSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tags, "method 'onClick'");
    viewRlTags = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_voice, "method 'onClick'");
    viewRlVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_want, "method 'onClick'");
    viewRlWant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weight, "method 'onClick'");
    viewRlWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    viewRlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, so the fields and
   * listeners here are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserEditInfoActivity target = this.target;
    // A second call throws rather than silently doing nothing, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the work below, so this binding already reads as unbound even if a
    // later step throws.
    this.target = null;

    // After this, any activity code that runs sees null in these view fields and must check before
    // use.
    target.mRlTitle = null;
    target.mTvTitle = null;
    target.mScrollView = null;
    target.mIvHead = null;
    target.mTvNick = null;
    target.mTvSex = null;
    target.mTvBirthday = null;
    target.tvNickStatus = null;
    target.mTvCity = null;
    target.mIvQueRight = null;
    target.mTvSign = null;
    target.mTvVoiceTime = null;
    target.mTvHeight = null;
    target.mTvWeight = null;
    target.mTvJob = null;
    target.mTvInCome = null;
    target.mTvSignTitle = null;
    target.mTvMarriage = null;
    target.mTvWant = null;
    target.mTvTagsNum = null;
    target.mTvLoveTagsNum = null;
    target.mTvQuestionNum = null;
    target.mRvPhoto = null;
    target.mLlVoice = null;
    target.mLvv = null;
    target.mRlBirthday = null;
    target.mRlNick = null;
    target.mRlCity = null;
    target.tvVoiceStatus = null;
    target.tvSignStatus = null;
    target.tvNoteInfo = null;
    target.tvNoteVoice = null;
    target.tvNoteWall = null;
    target.tvNoteQuestion = null;
    target.tvNoteSign = null;
    target.tvNoteTag = null;
    target.tvLoveTagNote = null;
    target.tvSocialNote = null;

    // Each listener captures the activity, so the view would keep the activity reachable. Each
    // setOnClickListener(null) breaks that link and must come before its own field is nulled; the
    // order among the pairs does not matter.
    viewRlTitle.setOnClickListener(null);
    viewRlTitle = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewLlVoice.setOnClickListener(null);
    viewLlVoice = null;
    viewRlBirthday.setOnClickListener(null);
    viewRlBirthday = null;
    viewRlNick.setOnClickListener(null);
    viewRlNick = null;
    viewRlCity.setOnClickListener(null);
    viewRlCity = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlAccount.setOnClickListener(null);
    viewRlAccount = null;
    viewRlHeight.setOnClickListener(null);
    viewRlHeight = null;
    viewRlJob.setOnClickListener(null);
    viewRlJob = null;
    viewRlLoveTags.setOnClickListener(null);
    viewRlLoveTags = null;
    viewRlMarriage.setOnClickListener(null);
    viewRlMarriage = null;
    viewRlQuestion.setOnClickListener(null);
    viewRlQuestion = null;
    viewRlSign.setOnClickListener(null);
    viewRlSign = null;
    viewRlTags.setOnClickListener(null);
    viewRlTags = null;
    viewRlVoice.setOnClickListener(null);
    viewRlVoice = null;
    viewRlWant.setOnClickListener(null);
    viewRlWant = null;
    viewRlWeight.setOnClickListener(null);
    viewRlWeight = null;
    viewRlHead.setOnClickListener(null);
    viewRlHead = null;
  }
}
