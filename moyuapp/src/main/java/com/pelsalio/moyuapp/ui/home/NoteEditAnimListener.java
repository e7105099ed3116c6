/*
 * Repeats the profile page's edit-hint animation: each time it ends, the listener waits 3000 ms,
 * reloads the animation, and starts it again with itself as listener. The loop stops once the page
 * is gone, finishing or destroyed, or has no hint view.
 */
package com.pelsalio.moyuapp.ui.home;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelsalio.moyuapp.R;

import java.lang.ref.WeakReference;

/** Replays the profile page's "edit your profile" hint every 3 s while the page is alive. */
public class NoteEditAnimListener implements Animation.AnimationListener {
    /**
     * The weak reference lets the page be collected while a delayed restart is still pending.
     */
    private final WeakReference<UserDetailNewActivity> page;

    public NoteEditAnimListener(UserDetailNewActivity activity) { page = new WeakReference<>(activity); }

    @Override
    public void onAnimationStart(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation) {
        UserDetailNewActivity a = page.get();
        if (a == null || a.isFinishing() || a.isDestroyed() || a.ivNoteEdit == null) return;
        a.ivNoteEdit.postDelayed(() -> {
            // The page is checked again after the delay, because it may have closed during the 3 s
            // wait.
            UserDetailNewActivity p = page.get();
            if (p == null || p.isFinishing() || p.isDestroyed() || p.ivNoteEdit == null) return;
            Animation next = AnimationUtils.loadAnimation(p, R.anim.anim_user_edit_note);
            next.setAnimationListener(this);
            p.ivNoteEdit.startAnimation(next);
        }, 3000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) { }
}
