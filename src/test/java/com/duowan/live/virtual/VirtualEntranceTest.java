package com.duowan.live.virtual;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dallevex.live.R;
import com.dallevex.live.beauty.BeautyTestApp;
import com.dallevex.magics.mint.activity.LiveStreamActivity;
import com.dallevex.server.MagicsServer;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.virtualsession.out.process.VirtualSession;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/**
 * The streaming screen's beauty menu: its virtual entrance opens the avatar panel with
 * the server's models; the chosen one is downloaded into the virtual cache and the live switches
 * to the 2D virtual mode. A 3D model on air before it has its cloud game stopped by the switch.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualEntranceTest {

    @After
    public void stop() {
        BeautyTestApp.stop();
    }

    @Test
    public void theVirtualEntranceStreamsTheChosenModel() {
        LiveStreamActivity stream = BeautyTestApp.streamingScreen();
        stream.findViewById(R.id.iv_beauty_pre).performClick();
        tap(stream, "虚拟形象");
        // the 3D model goes on air first: its cloud game room beats
        tap(stream, "3D形象");
        tap(stream, "3D少女");
        waitFor(() -> room() != null && room().has("iGameBeats") && room().get("iHeartBeats").getAsInt() > 0);
        tap(stream, "2D形象");
        tap(stream, "日和");

        waitFor(() -> VirtualLiveConfigContext.getInstance().getLiveMode() == 1);
        assertTrue(new File(VirtualSession.getVirtual2DCacheRootPath(), "Hiyori/Hiyori.model3.json").isFile());
        assertEquals("Hiyori", VirtualConfig.getLastSelectedVirtualModel().name);
        // the switch to 2D stopped the cloud game, and no heartbeat (every 5 s) follows
        waitFor(() -> room().get("bStopped").getAsBoolean());
        String beats = room().get("iHeartBeats") + "/" + room().get("iGameBeats");
        idle(70);
        assertEquals(beats, room().get("iHeartBeats") + "/" + room().get("iGameBeats"));
    }

    /** The anchor's latest cloud game room on the server stand-in. */
    private static JsonObject room() {
        synchronized (MagicsServer.state) {
            List<JsonObject> rooms = MagicsServer.state.where("cloudGameRooms", "lUid", 20001);
            return rooms.isEmpty() ? null : rooms.get(rooms.size() - 1);
        }
    }

    /** Waits for the text in the screen or one of its dialogs, then taps it. */
    private static void tap(LiveStreamActivity activity, String text) {
        View[] root = new View[1];
        waitFor(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    root[0] = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                    if (BeautyTestApp.find(root[0], text) != null) {
                        return true;
                    }
                }
            }
            root[0] = activity.getWindow().getDecorView();
            return BeautyTestApp.find(root[0], text) != null;
        });
        BeautyTestApp.tap(root[0], text);
    }
}
