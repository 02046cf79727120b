package com.dallevex.server;

import com.dallevex.nimo.LabelReq;
import com.dallevex.nimo.ResultRsp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * HomePage ("nimo.HomePage"): the labels of a language, the "labels" rows; a language with none
 * answers code 1.
 */
public class NimoHomePageHandler extends Handler {
    public NimoHomePageHandler() {
        super("nimo.HomePage");
    }

    public ResultRsp labellist(LabelReq req) {
        for (JsonElement row : state.rows("labels")) {
            JsonObject labels = row.getAsJsonObject();
            if (labels.get("language").getAsString().equalsIgnoreCase(req.getLanguage())) {
                return new ResultRsp(0, "ok", labels.get("labels").toString());
            }
        }
        return new ResultRsp(1, "no labels in " + req.getLanguage(), "");
    }
}
