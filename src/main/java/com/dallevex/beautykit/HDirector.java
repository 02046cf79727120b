/*
 * Wraps a native director object so Java code can drive the scene stack and the node properties of
 * the root of a scene graph. Each public method forwards to a private native overload of the same
 * name, passing the handle held in ptr as the first argument. Object arguments cross the boundary
 * in one of two ways: scene, action and node wrappers are reduced to their handle via
 * getNativePtr, with null sent as 0L, while value objects such as sizes, vectors, matrices and
 * colours are passed as Java objects. Handle results are wrapped in a new Java object on every
 * call.
 */
package com.dallevex.beautykit;

/**
 * Subclasses HNode2D but binds each overridden operation to this class's own native methods
 * instead of calling super, so these calls reach native code registered for HDirector.
 */
public class HDirector extends HNode2D {
    /**
     * Static and takes no handle, so it can be queried before any director instance or native
     * object exists.
     */
    private static native int getEffectCode();

    private native long nativeNew();

    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Public entry to the static native query; it simply returns the native int unchanged.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    private native long getRunningScene(long t);

    /**
     * A new HScene is built around the returned handle on every call, so two calls yield distinct
     * Java objects for the same scene. Compare their handles rather than the references. The
     * wrapper is created even if native returns 0, so this method never returns null.
     */
    public HScene getRunningScene() {
        return new HScene(getRunningScene(ptr));
    }

    private native void runWithScene(long t, long scene);

    /**
     * A null scene is sent as handle 0L rather than throwing in Java, so how an empty scene is
     * treated is decided on the native side.
     */
    public void runWithScene(HScene scene) {
        runWithScene(ptr, scene == null ? 0L : scene.getNativePtr());
    }

    private native void pushScene(long t, long scene);

    /**
     * Same null-to-0L conversion as runWithScene; the scene is placed on the native scene stack by
     * handle, and the Java wrapper is not retained here.
     */
    public void pushScene(HScene scene) {
        pushScene(ptr, scene == null ? 0L : scene.getNativePtr());
    }

    private native void popScene(long t);

    /**
     * Takes no scene argument; it acts on whatever the native stack currently holds.
     */
    public void popScene() {
        popScene(ptr);
    }

    private native void popToRootScene(long t);

    public void popToRootScene() {
        popToRootScene(ptr);
    }

    private native void popToSceneStackLevel(long t, int level);

    /**
     * The level is passed through unchecked, so any range rule for negative or too-large values is
     * enforced only in native code.
     */
    public void popToSceneStackLevel(int level) {
        popToSceneStackLevel(ptr, level);
    }

    private native void replaceScene(long t, long scene);

    /**
     * Same null-to-0L handling as pushScene and runWithScene.
     */
    public void replaceScene(HScene scene) {
        replaceScene(ptr, scene == null ? 0L : scene.getNativePtr());
    }

    private native void setVisibleSize(long t, HBKSizeF size);

    /**
     * Unlike the scene methods, the size object itself is handed to native code, with no null
     * check in Java.
     */
    public void setVisibleSize(HBKSizeF size) {
        setVisibleSize(ptr, size);
    }

    private native HBKSizeF getVisibleSize(long t);

    /**
     * Returns the object constructed by native code; no Java-side copy or caching happens here.
     */
    public HBKSizeF getVisibleSize() {
        return getVisibleSize(ptr);
    }

    private native float getVisibleWidth(long t);

    /**
     * Width and height have their own native calls, so reading one axis avoids building an
     * HBKSizeF.
     */
    public float getVisibleWidth() {
        return getVisibleWidth(ptr);
    }

    private native float getVisibleHeight(long t);

    public float getVisibleHeight() {
        return getVisibleHeight(ptr);
    }

    private native void setScaleX(long t, float scaleX);

    /**
     * Scale, position, skew and rotation overrides below all follow this pattern: one value or
     * object goes straight to the director's native setter with no validation in Java.
     */
    @Override
    public void setScaleX(float scaleX) {
        setScaleX(ptr, scaleX);
    }

    private native float getScaleX(long t);

    @Override
    public float getScaleX() {
        return getScaleX(ptr);
    }

    private native void setScaleY(long t, float scaleY);

    @Override
    public void setScaleY(float scaleY) {
        setScaleY(ptr, scaleY);
    }

    private native float getScaleY(long t);

    @Override
    public float getScaleY() {
        return getScaleY(ptr);
    }

    private native void setScale(long t, float scale);

    @Override
    public void setScale(float scale) {
        setScale(ptr, scale);
    }

    private native float getScale(long t);

    @Override
    public float getScale() {
        return getScale(ptr);
    }

    private native void setPosition(long t, HVector2 position);

    /**
     * The vector is passed as an object, not as a handle, and a null position reaches native code
     * unchanged.
     */
    @Override
    public void setPosition(HVector2 position) {
        setPosition(ptr, position);
    }

