package com.dallevex.live.ui;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits a sticker's input to a number of characters; text past the limit is cut off.
 */
public class PluginInputFilter implements InputFilter {

    private final int mMax;

    public PluginInputFilter(int max) {
        mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int keep = mMax - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        }
        if (keep >= end - start) {
            return null;
        }
        keep += start;
        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
            --keep;
            if (keep == start) {
                return "";
            }
        }
        return source.subSequence(start, keep);
    }
}
