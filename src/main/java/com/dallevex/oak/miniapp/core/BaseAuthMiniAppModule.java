/*
 * Base class for React Native modules whose calls must wait for the user to authorize their mini
 * app. initialize obtains the manager shared by every module of the same app and adds a reference
 * to it; onCatalystInstanceDestroy releases that reference. Subclasses route calls through
 * requestWhenAuthorized, which passes this module as the Request's callback.
 */
package com.dallevex.oak.miniapp.core;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.logger.HyExtLogger;

/**
 * <p><b>需要授权的小程序原生Module父类，请求在授权通过后执行</b></p>
 *    用户可以通过覆写initialize()来自定义初始化
 * */
public abstract class BaseAuthMiniAppModule<T> extends BaseMiniAppJavaModule
                                                implements Request.Callback{

    private AuthorizationManager mAuthorizationManager = null;

    public BaseAuthMiniAppModule(ReactApplicationContext reactContext,
            ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Override
    public void initialize() {
        super.initialize();
        final MiniAppInfo appInfo = getMiniAppInfo();
        if (appInfo == null) {
            HyExtLogger.error(this, "mini app info is null");
            // Without info, no manager is obtained, so destroy is skipped later and
            // requestWhenAuthorized rejects its promise.
            return;
        }
        /** 同一小程序的各模块共享一个manager */
        mAuthorizationManager = AuthorizationManager.get(appInfo);
        // Only the first module to initialize for this app supplies the activity; later modules
        // just add a reference.
        mAuthorizationManager.initialize(getCurrentActivity());
    }

    /**
     * 释放授权管理者的引用
     */
    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        if (mAuthorizationManager != null) {
            mAuthorizationManager.destroy();
        }
    }


    protected void requestWhenAuthorized(int requestId,
            T args,
            Promise promise){
        // Without a manager no Request is created, so the callback is not used and the promise
        // is rejected.
        if (mAuthorizationManager != null) {
            // The request may fail at once or wait in the shared queue until authorization
            // settles.
            mAuthorizationManager.request(new Request(requestId, args, promise, this));
        } else if (promise != null) {
            promise.reject("-1", "mini app info is null");
        }
    }
}
