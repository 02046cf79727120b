/*
 * Generic one-shot result callback whose single parameter carries a result of type T.
 */
package com.dallevex.api;

public interface InterceptorCallback<T> {
    void onCallback(T isFinished);
}
