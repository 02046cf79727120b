// Stand-in for the UDB sign-in SDK's device module (not served): keeps the app and device ids that
// sign-in requests carry.
package com.hy;

public class HyDeviceProxy {
    private static final HyDeviceProxy INSTANCE = new HyDeviceProxy();
    private String appId = "";
    private String guid = "";

    public static HyDeviceProxy instance() {
        return INSTANCE;
    }

    public void setAppInfoId(String appId, String guid, String androidId) {
        this.appId = appId;
        this.guid = guid;
    }

    public String getAppId() {
        return appId;
    }

    public String getGuid() {
        return guid;
    }
}
