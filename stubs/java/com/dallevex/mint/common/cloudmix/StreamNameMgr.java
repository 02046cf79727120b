/*
 * Stand-in for the media engine's stream names: the mix stream's name is the CDN stream's name
 * with "_mix".
 */
package com.dallevex.mint.common.cloudmix;

public class StreamNameMgr {
    private static final StreamNameMgr sInstance = new StreamNameMgr();

    public static StreamNameMgr getInstance() {
        return sInstance;
    }

    public String getStreamName(boolean isSelf, String cdnStreamName) {
        return isSelf ? cdnStreamName : cdnStreamName + "_mix";
    }
}
