/*
 * Declares the red dot config call for the NS WUP client: the request goes as parameter tReq to
 * function getPresenterRedDotCfg of the huyaliveui servant, and the observable carries the
 * response.
 */
package com.dallevex.ciku.reddot.wup;

import com.duowan.HUYA.GetPresenterRedDotCfgReq;
import com.duowan.HUYA.GetPresenterRedDotCfgRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
@WupServant("huyaliveui")
public interface RedDotWupApi {

    /**
     * The presenter's red dot tree: every configured dot with its version.
     */
    @WupFunc("getPresenterRedDotCfg")
    Observable<GetPresenterRedDotCfgRsp> getRedDotCfg(@WupReq("tReq") GetPresenterRedDotCfgReq tReq);
}
