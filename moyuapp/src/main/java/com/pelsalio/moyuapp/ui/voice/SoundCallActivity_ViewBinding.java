/*
 * Connects the views of a SoundCallActivity layout to the activity's fields and sends taps on nine
 * views to the activity's single onClick method. The constructor looks up each view by id, casts
 * it to the field's type and stores it on the target. Every clickable view is also kept in a
 * private field of this class. unbind later reverses all of it: it nulls the target's fields,
 * detaches the click listeners and makes any further unbind call fail.
 */
package com.pelsalio.moyuapp.ui.voice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.AutoPollRecyclerView;
import com.pelsalio.moyuapp.view.CirImageView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * One instance belongs to one activity. It must be unbound exactly once, and only after binding.
 */
public class SoundCallActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses a null value to detect a second call.
     */
    private SoundCallActivity target;

    /**
     * Each view with a click listener is held here so unbind can detach the listener, even for
     * views that have no field on the target.
     */
    private View viewIvCallingStop;

    private View viewTvCancel;

    private View viewIvHead;

    private View viewIvSmall;

    private View viewIvSound;

    private View viewIvSpeaker;

    private View viewIvGift;

    private View viewTvAccept;

    private View viewTvToPay;

    /**
     * Uses the window's decor view as the root to search, so every id below must exist somewhere
     * in the activity's content.
     */
    @UiThread
    public SoundCallActivity_ViewBinding(SoundCallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SoundCallActivity_ViewBinding(final SoundCallActivity target, View source) {
        this.target = target;

        target.mRvTopNote = Utils.findRequiredViewAsType(source, R.id.rv_top_note, "field 'mRvTopNote'", AutoPollRecyclerView.class);
        View view;
        // The view is first fetched untyped so the same reference can be cast into the field and
        // also kept for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_calling_stop, "field 'mIvCallingStop' and method 'onClick'");
        target.mIvCallingStop = Utils.castView(view, R.id.iv_calling_stop, "field 'mIvCallingStop'", ImageView.class);
        viewIvCallingStop = view;
        // Butterknife's debouncing listener ignores further clicks until its re-enable task has
        // run on the main thread. That stops a double tap from firing onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call the same target.onClick, so the activity must tell the
                // sources apart by the view it receives.
                target.onClick(v);
            }
        });
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", RecyclerView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        target.mTvIntimite = Utils.findRequiredViewAsType(source, R.id.tv_intimite, "field 'mTvIntimite'", TextView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        // Bound as a plain View with no cast, so any view type at line_city is accepted.
        target.lineCity = Utils.findRequiredView(source, R.id.line_city, "field 'lineCity'");
        target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvSignature'", TextView.class);
        // The field rvTags is filled from the id rv_label. Field names and ids do not have to
        // match here.
        target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvTags'", RecyclerView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        target.mTvCostNote = Utils.findRequiredViewAsType(source, R.id.tv_cost_note, "field 'mTvCostNote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLayoutNotCall = Utils.findRequiredViewAsType(source, R.id.layout_not_call, "field 'mLayoutNotCall'", LinearLayout.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvCallingCost = Utils.findRequiredViewAsType(source, R.id.tv_calling_cost, "field 'mTvCallingCost'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
        target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
        viewIvHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_small, "field 'mIvSmall' and method 'onClick'");
        target.mIvSmall = Utils.castView(view, R.id.iv_small, "field 'mIvSmall'", ImageView.class);
        viewIvSmall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sound, "field 'mIvSound' and method 'onClick'");
        target.mIvSound = Utils.castView(view, R.id.iv_sound, "field 'mIvSound'", ImageView.class);
        viewIvSound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_speaker, "field 'mIvSpeaker' and method 'onClick'");
        target.mIvSpeaker = Utils.castView(view, R.id.iv_speaker, "field 'mIvSpeaker'", ImageView.class);
        viewIvSpeaker = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'onClick'");
        target.mIvGift = Utils.castView(view, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
        viewIvGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLayoutCalling = Utils.findRequiredViewAsType(source, R.id.layout_calling, "field 'mLayoutCalling'", ConstraintLayout.class);
        target.llToPay = Utils.findRequiredViewAsType(source, R.id.ll_to_pay, "field 'llToPay'", LinearLayout.class);
        target.mSVGAImageView = Utils.findRequiredViewAsType(source, R.id.layout_svga, "field 'mSVGAImageView'", SVGAImageView.class);
        target.mTvInvitateText = Utils.findRequiredViewAsType(source, R.id.tv_invitate_text, "field 'mTvInvitateText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tvAccept' and method 'onClick'");
        target.tvAccept = Utils.castView(view, R.id.tv_accept, "field 'tvAccept'", TextView.class);
        viewTvAccept = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field clFlyAnim is filled from the id cl_content.
        target.clFlyAnim = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clFlyAnim'", ConstraintLayout.class);
        target.ivFlyGift = Utils.findRequiredViewAsType(source, R.id.iv_fly_gift, "field 'ivFlyGift'", CirImageView.class);
        target.tvFlyGiftName = Utils.findRequiredViewAsType(source, R.id.tv_fly_gift_name, "field 'tvFlyGiftName'", TextView.class);
        target.tvFlyName = Utils.findRequiredViewAsType(source, R.id.tv_fly_name, "field 'tvFlyName'", TextView.class);
        // tv_to_pay has a click handler but no field on the target. This kept reference is the
        // only way unbind can reach it.
        view = Utils.findRequiredView(source, R.id.tv_to_pay, "method 'onClick'");
        viewTvToPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Subclasses that override this method must call super so these fields and listeners are still
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        SoundCallActivity target = this.target;
        // A second unbind fails fast instead of nulling fields that may have been rebound since.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work, so even if a later line throws, the binding already
        // counts as released.
        this.target = null;

        // Dropping these references stops the activity from holding views after the binding is
        // released.
        target.mRvTopNote = null;
        target.mIvCallingStop = null;
        target.mBanner = null;
        target.mTvName = null;
        target.mTvLevel = null;
        target.mTvIntimite = null;
        target.mTvAge = null;
        target.mTvCity = null;
        target.lineCity = null;
        target.mTvSignature = null;
        target.rvTags = null;
        target.mTvHint = null;
        target.mTvCostNote = null;
        target.mTvCancel = null;
        target.mLayoutNotCall = null;
        target.mTvTime = null;
        target.mTvCallingCost = null;
        target.mIvHead = null;
        target.mIvSmall = null;
        target.mIvSound = null;
        target.mIvSpeaker = null;
        target.mIvGift = null;
        target.mLayoutCalling = null;
        target.llToPay = null;
        target.mSVGAImageView = null;
        target.mTvInvitateText = null;
        target.tvAccept = null;
        target.clFlyAnim = null;
        target.ivFlyGift = null;
        target.tvFlyGiftName = null;
        target.tvFlyName = null;

        // Each anonymous listener captures target. Removing it stops the views from holding the
        // activity through that listener.
        viewIvCallingStop.setOnClickListener(null);
        viewIvCallingStop = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewIvHead.setOnClickListener(null);
        viewIvHead = null;
        viewIvSmall.setOnClickListener(null);
        viewIvSmall = null;
        viewIvSound.setOnClickListener(null);
        viewIvSound = null;
        viewIvSpeaker.setOnClickListener(null);
        viewIvSpeaker = null;
        viewIvGift.setOnClickListener(null);
        viewIvGift = null;
        viewTvAccept.setOnClickListener(null);
        viewTvAccept = null;
        viewTvToPay.setOnClickListener(null);
        viewTvToPay = null;
    }
}
