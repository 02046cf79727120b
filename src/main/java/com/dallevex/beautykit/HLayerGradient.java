/*
 * Exposes a gradient layer as a Java wrapper around a native object, identified by the long handle
 * ptr inherited from HLayerColor. Every public method only forwards to a private native method of
 * the same name, passing ptr first and then the caller's arguments. HNode and HAction arguments
 * are reduced to their native handles, with null sent as 0, and handles coming back from native
 * code are wrapped in new HNode or HAction objects. The class declares no fields, so all state
 * lives on the native side and each getter reports whatever native code returns at call time.
 */
package com.dallevex.beautykit;

/**
 * Besides the gradient-specific accessors, this class overrides the inherited node, transform,
 * action and child methods with identical forwarding bodies. JNI binds a native method by its
 * declaring class, so these overrides send each call to HLayerGradient's native symbols instead of
 * the parent's.
 */
public class HLayerGradient extends HLayerColor {
    /**
     * Wraps a handle that already exists and creates nothing itself. Every later call hands this
     * handle to this class's natives, so it should refer to a gradient layer.
     */
    public HLayerGradient(long ptr) {
        super(ptr);
    }

    /**
     * Supplies a handle from this class's own nativeNew, resolved against HLayerGradient's JNI
     * symbols rather than HLayerColor's.
     */
    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so it needs no instance or handle. The value is not cached and each call goes into
     * native code.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * The flag is held only natively; isCompressedInterpolation reads it back through the same
     * handle.
     */
    public void setCompressedInterpolation(boolean compressed) {
        setCompressedInterpolation(ptr, compressed);
    }

    public boolean isCompressedInterpolation() {
        return isCompressedInterpolation(ptr);
    }

    /**
     * Start and end values come in pairs, and each setter touches only its own end, so changing
     * both colours or both opacities takes two calls.
     */
    public void setStartColor(HColor3B color) {
        setStartColor(ptr, color);
    }

    public HColor3B getStartColor() {
        return getStartColor(ptr);
    }

    public void setEndColor(HColor3B color) {
        setEndColor(ptr, color);
    }

    public HColor3B getEndColor() {
        return getEndColor(ptr);
    }

    /**
     * No range check happens in Java; the int reaches native code exactly as given.
     */
    public void setStartOpacity(int opacity) {
        setStartOpacity(ptr, opacity);
    }

    public int getStartOpacity() {
        return getStartOpacity(ptr);
    }

    public void setEndOpacity(int opacity) {
        setEndOpacity(ptr, opacity);
    }

    public int getEndOpacity() {
        return getEndOpacity(ptr);
    }

    /**
     * Unlike the HNode and HAction parameters further down, a null HVector2 is not turned into 0
     * here; the reference goes to native code as is.
     */
    public void setVector(HVector2 vector) {
        setVector(ptr, vector);
    }

    public HVector2 getVector() {
        return getVector(ptr);
    }

    /**
     * Width and height can be changed separately or together, and each path uses its own native
     * entry point.
     */
    @Override
    public void changeWidth(float width) {
        changeWidth(ptr, width);
    }

    @Override
    public void changeHeight(float height) {
        changeHeight(ptr, height);
    }

