/*
 * Formats a long with grouping every three digits, for example 1234567 as "1,234,567" where the
 * default locale uses commas. It uses one lazily created, shared DecimalFormat.
 */
package com.dallevex.magice.util.format;

import java.text.DecimalFormat;

public class NumberFormatUtils {

    private static DecimalFormat mCommaDF;

    public static String formatByComma(long number) {
        if (mCommaDF == null) {
            mCommaDF = new DecimalFormat(",###");
        }
        return mCommaDF.format(number);
    }
}
