/*
 * Callback with one method for a granted outcome and one for an error.
 */
package com.kd.current.util;

public interface PermissionOkLister {
    void permissionOk();

    void permissionError();
}
