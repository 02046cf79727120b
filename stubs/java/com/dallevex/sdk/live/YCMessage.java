/*
 * Stand-in for the live media SDK's message types, posted to the handlers added with
 * HYMedia.addMsgHandler or handed to player callbacks.
 */
package com.dallevex.sdk.live;

public class YCMessage {

    public static class VideoLinkInfo {
        public int state;
    }

    public static class SwitchStreamResult {
        public enum ErrorCode {
            SUCCESS, FAILED, TIMEOUT;

            public int toInt() {
                return ordinal();
            }
        }
    }

    public static class StreamStatInfo {
        public long uid;
        public int bitrate;
        public int frameRate;
    }
}
