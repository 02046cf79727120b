package com.duowan.live.virtual;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dallevex.live.R;
import com.dallevex.live.beauty.BeautyTestApp;
import com.dallevex.magics.mint.activity.LiveStreamActivity;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.virtualsession.out.process.VirtualSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Part 1 from the streaming screen: its beauty menu's virtual entrance opens the avatar panel with
 * the server's models; the chosen one is downloaded into the virtual cache and the live switches
 * to the 2D virtual mode.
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
        tap(stream, "日和");

        waitFor(() -> VirtualLiveConfigContext.getInstance().getLiveMode() == 1);
        assertTrue(new File(VirtualSession.getVirtual2DCacheRootPath(), "Hiyori/Hiyori.model3.json").isFile());
        assertEquals("Hiyori", VirtualConfig.getLastSelectedVirtualModel().name);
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
