/*
 * A Java-side scene node whose every operation is carried out by native code: each public method
 * forwards to a private native method of the same name, passing the inherited ptr handle first.
 * Handles that come back as long values are wrapped in new HCamera, HAction or HNode objects.
 * Value types such as HVector2, HMatrix, HBKSizeF and HColor3B are returned directly by the native
 * side. Node and action arguments are reduced to their handles, with null sent as 0. The handle in
 * ptr is the only state these methods share.
 */
package com.dallevex.beautykit;

/**
 * Overrides the inherited HNode2D operations so that each one calls this class's own native
 * functions rather than the superclass implementation.
 */
public class HScene extends HNode2D {

    /**
     * Wraps a handle obtained elsewhere; the value is handed to the HNode2D constructor unchanged.
     */
    public HScene(long nativePtr) {
        super(nativePtr);
    }

    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so it needs no instance or handle and can be queried before any scene is created.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * Each call builds a new HCamera around the returned handle, so two calls give two distinct
     * Java objects and reference equality between them cannot be relied on.
     */
    public HCamera getDefaultCamera() {
        return new HCamera(getDefaultCamera(ptr));
    }

    /**
     * The index is not range-checked in Java; it goes straight to native code together with the
     * scene handle.
     */
    public HCamera getCameraWithIndex(int index) {
        return new HCamera(getCameraWithIndex(ptr, index));
    }

    public int getCameraCount() {
        return getCameraCount(ptr);
    }

    /**
     * The scale, position, skew and rotation accessors below all pass their value unchanged to
     * native code and read it back from there, so no transform state is cached on the Java side.
     */
    @Override
    public void setScaleX(float scaleX) {
        setScaleX(ptr, scaleX);
    }

    @Override
    public float getScaleX() {
        return getScaleX(ptr);
    }

    @Override
    public void setScaleY(float scaleY) {
        setScaleY(ptr, scaleY);
    }

    @Override
    public float getScaleY() {
        return getScaleY(ptr);
    }

    @Override
    public void setScale(float scale) {
        // Uses a separate native entry from setScaleX and setScaleY; how the single value relates
        // to the per-axis values is decided natively.
        setScale(ptr, scale);
    }

    @Override
    public float getScale() {
        return getScale(ptr);
    }

    /**
     * The HVector2 object itself crosses into native code, unlike node arguments, which are
     * reduced to a long handle first.
     */
    @Override
    public void setPosition(HVector2 position) {
        setPosition(ptr, position);
    }

    /**
     * Kept apart from setPosition through a separate native function, so normalized and absolute
     * coordinates are never mixed in Java.
     */
    @Override
    public void setPositionNormalized(HVector2 position) {
        setPositionNormalized(ptr, position);
    }

    @Override
    public HVector2 getPosition() {
        return getPosition(ptr);
    }

    @Override
    public HVector2 getPositionNormalized() {
        return getPositionNormalized(ptr);
    }

    @Override
    public void setPositionX(float x) {
        setPositionX(ptr, x);
    }

    @Override
    public float getPositionX() {
        return getPositionX(ptr);
    }

    @Override
    public void setPositionY(float y) {
        setPositionY(ptr, y);
    }

    @Override
    public float getPositionY() {
        return getPositionY(ptr);
    }

    @Override
    public void setSkewX(float skewX) {
        setSkewX(ptr, skewX);
    }

    @Override
    public float getSkewX() {
        return getSkewX(ptr);
    }

    @Override
    public void setSkewY(float skewY) {
        setSkewY(ptr, skewY);
    }

    @Override
    public float getSkewY() {
        return getSkewY(ptr);
    }

    @Override
    public void setRotation(float rotation) {
        setRotation(ptr, rotation);
    }

    @Override
    public float getRotation() {
        return getRotation(ptr);
    }

    /**
     * The quaternion form of rotation has its own native setter and getter, distinct from the
     * float rotation above.
     */
    @Override
    public void setRotationQuat(HQuaternion rotation) {
        setRotationQuat(ptr, rotation);
    }

    @Override
    public HQuaternion getRotationQuat() {
        return getRotationQuat(ptr);
    }

    @Override
    public void setRotationSkewX(float rotationSkewX) {
        setRotationSkewX(ptr, rotationSkewX);
    }

    @Override
    public float getRotationSkewX() {
        return getRotationSkewX(ptr);
    }

    @Override
    public void setRotationSkewY(float rotationSkewY) {
        setRotationSkewY(ptr, rotationSkewY);
    }

    @Override
    public float getRotationSkewY() {
        return getRotationSkewY(ptr);
    }

