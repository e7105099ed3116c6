/*
 * Connects IdentityManMadeActivity to its layout: it looks up each view by id, assigns it to the
 * matching activity field and attaches click listeners that forward to the activity's onClick.
 * Views that get listeners are also kept in view2 to view11 so unbind can detach them. unbind
 * clears every field and listener and can run only once per binding, because it nulls target and
 * throws if target is already null.
 */
package com.pelsalio.moyuapp.ui.identity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class IdentityManMadeActivity_ViewBinding implements Unbinder {
	/**
	 * The activity being bound; unbind sets it to null, and that null is how a second unbind is
	 * detected.
	 */
	private IdentityManMadeActivity target;

	/**
	 * Views that received click listeners, kept only so unbind can remove those listeners.
	 */
	private View view2;
	private View view3;
	private View view4;
	private View view5;
	private View view6;
	private View view7;
	private View view8;
	private View view9;
	private View view10;
	private View view11;

	@UiThread
	public IdentityManMadeActivity_ViewBinding(IdentityManMadeActivity target) {
		// Binding from the activity alone uses its window's decor view as the root for id lookups.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public IdentityManMadeActivity_ViewBinding(final IdentityManMadeActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws when the id is missing or the view has a different type;
		// the quoted text names the field in that error.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
		target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
		target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
		target.edCard = Utils.findRequiredViewAsType(source, R.id.ed_card, "field 'edCard'", EditText.class);
		// A view that is both a field and a click target is found once, cast to the field type and
		// saved for unbind.
		view = Utils.findRequiredView(source, R.id.ll_idcard, "field 'llIdcard' and method 'onClick'");
		target.llIdcard = Utils.castView(view, R.id.ll_idcard, "field 'llIdcard'", LinearLayout.class);
		view2 = view;
		// DebouncingOnClickListener drops clicks that follow another too closely, then calls
		// doClick, which passes the view to the activity's onClick switch.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_card_pos, "field 'ivCardPos' and method 'onClick'");
		target.ivCardPos = Utils.castView(view, R.id.iv_card_pos, "field 'ivCardPos'", ImageView.class);
		view3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_pos_add, "field 'ivPosAdd' and method 'onClick'");
		target.ivPosAdd = Utils.castView(view, R.id.iv_pos_add, "field 'ivPosAdd'", ImageView.class);
		view4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onClick'");
		target.ivCardBack = Utils.castView(view, R.id.iv_card_back, "field 'ivCardBack'", ImageView.class);
		view5 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// ivBackAdd gets a field but no listener, so tapping it does nothing.
		target.ivBackAdd = Utils.findRequiredViewAsType(source, R.id.iv_back_add, "field 'ivBackAdd'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.iv_card_hand_up, "field 'ivCardHandUp' and method 'onClick'");
		target.ivCardHandUp = Utils.castView(view, R.id.iv_card_hand_up, "field 'ivCardHandUp'", ImageView.class);
		view6 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.ivHandUpAdd = Utils.findRequiredViewAsType(source, R.id.iv_hand_up_add, "field 'ivHandUpAdd'", ImageView.class);
		target.llPos = Utils.findRequiredViewAsType(source, R.id.ll_pos, "field 'llPos'", LinearLayout.class);
		target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
		target.llHandUp = Utils.findRequiredViewAsType(source, R.id.ll_hand_up, "field 'llHandUp'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
		target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
		view7 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// iv_back and the three rl_ containers get listeners only, with no field in the activity.
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
		view8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_card_pos, "method 'onClick'");
		view9 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_card_back, "method 'onClick'");
		view10 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_card_hand_up, "method 'onClick'");
		view11 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		IdentityManMadeActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields drops the activity's references to views of the layout it no longer
		// uses.
		target.tvTitle = null;
		target.tvNote = null;
		target.edName = null;
		target.llName = null;
		target.edCard = null;
		target.llIdcard = null;
		target.ivCardPos = null;
		target.ivPosAdd = null;
		target.ivCardBack = null;
		target.ivBackAdd = null;
		target.ivCardHandUp = null;
		target.ivHandUpAdd = null;
		target.llPos = null;
		target.llBack = null;
		target.llHandUp = null;
		target.tvSubmit = null;

		// Removing the listeners breaks the link from each view back to the activity through
		// target.
		view2.setOnClickListener(null);
		view2 = null;
		view3.setOnClickListener(null);
		view3 = null;
		view4.setOnClickListener(null);
		view4 = null;
		view5.setOnClickListener(null);
		view5 = null;
		view6.setOnClickListener(null);
		view6 = null;
		view7.setOnClickListener(null);
		view7 = null;
		view8.setOnClickListener(null);
		view8 = null;
		view9.setOnClickListener(null);
		view9 = null;
		view10.setOnClickListener(null);
		view10 = null;
		view11.setOnClickListener(null);
		view11 = null;
	}
}
