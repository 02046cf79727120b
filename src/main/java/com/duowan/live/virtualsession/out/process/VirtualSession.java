/*
 * Static entry point for virtual live. It lazily creates the 2D and 3D session implementations by
 * class name and forwards init and teardown to them. Resource loading goes to
 * VirtualCommonDataService through callbacks that log elapsed time, and the list getters return
 * the lists VirtualModelDataSDKManager fills. Mode switches go to the VirtualLiveModeManager
 * singleton. unInit drops both cached sessions and clears shared data, so a following init creates
 * fresh sessions.
 */
package com.duowan.live.virtualsession.out.process;

import android.content.Context;
import android.util.Log;

import com.duowan.live.virtualsession.out.data.VirtualCommonDataService;
import com.duowan.live.virtualsession.out.data.VirtualModelDataSDKManager;
import com.duowan.live.virtualsession.out.util.VirtualLiveModeManager;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolCommResourceRsp;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolResourceConfigRsp;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolRandomSwitchableActorRsp;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceReq;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceRsp;
import com.dallevex.live.virtual3d.virtualimage.edit.util.VirtualImageConfigUtil;
import com.dallevex.live.virtualbase.bean.VirtualBKG2DBean;
import com.dallevex.live.virtualbase.bean.VirtualBKG3DBean;
import com.dallevex.live.virtualbase.bean.VirtualCameraBeanSdk;
import com.dallevex.live.virtualbase.bean.VirtualModel2DBean;
import com.dallevex.live.virtualbase.bean.VirtualModel3DBean;
import com.dallevex.live.virtualbase.constant.VirtualResourceConstant;
import com.dallevex.live.virtualbase.proccess.IVirtualSession;
import com.dallevex.live.virtualnet.wup.callback.IVirtualDataCombineCallBack;
import com.dallevex.live.virtualnet.wup.callback.VirtualDataCallBack;

import java.util.List;

public class VirtualSession {
    //region 变量 常量
    private static final String TAG = "VirtualSession";
    /**
     * Cached sessions, null until created and again after unInit.
     */
    static IVirtualSession virtualSession2D;
    static IVirtualSession virtualSession3D;
    //endregion

    //region 方法
    public VirtualSession() {
    }

    //初始化虚拟
    public static void init(Context context) {
        //初始化3D
        if (getVirtualSession3D() != null) {
            // 3D is initialized before 2D; a session whose class cannot be loaded is skipped.
            getVirtualSession3D().init(context);
        }

        //初始化2D
        if (getVirtualSession2D() != null) {
            getVirtualSession2D().init(context);
        }

    }

    public static void unInit() {
        if (getVirtualSession3D() != null) {
            // After teardown the reference is nulled so the next getter builds a new instance.
            getVirtualSession3D().unInit(null);
            virtualSession3D = null;
        }
        if (getVirtualSession2D() != null) {
            getVirtualSession2D().unInit(null);
            virtualSession2D = null;
        }
        // Shared data and image config are released only after both sessions are torn down.
        VirtualCommonDataService.clear();
        VirtualImageConfigUtil.release();
    }
    //endregion

    //region 获取Session
    public static IVirtualSession getVirtualSession3D() {
        // Only a non-null result is cached, so while creation fails every call repeats the
        // reflective lookup.
        if (virtualSession3D != null) {
            return virtualSession3D;
        }
        virtualSession3D = createVirtualSession3DImpl();
        return virtualSession3D;
    }

    private static IVirtualSession createVirtualSession3DImpl() {
        // Loaded by name, so this class builds without the 3D module; if the class is absent the
        // result is null.
        return createVirtualSessionByName("com.dallevex.live.virtual3d.session.proccess.Virtual3DSessionImpl");
    }

    public static IVirtualSession getVirtualSession2D() {
        if (virtualSession2D != null) {
            return virtualSession2D;
        }
        virtualSession2D = createVirtualSession2DImpl();
        return virtualSession2D;
    }

    private static IVirtualSession createVirtualSession2DImpl() {
        return createVirtualSessionByName("com.dallevex.virtual2dsession.session.proccess.Virtual2DSessionImpl");
    }