    /**
     * The flag is stored natively; it decides whether positioning takes the anchor point set below
     * into account.
     */
    @Override
    public void setIgnoreAnchorPointForPosition(boolean value) {
        setIgnoreAnchorPointForPosition(ptr, value);
    }

    @Override
    public boolean isIgnoreAnchorPointForPosition() {
        return isIgnoreAnchorPointForPosition(ptr);
    }

    @Override
    public void setAnchorPoint(HVector2 anchorPoint) {
        setAnchorPoint(ptr, anchorPoint);
    }

    @Override
    public HVector2 getAnchorPoint() {
        return getAnchorPoint(ptr);
    }

    @Override
    public HVector2 getAnchorPointInPoints() {
        return getAnchorPointInPoints(ptr);
    }

    @Override
    public void setContentSize(HBKSizeF contentSize) {
        setContentSize(ptr, contentSize);
    }

    @Override
    public HBKSizeF getContentSize() {
        return getContentSize(ptr);
    }

    @Override
    public void setVisible(boolean visible) {
        setVisible(ptr, visible);
    }

    @Override
    public boolean isVisible() {
        return isVisible(ptr);
    }

    /**
     * The mask is forwarded as a raw int; the meaning of its bits is defined by the native side.
     */
    @Override
    public void setCameraMask(int cameraMask) {
        setCameraMask(ptr, cameraMask);
    }

    @Override
    public int getCameraMask() {
        return getCameraMask(ptr);
    }

    /**
     * Sends the enum's ordinal, so native values follow the declaration order of HBlendMethod: the
     * first constant arrives as 0, the second as 1. Reordering the constants changes what native
     * code receives, and a null argument throws NullPointerException in Java before any native
     * call.
     */
    @Override
    public void setBlendMethod(HBlendMethod blendMethod) {
        setBlendMethod(ptr, blendMethod.ordinal());
    }

    @Override
    public void cleanup() {
        cleanup(ptr);
    }

    @Override
    public HBKRectF getBoundingBoxInScreen() {
        return getBoundingBoxInScreen(ptr);
    }

    @Override
    public HBKRectF getBoundingBox() {
        return getBoundingBox(ptr);
    }

    /**
     * A null action is sent as handle 0 rather than failing in Java, so native code must handle 0.
     */
    @Override
    public void runAction(HAction action) {
        runAction(ptr, action == null ? 0 : action.getNativePtr());
    }

    @Override
    public void stopAllActions() {
        stopAllActions(ptr);
    }

    /**
     * Uses the same null-to-0 mapping as runAction, so passing null still makes a native call.
     */
    @Override
    public void stopAction(HAction action) {
        stopAction(ptr, action == null ? 0 : action.getNativePtr());
    }

    @Override
    public void stopActionByTag(int tag) {
        stopActionByTag(ptr, tag);
    }

    @Override
    public void stopAllActionsByTag(int tag) {
        stopAllActionsByTag(ptr, tag);
    }

    @Override
    public void stopActionsByFlags(int flags) {
        stopActionsByFlags(ptr, flags);
    }

    /**
     * The returned handle is wrapped in a new HAction unconditionally; the Java side does not
     * inspect it first.
     */
    @Override
    public HAction getActionByTag(int tag) {
        return new HAction(getActionByTag(ptr, tag));
    }

    @Override
    public int getNumberOfRunningActions() {
        return getNumberOfRunningActions(ptr);
    }

    @Override
    public int getNumberOfRunningActionsByTag(int tag) {
        return getNumberOfRunningActionsByTag(ptr, tag);
    }

    /**
     * The four transform getters return HMatrix objects built by native code; each call asks the
     * native side afresh.
     */
    @Override
    public HMatrix getNodeToParentTransform() {
        return getNodeToParentTransform(ptr);
    }

    @Override
    public HMatrix getParentToNodeTransform() {
        return getParentToNodeTransform(ptr);
    }

    @Override
    public HMatrix getNodeToWorldTransform() {
        return getNodeToWorldTransform(ptr);
    }

    @Override
    public HMatrix getWorldToNodeTransform() {
        return getWorldToNodeTransform(ptr);
    }

    /**
     * The point conversions pass HVector2 objects both ways; the math is done natively against
     * this scene's current transforms.
     */
    @Override
    public HVector2 convertToNodeSpace(HVector2 worldPoint) {
        return convertToNodeSpace(ptr, worldPoint);
    }

    @Override
    public HVector2 convertToWorldSpace(HVector2 nodePoint) {
        return convertToWorldSpace(ptr, nodePoint);
    }

    @Override
    public void setAdditionalTransform(HMatrix transform) {
        setAdditionalTransform(ptr, transform);
    }

