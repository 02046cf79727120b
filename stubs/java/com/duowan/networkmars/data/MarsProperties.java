// Stand-in for the network SDK's switches (networkmars, not served): the decode-error upload switch
// and the function names it covers.
package com.duowan.networkmars.data;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class MarsProperties {
    public static final AtomicBoolean uploadWupDecodePacketError = new AtomicBoolean(false);
    public static final AtomicReference<String> uploadWupDecodePacketErrorFunName = new AtomicReference<>("");

    private MarsProperties() {
    }
}
