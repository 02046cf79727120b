/*
 * Declares one call on the publicui WUP servant, which takes a RecommendModuleReq and returns an
 * NSCall carrying a HomePageRsp.
 */
package com.dallevex.mtpdemo.http;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.dallevex.niko.taf.RecommendModuleReq;
import com.dallevex.oversea.nimo.server.model.wup.Show.HomePageRsp;

@NSApi(WupProtocol.class)
@WupServant("publicui")
public interface LiveUI {

    /**
     * The request goes out under key tReq, and the answer is read back from key tRsp.
     */
    @WupRsp(classes = HomePageRsp.class, keys = "tRsp")
    NSCall<HomePageRsp> getHomePageHotLiveTars(@WupReq("tReq") RecommendModuleReq tReq);
}
