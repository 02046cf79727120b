// Stand-in for the JCE (TAF/TARS) runtime's parse helper, an outside library that is not served.
package com.duowan.taf.jce;

public class JceParser {

    /** Reads data into the given struct and returns it; null when there is no data. */
    public static <T extends JceStruct> T parseJce(byte[] data, T struct) {
        if (data == null || struct == null) {
            return null;
        }
        struct.readFrom(new JceInputStream(data));
        return struct;
    }
}
