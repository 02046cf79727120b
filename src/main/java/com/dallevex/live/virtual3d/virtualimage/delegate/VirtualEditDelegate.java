/*
 * Relays idol info save, update and fetch results to one statically held IVirtualEditCallBack.
 * Each method checks for an implementation first, so events are silently dropped until setImpl is
 * called.
 */
package com.dallevex.live.virtual3d.virtualimage.delegate;

import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;

public class VirtualEditDelegate {

    /**
     * A later setImpl replaces the earlier one, and passing null turns relaying off.
     */
    private static IVirtualEditCallBack impl;

    public static void setImpl(IVirtualEditCallBack mImpl) {
        impl = mImpl;
    }


    public static void onSaveVirtualIdolInfoSuccess(VirtualImageInterface.SaveVirtualIdolInfoSuccess event) {
        if (impl != null) {
            impl.onSaveVirtualIdolInfoSuccess(event);
        }
    }

    public static void onUpdateVirtualIdolInfoResponse(VirtualImageInterface.UpdateVirtualIdolInfoResponse event) {
        if (impl != null) {
            impl.onUpdateVirtualIdolInfoResponse(event);
        }
    }

    public static void onGetVirtualIdolInfoSuccess(VirtualImageInterface.GetVirtualIdolInfoSuccess event) {
        if (impl != null) {
            impl.onGetVirtualIdolInfoSuccess(event);
        }
    }
}
