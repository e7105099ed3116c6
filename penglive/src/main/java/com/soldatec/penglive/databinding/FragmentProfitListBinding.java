/*
 * Binds the fragment_profit_list layout. It has three matching groups of views with the suffixes
 * One, Two and There; each group has a CircleImageView, a LinearLayout and two TextViews whose
 * names contain Gold and Name. It also has a SmartTabLayout and a ViewPager. inflate produces the
 * tree, and bind resolves fourteen views by id, building the binding only when all are found.
 * Otherwise the first missing id, in bind's checking order, is reported by a NullPointerException.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.soldatec.penglive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfitListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the shared suffix ties an image to its container and its two texts, so a change to one
   * group usually has to be repeated for the other two.
   */
  @NonNull
  public final CircleImageView profileImageOne;

  @NonNull
  public final CircleImageView profileImageThere;

  @NonNull
  public final CircleImageView profileImageTwo;

  @NonNull
  public final LinearLayout profitLyRankOne;

  @NonNull
  public final LinearLayout profitLyRankThere;

  @NonNull
  public final LinearLayout profitLyRankTwo;

  /**
   * Tab strip from the ogaclejapan SmartTabLayout library. The binding does not connect it to
   * profitPager; any link between them is made by the caller.
   */
  @NonNull
  public final SmartTabLayout profitMag;

  /**
   * Pager with no adapter set by this binding.
   */
  @NonNull
  public final ViewPager profitPager;

  @NonNull
  public final TextView profitTvGoldOne;

  @NonNull
  public final TextView profitTvGoldThere;

  @NonNull
  public final TextView profitTvGoldTwo;

  @NonNull
  public final TextView profitTvNameOne;

  @NonNull
  public final TextView profitTvNameThere;

  @NonNull
  public final TextView profitTvNameTwo;

  /**
   * Private; bind calls it only after every one of the fourteen lookups has returned non-null.
   */
  private FragmentProfitListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView profileImageOne, @NonNull CircleImageView profileImageThere,
      @NonNull CircleImageView profileImageTwo, @NonNull LinearLayout profitLyRankOne,
      @NonNull LinearLayout profitLyRankThere, @NonNull LinearLayout profitLyRankTwo,
      @NonNull SmartTabLayout profitMag, @NonNull ViewPager profitPager,
      @NonNull TextView profitTvGoldOne, @NonNull TextView profitTvGoldThere,
      @NonNull TextView profitTvGoldTwo, @NonNull TextView profitTvNameOne,
      @NonNull TextView profitTvNameThere, @NonNull TextView profitTvNameTwo) {
    this.rootView = rootView;
    this.profileImageOne = profileImageOne;
    this.profileImageThere = profileImageThere;
    this.profileImageTwo = profileImageTwo;
    this.profitLyRankOne = profitLyRankOne;
    this.profitLyRankThere = profitLyRankThere;
    this.profitLyRankTwo = profitLyRankTwo;
    this.profitMag = profitMag;
    this.profitPager = profitPager;
    this.profitTvGoldOne = profitTvGoldOne;
    this.profitTvGoldThere = profitTvGoldThere;
    this.profitTvGoldTwo = profitTvGoldTwo;
    this.profitTvNameOne = profitTvNameOne;
    this.profitTvNameThere = profitTvNameThere;
    this.profitTvNameTwo = profitTvNameTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfitListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps the layout params it
    // declares itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return this layout's root. When
    // attachToParent is true, addView attaches the root instead, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_profit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order written below, which is not One, Two, There: the There views come
   * before the Two views. So if profile_image_there and profile_image_two are both missing, the
   * message names profile_image_there.
   */
  @NonNull
  public static FragmentProfitListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.profile_image_one;
      CircleImageView profileImageOne = (CircleImageView) rootView.findViewById(id);
      if (profileImageOne == null) {
        break missingId;
      }

      id = R.id.profile_image_there;
      CircleImageView profileImageThere = (CircleImageView) rootView.findViewById(id);
      if (profileImageThere == null) {
        break missingId;
      }

      id = R.id.profile_image_two;
      CircleImageView profileImageTwo = (CircleImageView) rootView.findViewById(id);
      if (profileImageTwo == null) {
        break missingId;
      }

      id = R.id.profit_ly_rank_one;
      LinearLayout profitLyRankOne = (LinearLayout) rootView.findViewById(id);
      if (profitLyRankOne == null) {
        break missingId;
      }

      id = R.id.profit_ly_rank_there;
      LinearLayout profitLyRankThere = (LinearLayout) rootView.findViewById(id);
      if (profitLyRankThere == null) {
        break missingId;
      }

      id = R.id.profit_ly_rank_two;
      LinearLayout profitLyRankTwo = (LinearLayout) rootView.findViewById(id);
      if (profitLyRankTwo == null) {
        break missingId;
      }

      id = R.id.profit_mag;
      // Cast to the library type; a view of another class with this id throws a ClassCastException
      // instead of being reported as missing.
      SmartTabLayout profitMag = (SmartTabLayout) rootView.findViewById(id);
      if (profitMag == null) {
        break missingId;
      }

      id = R.id.profit_pager;
      ViewPager profitPager = (ViewPager) rootView.findViewById(id);
      if (profitPager == null) {
        break missingId;
      }

      id = R.id.profit_tv_gold_one;
      TextView profitTvGoldOne = (TextView) rootView.findViewById(id);
      if (profitTvGoldOne == null) {
        break missingId;
      }

      id = R.id.profit_tv_gold_there;
      TextView profitTvGoldThere = (TextView) rootView.findViewById(id);
      if (profitTvGoldThere == null) {
        break missingId;
      }

      id = R.id.profit_tv_gold_two;
      TextView profitTvGoldTwo = (TextView) rootView.findViewById(id);
      if (profitTvGoldTwo == null) {
        break missingId;
      }

      id = R.id.profit_tv_name_one;
      TextView profitTvNameOne = (TextView) rootView.findViewById(id);
      if (profitTvNameOne == null) {
        break missingId;
      }

      id = R.id.profit_tv_name_there;
      TextView profitTvNameThere = (TextView) rootView.findViewById(id);
      if (profitTvNameThere == null) {
        break missingId;
      }

      id = R.id.profit_tv_name_two;
      TextView profitTvNameTwo = (TextView) rootView.findViewById(id);
      if (profitTvNameTwo == null) {
        break missingId;
      }

      // Reached only when all fourteen views exist. The root cast requires a LinearLayout root.
      return new FragmentProfitListBinding((LinearLayout) rootView, profileImageOne,
          profileImageThere, profileImageTwo, profitLyRankOne, profitLyRankThere, profitLyRankTwo,
          profitMag, profitPager, profitTvGoldOne, profitTvGoldThere, profitTvGoldTwo,
          profitTvNameOne, profitTvNameThere, profitTvNameTwo);
    }
    // getResourceName turns the integer id into a name such as one ending in id/profit_pager,
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
