package com.dallevex.permissions;

/**
 * Callback of a permission request: runs once, when the request is granted or denied.
 */
public interface Action<T> {

    void onAction(T data);
}
