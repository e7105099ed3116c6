/*
 * Validates an 18-character ID number in three steps: its form, a real birth date no later than
 * today and not before 1900, and a weighted check character. Input is trimmed and upper-cased
 * first, so a lower-case x is accepted.
 */
package com.pelsalio.moyuapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Checks a mainland 18-digit resident ID number: form, birth date and the ISO 7064 check digit. */
public class IdCardUtils {
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isIdCardNum(String id) {
        if (id == null) return false;
        id = id.trim().toUpperCase(Locale.US);
        // 17 digits followed by a digit or X; any other length or character fails here.
        if (!id.matches("\\d{17}[0-9X]")) return false;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
            f.setLenient(false);
            // Characters 6 to 13 hold the birth date; non-lenient parsing rejects dates such as
            // 19990230 instead of rolling them over.
            Date birth = f.parse(id.substring(6, 14));
            if (birth.after(new Date()) || Integer.parseInt(id.substring(6, 10)) < 1900) return false;
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        // Each of the first 17 digits is multiplied by its weight; sum % 11 picks the expected
        // last character, so a sum of 23 gives index 1 and requires '0'.
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * WEIGHT[i];
        return CHECK[sum % 11] == id.charAt(17);
    }
}
