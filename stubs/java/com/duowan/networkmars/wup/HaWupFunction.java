// Stand-in for the network SDK's WUP function base (networkmars, not served): the hooks that hear
// of undecodable answers and failed calls (KiwiWupFunction calls them).
package com.duowan.networkmars.wup;

public final class HaWupFunction {
    public static OnCallback mCb;

    private HaWupFunction() {
    }

    public interface OnCallback {
        void onDecodeError(String servantName, String funcName, byte[] data);

        void onRespError(Throwable throwable);
    }
}
