/*
 * Binds a native progress-timer node to Java. The object holds the native handle in ptr, and each
 * public method forwards to a private native overload that takes that handle first. Enums cross
 * the boundary as ordinals and are rebuilt with values(), so enum order is part of the native
 * contract. Sprites, actions and child nodes are passed as their native handles, with null sent as
 * 0. Returned handles are wrapped in freshly built Java objects. Besides its own type, percentage,
 * sprite, midpoint and bar-rate settings, the class overrides the inherited node, transform,
 * action, color and child methods so they reach its own native entry points.
 */
package com.dallevex.beautykit;

public class HProgressTimer extends HNode2D {

    /**
     * Adopts a native handle that already exists; the value is passed unchanged to the parent
     * constructor.
     */
    public HProgressTimer(long nativePtr) {
        super(nativePtr);
    }

    /**
     * Supplies a new native timer handle from nativeNew when the parent class asks for one; this
     * method does not store the result itself.
     */
    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so it needs neither an instance nor ptr and can be called before any timer exists.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * The native int is used directly as an index into the enum constants, so 0 gives Radial and 1
     * gives Bar, and any other value throws ArrayIndexOutOfBoundsException; values() also builds a
     * new array on every call.
     */
    public HProgressTimerType getType() {
        return HProgressTimerType.values()[getType(ptr)];
    }

    public float getPercentage() {
        return getPercentage(ptr);
    }

    /**
     * Builds a new HSprite around whatever handle the native side returns, with no check on it, so
     * two calls give two distinct wrappers and == between them is false even when they wrap the
     * same sprite.
     */
    public HSprite getSprite () {
        return new HSprite(getSprite(ptr));
    }

    /**
     * No clamping or range check happens in Java; the float reaches native code as given.
     */
    public void setPercentage(float percentage) {
        setPercentage(ptr, percentage);
    }

    /**
     * A null sprite is sent as handle 0; otherwise only the sprite's handle is passed, and this
     * object keeps no reference to the HSprite.
     */
    public void setSprite(HSprite sprite) {
        setSprite(ptr, sprite == null ? 0 : sprite.getNativePtr());
    }

    /**
     * Sends the ordinal, the inverse of getType's lookup, so Radial becomes 0 and Bar becomes 1; a
     * null type throws NullPointerException before any native call is made.
     */
    public void setType(HProgressTimerType type) {
        setType(ptr, type.ordinal());
    }

    public boolean isReverseDirection() {
        return isReverseDirection(ptr);
    }

    public void setReverseDirection(boolean reverse) {
        setReverseDirection(ptr, reverse);
    }

    /**
     * Midpoint and bar change rate are handed over as HVector2 objects rather than as separate
     * floats or handles, and the getters return objects built on the native side.
     */
    public void setMidpoint(HVector2 midpoint) {
        setMidpoint(ptr, midpoint);
    }

    public HVector2 getMidpoint() {
        return getMidpoint(ptr);
    }

    public void setBarChangeRate(HVector2 barChangeRate) {
        setBarChangeRate(ptr, barChangeRate);
    }

    public HVector2 getBarChangeRate() {
        return getBarChangeRate(ptr);
    }

    /**
     * From here on, each inherited node method is overridden only to route the call to this
     * class's native overload with ptr. Apart from converting enums, nulls and handles, none of
     * them adds logic on the Java side.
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

    /**
     * setScale is its own native call; here it does not go through setScaleX and setScaleY.
     */
    @Override
    public void setScale(float scale) {
        setScale(ptr, scale);
    }

    @Override
    public float getScale() {
        return getScale(ptr);
    }

