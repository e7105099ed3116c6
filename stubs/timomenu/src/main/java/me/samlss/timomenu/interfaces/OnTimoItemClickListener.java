// Stand-in for TimoMenu: interfaces.OnTimoItemClickListener.
package me.samlss.timomenu.interfaces;

import me.samlss.timomenu.view.TimoItemView;

public interface OnTimoItemClickListener {
    void onItemClick(int row, int index, TimoItemView view);
}