    /**
     * Opacity travels as a plain int; its valid range is enforced, if at all, natively.
     */
    @Override
    public int getOpacity() {
        return getOpacity(ptr);
    }

    @Override
    public void setOpacity(int opacity) {
        setOpacity(ptr, opacity);
    }

    @Override
    public HColor3B getColor() {
        return getColor(ptr);
    }

    @Override
    public void setColor(HColor3B color) {
        setColor(ptr, color);
    }

    /**
     * This override does not change ptr, so the Java object still holds its handle after the
     * native destroy call.
     */
    @Override
    public void destroy() {
        destroy(ptr);
    }

    /**
     * A separate native entry from destroy; this method, like destroy, leaves ptr untouched.
     */
    @Override
    public void delayDestroy() {
        delayDestroy(ptr);
    }

    @Override
    public String getName() {
        return getName(ptr);
    }

    @Override
    public void setName(String name) {
        setName(ptr, name);
    }

    @Override
    public void reset() {
        reset(ptr);
    }

    @Override
    public void setOrder(int order) {
        setOrder(ptr, order);
    }

    @Override
    public int getOrder() {
        return getOrder(ptr);
    }

    /**
     * Activation state lives natively; activate, deactivate and isActivated each call the native
     * side directly.
     */
    @Override
    public void activate() {
        activate(ptr);
    }

    @Override
    public void deactivate() {
        deactivate(ptr);
    }

    @Override
    public boolean isActivated() {
        return isActivated(ptr);
    }

    @Override
    public void setRenderGroup(int group) {
        setRenderGroup(ptr, group);
    }

    /**
     * The path string goes to native code as is; it is not resolved or checked in Java.
     */
    @Override
    public void loadEffectConfig(String path) {
        loadEffectConfig(ptr, path);
    }

