/*
 * Turns a millisecond duration into zero-padded, colon-separated clock text, either always showing
 * hours or showing them only when nonzero.
 */
package com.dallevex.magics.mint.timer;

public class LiveTimeUtil {
    private final static int KHOUR = 60 * 60 * 1000;
    private final static int KMINUTE = 60 * 1000;
    private final static int KSECOND = 1000;

    /**
     * Always prints hours. For 3725000 ms that is 1 h with 125000 left, then 2 min and 5 s, giving
     * 01:02:05. Leftover milliseconds are dropped, and hours past 99 print every digit.
     */
    public static String toDataFormat(long totalTime) {
        long oHour = totalTime / KHOUR;
        long r = totalTime - oHour * KHOUR;
        long oMinute = r / KMINUTE;
        long oSecond = (r - oMinute * KMINUTE) / KSECOND;
        return String.format(oHour < 10 ? "0%d" : "%d", oHour) + ':' +
                String.format(oMinute < 10 ? "0%d" : "%d", oMinute) + ':' +
                String.format(oSecond < 10 ? "0%d" : "%d", oSecond);
    }

    /**
     * Drops the hour field when it is zero, so 125000 ms gives 02:05, while 3725000 ms still gives
     * 01:02:05.
     */
    public static String toTimeFormat(long totalTime) {
        long oHour = totalTime / KHOUR;
        long r = totalTime - oHour * KHOUR;
        long oMinute = r / KMINUTE;
        long oSecond = (r - oMinute * KMINUTE) / KSECOND;
        StringBuilder timerBuilder = new StringBuilder();
        if (oHour > 0) {
            timerBuilder.append(String.format(oHour < 10 ? "0%d" : "%d", oHour));
            timerBuilder.append(':');
        }
        timerBuilder.append(String.format(oMinute < 10 ? "0%d" : "%d", oMinute));
        timerBuilder.append(':');
        timerBuilder.append(String.format(oSecond < 10 ? "0%d" : "%d", oSecond));
        return timerBuilder.toString();
    }
}
