/*
 * Builds UserId request objects. The first overload takes a uid and token and fills in the
 * device's Android id, a version string and the stored guid. The copy overload keeps the uid,
 * guid, token and company id of an existing UserId while refreshing the device id and version
 * string.
 */
package com.dallevex.magice.util;

import com.duowan.Thor.UserId;
import com.dallevex.mtp.furion.core.cache.Warehouse;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.VersionUtil;

public class UdbUtil {

    public static final String SP_NAME = "login_module";
    public static UserId createRequestUserId(long uid, String huyaToken) {
        UserId userId = new UserId();
        userId.setLUid(uid);

        userId.setSToken(huyaToken);


        userId.setSDeviceId(DeviceUtils.getAndroidId(RuntimeInfo.getAppContext()));

        // With local version 1.2.3 this gives "adr&1.2.3&example".
        userId.setSHuYaUA("adr&" + VersionUtil.getLocalVer(RuntimeInfo.getAppContext()) + "&example");

        userId.setSGuid(Warehouse.INSTANCE.getGuid());
        return userId;
    }

    /**
     * Unlike the first overload, the guid comes from the source object rather than Warehouse, and
     * the company id is copied too.
     */
    public static UserId createRequestUserId(UserId userId) {
        UserId newUserId = new UserId();
        newUserId.setLUid(userId.lUid);
        newUserId.setSGuid(userId.sGuid);
        newUserId.setSToken(userId.sToken);

        newUserId.setICompanyId(userId.iCompanyId);
        newUserId.setSDeviceId(DeviceUtils.getAndroidId(RuntimeInfo.getAppContext()));
        newUserId.setSHuYaUA("adr&" + VersionUtil.getLocalVer(RuntimeInfo.getAppContext()) + "&example");
        return newUserId;
    }
}
