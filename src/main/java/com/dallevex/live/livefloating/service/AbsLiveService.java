/*
 * Abstract service that is also a LifecycleOwner, pushing ON_CREATE and ON_DESTROY into its own
 * LifecycleRegistry so lifecycle-aware observers follow it. Binding turns it into a foreground
 * service with a notification built from resources, though onBind returns null so clients get no
 * binder. Destroy sends the lifecycle event, runs the platform teardown, then leaves foreground.
 */
package com.dallevex.live.livefloating.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.duowan.auk.util.L;
import com.dallevex.live.livefloating.R;
import com.dallevex.live.utils.notify.NotifyHelper;

public abstract class AbsLiveService extends Service implements LifecycleOwner {

    private static final String TAG = "AbsLiveService";

    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        L.info(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        // Observers see ON_DESTROY before Service.onDestroy runs, while the service is still
        // intact.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
        L.info(TAG, "onDestroy");

        try {
            // Passing true also removes the notification; any exception here is only logged so
            // teardown completes.
            stopForeground(true);
        } catch (Exception e) {
            L.error(TAG, e);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        L.info(TAG, "onConfigurationChanged, newConfig=%s", newConfig);
    }

    @Override
    public IBinder onBind(Intent intent) {
        L.info(TAG, "onBind, intent=%s", intent != null ? intent.toString() : "null");

        startForeground();
        return null;
    }

    private void startForeground() {
        NotificationCompat.Builder builder = NotifyHelper.getNotificationBuilder(getApplicationContext());
        builder.setContentTitle(getResources().getString(R.string.pc_live_notifination_title));
        builder.setContentText(getResources().getString(R.string.pc_live_notifination_content));
        builder.setSmallIcon(R.drawable.live_ic_launcher);
        L.info(TAG, "pc tool startForeground...");
        // The notification id is the icon resource id plus a random value from 10000 to 10999; for
        // example, a random 0.25 adds 10250.
        startForeground(R.drawable.live_ic_launcher + ((int) (Math.random() * 1000.0) + 10000), builder.build());
    }
}
