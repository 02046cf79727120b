package com.dallevex.server;

import com.dallevex.mtpdemo.http.UserEventReq;
import com.duowan.jce.wup.UniPacket;
import com.google.gson.JsonObject;

/**
 * The online servant ("onlineui") that the network SDK's test screens call: each user event is
 * kept in the "userEvents" rows (the event's fields, when the packet carries one, and its time).
 * It answers nothing but success.
 */
public class OnlineUIHandler extends Handler {
    public OnlineUIHandler() {
        super("onlineui");
    }

    public void OnUserEvent(UniPacket req) {
        UserEventReq event = req.get("tReq", new UserEventReq());
        JsonObject row = event == null ? new JsonObject() : state.row(event);
        row.addProperty("lTime", System.currentTimeMillis());
        state.rows("userEvents").add(row);
    }
}
