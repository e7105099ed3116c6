/*
 * Checks password format with one regex that must match the whole string, so "abc12" (five
 * characters) and null both fail.
 */
package com.peldazo.diaoyu.utils;

public class TextUtil {
    /** 6 to 20 letters or digits. */
    public static boolean isPasswordLengthLegal(String pwd) {
        return pwd != null && pwd.matches("[A-Za-z0-9]{6,20}");
    }
}
