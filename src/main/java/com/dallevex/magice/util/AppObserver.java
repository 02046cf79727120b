/*
 * Tracks the app's activities and foreground state by registering itself as the Application's
 * lifecycle callback. init must run with some Context before the lists fill, and before
 * closeAllActivitiesAndExit can work, since it supplies the Application used there; later init
 * calls do nothing. Created activities are held weakly, started ones strongly until stopped, and
 * resumed ones strongly until paused. Foreground changes are pushed to registered listeners from
 * the start and stop callbacks.
 */
package com.dallevex.magice.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unused")
public class AppObserver implements Application.ActivityLifecycleCallbacks {
    private Application appContext;

    private AppObserver() {

    }

    /**
     * Set on the first creation seen after init and never reset.
     */
    private boolean hasActivityCreated;
    private boolean isInitial = false;
    /**
     * Cached foreground state: set true on a start while false, and cleared on a stop only when
     * the process is no longer foreground.
     */
    private boolean isForeground;

    /**
     * Holder idiom: the JVM creates the instance lazily and once, on the first getInstance call.
     */
    private static class InstanceHolder {
        private static AppObserver sInstance = new AppObserver();
    }

    public static AppObserver getInstance() {
        return InstanceHolder.sInstance;
    }

    private List<WeakReference<Activity>> liveActivities = new ArrayList<>();
    /**
     * These two hold strong references and are returned as-is, so callers see, and can change, the
     * same lists.
     */
    private List<Activity> visibleActivities = new ArrayList<>();
    private List<Activity> focusActivities = new ArrayList<>();

    private Set<AppStateChangedListener> appStateChangedListenerSet = new HashSet<AppStateChangedListener>();


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        liveActivities.add(new WeakReference<>(activity));
        hasActivityCreated = true;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        visibleActivities.add(activity);
        // Only the first start after a background period dispatches true; later starts just add to
        // the list.
        if (!isForeground) {
            isForeground = true;
            dispatchForegroundChanged(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        focusActivities.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        focusActivities.remove(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        visibleActivities.remove(activity);
        // Decided from the process importance, not from visibleActivities, so an empty list does
        // not by itself send the app to the background.
        if (!isAppForeground()) {
            isForeground = false;
            dispatchForegroundChanged(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Iterator<WeakReference<Activity>> iterator = liveActivities.iterator();
        while (iterator.hasNext()) {
            // Removes only the first matching entry; cleared references are left for
            // getLiveActivities to prune.
            if (iterator.next().get() == activity) {
                iterator.remove();
                break;
            }
        }
    }

    public void init(Context context) {
        if (!isInitial && context != null) {
            isInitial = true;
            appContext = (Application) context.getApplicationContext();
            appContext.registerActivityLifecycleCallbacks(this);
        }
    }

    public boolean isForeground() {
        return isForeground;
    }

    public boolean isHasActivityCreated() {
        return hasActivityCreated;
    }


    public boolean hasLiveActivity() {
        return this.getLiveActivities().size() > 0;
    }

    public boolean hasVisibleActivity() {
        return this.getVisibleActivities().size() > 0;
    }

    public boolean hasFocusActivity() {
        return this.getFocusActivities().size() > 0;
    }

    /**
     * Returns a fresh list of the activities still reachable, removing cleared references from the
     * backing list on the way.
     */
    public List<Activity> getLiveActivities() {
        List<Activity> ret = new ArrayList<>();
        Iterator<WeakReference<Activity>> iterator = liveActivities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next().get();
            if (activity != null) {
                ret.add(activity);
            } else {
                iterator.remove();
            }
        }
        return ret;
    }

    public List<Activity> getVisibleActivities() {
        return visibleActivities;
    }

    public List<Activity> getFocusActivities() {
        return focusActivities;
    }

    public void addAppStateChangedListener(AppStateChangedListener l) {
        if (l != null) {
            appStateChangedListenerSet.add(l);
        }
    }

    public void removeAppStateChangedListener(AppStateChangedListener l) {
        if (l != null) {
            appStateChangedListenerSet.remove(l);
        }
    }

    private void dispatchForegroundChanged(boolean isForeground) {
        // Listeners are called in HashSet order, which is unspecified. They must not add or remove
        // listeners inside onForegroundChanged, since changing the set mid-iteration throws
        // ConcurrentModificationException.
        for (Iterator iterator = appStateChangedListenerSet.iterator(); iterator.hasNext(); ) {
            AppStateChangedListener l = (AppStateChangedListener) iterator.next();
            l.onForegroundChanged(isForeground);
        }
    }

    public static boolean isAppForeground() {
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills in the importance of the calling process.
        ActivityManager.getMyMemoryState(myProcess);
        return ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND == myProcess.importance;
    }

    public void closeAllActivitiesAndExit() {
        // Requires init to have run; appContext is null otherwise.
        closeAllActivitiesAndExit(appContext.getPackageName());
    }

    public void closeAllActivitiesAndExit(String packagename) {
        try {
            // Looks up forceStopPackage on ActivityManager by reflection and invokes it on the
            // system activity service with the package name.
            Class ActivityManagerNative = Class.forName("android.app.ActivityManager");
            Method forceStopPackage = ActivityManagerNative.getMethod("forceStopPackage", String.class);
            forceStopPackage.setAccessible(true);
            Object iam = appContext.getSystemService(Context.ACTIVITY_SERVICE);
            forceStopPackage.invoke(iam, packagename);
        } catch (Exception e) {
            // Any failure in the reflective path, including the invoked method throwing, ends this
            // process and exits the VM instead.
            e.printStackTrace();
            // 反射失败时直接结束进程
            Process.killProcess(Process.myPid());
            System.exit(0);
        }

    }

    public interface AppStateChangedListener {
        void onForegroundChanged(boolean foreground);
    }

}
