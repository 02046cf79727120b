package com.dallevex.live.virtual3d.virtualimage.delegate;

import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;

/**
 * Receives the results of the virtual idol edit requests; see VirtualEditDelegate.
 */
public interface IVirtualEditCallBack {
    boolean onSaveVirtualIdolInfoSuccess(VirtualImageInterface.SaveVirtualIdolInfoSuccess result);

    boolean onUpdateVirtualIdolInfoResponse(VirtualImageInterface.UpdateVirtualIdolInfoResponse result);

    boolean onGetVirtualIdolInfoSuccess(VirtualImageInterface.GetVirtualIdolInfoSuccess result);
}
