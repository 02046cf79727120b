/*
 * Wraps one native layer object, addressed by the long handle ptr inherited from HLayer, and
 * exposes its sizing, transform, action, colour, lifecycle and child-tree operations to Java.
 * Almost every public method is a one-line forward: it passes ptr and its arguments to a private
 * native method of the same name and returns that result unchanged. Java object arguments cross
 * the boundary in one of two ways. HAction and HNode arguments are reduced to their native
 * handles, with null sent as 0, and the blend enum is sent as its ordinal. Native handles that
 * come back are wrapped in fresh HAction or HNode objects. Nothing is cached on the Java side, so
 * each getter reports the native state at the moment of the call.
 */
package com.dallevex.beautykit;

/**
 * Declares no fields of its own; every instance call depends on the inherited ptr still naming a
 * live native object.
 */
public class HLayerColor extends HLayer {

    /**
     * Adopts an existing native object rather than creating one: the given handle is handed
     * unchanged to the HLayer constructor.
     */
    public HLayerColor(final long nativePtr) {
        super(nativePtr);
    }

    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so it can be read without any instance or handle; the value is whatever the native
     * getEffectCode reports.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * Width, height and the combined call below each forward a float straight to native code, with
     * no range or sign check in Java.
     */
    public void changeWidth(float width) {
        changeWidth(ptr, width);
    }

    public void  changeHeight(float height) {
        changeHeight(ptr, height);
    }

    /**
     * Sets both dimensions in a single native crossing instead of two separate calls, so no
     * intermediate size with only one side changed is ever requested.
     */
    public void  changeWidthAndHeight(float width, float height) {
        changeWidthAndHeight(ptr, width, height);
    }

    @Override
    public void setScaleX(float scaleX) {
        // The scale, position, skew and rotation accessors that follow all forward directly; a
        // setter followed by the matching getter returns whatever the native side stored, which
        // need not be the exact float passed in.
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
        setScale(ptr, scale);
    }

    @Override
    public float getScale() {
        return getScale(ptr);
    }

    @Override
    public void setPosition(HVector2 position) {
        // Absolute and normalized positions use separate native entry points; the HVector2 object
        // itself is passed to native code and read there.
        setPosition(ptr, position);
    }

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

