package com.dallevex.live.service;

/**
 * The live module's name for the app's service registry: the same registry, so a service the live
 * module creates is the one the rest of the app gets.
 */
public class ServiceCenter {

    public static com.dallevex.oak.componentkit.service.ServiceCenter instance() {
        return com.dallevex.oak.componentkit.service.ServiceCenter.instance();
    }
}
