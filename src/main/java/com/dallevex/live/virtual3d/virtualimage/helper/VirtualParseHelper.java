package com.dallevex.live.virtual3d.virtualimage.helper;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.live.virtualbase.delegate.VirtualLog;

/**
 * Decodes the JCE packets that the cloud game sends.
 */
public class VirtualParseHelper {
    private static final String TAG = "VirtualParseHelper";

    /**
     * A new instance of the class read from the bytes (UTF-8 strings), or null when the bytes are
     * missing or do not decode.
     */
    public static Object parseJceResponse(byte[] bytes, Class<? extends JceStruct> cls) {
        if (bytes == null || cls == null) {
            return null;
        }
        try {
            JceStruct struct = cls.newInstance();
            JceInputStream is = new JceInputStream(bytes);
            is.setServerEncoding("UTF-8");
            struct.readFrom(is);
            return struct;
        } catch (Exception e) {
            VirtualLog.error(TAG, "parseJceResponse " + cls.getSimpleName() + " failed: " + e);
            return null;
        }
    }
}
