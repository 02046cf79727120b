/*
 * Process-wide configuration holding the Application context and environment flags, shared through
 * one lazily created instance. The test-license flag is only reported while the debug-environment
 * flag is also set.
 */
package com.dallevex.mint.common.base;

import android.app.Application;

/**
 * desc   : 基本配置
 */
public class MintConfig {

    private boolean isDebugEnvironment;
    private boolean userTestLicensePath;
    private boolean isTestMode;
    private Application appContext;

    /**
     * The JVM initializes this holder on the first call to getInstance, so the instance is created
     * lazily and exactly once without explicit locking.
     */
    private static final class InstanceHolder {
        private static final MintConfig INSTANCE = new MintConfig();
    }

    public static MintConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }


    public Application getAppContext() {
        return appContext;
    }

    public void setAppContext(Application context) {
        this.appContext = context;
    }

    public boolean isTestMode() {
        return isTestMode;
    }

    /**
     * Unlike the other setters, this returns the instance so calls can be chained.
     */
    public MintConfig setTestMode(boolean testMode) {
        isTestMode = testMode;
        return this;
    }

    /**
     * 是否内测版本
     */
    public boolean isDebugEnvironment() {
        return isDebugEnvironment;
    }

    /**
     * 设置是否内测版本
     */
    public void setDebugEnvironment(boolean isDebugEnvironment) {
        this.isDebugEnvironment = isDebugEnvironment;
    }

    /**
     * 是否使用测试License路径，仅内测版本生效
     */
    public boolean isUserTestLicensePath() {
        // The stored flag is masked while the debug environment is off. Calling
        // setUserTestLicensePath(true) alone has no effect until setDebugEnvironment(true) is
        // called.
        if (!isDebugEnvironment) {
            return false;
        }
        return userTestLicensePath;
    }

    public void setUserTestLicensePath(boolean userTestLicensePath) {
        this.userTestLicensePath = userTestLicensePath;
    }
}
