package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSCall;
import com.duowan.jce.wup.UniPacket;

/**
 * Sends a UniPacket as it is, to the servant and function it names; the answer is the reply packet.
 */
public interface UnipacketApi {
    NSCall<UniPacket> request(UniPacket packet);
}
