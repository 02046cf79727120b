/*
 * Wraps a native light component, forwarding colour, type, strength, shadow settings and the
 * active flag to private natives through the inherited ptr handle. It overrides the HBKComponent
 * activity and cloning methods with its own native bindings, and it returns the attached scene
 * node as a fresh wrapper.
 */
package com.dallevex.beautykit;

public class HBKLight extends HBKComponent {
    public HBKLight(long ptr) {
        super(ptr);
    }

    public void setLightType(int lightType) {
        setLightType(ptr, lightType);
    }
    /**
     * The three colour channels and the intensity are passed through as separate floats without
     * clamping or conversion.
     */
    public void setColor(float r, float g, float b, float intensity) {
        setColor(ptr, r, g, b, intensity);
    }
    public void setEnableCastShadow(boolean isEnable) {
        setEnableCastShadow(ptr, isEnable);
    }

    public boolean getEnableCastShadow() {
        return getEnableCastShadow(ptr);
    }
    public void setLightStrength(float strength) {
        setLightStrength(ptr, strength);
    }

    /**
     * Each call builds a new HBKSceneNode around the returned handle, so repeated calls give
     * distinct Java objects.
     */
    public HBKSceneNode getSceneNode() {
        return new HBKSceneNode(getSceneNode(ptr));
    }

    public void setShadowTechnique(int shadowTechnique) { setShadowTechnique(ptr, shadowTechnique); }

    @Override
    public void setIsActive(boolean isActive) {
        setIsActive(ptr, isActive);
    }

    @Override
    public boolean getIsActive() {
        return getIsActive(ptr);
    }

    /**
     * A null target becomes handle 0, so the native side gets this light's ptr together with
     * either the target's handle or 0.
     */
    @Override
    public void cloneTo(HBKComponent component) {
        cloneTo(ptr, component == null ? 0 : component.getNativePtr());
    }

    private native void setLightType(long ptr, int lightType);
    private native void setColor(long ptr, float r, float g, float b, float intensity);
    private native void setEnableCastShadow(long ptr, boolean isEnable);
    private native boolean getEnableCastShadow(long ptr);
    private native void setLightStrength(long ptr, float strength);
    private native long getSceneNode(long ptr);
    private native void setShadowTechnique(long ptr, int shadowTechnique);
    private native void setIsActive(long ptr, boolean isActive);
    private native boolean getIsActive(long ptr);
    private native void cloneTo(long ptr, long component);
}
