// Stand-in for TimoMenu: animation.ItemAnimation.
package me.samlss.timomenu.animation;

import android.view.View;

/** How the items of a row come in when the menu shows. */
public abstract class ItemAnimation {
    /** Starts the entrance of the item at index in its row. */
    public abstract void start(View item, int index);
}
