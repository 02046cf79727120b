/*
 * Turns server resource responses into lists of 2D/3D model and background beans, held in static
 * lists that the getters hand out directly. Each handleVirtualData overload clears the current
 * mode's lists through clearLastData, then walks the response. For each entry it fills a bean
 * through the matching setBaseData overload and then sets the type-specific fields. Normal live
 * mode and game live mode keep separate 3D lists, and clearing one mode leaves the other mode's
 * lists intact.
 */
package com.duowan.live.virtualsession.out.data;

import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolCommResourceRsp;
import com.dallevex.live.HUYA.dress.jce.VirtualIdolActorResourceInfo;
import com.dallevex.live.HUYA.dress.jce.VirtualIdolActorUnitResourceInfo;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceRsp;
import com.dallevex.live.HUYA.virtualbean.VirtualIdolResource;
import com.dallevex.live.virtualbase.bean.VirtualBKG2DBean;
import com.dallevex.live.virtualbase.bean.VirtualBKG3DBean;
import com.dallevex.live.virtualbase.bean.VirtualBeanBase;
import com.dallevex.live.virtualbase.bean.VirtualCameraBeanSdk;
import com.dallevex.live.virtualbase.bean.VirtualModel2DBean;
import com.dallevex.live.virtualbase.bean.VirtualModel3DBean;
import com.dallevex.live.virtualbase.constant.VirtualResourceBaseConstant;
import com.dallevex.live.virtualbase.constant.VirtualSessionConstant;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.live.virtualnet.VirtualResourceTypeUtil;
import com.dallevex.live.virtualnet.data.VirtualDataCameraHelper;

import java.util.ArrayList;
import java.util.List;

public class VirtualModelDataSDKManager {
    //region 常量
    private static final String TAG = "VirtualModelDataSDKMana";
    //endregion

    //region 变量
    //数据列表
    private static volatile List<VirtualModel2DBean> model2DBeanList = new ArrayList<>();
    private static volatile List<VirtualModel3DBean> model3DBeanList = new ArrayList<>();
    private static volatile List<VirtualBKG2DBean> virtualBKG2DBeanList = new ArrayList<>();
    private static volatile List<VirtualBKG3DBean> virtualBKG3DBeanList = new ArrayList<>();

    //游戏数据列表
    private static volatile List<VirtualModel3DBean> model3DBeanGameList = new ArrayList<>();
    /**
     * Game-mode lists: only the GetVirtualIdolResourceRsp overload fills them, and only
     * clearLastData(true) empties them.
     */
    private static volatile List<VirtualBKG3DBean> virtualBKG3DBeanGameList = new ArrayList<>();

