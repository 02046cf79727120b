package com.dallevex.mtp.hyns.fsp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The FSP socket's address and the network check.
 */
public class FspSocketUtils {

    /** The secure websocket address of an FSP server. */
    public static String getSocketUrl(String host, String port) {
        return "wss://" + host + ":" + port;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
