package com.duowan.MidExtProxyRoute.api;

import com.duowan.MidExtProxyRoute.RouteEBSReq;
import com.duowan.MidExtProxyRoute.RouteEBSResp;
import com.duowan.MidExtProxyRoute.RouteEBSV2Req;
import com.duowan.MidExtProxyRoute.RouteEBSV2Resp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * Each method is a call on the "midExtProxyRouteUI" servant over the WUP protocol; the request is sent
 * under "tReq" and the reply read from "tRsp".
 */
@WupServant("midExtProxyRouteUI")
@NSApi(WupProtocol.class)
public interface MidExtProxyRouteUI {
    @WupRsp(keys = { "tRsp" }, classes = { RouteEBSResp.class })
    NSCall<RouteEBSResp> routeEbsRequest(@WupReq("tReq") RouteEBSReq req);

    @WupRsp(keys = { "tRsp" }, classes = { RouteEBSV2Resp.class })
    NSCall<RouteEBSV2Resp> routeEbsRequestV2(@WupReq("tReq") RouteEBSV2Req req);
}
