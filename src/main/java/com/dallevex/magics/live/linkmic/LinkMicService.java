/*
 * Runs as a foreground service during a link-mic session and shows a minimal notification while it
 * runs. The static startLinkMicService and stopLinkMicService start and stop it through the
 * application context from RuntimeInfo. onCreate calls startForeground at once, which Android 8
 * and later require after startForegroundService. getNotification builds the notification and, on
 * those versions, registers the low-importance channel it posts to.
 */
package com.dallevex.magics.live.linkmic;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.dallevex.live.R;
import com.dallevex.magice.util.RuntimeInfo;

public class LinkMicService extends Service {
    /**
     * The same id is passed to startForeground; reuse it to update or remove this notification.
     */
    public static final int NOTIFY_ID = 1688888849;
    private String appName;
    private String channelID;

    @Override
    public void onCreate() {
        super.onCreate();
        appName = getString(R.string.app_name);
        // Must be set before getNotification runs, because both the builder and the channel use
        // this id.
        channelID = getPackageName() + "_ForegroundService";
        startForeground(NOTIFY_ID, getNotification("连麦中..."));
    }

    /**
     * 开启连麦服务
     */
    public static void startLinkMicService(){
        Context context = RuntimeInfo.getAppContext();
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, LinkMicService.class);
        // Android 8 and later restrict startService from the background; startForegroundService
        // requires the service to call startForeground soon after, which onCreate does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * 关闭连麦服务
     */
    public static void stopLinkMicService(){
        Context context = RuntimeInfo.getAppContext();
        Intent intent = new Intent();
        intent.setClass(context, LinkMicService.class);
        context.stopService(intent);
    }

    public Notification getNotification(String title) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelID)
                .setContentTitle(title)
                .setContentText("")
                .setSmallIcon(R.drawable.ic_logo)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (null != notificationManager) {
                // IMPORTANCE_MIN with no lights, no badge and secret lock-screen visibility keeps
                // the notification as unobtrusive as the platform allows.
                NotificationChannel channel = new NotificationChannel(channelID, appName, NotificationManager.IMPORTANCE_MIN);
                channel.enableLights(false);
                channel.setShowBadge(false);
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                notificationManager.createNotificationChannel(channel);
            }
        }
        return builder.build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding; the service is only started and stopped.
        return null;
    }
}
