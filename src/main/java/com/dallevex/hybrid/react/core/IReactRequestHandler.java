package com.dallevex.hybrid.react.core;

import java.util.Map;

/**
 * Sends a JCE request that a page describes as a map.
 */
public interface IReactRequestHandler {
    interface JceCallback {
        void onResponse(Map<String, Object> rspMap);

        void onError(JceError error);
    }

    void jceRequest(Map<String, Object> reqMap, int reqType, JceCallback callback);
}
