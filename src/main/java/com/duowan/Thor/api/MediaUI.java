/*
 * Declares two calls on the remote servant mediaui over WupProtocol; neither binds its argument
 * with @WupReq, and getLiveRecordHls, whose types come from another package, names its remote
 * function with @WupFunc while getOrderBroadcastConfig only lists its response class.
 */
package com.duowan.Thor.api;

import com.duowan.HUYA.GetLiveRecordHlsReq;
import com.duowan.HUYA.GetLiveRecordHlsRsp;
import com.duowan.Thor.GetOrderBroadcastInfoReq;
import com.duowan.Thor.GetOrderBroadcastInfoRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("mediaui")
public interface MediaUI {
    @WupRsp(classes = { GetOrderBroadcastInfoRsp.class })
    NSCall<GetOrderBroadcastInfoRsp> getOrderBroadcastConfig(GetOrderBroadcastInfoReq req);

    @WupFunc("getLiveRecordHls")
    NSCall<GetLiveRecordHlsRsp> getLiveRecordHls(GetLiveRecordHlsReq reqData);
}
