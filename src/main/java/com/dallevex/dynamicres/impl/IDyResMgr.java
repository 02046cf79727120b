/*
 * Base class for dynamic resource managers. Subclasses supply the so and assets directories,
 * asynchronous processing and listener registration. This class owns a background HandlerThread
 * and the Handler bound to its Looper, which queryHandlerThread creates and releaseHandlerThread
 * tears down. Two static helpers load native libraries or assets zips that are already in fixed
 * app directories into the current process, and return false on missing input or a failed step.
 */
package com.dallevex.dynamicres.impl;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.dallevex.dynamicres.api.DynamicResErrCode;
import com.dallevex.dynamicres.impl.hyex.ListEx;
import com.dallevex.dynamicres.impl.utils.DyAssetsInjector;
import com.dallevex.dynamicres.impl.utils.SoInstaller;
import com.dallevex.dynamicres.impl.utils.Utils;
import com.dallevex.mtp.api.MTPApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 动态资源加载管理类
 * */
public abstract class IDyResMgr {
    private static final String TAG = "IDyResMgr";

    /**
     * Volatile so that a flag or error code written on the handler thread is seen by other threads
     * without taking the lock.
     */
    protected volatile boolean isInited = false;
    protected String mDynamicResJsonPath = "";
    protected volatile DynamicResErrCode mErrorCode = DynamicResErrCode.CODE_NONE;
    private volatile boolean isThreadStart = false;

    protected HandlerThread mDyResHandlerThread = null;
    protected Handler mDyResHandler = null;

    /**
     * ConcurrentHashMap rejects null keys and values, so a group must have both a name and a
     * directory before it is put here.
     */
    protected Map<String, File> mGroupName2SaveDir = new ConcurrentHashMap<>();

    public abstract File getDynamicSoDir();
    public abstract File getDynamicAssetsDir();
    public abstract void processAllAsync(List<String> processResultCallbackTagList);

    public abstract void registerOnDyResProcessListener(OnDynamicResProcessListener onDynamicResProcessListener);
    public abstract void unRegisterOnDynamicResProcessListener(OnDynamicResProcessListener onDynamicResProcessListener);

    /**
     * Starts the thread only when it is not yet started; if the thread is already running it is
     * not started again, because HandlerThread.start twice throws IllegalThreadStateException.
     */
    protected synchronized void queryHandlerThread() {
        if (!isThreadStart && mDyResHandlerThread != null) {
            mDyResHandlerThread.start();
        } else {
            // Covers the case where no thread exists, for example after releaseHandlerThread, by
            // creating and starting a fresh one.
            if (mDyResHandlerThread == null) {
                mDyResHandlerThread = new HandlerThread(TAG);
                mDyResHandlerThread.start();
            }
        }
        isThreadStart = true;
        // getLooper blocks until the thread's Looper exists, so the Handler is bound to the
        // running thread; a new Handler replaces the old one on each call.
        mDyResHandler = new Handler(mDyResHandlerThread.getLooper());
    }

    /**
     * quitSafely lets messages already due run before the Looper stops; nulling the fields and the
     * flag lets the next queryHandlerThread build a new thread.
     */
    protected synchronized void releaseHandlerThread() {
        if (null != mDyResHandlerThread) {
            mDyResHandlerThread.quitSafely();
        }
        mDyResHandlerThread = null;
        mDyResHandler = null;
        isThreadStart = false;
    }

    /**
     * 不安全的加载
     * 只是使用被注入的so加载到当前进程中，但是不保证注入成功
     * */
    public static synchronized boolean forceLoadSoUnSafely(Application application, List<String> mInjectSoNameList){
        // Both static helpers are synchronized on the class, so a so load and an assets load never
        // run at the same time.
        if (application == null) {
            return false;
        }
        if (ListEx.empty(mInjectSoNameList)) {
            return false;
        }
        //给普通进程用
        MTPApi.LOGGER.info("IDyResMgr", "forceLoadSoUnSafelyInChildProcess mInjectSoNameList:%s", mInjectSoNameList);
        boolean isInjectOk = false;
        //手动注入SO
        //这里可能有问题，如果子进程存在/32、/64，是否采用哪个目录的路径？
        String soTargetPath = null;
        // The directory follows the bitness of the running process, so a 64-bit process reads
        // app_dynamic_so_64; getDir creates the directory if it is absent.
        if (Utils.is64bitProcess()) {
            soTargetPath = application.getDir("dynamic_so_64", Context.MODE_PRIVATE).getAbsolutePath();
        } else {
            soTargetPath = application.getDir("dynamic_so_32", Context.MODE_PRIVATE).getAbsolutePath();
        }
        // Library names are resolved only after the install into that path succeeds, and a failed
        // install returns false straight away.
        isInjectOk = SoInstaller.installSo(soTargetPath, application);
        if (!isInjectOk) {
            return false;
        }
        return SoInstaller.fix_UnsatisfiedLinkError(mInjectSoNameList);
    }

    /**
     * 不安全的加载
     * 只是使用被注入的assets加载到当前进程中，但是不保证注入成功
     * */
    public static synchronized boolean forceLoadAssetsUnSafely(Application application, List<String> mInjectZipNameList){
        if (application == null) {
            return false;
        }
        if (ListEx.empty(mInjectZipNameList)) {
            return false;
        }
        MTPApi.LOGGER.info("IDyResMgr", "forceLoadAssetsUnSafelyInChildProcess mInjectZipNameList:%s", mInjectZipNameList);
        // Each zip name is appended to this directory, so a zip named a.zip becomes
        // <app_dynamic_assets path>/a.zip.
        String assetsTargetPath = application.getDir("dynamic_assets", Context.MODE_PRIVATE).getAbsolutePath();
        ArrayList<String> mAssets = new ArrayList<>();
        for (String zipName : mInjectZipNameList) {
            ListEx.add(mAssets, assetsTargetPath + File.separator + zipName);
        }
        // The injector is initialised with the application before the path list is injected.
        DyAssetsInjector.init(application);
        return DyAssetsInjector.injectAssetsFilePathByList(mAssets);
    }
}
