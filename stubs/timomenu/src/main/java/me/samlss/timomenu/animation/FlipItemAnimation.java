// Stand-in for TimoMenu: animation.FlipItemAnimation.
package me.samlss.timomenu.animation;

import android.view.View;

/** Items flip in around their vertical axis, one after another. */
public class FlipItemAnimation extends ItemAnimation {
    public static FlipItemAnimation create() {
        return new FlipItemAnimation();
    }

    @Override
    public void start(View item, int index) {
        item.setRotationY(90f);
        item.setAlpha(0f);
        item.animate().rotationY(0f).alpha(1f).setStartDelay(index * 60L).setDuration(300).start();
    }
}
