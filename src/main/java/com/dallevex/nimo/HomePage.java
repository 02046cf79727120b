package com.dallevex.nimo;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

/**
 * The home page servant: the list of labels in a language, as an NSCall or as an Observable.
 */
@NSApi(WupProtocol.class)
@WupServant("nimo.HomePage")
public interface HomePage {

    @WupFunc("labellist")
    NSCall<ResultRsp> labellistWithNsCall(@WupReq("tReq") LabelReq tReq);

    @WupFunc("labellist")
    Observable<ResultRsp> labellistWithRxJava(@WupReq("tReq") LabelReq tReq);
}
