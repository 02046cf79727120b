/*
 * Stand-in for the monitor SDK's string helper.
 */
package com.duowan.monitor.utility;

public class StringUtil {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
