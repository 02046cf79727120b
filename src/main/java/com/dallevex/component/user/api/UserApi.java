package com.dallevex.component.user.api;

import com.duowan.HUYA.UserId;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.mtp.furion.core.cache.Warehouse;

/**
 * The user as the live tools see it: the live module's user id, and the one that APM reports
 * carry (the kernel's uid, guid and UA).
 */
public class UserApi {

    public static UserId getUserId() {
        return BaseApi.getUserId();
    }

    public static UserId getApmUserId() {
        UserId userId = new UserId();
        userId.lUid = Warehouse.INSTANCE.getUid();
        userId.sGuid = Warehouse.INSTANCE.getGuid();
        userId.sHuYaUA = Warehouse.INSTANCE.getUa();
        return userId;
    }
}
