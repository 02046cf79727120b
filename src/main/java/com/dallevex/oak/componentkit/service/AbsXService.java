package com.dallevex.oak.componentkit.service;

/**
 * Base of a service that ServiceCenter makes: onStart runs once, right after the instance is made.
 */
public abstract class AbsXService {

    protected void onStart() {
    }
}
