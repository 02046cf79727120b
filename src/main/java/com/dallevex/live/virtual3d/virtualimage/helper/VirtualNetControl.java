package com.dallevex.live.virtual3d.virtualimage.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;

/**
 * Whether data for the cloud game may be sent now: only while the device has a connected
 * network.
 */
public class VirtualNetControl {

    public static boolean shouldUploadData() {
        Context context = VirtualContextDelegate.getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
