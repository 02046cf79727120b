/*
 * Static login string helpers: one formats a phone number, one detects HTML-like messages, and one
 * pulls a quoted http URL out of them. Both regex patterns are compiled on first use and cached in
 * static fields.
 */
package com.dallevex.magics.login.ui.util;

import com.dallevex.mtp.logwrapper.KLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginUdbUtil {

    private static final String TAG = "UdbUtil";

    /**
     * A leading plus turns every "+" into "00", so "+8613800000000" becomes "008613800000000";
     * other input comes back as is.
     */
    public static String formatPhoneNum(String phoneNum) {
        if (phoneNum.startsWith("+")) {
            return phoneNum.replace("+", "00");
        }

        return phoneNum;
    }

    /**
     * Matches text with a <...> pair anywhere, such as "a <b>c</b>"; "." skips line breaks, so
     * multi-line text does not match.
     */
    private static final String HTML_ALERT_REGEX = ".*<([^>]*)>.*";
    private static Pattern sHtmlPattern;

    private static final String HTML_URI_EXTRACT_REGEX = ".*'(http.*)'.*";
    private static Pattern sHtmlUriExtractPattern;

    /**
     * A null input throws inside matcher, which is caught and reported as false.
     */
    public static boolean isHtmlAlert(String extraInfo) {
        try {
            if (sHtmlPattern == null) {
                sHtmlPattern = Pattern.compile(HTML_ALERT_REGEX);
            }

            Matcher matcher = sHtmlPattern.matcher(extraInfo);
            return matcher.matches();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns group 1 of the first match; when nothing matches, or an exception is thrown, the
     * input is logged and "" is returned.
     */
    public static String extractUrlFromAlert(String extraInfo) {
        try {
            if (sHtmlUriExtractPattern == null) {
                sHtmlUriExtractPattern = Pattern.compile(HTML_URI_EXTRACT_REGEX);
            }

            Matcher matcher = sHtmlUriExtractPattern.matcher(extraInfo);
            if (matcher.find()) {
                String url = matcher.group(1);
                return url;
            }

        } catch (Exception e) {
            // 异常中不需要打
        }

        KLog.error(TAG, "[extractUrlFromAlert] error, %s", extraInfo);

        return "";
    }

}
