package com.dallevex.server;

import com.duowan.live.textwidget.HUYA.GetLiveItemTallyReq;
import com.duowan.live.textwidget.HUYA.GetLiveItemTallyRsp;
import com.duowan.live.textwidget.HUYA.ItemTallyRecord;
import com.duowan.live.textwidget.HUYA.LiveItemTallyReq;
import com.duowan.live.textwidget.HUYA.LiveItemTallyRsp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * IGiftCounWupApi ("PropsUIServer"): the broadcaster's gift tallies (gift type, title, target and
 * the count so far), the "itemTallies" rows keyed by lPid and iItemType. Adding a tally of a gift
 * type that is already there replaces its title and target and starts its count again.
 */
public class GiftCounWupApiHandler extends Handler {
    public GiftCounWupApiHandler() {
        super("PropsUIServer");
    }

    public LiveItemTallyRsp addLiveItemTally(LiveItemTallyReq req) {
        long now = System.currentTimeMillis();
        if (req.vRecords != null) {
            for (ItemTallyRecord record : req.vRecords) {
                remove(req.lPid, record.iItemType);
                ItemTallyRecord added = new ItemTallyRecord();
                added.iItemType = record.iItemType;
                added.iTargetValue = record.iTargetValue;
                added.sTitle = record.sTitle;
                added.lAddTime = now;
                JsonObject row = state.row(added);
                row.addProperty("lPid", req.lPid);
                state.rows("itemTallies").add(row);
            }
        }
        return answer(req.lPid);
    }

    public LiveItemTallyRsp delLiveItemTally(LiveItemTallyReq req) {
        if (req.vRecords != null) {
            for (ItemTallyRecord record : req.vRecords) {
                remove(req.lPid, record.iItemType);
            }
        }
        return answer(req.lPid);
    }

    public GetLiveItemTallyRsp getLiveItemTally(GetLiveItemTallyReq req) {
        GetLiveItemTallyRsp rsp = new GetLiveItemTallyRsp();
        rsp.lPid = req.lPid;
        rsp.vRecords = records(req.lPid);
        rsp.lExeTime = System.currentTimeMillis();
        return rsp;
    }

    private LiveItemTallyRsp answer(long pid) {
        LiveItemTallyRsp rsp = new LiveItemTallyRsp();
        rsp.lPid = pid;
        rsp.vRecords = records(pid);
        return rsp;
    }

    private ArrayList<ItemTallyRecord> records(long pid) {
        ArrayList<ItemTallyRecord> records = new ArrayList<>();
        for (JsonObject row : state.where("itemTallies", "lPid", pid)) {
            records.add(state.as(row, ItemTallyRecord.class));
        }
        return records;
    }

    private void remove(long pid, int itemType) {
        for (Iterator<JsonElement> it = state.rows("itemTallies").iterator(); it.hasNext(); ) {
            JsonObject row = it.next().getAsJsonObject();
            if (row.get("lPid").getAsLong() == pid && row.get("iItemType").getAsInt() == itemType) {
                it.remove();
            }
        }
    }
}
