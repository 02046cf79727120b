/*
 * Produces NotificationCompat builders for quiet, low-priority notifications. On Android O and
 * later it first registers a low-importance channel with vibration and sound turned off, then
 * binds the builder to that channel id. Older releases have no channels, so they get a builder
 * with low priority set directly. The one-argument overload takes the same path with a fixed
 * channel id and name.
 */
package com.dallevex.live.utils.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class NotifyHelper {

    private static final String CHANNEL_ID = "GameLive";
    private static final String CHANNEL_NAME = "直播";

    public static NotificationCompat.Builder getNotificationBuilder(Context context) {
        return getNotificationBuilder(context, CHANNEL_ID, CHANNEL_NAME);
    }

    public static NotificationCompat.Builder getNotificationBuilder(Context context, String channelId, String channelName) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering a channel whose id already exists is allowed, so this step can run on
            // every call.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            channel.canBypassDnd();
            channel.enableVibration(false);
            channel.getGroup();
            channel.setBypassDnd(true);
            channel.setSound(null, null);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            builder = new NotificationCompat.Builder(context, channelId);
        } else {
            // Below O the channel id is unused, so null is passed, and the priority setting takes
            // the role that importance plays on a channel.
            builder = new NotificationCompat.Builder(context, null);
            builder.setPriority(NotificationCompat.PRIORITY_LOW);
        }
        return builder;
    }
}
