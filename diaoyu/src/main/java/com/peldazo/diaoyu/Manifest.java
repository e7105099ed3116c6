/*
 * Exposes one permission name as a constant for other code.
 */
package com.peldazo.diaoyu;

public final class Manifest {
  public static final class permission {
    /**
     * Callers inline this constant, so changing it requires recompiling them.
     */
    public static final String JPUSH_MESSAGE="com.soldatec.penglive.permission.JPUSH_MESSAGE";
  }
}
