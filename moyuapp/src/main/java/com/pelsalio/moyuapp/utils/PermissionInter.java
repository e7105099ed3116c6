package com.pelsalio.moyuapp.utils;

/** Outcome of a PersissionUtils request: onGuarantee/onDeny per permission, then onFinish (all granted) or onClose. */
public interface PermissionInter {
    default void onGuarantee() { }

    default void onDeny() { }

    default void onClose() { }

    default void onFinish() { }
}