    @Override
    public void changeWidthAndHeight(float width, float height) {
        changeWidthAndHeight(ptr, width, height);
    }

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
        setScale(ptr, scale);
    }

    @Override
    public float getScale() {
        return getScale(ptr);
    }

    /**
     * Position has a plain form and a normalized form, each with its own native setter and getter;
     * this class does no conversion between them.
     */
    @Override
    public void setPosition(HVector2 vector) {
        setPosition(ptr, vector);
    }

    @Override
    public void setPositionNormalized(HVector2 vector) {
        setPositionNormalized(ptr, vector);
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
    public void setPositionX(float positionX) {
        setPositionX(ptr, positionX);
    }

    @Override
    public float getPositionX() {
        return getPositionX(ptr);
    }

    @Override
    public void setPositionY(float positionY) {
        setPositionY(ptr, positionY);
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
     * Rotation can be set as a float angle or as an HQuaternion through separate natives; nothing
     * here keeps the two in step.
     */
    @Override
    public void setRotationQuat(HQuaternion quaternion) {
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
    public void setIgnoreAnchorPointForPosition(boolean ignore) {
        setIgnoreAnchorPointForPosition(ptr, ignore);
    }

    @Override
    public boolean isIgnoreAnchorPointForPosition() {
        return isIgnoreAnchorPointForPosition(ptr);
    }

    @Override
    public void setAnchorPoint(HVector2 vector) {
        setAnchorPoint(ptr, vector);
    }

    @Override
    public HVector2 getAnchorPoint() {
        return getAnchorPoint(ptr);
    }

    @Override
    public HVector2 getAnchorPointInPoints() {
        return getAnchorPointInPoints(ptr);
    }

    /**
     * The size object goes to native code without a null check, the same as the vector parameters.
     */
    @Override
    public void setContentSize(HBKSizeF size) {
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

    /**
     * The enum is sent as its ordinal, so native code sees the constant's position in
     * HNode2D.HBlendMethod. Reordering or inserting constants there changes the index each value
     * maps to. A null method throws NullPointerException before any native call.
     */
    @Override
    public void setBlendMethod(HNode2D.HBlendMethod method) {
        setBlendMethod(ptr, method.ordinal());
    }

    @Override
    public void cleanup() {
        cleanup(ptr);
    }

    /**
     * Both bounding-box getters return an HBKRectF built by native code; the screen variant uses
     * its own native.
     */
    @Override
    public HBKRectF getBoundingBoxInScreen() {
        return getBoundingBoxInScreen(ptr);
    }

    @Override
    public HBKRectF getBoundingBox() {
        return getBoundingBox(ptr);
    }

    /**
     * A null action is sent as handle 0 rather than failing in Java; otherwise the native handle
     * from getNativePtr is passed, not the HAction wrapper.
     */
    @Override
    public void runAction(HAction action) {
        runAction(ptr, (action == null) ? 0 : action.getNativePtr());
    }

    @Override
    public void stopAllActions() {
        stopAllActions(ptr);
    }

    @Override
    public void stopAction(HAction action) {
        stopAction(ptr, (action == null) ? 0 : action.getNativePtr());
    }

    @Override
    public void stopActionByTag(int param) {
        stopActionByTag(ptr, param);
    }

    @Override
    public void stopAllActionsByTag(int param) {
        stopAllActionsByTag(ptr, param);
    }

    @Override
    public void stopActionsByFlags(int param) {
        stopActionsByFlags(ptr, param);
    }

    /**
     * Each call builds a new HAction around the returned handle without inspecting it, so two
     * lookups of the same tag give two distinct Java objects.
     */
    @Override
    public HAction getActionByTag(int param) {
        return new HAction(getActionByTag(ptr, param));
    }

    @Override
    public int getNumberOfRunningActions() {
        return getNumberOfRunningActions(ptr);
    }

    @Override
    public int getNumberOfRunningActionsByTag(int param) {
        return getNumberOfRunningActionsByTag(ptr, param);
    }

    /**
     * Each of the four transform getters calls its own native and returns the HMatrix that native
     * code builds. None is derived in Java from another.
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
     * Point conversion is done entirely in native code, using the node's current transform state
     * there.
     */
    @Override
    public HVector2 convertToNodeSpace(HVector2 vector) {
        return convertToNodeSpace(ptr, vector);
    }

    @Override
    public HVector2 convertToWorldSpace(HVector2 vector) {
        return convertToWorldSpace(ptr, vector);
    }

    @Override
    public void setAdditionalTransform(HMatrix matrix) {
        setAdditionalTransform(ptr, matrix);
    }

    /**
     * getOpacity, setOpacity, getColor and setColor use natives separate from the start and end
     * gradient values above; this class does not link the single values to the pairs.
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
     * destroy and delayDestroy pass the same handle to separate natives. ptr is left unchanged
     * here, so any later method call on this wrapper still passes it on.
     */
    @Override
    public void destroy() {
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
    public void setRenderGroup(int group) {
        setRenderGroup(ptr, group);
    }

    /**
     * The config string is passed through unparsed; any interpretation happens natively.
     */
    @Override
    public void loadEffectConfig(String config) {
        loadEffectConfig(ptr, config);
    }

    /**
     * The child wrapper is reduced to its native handle, with null sent as 0. The boolean result
     * comes straight from native code.
     */
    @Override
    public boolean addChild(HNode child) {
        return addChild(ptr, (child == null) ? 0 : child.getNativePtr());
    }

    /**
     * The returned handle is wrapped as a plain HNode, whatever kind of node native code created.
     */
    @Override
    public HNode addChildrenWithConfigPackage(String param) {
        return new HNode(addChildrenWithConfigPackage(ptr, param));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    /**
     * The index is not checked against getChildrenCount in Java; native code receives it
     * unchanged.
     */
    @Override
    public HNode getChildByIndex(int index) {
        return new HNode(getChildByIndex(ptr, index));
    }

    @Override
    public boolean removeChild(HNode child) {
        return removeChild(ptr, (child == null) ? 0 : child.getNativePtr());
    }

    /**
     * The result is wrapped in a new HNode on every call without checking the handle.
     */
    @Override
    public HNode findNodeByPath(String path) {
        return new HNode(findNodeByPath(ptr, path));
    }

    /**
     * Groups are named by strings; clearChildrenInGroup below takes the same kind of name to empty
     * a group.
     */
    @Override
    public boolean appendChildToGroup(HNode node, String param) {
        return appendChildToGroup(ptr, (node == null) ? 0 : node.getNativePtr(), param);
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
     * A null child is sent as 0, the same as in addChild and removeChild.
     */
    @Override
    public void destroyChild(HNode child) {
        destroyChild(ptr, (child == null) ? 0 : child.getNativePtr());
    }

    /**
     * Returns a new HNode around whatever handle native code reports for the detached node.
     */
    @Override
    public HNode deattachFromParent() {
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * The private natives below mirror the public methods one for one, each taking the handle
     * first. They overload the public names by parameter list, so a public method and its native
     * share a name but never call themselves, e.g. setScaleX(float) calls setScaleX(long, float).
     */
    private native long nativeNew();

    /**
     * The only static native, so it needs no handle, matching the static effectCode wrapper.
     */
    private static native int getEffectCode();

    private native void setCompressedInterpolation(long ptr, boolean pBoolean);

    private native boolean isCompressedInterpolation(long ptr);

    private native void setStartColor(long ptr, HColor3B color);

    private native HColor3B getStartColor(long ptr);

    private native void setEndColor(long ptr, HColor3B color);

    private native HColor3B getEndColor(long ptr);

    private native void setStartOpacity(long ptr, int opacity);

    private native int getStartOpacity(long ptr);

    private native void setEndOpacity(long ptr, int opacity);

    private native int getEndOpacity(long ptr);

    private native void setVector(long ptr, HVector2 vector);

    private native HVector2 getVector(long ptr);

    private native void changeWidth(long ptr, float width);

    private native void changeHeight(long ptr, float height);

    private native void changeWidthAndHeight(long ptr, float width, float height);


    private native void setScaleX(long ptr, float scaleX);

    private native float getScaleX(long ptr);

    private native void setScaleY(long ptr, float scaleY);

    private native float getScaleY(long ptr);

    private native void setScale(long ptr, float scale);

    private native float getScale(long ptr);

    private native void setPosition(long ptr, HVector2 vector);

    private native void setPositionNormalized(long ptr, HVector2 vector);

    private native HVector2 getPosition(long ptr);

    private native HVector2 getPositionNormalized(long ptr);

    private native void setPositionX(long ptr, float positionX);

    private native float getPositionX(long ptr);

    private native void setPositionY(long ptr, float positionY);

    private native float getPositionY(long ptr);

    private native void setSkewX(long ptr, float skewX);

    private native float getSkewX(long ptr);

    private native void setSkewY(long ptr, float skewY);

    private native float getSkewY(long ptr);

    private native void setRotation(long ptr, float rotation);

    private native float getRotation(long ptr);

    private native void setRotationQuat(long ptr, HQuaternion quaternion);

    private native HQuaternion getRotationQuat(long ptr);

    private native void setRotationSkewX(long ptr, float rotationSkewX);

    private native float getRotationSkewX(long ptr);

    private native void setRotationSkewY(long ptr, float rotationSkewY);

    private native float getRotationSkewY(long ptr);

    private native void setIgnoreAnchorPointForPosition(long ptr, boolean ignore);

    private native boolean isIgnoreAnchorPointForPosition(long ptr);

    private native void setAnchorPoint(long ptr, HVector2 vector);

    private native HVector2 getAnchorPoint(long ptr);

    private native HVector2 getAnchorPointInPoints(long ptr);

    private native void setContentSize(long ptr, HBKSizeF size);

    private native HBKSizeF getContentSize(long ptr);

    private native void setVisible(long ptr, boolean visible);

    private native boolean isVisible(long ptr);

    private native void setCameraMask(long ptr, int mask);

    private native int getCameraMask(long ptr);

    /**
     * Takes the ordinal computed by setBlendMethod, not the enum itself.
     */
    private native void setBlendMethod(long ptr, int index);

    private native void cleanup(long ptr);

    private native HBKRectF getBoundingBoxInScreen(long ptr);

    private native HBKRectF getBoundingBox(long ptr);


    /**
     * Action natives take raw long handles, and 0 stands for a null action.
     */
    private native void runAction(long ptr, long action);

    private native void stopAllActions(long ptr);

    private native void stopAction(long ptr, long action);

    private native void stopActionByTag(long ptr, int tag);

    private native void stopAllActionsByTag(long ptr, int tag);

    private native void stopActionsByFlags(long ptr, int flags);

    /**
     * Returns a raw handle that getActionByTag wraps in an HAction.
     */
    private native long getActionByTag(long ptr, int tag);

    private native int getNumberOfRunningActions(long ptr);

    private native int getNumberOfRunningActionsByTag(long ptr, int tag);


    private native HMatrix getNodeToParentTransform(long ptr);

    private native HMatrix getParentToNodeTransform(long ptr);

    private native HMatrix getNodeToWorldTransform(long ptr);

    private native HMatrix getWorldToNodeTransform(long ptr);

    private native HVector2 convertToNodeSpace(long ptr, HVector2 vector);

    private native HVector2 convertToWorldSpace(long ptr, HVector2 vector);

    private native void setAdditionalTransform(long ptr, HMatrix matrix);


    private native int getOpacity(long ptr);

    private native void setOpacity(long ptr, int opacity);

    private native HColor3B getColor(long ptr);

    private native void setColor(long ptr, HColor3B color);

    /**
     * Both teardown natives take only the handle.
     */
    private native void destroy(long ptr);

    private native void delayDestroy(long ptr);

    private native String getName(long ptr);

    private native void setName(long ptr, String name);

    private native void reset(long ptr);

    private native void setOrder(long ptr, int order);

    private native int getOrder(long ptr);

    private native void activate(long ptr);

    private native void deactivate(long ptr);

    private native boolean isActivated(long ptr);

    private native void setRenderGroup(long ptr, int group);

    private native void loadEffectConfig(long ptr, String config);

    /**
     * Child natives take and return raw long handles; all wrapping and null-to-0 mapping happens
     * in the public methods above.
     */
    private native boolean addChild(long ptr, long child);

    private native long addChildrenWithConfigPackage(long ptr, String param);

    private native int getChildrenCount(long ptr);

    private native long getChildByIndex(long ptr, int index);

    private native boolean removeChild(long ptr, long child);

    private native long findNodeByPath(long ptr, String path);

    private native boolean appendChildToGroup(long ptr, long node, String param);

    private native void clearChildrenInGroup(long ptr, String group);

    private native void clearAllChildren(long ptr);

    private native void destroyChild(long ptr, long child);

    /**
     * Returns the raw handle that deattachFromParent wraps.
     */
    private native long deattachFromParent(long ptr);

    private native void delayDeattachFromParent(long ptr);

}
