package com.dallevex.server;

import com.duowan.HUYA.ConfigForTestReq;
import com.duowan.HUYA.ConfigForTestRsp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The config servant ("wupui") that the network test screens call: the config of the caller's
 * business id, the "configs" rows (none for an unknown one).
 */
public class WupUIHandler extends Handler {
    public WupUIHandler() {
        super("wupui");
    }

    public ConfigForTestRsp getConfig(ConfigForTestReq req) {
        Map<String, String> config = new HashMap<>();
        for (JsonElement row : state.rows("configs")) {
            JsonObject biz = row.getAsJsonObject();
            if (biz.get("sBizId").getAsString().equals(req.sBizId)) {
                for (Map.Entry<String, JsonElement> entry : biz.getAsJsonObject("mpConfig").entrySet()) {
                    config.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
        }
        ConfigForTestRsp rsp = new ConfigForTestRsp();
        rsp.mpConfig = config;
        return rsp;
    }
}