    @Override
    public void setRotationQuat(HQuaternion quaternion) {
        // The quaternion object is passed through as is; reading it is left to the native side.
        setRotationQuat(ptr, quaternion);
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

    @Override
    public void setIgnoreAnchorPointForPosition(boolean ignoreAnchorPointForPosition) {
        setIgnoreAnchorPointForPosition(ptr, ignoreAnchorPointForPosition);
    }

    @Override
    public boolean isIgnoreAnchorPointForPosition() {
        return isIgnoreAnchorPointForPosition(ptr);
    }

    @Override
    public void setAnchorPoint(HVector2 anchor) {
        // The anchor is set as an HVector2, while getAnchorPointInPoints asks native code for the
        // same anchor expressed in points rather than as stored.
        setAnchorPoint(ptr, anchor);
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
    public void setContentSize(HBKSizeF size) {
        // The HBKSizeF object goes to native code unchanged, the same way the width and height
        // calls above pass raw floats.
        setContentSize(ptr, size);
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

    @Override
    public void setCameraMask(int mask) {
        setCameraMask(ptr, mask);
    }

    @Override
    public int getCameraMask() {
        return getCameraMask(ptr);
    }

    @Override
    public void setBlendMethod(HNode2D.HBlendMethod method) {
        // Only method.ordinal() reaches native code, so the native side decodes the blend by
        // declaration order in HNode2D.HBlendMethod; reordering those constants changes which
        // blend is applied. A null method throws NullPointerException here, before any native
        // call.
        setBlendMethod(ptr, method.ordinal());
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

    @Override
    public void runAction(final HAction action) {
        // A null action is sent as handle 0 instead of throwing; stopAction, addChild,
        // removeChild, appendChildToGroup and destroyChild use the same null-to-0 conversion.
        runAction(ptr, action == null ? 0 : action.getNativePtr());
    }

    @Override
    public void stopAllActions() {
        stopAllActions(ptr);
    }

    @Override
    public void stopAction(final HAction action) {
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

    @Override
    public HAction getActionByTag(int tag) {
        // Wraps whatever handle comes back in a new HAction without checking it. Each call
        // produces a distinct wrapper object, even for the same tag.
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

    @Override
    public HMatrix getNodeToParentTransform() {
        // The four transform getters return HMatrix objects built by native code; each call
        // fetches the current matrix again.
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

    @Override
    public HVector2 convertToNodeSpace(HVector2 worldPoint) {
        // Both conversions take and return HVector2 objects, so all the arithmetic between node
        // and world space happens natively.
        return convertToNodeSpace(ptr, worldPoint);
    }

    @Override
    public HVector2 convertToWorldSpace(HVector2 netPoint) {
        return convertToWorldSpace(ptr, netPoint);
    }

    @Override
    public void setAdditionalTransform(HMatrix transform) {
        setAdditionalTransform(ptr, transform);
    }

    @Override
    public int getOpacity() {
        return getOpacity(ptr);
    }

    @Override
    public void setOpacity(int opacity) {
        // Opacity is an int passed through without clamping; any range limit is applied, if at
        // all, by native code.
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

    @Override
    public void destroy() {
        // Neither destroy nor delayDestroy changes ptr here, so the Java object keeps the same
        // handle value after either call.
        destroy(ptr);
    }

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
        // Reset, ordering and activation state below are all forwarded without Java-side
        // bookkeeping, so isActivated is answered by native code each time.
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
    public void setRenderGroup(int renderGroup) {
        setRenderGroup(ptr, renderGroup);
    }

    @Override
    public void loadEffectConfig(String config) {
        // The config string is forwarded as is; its format is interpreted only by native code.
        loadEffectConfig(ptr, config);
    }

    @Override
    public boolean addChild(HNode child) {
        // Returns the native boolean result directly.
        return addChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    @Override
    public HNode addChildrenWithConfigPackage(String packageId) {
        // The returned handle is wrapped as a plain HNode, so the Java type does not reflect what
        // kind of node the package created.
        return new HNode(addChildrenWithConfigPackage(ptr, packageId));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int index) {
        // The index is not range-checked in Java; it is sent to native code as given, and the
        // handle that comes back is wrapped in a new HNode.
        return new HNode(getChildByIndex(ptr, index));
    }

    @Override
    public boolean removeChild(HNode child) {
        return removeChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String path) {
        // Like getChildByIndex, this wraps the returned handle in a new HNode without inspecting
        // it, even when no node matches the path.
        return new HNode(findNodeByPath(ptr, path));
    }

    @Override
    public boolean appendChildToGroup(HNode child, String groupName) {
        // The child goes over as its handle (0 for null) together with the group name, and the
        // native boolean result is returned.
        return appendChildToGroup(ptr, child == null ? 0 : child.getNativePtr(), groupName);
    }

    @Override
    public void clearChildrenInGroup(String groupName) {
        clearChildrenInGroup(ptr, groupName);
    }

    @Override
    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    @Override
    public void destroyChild(HNode child) {
        destroyChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    @Override
    public HNode deattachFromParent() {
        // The native call returns a handle that is wrapped in a new HNode; delayDeattachFromParent
        // below returns nothing.
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * Declared as an instance method, so the JNI implementation receives this object as well as
     * returning the new handle.
     */
    private native long nativeNew();

    /**
     * The only static native method here, matching the static effectCode above.
     */
    private static native int getEffectCode();

    private native void changeWidth(final long ptr,float width);

    private native void changeHeight(final long ptr,float height);

    private native void changeWidthAndHeight(final long ptr,float width,float height);


    /**
     * Each native declaration takes the handle as its first argument, mirroring the public forward
     * above it. Under JNI, name, parameter types and static-ness must match the native library's
     * functions, or the call fails with UnsatisfiedLinkError.
     */
    private native void setScaleX(final long ptr, float scaleX);
    private native float getScaleX(final long ptr);
    private native void setScaleY(final long ptr, float scaleY);
    private native float getScaleY(final long ptr);
    private native void setScale(final long ptr, float scale);
    private native float getScale(final long ptr);
    private native void setPosition(final long ptr, HVector2 position);
    private native void setPositionNormalized(final long ptr, HVector2 position);
    private native HVector2 getPosition(final long ptr);
    private native HVector2 getPositionNormalized(final long ptr);
    private native void setPositionX(final long ptr, float x);
    private native float getPositionX(final long ptr);
    private native void setPositionY(final long ptr, float y);
    private native float getPositionY(final long ptr);
    private native void setSkewX(final long ptr, float skewX);
    private native float getSkewX(final long ptr);
    private native void setSkewY(final long ptr, float skewY);
    private native float getSkewY(final long ptr);
    private native void setRotation(final long ptr, float rotation);
    private native float getRotation(final long ptr);
    private native void setRotationQuat(final long ptr, HQuaternion quaternion);
    private native HQuaternion getRotationQuat(final long ptr);
    private native void setRotationSkewX(final long ptr, float rotationSkewX);
    private native float getRotationSkewX(final long ptr);
    private native void setRotationSkewY(final long ptr, float rotationSkewY);
    private native float getRotationSkewY(final long ptr);
    private native void setIgnoreAnchorPointForPosition(final long ptr, boolean ignoreAnchorPointForPosition);
    private native boolean isIgnoreAnchorPointForPosition(final long ptr);
    private native void setAnchorPoint(final long ptr, HVector2 anchor);
    private native HVector2 getAnchorPoint(final long ptr);
    private native HVector2 getAnchorPointInPoints(final long ptr);
    private native void setContentSize(final long ptr, HBKSizeF size);
    private native HBKSizeF getContentSize(final long ptr);
    private native void setVisible(final long ptr, boolean visible);
    private native boolean isVisible(final long ptr);
    private native void setCameraMask(final long ptr, int mask);
    private native int getCameraMask(final long ptr);
    /**
     * Receives the blend as the enum ordinal, not as the enum object.
     */
    private native void setBlendMethod(final long ptr, int method);
    private native void cleanup(final long ptr);
    private native HBKRectF getBoundingBoxInScreen(final long ptr);
    private native HBKRectF getBoundingBox(final long ptr);
    /**
     * Action handles arrive as long values, where 0 stands for a null HAction.
     */
    private native void runAction(final long ptr, long action);
    private native void stopAllActions(final long ptr);
    private native void stopAction(final long ptr, long action);
    private native void stopActionByTag(final long ptr, int tag);
    private native void stopAllActionsByTag(final long ptr, int tag);
    private native void stopActionsByFlags(final long ptr, int flags);
    /**
     * Returns a raw handle; the public getActionByTag wraps it in a new HAction.
     */
    private native long getActionByTag(final long ptr, int tag);
    private native int getNumberOfRunningActions(final long ptr);
    private native int getNumberOfRunningActionsByTag(final long ptr, int tag);
    private native HMatrix getNodeToParentTransform(final long ptr);
    private native HMatrix getParentToNodeTransform(final long ptr);
    private native HMatrix getNodeToWorldTransform(final long ptr);
    private native HMatrix getWorldToNodeTransform(final long ptr);
    private native HVector2 convertToNodeSpace(final long ptr, HVector2 worldPoint);
    private native HVector2 convertToWorldSpace(final long ptr, HVector2 nodePoint);
    private native void setAdditionalTransform(final long ptr, HMatrix transform);
    private native int getOpacity(final long ptr);
    private native void setOpacity(final long ptr, int opacity);
    private native HColor3B getColor(final long ptr);
    private native void setColor(final long ptr, HColor3B color);

    /**
     * Lifecycle, naming, ordering and activation entry points, each taking only the handle and at
     * most one simple value.
     */
    private native void destroy(final long ptr);
    private native void delayDestroy(final long ptr);
    private native String getName(final long ptr);
    private native void setName(final long ptr, String name);
    private native void reset(final long ptr);
    private native void setOrder(final long ptr, int order);
    private native int getOrder(final long ptr);
    private native void activate(final long ptr);
    private native void deactivate(final long ptr);
    private native boolean isActivated(final long ptr);
    private native void setRenderGroup(final long ptr, int renderGroup);
    private native void loadEffectConfig(final long ptr, String config);

    /**
     * Child arguments arrive as long handles, and the methods that return long hand back raw node
     * handles for the public methods to wrap in HNode.
     */
    private native boolean addChild(final long ptr, long child);
    private native long addChildrenWithConfigPackage(final long ptr, String packageId);
    private native int getChildrenCount(final long ptr);
    private native long getChildByIndex(final long ptr, int index);
    private native boolean removeChild(final long ptr, long child);
    private native long findNodeByPath(final long ptr, String path);
    private native boolean appendChildToGroup(final long ptr, long child, String groupName);
    private native void clearChildrenInGroup(final long ptr, String groupName);
    private native void clearAllChildren(final long ptr);
    private native void destroyChild(final long ptr, long child);
    private native long deattachFromParent(final long ptr);
    private native void delayDeattachFromParent(final long ptr);

}