    //endregion

public static void handleVirtualData(GetVirtualIdolCommResourceRsp rsp, boolean isGameLiving) {
    // A null response leaves every list as it was, while any non-null response clears the current
    // mode's lists before parsing, even if it carries no entries.
    if (rsp == null) return;

    clearLastData(isGameLiving);

    ArrayList<VirtualIdolActorResourceInfo> actorResourceInfoList = rsp.getVResource();
    if (actorResourceInfoList != null) {
        // Counts 2D models only, so for actors [2D, 3D, 2D] the two 2D beans get indices 0 and 1,
        // equal to their positions in model2DBeanList.
        int model2DIndex = 0;
        for (int i = 0; i < actorResourceInfoList.size(); i++) {
            VirtualIdolActorResourceInfo info = actorResourceInfoList.get(i);
            // A null entry is skipped without using up an index.
            if (info == null) {
                continue;
            }

            if (VirtualResourceTypeUtil.isVirtual2DModel(info)) {
                VirtualBeanBase base = new VirtualModel2DBean();
                // setBaseData returns the object it was given, so the cast yields base itself,
                // already carrying name, icon, version and description from the actor info.
                VirtualModel2DBean model2DBean = (VirtualModel2DBean) setBaseData(base, info);
                // Type codes stored in the beans: 0 for a 2D model, 1 for a 3D model, 2 for a 2D
                // background, 3 for a 3D background.
                base.setType(0);
                model2DBean.setResourceFileUrl(info.sModelFile);
                // Only a switchable type of exactly 1 marks the model as dress-capable; every
                // other value means not.
                boolean bSupportDress = info.iSwitchableType == 1;
                model2DBean.setSupportDress(bSupportDress);
                model2DBean.setDetailType(info.iActorDetailType);
                model2DBean.setiScale(info.iXOffset);
                model2DBean.setiXOffset(info.iXOffset);
                model2DBean.setiYOffset(info.iYOffset);
                model2DBeanList.add(model2DBean);

                model2DBean.setModelIndex(model2DIndex);
                model2DIndex++;
            } else if (VirtualResourceTypeUtil.isVirtual3DModel(info)) {
                VirtualBeanBase base = new VirtualModel3DBean();
                base = setBaseData(base, info);
                base.setType(1);
                base.setDetailType(info.iActorDetailType);
                VirtualModel3DBean model3DBean = (VirtualModel3DBean) base;
                model3DBean.setModelFile(info.sModelFile);
                // In game mode this overload builds the 3D bean but stores it in no list.
                if (!isGameLiving) {
                    model3DBeanList.add(model3DBean);
                }
            }
        }
    }

    ArrayList<VirtualIdolActorUnitResourceInfo> unitResourceInfoList = rsp.getVUnit();
    // Without units, the background lists stay empty after the clear above.
    if (unitResourceInfoList == null) return;

    for (int i = 0; i < unitResourceInfoList.size(); i++) {
        VirtualIdolActorUnitResourceInfo info = unitResourceInfoList.get(i);
        if (info == null) {
            continue;
        }
        // Unit beans get version "0" from their setBaseData overload, since units carry no version
        // field there.
        if (VirtualResourceTypeUtil.isVirtual2DBg(info)) {
            VirtualBeanBase base = new VirtualBKG2DBean();
            base = setBaseData(base, info);
            ((VirtualBKG2DBean) base).setResourceFileUrl(info.sModelFile);
            base.setType(2);
            if (!isGameLiving) {
                // clearLastData emptied this list at the start, so the first 2D background inserts
                // the default one ahead of it and the default always sits at index 0. For example,
                // two server backgrounds give a list of three, while no 2D background leaves the
                // list empty with no default.
                if (virtualBKG2DBeanList.isEmpty()) {
                    //组装一个默认的
                    VirtualBKG2DBean defBkgData = getDef2DBkg();
                    virtualBKG2DBeanList.add(defBkgData);
                }
                virtualBKG2DBeanList.add((VirtualBKG2DBean) base);
            }
        } else if (VirtualResourceTypeUtil.isVirtual3DBg(info)) {
            VirtualBeanBase base = new VirtualBKG3DBean();
            base = setBaseData(base, info);
            base.setType(3);
            // In game mode the 3D background bean is built but not stored by this overload.
            if (!isGameLiving) {
                virtualBKG3DBeanList.add((VirtualBKG3DBean) base);
            }
        }
    }
}

/**
 * 处理最终结果
 */
public static void handleVirtualData(GetVirtualIdolResourceRsp rsp, boolean isGameLiving) {
    if (rsp == null) return;
    VirtualLog.info(TAG, "handleBkgResource");
    ArrayList<VirtualIdolResource> vAllResource = rsp.vAllResource;
    // A null or empty resource list returns without clearing, so the lists from the previous call
    // stay in place.
    if (vAllResource != null && vAllResource.size() > 0) {
        clearLastData(isGameLiving);
        int model2DIndex = 0;
        for (int i = 0; i < vAllResource.size(); i++) {
            VirtualIdolResource info = vAllResource.get(i);
            if (info == null) {
                continue;
            }
            // setBaseData copies iType into the bean, but each case then overwrites it with the
            // list type code, so iType 4 becomes 2 and iType 5 becomes 3.
            int iType = info.iType;
            //0 2D 模型，1 3D 模型，4 2D 背景，5 3D 背景，其余类型不处理
            switch (iType) {
                case 0://2D 模型
                    VirtualBeanBase base = new VirtualModel2DBean();
                    VirtualModel2DBean model2DBean = (VirtualModel2DBean) setBaseData(base, info);
                    ((VirtualModel2DBean) base).setResourceFileUrl(info.sModelFile);
                    base.setType(0);
                    base.setDetailType(info.iDetailType);
                    // In game mode 2D models are not stored.
                    if (!isGameLiving) {
                        model2DBeanList.add(model2DBean);
                        model2DBean.setModelIndex(model2DIndex);
                    }
                    model2DIndex++;
                    break;
                case 1: //3D 模型
                    base = new VirtualModel3DBean();
                    base = setBaseData(base, info);
                    base.setType(1);
                    base.setDetailType(info.iDetailType);
                    VirtualModel3DBean model3DBean = (VirtualModel3DBean) base;
                    model3DBean.setModelFile(info.sModelFile);
                    if (!isGameLiving) {
                        model3DBeanList.add(model3DBean);
                    } else {
                        model3DBeanGameList.add(model3DBean);
                    }
                    break;
                // Types 2 and 3, like any type above 5 or below 0, produce no bean.
                case 2:
                    break;
                case 3:
                    break;
                case 4://2D 背景
                    VirtualBKG2DBean bkg2dBean = new VirtualBKG2DBean();
                    bkg2dBean = (VirtualBKG2DBean) setBaseData(bkg2dBean, info);
                    bkg2dBean.setResourceFileUrl(info.sModelFile);
                    bkg2dBean.setType(2);
                    if (!isGameLiving) {
                        // Same default-first rule as in the other overload: the default 2D
                        // background precedes the first server background.
                        if (virtualBKG2DBeanList.isEmpty()) {
                            //组装一个默认的
                            VirtualBKG2DBean defBkgData = getDef2DBkg();
                            virtualBKG2DBeanList.add(defBkgData);
                        }
                        virtualBKG2DBeanList.add(bkg2dBean);
                    }

                    break;
                case 5: //3D 背景
                    base = new VirtualBKG3DBean();
                    base = setBaseData(base, info);
                    base.setType(3);
                    if (!isGameLiving) {
                        virtualBKG3DBeanList.add((VirtualBKG3DBean) base);
                    } else {
                        virtualBKG3DBeanGameList.add((VirtualBKG3DBean) base);
                    }
                    break;

                default:
                    break;

            }
        }
    } else {
        VirtualLog.info(TAG, "handleBkgResource size == 0");
    }
}

