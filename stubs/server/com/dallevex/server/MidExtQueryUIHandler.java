package com.dallevex.server;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.GetProfileExtListReq;
import com.duowan.MidExtQuery.GetProfileExtListResp;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * MidExtQueryUI ("midExtQueryUI"): the mini apps of an anchor's room, from the "miniApps" rows
 * (an ExtMain each, plus the anchor "uid" and the JS bundle "bundle"/"bundleSource"). Each
 * endpoint's page link names its bundle and the mini-app SDK bundle it runs on ("miniAppSdk"),
 * which this server serves under /files/.
 */
public class MidExtQueryUIHandler extends Handler {
    public MidExtQueryUIHandler() {
        super("midExtQueryUI");
    }

    public GetProfileExtListResp getProfileExtList(GetProfileExtListReq req) throws UnsupportedEncodingException {
        ArrayList<ExtMain> list = new ArrayList<>();
        JsonObject sdk = state.rows("miniAppSdk").get(0).getAsJsonObject();
        String base = "&rnbasemd5=" + serve(sdk) + "&rnbaseurl=" + url(sdk);
        for (JsonObject row : state.where("miniApps", "uid", req.uid)) {
            ExtMain ext = state.as(row, ExtMain.class);
            String md5 = serve(row);
            for (ExtComEndpoint endpoint : ext.extVersionDetail.extEndpoints) {
                endpoint.extViewerPath = "?rnmodule=" + ext.extUuid + "&rnext=1&rnversion=" + ext.extVersion
                        + "&rnmd5=" + md5 + "&rnurl=" + url(row) + base;
            }
            list.add(ext);
        }
        GetProfileExtListResp resp = new GetProfileExtListResp();
        resp.response = new ExtCommonResponse();
        resp.extMainList = list;
        return resp;
    }

    /** Serves the row's bundle under /files/ and returns its md5. */
    private static String serve(JsonObject row) {
        byte[] bundle = row.get("bundleSource").getAsString().getBytes(StandardCharsets.UTF_8);
        FilesHandler.put(row.get("bundle").getAsString(), bundle);
        return FilesHandler.md5(bundle);
    }

    private static String url(JsonObject row) throws UnsupportedEncodingException {
        return URLEncoder.encode(MagicsServer.filesUrl() + row.get("bundle").getAsString(), "UTF-8");
    }
}
