package com.dallevex.server;

import com.dallevex.magics.live.LiveRoomConstant;
import com.duowan.HUYA.GetLiveRecordHlsReq;
import com.duowan.HUYA.GetLiveRecordHlsRsp;
import com.duowan.HUYA.RecordInfo;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * MediaUI ("mediaui"): the time-shift recording of an anchor's running live, the last iInterval
 * seconds of it (all of it when it is shorter), played from its path under /files/. An anchor
 * who is not live has no recording: the list is empty.
 */
public class MediaUIHandler extends Handler {
    public MediaUIHandler() {
        super("mediaui");
    }

    public GetLiveRecordHlsRsp getLiveRecordHls(GetLiveRecordHlsReq req) {
        GetLiveRecordHlsRsp rsp = new GetLiveRecordHlsRsp();
        rsp.vInfo = new ArrayList<>();
        for (JsonObject task : state.where("tasks", "lPresenterUid", req.lUid)) {
            if (task.get("iStatus").getAsInt() != LiveRoomConstant.LIVE_TASK_PLAYING) {
                continue;
            }
            // beginLive keeps the start in ms, the seed's tasks in s
            long start = task.has("lLiveStartTime") ? task.get("lLiveStartTime").getAsLong() / 1000
                    : task.get("lStartTime").getAsLong();
            long now = System.currentTimeMillis() / 1000;
            long from = req.iInterval > 0 ? Math.max(start, now - req.iInterval) : start;
            RecordInfo info = new RecordInfo();
            info.sUrl = MagicsServer.filesUrl() + "live-" + task.get("lTaskId").getAsLong() + ".m3u8";
            info.iStartTime = (int) from;
            info.iEndTime = (int) now;
            info.fDuration = Math.max(0, now - from);
            rsp.vInfo.add(info);
        }
        return rsp;
    }
}
