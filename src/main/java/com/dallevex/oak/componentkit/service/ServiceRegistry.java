/*
 * Seeds ServiceCenter's name map with fixed interface-to-implementation pairs, filled once by a
 * static initializer when the class loads. Keys and values are plain class-name strings. Moving or
 * renaming a class without updating its line breaks the lookup at run time, not at compile time.
 */
package com.dallevex.oak.componentkit.service;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's services: interface name to implementation name, read by ServiceCenter. One line a
 * service; a name whose class is not in the build is simply not found.
 */
final class ServiceRegistry {

    /**
     * ServiceCenter copies this map when its single instance is built, so entries added here
     * afterwards are not seen. Pairs added later go through registerServices.
     */
    static final Map<String, String> SERVICES = new HashMap<>();

    static {
        // platform: Furion's SDK wrappers
        SERVICES.put("com.dallevex.mtp.crash.wrapper.api.ICrashWrapper", "com.dallevex.mtp.crash.wrapper.impl.CrashWrapper");
        // Each key must equal the Class.getName() of the class passed to getService, because
        // ServiceCenter looks it up by that exact string. A second put with the same key replaces
        // the first.
        SERVICES.put("com.dallevex.mtp.logger.wrapper.api.ILoggerWrapper", "com.dallevex.mtp.logger.wrapper.impl.LoggerWrapper");
        SERVICES.put("com.dallevex.mtp.udb.wrapper.api.IUDBWrapper", "com.dallevex.mtp.udb.wrapper.impl.UDBWrapper");
        SERVICES.put("com.dallevex.mtp.dynamicconfig.wrapper.api.IDynamicConfigWrapper", "com.dallevex.mtp.dynamicconfig.wrapper.impl.DynamicConfigWrapper");
        SERVICES.put("com.dallevex.mtp.ns.wrapper.api.INSWrapper", "com.dallevex.mtp.ns.wrapper.impl.NSWrapper");
        SERVICES.put("com.dallevex.mtp.wrapper.apm.statistics.wrapper.api.IApmStatisticsWrapper", "com.dallevex.mtp.wrapper.apm.statistics.wrapper.ApmStatisticsWrapper");
        SERVICES.put("com.dallevex.mtp.wrapper.apm.monitor.wrapper.api.IApmMonitorWrapper", "com.dallevex.mtp.wrapper.apm.monitor.wrapper.ApmMonitorWrapper");
        SERVICES.put("com.dallevex.mtp.feedback.wrapper.api.IFeedbackWrapper", "com.dallevex.mtp.feedback.wrapper.impl.FeedbackWrapper");
        SERVICES.put("com.dallevex.mtp.wrapper.miniapp.api.IMiniAppSDKWrapper", "com.dallevex.mtp.wrapper.miniapp.imp.MiniAppSDKWrapper");
        SERVICES.put("com.dallevex.mtp.wrapper.hyrn.api.IHyRNWrapper", "com.dallevex.mtp.wrapper.hyrn.imp.HyRNWrapper");
        // app modules
        SERVICES.put("com.dallevex.magics.login.api.ILoginModule", "com.dallevex.magics.login.impl.LoginModule");
        SERVICES.put("com.dallevex.magics.login.api.IQuickLoginModule", "com.dallevex.magics.login.impl.QuickLoginModule");
        SERVICES.put("com.dallevex.magics.homepage.api.IHomeModule", "com.dallevex.magics.homepage.impl.HomeModule");
        SERVICES.put("com.dallevex.magics.live.api.ILiveModule", "com.dallevex.magics.live.impl.LiveModule");
        // The interface and its implementation may sit in unrelated packages, as here. The value
        // is resolved by Class.forName only on the first getService, so a typo shows up then, as a
        // logged error and, when an IEnv is set, a crashIfDebug.
        SERVICES.put("com.dallevex.api.IDynamicResService", "com.dallevex.magics.live.dynamicres.DynamicResService");
        SERVICES.put("com.dallevex.api.IDynamicResInterceptor", "com.dallevex.magics.live.dynamicres.DynamicResInterceptor");
        SERVICES.put("com.dallevex.live.api.IStickerService", "com.duowan.live.textwidget.StickerService");
    }
}
