/*
 * Does arithmetic on doubles through BigDecimal built from each value's shortest decimal string,
 * so results match the decimal text. The text helpers parse or shorten amount strings.
 */
package com.pelsalio.moyuapp.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Exact decimal arithmetic for money. */
public class DoubleUtils {
    /**
     * Double.toString gives "0.1" rather than its binary expansion, so mul(0.1, 3) returns 0.3
     * instead of 0.30000000000000004.
     */
    public static double mul(double a, double b) { return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue(); }

    public static double sub(double a, double b) { return new BigDecimal(Double.toString(a)).subtract(new BigDecimal(Double.toString(b))).doubleValue(); }

    public static double div(double a, double b, int scale) {
        // Rounds half up to scale digits: div(10, 3, 2) = 3.33 and div(2, 3, 2) = 0.67; b = 0
        // throws ArithmeticException.
        return new BigDecimal(Double.toString(a)).divide(new BigDecimal(Double.toString(b)), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** Parses a number rounded to 2 decimals; 0 when it is not a number. */
    public static double StrToDouble(String s) {
        try {
            // "2.345" gives 2.35; null, "" and "abc" throw inside the try and give 0.
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            return 0;
        }
    }

    /** "12.50" -> "12.5", "3.0" -> "3". */
    public static String subZeroAndDot(String s) {
        if (s == null || !s.contains(".")) return s;
        // Strings without a dot, like "100", are returned unchanged, so their trailing zeros stay.
        return s.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
