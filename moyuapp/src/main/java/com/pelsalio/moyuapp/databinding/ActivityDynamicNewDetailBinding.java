/*
 * Binds the views of the activity_dynamic_new_detail layout to typed final fields, so callers
 * reach them without looking them up again. A caller either inflates the layout through one of the
 * two inflate overloads, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up all 29 child views by id in a fixed order. Only when every one is found does
 * it build the instance; otherwise the first missing id aborts with a NullPointerException naming
 * that resource. getRoot hands back the RelativeLayout the lookups started from.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.pelsalio.moyuapp.view.RoundTextView;
import com.pelsalio.moyuapp.view.SmallGSYVideoPlayer;

/**
 * Every public view field is final and set once in the constructor, so a binding keeps pointing at
 * the views of the one tree it was built from; another tree needs its own inflate or bind call.
 */
public final class ActivityDynamicNewDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; bind casts the root it receives to this type, so a
   * layout whose top element is anything else fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final EditText editCommit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivVoiceBg;

  @NonNull
  public final ImageView ivsex;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llsex;

  @NonNull
  public final LineWaveVoiceView lvv;

  /**
   * Typed as plain View, so whatever class the layout uses under my_point is accepted without a
   * cast failure.
   */
  @NonNull
  public final View myPoint;

  @NonNull
  public final SmallGSYVideoPlayer player;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RoundTextView tvAttention;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvCommentText;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvLikesNum;

  @NonNull
  public final TextView tvLikesText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager vp;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null; the parameter order must match the argument list at the end of bind.
   */
  private ActivityDynamicNewDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clCenter, @NonNull EditText editCommit, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivHead, @NonNull ImageView ivMore, @NonNull ImageView ivSend,
      @NonNull ImageView ivVoiceBg, @NonNull ImageView ivsex, @NonNull LinearLayout llCenter,
      @NonNull LinearLayout llsex, @NonNull LineWaveVoiceView lvv, @NonNull View myPoint,
      @NonNull SmallGSYVideoPlayer player, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvImage, @NonNull RoundTextView tvAttention,
      @NonNull TextView tvCommentNum, @NonNull TextView tvCommentText,
      @NonNull ExpandableTextView tvContent, @NonNull TextView tvLikesNum,
      @NonNull TextView tvLikesText, @NonNull TextView tvName, @NonNull TextView tvSex,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvVoiceTime,
      @NonNull View viewLine, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.clCenter = clCenter;
    this.editCommit = editCommit;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.ivSend = ivSend;
    this.ivVoiceBg = ivVoiceBg;
    this.ivsex = ivsex;
    this.llCenter = llCenter;
    this.llsex = llsex;
    this.lvv = lvv;
    this.myPoint = myPoint;
    this.player = player;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.rvImage = rvImage;
    this.tvAttention = tvAttention;
    this.tvCommentNum = tvCommentNum;
    this.tvCommentText = tvCommentText;
    this.tvContent = tvContent;
    this.tvLikesNum = tvLikesNum;
    this.tvLikesText = tvLikesText;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVoiceTime = tvVoiceTime;
    this.viewLine = viewLine;
    this.vp = vp;
  }

  /**
   * Returns the same object bind received, not a copy or a new inflation.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityDynamicNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent may be null and only shapes the inflation.
   */
  @NonNull
  public static ActivityDynamicNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here: with true, LayoutInflater returns the parent rather
    // than the layout root, and bind would then search and cast that parent. Passing parent still
    // lets the inflater give the root layout params of the parent's type.
    View root = inflater.inflate(R.layout.activity_dynamic_new_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, on the layout root itself.
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicNewDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets a failed lookup skip the constructor call with break and fall through
    // to the throw below, with id still holding the id that failed.
    missingId: {
      // Lookups run in constructor-parameter order, and only the first missing view is reported:
      // with both cl_center and vp absent, the message names cl_center.
      id = R.id.cl_center;
      // findViewById searches rootView itself and all its descendants; if the layout repeats an
      // id, the first match found in the tree is the one bound.
      ConstraintLayout clCenter = rootView.findViewById(id);
      if (clCenter == null) {
        break missingId;
      }

      id = R.id.edit_commit;
      EditText editCommit = rootView.findViewById(id);
      if (editCommit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_voice_bg;
      ImageView ivVoiceBg = rootView.findViewById(id);
      if (ivVoiceBg == null) {
        break missingId;
      }

      id = R.id.ivsex;
      ImageView ivsex = rootView.findViewById(id);
      if (ivsex == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.llsex;
      LinearLayout llsex = rootView.findViewById(id);
      if (llsex == null) {
        break missingId;
      }

      id = R.id.lvv;
      LineWaveVoiceView lvv = rootView.findViewById(id);
      if (lvv == null) {
        break missingId;
      }

      id = R.id.my_point;
      View myPoint = rootView.findViewById(id);
      if (myPoint == null) {
        break missingId;
      }

      id = R.id.player;
      // The generic findViewById result is cast on assignment, so a view under this id that is not
      // a SmallGSYVideoPlayer throws ClassCastException here instead of reaching the missing-view
      // path.
      SmallGSYVideoPlayer player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      RoundTextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_text;
      TextView tvCommentText = rootView.findViewById(id);
      if (tvCommentText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_likes_num;
      TextView tvLikesNum = rootView.findViewById(id);
      if (tvLikesNum == null) {
        break missingId;
      }

      id = R.id.tv_likes_text;
      TextView tvLikesText = rootView.findViewById(id);
      if (tvLikesText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = rootView.findViewById(id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null.
      return new ActivityDynamicNewDetailBinding((RelativeLayout) rootView, clCenter, editCommit,
          ivBack, ivHead, ivMore, ivSend, ivVoiceBg, ivsex, llCenter, llsex, lvv, myPoint, player,
          rlBottom, rlTop, rvImage, tvAttention, tvCommentNum, tvCommentText, tvContent,
          tvLikesNum, tvLikesText, tvName, tvSex, tvTime, tvTitle, tvVoiceTime, viewLine, vp);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; an id
    // absent from the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
