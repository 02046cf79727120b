/*
 * Collects the settings that HySignalApis reads when it builds its link: the Builder gathers them
 * through chained setters, and build() copies them once into the wrapper's final fields. Values
 * that are never set keep the Builder's defaults: an empty guid and proxy address, the proxy off,
 * port 0, a null listener, a null dynamic config and user, and false for both environment flags.
 * HySignalApis picks its hosts from oversea and testEnv, passes proxyIp to the link only when
 * proxyEnable is true, and reports the guid it settles on to guidListener.
 */
package com.dallevex.mtp.hyns.hysignal;

import android.content.Context;

import com.dallevex.hysignal.listener.HySignalGuidListener;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;

import java.util.Map;

/**
 * The long link's settings, handed to NSEasy.initNSSignal. The link stand-in uses the guid, the
 * proxy address, the environment (its hosts) and the user; it takes the other settings and keeps none.
 */
public class HalConfigWrapper {
    /**
     * This listener is told the guid that HySignalApis ends up using, which is a random UUID when
     * guid is null or empty.
     */
    public final HySignalGuidListener guidListener;
    public final String guid;
    /**
     * HySignalApis hands proxyIp to the link only when this is true, but it passes all three proxy
     * values to the Hal config either way.
     */
    public final boolean proxyEnable;
    public final String proxyIp;
    public final int proxyPort;
    public final Map<String, String> dynamicConfig;
    /** The signed-in user; null when none was given. */
    public final NSUserInfoApi.NSUserInfo userInfo;
    /**
     * Together with testEnv, this chooses the long and short link hosts in HySignalApis.
     */
    public final boolean oversea;
    public final boolean testEnv;

    private HalConfigWrapper(Builder builder) {
        guidListener = builder.guidListener;
        guid = builder.guid;
        proxyEnable = builder.proxyEnable;
        proxyIp = builder.proxyIp;
        proxyPort = builder.proxyPort;
        dynamicConfig = builder.dynamicConfig;
        userInfo = builder.userInfo;
        oversea = builder.oversea;
        testEnv = builder.testEnv;
    }

    public static class Builder {
        private HySignalGuidListener guidListener;
        private String guid = "";
        private boolean proxyEnable;
        private String proxyIp = "";
        private int proxyPort;
        private Map<String, String> dynamicConfig;
        private NSUserInfoApi.NSUserInfo userInfo;
        private boolean oversea;
        private boolean testEnv;

        public Builder(Context context) {
        }

        public Builder setGuidListener(HySignalGuidListener listener) {
            guidListener = listener;
            return this;
        }

        public Builder setUserInfo(NSUserInfoApi.NSUserInfo info) {
            userInfo = info;
            return this;
        }

        public Builder setCacheDir(String dir) {
            return this;
        }

        public Builder setAppSrc(String appSrc) {
            return this;
        }

        public Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder setUa(String ua) {
            return this;
        }

        public Builder setImei(String imei) {
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            return this;
        }

        public Builder setExperimentConfig(Object config) {
            return this;
        }

        public Builder setDynamicConfig(Map<String, String> config) {
            dynamicConfig = config;
            return this;
        }

        public Builder setSimpleConfig(boolean oversea, boolean testEnv) {
            this.oversea = oversea;
            this.testEnv = testEnv;
            return this;
        }

        /** Every request and the push channel go to ip:port when enabled. */
        public Builder setEnableProxy(boolean enable, String ip, int port) {
            // The address and port are stored even when enable is false; in that case HySignalApis
            // gives the link a null ip.
            proxyEnable = enable;
            proxyIp = ip;
            proxyPort = port;
            return this;
        }

        public HalConfigWrapper build() {
            return new HalConfigWrapper(this);
        }
    }
}
