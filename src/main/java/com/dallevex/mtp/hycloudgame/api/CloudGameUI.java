/*
 * Declares the three WUP calls of the cloud game servant for the NS network layer. The annotations
 * bind the calls to WupProtocol and the servant name cloudgameui. Each method sends one request
 * struct under the parameter name tReq and returns an NSCall typed to the matching response
 * struct.
 */
package com.dallevex.mtp.hycloudgame.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.duowan.HUYA.ConnectCloudGameHostReq;
import com.duowan.HUYA.ConnectCloudGameHostRsp;
import com.duowan.HUYA.DisconnectCloudGameHostReq;
import com.duowan.HUYA.DisconnectCloudGameHostRsp;
import com.duowan.HUYA.SendCloudGameHeartbeatReq;
import com.duowan.HUYA.SendCloudGameHeartbeatRsp;

/**
 * The cloud game servant: which host a game room runs on, its heartbeat, and leaving it.
 */
@NSApi(WupProtocol.class)
@WupServant("cloudgameui")
public interface CloudGameUI {

    NSCall<ConnectCloudGameHostRsp> connectCloudGameHost(@WupReq("tReq") ConnectCloudGameHostReq tReq);

    NSCall<SendCloudGameHeartbeatRsp> sendCloudGameHeartbeat(@WupReq("tReq") SendCloudGameHeartbeatReq tReq);

    NSCall<DisconnectCloudGameHostRsp> disconnectCloudGameHost(@WupReq("tReq") DisconnectCloudGameHostReq tReq);
}
