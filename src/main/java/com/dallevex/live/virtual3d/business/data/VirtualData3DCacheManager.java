/*
 * Holds one static, process-wide list of 3D models that Virtual3DDataCacheSdk writes and reads.
 * The setter stores the caller's list reference without copying it, so later changes to that list
 * show up here.
 */
package com.dallevex.live.virtual3d.business.data;

import com.dallevex.live.virtualbase.bean.VirtualModel3DBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 内部数据交换管理
 */
public class VirtualData3DCacheManager {

    /**
     * Starts as an empty list, but the setter can replace it with null; readers such as
     * initEditModelData check for both.
     */
    private static volatile List<VirtualModel3DBean> model3DBeanList = new ArrayList<>();

    public static void setModel3DBeanList(List<VirtualModel3DBean> virtualModel3DBeanList) {
        model3DBeanList = virtualModel3DBeanList;
    }

    public static List<VirtualModel3DBean> getModel3DBeanList() {
        return model3DBeanList;
    }


}