    /**
     * Position, normalized position and anchor point travel as HVector2 objects, while
     * setPositionX and setPositionY send single floats.
     */
    @Override
    public void setPosition(HVector2 position) {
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
    public void setContentSize(HBKSizeF size) {
        setContentSize(ptr, size);
    }

    @Override
    public HBKSizeF getContentSize() {
        return getContentSize(ptr);
    }

    @Override
    public void setVisible(boolean bVisible) {
        setVisible(ptr, bVisible);
    }

    @Override
    public boolean isVisible() {
        return isVisible(ptr);
    }

    /**
     * The mask is forwarded unchanged as an int; its bits are not checked on the Java side.
     */
    @Override
    public void setCameraMask(int mask) {
        setCameraMask(ptr, mask);
    }

    @Override
    public int getCameraMask() {
        return getCameraMask(ptr);
    }

    /**
     * Sends the enum ordinal, so the order of the HBlendMethod constants must match what the
     * native side expects; a null method throws NullPointerException.
     */
    @Override
    public void setBlendMethod(HBlendMethod method) {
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

    /**
     * A null action is sent as handle 0; the same null-to-0 rule applies in stopAction and in
     * every child method below that takes an HNode.
     */
    @Override
    public void runAction(HAction action) {
        runAction(ptr, action == null ? 0 : action.getNativePtr());
    }

    @Override
    public void stopAllActions() {
        stopAllActions(ptr);
    }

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
     * Always wraps the returned handle in a plain HAction, never in a subtype such as HProgressTo,
     * and builds a new wrapper on every call.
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
     * Each transform getter returns an HMatrix produced by native code; nothing is cached here, so
     * every call crosses into native code.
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
     * Both conversions run in native code against this node's transforms; the point object is
     * passed in and a new one comes back.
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
    public void setAdditionalTransform(HMatrix additionalTransform) {
        setAdditionalTransform(ptr, additionalTransform);
    }

    /**
     * Opacity crosses as an int and color as an HColor3B object; no range is enforced on either
     * here.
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
     * destroy and delayDestroy only forward the handle, and this override does not change ptr, so
     * later calls on this object still send the same handle.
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
    public void setRenderGroup(int renderGroup) {
        setRenderGroup(ptr, renderGroup);
    }

    /**
     * The path string is forwarded unchanged, and the loading itself happens in native code.
     */
    @Override
    public void loadEffectConfig(String configPath) {
        loadEffectConfig(ptr, configPath);
    }

    /**
     * Returns the native side's boolean result; a null child is passed as handle 0.
     */
    @Override
    public boolean addChild(HNode subNode) {
        return addChild(ptr, subNode == null ? 0 : subNode.getNativePtr());
    }

    /**
     * Each HNode-returning child method here wraps the native handle in a new base HNode. The Java
     * type therefore shows neither the node's concrete kind nor identity with earlier wrappers.
     */
    @Override
    public HNode addChildrenWithConfigPackage(String configXmlPackagePath) {
        return new HNode(addChildrenWithConfigPackage(ptr, configXmlPackagePath));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    /**
     * The index is not range-checked in Java and goes to native code as given.
     */
    @Override
    public HNode getChildByIndex(int index) {
        return new HNode(getChildByIndex(ptr, index));
    }

    @Override
    public boolean removeChild(HNode subNode) {
        return removeChild(ptr, subNode == null ? 0 : subNode.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String path) {
        return new HNode(findNodeByPath(ptr, path));
    }

    @Override
    public boolean appendChildToGroup(HNode subNode, String groupName) {
        // Passes the child's handle together with the group name; a null child becomes 0.
        return appendChildToGroup(ptr, subNode == null ? 0 : subNode.getNativePtr(), groupName);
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
    public void destroyChild(HNode subNode) {
        destroyChild(ptr, subNode == null ? 0 : subNode.getNativePtr());
    }

    @Override
    public HNode deattachFromParent() {
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * Declaration order is the wire format, because setType sends ordinal() and getType indexes
     * values(); reordering or inserting constants changes which native type is meant.
     */
    public enum HProgressTimerType {
        HProgressTimerTypeRadial,
        HProgressTimerTypeBar
    }

    /**
     * Private native counterparts of the public methods. Apart from nativeNew and the static
     * getEffectCode, each takes the timer handle first. Sprites, actions and nodes arrive as long
     * handles, while vectors, sizes, rects, matrices, quaternions and colors cross as Java
     * objects.
     */
    private native long nativeNew();
    private static native int getEffectCode();
    private native int getType(long nativePtr);
    private native float getPercentage(long nativePtr);
    private native long getSprite(long nativePtr);
    private native void setPercentage(long nativePtr, float percentage);
    private native void setSprite(long nativePtr, long sprite);
    private native void setType(long nativePtr, int type);
    private native boolean isReverseDirection(long nativePtr);
    private native void setReverseDirection(long nativePtr, boolean reverse);
    private native void setMidpoint(long nativePtr, HVector2 midpoint);
    private native HVector2 getMidpoint(long nativePtr);
    private native void setBarChangeRate(long nativePtr, HVector2 barChangeRate);
    private native HVector2 getBarChangeRate(long nativePtr);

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
    private native void setRotationQuat(long nativePtr, HQuaternion rotationQuat);
    private native HQuaternion getRotationQuat(long nativePtr);
    private native void setRotationSkewX(long nativePtr, float rotationSkewX);
    private native float getRotationSkewX(long nativePtr);
    private native void setRotationSkewY(long nativePtr, float rotationSkewY);
    private native float getRotationSkewY(long nativePtr);

    private native void setIgnoreAnchorPointForPosition(long nativePtr, boolean ignore);
    private native boolean isIgnoreAnchorPointForPosition(long nativePtr);

    private native void setAnchorPoint(long nativePtr, HVector2 anchorPoint);
    private native HVector2 getAnchorPoint(long nativePtr);
    private native HVector2 getAnchorPointInPoints(long nativePtr);

    private native void setContentSize(long nativePtr, HBKSizeF contentSize);
    private native HBKSizeF getContentSize(long nativePtr);

    private native void setVisible(long nativePtr, boolean bVisible);
    private native boolean isVisible(long nativePtr);

    private native void setCameraMask(long nativePtr, int mask);
    private native int getCameraMask(long nativePtr);

    private native void setBlendMethod(long nativePtr, int method);

    private native void cleanup(long nativePtr);

    private native HBKRectF getBoundingBoxInScreen(long nativePtr);
    private native HBKRectF getBoundingBox(long nativePtr);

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

    private native void setAdditionalTransform(long nativePtr, HMatrix additionalTransform);

    private native int getOpacity(long nativePtr);
    private native void setOpacity(long nativePtr, int opacity);
    private native HColor3B  getColor(long nativePtr);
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
    private native void setRenderGroup(long nativePtr, int renderGroup);
    private native void loadEffectConfig(long nativePtr, String configXmlPackagePath);
    private native boolean addChild(long nativePtr, long subNode);
    private native long addChildrenWithConfigPackage(long nativePtr, String configXmlPackagePath);
    private native int getChildrenCount(long nativePtr);
    private native long getChildByIndex(long nativePtr, int index);
    private native boolean removeChild(long nativePtr, long subNode);
    private native long findNodeByPath(long nativePtr, String path);
    private native boolean appendChildToGroup(long nativePtr, long subNode, String groupName);
    private native void clearChildrenInGroup(long nativePtr, String groupName);
    private native void clearAllChildren(long nativePtr);
    private native void destroyChild(long nativePtr, long subNode);
    private native long deattachFromParent(long nativePtr);
    private native void delayDeattachFromParent(long nativePtr);
}
