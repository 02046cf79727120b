/*
 * Initializes the DynamicResLoadComponent singleton and forwards every other call to it unchanged.
 * initOnlyOnce stores the application as the global context, records a start time, and registers a
 * listener that only logs. It then initializes the component with the app id, key, business
 * configs and a client string. The two force-load methods load synchronously and block the calling
 * thread.
 */
package com.dallevex.magics.live.dynamicres;

import android.app.Application;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.api.IDynamicResService;
import com.dallevex.dynamicres.api.BusinessIdLoadResInfo;
import com.dallevex.dynamicres.api.DynamicResErrCode;
import com.dallevex.dynamicres.api.DynamicResLoadComponent;
import com.dallevex.dynamicres.api.callback.OnDynamicResProcessOutPutListener;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.oak.componentkit.service.AbsXService;

import java.io.File;
import java.util.List;

public class DynamicResService extends AbsXService implements IDynamicResService {
    private static final String TAG = "DynamicResService";

    /**
     * Set in initOnlyOnce; onDone logs whole seconds since then rather than per tag, e.g. 2500 ms
     * logs "2s" through integer division.
     */
    private long mStartTime;

    @Override
    public void initOnlyOnce(final Application application,
                             int appId,
                             String appKey,
                             List<BusinessIdLoadResInfo> allBIZConfigInfoList) {
        ArkValue.gContext = application;
        mStartTime = System.currentTimeMillis();

        DynamicResLoadComponent.getInstance().registerOnDynamicResProcessListener(new OnDynamicResProcessOutPutListener() {
            @Override
            public void onStart(String tag) {
                // Logs the recorded init time, not the current time.
                L.info(TAG, "onStart　tag currentTimeMillis " + mStartTime);
            }

            @Override
            public void onProgress(String tag, int progress) {

            }

            @Override
            public void onDone(String tag, boolean isSuccess, DynamicResErrCode errCode, String msg, boolean isExistLocal, long costTime) {
                L.info(TAG, "onDone tag " + tag + " cost time " + (System.currentTimeMillis() - mStartTime) / 1000 + "s ");
            }
        });
        // The final argument joins a fixed prefix, the local app version and a fixed suffix with
        // '&'.
        DynamicResLoadComponent.getInstance().initOnlyOnce(application, appId, appKey, allBIZConfigInfoList, "adr_magics-audi&" + VersionUtil.getLocalVer(RuntimeInfo.getAppContext()) + "&huya");

    }

    @Override
    public File getDynamicSoDir() {
        return DynamicResLoadComponent.getInstance().getDynamicSoDir();
    }

    @Override
    public File getDynamicAssetsDir() {
        return DynamicResLoadComponent.getInstance().getDynamicAssetsDir();
    }


    @Override
    public void processLoadResAsync(List<String> assetTagNamesList) {
        DynamicResLoadComponent.getInstance().processLoadResAsync(assetTagNamesList);
    }

    /**
     * 强制同步加载，会阻塞当前线程
     */
    @Override
    public boolean forceLoadSoUnSafely(List<String> soTagNamesList) {
        return DynamicResLoadComponent.getInstance().forceLoadSoUnSafely(soTagNamesList);
    }

    /**
     * 强制同步加载，会阻塞当前线程
     */
    @Override
    public boolean forceLoadAssetsUnSafely(List<String> soTagNamesList) {
        return DynamicResLoadComponent.getInstance().forceLoadAssetsUnSafely(soTagNamesList);
    }

}
