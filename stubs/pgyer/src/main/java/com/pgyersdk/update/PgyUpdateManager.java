// Stand-in for the Pgyer update SDK (com.pgyersdk.update.PgyUpdateManager): a vendor update service, here a no-op.
package com.pgyersdk.update;

public class PgyUpdateManager {
    /** Stops update checks; nothing is ever registered with the vendor service here. */
    public static void unRegister() {}
}
