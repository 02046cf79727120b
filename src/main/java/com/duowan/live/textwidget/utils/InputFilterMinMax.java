/*
 * InputFilter that lets an edit through only when the text it would produce parses as an int
 * within the two bounds. Everything else is blocked.
 */
package com.duowan.live.textwidget.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

    private int min, max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Throws NumberFormatException if either string is not an int.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The candidate is the existing text followed by the new characters. With bounds 1 and
            // 100, "1" plus "5" gives 15, which is kept. "10" plus "5" gives 105, which is
            // blocked. Non-digits or overflow fail to parse and are blocked.
            int input = Integer.parseInt(dest.toString() + source.toString());
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException nfe) { }
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // Accepts the bounds in either order: (100, 1) behaves like (1, 100), and both ends are
        // inclusive.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
