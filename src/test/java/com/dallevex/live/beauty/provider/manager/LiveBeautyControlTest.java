/*
 * Opens the streaming screen, taps its beauty button and checks that the menu offers AI effects
 * and gesture magic. It then taps the beauty entry and checks that the settings panel shows labels
 * whose brightness differs clearly from the panel's background. The loop runs twice: after the
 * first pass the landscape-live toggle is tapped, so the second pass expects the portrait settings
 * fragment. An After hook stops the global Koin context so it does not outlive the test.
 */
package com.dallevex.live.beauty.provider.manager;

import static com.dallevex.live.beauty.BeautyTestApp.find;
import static com.dallevex.live.beauty.BeautyTestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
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

/** The streaming screen's beauty button opens the beauty menu, its beauty entrance the settings. */
@RunWith(RobolectricTestRunner.class)
public class LiveBeautyControlTest {

    @After
    public void stop() {
        BeautyTestApp.stop();
    }

    @Test
    public void beautyMenuOpensFromTheStreamingScreenAndLeadsToTheSettings() {
        LiveStreamActivity stream = BeautyTestApp.streamingScreen();
        // the screen starts in landscape; 横屏直播 turns it upright for the second pass
        for (int pass = 0; pass < 2; pass++) {
            stream.findViewById(R.id.iv_beauty_pre).performClick();
            // Runs the work posted by the click, including showing the menu dialog, before
            // fragments are inspected.
            shadowOf(Looper.getMainLooper()).idle();

            FragmentManager fm = stream.getSupportFragmentManager();
            BaseBeautifyMenuDialog menu = null;
            // Scans every fragment and keeps the last beauty menu dialog found.
            for (Fragment f : fm.getFragments()) {
                if (f instanceof BaseBeautifyMenuDialog) {
                    menu = (BaseBeautifyMenuDialog) f;
                }
            }
            assertNotNull(menu);
            assertNotNull(find(menu.getView(), "AI特效"));
            assertNotNull(find(menu.getView(), "手势魔法"));
            // tap climbs from the label to the nearest ancestor with a click listener before
            // clicking.
            tap(menu.getView(), "美颜");
            Fragment shown = null;
            for (Fragment f : fm.getFragments()) {
                // Which settings fragment appears depends on the screen's orientation, so both
                // classes are accepted here and told apart below.
                if (f instanceof LandBeautySettingDialogFragment || f instanceof PortBeautySettingDialogFragment) {
                    shown = f;
                }
            }
            assertNotNull(shown);
            // the landscape screen's panel, then the upright one's, keeps its white item labels readable
            View panel = shown.getView().findViewById(R.id.beauty_container);
            TextView custom = (TextView) find(panel, "自定义");
            // Assumes a plain colour background; any other drawable type would fail this cast.
            int background = ((ColorDrawable) panel.getBackground()).getColor();
            // Luminance runs from 0 to 1, so white text (1.0) passes only on a background darker
            // than 0.5.
            assertTrue(Math.abs(Color.luminance(custom.getCurrentTextColor()) - Color.luminance(background)) > 0.5f);
            // Pass 0 expects the landscape fragment and pass 1 the portrait one.
            assertEquals(pass == 1, shown instanceof PortBeautySettingDialogFragment);
            ((DialogFragment) shown).dismiss();
            if (pass == 0) {
                // The toggle is tapped only after the first pass.
                tap(stream.getWindow().getDecorView(), "横屏直播");
            }
        }
    }
}
