/*
 * Stand-in for the beauty kit's (native renderer's) scene node interface.
 */
package com.dallevex.beautykit;

public interface HBKNodeInterface extends HBKObjectInterface {
    void destroy();

    String getName();

    void reset();

    void activate();

    void deactivate();

    void setRenderGroup(int group);

    void loadEffectConfig(String configPackage);
}
