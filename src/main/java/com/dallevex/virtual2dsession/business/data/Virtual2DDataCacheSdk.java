/*
 * Forwards the 2D model and background lists to VirtualData2DCacheManager's static store. It then
 * walks the stored lists and asks VirtualModel2DDownSdk about each entry's download state. A list
 * must be stored before a check can do anything, because a null list makes the check return at
 * once.
 */
package com.dallevex.virtual2dsession.business.data;

import com.dallevex.live.virtualbase.bean.VirtualBKG2DBean;
import com.dallevex.live.virtualbase.bean.VirtualModel2DBean;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.live.virtualbase.inner.IVirtualData2DCacheSDK;
import com.dallevex.live.virtualbase.util.VirtualNoProguard;
import com.dallevex.virtual2dsession.business.modelutil.VirtualModel2DDownSdk;

import java.util.List;

/**
 * Created by name from VirtualCommonDataService: keeps the 2D lists and marks which models and
 * backgrounds are already in the cache.
 */
public class Virtual2DDataCacheSdk implements VirtualNoProguard, IVirtualData2DCacheSDK {
    /**
     * The log tag for the debug lines that checkHasDownloadModel writes.
     */
    private static final String TAG = "Virtual2DDataCacheSdk";

    @Override
    public void setModel2DBeanList(List<VirtualModel2DBean> list) {
        VirtualData2DCacheManager.setModel2DBeanList(list);
    }

    @Override
    public void setVirtualBKG2DBeanList(List<VirtualBKG2DBean> list) {
        VirtualData2DCacheManager.setVirtualBKG2DBeanList(list);
    }

    @Override
    public void checkHasDownloadModel() {
        List<VirtualModel2DBean> list = VirtualData2DCacheManager.getModel2DBeanList();
        if (list == null) {
            return;
        }
        for (VirtualModel2DBean bean : list) {
            // The returned state is used here only for the debug log line.
            boolean downloaded = VirtualModel2DDownSdk.isDownloaded(bean);
            VirtualLog.debug(TAG, "checkHasDownloadModel " + bean.getName() + "=" + downloaded);
        }
    }

    @Override
    public void checkHasDownloadBkg() {
        List<VirtualBKG2DBean> list = VirtualData2DCacheManager.getVirtualBKG2DBeanList();
        if (list == null) {
            return;
        }
        for (VirtualBKG2DBean bean : list) {
            // The return value is ignored, so any effect comes from inside isDownLoaded2DBkg.
            VirtualModel2DDownSdk.isDownLoaded2DBkg(bean);
        }
    }
}
