package com.pelsalio.moyuapp.ui.cashout;

import android.widget.EditText;

/** Keeps an amount field a valid price: at most maxIntDigits before the point, two after, no leading ".", no leading zeros. */
public class PriceInputUtils {
    public static void keepTwoDecimals(EditText et, int maxIntDigits) {
        String s = et.getText().toString(), t = s;
        if (t.startsWith(".")) t = "0" + t;
        int dot = t.indexOf('.');
        String in = dot < 0 ? t : t.substring(0, dot), frac = dot < 0 ? null : t.substring(dot + 1).replace(".", "");
        while (in.length() > 1 && in.startsWith("0")) in = in.substring(1);
        if (in.length() > maxIntDigits) in = in.substring(0, maxIntDigits);
        if (frac != null && frac.length() > 2) frac = frac.substring(0, 2);
        t = frac == null ? in : in + "." + frac;
        if (!t.equals(s)) {
            et.setText(t);
            et.setSelection(t.length());
        }
    }
}
