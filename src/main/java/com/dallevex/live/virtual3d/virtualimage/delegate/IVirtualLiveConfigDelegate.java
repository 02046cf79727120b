package com.dallevex.live.virtual3d.virtualimage.delegate;

import com.duowan.HUYA.UserId;
import com.dallevex.live.virtual3d.bean.HUYA.cloudmix.VACloudMixtureStartReq;

/**
 * Live configuration that the 3D module asks of the business layer; see VirtualLiveConfigDelegate.
 */
public interface IVirtualLiveConfigDelegate {
    int getCurGameId();

    UserId getUserId();

    String getVersion();

    VACloudMixtureStartReq onGetCloudMix();
}
