package com.dallevex.live.virtual3d.virtualimage.listener;

/**
 * Result of deleting a saved 3D avatar on the server.
 */
public interface Virtual3DDeleListener {
    void onSuccess(String modelId);

    void onFail();
}