    /**
     * Builds the built-in 2D background, flagged as having its files present and already checked.
     * Its thumbnail, name and key come from VirtualSessionConstant.
     */
    public static VirtualBKG2DBean getDef2DBkg() {
        VirtualBKG2DBean defBkgData = new VirtualBKG2DBean();
        defBkgData.setAllFileExits(true);
        defBkgData.setHasCheckAllFileExits(true);
        defBkgData.setDes("少女屋");
        defBkgData.setThumbName(VirtualSessionConstant.getDefBkgName());
        defBkgData.setName(VirtualSessionConstant.getCL2DDefBkgName());
        defBkgData.setBkgKey(VirtualSessionConstant.getCL2DDefBkgKey());
        return defBkgData;
    }

    /**
     * Carries only the default 3D key as its name; nothing in this class inserts it into a list.
     */
    public static VirtualBKG3DBean getDef3DBkg() {
        VirtualBKG3DBean defBkgData = new VirtualBKG3DBean();
        defBkgData.setName(VirtualResourceBaseConstant.getDef3DBkgKey());
        return defBkgData;
    }

    //清空上次数据
    public static void clearLastData(boolean isGameLiving) {
        // Clears only the given mode's lists; for example, clearLastData(true) leaves the normal
        // 2D/3D lists untouched.
        if (!isGameLiving) {
            model2DBeanList.clear();
            model3DBeanList.clear();
            virtualBKG2DBeanList.clear();
            virtualBKG3DBeanList.clear();
        } else {
            model3DBeanGameList.clear();
            virtualBKG3DBeanGameList.clear();
        }
    }

    /**
     * Maps unit fields: unit name, icon and view name, with a fixed version.
     */
    private static VirtualBeanBase setBaseData(VirtualBeanBase base, VirtualIdolActorUnitResourceInfo info) {
        base.setName(info.sUnitName);
        base.setThumbName(info.sIcon);
        base.setVersion("0");
        base.setDes(info.sViewName);

        return base;
    }

    /**
     * Maps actor fields; the Chinese actor name becomes the description.
     */
    private static VirtualBeanBase setBaseData(VirtualBeanBase base, VirtualIdolActorResourceInfo info) {
        base.setName(info.sActorName);
        base.setThumbName(info.sIcon);
        base.setVersion(info.sVersion);
        base.setDes(info.sChineseActorName);

        return base;
    }

    /**
     * Also copies iType, which callers replace with their own type code.
     */
    private static VirtualBeanBase setBaseData(VirtualBeanBase base, VirtualIdolResource info) {
        base.setName(info.sIdolEngName);
        base.setThumbName(info.sIdolIcon);
        base.setVersion(info.sVersion);
        base.setDes(info.sIdolName);
        base.setType(info.iType );
        return base;
    }

    /**
     * 对外扩展参数处理类 摄像头
     */
    public static List<VirtualCameraBeanSdk> getVirtualCameraBeanSdkList() {
       // Camera beans are not stored here; the list comes straight from VirtualDataCameraHelper.
       return VirtualDataCameraHelper.getVirtualCameraList();
    }

    //region SetGet

    public static List<VirtualModel3DBean> getModel3DBeanGameList() {
        // The getters return the live lists themselves, so a later handleVirtualData call clears
        // and refills lists that callers already hold.
        return model3DBeanGameList;
    }

    public static List<VirtualBKG3DBean> getVirtualBKG3DBeanGameList() {
        return virtualBKG3DBeanGameList;
    }

    public static List<VirtualModel2DBean> getModel2DBeanList() {
        return model2DBeanList;
    }

    public static List<VirtualModel3DBean> getModel3DBeanList() {
        return model3DBeanList;
    }

    public static List<VirtualBKG2DBean> getVirtualBKG2DBeanList() {
        return virtualBKG2DBeanList;
    }

    public static List<VirtualBKG3DBean> getVirtualBKG3DBeanList() {
        return virtualBKG3DBeanList;
    }
    //endregion
}
