/*
 * Starts the app, reads the callback held in the push SDK singleton's mCallback field, and hands
 * it a message directly. The test then takes the first notification the manager recorded and
 * checks its content intent. That intent must target the home activity, and its beforelive link
 * must become a live link with the same query.
 */
package com.dallevex.magics.base;

import static com.dallevex.magics.live.LiveTestApp.startApp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dallevex.magics.homepage.home.MagicHomeActivity;
import com.dallevex.mtp.push.HuyaPushSdk;
import com.dallevex.mtp.push.IHuyaPushCallback;
import com.dallevex.mtp.push.PushEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Job 13: a beforelive push becomes a notification that opens the home with a live link. */
@RunWith(RobolectricTestRunner.class)
public class PushSdkUtilsTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void beforeLivePushOpensHomeWithLiveLink() {
        startApp();
        // the push SDK stand-in has no push service: hand its callback the message the service would
        IHuyaPushCallback callback = ReflectionHelpers.getField(HuyaPushSdk.getInstace(), "mCallback");
        // The fourth argument is the link. The final assertion expects only its host to change,
        // from beforelive to live, with channelId 101 and taskId 1001 kept.
        callback.onPushMessageReceived(new PushEntity(1, "Weekly training", "starts soon",
                "magics://beforelive?channelId=101&taskId=1001", "t1"), null, 0L);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) takes the first notification recorded and throws if the message posted none.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // getSavedIntent gives the intent wrapped by the PendingIntent, so its target and data can
        // be checked without firing it.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MagicHomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("magics://live?channelId=101&taskId=1001", open.getDataString());
    }
}
