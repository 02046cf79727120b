/*
 * Reports two network conditions as plain booleans. One is whether an HTTP proxy host and port are
 * set, and the other is whether a network interface named tun0 is up. Both methods are static and
 * keep no state. Each turns a caught exception into a false result instead of throwing.
 */
package com.dallevex.live.virtual3d.virtualimage.util;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.dallevex.live.virtualbase.delegate.VirtualLog;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VirtualNetWorkUtil {

    private final  static String TAG = "VirtualNetWorkUtil";

    @SuppressWarnings("deprecation")
    /**是否使用了wifi代理*/
    public static boolean isWifiProxy(Context context) {
        String proxyAddress;
        int proxyPort;
        // From API 14 on, the proxy is read from JVM system properties. Older releases use the
        // deprecated android.net.Proxy calls, which need a context.
        final boolean IS_ICE_CREAM_SANDWICH = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        if (IS_ICE_CREAM_SANDWICH) {
            try {
                proxyAddress = System.getProperty("http.proxyHost");
                String portStr = System.getProperty("http.proxyPort");
                // A missing port property becomes -1, which the final check treats as no proxy. A
                // port that is not a number throws here and the method returns false.
                proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            if(context == null){
                return false;
            }
            proxyAddress = Proxy.getHost(context);
            proxyPort = Proxy.getPort(context);
        }
        // A proxy needs both parts. For example, a host with port 8080 gives true, but a host with
        // no port gives false.
        return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
    }

    /***
     * 是否打开了VPN（检测已启用的tun0网卡）
     */
    public static boolean isOpenVpn(){
        boolean isVpnUsed = false;
        List<String> ifacesList = new ArrayList<>();
        try {
            ArrayList<NetworkInterface> ifacesNames = Collections.list(NetworkInterface.getNetworkInterfaces());
            if(ifacesNames!=null) {
                Log.i(TAG, "isOpenVpn: size=" + ifacesNames.size());
            }
            // Only interfaces that are up are collected, though every name is logged whether it is
            // up or not.
            for (NetworkInterface networkInterface : ifacesNames) {
                if (networkInterface.isUp()) {
                    ifacesList.add(networkInterface.getName());
                }
                Log.i(TAG, "isOpenVpn: networkInterface.getName()=" + networkInterface.getName());
            }
        }catch (Throwable ex){
            VirtualLog.info(TAG, "isOpenVpn: ex=" + ex.getMessage());
            return false;
        }
        // Only the exact name tun0 counts, so an up interface called tun1 is not matched.
        isVpnUsed = ifacesList.contains("tun0");
        return isVpnUsed;
    }
}
