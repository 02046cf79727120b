/*
 * Adjusts a material's fur settings from Java by passing the inherited ptr handle and each
 * argument to a same-named private native method. Each fur property has a setter and a getter:
 * step, length, cut-off, alpha, thinness, direction, max and mask map. The HBKMaterial overrides
 * forward the same way and wrap pass handles in new HBKPass objects. This class holds no fields of
 * its own, so Java imposes no order between changing values, toggling setEnableFurRender and
 * calling updateFurRender.
 */
package com.dallevex.beautykit;

public class HBKFurMaterial extends HBKMaterial {

    /**
     * The handle goes unchanged to HBKMaterial, and every method below sends this.ptr to native
     * code.
     */
    public HBKFurMaterial(long _ptr) {
        super(_ptr);
    }

    @Override
    public HBKPass createPass(String passName) {
        // Each call wraps whatever handle comes back in a new HBKPass, so the result is never
        // null, and two calls for one pass give two Java objects.
        return new HBKPass(createPass(this.ptr, passName));
    }

    public void updateFurRender() {
        // Takes no value, and is the only fur call here that neither sets nor reads a property.
        updateFurRender(this.ptr);
    }

    public void setEnableFurRender(boolean use) {
        setEnableFurRender(this.ptr, use);
    }

    public boolean isEnableFurRender() {
        return isEnableFurRender(this.ptr);
    }

    public void setFurStep(float furStep) {
        // Forwarded without a range check; the same applies to every float fur setter below.
        setFurStep(this.ptr, furStep);
    }

    public float getFurStep() {
        return getFurStep(this.ptr);
    }

    public void setFurLength(float furLength) {
        setFurLength(this.ptr, furLength);
    }

    public float getFurLength() {
        return getFurLength(this.ptr);
    }

    public void setFurCutOff(float furCutOff) {
        setFurCutOff(this.ptr, furCutOff);
    }

    public float getFurCutOff() {
        return getFurCutOff(this.ptr);
    }

    public void setFurAlpha(float furAlpha) {
        setFurAlpha(this.ptr, furAlpha);
    }

    public float getFurAlpha() {
        return getFurAlpha(this.ptr);
    }

    public void setFurThinness(float furThinness) {
        setFurThinness(this.ptr, furThinness);
    }

    public float getFurThinness() {
        return getFurThinness(this.ptr);
    }

    public void setFurDirection(float x, float y, float z) {
        // Direction is sent as three floats but read back as one HVector3 from getFurDirection, so
        // the setter and getter have different shapes.
        setFurDirection(this.ptr, x, y, z);
    }

    public HVector3 getFurDirection() {
        return getFurDirection(this.ptr);
    }

    public void setFurMax(float furMax) {
        setFurMax(this.ptr, furMax);
    }

    public float getFurMax() {
        return getFurMax(this.ptr);
    }

    public String getFurMaskMap() {
        // The mask map crosses as a String in both directions, and Java does not interpret it.
        return getFurMaskMap(this.ptr);
    }

    public void setFurMaskMap(String furMaskMap) {
        setFurMaskMap(this.ptr, furMaskMap);
    }

    @Override
    public void removePass(String passName) {
        // Passes are removed by name but fetched by index in getPass; Java keeps no name-to-index
        // map.
        removePass(this.ptr, passName);
    }

    @Override
    public HBKPass getPass(int index) {
        // index is not checked against getPassCount in Java; the handle is wrapped in a new
        // HBKPass on every call.
        return new HBKPass(getPass(this.ptr, index));
    }

    @Override
    public String getName() {
        return getName(this.ptr);
    }

    @Override
    public String getMaterialKey() {
        return getMaterialKey(this.ptr);
    }

    @Override
    public void setName(String name) {
        setName(this.ptr, name);
    }

    @Override
    public void setResourceKey(String resKey) {
        setResourceKey(this.ptr, resKey);
    }

    @Override
    public int getPassCount() {
        return getPassCount(this.ptr);
    }

    @Override
    public int getMaterialType() {
        // The material type comes back as a raw int, with no enum mapping here.
        return getMaterialType(this.ptr);
    }

    @Override
    public void setEnableWriteConfig(boolean enable) {
        setEnableWriteConfig(this.ptr, enable);
    }

    @Override
    public boolean checkIsUpdated() {
        // No Java-side copy of this flag exists, so checkIsUpdated and notifyNeedUpdated each
        // cross to native code on every call.
        return checkIsUpdated(this.ptr);
    }

    @Override
    public void notifyNeedUpdated(boolean needUpdated) {
        notifyNeedUpdated(this.ptr, needUpdated);
    }

    @Override
    public void setIsEnableEdited(boolean isEdited) {
        setIsEnableEdited(this.ptr, isEdited);
    }

    @Override
    public boolean isEnableEdited() {
        return isEnableEdited(this.ptr);
    }

    /**
     * Every native here takes the handle first, which lets the public methods above share these
     * names without clashing.
     */
    private native long createPass(long ptr, String passName);
    private native void updateFurRender(long ptr);
    private native void setEnableFurRender(long ptr, boolean use);
    private native boolean isEnableFurRender(long ptr);
    private native void setFurStep(long ptr, float furStep);
    private native float getFurStep(long ptr);
    private native void setFurLength(long ptr, float furLength);
    private native float getFurLength(long ptr);
    private native void setFurCutOff(long ptr, float furCutOff);
    private native float getFurCutOff(long ptr);
    private native void setFurAlpha(long ptr, float furAlpha);
    private native float getFurAlpha(long ptr);
    private native void setFurThinness(long ptr, float furThinness);
    private native float getFurThinness(long ptr);
    private native void setFurDirection(long ptr, float x, float y, float z);
    private native HVector3 getFurDirection(long ptr);
    private native void setFurMax(long ptr, float furMax);
    private native float getFurMax(long ptr);
    private native String getFurMaskMap(long ptr);
    private native void setFurMaskMap(long ptr, String furMaskMap);
    private native void removePass(long ptr, String passName);
    private native long getPass(long ptr, int index);
    private native String getName(long ptr);
    private native String getMaterialKey(long ptr);
    private native void setName(long ptr, String name);
    private native void setResourceKey(long ptr, String resKey);
    private native int getPassCount(long ptr);
    private native int getMaterialType(long ptr);
    private native void setEnableWriteConfig(long ptr, boolean enable);
    private native boolean checkIsUpdated(long ptr);
    private native void notifyNeedUpdated(long ptr, boolean needUpdated);
    private native void setIsEnableEdited(long ptr, boolean isEdited);
    private native boolean isEnableEdited(long ptr);

}
