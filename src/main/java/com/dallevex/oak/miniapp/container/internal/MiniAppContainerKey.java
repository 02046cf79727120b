/*
 * Identifies a mini app's container by value, using the uuid and endpoint type taken from a
 * MiniAppInfo, so it can serve as a map or set key.
 */
package com.dallevex.oak.miniapp.container.internal;

import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.Objects;

/**
 * Names the container of one mini app: its uuid and endpoint type.
 */
public final class MiniAppContainerKey {
    private final String mExtUuid;
    private final String mExtType;

    public MiniAppContainerKey(MiniAppInfo info) {
        // A missing oExtMain or oExtComEndpoint gives a null part rather than an exception, and
        // two keys whose parts are both null compare equal.
        mExtUuid = info.oExtMain != null ? info.oExtMain.extUuid : null;
        mExtType = info.oExtComEndpoint != null ? info.oExtComEndpoint.extType : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MiniAppContainerKey)) return false;
        MiniAppContainerKey that = (MiniAppContainerKey) o;
        return Objects.equals(mExtUuid, that.mExtUuid) && Objects.equals(mExtType, that.mExtType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mExtUuid, mExtType);
    }
}