    // 通过反射创建实现类，失败时返回 null
    private static IVirtualSession createVirtualSessionByName(String className) {
        // Returns null when the class is missing, inaccessible or cannot be instantiated, printing
        // the stack trace instead of rethrowing; newInstance needs an accessible no-argument
        // constructor.
        IVirtualSession virtualSessionTemp = null;
        try {
            Class<?> cls = Class.forName(className);
            virtualSessionTemp = (IVirtualSession) cls.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return virtualSessionTemp;
    }
    //endregion

    //region 获取模型列表

    /**
     * 虚拟数据下载方法
     */
    public static void getModelList(GetVirtualIdolResourceReq req, boolean isGameLiving, VirtualDataCallBack callBack) {
        // Captured before the request, so both callbacks log the full round-trip time in
        // milliseconds.
        final long startTimegetModelList = System.currentTimeMillis();
        VirtualCommonDataService.getVirtualIdolResource(req, isGameLiving, new VirtualDataCallBack() {
            @Override
            public void onResponse(GetVirtualIdolResourceRsp rsp) {
                Log.i(TAG, "getModelList getVirtualIdolResource onResponse: offsetTime=" + (System.currentTimeMillis() - startTimegetModelList));
                // The caller's callback may be null; the result is then only logged.
                if (callBack != null) {
                    callBack.onResponse(rsp);
                }
            }

            @Override
            public void onFail() {
                Log.i(TAG, "getModelList getVirtualIdolResource onFail: offsetTime=" + (System.currentTimeMillis() - startTimegetModelList));
                if (callBack != null) {
                    callBack.onFail();
                }
            }
        });
    }

    //获取虚拟数据下载新方法
    public static void getModelListNew(GetVirtualIdolResourceReq req, IVirtualDataCombineCallBack callBack) {
        final long startTimegetModelList = System.currentTimeMillis();
        // Only tId and iGameId are taken from the request.
        VirtualCommonDataService.getModelListNew(req.tId, req.iGameId, null, new IVirtualDataCombineCallBack() {
            @Override
            public void onResponse(GetVirtualIdolResourceRsp rsp, GetVirtualIdolCommResourceRsp commRsp, GetVirtualIdolResourceConfigRsp configRsp, GetVirtualIdolRandomSwitchableActorRsp randomActorRsp) {
                Log.i(TAG, "getModelList getVirtualIdolResource onResponse: offsetTime=" + (System.currentTimeMillis() - startTimegetModelList));
                if (callBack != null) {
                    callBack.onResponse(rsp, commRsp, configRsp, randomActorRsp);
                }
            }

            @Override
            public void onFail() {
                Log.i(TAG, "getModelList getVirtualIdolResource onFail: offsetTime=" + (System.currentTimeMillis() - startTimegetModelList));
                if (callBack != null) {
                    callBack.onFail();
                }
            }
        });
    }

    //endregion

    //region 公共方法
    public static List<VirtualModel2DBean> getVirtualModel2DList() {
        // Returns the manager's live list, which is refilled in place on each data load.
        return VirtualModelDataSDKManager.getModel2DBeanList();
    }


//下列都是公开的方法，共外部调用
    public static List<VirtualModel3DBean> getVirtualModel3DList() {
        return VirtualModelDataSDKManager.getModel3DBeanList();
    }

    public static List<VirtualModel3DBean> getVirtualGameModel3DList() {
        return VirtualModelDataSDKManager.getModel3DBeanGameList();
    }

    public static List<VirtualBKG2DBean> getVirtualBKG2DBeanList() {
        return VirtualModelDataSDKManager.getVirtualBKG2DBeanList();
    }

    public static List<VirtualBKG3DBean> getVirtualBKG3DBeanList() {
        return VirtualModelDataSDKManager.getVirtualBKG3DBeanList();
    }


    public static List<VirtualCameraBeanSdk> getVirtual3DCameraList(){
        return VirtualModelDataSDKManager.getVirtualCameraBeanSdkList();
    }

    //endregion

    //region 方法
    //region 2D 定义
    public static void changeToVirtual2DLiveMode() {
        // Switching to 2D also clears the 3D cache's editing bean when a 3D cache exists; the 3D
        // and camera switches only set the mode.
        VirtualLiveModeManager.getInstance().set2DLiving();
        if (VirtualCommonDataService.getVirtualDataCache3D () != null){
            VirtualCommonDataService.getVirtualDataCache3D().clearEditingServerBean();
        }
    }

    //endregion

    //region 3D 定义
    public static void changeToVirtual3DLiveMode() {
        VirtualLiveModeManager.getInstance().set3DLiving();
    }

    public static void changeToCameraiveMode() {
        VirtualLiveModeManager.getInstance().setCameraLiving();
    }
    //endregion

    //region Getter/Setter
    public static boolean is2DLiving() {
        return VirtualLiveModeManager.getInstance().is2DLiving();
    }

    public static boolean is3DLiving() {
        return VirtualLiveModeManager.getInstance().is3DLiving();
    }

    public static String getVirtualBkgCachePath() {
        // The path getters only delegate to VirtualResourceConstant.
        return VirtualResourceConstant.getVirtualBkgCachePath();
    }

    public static String getVersionFileName() {
        return VirtualResourceConstant.getVersion2DFileName();
    }

    /**
     * 获取2D的缓存根路径
     */
    public static String getVirtual2DCacheRootPath() {
        return VirtualResourceConstant.getVirtual2DCachePath();
    }

    /**
     * 获取3D的缓存根路径
     */
    public static String getVirtual3DCacheRootPath() {
        return VirtualResourceConstant.getVirtual3DCachePath();

    }
    //endregion

    //endregion

}
