package com.dallevex.oak.componentkit.service;

/**
 * Told of each service's life: when ServiceCenter starts or stops one, and the events it dispatches.
 */
public interface IAbsXServiceCallback {

    void onServiceStart(Object instance);

    void onServiceStop(Object instance);

    void dispatchEvent(Object instance, Object event);
}
