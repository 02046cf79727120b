// Stand-in for React Native (the fork the app embeds): a JS engine host that cannot run here. Loads no bundle.
package com.facebook.react;

/** The fork's package that knows the instance manager it is added to. */
public abstract class ReactInstanceManagerPackage implements ReactPackage {
    private ReactInstanceManager mReactInstanceManager;

    public void setReactInstanceManager(ReactInstanceManager reactInstanceManager) {
        mReactInstanceManager = reactInstanceManager;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManager;
    }
}
