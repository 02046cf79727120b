/*
 * Gives callers one place to install implementations. The three delegate interfaces go to the
 * static holder classes in this package, and the code helper goes to VirtualImageManager.
 */
package com.dallevex.live.virtual3d.virtualimage.delegate;

import com.dallevex.live.virtual3d.virtualimage.VirtualImageManager;
import com.dallevex.live.virtual3d.virtualimage.helper.IVirtualCodeHelper;

public class VirtualDelegateManager {

    public static void setIVirtualStatistics(IVirtualStatistics impl) {
        VirtualStatistics.setImpl(impl);
    }

    public static void setIVirtualLiveConfigDelegate(IVirtualLiveConfigDelegate impl) {
        VirtualLiveConfigDelegate.setImpl(impl);
    }

    public static void setIVirtualEditCallBack(IVirtualEditCallBack impl) {
        VirtualEditDelegate.setImpl(impl);
    }

    public static void setIVirtualCodeHelper(IVirtualCodeHelper iVirtualCodeHelper) {
        VirtualImageManager.setIVirtualCodeHelper(iVirtualCodeHelper);
    }
}
