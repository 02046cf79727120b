// Stand-in for the network SDK's WUP helpers (networkmars, not served).
package com.duowan.networkmars.wup;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class WupHelper {
    /** Told when a struct can't be decoded; may give the error to log. */
    public static OnCallback mCb;

    private WupHelper() {
    }

    public interface OnCallback {
        Exception onParseJceError(Exception e, String functionName, byte[] data);
    }

    /** The client type this build reports to servers. */
    public static String getClientType() {
        return "adr_magics";
    }

    /** The client version this build reports to servers. */
    public static String getVersion() {
        return "1.0.0";
    }

    /** Decodes a struct from its JCE bytes; null when they don't decode. */
    public static <T extends JceStruct> T parseJce(byte[] bytes, T proto) {
        try {
            proto.readFrom(new JceInputStream(bytes));
            return proto;
        } catch (RuntimeException e) {
            if (mCb != null) {
                mCb.onParseJceError(e, proto.getClass().getSimpleName(), bytes);
            }
            return null;
        }
    }

    public static String bytesToHexString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        if (data != null) {
            for (byte b : data) {
                sb.append(String.format("%02x", b));
            }
        }
        return sb.toString();
    }

    public static String toDateTimeFormat(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}
