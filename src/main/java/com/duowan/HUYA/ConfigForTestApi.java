/*
 * Declares the test config call on the wupui servant, returned as an NSCall.
 */
package com.duowan.HUYA;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("wupui")
public interface ConfigForTestApi {

    /**
     * The request goes out under key tReq; the ConfigForTestRsp reply is taken from key tRsp.
     */
    @WupRsp(classes = ConfigForTestRsp.class, keys = "tRsp")
    NSCall<ConfigForTestRsp> getConfig(@WupReq("tReq") ConfigForTestReq tReq);
}
