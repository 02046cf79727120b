/*
 * Builds a HySignalApis from the config, carries the previous link's listeners over to it, and
 * registers it with NS under each link api it implements; the FSP, proxy signal and UniPacket apis
 * are registered as method references instead. NS.get also calls initNSSignal itself when asked
 * for an api before any registration.
 */
package com.dallevex.mtp.hyns;

import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.api.NSTimeSyncApi;
import com.dallevex.mtp.hyns.api.NSDnsApi;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.hyns.api.NSProxySignalApi;
import com.dallevex.mtp.hyns.api.UnipacketApi;
import com.dallevex.mtp.hyns.miniprogram.socket.ProxySignalSocketManager;
import com.dallevex.mtp.hyns.fsp.NSFspSocketApi;
import com.dallevex.mtp.hyns.fsp.socket.FspSocketManager;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.mtp.hyns.hysignal.HySignalApis;
import com.dallevex.mtp.hyns.wup.WupUtil;

/**
 * Starts the signal link from the app's config and hands its apis to NS. A later call replaces
 * the link (the proxy setting changed); listeners added to the old one move over.
 */
public final class NSEasy {
    private static HySignalApis sApis;

    private NSEasy() {
    }

    /**
     * Synchronized so two concurrent replacements can't both move listeners off the same old link;
     * oversea and testEnv are not read here.
     */
    public static synchronized void initNSSignal(HalConfigWrapper config, boolean oversea, boolean testEnv) {
        HySignalApis apis = new HySignalApis(config);
        if (sApis != null) {
            sApis.moveListenersTo(apis);
        }
        sApis = apis;
        NS.register(NSLongLinkApi.class, apis);
        NS.register(NSRegisterApi.class, apis);
        NS.register(NSLaunchApi.class, apis);
        NS.register(NSUserInfoApi.class, apis);
        NS.register(NSTimeSyncApi.class, apis);
        NS.register(NSDnsApi.class, apis);
        NS.register(NSNetUtilApi.class, apis);
        // Constructor reference: each newInstance call makes a new FspSocketManager, so FSP
        // sockets are not shared between callers.
        NS.register(NSFspSocketApi.class, FspSocketManager::new);
        NS.register(NSProxySignalApi.class, ProxySignalSocketManager::new);
        NS.register(UnipacketApi.class, WupUtil::request);
    }
}
