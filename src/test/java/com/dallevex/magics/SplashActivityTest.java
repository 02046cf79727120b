/*
 * Drives SplashActivity through Robolectric across two launches in one test. On the first launch
 * the consent dialog is shown and nothing starts until its positive button is clicked. The click
 * stores the consent, requests permissions, and the home activity starts once the permission
 * result comes back, after which the splash finishes. The second launch is built afterwards and is
 * expected to show no dialog and no prompt and to go straight to the home, so it depends on what
 * the first launch stored. Koin's global context is stopped after each test.
 */
package com.dallevex.magics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.homepage.home.MagicHomeActivity;
import com.dallevex.server.MagicsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: the privacy consent at the first start, the permission prompt, and a later start. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void stopKoin() {
        // Stopping the global Koin context after every test lets the next test start its own,
        // because Koin refuses to start while a context is already running.
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void consentAtFirstStartThenHomeAndNoPromptWithin48h() {
        MagicsServer.pointApp(RuntimeEnvironment.getApplication());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // getLatestDialog returns the dialog shown most recently, which after setup must be the
        // consent dialog.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertNull("nothing opens before the answer", shadowOf(splash).getNextStartedActivity());

        consent.findViewById(R.id.button_positive).performClick();
        // Idling the main looper runs the work posted by the click before the consent status and
        // the permission request are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrivacyUtils.getMultiProcessPirvacyStatus());
        // the permission prompt comes first; the home opens once it is answered, granted or not
        assertNotNull(shadowOf(splash).getLastRequestedPermission());
        // Robolectric records a permission request as a started activity with the system
        // request-permissions action. Taking it off the queue lets the next line confirm that
        // nothing else, the home included, has started yet.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Both permissions are answered as denied, which shows that the home opens even when
        // nothing is granted.
        splash.onRequestPermissionsResult(178, new String[]{"android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED});
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MagicHomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // a later start: no consent dialog, no second prompt within 48 h, straight to the home
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The assertion fails only if a dialog other than the first consent dialog is showing, so
        // the first dialog, still the latest when none is shown, does not count against the second
        // launch.
        assertFalse(ShadowDialog.getLatestDialog() != consent && ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(later).getLastRequestedPermission());
        assertEquals(MagicHomeActivity.class.getName(),
                shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }
}
