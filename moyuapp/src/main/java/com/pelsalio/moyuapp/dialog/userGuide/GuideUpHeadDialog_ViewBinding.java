/*
 * Binds GuideUpHeadDialog. The head image and the note text are stored in the dialog. The to-up
 * text is both stored and made clickable, and the delete icon only forwards taps. Every tap goes
 * to the dialog's onClick with the tapped view. unbind reverses all of this, once.
 */
package com.pelsalio.moyuapp.dialog.userGuide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class GuideUpHeadDialog_ViewBinding implements Unbinder {
  private GuideUpHeadDialog target;

  private View viewTvToUp;

  private View viewIvDel;

  @UiThread
  public GuideUpHeadDialog_ViewBinding(GuideUpHeadDialog target) {
    // The search root is the dialog window's decor view, so the dialog's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideUpHeadDialog_ViewBinding(final GuideUpHeadDialog target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    // One lookup feeds both the mTvToUp field and the listener. The description names both uses,
    // for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_to_up, "field 'mTvToUp' and method 'onClick'");
    target.mTvToUp = Utils.castView(view, R.id.tv_to_up, "field 'mTvToUp'", TextView.class);
    viewTvToUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideUpHeadDialog target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.mTvNote = null;
    target.mTvToUp = null;

    // Removing the listeners releases the dialog that each of them captured.
    viewTvToUp.setOnClickListener(null);
    viewTvToUp = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
  }
}
