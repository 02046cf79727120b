package com.dallevex.live.virtualbase.inner;

import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceRsp;
import com.dallevex.live.virtualbase.bean.VirtualModel3DBean;

import java.util.List;

/**
 * The 3D session's cache of models, resources and the image being edited.
 */
public interface IVirtualData3DCacheSDK {
    void setModel3DBeanList(List<VirtualModel3DBean> list);

    void loadVirtualResourceRsp(GetVirtualIdolResourceRsp rsp, boolean isGame);

    void initEditModelData();

    void clearEditingServerBean();
}
