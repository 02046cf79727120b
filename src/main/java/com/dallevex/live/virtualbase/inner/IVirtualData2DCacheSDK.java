package com.dallevex.live.virtualbase.inner;

import com.dallevex.live.virtualbase.bean.VirtualBKG2DBean;
import com.dallevex.live.virtualbase.bean.VirtualModel2DBean;

import java.util.List;

/**
 * The 2D session's cache of model and background lists and of what is downloaded.
 */
public interface IVirtualData2DCacheSDK {
    void setModel2DBeanList(List<VirtualModel2DBean> list);

    void setVirtualBKG2DBeanList(List<VirtualBKG2DBean> list);

    void checkHasDownloadModel();

    void checkHasDownloadBkg();
}
