/*
 * Performs the mini-app runtime setup. It sends comet logging to HyExtLogger and picks a download
 * cache directory. It installs four React Native interceptors that decide, per call, whether an
 * image, guarded API, network or media request is blocked. It then passes the host delegates to
 * MiniAppProxy. The interceptors read per-instance dynamic values (hostLevel and the host
 * whitelists) from the ReactInstanceManager on every call. Every URL whitelist check goes through
 * isMiniAppSupportedUri.
 */
package com.dallevex.oak.miniapp;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.interceptor.ReactImageSourceInterceptor;
import com.facebook.react.interceptor.ReactMediaInterceptor;
import com.facebook.react.interceptor.ReactNetworkInterceptor;
import com.facebook.react.interceptor.ReactSecurityInterceptor;
import com.dallevex.hybrid.react.HYExtension;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;
import com.velvator.android.comet.downloader.extension.DownloaderFileProvider;
import com.velvator.android.comet.slf4j.Logger;
import com.velvator.android.comet.slf4j.LoggerFactory;
import com.velvator.android.comet.slf4j.LoggerProvider;

import java.io.File;

/**
 * The SDK initialization and configuration.
 */
public final class OAKMiniAppSDK {
    private static final String MINI_APP_TAG = "[OAKMiniAppSDK]";

    /**
     * Logging, the cache directory, the interceptors, the context and the delegates are all set up
     * before the module's init runs last, so init runs with every supplied delegate already
     * stored. Null delegates are skipped, leaving whatever MiniAppProxy already held.
     */
    public static void setup(Context context, OAKMiniAppConfig config) {
        initComet(context);
        initHYExtension();
        MiniAppProxy.setApplicationContext(context);
        if (config.log != null) {
            MiniAppProxy.setLogger(config.log);
        }
        if (config.liveInfo != null) {
            MiniAppProxy.setLiveInfo(config.liveInfo);
        }
        if (config.userId != null) {
            MiniAppProxy.setUserId(config.userId);
        }
        if (config.report != null) {
            MiniAppProxy.setReport(config.report);
        }
        if (config.login != null) {
            MiniAppProxy.setLogin(config.login);
        }
        if (config.auth != null) {
            MiniAppProxy.setAuthUI(config.auth);
        }
        if (config.host != null) {
            MiniAppProxy.setHost(config.host);
        }
        if (config.push != null) {
            MiniAppProxy.setPushMessage(config.push);
        }
        if (config.dynamic != null) {
            MiniAppProxy.setDynamicConfig(config.dynamic);
        }
        Singleton.getMiniApp().getMiniAppModule().init();
    }

    private static void initComet(Context context) {
        // DEBUG, INFO and ERROR map to the matching HyExtLogger level. VERBOSE, WARN, ASSERT and
        // any other priority go to warn. The return value is always 0.
        final Logger kLogger = new Logger() {

            @Override
            public int println(int priority, String tag, String msg, Object... args) {
                switch (priority) {
                    case Log.DEBUG:
                        HyExtLogger.debug(tag, msg, args);
                        break;

                    case Log.INFO:
                        HyExtLogger.info(tag, msg, args);
                        break;

                    case Log.ERROR:
                        HyExtLogger.error(tag, msg, args);
                        break;

                    default:
                        HyExtLogger.warn(tag, msg, args);
                        break;
                }
                return 0;
            }
        };

        LoggerFactory.install(new LoggerProvider() {
            @Override
            public String getName() {
                return "comet-project";
            }

            @Override
            public Logger getLogger() {
                return kLogger;
            }
        });

        // getExternalFilesDir returns null when shared storage is unavailable. The fallback then
        // builds the app-specific path by hand, as <external
        // storage>/Android/data/<package>/files.
        File externalPath = context.getExternalFilesDir(null);
        if (externalPath != null) {
            DownloaderFileProvider.setCacheDir(externalPath.getAbsolutePath());
        } else {
            String pkg = context.getPackageName();
            String file = String.format("%s/Android/data/%s/files", Environment.getExternalStorageDirectory().getPath(), pkg);
            DownloaderFileProvider.setCacheDir(file);
        }
    }

