/*
 * Holds one process-wide slot for each of five React Native interceptors, with a getter and setter
 * for each so the host app can plug in its own. Each slot starts at a built-in default that never
 * intercepts: the four boolean checks answer false and the file cache lookup returns null. The
 * setters store the argument as given, so after a null is passed the matching getter returns null.
 */
package com.dallevex.hybrid.react;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.interceptor.ReactFileCacheInterceptor;
import com.facebook.react.interceptor.ReactImageSourceInterceptor;
import com.facebook.react.interceptor.ReactMediaInterceptor;
import com.facebook.react.interceptor.ReactNetworkInterceptor;
import com.facebook.react.interceptor.ReactSecurityInterceptor;

/**
 * Every member is static, so whatever a setter stores is what every later getter call returns,
 * process-wide.
 */
public class HYExtension {

    /**
     * Default image source check, which answers false for every instance and uri.
     */
    private static final ReactImageSourceInterceptor IMAGE_SOURCE_INTERCEPTOR = new ReactImageSourceInterceptor() {
        @Override
        public boolean isIntercept(ReactInstanceManager instanceManager, String uri) {
            return false;
        }
    };

    /**
     * The default security, network and media checks likewise answer false in every case.
     */
    private static final ReactSecurityInterceptor SECURITY_INTERCEPTOR = new ReactSecurityInterceptor() {
        @Override
        public boolean isIntercept(ReactInstanceManager instanceManager) {
            return false;
        }
    };

    private static final ReactNetworkInterceptor NETWORK_INTERCEPTOR = new ReactNetworkInterceptor() {
        @Override
        public boolean isIntercept(ReactInstanceManager instanceManager, String domain) {
            return false;
        }
    };

    private static final ReactMediaInterceptor MEDIA_INTERCEPTOR = new ReactMediaInterceptor() {
        @Override
        public boolean isIntercept(ReactInstanceManager instanceManager, String domain) {
            return false;
        }
    };

    /**
     * Default file cache lookup, which returns null for any domain.
     */
    private static final ReactFileCacheInterceptor FILE_CACHE_INTERCEPTOR = new ReactFileCacheInterceptor() {
        @Override
        public String tryGetFileUri(ReactInstanceManager instanceManager, String domain) {
            return null;
        }
    };

    /**
     * Current interceptors, starting at the defaults above. The default constants are private and
     * no setter resets to them, so a replaced default cannot be restored through this class.
     */
    private static ReactImageSourceInterceptor sReactImageSourceInterceptor = IMAGE_SOURCE_INTERCEPTOR;// 图片加载拦截器
    private static ReactSecurityInterceptor sReactSecurityInterceptor = SECURITY_INTERCEPTOR;// 安全拦截器
    private static ReactNetworkInterceptor sReactNetworkInterceptor = NETWORK_INTERCEPTOR;// 网络拦截器
    private static ReactMediaInterceptor sReactMediaInterceptor = MEDIA_INTERCEPTOR;// 媒体拦截器
    private static ReactFileCacheInterceptor sReactFileCacheInterceptor = FILE_CACHE_INTERCEPTOR;// 文件缓存拦截器

    private HYExtension() {}

    /**
     * Replaces the image source interceptor for the whole process; the other four setters work the
     * same way and do not check for null.
     */
    public static void setReactImageSourceInterceptor(ReactImageSourceInterceptor imageSourceInterceptor) {
        sReactImageSourceInterceptor = imageSourceInterceptor;
    }

    public static void setReactSecurityInterceptor(ReactSecurityInterceptor securityInterceptor) {
        sReactSecurityInterceptor = securityInterceptor;
    }

    public static void setReactNetworkInterceptor(ReactNetworkInterceptor networkInterceptor) {
        sReactNetworkInterceptor = networkInterceptor;
    }

    public static void setReactMediaInterceptor(ReactMediaInterceptor mediaInterceptor) {
        sReactMediaInterceptor = mediaInterceptor;
    }

    public static void setReactFileCacheInterceptor(ReactFileCacheInterceptor fileCacheInterceptor) {
        sReactFileCacheInterceptor = fileCacheInterceptor;
    }

    /**
     * Each getter returns its current slot, which is the default until its setter runs.
     */
    public static ReactImageSourceInterceptor getReactImageSourceInterceptor() {
        return sReactImageSourceInterceptor;
    }

    public static ReactSecurityInterceptor getReactSecurityInterceptor() {
        return sReactSecurityInterceptor;
    }

    public static ReactNetworkInterceptor getReactNetworkInterceptor() {
        return sReactNetworkInterceptor;
    }

    public static ReactMediaInterceptor getReactMediaInterceptor() {
        return sReactMediaInterceptor;
    }

    public static ReactFileCacheInterceptor getReactFileCacheInterceptor() {
        return sReactFileCacheInterceptor;
    }
}
