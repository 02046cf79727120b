package com.dallevex.oak.miniapp;

/**
 * Base component interface of the Mini-App.
 */
public interface IOAKMiniAppComponent {
    /**
     * OAKMiniAppSDK.setup reaches init() through the module returned here.
     */
    IOAKMiniAppModule getMiniAppModule();
    IOAKMiniAppUI getMiniAppUI();
}
