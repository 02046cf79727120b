/*
 * An immutable set of startup settings for OAKReactSDK.setup, built with the nested Builder. The
 * Builder starts with every handler and string null and the preload flag false. Its setters chain,
 * and build copies the current values into final fields. Those fields are package-private and have
 * no getters, so OAKReactSDK in this package reads them directly. A handler left unset stays null,
 * and setup skips it, while the bundle strings go to HYReact.initialize even when null.
 */
package com.dallevex.hybrid.react.oak;

import android.app.Activity;
import android.text.TextUtils;

import com.dallevex.hybrid.react.core.IForceDisableModuleHandler;
import com.dallevex.hybrid.react.core.IReactEventRegistry;
import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.IReactStateViewCreator;

public class OAKReactConfig {

    /**
     * Package-private with no accessors, so only classes in this package, such as OAKReactSDK,
     * read these fields.
     */
    final ILogHandler mLogHandler;
    final ISDKEventHandler mSDKEventHandler;
    final IFatalErrorHandler mFatalErrorHandler;
    final IForceDisableModuleHandler mForceDisableModuleHandler;
    final IReactEventRegistry mReactEventRegistry;
    final IReactModuleRegistry mReactModuleRegistry;
    final IReactRequestHandler mReactRequestHandler;
    final IReactModuleFetcher mReactModuleFetcher;
    final IReactStateViewCreator mReactStateViewCreator;
    /**
     * These five strings and the preload flag can be set only through setBundleConfig.
     */
    final String mAssetsConfigPath;
    final String mAssetsBundlePath;
    final String mBaseModuleName;
    final String mExtSDKModuleName;
    final String mSandboxPath;
    final boolean mIsDisablePreload;
    final Class<? extends Activity> mReactActivity;

    /**
     * Only Builder.build calls this constructor. It copies the Builder's values at that moment, so
     * later setter calls on the same Builder do not change a config already built.
     */
    private OAKReactConfig(Builder builder) {
        mLogHandler = builder.mLogHandler;
        mSDKEventHandler = builder.mSDKEventHandler;
        mFatalErrorHandler = builder.mFatalErrorHandler;
        mForceDisableModuleHandler = builder.mForceDisableModuleHandler;
        mReactEventRegistry = builder.mReactEventRegistry;
        mReactModuleRegistry = builder.mReactModuleRegistry;
        mReactRequestHandler = builder.mReactRequestHandler;
        mReactModuleFetcher = builder.mReactModuleFetcher;
        mReactStateViewCreator = builder.mReactStateViewCreator;
        mAssetsConfigPath = builder.mAssetsConfigPath;
        mAssetsBundlePath = builder.mAssetsBundlePath;
        mBaseModuleName = builder.mBaseModuleName;
        mExtSDKModuleName = builder.mExtSDKModuleName;
        mSandboxPath = builder.mSandboxPath;
        mIsDisablePreload = builder.mIsDisablePreload;
        mReactActivity = builder.mReactActivity;
    }

    public static OAKReactConfig.Builder newBuilder() {
        return new OAKReactConfig.Builder();
    }

    public static class Builder {
        /**
         * Every setter plainly overwrites its field. Passing null clears an earlier value, and the
         * last call wins.
         */
        private ILogHandler mLogHandler = null;
        private ISDKEventHandler mSDKEventHandler = null;
        private IFatalErrorHandler mFatalErrorHandler = null;
        private IForceDisableModuleHandler mForceDisableModuleHandler = null;
        private IReactEventRegistry mReactEventRegistry = null;
        private IReactModuleRegistry mReactModuleRegistry = null;
        private IReactRequestHandler mReactRequestHandler = null;
        private IReactModuleFetcher mReactModuleFetcher = null;
        private IReactStateViewCreator mReactStateViewCreator = null;
        private String mAssetsConfigPath = null;
        private String mAssetsBundlePath = null;
        private String mBaseModuleName = null;
        private String mExtSDKModuleName = null;
        private String mSandboxPath = null;
        private boolean mIsDisablePreload = false;
        private Class<? extends Activity> mReactActivity = null;

        public Builder setLogHandler(ILogHandler logHandler) {
            mLogHandler = logHandler;
            return this;
        }

        public Builder setSDKEventHandler(ISDKEventHandler sdkEventHandler) {
            mSDKEventHandler = sdkEventHandler;
            return this;
        }

        public Builder setFatalErrorHandler(IFatalErrorHandler fatalErrorHandler) {
            mFatalErrorHandler = fatalErrorHandler;
            return this;
        }

        public Builder setForceDisableModuleHandler(IForceDisableModuleHandler forceDisableHandler) {
            mForceDisableModuleHandler = forceDisableHandler;
            return this;
        }

        public Builder setReactEventRegistry(IReactEventRegistry reactEventRegistry) {
            mReactEventRegistry = reactEventRegistry;
            return this;
        }

        public Builder setReactModuleRegistry(IReactModuleRegistry reactModuleRegistry) {
            mReactModuleRegistry = reactModuleRegistry;
            return this;
        }

        public Builder setReactRequestHandler(IReactRequestHandler reactRequestHandler) {
            mReactRequestHandler = reactRequestHandler;
            return this;
        }

        public Builder setReactModuleFetcher(IReactModuleFetcher reactModuleFetcher) {
            mReactModuleFetcher = reactModuleFetcher;
            return this;
        }

        public Builder setReactStateViewCreator(IReactStateViewCreator reactStateViewCreator) {
            mReactStateViewCreator = reactStateViewCreator;
            return this;
        }

        /**
         * A null or empty string is ignored and leaves the earlier value in place. For example, if
         * an earlier call set the bundle path to "a", a later call with "" keeps "a", while a
         * non-empty config path passed in the same call is still stored.
         */
        public Builder setBundleConfig(String assetsConfigPath, String assetsBundlePath, String baseModuleName,
                                       String extSDKModuleName, String sandboxPath, boolean isDisablePreload) {
            if (!TextUtils.isEmpty(assetsConfigPath)) {
                mAssetsConfigPath = assetsConfigPath;
            }

            if (!TextUtils.isEmpty(assetsBundlePath)) {
                mAssetsBundlePath = assetsBundlePath;
            }

            if (!TextUtils.isEmpty(baseModuleName)) {
                mBaseModuleName = baseModuleName;
            }

            if (!TextUtils.isEmpty(extSDKModuleName)) {
                mExtSDKModuleName = extSDKModuleName;
            }

            if (!TextUtils.isEmpty(sandboxPath)) {
                mSandboxPath = sandboxPath;
            }

            // Unlike the strings, the flag is always overwritten, so a later call with false
            // resets it even if an earlier call set true.
            mIsDisablePreload = isDisablePreload;
            return this;
        }

        public Builder setReactActivity(Class<? extends Activity> reactActivity) {
            mReactActivity = reactActivity;
            return this;
        }

        /**
         * build can be called more than once, and each call returns a separate config from the
         * current values.
         */
        public OAKReactConfig build() {
            return new OAKReactConfig(this);
        }
    }

}
