/*
 * Loads native libraries and, when needed, changes where the app looks for them.
 * fix_UnsatisfiedLinkError loads each name in order with System.loadLibrary. If any fails,
 * forceFix_UnsatisfiedLinkError repeats passes over the names still unloaded, so a library that
 * failed while another on the list was not yet loaded can succeed on a later pass. Names that
 * never load go into a shared error list, which getRecordErrorList drains. installSo puts a
 * directory at the front of the class loader's native search path, using V25, V23 or V14 depending
 * on the API level. hookPackageManagerService routes package manager calls through a proxy that
 * rewrites the host's nativeLibraryDir.
 */
package com.dallevex.dynamicres.impl.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dallevex.dynamicres.impl.hyex.ListEx;
import com.dallevex.mtp.api.MTPApi;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SoInstaller {
    private static final String TAG = "SoInstaller";

    /**
     * Guarded by errorSoListLock; collects the names forceFix_UnsatisfiedLinkError could not load
     * until getRecordErrorList empties it.
     */
    private static final ArrayList<String> sErrorSoList = new ArrayList();
    private static final Object errorSoListLock = new Object();
    /**
     * Folder most recently given to installNativeLibraryPath with valid arguments; V25 and V23
     * compare the incoming folder with it while pruning the search list.
     */
    private static File lastSoDir;
    /**
     * Holds the result of the last installNativeLibraryPath call; once true, installSo returns at
     * once, so the search path is changed at most once per process after a success.
     */
    private static volatile boolean mIsPrivateLibDirInstaller = false;
    /**
     * Set by hookPackageManagerService; hookApplicationInfo edits only ApplicationInfo objects
     * whose packageName equals it.
     */
    private static volatile String sHostPackageName;

    /**
     * Returns true when every name loads on the first pass, or when the forced retry loads the
     * rest; a null or empty list only logs a warning and returns true.
     */
    public static boolean fix_UnsatisfiedLinkError(List<String> soLoadSequence) {
        String soClassLoader = null;
        boolean airFlag = true;
        if (soLoadSequence != null && !soLoadSequence.isEmpty()) {
            for (String soName : soLoadSequence) {
                try {
                    // The class loader description is built only for the log line; it has no
                    // effect on loading.
                    soClassLoader = SoInstaller.class.getClassLoader() != null ? SoInstaller.class.getClassLoader().toString() + SoInstaller.class.getClassLoader().hashCode() : "null";
                    MTPApi.LOGGER.info(TAG, "prepare to load so : %s classloader:%s", soName, soClassLoader);
                    soName = Utils.getPureSoName(soName);
                    // System.loadLibrary takes a bare library name, so each entry passes through
                    // Utils.getPureSoName first; reassigning soName changes only the loop
                    // variable, not the list.
                    System.loadLibrary(soName);
                } catch (Throwable ex) {
                    soClassLoader = SoInstaller.class.getClassLoader() != null ? SoInstaller.class.getClassLoader().toString()
                            + SoInstaller.class.getClassLoader().hashCode() : "null";
                    // One failure marks the whole pass as failed, but the loop goes on, so later
                    // libraries that do not depend on the failed one still load.
                    airFlag = false;
                    String error = "null";
                    if (ex.getClass().getClassLoader() != null) {
                        error = ex.getClass().getClassLoader().toString() + ex.getClass().getClassLoader().toString().hashCode();
                    }
                    MTPApi.LOGGER.error(TAG, "fix_UnsatisfiedLinkError, err load so:" + soName + " ,soClassLoader:" + soClassLoader
                            + " ,exception " + error, ex);
                }
            }
        } else {
            airFlag = true;
            MTPApi.LOGGER.warn(TAG, "fix_UnsatisfiedLinkError, WTF: soLoadSequence empty!");
        }

        MTPApi.LOGGER.info(TAG, "fix_UnsatisfiedLinkError, soLoadSequence:%s | isOk %s", Utils.list2Str(soLoadSequence), airFlag);

        if (!airFlag) {
            MTPApi.LOGGER.info(TAG, "fix_UnsatisfiedLinkError, normal fix failed! so try forceFix!");
            // The full sequence is passed on, including names that already loaded;
            // System.loadLibrary ignores a repeat call for a library already loaded by the same
            // class loader, so those succeed again harmlessly.
            airFlag = forceFix_UnsatisfiedLinkError(soLoadSequence);
        }
        return airFlag;
    }

    /**
     * Repeats loopLoad over the names still unloaded. Example: for [a, b, c] where a fails until b
     * loads and b fails until c loads, pass 1 loads c, pass 2 loads b, pass 3 loads a, and the
     * method returns true.
     */
    private static boolean forceFix_UnsatisfiedLinkError(List<String> soLoadSequence) {
        ArrayList<String> tryTarget = new ArrayList(soLoadSequence);

        ArrayList<String> tmpOkList;
        // The update clause runs after each body and removes that pass's successes; a break skips
        // it. Every pass either removes at least one name or breaks, so tryCnt's limit of
        // list-size passes is enough to reach the end.
        for (int tryCnt = tryTarget.size(); tryCnt-- > 0 && !tryTarget.isEmpty(); ListEx.removeAll(tryTarget, tmpOkList, false)) {
            MTPApi.LOGGER.info(TAG, " ===== forceFix_UnsatisfiedLinkError ... tryCnt: %s | list:%s", tryCnt, Utils.list2Str(tryTarget));

            tmpOkList = loopLoad(tryTarget);

            MTPApi.LOGGER.info(TAG, " ----- forceFix_UnsatisfiedLinkError ... tryCnt: %s | tmpOkList:%s", tryCnt, Utils.list2Str(tmpOkList));

            if (tmpOkList.isEmpty()) {
                break;
            }
        }
        // Whatever is left could not be loaded in any pass; after a full success the list is empty
        // and nothing is recorded.
        recordErrorList(tryTarget);

        return tryTarget.isEmpty();
    }


    /**
     * Appends under errorSoListLock so it cannot interleave with getRecordErrorList; lists that
     * ListEx.empty reports as empty are skipped.
     */
    private static void recordErrorList(ArrayList<String> errorList) {
        synchronized (errorSoListLock) {
            if (!ListEx.empty(errorList)) {
                MTPApi.LOGGER.info(TAG, "RecordErrorList = " + errorList);
                ListEx.addAll(sErrorSoList, errorList, false);
            }
        }
    }

    /**
     * Copies and clears the list inside one lock, so each recorded name is handed to exactly one
     * caller.
     */
    public static ArrayList<String> getRecordErrorList() {
        synchronized (errorSoListLock) {
            ArrayList<String> tmp = new ArrayList();
            ListEx.addAll(tmp, sErrorSoList, false);
            ListEx.clear(sErrorSoList);
            return tmp;
        }
    }

    /**
     * One pass over the list in order; failures are logged and skipped, and the result holds only
     * the names whose load returned normally.
     */
    private static ArrayList<String> loopLoad(ArrayList<String> tryLoadList) {
        ArrayList<String> tmpOkList = new ArrayList();
        String soClassLoader = null;
        for (String so : tryLoadList) {

            try {
                soClassLoader = SoInstaller.class.getClassLoader() != null ? SoInstaller.class.getClassLoader().toString()
                        + SoInstaller.class.getClassLoader().hashCode() : "null";

                MTPApi.LOGGER.info(TAG, " ... loopLoad , prepare load so:%s, classLoader:%s", so, soClassLoader);
                System.loadLibrary(Utils.getPureSoName(so));
                // Reached only after System.loadLibrary returns, so a thrown error keeps the name
                // out of the success list.
                ListEx.add(tmpOkList, so);

                soClassLoader = SoInstaller.class.getClassLoader() != null
                        ? SoInstaller.class.getClassLoader().toString() + SoInstaller.class.getClassLoader().hashCode() : "null";

                MTPApi.LOGGER.info(TAG, " ... loopLoad, ok one: %s, classLoader:%s", so, soClassLoader);
            } catch (Throwable ex) {
                soClassLoader = SoInstaller.class.getClassLoader() != null ? SoInstaller.class.getClassLoader().toString()
                        + SoInstaller.class.getClassLoader().hashCode() : "null";
                String error = "null";
                if (ex.getClass().getClassLoader() != null) {
                    error = ex.getClass().getClassLoader().toString() + ex.getClass().getClassLoader().toString().hashCode();
                }
                MTPApi.LOGGER.error(TAG, "loopLoad, err load so:" + so + " ,soClassLoader:" + soClassLoader
                        + " ,exception " + error, ex);
            }
        }
        if (tmpOkList.isEmpty()) {
            MTPApi.LOGGER.info(TAG, "loopLoad, WTF! no so load success cur loop!");
        }
        return tmpOkList;
    }


    /**
     * Synchronized with installNativeLibraryPath's lock, so concurrent callers install at most
     * once. appContext must be non-null. If soPath is not an existing file, the result is false,
     * the flag stays false and a later call may retry.
     */
    public static synchronized boolean installSo(String soPath, Context appContext) {
        if (mIsPrivateLibDirInstaller) {
            return true;
        }
        appContext = appContext.getApplicationContext();
        ClassLoader classLoader = appContext.getClassLoader();
        MTPApi.LOGGER.debug(TAG, String.format("--installSo, pre, ctx:%s, cl:%s", appContext, classLoader));
        // The flag becomes true even when every reflective install throws, because
        // installNativeLibraryPath only logs those errors; it means the attempt ran on an existing
        // folder.
        mIsPrivateLibDirInstaller = installNativeLibraryPath(classLoader, new File(soPath));
        // The context and class loader are read again only for the log line that follows.
        appContext = appContext.getApplicationContext();
        classLoader = appContext.getClassLoader();
        MTPApi.LOGGER.info(TAG, String.format("--installSo, after installNativeLibraryPath, ctx:%s, cl:%s, clHash:%s",
                appContext, classLoader, classLoader.hashCode()));

        return mIsPrivateLibDirInstaller;
    }


    // Puts the folder in front of the class loader's native library search path; install errors are only logged.
    private static synchronized boolean installNativeLibraryPath(ClassLoader classLoader, File folder) {
        if (classLoader != null && folder != null && folder.exists()) {
            try {
                // On API 25 and up the order is V25, then V23, then V14; on API 23 and 24 it is
                // V23, then V14; from API 14 only V14 is tried. Below API 14 nothing is changed,
                // yet the method still returns true. An error from the last fallback reaches the
                // outer catch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    try {
                        MTPApi.LOGGER.info(TAG, "realV25");
                        V25.install(classLoader, folder);
                    } catch (Throwable v25Error) {
                        try {
                            V23.install(classLoader, folder);
                        } catch (Throwable v23Error) {
                            V14.install(classLoader, folder);
                        }
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        MTPApi.LOGGER.info(TAG, "realV23");
                        V23.install(classLoader, folder);
                    } catch (Throwable v23Error) {
                        V14.install(classLoader, folder);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    MTPApi.LOGGER.info(TAG, "realV14");
                    V14.install(classLoader, folder);
                }
            } catch (Throwable e) {
                MTPApi.LOGGER.error(TAG, "installNativeLibraryPath Exception: " + e, e);
            }
            // Recorded even when the install threw, so later V25 and V23 calls compare against
            // this folder regardless.
            lastSoDir = folder;
            return true;
        } else {
            MTPApi.LOGGER.error(TAG, "classLoader or folder is illegal " + folder);
            return false;
        }
    }

    /**
     * Reads the process-wide IPackageManager cached in ActivityThread.sPackageManager and wraps it
     * in a proxy. It stores the proxy back there and also in the host PackageManager's mPM, so
     * calls made through the host context go through the proxy too. Any exception is only printed.
     * If the mPM step fails, sPackageManager has already been replaced.
     */
    public static void hookPackageManagerService(Context host) {
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadMethod = cls.getDeclaredMethod("currentActivityThread");
            Object packageManager = currentActivityThreadMethod.invoke(null);
            Field sPackageManager = cls.getDeclaredField("sPackageManager");
            sPackageManager.setAccessible(true);
            // The current ActivityThread is passed as the target; for a static field the target is
            // ignored.
            Object sPackageManagerObj = sPackageManager.get(packageManager);
            sHostPackageName = host.getPackageName();
            Class iPackageManagerCls = Class.forName("android.content.pm.IPackageManager");
            // The proxy implements only IPackageManager and is defined in that interface's class
            // loader; every call on it goes to IPackageManagerServiceHandler.
            Object proxyPackageManager = Proxy.newProxyInstance(iPackageManagerCls.getClassLoader(),
                    new Class[]{iPackageManagerCls}, new IPackageManagerServiceHandler(sPackageManagerObj));
            sPackageManager.set(packageManager, proxyPackageManager);
            PackageManager hostPm = host.getPackageManager();
            Field mPM = hostPm.getClass().getDeclaredField("mPM");
            mPM.setAccessible(true);
            mPM.set(hostPm, proxyPackageManager);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards every call to the wrapped package manager; getApplicationInfo results are edited
     * before they are returned.
     */
    static class IPackageManagerServiceHandler implements InvocationHandler {

        Object mBase;

        public IPackageManagerServiceHandler(Object base) {
            this.mBase = base;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            MTPApi.LOGGER.info("VIPER", String.format("invoke %s", method.getName()));
            try {
                if (method.getName().equals("getApplicationInfo")) {
                    // The real call runs first; its result is changed in place by
                    // hookApplicationInfo, and the caller receives that same object.
                    Object resultObj = method.invoke(mBase, args);
                    MTPApi.LOGGER.info("VIPER", "print info " + (resultObj == null ? null : resultObj.getClass()));
                    hookApplicationInfo(resultObj);
                    return resultObj;
                }
                return method.invoke(mBase, args);
            } catch (InvocationTargetException e) {
                // Rethrows the exception the real method threw, so callers see the original
                // exception rather than a reflection wrapper.
                throw e.getCause();
            }
        }
    }


    /**
     * Overwrites nativeLibraryDir with the app_libs directory under the data directory on every
     * ApplicationInfo of the host package the proxy returns. Any other object is left untouched.
     */
    private static void hookApplicationInfo(Object applicationInfo) {
        if (!(applicationInfo instanceof ApplicationInfo)) {
            return;
        }
        ApplicationInfo appInfo = (ApplicationInfo) applicationInfo;
        if (sHostPackageName == null || !sHostPackageName.equals(appInfo.packageName) || appInfo.dataDir == null) {
            return;
        }
        try {
            // With a dataDir of D, nativeLibraryDir becomes D/app_libs.
            appInfo.nativeLibraryDir = new File(appInfo.dataDir, "app_libs").getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For API 25 and up. The class loader's DexPathList keeps the app's native directories in a
     * list and looks libraries up through nativeLibraryPathElements. Here the folder is added to
     * that list, and the elements are rebuilt with the one-argument makePathElements.
     */
    private static final class V25 {
        private static void install(ClassLoader classLoader, File folder) throws Throwable {
            Object dexPathList = ReflectUtil.findField(classLoader, "pathList").get(classLoader);
            Field nativeLibraryDirectoriesField = ReflectUtil.findField(dexPathList, "nativeLibraryDirectories");
            // This is the field's own list object; the changes below alter it in place before the
            // field is set again.
            List<File> nativeLibraryDirectories = (List) nativeLibraryDirectoriesField.get(dexPathList);

            for (File libDir : nativeLibraryDirectories) {
                MTPApi.LOGGER.warn(TAG, ">>> old so path: " + libDir);
            }

            if (nativeLibraryDirectories == null) {
                nativeLibraryDirectories = new ArrayList(2);
            }
            Iterator libDirIt = ListEx.iterator(nativeLibraryDirectories);

            // Removes at most one entry before breaking. It is the first entry equal to folder, or
            // the very first entry when folder equals lastSoDir.
            while (libDirIt.hasNext()) {
                if (folder.equals((File) libDirIt.next()) || folder.equals(lastSoDir)) {
                    libDirIt.remove();
                    MTPApi.LOGGER.info(TAG, "lhzlhz libDirIt.remove()" + folder.getAbsolutePath());
                    break;
                }
            }
            // Index 0 makes the folder searched before the app's own native directories.
            ListEx.add(nativeLibraryDirectories, 0, folder);

            List<File> systemNativeLibraryDirectories = (List<File>)
                    ReflectUtil.findField(dexPathList, "systemNativeLibraryDirectories").get(dexPathList);
            if (systemNativeLibraryDirectories == null) {
                systemNativeLibraryDirectories = new ArrayList(2);
            }

            MTPApi.LOGGER.info(TAG, "lhzlhz systemLibDirs,size=" + systemNativeLibraryDirectories.size());
            Method makePathElements = ReflectUtil.findMethod(dexPathList, "makePathElements", List.class);
            List<File> allNativeLibraryDirectories = nativeLibraryDirectories;
            // System directories are appended to that same list. Example: app dirs [L] and system
            // dirs [S] become [folder, L, S], and that combined list is written back to
            // nativeLibraryDirectories.
            ListEx.addAll(allNativeLibraryDirectories, systemNativeLibraryDirectories, false);
            nativeLibraryDirectoriesField.set(dexPathList, allNativeLibraryDirectories);
            // Lookup walks the rebuilt elements in list order, so a library in folder wins over
            // one with the same name elsewhere.
            Object[] nativeLibraryPathElements = (Object[]) makePathElements.invoke(dexPathList, allNativeLibraryDirectories);
            Field nativeLibraryPathElementsField = ReflectUtil.findField(dexPathList, "nativeLibraryPathElements");
            nativeLibraryPathElementsField.setAccessible(true);
            nativeLibraryPathElementsField.set(dexPathList, nativeLibraryPathElements);
        }
    }

    /**
     * For API 23 and 24. Same pruning and insertion as V25, but it calls the three-argument
     * makePathElements (list, optimized dir, suppressed exceptions). It never writes
     * nativeLibraryDirectories back, relying on the in-place change to the field's list.
     */
    private static final class V23 {
        private static void install(ClassLoader classLoader, File folder) throws Throwable {
            Object dexPathList = ReflectUtil.findField(classLoader, "pathList").get(classLoader);
            List<File> nativeLibraryDirectories =
                    (List<File>) ReflectUtil.findField(dexPathList, "nativeLibraryDirectories").get(dexPathList);

            if (nativeLibraryDirectories == null) {
                nativeLibraryDirectories = new ArrayList(2);
            }

            Iterator libDirIt = ListEx.iterator(nativeLibraryDirectories);
            while (libDirIt.hasNext()) {
                if (folder.equals((File) libDirIt.next()) || folder.equals(lastSoDir)) {
                    libDirIt.remove();
                    MTPApi.LOGGER.info(TAG, "lhzlhz libDirIt.remove() " + folder.getAbsolutePath());
                    break;
                }
            }
            ListEx.add(nativeLibraryDirectories, 0, folder);

            List<File> systemNativeLibraryDirectories = (List<File>)
                    ReflectUtil.findField(dexPathList, "systemNativeLibraryDirectories").get(dexPathList);
            if (systemNativeLibraryDirectories == null) {
                systemNativeLibraryDirectories = new ArrayList(2);
            }

            MTPApi.LOGGER.info(TAG, "lhzlhz systemLibDirs,size=" + systemNativeLibraryDirectories.size());
            Method makeElements = ReflectUtil.findMethod(dexPathList, "makePathElements", List.class, File.class, List.class);
            // IOExceptions that makePathElements collects land here and are not examined.
            ArrayList<IOException> suppressedExceptions = new ArrayList();
            List<File> allNativeLibraryDirectories = nativeLibraryDirectories;
            ListEx.addAll(allNativeLibraryDirectories, systemNativeLibraryDirectories, false);
            Object[] nativeLibraryPathElements =
                    (Object[]) makeElements.invoke(dexPathList, allNativeLibraryDirectories, null, suppressedExceptions);
            Field nativeLibraryPathElementsField = ReflectUtil.findField(dexPathList, "nativeLibraryPathElements");
            nativeLibraryPathElementsField.setAccessible(true);
            nativeLibraryPathElementsField.set(dexPathList, nativeLibraryPathElements);
        }
    }

    /**
     * For API 14 and up; DexPathList keeps the native directories as a File array, which
     * ReflectUtil.expandFieldArray grows with the folder. Nothing checks for an entry already
     * present.
     */
    private static final class V14 {
        private static void install(ClassLoader classLoader, File folder) throws Throwable {
            Object dexPathList = ReflectUtil.findField(classLoader, "pathList").get(classLoader);
            MTPApi.LOGGER.info(TAG, "v14install");
            ReflectUtil.expandFieldArray(dexPathList, "nativeLibraryDirectories", new File[]{folder});
        }
    }

    public interface OnInstallDynamicSoListener {
        void done();
    }
}