    /**
     * Returns the native result; a null child is sent as 0 rather than failing in Java.
     */
    @Override
    public boolean addChild(HNode child) {
        return addChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    /**
     * The returned handle is wrapped as a plain HNode, so the result is never an instance of a
     * more specific subclass such as HNode2D.
     */
    @Override
    public HNode addChildrenWithConfigPackage(String path) {
        return new HNode(addChildrenWithConfigPackage(ptr, path));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    /**
     * Like the other child lookups, this builds an exact HNode, so instanceof checks against
     * subclasses are false even if the native node is of a richer kind.
     */
    @Override
    public HNode getChildByIndex(int index) {
        return new HNode(getChildByIndex(ptr, index));
    }

    @Override
    public boolean removeChild(HNode child) {
        return removeChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    /**
     * The path is resolved natively; whatever handle comes back is wrapped in a new HNode.
     */
    @Override
    public HNode findNodeByPath(String path) {
        return new HNode(findNodeByPath(ptr, path));
    }

    /**
     * Combines the null-to-0 handle mapping with a group name that is forwarded unchanged.
     */
    @Override
    public boolean appendChildToGroup(HNode child, String group) {
        return appendChildToGroup(ptr, child == null ? 0 : child.getNativePtr(), group);
    }

    @Override
    public void clearChildrenInGroup(String group) {
        clearChildrenInGroup(ptr, group);
    }

    @Override
    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    /**
     * A null child is sent as handle 0; the Java reference passed in keeps its handle after the
     * call.
     */
    @Override
    public void destroyChild(HNode child) {
        destroyChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    /**
     * Returns the native result wrapped in a new HNode; the scene's own ptr is left as it is.
     */
    @Override
    public HNode deattachFromParent() {
        return new HNode(deattachFromParent(ptr));
    }

    /**
     * The deferred counterpart of deattachFromParent; it returns nothing, so no node is handed
     * back.
     */
    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * Native declarations are looked up by class, name and parameter types, so renaming one or
     * changing its parameters requires the matching native symbol to change too.
     */
    private static native int getEffectCode();

    /**
     * An instance native method, so the call also hands native code this Java object, even though
     * the handle is read from the return value.
     */
    private native long nativeNew();

    private native long getDefaultCamera(long nativePtr);

    private native long getCameraWithIndex(long nativePtr, int index);

    private native int getCameraCount(long nativePtr);

    private native void setScaleX(long nativePtr, float scaleX);

    private native float getScaleX(long nativePtr);

    private native void setScaleY(long nativePtr, float scaleY);

    private native float getScaleY(long nativePtr);

    private native void setScale(long nativePtr, float scale);

    private native float getScale(long nativePtr);

    private native void setPosition(long nativePtr, HVector2 position);

    private native void setPositionNormalized(long nativePtr, HVector2 position);

    private native HVector2 getPosition(long nativePtr);

    private native HVector2 getPositionNormalized(long nativePtr);

    private native void setPositionX(long nativePtr, float x);

    private native float getPositionX(long nativePtr);

    private native void setPositionY(long nativePtr, float y);

    private native float getPositionY(long nativePtr);

    private native void setSkewX(long nativePtr, float skewX);

    private native float getSkewX(long nativePtr);

    private native void setSkewY(long nativePtr, float skewY);

    private native float getSkewY(long nativePtr);

    private native void setRotation(long nativePtr, float rotation);

    private native float getRotation(long nativePtr);

    private native void setRotationQuat(long nativePtr, HQuaternion rotation);

    private native HQuaternion getRotationQuat(long nativePtr);

    private native void setRotationSkewX(long nativePtr, float x);

    private native float getRotationSkewX(long nativePtr);

    private native void setRotationSkewY(long nativePtr, float y);

    private native float getRotationSkewY(long nativePtr);

    private native void setIgnoreAnchorPointForPosition(long nativePtr, boolean value);

    private native boolean isIgnoreAnchorPointForPosition(long nativePtr);

    private native void setAnchorPoint(long nativePtr, HVector2 anchorPoint);

    private native HVector2 getAnchorPoint(long nativePtr);

    private native HVector2 getAnchorPointInPoints(long nativePtr);

    private native void setContentSize(long nativePtr, HBKSizeF contentSize);

    private native HBKSizeF getContentSize(long nativePtr);

    private native void setVisible(long nativePtr, boolean visible);

    private native boolean isVisible(long nativePtr);

    private native void setCameraMask(long nativePtr, int mask);

    private native int getCameraMask(long nativePtr);

    /**
     * Receives the HBlendMethod ordinal produced by setBlendMethod above.
     */
    private native void setBlendMethod(long nativePtr, int index);

    private native void cleanup(long nativePtr);

    private native HBKRectF getBoundingBoxInScreen(long nativePtr);

    private native HBKRectF getBoundingBox(long nativePtr);

    /**
     * The action arrives as a long handle, 0 when the Java caller passed null.
     */
    private native void runAction(long nativePtr, long action);

    private native void stopAllActions(long nativePtr);

    private native void stopAction(long nativePtr, long action);

    private native void stopActionByTag(long nativePtr, int tag);

    private native void stopAllActionsByTag(long nativePtr, int tag);

    private native void stopActionsByFlags(long nativePtr, int flags);

    private native long getActionByTag(long nativePtr, int tag);

    private native int getNumberOfRunningActions(long nativePtr);

    private native int getNumberOfRunningActionsByTag(long nativePtr, int tag);

    private native HMatrix getNodeToParentTransform(long nativePtr);

    private native HMatrix getParentToNodeTransform(long nativePtr);

    private native HMatrix getNodeToWorldTransform(long nativePtr);

    private native HMatrix getWorldToNodeTransform(long nativePtr);

    private native HVector2 convertToNodeSpace(long nativePtr, HVector2 worldPoint);

    private native HVector2 convertToWorldSpace(long nativePtr, HVector2 nodePoint);

    private native void setAdditionalTransform(long nativePtr, HMatrix transform);

    private native int getOpacity(long nativePtr);

    private native void setOpacity(long nativePtr, int opacity);

    private native HColor3B getColor(long nativePtr);

    private native void setColor(long nativePtr, HColor3B color);

    private native void destroy(long nativePtr);

    private native void delayDestroy(long nativePtr);

    private native String getName(long nativePtr);

    private native void setName(long nativePtr, String name);

    private native void reset(long nativePtr);

    private native void setOrder(long nativePtr, int order);

    private native int getOrder(long nativePtr);

    private native void activate(long nativePtr);

    private native void deactivate(long nativePtr);

    private native boolean isActivated(long nativePtr);

    private native void setRenderGroup(long nativePtr, int group);

    private native void loadEffectConfig(long nativePtr, String path);

    /**
     * The child is a long handle produced by getNativePtr, or 0 for null.
     */
    private native boolean addChild(long nativePtr, long child);

    private native long addChildrenWithConfigPackage(long nativePtr, String path);

    private native int getChildrenCount(long nativePtr);

    private native long getChildByIndex(long nativePtr, int index);

    private native boolean removeChild(long nativePtr, long child);

    private native long findNodeByPath(long nativePtr, String path);

    private native boolean appendChildToGroup(long nativePtr, long child, String group);

    private native void clearChildrenInGroup(long nativePtr, String group);

    private native void clearAllChildren(long nativePtr);

    private native void destroyChild(long nativePtr, long child);

    private native long deattachFromParent(long nativePtr);

    private native void delayDeattachFromParent(long nativePtr);
}
