package com.dallevex.live.virtual3d.session.callback;

import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;
import com.dallevex.live.virtual3d.virtualimage.event.VirtualUpStreamStatusNoticeArk;

/**
 * The results of starting the 3D avatar (cloud game): the push stream name, start success or
 * error, upstream notices, bad network and restarts. Results a caller does not override are
 * ignored.
 */
public abstract class IVirtualStartCallBack implements IVirtualStartCallBackBase {

    /**
     * The cloud game's push stream name arrived; returns whether the start goes on with it.
     */
    public abstract boolean switchToHyUploadType(String streamName);

    public void onHandleStartCloudGameSuccess(VirtualImageInterface.StartCloudGameSuccess event) {
    }

    @Override
    public void onHandleStartCloudGameError(VirtualImageInterface.StartCloudGameError event) {
    }

    @Override
    public void onHandleUpStreamNotice(VirtualUpStreamStatusNoticeArk event) {
    }

    @Override
    public void onHandleUEImageData(VirtualImageInterface.GetVirtualUE4ImageListEvent event) {
    }

    public void onHandleBadNetWork(VirtualImageInterface.BadNetWorkJudgeByHeartTime event) {
    }

    public void onHandleReStartCloudGame(VirtualImageInterface.RestartCloudGame event) {
    }
}
