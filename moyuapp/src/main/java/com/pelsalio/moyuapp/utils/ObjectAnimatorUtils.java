/*
 * Plays gift animations on an ImageView. The public entry loads the gift image and pops it in by
 * scaling and fading up over two seconds, then chains a one-second shrink and fade after which the
 * view is hidden. One static flag, isPlayAnim, lets only one gift animation run at a time across
 * all callers. It is set when the large phase starts, and cleared when the chained phase ends,
 * when the page has gone, or when building an animation throws.
 */
package com.pelsalio.moyuapp.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.orhanobut.logger.Logger;

public class ObjectAnimatorUtils {

    /**
     * Shared by every call on every screen; while it is true, new requests to
     * starGiftLargeAnimation are dropped rather than queued.
     */
    private static boolean isPlayAnim;

    //播放小的动画
    private static void playSmallAnimation(ImageView iv_img, int[] toLocation) {
        try {
            int[] location = new int[2];
            iv_img.getLocationOnScreen(location);
            int targetX = 0;
            int targetY = 0;
            if (toLocation != null) {
                targetX = toLocation[0] - location[0];
                targetY = toLocation[1] - location[1];
            }
            ObjectAnimator moveX = ObjectAnimator.ofFloat(iv_img, "translationX", 0, targetX);
            ObjectAnimator moveY = ObjectAnimator.ofFloat(iv_img, "translationY", 0, targetY);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(iv_img, "alpha", 1,0);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv_img, "scaleX", 1, 0);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv_img, "scaleY", 1, 0);

            AnimatorSet set = new AnimatorSet();
            set.setDuration(1000);
            set.playTogether(moveX, moveY, alpha,scaleX,scaleY);
            set.start();
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Translation is reset before hiding, so the view sits at its layout position
                    // the next time it is shown.
                    if (iv_img != null) {
                        iv_img.setTranslationX(0);
                        iv_img.setTranslationY(0);
                        iv_img.setVisibility(View.GONE);
                    }
                    isPlayAnim = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } catch (Exception e) {
            // Any failure here clears the flag and hides the view, so one broken animation does
            // not block later gifts.
            isPlayAnim = false;
            if (iv_img != null) {
                iv_img.setVisibility(View.GONE);
            }
            Logger.d(" Exception =  " + e.toString());
        }
    }


    /**
     * 开始 送礼物大的动画
     *
     * @param mActivity  当前页面
     * @param ivGIft     礼物图片控件
     * @param gift_image 礼物图片地址
     */
    public static void starGiftLargeAnimation(Activity mActivity, ImageView ivGIft, String gift_image) {
        // A missing or finishing activity, an empty image address or a null view aborts the call,
        // and the flag is cleared as well.
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || TextUtils.isEmpty(gift_image) || ivGIft == null) {
            isPlayAnim = false;
            return;
        }
        // A gift arriving while another is playing is dropped, not queued.
        if (isPlayAnim) {
            return;
        }
        isPlayAnim = true;
        ivGIft.setVisibility(View.VISIBLE);
        ImageLoadeUtils.loadImage(mActivity, gift_image, ivGIft);

        // Three keyframes are spread evenly over 2000 ms. Scale reaches 1.2 at about 1000 ms and
        // settles back to 1, which gives an overshoot; alpha reaches 1 at the same midpoint and
        // then holds.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivGIft, "scaleX", 0, 1.2f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivGIft, "scaleY", 0, 1.2f, 1);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(ivGIft, "alpha", 0, 1, 1);

        AnimatorSet set = new AnimatorSet();
        set.play(scaleX).with(scaleY).with(alpha);
        set.setDuration(2000);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Logger.d(" -- playLargeAnimation -->> start");

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.d(" -- playLargeAnimation -->> end ");
                // If the page died during the two seconds, the second phase is skipped and the
                // flag is cleared so later screens can still play gifts.
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                    isPlayAnim = false;
                    return;
                }
                if (ivGIft != null) {
                    // Chains the shrink phase, and isPlayAnim stays true until that phase ends.
                    playSmallAnimation(ivGIft);
                }else {
                    isPlayAnim = false;
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                //end 一定会调用，故playSmallAnimation方法只会调用一次
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Shrinks and fades the view in place over 1000 ms, then hides it and clears the flag. Scale
     * and alpha are left at 0, which the large phase overwrites because it animates them up from
     * 0.
     */
    private static void playSmallAnimation(ImageView iv_img) {
        try {

            ObjectAnimator alpha = ObjectAnimator.ofFloat(iv_img, "alpha", 1, 0);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv_img, "scaleX", 1, 0);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv_img, "scaleY", 1, 0);

            AnimatorSet set = new AnimatorSet();
            set.setDuration(1000);
            set.playTogether(alpha, scaleX, scaleY);
            set.start();
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (iv_img != null) {
                        iv_img.setVisibility(View.GONE);
                    }
                    isPlayAnim = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } catch (Exception e) {
            // Clearing the flag here keeps a thrown animator error from blocking every later gift.
            isPlayAnim = false;
            if (iv_img != null) {
                iv_img.setVisibility(View.GONE);
            }
            Logger.d(" Exception =  " + e.toString());
        }
    }
}
