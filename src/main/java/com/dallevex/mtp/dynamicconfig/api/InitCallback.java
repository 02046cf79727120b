package com.dallevex.mtp.dynamicconfig.api;

/**
 * Asked for the caller's identity when a query is made.
 */
public interface InitCallback {

    InitInfo getInitInfo();

    String getDeviceId();
}
