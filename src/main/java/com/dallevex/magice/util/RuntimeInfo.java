/*
 * Holds process-wide runtime state that init(Application) sets up once: the app context and
 * package name, a main-thread Handler, a Handler on a dedicated background HandlerThread, a
 * scheduled thread pool, and an ActivityStack kept current by lifecycle callbacks. The callbacks
 * also count started activities, so isForeGround() can tell whether any is visible. init must run
 * before the context, handler and executor accessors are used, since those fields stay null until
 * then. initTest() is a separate later step that reads the test-environment flag and marks the
 * application as initialised.
 */
package com.dallevex.magice.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dallevex.mtp.furion.core.cache.Warehouse;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class RuntimeInfo {
    private static String TAG = "RuntimeInfo";
    static Context mAppContext;

    static Handler mMainHandler, mSubHandler;

    static HandlerThread mHandlerThread;

    static boolean mIsDebug, mIsTest;

    static String mPackageName;

    public static ActivityStack mStack = new ActivityStack();

    /**
     * Number of activities between onStart and onStop. Example: A starts (1), B starts (2), A
     * stops (1), so the app still counts as foreground.
     */
    private static int sAppResumeStatus = 0;

    /**
     * Set only by initTest(), not by init().
     */
    private static boolean hasApplicationInited = false;

    private static ScheduledExecutorService scheduledExecutorService;

    public static void init(Application context) {
        // Assigned first because the package name lookup on the next step reads it.
        mAppContext = context;

        mPackageName = mAppContext.getPackageName();

        mMainHandler = new Handler(Looper.getMainLooper());
        mIsDebug = false;

        // The thread is started before its Looper is requested; getLooper() waits until the
        // started thread has prepared its looper.
        mHandlerThread = new HandlerThread("magic_handlerThread");
        mHandlerThread.start();
        mSubHandler = new Handler(mHandlerThread.getLooper());

        context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mStack.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Logs only on the 0 to 1 step, so moving between activities does not log a
                // foreground change.
                sAppResumeStatus++;
                if (sAppResumeStatus == 1) {
                    LogUtils.info(TAG, ">>>>>>>>>>>>>>>>>>>切到前台  lifecycle in front");
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Removes a finishing activity early; onActivityDestroyed also removes it, which
                // covers activities destroyed without being marked finishing at pause.
                if (activity.isFinishing()) {
                    mStack.remove(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Logs only when the last started activity stops.
                sAppResumeStatus--;
                if (sAppResumeStatus == 0) {
                    LogUtils.info(TAG, ">>>>>>>>>>>>>>>>>>>切到后台  lifecycle end");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, android.os.Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mStack.remove(activity);
            }
        });
        // Pool size is the processor count reported at the moment init runs.
        scheduledExecutorService =
            Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors());
    }

    /**
     * Reads the test flag once, so later changes in Warehouse are not seen by isTestEnv(); this is
     * the only place hasApplicationInited becomes true.
     */
    public static void initTest() {
        mIsTest = Warehouse.INSTANCE.getTestEnv();
        hasApplicationInited = true;
    }

    public static Context getAppContext() {
        return mAppContext;
    }


    /**
     * Posts to the main looper even when called on the main thread, so r runs later rather than
     * inline.
     */
    public static void runOnMainThread(Runnable r) {
        mMainHandler.post(r);
    }

    public static void runOnMainThreadDelayed(Runnable r, long m) {
        mMainHandler.postDelayed(r, m);
    }

    public static Handler getMainHandler() {
        return mMainHandler;
    }

    public static Handler getSubHandler() {
        return mSubHandler;
    }

    public static ScheduledExecutorService getScheduledExecutorService() {
        return scheduledExecutorService;
    }

    public static boolean isDebug() {
        return mIsDebug;
    }

    public static void removeRunOnMainThread(Runnable r) {
        mMainHandler.removeCallbacks(r);
    }

    public static boolean isForeGround() {
        return sAppResumeStatus > 0;
    }

    public static boolean isTestEnv() {
        return RuntimeInfo.mIsTest;
    }

    public static boolean hasApplicationInited() {
        return hasApplicationInited;
    }

    /**
     * Removes entries through the iterator while looping: cleared weak references are dropped, and
     * every live activity whose class name differs from the home activity name is removed and
     * finished unless it is already finishing. The home activity stays in the list. Matching is on
     * the exact class name string, so a subclass of the home activity is closed too.
     */
    public static void closeAllActivityExceptHomePage() {
        Iterator<WeakReference<Activity>> iterator = mStack.getActivityList().iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next().get();
            if (activity == null) {
                iterator.remove();
                continue;
            }
            if (!activity.getClass().getName().equals("com.dallevex.magics.homepage.home.MagicHomeActivity")) {
                iterator.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
