package com.dallevex.server;

import com.dallevex.niko.taf.RecommendModuleReq;
import com.dallevex.oversea.nimo.server.model.wup.Show.HomePageRsp;

/**
 * LiveUI ("publicui"), which only the network test page calls: its HomePageRsp carries no field,
 * so the answer is that empty page.
 */
public class PublicUIHandler extends Handler {
    public PublicUIHandler() {
        super("publicui");
    }

    public HomePageRsp getHomePageHotLiveTars(RecommendModuleReq req) {
        return new HomePageRsp();
    }
}
