/*
 * Lazily creates and caches one OAKMiniAppUI and one OAKMiniAppModule for each component. Both
 * getters are synchronized on the component, so concurrent first calls still build a single
 * instance, and every later call returns the cached one.
 */
package com.dallevex.oak.miniapp.impl;

import com.dallevex.oak.miniapp.IOAKMiniAppComponent;
import com.dallevex.oak.miniapp.IOAKMiniAppModule;
import com.dallevex.oak.miniapp.IOAKMiniAppUI;

public final class OAKMiniAppComponent implements IOAKMiniAppComponent {

    private IOAKMiniAppUI mMiniAppUI;
    private IOAKMiniAppModule mMiniAppModule;

    @Override
    public synchronized IOAKMiniAppUI getMiniAppUI() {

        if (mMiniAppUI == null) {
            mMiniAppUI = new OAKMiniAppUI();
        }

        return mMiniAppUI;
    }

    @Override
    public synchronized IOAKMiniAppModule getMiniAppModule() {

        if (mMiniAppModule == null) {
            mMiniAppModule = new OAKMiniAppModule();
        }

        return mMiniAppModule;
    }
}
