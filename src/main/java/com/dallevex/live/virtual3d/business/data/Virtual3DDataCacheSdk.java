/*
 * Connects the 3D model list with the idol configuration for editing. setModel3DBeanList stores
 * the list in VirtualData3DCacheManager, and initEditModelData later reads that same list back.
 * For each model it looks up idol info by the model's name in VirtualConfigDataManager.
 * loadVirtualResourceRsp sets up that configuration from a resource response, but only outside
 * game mode. clearEditingServerBean resets the editing bean held by VirtualCloudDataCacheManager.
 */
package com.dallevex.live.virtual3d.business.data;

import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceRsp;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaMyVirtualActorIdolInfo;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageServerBean;
import com.dallevex.live.virtual3d.virtualimage.edit.util.VirtualConfigDataManager;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualCloudDataCacheManager;
import com.dallevex.live.virtualbase.bean.VirtualModel3DBean;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.live.virtualbase.inner.IVirtualData3DCacheSDK;
import com.dallevex.live.virtualbase.util.VirtualNoProguard;

import java.util.List;

public class Virtual3DDataCacheSdk implements VirtualNoProguard, IVirtualData3DCacheSDK {
    private static final String TAG = "Virtual3DDataCacheSdk";


    public void setModel3DBeanList(List<VirtualModel3DBean> virtualModel3DBeanList) {
        VirtualLog.info(TAG, "setModel3DBeanList");
        VirtualData3DCacheManager.setModel3DBeanList(virtualModel3DBeanList);
    }

    public void loadVirtualResourceRsp(GetVirtualIdolResourceRsp rsp, boolean isGame) {
        VirtualLog.info(TAG, "loadVirtualResourceRsp isGame= " + isGame);
        // In game mode nothing is configured and rsp is not used.
        if (!isGame) {
            // Material config and the default emotion and UE settings are set before the response
            // is processed.
            VirtualConfigDataManager.initVirtualMaterialConfig();//初始化素材数据
            VirtualConfigDataManager.useDefaultEmotionAndUEConfig();//使用默认的表情和UE
            VirtualConfigDataManager.getConfigListImplResp(rsp, null);
        }

    }

    public void initEditModelData() {
        List<VirtualModel3DBean> virtualModel3DBeanList = VirtualData3DCacheManager.getModel3DBeanList();
        // A null or empty stored list makes this a no-op.
        if (virtualModel3DBeanList != null && !virtualModel3DBeanList.isEmpty()) {
            for (int index = 0; index < virtualModel3DBeanList.size(); index++) {
                VirtualModel3DBean virtualModel3DBean = virtualModel3DBeanList.get(index);
                //玩法后台config信息
                HuyaMyVirtualActorIdolInfo huyaMyVirtualActorIdolInfo = VirtualConfigDataManager.getImageInfoByName(virtualModel3DBean.getName());
                // Only models whose idol info has at least one material are made editable; all
                // other models keep their current canEdit flag and idol info, since nothing resets
                // them.
                if (huyaMyVirtualActorIdolInfo != null && huyaMyVirtualActorIdolInfo.getVecMaterial() != null && huyaMyVirtualActorIdolInfo.getVecMaterial().size() > 0) {
                    VirtualImageServerBean virtualImageServerBean = new VirtualImageServerBean();
                    // Idol info found this way is wrapped as an official image before it is
                    // attached to the model.
                    virtualImageServerBean.setOfficialImage(true);
                    virtualImageServerBean.setIdolInfo(huyaMyVirtualActorIdolInfo);
                    virtualModel3DBean.setCanEditModel(true);
                    virtualModel3DBean.setIdolInfo(virtualImageServerBean);
                }
            }
        }
    }

    public void clearEditingServerBean() {
        VirtualCloudDataCacheManager.getInstance().setEditingServerBean(null);
    }


}
