// Stand-in for React Native (the fork the app embeds): a JS engine host that cannot run here. Loads no bundle.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JSBundleLoaderDelegate;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.DevSupportManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the packages and, once the context is created, the native modules they make, as the
 * engine would. The JS bundle loader is asked for its scripts, which are not run.
 */
public class ReactInstanceManager {
    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }

    private static final Object NULL = new Object();

    private final Application mApplication;
    private final List<ReactPackage> mPackages;
    private final JSBundleLoader mBundleLoader;
    private final String mJSMainModulePath;
    private final boolean mUseDeveloperSupport;
    private final NativeModuleCallExceptionHandler mExceptionHandler;
    private final Map<String, Object> mDynamics = new ConcurrentHashMap<>();
    private final List<ReactInstanceEventListener> mListeners = new CopyOnWriteArrayList<>();
    private volatile ReactContext mCurrentReactContext;
    private boolean mHasStartedCreatingInitialContext;
    private LifecycleState mLifecycleState;
    private String mSourceUrl;

    ReactInstanceManager(ReactInstanceManagerBuilder builder) {
        mApplication = builder.mApplication;
        mPackages = new ArrayList<>(builder.mPackages);
        mBundleLoader = builder.mJSBundleLoader;
        mJSMainModulePath = builder.mJSMainModulePath;
        mUseDeveloperSupport = builder.mUseDeveloperSupport;
        mExceptionHandler = builder.mExceptionHandler;
        mLifecycleState = builder.mInitialLifecycleState;
        for (ReactPackage reactPackage : mPackages) {
            if (reactPackage instanceof ReactInstanceManagerPackage) {
                ((ReactInstanceManagerPackage) reactPackage).setReactInstanceManager(this);
            }
        }
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    /**
     * Runs on the calling thread and is done before it returns, so the context is set and
     * listeners have fired at once, unlike React Native, which builds the context on a background
     * thread.
     */
    public void createReactContextInBackground() {
        mHasStartedCreatingInitialContext = true;
        ReactApplicationContext context = new ReactApplicationContext(mApplication);
        List<NativeModule> modules = new ArrayList<>();
        try {
            for (ReactPackage reactPackage : mPackages) {
                modules.addAll(reactPackage.createNativeModules(context));
                reactPackage.createViewManagers(context);
            }
            context.initializeWithModules(modules);
            if (mBundleLoader != null) {
                // The delegate ignores both calls, so no script is read or run whatever the loader
                // asks for; only the URL the loader returns is kept.
                mSourceUrl = mBundleLoader.loadScript(new JSBundleLoaderDelegate() {
                    @Override
                    public void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously) {
                    }

                    @Override
                    public void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously) {
                    }
                });
            } else if (mUseDeveloperSupport) {
                mSourceUrl = "http://localhost:8081/" + mJSMainModulePath + ".bundle";
            }
        } catch (RuntimeException e) {
            if (mExceptionHandler == null) {
                throw e;
            }
            mExceptionHandler.handleException(e);
        }
        mCurrentReactContext = context;
        for (ReactInstanceEventListener listener : mListeners) {
            listener.onReactContextInitialized(context);
        }
    }

    public boolean hasStartedCreatingInitialContext() {
        return mHasStartedCreatingInitialContext;
    }

    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    /**
     * Makes a new manager on each call around the last source URL, unlike React Native, which
     * keeps one for the instance.
     */
    public DevSupportManager getDevSupportManager() {
        return new DevSupportManager(mSourceUrl);
    }

    /** The fork's per-instance values, read by its interceptors. */
    public void setDynamic(String key, Object value) {
        mDynamics.put(key, value == null ? NULL : value);
    }

    public Object getDynamic(String key) {
        Object value = mDynamics.get(key);
        return value == NULL ? null : value;
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        mListeners.add(listener);
    }

    public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
        mListeners.remove(listener);
    }

    public void onHostResume(Activity activity) {
        mLifecycleState = LifecycleState.RESUMED;
        if (mCurrentReactContext != null) {
            mCurrentReactContext.setCurrentActivity(activity);
        }
    }

    public void onHostPause(Activity activity) {
        mLifecycleState = LifecycleState.BEFORE_RESUME;
    }

    public void onHostDestroy(Activity activity) {
        mLifecycleState = LifecycleState.BEFORE_CREATE;
        if (mCurrentReactContext != null) {
            mCurrentReactContext.setCurrentActivity(null);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void destroy() {
        mLifecycleState = LifecycleState.BEFORE_CREATE;
        mCurrentReactContext = null;
        mHasStartedCreatingInitialContext = false;
    }
}
