/*
 * Binds the fragment_gift_title_list layout, pairing an indicator with a pager found inside a
 * LinearLayout root. inflate creates the tree and hands it to bind, which looks both views up in
 * order and either returns them together or throws naming the first one missing.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kd.current.custom.MyViewPager;
import com.soldatec.penglive.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding class for the layout {@code fragment_gift_title_list.xml}.
 */
public final class FragmentGiftTitleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id gift_dlg_content_mag; no link to the pager is made here, so any pairing of the two
   * is left to the caller.
   */
  @NonNull
  public final MagicIndicator giftDlgContentMag;

  @NonNull
  public final MyViewPager giftDlgContentPager;

  private FragmentGiftTitleListBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator giftDlgContentMag, @NonNull MyViewPager giftDlgContentPager) {
    this.rootView = rootView;
    this.giftDlgContentMag = giftDlgContentMag;
    this.giftDlgContentPager = giftDlgContentPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, so a null
    // parent is fine only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_gift_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftTitleListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // id is set before each search so that, on break, it still holds the id that failed.
      id = R.id.gift_dlg_content_mag;
      MagicIndicator giftDlgContentMag = rootView.findViewById(id);
      if (giftDlgContentMag == null) {
        break missingId;
      }

      id = R.id.gift_dlg_content_pager;
      // Reached only when the indicator was found; a missing pager alone gives a message naming
      // gift_dlg_content_pager.
      MyViewPager giftDlgContentPager = rootView.findViewById(id);
      if (giftDlgContentPager == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout outer element and throws ClassCastException
      // otherwise.
      return new FragmentGiftTitleListBinding((LinearLayout) rootView, giftDlgContentMag,
          giftDlgContentPager);
    }
    // Turns the stored id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
