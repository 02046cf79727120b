/*
 * Fetches virtual idol resource data through the network helpers and, on success, passes it
 * through VirtualModelDataSDKManager. The model and background lists that come out are then
 * written into the 2D and 3D cache objects before the raw responses go back to the caller. Both
 * caches are process-wide statics created lazily by reflection from fixed class names, so either
 * getter can return null; every step that touches a cache checks for that first. clear() empties
 * the caches and drops both references, so the next getter call builds fresh instances. It also
 * clears the manager's stored data for both the true and false modes.
 */
package com.duowan.live.virtualsession.out.data;

import android.util.Log;

import com.duowan.HUYA.UserId;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolCommResourceRsp;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolResourceConfigRsp;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolRandomSwitchableActorRsp;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceReq;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceRsp;
import com.dallevex.live.virtualbase.inner.IVirtualData2DCacheSDK;
import com.dallevex.live.virtualbase.inner.IVirtualData3DCacheSDK;
import com.dallevex.live.virtualnet.VirtualNetHelper;
import com.dallevex.live.virtualnet.VirtualNetNewHelper;
import com.dallevex.live.virtualnet.wup.callback.IVirtualDataCombineCallBack;
import com.dallevex.live.virtualnet.wup.callback.VirtualDataCallBack;

import java.util.List;

public class VirtualCommonDataService {
    private static final String TAG = "VirtualCommonDataServic";
    /**
     * Shared by all callers; set lazily by the getters and reset to null by clear().
     */
    private static IVirtualData2DCacheSDK virtualDataCacheSDK;
    private static IVirtualData3DCacheSDK virtualData3DCacheSDK;

    /**
     * @param isGame 游戏 true  闲聊 false
     */
    public static void getVirtualIdolResource(GetVirtualIdolResourceReq req, boolean isGame, VirtualDataCallBack callBack) {
        // Captured once, so both the success and the failure callbacks can log the elapsed
        // milliseconds since the request started.
        long loadDataStartTime = System.currentTimeMillis();
        VirtualNetHelper.getVirtualIdolResource(req, isGame, new VirtualDataCallBack() {
            @Override
            public void onResponse(GetVirtualIdolResourceRsp rsp) {
                Log.i("VirtualCommonDataServic", "VirtualCommonDataService success: offsetTime=" + (System.currentTimeMillis() - loadDataStartTime));
                //处理数据
                VirtualModelDataSDKManager.handleVirtualData(rsp, isGame);
                // handleVirtualData must run first, because the cache lists are read back from the
                // manager straight after it.
                if (VirtualCommonDataService.getVirtualDataCache2D() != null) {
                    VirtualCommonDataService.getVirtualDataCache2D().setModel2DBeanList(VirtualModelDataSDKManager.getModel2DBeanList());
                    VirtualCommonDataService.getVirtualDataCache2D().setVirtualBKG2DBeanList(VirtualModelDataSDKManager.getVirtualBKG2DBeanList());
                    // The 2D download checks run only for chat (isGame false); a game response
                    // just stores the lists.
                    if (!isGame) {
                        //判断是否下载2D
                        long checkDownload2DModelTime = System.currentTimeMillis();
                        // The model check runs before the background check, and each is timed on
                        // its own by the two timestamps around it.
                        VirtualCommonDataService.getVirtualDataCache2D().checkHasDownloadModel();
                        long checkDownload2DBkgTime = System.currentTimeMillis();
                        Log.i("VirtualCommonDataServic", "VirtualCommonDataService onResponse: checkHasDownloadModel offsetTime =" + (checkDownload2DBkgTime - checkDownload2DModelTime));
                        VirtualCommonDataService.getVirtualDataCache2D().checkHasDownloadBkg();
                        Log.i("VirtualCommonDataServic", "VirtualCommonDataService onResponse: checkHasDownloadBkg offsetTime =" + (System.currentTimeMillis() - checkDownload2DBkgTime));

                    }
                }
                // The 3D cache is filled only for chat, so a game response leaves any earlier 3D
                // data in place.
                if (!isGame) {
                    if (VirtualCommonDataService.getVirtualDataCache3D() != null) {
                        VirtualCommonDataService.getVirtualDataCache3D().setModel3DBeanList(VirtualModelDataSDKManager.getModel3DBeanList());
                        long loadVirtualResourceUE4RspTime = System.currentTimeMillis();
                        // The raw response is loaded into the 3D cache before initEditModelData
                        // runs, and each step gets its own timing log.
                        VirtualCommonDataService.getVirtualDataCache3D().loadVirtualResourceRsp(rsp, isGame);
                        Log.i("VirtualCommonDataServic", "VirtualCommonDataService onResponse: loadVirtualResourceUE4Rsp offsetTime =" + (System.currentTimeMillis() - loadVirtualResourceUE4RspTime));
                        //获取 捏脸数据
                        long initEditModelDataStartTime = System.currentTimeMillis();
                        VirtualCommonDataService.getVirtualDataCache3D().initEditModelData();
                        Log.i("VirtualCommonDataServic", "getVirtualIdolResource " +
                                "initEditModelData onResponse: offsetTime=" + (System.currentTimeMillis() - initEditModelDataStartTime));
                    }
                }
                //回调数据到网络请求端
                if (callBack != null) {
                    // The caller is notified only after all cache work has finished, so caches
                    // read inside the callback already hold the new lists.
                    callBack.onResponse(rsp);
                }
            }

            @Override
            public void onFail() {
                // On failure no cache is touched, so data from an earlier successful load remains.
                Log.i("VirtualCommonDataServic", "VirtualCommonDataService failed: offsetTime =" + (System.currentTimeMillis() - loadDataStartTime));
                if (callBack != null) {
                    callBack.onFail();
                }
            }
        });
    }