    private static void initHYExtension() {
        // Returning true blocks the image. Checks run in order: an inline data image, then an
        // image on the same host as the packager source URL, then the imageHostWl whitelist. The
        // first check that passes allows the image.
        HYExtension.setReactImageSourceInterceptor(new ReactImageSourceInterceptor() {
            @Override
            public boolean isIntercept(ReactInstanceManager reactInstanceManager, String uri) {
                // Defaults used when there is no manager: no packager URL, hostLevel 0 and an
                // empty whitelist. With these, data images are blocked, and a network image matches
                // no whitelist entry and is blocked too.
                String rnUrl = "";
                int host = 0;
                String imageHostWl = "";
                if (reactInstanceManager != null) {
                    rnUrl = reactInstanceManager.getDevSupportManager().getSourceUrl();
                    // The stored hostLevel must be an Integer for this cast to succeed.
                    if (reactInstanceManager.getDynamic("hostLevel") != null) {
                        host = (int) reactInstanceManager.getDynamic("hostLevel");
                    }
                    if (reactInstanceManager.getDynamic("imageHostWl") != null) {
                        imageHostWl = (String) reactInstanceManager.getDynamic("imageHostWl");
                    }
                }
                // base64
                if (uri.startsWith("data:image")) {
                    // Returning true blocks the image. Inline data images pass only when hostLevel
                    // is 3, as with the security interceptor below.
                    if (host == 3) {
                        return false;
                    }
                    return true;
                }

                // packager url image, local asset
                if (rnUrl != null) {
                    // Hosts are compared case-insensitively. An image URI without a host is
                    // compared as the empty string, so it cannot match a packager host that has
                    // text.
                    Uri parsedURL = Uri.parse(rnUrl);
                    if (parsedURL.isHierarchical()) {
                        String host2 = parsedURL.getHost();
                        String imageHost = Uri.parse(uri).getHost();
                        if (host2 != null && host2.equalsIgnoreCase(imageHost != null ? imageHost : "")) {
                            return false;
                        }
                    }
                }

                // network image
                if (isMiniAppSupportedUri(uri, imageHostWl)) {
                    return false;
                }
                HyExtLogger.error(MINI_APP_TAG, "HUYA_IMAGE_INTERCEPTOR 拒绝使用当前图片链接");
                return true;
            }
        });

        // There is no URI to inspect, so a guarded API call is allowed only when the instance's
        // hostLevel is 3. A missing manager or a missing hostLevel leaves host at 0, which blocks
        // the call.
        HYExtension.setReactSecurityInterceptor(new ReactSecurityInterceptor() {
            @Override
            public boolean isIntercept(ReactInstanceManager reactInstanceManager) {
                int host = 0;
                if (reactInstanceManager != null && reactInstanceManager.getDynamic("hostLevel") != null) {
                    host = (int) reactInstanceManager.getDynamic("hostLevel");
                }
                if (host == 3) {
                    return false;
                }
                HyExtLogger.error(MINI_APP_TAG, "HUYA_SECURITY_INTERCEPTOR 拒绝使用当前接口");
                return true;
            }
        });

        HYExtension.setReactNetworkInterceptor(new ReactNetworkInterceptor() {
            @Override
            public boolean isIntercept(ReactInstanceManager reactInstanceManager, String uri) {
                // Unlike the image interceptor, this has no packager-host exception. Without a
                // manager or a networkHostWl value the whitelist stays null, and
                // isMiniAppSupportedUri then blocks every URI.
                String networkHostWl = null;
                if (reactInstanceManager != null && reactInstanceManager.getDynamic("networkHostWl") != null) {
                    networkHostWl = (String) reactInstanceManager.getDynamic("networkHostWl");
                }
                if (isMiniAppSupportedUri(uri, networkHostWl)) {
                    return false;
                }
                HyExtLogger.error(MINI_APP_TAG, "HUYA_NETWORK_INTERCEPTOR 拒绝使用当前接口");
                return true;
            }
        });

        HYExtension.setReactMediaInterceptor(new ReactMediaInterceptor() {
            @Override
            public boolean isIntercept(ReactInstanceManager reactInstanceManager, String uri) {
                // Follows the same rule as the network interceptor, using the mediaHostWl value
                // instead.
                String mediaHostWl = null;
                if (reactInstanceManager != null && reactInstanceManager.getDynamic("mediaHostWl") != null) {
                    mediaHostWl = (String) reactInstanceManager.getDynamic("mediaHostWl");
                }
                if (isMiniAppSupportedUri(uri, mediaHostWl)) {
                    return false;
                }
                HyExtLogger.error(MINI_APP_TAG, "HUYA_MEDIA_INTERCEPTOR 拒绝使用当前接口");
                return true;
            }
        });
    }

    /**
     * The whitelist is a comma-separated list of hosts. A whitelist of "*" alone allows any
     * non-null URI, even an opaque or hostless one. An entry that starts with * matches by host
     * suffix: "*.example.com" allows "a.example.com" but not "example.com". Any other entry needs
     * an exact, case-sensitive host match.
     */
    private static boolean isMiniAppSupportedUri(String uri, String whiteList) {
        if (uri == null || whiteList == null) {
            return false;
        }

        if ("*".equals(whiteList)) {
            return true;
        }

        Uri parsedUri = Uri.parse(uri);

        // Opaque URIs such as mailto: have no authority, so they are refused before the host is
        // looked up.
        if (parsedUri.isOpaque()) {
            return false;
        }

        String host = parsedUri.getHost();
        if (host == null) {
            return false;
        }

        // Only the whole list is trimmed, so in "a.com, b.com" the second entry keeps its leading
        // space and does not match "b.com". A list made only of commas, such as ",,", splits into
        // zero entries and is refused.
        String[] origins = whiteList.trim().split(",");
        if (origins.length == 0) {
            return false;
        }

        for (String origin : origins) {
            if (origin == null) {
                continue;
            }
            if (origin.startsWith("*")) {
                if (host.endsWith(origin.substring(1))) {
                    return true;
                }
            } else {
                if (origin.equals(host)) {
                    return true;
                }
            }
        }
        return false;
    }
}
