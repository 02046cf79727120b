/*
 * Gives every IVirtualLiveLiveModeProvider callback an empty body, so a subclass overrides only
 * the switches it handles and the rest are silently ignored.
 */
package com.duowan.live.livevirtual.iinterface;

import com.duowan.live.virtual.data.VirtualModel2DConfig;

/**
 * An IVirtualLiveLiveModeProvider that does nothing; listeners extend it and override only the
 * switches they care about.
 */
public class VirtualLiveLiveModeProviderSample implements IVirtualLiveLiveModeProvider {
    /**
     * A motion sent to a provider that does not override this has no effect and raises no error.
     */
    @Override
    public void playMotion(String texName) {
    }

    @Override
    public void onUpdate2DModelBkg(String path) {
    }

    @Override
    public void onUpdate2DModelName(String modelName) {
    }

    @Override
    public void onUpdate2DModelConfig(VirtualModel2DConfig model2DConfig) {
    }

    @Override
    public void onUpdate2DModelTex(String[] paths) {
    }

    @Override
    public void onUpdate3DBKPkgPath(String pkgPath) {
    }

    @Override
    public void onSwitchToVirtual3DBKMode(String aid, String pkgPath) {
    }

    @Override
    public void onSwitchToVirtual3DMode() {
    }

    /**
     * Without an override, switching to 2D mode does nothing here, even when texPaths is null or
     * empty.
     */
    @Override
    public void onSwitchToVirtual2DMode(String model2DName, String pkgPath, String[] texPaths) {
    }

    /**
     * A subclass that tracks the current mode must override this as well as the switches into
     * virtual modes, or it never learns the avatar left the air.
     */
    @Override
    public void onSwitchToCameraMode() {
    }

    @Override
    public void onUpdateVirtualBackground(String path) {
    }
}