    /**
     * The combined request always runs in chat mode (false), so both caches and both download
     * checks are always updated. The manager is fed commonRsp while the 3D cache loads rsp, and
     * hasDownloadModelList is passed straight to the network helper.
     */
    public static void getModelListNew(UserId user, int model, List<String> hasDownloadModelList, IVirtualDataCombineCallBack callBack) {
        VirtualNetNewHelper.loadAllModelListData(user, model, hasDownloadModelList, new IVirtualDataCombineCallBack() {
            @Override
            public void onResponse(GetVirtualIdolResourceRsp rsp, GetVirtualIdolCommResourceRsp commonRsp,
                                   GetVirtualIdolResourceConfigRsp configRsp, GetVirtualIdolRandomSwitchableActorRsp actorRsp) {
                //处理数据
                VirtualModelDataSDKManager.handleVirtualData(commonRsp, false);
                // Same 2D filling as the chat path of getVirtualIdolResource, with the background
                // check running after the model check.
                if (VirtualCommonDataService.getVirtualDataCache2D() != null) {
                    VirtualCommonDataService.getVirtualDataCache2D().setModel2DBeanList(VirtualModelDataSDKManager.getModel2DBeanList());
                    VirtualCommonDataService.getVirtualDataCache2D().setVirtualBKG2DBeanList(VirtualModelDataSDKManager.getVirtualBKG2DBeanList());
                    //判断是否下载2D
                    long checkDownload2DModelTime = System.currentTimeMillis();
                    VirtualCommonDataService.getVirtualDataCache2D().checkHasDownloadModel();
                    long checkDownload2DBkgTime = System.currentTimeMillis();
                    Log.i("VirtualCommonDataServic", "VirtualCommonDataService onResponse: checkHasDownloadModel offsetTime =" + (checkDownload2DBkgTime - checkDownload2DModelTime));
                    VirtualCommonDataService.getVirtualDataCache2D().checkHasDownloadBkg();
                    Log.i("VirtualCommonDataServic", "VirtualCommonDataService onResponse: checkHasDownloadBkg offsetTime =" + (System.currentTimeMillis() - checkDownload2DBkgTime));
                }

                if (VirtualCommonDataService.getVirtualDataCache3D() != null) {
                    VirtualCommonDataService.getVirtualDataCache3D().setModel3DBeanList(VirtualModelDataSDKManager.getModel3DBeanList());
                    long loadVirtualResourceUE4RspTime = System.currentTimeMillis();
                    VirtualCommonDataService.getVirtualDataCache3D().loadVirtualResourceRsp(rsp, false);
                    Log.i("VirtualCommonDataServic", "VirtualCommonDataService onResponse: loadVirtualResourceUE4Rsp offsetTime =" + (System.currentTimeMillis() - loadVirtualResourceUE4RspTime));
                    //获取 捏脸数据
                    long initEditModelDataStartTime = System.currentTimeMillis();
                    VirtualCommonDataService.getVirtualDataCache3D().initEditModelData();
                    Log.i("VirtualCommonDataServic", "getVirtualIdolResource " +
                            "initEditModelData onResponse: offsetTime=" + (System.currentTimeMillis() - initEditModelDataStartTime));
                }
                //回调数据到网络请求端
                if (callBack != null) {
                    // All four responses go back unchanged after the caches are filled.
                    callBack.onResponse(rsp, commonRsp, configRsp, actorRsp);
                }
            }

            @Override
            public void onFail() {
                Log.i("VirtualCommonDataServic", "VirtualCommonDataService failed: offsetTime =");
                if (callBack != null) {
                    callBack.onFail();
                }
            }
        });

    }

    /**
     * When reflection fails, the getter returns null and retries creation on every later call.
     */
    public static IVirtualData2DCacheSDK getVirtualDataCache2D() {
        if (virtualDataCacheSDK == null) {
            virtualDataCacheSDK = (IVirtualData2DCacheSDK) createVirtualDataCache2D("com.dallevex.virtual2dsession.business.data.Virtual2DDataCacheSdk");
        }

        return virtualDataCacheSDK;
    }

    public static IVirtualData3DCacheSDK getVirtualDataCache3D() {
        if (virtualData3DCacheSDK == null) {
            // Uses the same reflective factory with the 3D class name; the cast fails with
            // ClassCastException if that class does not implement the interface.
            virtualData3DCacheSDK = (IVirtualData3DCacheSDK) createVirtualDataCache2D("com.dallevex.live.virtual3d.business.data.Virtual3DDataCacheSdk");
        }

        return virtualData3DCacheSDK;
    }

    /**
     * The lists are nulled before the references are dropped, so code still holding an old cache
     * instance sees them emptied.
     */
    public static void clear() {
        if (virtualDataCacheSDK != null) {
            virtualDataCacheSDK.setModel2DBeanList(null);
            virtualDataCacheSDK.setVirtualBKG2DBeanList(null);
        }
        if (virtualData3DCacheSDK != null) {
            virtualData3DCacheSDK.setModel3DBeanList(null);
            virtualData3DCacheSDK.clearEditingServerBean();
        }
        // Dropping the references makes the next getter call create new cache instances.
        virtualDataCacheSDK = null;
        virtualData3DCacheSDK = null;
        VirtualModelDataSDKManager.clearLastData(true);
        VirtualModelDataSDKManager.clearLastData(false);
    }

    /**
     * Loads the class by name and calls its no-argument constructor. A missing, inaccessible or
     * non-instantiable class is logged and gives null, which the getters return as-is.
     */
    private static Object createVirtualDataCache2D(String fullClassName) {
        try {
            Class<?> cacheClass = Class.forName(fullClassName);
            return cacheClass.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }
}
