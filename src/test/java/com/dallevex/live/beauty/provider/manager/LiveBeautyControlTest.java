package com.dallevex.live.beauty.provider.manager;

import static com.dallevex.live.beauty.BeautyTestApp.find;
import static com.dallevex.live.beauty.BeautyTestApp.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.live.R;
import com.dallevex.live.beauty.BeautyTestApp;
import com.dallevex.live.beauty.provider.view.BaseBeautifyMenuDialog;
import com.dallevex.magics.mint.activity.LiveStreamActivity;
import com.duowan.live.beauty.LandBeautySettingDialogFragment;
import com.duowan.live.beauty.PortBeautySettingDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Part 1: the streaming screen's beauty button opens the beauty menu, its beauty entrance the settings. */
@RunWith(RobolectricTestRunner.class)
public class LiveBeautyControlTest {

    @After
    public void stop() {
        BeautyTestApp.stop();
    }

    @Test
    public void beautyMenuOpensFromTheStreamingScreenAndLeadsToTheSettings() {
        LiveStreamActivity stream = BeautyTestApp.streamingScreen();
        stream.findViewById(R.id.iv_beauty_pre).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        FragmentManager fm = stream.getSupportFragmentManager();
        BaseBeautifyMenuDialog menu = null;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof BaseBeautifyMenuDialog) {
                menu = (BaseBeautifyMenuDialog) f;
            }
        }
        assertNotNull(menu);
        assertNotNull(find(menu.getView(), "AI特效"));
        assertNotNull(find(menu.getView(), "手势魔法"));
        tap(menu.getView(), "美颜");
        boolean shown = false;
        for (Fragment f : fm.getFragments()) {
            shown |= f instanceof LandBeautySettingDialogFragment || f instanceof PortBeautySettingDialogFragment;
        }
        assertTrue(shown);
    }
}
