/*
 * Declares the two remote calls that read and store a user's beauty camera parameters, each
 * returning an Observable of the server's response type.
 */
package com.duowan.live.beauty.wup;

import com.duowan.HUYA.GetBeautyCamParamReq;
import com.duowan.HUYA.GetBeautyCamParamRsp;
import com.duowan.HUYA.SetBeautyCamParamReq;
import com.duowan.HUYA.SetBeautyCamParamRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

/**
 * The WupServant value names the remote servant, each WupFunc string names the remote function,
 * and WupReq names the field, tReq, under which the request object is sent.
 */
@NSApi(WupProtocol.class)
@WupServant("huyaliveui")
public interface BeautyWupApi {

    /**
     * The beauty parameters the user saved, as JSON.
     */
    @WupFunc("getBeautyCamParam")
    Observable<GetBeautyCamParamRsp> getBeautyCamParam(@WupReq("tReq") GetBeautyCamParamReq tReq);

    /**
     * Saves the user's beauty parameters.
     */
    @WupFunc("setBeautyCamParam")
    Observable<SetBeautyCamParamRsp> setBeautyCamParam(@WupReq("tReq") SetBeautyCamParamReq tReq);
}
