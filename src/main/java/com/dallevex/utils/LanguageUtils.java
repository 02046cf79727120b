package com.dallevex.utils;

import android.content.Context;

import java.util.Locale;

/**
 * The language the app shows, as the servants take it.
 */
public class LanguageUtils {

    /** The app's language as a BCP 47 tag, e.g. "zh-CN". */
    public static String getAppLanguageId(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return (locale == null ? Locale.getDefault() : locale).toLanguageTag();
    }
}
