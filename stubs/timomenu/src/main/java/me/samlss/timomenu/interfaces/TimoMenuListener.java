// Stand-in for TimoMenu: interfaces.TimoMenuListener.
package me.samlss.timomenu.interfaces;

public interface TimoMenuListener {
    void onShow();

    void onDismiss();
}
