package com.dallevex.oak.componentkit.service;

import java.util.Map;

/**
 * A set of services handed to ServiceCenter.registerServices: interface name to implementation name.
 */
public abstract class AbsServiceRegister {

    public abstract Map<String, String> getServicesMap();

    /** Stand-in implementations for tests and debugging, by the same key. */
    public abstract Map<String, String> getMockServiceMap();
}
