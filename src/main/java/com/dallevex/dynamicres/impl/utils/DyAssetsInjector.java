package com.dallevex.dynamicres.impl.utils;

import android.app.Application;
import android.content.res.AssetManager;

import com.dallevex.mtp.api.MTPApi;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Adds downloaded asset packages to the application's AssetManager, so that getAssets() also
 * reads the files inside them.
 */
public final class DyAssetsInjector {
    private static final String TAG = "DyAssetsInjector";
    private static Application sApplication;

    private DyAssetsInjector() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    /**
     * True only when every path exists and was added.
     */
    public static boolean injectAssetsFilePathByList(List<String> paths) {
        if (sApplication == null || paths == null) {
            return false;
        }
        AssetManager assets = sApplication.getAssets();
        boolean allOk = true;
        for (String path : paths) {
            try {
                Method addAssetPath = ReflectUtil.findMethod(assets, "addAssetPath", String.class);
                allOk &= new File(path).isFile() && ((Integer) addAssetPath.invoke(assets, path)) != 0;
            } catch (Throwable e) {
                MTPApi.LOGGER.error(TAG, "inject assets " + path + " failed: " + e);
                allOk = false;
            }
        }
        return allOk;
    }
}
