package com.dallevex.server;

import com.duowan.MidExtCapability.GetStorageKeyReq;
import com.duowan.MidExtCapability.GetStorageKeyResp;
import com.duowan.MidExtComm.ExtCommonResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * MidExtCapabilityUI ("midExtCapabilityUI"): a mini app's stored values, from the
 * "miniAppStorage" rows (appId, extUuid, pid, dataKey, dataValue).
 */
public class MidExtCapabilityUIHandler extends Handler {
    public MidExtCapabilityUIHandler() {
        super("midExtCapabilityUI");
    }

    /** The value stored under the key for this app and anchor; res 404 when there is none. */
    public GetStorageKeyResp getStorageKey(GetStorageKeyReq req) {
        GetStorageKeyResp resp = new GetStorageKeyResp();
        resp.response = new ExtCommonResponse();
        resp.response.res = 404;
        for (JsonElement element : state.rows("miniAppStorage")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("appId").getAsString().equals(req.appId) && row.get("extUuid").getAsString().equals(req.extUuid)
                    && row.get("pid").getAsLong() == req.pid && row.get("dataKey").getAsString().equals(req.dataKey)) {
                resp.response.res = 0;
                resp.dataValue = row.get("dataValue").getAsString();
            }
        }
        return resp;
    }
}
