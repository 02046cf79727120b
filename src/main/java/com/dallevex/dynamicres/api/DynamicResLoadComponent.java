package com.dallevex.dynamicres.api;

import android.app.Application;

import com.dallevex.dynamicres.api.callback.InterceptorCallback;
import com.dallevex.dynamicres.api.callback.InterceptorProgressCallback;
import com.dallevex.dynamicres.api.callback.OnDynamicResProcessOutPutListener;
import com.dallevex.dynamicres.impl.DyResMgr;
import com.dallevex.dynamicres.impl.IDyResMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The library's entry: set up once with the modules of the app, then loads each module's
 * packages (download, md5 check, install) by tag.
 */
public class DynamicResLoadComponent {
    private static final DynamicResLoadComponent sInstance = new DynamicResLoadComponent();

    private final DyResMgr mDyResMgr = new DyResMgr();
    private Application mApplication;

    public static DynamicResLoadComponent getInstance() {
        return sInstance;
    }

    private DynamicResLoadComponent() {
    }

    public void registerOnDynamicResProcessListener(OnDynamicResProcessOutPutListener listener) {
        mDyResMgr.registerOnDyResProcessListener(listener);
    }

    public void unRegisterOnDynamicResProcessListener(OnDynamicResProcessOutPutListener listener) {
        mDyResMgr.unRegisterOnDynamicResProcessListener(listener);
    }

    /**
     * Only the first call takes effect. Modules marked load-after-init start loading at once.
     *
     * @param appId version code the resource config is asked for
     * @param ua    the client's user agent, sent with the config request
     */
    public synchronized void initOnlyOnce(Application application, int appId, String appKey,
                                          List<BusinessIdLoadResInfo> infoList, String ua) {
        if (mApplication != null) {
            return;
        }
        mApplication = application;
        mDyResMgr.init(application, appId, appKey, infoList, ua);
        List<String> loadAfterInit = new ArrayList<>();
        if (infoList != null) {
            for (BusinessIdLoadResInfo info : infoList) {
                if (info.getConfig().isLoadAfterInit()) {
                    loadAfterInit.add(info.getTag());
                }
            }
        }
        if (!loadAfterInit.isEmpty()) {
            mDyResMgr.processAllAsync(loadAfterInit);
        }
    }

    public File getDynamicSoDir() {
        return mDyResMgr.getDynamicSoDir();
    }

    public File getDynamicAssetsDir() {
        return mDyResMgr.getDynamicAssetsDir();
    }

    public void processLoadResAsync(List<String> tags) {
        mDyResMgr.processAllAsync(tags);
    }

    public boolean isModuleLoaded(String tag) {
        return mDyResMgr.isLoaded(tag);
    }

    public void loadModule(String tag, InterceptorCallback callback, InterceptorProgressCallback progressCallback) {
        mDyResMgr.load(tag, callback, progressCallback);
    }

    /**
     * Loads the libraries of the tags' packages that are already on the device, blocking.
     */
    public boolean forceLoadSoUnSafely(List<String> tags) {
        return IDyResMgr.forceLoadSoUnSafely(mApplication, mDyResMgr.getFileNames(tags, DyResMgr.TYPE_SO));
    }

    /**
     * Adds the tags' asset packages that are already on the device, blocking.
     */
    public boolean forceLoadAssetsUnSafely(List<String> tags) {
        return IDyResMgr.forceLoadAssetsUnSafely(mApplication, mDyResMgr.getFileNames(tags, DyResMgr.TYPE_ASSETS));
    }
}
