package com.dallevex.live.virtual3d.session.callback;

import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;
import com.dallevex.live.virtual3d.virtualimage.event.VirtualUpStreamStatusNoticeArk;

/**
 * The 3D start results that a screen can follow while it is open.
 */
public interface IVirtualStartCallBackBase {
    void onHandleStartCloudGameError(VirtualImageInterface.StartCloudGameError event);

    void onHandleUpStreamNotice(VirtualUpStreamStatusNoticeArk event);

    void onHandleUEImageData(VirtualImageInterface.GetVirtualUE4ImageListEvent event);
}
