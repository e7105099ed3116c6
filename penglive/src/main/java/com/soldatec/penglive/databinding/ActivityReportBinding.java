/*
 * Binds the activity_report layout to typed fields: an EditText, two RecyclerViews and a TextView
 * under a LinearLayout root. inflate builds the view tree and hands it to bind. bind looks up the
 * four IDs in a fixed order and throws on the first one not found, so callers get either a full
 * binding or an exception.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, which getRoot returns unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText reportEtContent;

  @NonNull
  public final RecyclerView reportRvImg;

  @NonNull
  public final RecyclerView reportRvType;

  @NonNull
  public final TextView reportTvSubmit;

  private ActivityReportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText reportEtContent, @NonNull RecyclerView reportRvImg,
      @NonNull RecyclerView reportRvType, @NonNull TextView reportTvSubmit) {
    this.rootView = rootView;
    this.reportEtContent = reportEtContent;
    this.reportRvImg = reportRvImg;
    this.reportRvType = reportRvType;
    this.reportTvSubmit = reportTvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the inflated root itself; with true,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the throw below and skips the constructor.
    // For example, a layout without report_rv_type ends here with report_rv_type named in the
    // message, and report_tv_submit is never searched.
    missingId: {
      id = R.id.report_et_content;
      EditText reportEtContent = rootView.findViewById(id);
      if (reportEtContent == null) {
        break missingId;
      }

      id = R.id.report_rv_img;
      RecyclerView reportRvImg = rootView.findViewById(id);
      if (reportRvImg == null) {
        break missingId;
      }

      id = R.id.report_rv_type;
      RecyclerView reportRvType = rootView.findViewById(id);
      if (reportRvType == null) {
        break missingId;
      }

      id = R.id.report_tv_submit;
      TextView reportTvSubmit = rootView.findViewById(id);
      if (reportTvSubmit == null) {
        break missingId;
      }

      return new ActivityReportBinding((LinearLayout) rootView, reportEtContent, reportRvImg,
          reportRvType, reportTvSubmit);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
