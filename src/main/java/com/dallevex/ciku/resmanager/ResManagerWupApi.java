package com.dallevex.ciku.resmanager;

import com.duowan.HUYA.GetPresenterResourceReq;
import com.duowan.HUYA.GetPresenterResourceRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
@WupServant("huyaliveui")
public interface ResManagerWupApi {

    /**
     * The presenter resources of one source for a channel type and screen orientation.
     */
    @WupFunc("getPresenterResource")
    Observable<GetPresenterResourceRsp> getPresenterResource(@WupReq("tReq") GetPresenterResourceReq tReq);
}