    private native void setPositionNormalized(long t, HVector2 position);

    @Override
    public void setPositionNormalized(HVector2 position) {
        setPositionNormalized(ptr, position);
    }

    private native HVector2 getPosition(long t);

    @Override
    public HVector2 getPosition() {
        return getPosition(ptr);
    }

    private native HVector2 getPositionNormalized(long t);

    @Override
    public HVector2 getPositionNormalized() {
        return getPositionNormalized(ptr);
    }

    private native void setPositionX(long t, float x);

    @Override
    public void setPositionX(float x) {
        setPositionX(ptr, x);
    }

    private native float getPositionX(long t);

    @Override
    public float getPositionX() {
        return getPositionX(ptr);
    }

    private native void setPositionY(long t, float y);

    @Override
    public void setPositionY(float y) {
        setPositionY(ptr, y);
    }

    private native float getPositionY(long t);

    @Override
    public float getPositionY() {
        return getPositionY(ptr);
    }

    private native void setSkewX(long t, float skewX);

    @Override
    public void setSkewX(float skewX) {
        setSkewX(ptr, skewX);
    }

    private native float getSkewX(long t);

    @Override
    public float getSkewX() {
        return getSkewX(ptr);
    }

    private native void setSkewY(long t, float skewY);

    @Override
    public void setSkewY(float skewY) {
        setSkewY(ptr, skewY);
    }

    private native float getSkewY(long t);

    @Override
    public float getSkewY() {
        return getSkewY(ptr);
    }

    private native void setRotation(long t, float rotation);

    @Override
    public void setRotation(float rotation) {
        setRotation(ptr, rotation);
    }

    private native float getRotation(long t);

    @Override
    public float getRotation() {
        return getRotation(ptr);
    }

    private native void setRotationQuat(long t, HQuaternion quaternion);

    /**
     * The quaternion object is handed over directly, with the same no-null-check rule as the
     * vector setters.
     */
    @Override
    public void setRotationQuat(HQuaternion quaternion) {
        setRotationQuat(ptr, quaternion);
    }

    private native HQuaternion getRotationQuat(long t);

    @Override
    public HQuaternion getRotationQuat() {
        return getRotationQuat(ptr);
    }

    private native void setRotationSkewX(long t, float rotation);

    @Override
    public void setRotationSkewX(float rotation) {
        setRotationSkewX(ptr, rotation);
    }

    private native float getRotationSkewX(long t);

    @Override
    public float getRotationSkewX() {
        return getRotationSkewX(ptr);
    }

    private native void setRotationSkewY(long t, float rotation);

    @Override
    public void setRotationSkewY(float rotation) {
        setRotationSkewY(ptr, rotation);
    }

    private native float getRotationSkewY(long t);

    @Override
    public float getRotationSkewY() {
        return getRotationSkewY(ptr);
    }

    private native void setIgnoreAnchorPointForPosition(long t, boolean value);

    @Override
    public void setIgnoreAnchorPointForPosition(boolean value) {
        setIgnoreAnchorPointForPosition(ptr, value);
    }

    private native boolean isIgnoreAnchorPointForPosition(long t);

    @Override
    public boolean isIgnoreAnchorPointForPosition() {
        return isIgnoreAnchorPointForPosition(ptr);
    }

    private native void setAnchorPoint(long t, HVector2 anchor);

    @Override
    public void setAnchorPoint(HVector2 anchor) {
        setAnchorPoint(ptr, anchor);
    }

    private native HVector2 getAnchorPoint(long t);

    @Override
    public HVector2 getAnchorPoint() {
        return getAnchorPoint(ptr);
    }

    private native HVector2 getAnchorPointInPoints(long t);

    @Override
    public HVector2 getAnchorPointInPoints() {
        return getAnchorPointInPoints(ptr);
    }

    private native void setContentSize(long t, HBKSizeF size);

    @Override
    public void setContentSize(HBKSizeF size) {
        setContentSize(ptr, size);
    }

    private native HBKSizeF getContentSize(long t);

    @Override
    public HBKSizeF getContentSize() {
        return getContentSize(ptr);
    }

    private native void setVisible(long t, boolean visible);

    @Override
    public void setVisible(boolean visible) {
        setVisible(ptr, visible);
    }

    private native boolean isVisible(long t);

    @Override
    public boolean isVisible() {
        return isVisible(ptr);
    }

    private native void setCameraMask(long t, int mask);

    /**
     * The mask is an int bit set forwarded as-is; combining or testing bits is left to the caller
     * and to native code.
     */
    @Override
    public void setCameraMask(int mask) {
        setCameraMask(ptr, mask);
    }

    private native int getCameraMask(long t);

    @Override
    public int getCameraMask() {
        return getCameraMask(ptr);
    }

