package com.dallevex.mtp.furion.core.wrapper;

import com.dallevex.mtp.furion.core.message.INecessaryMessage;

import java.util.List;

/**
 * An SDK as Furion starts it: init runs once the done messages of the SDKs it depends on have
 * arrived, on the thread its flags choose, and its own done message then lets its dependents start.
 */
public interface ISDKWrapper {

    void init();

    /** Posted when init has finished. */
    INecessaryMessage getInitDoneMsg();

    /** The processes init runs in; empty for all. */
    List<String> initProcessCluster();

    default boolean initInMainThread() {
        return false;
    }

    /** Init on Furion's looper thread rather than a pool thread. */
    default boolean supportHandler() {
        return false;
    }

    /** The batch waits for init to finish before its done message is posted. */
    default boolean needJoin() {
        return true;
    }
}
