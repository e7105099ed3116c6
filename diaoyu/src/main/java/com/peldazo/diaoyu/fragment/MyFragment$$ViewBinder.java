/*
 * Binds MyFragment's views for ButterKnife. bind looks up each required view by id under source,
 * casts it to the type of the target's field and stores it there. It also attaches debounced click
 * listeners, and every listener routes to target.onViewClicked. unbind clears the same fields so
 * the fragment stops holding views after teardown. Every lookup is required, so bind can only
 * succeed once the fragment's layout contains all these ids.
 */
package com.peldazo.diaoyu.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldazo.diaoyu.R;

public class MyFragment$$ViewBinder<T extends com.peldazo.diaoyu.fragment.MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches. The quoted descriptions are used only in the error
   * thrown when an id is missing or a view has the wrong type, so a wrong id fails here rather
   * than later at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    // castView returns the type of the field being assigned, so changing a field's declared type
    // in MyFragment changes what this cast checks.
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.iv_headPic, "field 'mIvHeadPic'");
    target.mIvHeadPic = finder.castView(view, R.id.iv_headPic, "field 'mIvHeadPic'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mTvId = finder.castView(view, R.id.tv_id, "field 'mTvId'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.iv_grade, "field 'mIvGrade'");
    target.mIvGrade = finder.castView(view, R.id.iv_grade, "field 'mIvGrade'");
    view = finder.findRequiredView(source, R.id.fun_image_view, "field 'headerView'");
    target.headerView = finder.castView(view, R.id.fun_image_view, "field 'headerView'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
    target.mTvAge = finder.castView(view, R.id.tv_age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.ll_attention, "field 'mLlAttention'");
    target.mLlAttention = finder.castView(view, R.id.ll_attention, "field 'mLlAttention'");
    view = finder.findRequiredView(source, R.id.tv_gz_num, "field 'mTvGzNum'");
    target.mTvGzNum = finder.castView(view, R.id.tv_gz_num, "field 'mTvGzNum'");
    view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'mTvFansNum'");
    target.mTvFansNum = finder.castView(view, R.id.tv_fans_num, "field 'mTvFansNum'");
    view = finder.findRequiredView(source, R.id.tv_heart_num, "field 'mTvHeartNum'");
    target.mTvHeartNum = finder.castView(view, R.id.tv_heart_num, "field 'mTvHeartNum'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.vg, "field 'mVg'");
    target.mVg = finder.castView(view, R.id.vg, "field 'mVg'");
    // ll_user_info is both a field and a click target. It is stored as a plain View with no cast
    // and then given the shared handler.
    view = finder.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo' and method 'onViewClicked'");
    target.llUserInfo = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier click is still being
    // handled, so a quick double tap launches one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All listeners call the same method, which tells the views apart by view.getId(). A new
        // click id must also get a case there.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_autograph, "field 'tvAutoGraph'");
    target.tvAutoGraph = finder.castView(view, R.id.tv_autograph, "field 'tvAutoGraph'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'app_bar'");
    target.app_bar = finder.castView(view, R.id.app_bar, "field 'app_bar'");
    view = finder.findRequiredView(source, R.id.tv_bg, "field 'tv_bg'");
    target.tv_bg = finder.castView(view, R.id.tv_bg, "field 'tv_bg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    // These ids have no matching field. They are looked up only to attach the click handler, but a
    // missing id still makes bind throw.
    view = finder.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shop, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wallet, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_att, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_like, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wallet_d, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the twenty fields set in bind. Listeners stay on the views, and each listener
   * captures target.
   */
  @Override public void unbind(T target) {
    target.mTvStatus = null;
    target.mIvHeadPic = null;
    target.mTvNickname = null;
    target.mTvId = null;
    target.mTvAddress = null;
    target.mIvGrade = null;
    target.headerView = null;
    target.mTvAge = null;
    target.mLlAttention = null;
    target.mTvGzNum = null;
    target.mTvFansNum = null;
    target.mTvHeartNum = null;
    target.mTabs = null;
    target.mVg = null;
    target.llUserInfo = null;
    target.tvAutoGraph = null;
    target.app_bar = null;
    target.tv_bg = null;
    target.tv_name = null;
    target.collapsingToolbar = null;
  }
}
