/*
 * Builds the virtual library's UserId by taking the object from UserApi and overwriting its uid,
 * guid, user-agent and token with the login module's current user.
 */
package com.dallevex.magics.live.virtual.virtual2d.impl;

import com.duowan.HUYA.UserId;
import com.duowan.live.livevirtual.VirtualLiveUserContext;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class VirtualLiveUserContextProviderImpl implements VirtualLiveUserContext.VirtualLiveUserContextProvider {

    @Override
    public UserId getUserId() {
        com.duowan.Thor.UserId loginUserId = ServiceCenter.getService(ILoginModule.class).getUserId();
        // Only those four fields are written onto the object UserApi returns, and any other fields
        // keep the values it already had.
        UserId userId = UserApi.getUserId();
        userId.lUid = loginUserId.lUid;
        userId.sGuid = loginUserId.sGuid;
        userId.sHuYaUA = loginUserId.sHuYaUA;
        userId.sToken = loginUserId.sToken;
        return userId;
    }
}
