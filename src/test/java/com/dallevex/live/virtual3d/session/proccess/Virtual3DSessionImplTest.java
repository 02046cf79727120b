package com.dallevex.live.virtual3d.session.proccess;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;
import com.dallevex.magics.live.LiveTestApp;
import com.dallevex.magics.live.virtual.virtual2d.VirtualLiveProviderHelper;
import com.dallevex.magics.live.virtual.virtual2d.impl.VirtualLiveConfigProviderImpl;
import com.dallevex.mint.client.base.video.VideoConfig;
import com.dallevex.server.MagicsServer;
import com.duowan.auk.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.util.session.VirtualSessionBusUtils;
import com.duowan.live.virtualsession.out.process.VirtualSession;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3D avatar session of the signed-in anchor starts a cloud game on the server
 * stand-in, joins its room over the websocket, beats and stops, with no start error.
 */
@RunWith(RobolectricTestRunner.class)
public class Virtual3DSessionImplTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void sessionStartsBeatsAndStops() {
        List<Object> errors = new ArrayList<>();
        ArkUtils.register(new Object() {
            @IASlot(executorID = 1)
            public void onStartCloudGameError(VirtualImageInterface.StartCloudGameError error) {
                errors.add(error);
            }
        });
        String streamName = start();

        // the room was opened for the anchor, the game answered over the websocket, the avatar was
        // chosen once the game was set up and the stream went live
        waitFor(() -> room() != null && room().has("sActorId") && room().has("sStreamName"));
        assertEquals(20001, room().get("lStartAckUid").getAsLong());
        assertEquals("actor_female_01", room().get("sActorId").getAsString());
        assertEquals(streamName, room().get("sStreamName").getAsString());
        // heartbeats to the servant and to the game, every 5 s
        waitFor(() -> room().has("iGameBeats") && room().get("iHeartBeats").getAsInt() > 0);
        // the stream name was kept for the handler that checks it: no start error
        assertEquals(streamName, VirtualLiveConfigContext.getInstance().getVirtual3DStreamName());
        assertTrue(errors.isEmpty());

        // started again while the game runs (a new stream name, then a beat later): its room is kept
        VirtualSessionBusUtils.start3D(new ModelItem("actor_female_01", "", "3001", "", "", "1"), false);
        waitFor(() -> pushStreams().size() == 2);
        int beats = room().get("iGameBeats").getAsInt();
        waitFor(() -> room().get("iGameBeats").getAsInt() > beats);
        assertEquals(1, rooms().size());

        VirtualSession.getVirtualSession3D().stop();
        waitFor(() -> room().get("bStopped").getAsBoolean());
        assertEquals("", room().get("sStreamName").getAsString());
    }

    /**
     * Signs the anchor in, starts the virtual module as the streaming screen does and the 3D model
     * as the model chooser does; the name of the stream the anchor was given for it.
     */
    public static String start() {
        LiveTestApp.signedInAnchor();
        // the streaming screen's start (LivePresent.startVideoStream): its video, then the virtual module
        VideoConfig video = new VideoConfig();
        video.encodeWidth = video.previewWidth = 720;
        video.encodeHeight = video.previewHeight = 1280;
        video.frameRate = 24;
        video.bitRate = 1500;
        VirtualLiveConfigProviderImpl.setVideoConfig(video);
        VirtualLiveProviderHelper.initProvider();

        VirtualSessionBusUtils.start3D(new ModelItem("actor_female_01", "", "3001", "", "", "1"), false);
        waitFor(() -> !pushStreams().isEmpty());
        return pushStreams().get(pushStreams().size() - 1).get("sStreamName").getAsString();
    }

    private static List<JsonObject> pushStreams() {
        synchronized (MagicsServer.state) {
            return MagicsServer.state.where("pushStreams", "lUid", 20001);
        }
    }

    private static List<JsonObject> rooms() {
        synchronized (MagicsServer.state) {
            return MagicsServer.state.where("cloudGameRooms", "lUid", 20001);
        }
    }

    /** The anchor's latest cloud game room. */
    private static JsonObject room() {
        List<JsonObject> rooms = rooms();
        return rooms.isEmpty() ? null : rooms.get(rooms.size() - 1);
    }
}
