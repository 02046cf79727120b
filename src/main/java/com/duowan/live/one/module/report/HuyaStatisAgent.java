package com.duowan.live.one.module.report;

import com.dallevex.mtp.utils.DeviceUtils;
import com.duowan.auk.ArkValue;

/**
 * The statistics agent: its API names this machine (the mid that resource and config requests
 * carry as "client_mid").
 */
public class HuyaStatisAgent {

    private static final HuyaStatisAgent sInstance = new HuyaStatisAgent();
    private final HuyaStatisApi mApi = new HuyaStatisApi();

    public static HuyaStatisAgent getInstance() {
        return sInstance;
    }

    public HuyaStatisApi getHuyaStatisApi() {
        return mApi;
    }

    public static class HuyaStatisApi {
        /** the machine id: the device id, "" before the app context is known */
        public String getMid() {
            return ArkValue.gContext == null ? "" : DeviceUtils.getDeviceId(ArkValue.gContext);
        }
    }
}