    private native void setBlendMethod(long t, int method);

    /**
     * Only the enum's ordinal crosses into native code. Passing the third declared HBlendMethod
     * constant sends 2, so reordering or inserting constants changes which method native code
     * applies. A null method throws NullPointerException in Java before any native call.
     */
    @Override
    public void setBlendMethod(HBlendMethod method) {
        setBlendMethod(ptr, method.ordinal());
    }

    private native void cleanup(long t);

    /**
     * Forwards to the director's native cleanup; the Java object and its ptr are left as they are.
     */
    @Override
    public void cleanup() {
        cleanup(ptr);
    }

    private native HBKRectF getBoundingBoxInScreen(long t);

    @Override
    public HBKRectF getBoundingBoxInScreen() {
        return getBoundingBoxInScreen(ptr);
    }

    private native HBKRectF getBoundingBox(long t);

    @Override
    public HBKRectF getBoundingBox() {
        return getBoundingBox(ptr);
    }

    private native void runAction(long t, long action);

    @Override
    public void runAction(HAction action) {
        // A null action becomes handle 0L. Actions are identified natively by handle, so the Java
        // wrapper need not be kept alive for the action to run.
        runAction(ptr, action == null ? 0L : action.getNativePtr());
    }

    private native void stopAllActions(long t);

    @Override
    public void stopAllActions() {
        stopAllActions(ptr);
    }

    private native void stopAction(long t, long action);

    @Override
    public void stopAction(HAction action) {
        // Stopping goes by handle too, so a different HAction wrapper holding the same handle
        // stops the same action.
        stopAction(ptr, action == null ? 0L : action.getNativePtr());
    }

    private native void stopActionByTag(long t, int tag);

    @Override
    public void stopActionByTag(int tag) {
        // Tag-based variants pass the int tag through unchanged; matching of tags and flags
        // happens entirely in native code.
        stopActionByTag(ptr, tag);
    }

    private native void stopAllActionsByTag(long t, int tag);

    @Override
    public void stopAllActionsByTag(int tag) {
        stopAllActionsByTag(ptr, tag);
    }

    private native void stopActionsByFlags(long t, int flags);

    @Override
    public void stopActionsByFlags(int flags) {
        stopActionsByFlags(ptr, flags);
    }

    private native long getActionByTag(long t, int tag);

    @Override
    public HAction getActionByTag(int tag) {
        // Like getRunningScene, this always returns a new non-null HAction even when no action has
        // the tag, so absence can only be seen through the wrapped handle.
        return new HAction(getActionByTag(ptr, tag));
    }

    private native int getNumberOfRunningActions(long t);

    @Override
    public int getNumberOfRunningActions() {
        // The count comes from native code on each call and is not cached in Java.
        return getNumberOfRunningActions(ptr);
    }

    private native int getNumberOfRunningActionsByTag(long t, int tag);

    @Override
    public int getNumberOfRunningActionsByTag(int tag) {
        return getNumberOfRunningActionsByTag(ptr, tag);
    }

    private native HMatrix getNodeToParentTransform(long t);

    @Override
    public HMatrix getNodeToParentTransform() {
        // Each transform getter returns a matrix object built natively. The four getters differ
        // only in which native call they reach.
        return getNodeToParentTransform(ptr);
    }

    private native HMatrix getParentToNodeTransform(long t);

    @Override
    public HMatrix getParentToNodeTransform() {
        return getParentToNodeTransform(ptr);
    }

    private native HMatrix getNodeToWorldTransform(long t);

    @Override
    public HMatrix getNodeToWorldTransform() {
        return getNodeToWorldTransform(ptr);
    }

    private native HMatrix getWorldToNodeTransform(long t);

    @Override
    public HMatrix getWorldToNodeTransform() {
        return getWorldToNodeTransform(ptr);
    }

    private native HVector2 convertToNodeSpace(long t, HVector2 point);

    @Override
    public HVector2 convertToNodeSpace(HVector2 point) {
        // The point is converted by native code and a new vector is returned; the argument is
        // passed as an object with no Java-side check.
        return convertToNodeSpace(ptr, point);
    }

    private native HVector2 convertToWorldSpace(long t, HVector2 point);

    @Override
    public HVector2 convertToWorldSpace(HVector2 point) {
        return convertToWorldSpace(ptr, point);
    }

    private native void setAdditionalTransform(long t, HMatrix transform);

    @Override
    public void setAdditionalTransform(HMatrix transform) {
        // The matrix object is handed straight to native code, with the same pass-through rule as
        // the other value objects.
        setAdditionalTransform(ptr, transform);
    }

    private native int getOpacity(long t);

    @Override
    public int getOpacity() {
        return getOpacity(ptr);
    }

    private native void setOpacity(long t, int value);

