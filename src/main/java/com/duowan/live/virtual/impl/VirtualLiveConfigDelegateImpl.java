/*
 * Answers the virtual module's live configuration queries by reading host singletons: game id and
 * living state from VirtualLiveConfigContext, the user id from VirtualLiveUserContext, and the
 * client version from WupHelper. Each getter reads the current value at call time and caches
 * nothing.
 */
package com.duowan.live.virtual.impl;

import com.duowan.HUYA.UserId;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.livevirtual.VirtualLiveUserContext;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.live.virtual3d.bean.HUYA.cloudmix.VACloudMixtureStartReq;
import com.dallevex.live.virtual3d.virtualimage.delegate.IVirtualLiveConfigDelegate;

public class VirtualLiveConfigDelegateImpl implements IVirtualLiveConfigDelegate {
    private static final String TAG = "VirtualLiveConfigDelega";

    @Override
    public int getCurGameId() {
        return VirtualLiveConfigContext.getInstance().getGameId();
    }

    @Override
    public UserId getUserId() {
        return VirtualLiveUserContext.getUserId();
    }

    @Override
    public String getVersion() {
        return WupHelper.getVersion();
    }

    @Override
    public VACloudMixtureStartReq onGetCloudMix() {
        return null;
    }

    public boolean isLiving() {
        return VirtualLiveConfigContext.getInstance().isLiving();
    }
}
