/*
 * Keeps one process-wide receiver that, once registered on the application context for
 * CONNECTIVITY_ACTION, works out the network type on each broadcast. Observers hear only a change
 * from the last type seen: a lost network calls onNetDisconnected, and any other type calls
 * onNetConnected with that type.
 */
package com.dallevex.magics.live.linkmic.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to connectivity broadcasts and tells the registered observers when the network is
 * connected (with its type) or lost.
 */
public class NetStateChangeReceiver extends BroadcastReceiver {

    private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();
    private final List<NetStateChangeObserver> mObservers = new ArrayList<>();
    /**
     * Starts as NETWORK_NO, so a first broadcast that finds no network notifies no one.
     */
    private NetworkType mType = NetworkType.NETWORK_NO;

    public static void registerNetStateReceiver(Context context) {
        context.getApplicationContext().registerReceiver(INSTANCE, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Calling this without a prior registration throws IllegalArgumentException.
     */
    public static void unRegisterReceiver(Context context) {
        context.getApplicationContext().unregisterReceiver(INSTANCE);
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        // Null and duplicate observers are skipped, so each observer is called at most once per
        // change.
        if (observer != null && !INSTANCE.mObservers.contains(observer)) {
            INSTANCE.mObservers.add(observer);
        }
    }

    public static void unRegisterObserver(NetStateChangeObserver observer) {
        INSTANCE.mObservers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        NetworkType type = getNetworkType(context);
        if (type == mType) {
            return;
        }
        mType = type;
        // Iterates over a copy, so an observer may register or unregister observers from inside
        // its callback.
        for (NetStateChangeObserver observer : new ArrayList<>(mObservers)) {
            if (type == NetworkType.NETWORK_NO) {
                observer.onNetDisconnected();
            } else {
                observer.onNetConnected(type);
            }
        }
    }

    private static NetworkType getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Also NETWORK_NO when the connectivity service is unavailable; a network that exists but
        // is not connected counts as none.
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        }
        // Any connected type other than Wi-Fi and mobile, such as ethernet, becomes NETWORK_OTHER.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? NetworkType.NETWORK_MOBILE : NetworkType.NETWORK_OTHER;
    }
}