    @Override
    public void setOpacity(int value) {
        // Opacity is a plain int passed unclamped, so any range limit is applied only natively.
        setOpacity(ptr, value);
    }

    private native HColor3B getColor(long t);

    @Override
    public HColor3B getColor() {
        return getColor(ptr);
    }

    private native void setColor(long t, HColor3B color);

    @Override
    public void setColor(HColor3B color) {
        // The colour object goes to native code as-is.
        setColor(ptr, color);
    }

    private native void destroy(long t);

    @Override
    public void destroy() {
        // destroy and delayDestroy reach separate native calls; neither clears ptr on the Java
        // side, so this object still holds the same handle afterwards.
        destroy(ptr);
    }

    private native void delayDestroy(long t);

    @Override
    public void delayDestroy() {
        delayDestroy(ptr);
    }

    private native String getName(long t);

    @Override
    public String getName() {
        return getName(ptr);
    }

    private native void setName(long t, String name);

    @Override
    public void setName(String name) {
        setName(ptr, name);
    }

    private native void reset(long t);

    @Override
    public void reset() {
        // Forwards to the director's native reset; no Java-side state is touched.
        reset(ptr);
    }

    private native void setOrder(long t, int order);

    @Override
    public void setOrder(int order) {
        setOrder(ptr, order);
    }

    private native int getOrder(long t);

    @Override
    public int getOrder() {
        return getOrder(ptr);
    }

    private native void activate(long t);

    @Override
    public void activate() {
        activate(ptr);
    }

    private native void deactivate(long t);

    @Override
    public void deactivate() {
        deactivate(ptr);
    }

    private native boolean isActivated(long t);

    @Override
    public boolean isActivated() {
        return isActivated(ptr);
    }

    private native void setRenderGroup(long t, int renderGroup);

    @Override
    public void setRenderGroup(int renderGroup) {
        setRenderGroup(ptr, renderGroup);
    }

    private native void loadEffectConfig(long t, String path);

    @Override
    public void loadEffectConfig(String path) {
        loadEffectConfig(ptr, path);
    }

    private native boolean addChild(long t, long child);

    @Override
    public boolean addChild(HNode child) {
        // A null child is sent as 0L, and the boolean result is whatever native code reports for
        // the add.
        return addChild(ptr, child == null ? 0L : child.getNativePtr());
    }

    private native long addChildrenWithConfigPackage(long t, String config);

    @Override
    public HNode addChildrenWithConfigPackage(String config) {
        // Returns a plain HNode wrapper, not an HNode2D, around the native result, again built
        // even if that handle is 0.
        return new HNode(addChildrenWithConfigPackage(ptr, config));
    }

    private native int getChildrenCount(long t);

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    private native long getChildByIndex(long t, int index);

    @Override
    public HNode getChildByIndex(int index) {
        // The index is not range-checked in Java. Valid values are presumably bounded by
        // getChildrenCount, so with three children only 0, 1 and 2 are meaningful.
        return new HNode(getChildByIndex(ptr, index));
    }

    private native boolean removeChild(long t, long child);

    @Override
    public boolean removeChild(HNode child) {
        // Removal is by handle, so any wrapper holding the child's handle removes the same native
        // node.
        return removeChild(ptr, child == null ? 0L : child.getNativePtr());
    }

    private native long findNodeByPath(long t, String path);

    @Override
    public HNode findNodeByPath(String path) {
        // Always yields a new HNode around the native lookup result, so a failed lookup does not
        // return null.
        return new HNode(findNodeByPath(ptr, path));
    }

    private native boolean appendChildToGroup(long t, long child, String groupName);

    @Override
    public boolean appendChildToGroup(HNode child, String groupName) {
        // The child is converted to a handle with null sent as 0L, and the group name string is
        // passed through unchanged.
        return appendChildToGroup(ptr, child == null ? 0L : child.getNativePtr(), groupName);
    }

    private native void clearChildrenInGroup(long t, String groupName);

    @Override
    public void clearChildrenInGroup(String groupName) {
        clearChildrenInGroup(ptr, groupName);
    }

    private native void clearAllChildren(long t);

    @Override
    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    private native void destroyChild(long t, long child);

    @Override
    public void destroyChild(HNode child) {
        // Same null-to-0L conversion as addChild; the passed wrapper keeps its handle afterwards.
        destroyChild(ptr, child == null ? 0L : child.getNativePtr());
    }

    private native long deattachFromParent(long t);

    @Override
    public HNode deattachFromParent() {
        // Wraps the native return value in a new HNode on each call, even when that value is 0.
        return new HNode(deattachFromParent(ptr));
    }

    private native void delayDeattachFromParent(long t);

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    public HDirector(long nativePtr) {
        // Wraps an existing native handle without calling nativeNew; ownership of that handle is
        // decided by the superclass and the native code, not here.
        super(nativePtr);
    }
}
