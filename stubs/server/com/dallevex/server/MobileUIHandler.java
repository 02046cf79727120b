package com.dallevex.server;

import com.duowan.HUYA.GetConfigReq;
import com.duowan.HUYA.GetConfigRsp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * "mobileui" getConfig: the config entries of the namespaces asked for, the rows of "mobileConfigs"
 * ({sNamespace, sKey, sValue}); e.g. the old filter list under "filtermanage", one filter a value.
 */
public class MobileUIHandler extends Handler {
    public MobileUIHandler() {
        super("mobileui");
    }

    public GetConfigRsp getConfig(GetConfigReq req) {
        HashMap<String, String> config = new HashMap<>();
        for (JsonElement element : state.rows("mobileConfigs")) {
            JsonObject row = element.getAsJsonObject();
            if (req.sNamespace != null && req.sNamespace.contains(row.get("sNamespace").getAsString())) {
                config.put(row.get("sKey").getAsString(), row.get("sValue").getAsString());
            }
        }
        GetConfigRsp rsp = new GetConfigRsp();
        rsp.mpConfig = config;
        return rsp;
    }
}
