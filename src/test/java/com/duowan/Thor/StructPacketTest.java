/*
 * Builds a watch-history delete request with a nested channel, a map and a list, and a
 * channel-info response. Both go into one UniPacket together with a servant, a function and a
 * request id. The packet is encoded and decoded into a fresh one, and the header fields and each
 * struct are compared by equals. It runs as plain JUnit with no Robolectric runner.
 */
package com.duowan.Thor;

import static org.junit.Assert.assertEquals;

import com.duowan.jce.wup.UniPacket;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

/** The app's request structs ride in a UniPacket and come back equal, field for field. */
public class StructPacketTest {

    @Test
    public void requestAndResponseSurviveUniPacket() {
        LiveChannel channel = new LiveChannel();
        channel.setLChannelId(7L);
        channel.setSChannelName("频道 one");
        LiveHistory history = new LiveHistory();
        // This value is larger than an int can hold, so it must travel as a 64-bit value to
        // compare equal.
        history.setLTaskId(5_000_000_000L);
        history.setTChannel(channel);
        history.setICompanyId(-3);
        HashMap<Long, String> replay = new HashMap<>();
        replay.put(720L, "http://replay.example/1.m3u8");
        replay.put(-1L, "");
        history.setMReplayUrl(replay);
        ArrayList<LiveHistory> tasks = new ArrayList<>();
        tasks.add(history);
        // A default LiveHistory checks that unset fields round-trip as well.
        tasks.add(new LiveHistory());
        UserId user = new UserId();
        user.setLUid(40_000L);
        user.setSToken("token");
        DeleteUserWatchHistoryReq req = new DeleteUserWatchHistoryReq(user, tasks);

        // Tags from 15 up, a string longer than 255 bytes and a 64-bit time.
        GetLiveChannelInfoV2Rsp info = new GetLiveChannelInfoV2Rsp();
        info.setLStartTime(1_700_000_000_000L);
        info.setIScreenStyle(1);
        // Gives a 300-character string of 'x'.
        info.setSLiveDetail(new String(new char[300]).replace('\0', 'x'));

        UniPacket packet = new UniPacket();
        packet.setServantName("tob_liveui");
        packet.setFuncName("deleteUserWatchHistory");
        packet.setRequestId(12);
        packet.put("tReq", req);
        packet.put("tInfo", info);

        UniPacket decoded = new UniPacket();
        decoded.decode(packet.encode());

        assertEquals("tob_liveui", decoded.getServantName());
        assertEquals("deleteUserWatchHistory", decoded.getFuncName());
        assertEquals(12, decoded.getRequestId());
        // The fresh instance tells get which type to decode into.
        DeleteUserWatchHistoryReq back = decoded.get("tReq", new DeleteUserWatchHistoryReq());
        assertEquals(req, back);
        assertEquals("频道 one", back.vTaskList.get(0).tChannel.sChannelName);
        assertEquals(info, decoded.get("tInfo", new GetLiveChannelInfoV2Rsp()));
    }
}
