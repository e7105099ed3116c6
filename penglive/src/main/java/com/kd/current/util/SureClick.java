/*
 * Callback for a confirm click that passes an int type.
 */
package com.kd.current.util;

public interface SureClick {

    void sureOnclick(int type);
}
