package com.duowan.HUYA;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSObservable;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * The presenter's upload speed test: where the test server that takes the upload listens.
 */
@NSApi(WupProtocol.class)
@WupServant("huyaliveui")
public interface IPresenterSpeedWup {

    @WupRsp(classes = BandWidthMsg.class, keys = "tRsp")
    NSObservable<BandWidthMsg> getPresenterBandWidth(@WupReq("tReq") PresenterBandWidthReq tReq);
}
