package com.dallevex.mtp.hyns.api;

public interface NSLaunchApi {
    /** The id the link gave this device. */
    String getGuid();
}
