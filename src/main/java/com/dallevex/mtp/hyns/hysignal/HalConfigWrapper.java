package com.dallevex.mtp.hyns.hysignal;

import android.content.Context;

import com.dallevex.hysignal.listener.HySignalGuidListener;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;

import java.util.Map;

/**
 * The long link's settings, handed to NSEasy.initNSSignal.
 */
public class HalConfigWrapper {
    public final Context context;
    public final HySignalGuidListener guidListener;
    public final NSUserInfoApi.NSUserInfo userInfo;
    public final String guid;
    public final Map<String, String> dynamicConfig;
    public final boolean proxyEnable;
    public final String proxyIp;
    public final int proxyPort;

    private HalConfigWrapper(Builder builder) {
        context = builder.context;
        guidListener = builder.guidListener;
        userInfo = builder.userInfo;
        guid = builder.guid;
        dynamicConfig = builder.dynamicConfig;
        proxyEnable = builder.proxyEnable;
        proxyIp = builder.proxyIp;
        proxyPort = builder.proxyPort;
    }

    public static class Builder {
        private final Context context;
        private HySignalGuidListener guidListener;
        private NSUserInfoApi.NSUserInfo userInfo;
        private String guid = "";
        private Map<String, String> dynamicConfig;
        private boolean proxyEnable;
        private String proxyIp = "";
        private int proxyPort;

        public Builder(Context context) {
            this.context = context;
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
            return this;
        }

        /** Every request and the push channel go to ip:port when enabled. */
        public Builder setEnableProxy(boolean enable, String ip, int port) {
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
