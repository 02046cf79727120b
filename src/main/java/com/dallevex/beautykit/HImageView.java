/*
 * Exposes a native image widget to Java. Each instance holds the handle ptr, which it inherits
 * from HWidget. Almost every public method is a one-line forward to a private native method of the
 * same name that takes that handle as its first argument. Image calls (texture, texture rect,
 * nine-slice cap insets) come first, then widget, node, action and child-management calls. Enum
 * arguments cross as ordinals and come back through values(), node and action arguments cross as
 * their native handles, and returned handles are wrapped in new Java objects. The class declares
 * no fields of its own, so every getter reads from the native side and nothing is cached in Java.
 */
package com.dallevex.beautykit;

/**
 * Each public method calls a private native declared in this class. JNI names native symbols by
 * class, so the native library must supply an implementation for this class for every one of them.
 * A missing one fails with UnsatisfiedLinkError when it is first called, not when the class loads.
 */
public class HImageView extends HWidget {

    /**
     * Takes a handle that already exists instead of creating a native object, and hands it to the
     * HWidget constructor unchanged, so 0 is not rejected here.
     */
    public HImageView(long ptr) {
        super(ptr);
    }

    /**
     * Gets a fresh handle from nativeNew without reading ptr, so it does not depend on this
     * wrapper already holding a handle.
     */
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so it needs no instance and no handle; the value comes straight from the static
     * native getEffectCode.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * The texture name is forwarded as given; a null String reaches the native side as a null
     * jstring rather than throwing here.
     */
    public void loadTexture(String texName) {
        loadTexture(ptr, texName);
    }

    public void setTextureRect(HBKRectF rect) {
        setTextureRect(ptr, rect);
    }

    public void setScale9Enabled(boolean enabled) {
        setScale9Enabled(ptr, enabled);
    }

    public boolean isScale9Enabled() {
        return isScale9Enabled(ptr);
    }

    /**
     * The insets object is passed through unchanged; getCapInsets below reads them back from the
     * native side on every call.
     */
    public void setCapInsets(HBKRectF capInsets) {
        setCapInsets(ptr, capInsets);
    }

    public HBKRectF getCapInsets() {
        return getCapInsets(ptr);
    }

    // HWidget 继承的方法
    public void setEnabled(boolean enabled) {
        setEnabled(ptr, enabled);
    }

    public boolean isEnabled() {
        return isEnabled(ptr);
    }

    public void setBright(boolean bright) {
        setBright(ptr, bright);
    }

    public boolean isBright() {
        return isBright(ptr);
    }

    public void setTouchEnabled(boolean enabled) {
        setTouchEnabled(ptr, enabled);
    }

    public boolean isTouchEnabled() {
        return isTouchEnabled(ptr);
    }

    /**
     * Sends the enum's ordinal, so the declaration order of the HBrightStyle constants must match
     * the native numbering. Reordering them changes which style is applied, and a null style
     * throws NullPointerException before the native call.
     */
    public void setBrightStyle(HBrightStyle style) {
        setBrightStyle(ptr, style.ordinal());
    }

    public void setHighlighted(boolean bHighlight) {
        setHighlighted(ptr, bHighlight);
    }

    public boolean isHighlighted() {
        return isHighlighted(ptr);
    }

    public float getLeftBoundary() {
        return getLeftBoundary(ptr);
    }

    public float getBottomBoundary() {
        return getBottomBoundary(ptr);
    }

    public float getRightBoundary() {
        return getRightBoundary(ptr);
    }

    public float getTopBoundary() {
        return getTopBoundary(ptr);
    }

    public void setPositionPercent(HVector2 points) {
        setPositionPercent(ptr, points);
    }

    public HVector2 getPositionPercent() {
        return getPositionPercent(ptr);
    }

    public void setPositionType(HPositionType type) {
        // Ordinal again: HPositionType's constant order is the contract with the native side, and
        // getPositionType depends on the same order.
        setPositionType(ptr, type.ordinal());
    }

    public HPositionType getPositionType() {
        // Maps the native int back by index. For example, a return of 1 selects the second
        // declared constant, and any value below 0 or at least values().length throws
        // ArrayIndexOutOfBoundsException. values() builds a new array on each call.
        return HPositionType.values()[getPositionType(ptr)];
    }

    public void setFlippedX(boolean flippedX) {
        setFlippedX(ptr, flippedX);
    }

    public boolean isFlippedX() {
        return isFlippedX(ptr);
    }

    public void setFlippedY(boolean flippedY) {
        setFlippedY(ptr, flippedY);
    }

    public boolean isFlippedY() {
        return isFlippedY(ptr);
    }

    public void setSizePercent(HVector2 percent) {
        setSizePercent(ptr, percent);
    }

    public void setSizeType(HSizeType type) {
        // Same ordinal contract as setPositionType, here for HSizeType.
        setSizeType(ptr, type.ordinal());
    }

    public HSizeType getSizeType() {
        // Same index mapping and bounds rule as getPositionType, applied to HSizeType.
        return HSizeType.values()[getSizeType(ptr)];
    }

    public HVector2 getSizePercent() {
        return getSizePercent(ptr);
    }

    public boolean hitTest(final HVector2 pt, final HCamera camera) {
        // A null camera is sent as handle 0 instead of being dereferenced. pt is passed as an
        // object without a null check.
        return hitTest(ptr, pt, (camera==null)? 0 : camera.getNativePtr());
    }

    public void setLayoutParameter(HLayoutParameter parameter) {
        // A null parameter becomes handle 0, so clearing the parameter does not throw
        // NullPointerException here.
        setLayoutParameter(ptr, (parameter==null)? 0 : parameter.getNativePtr());
    }

    public HLayoutParameter getLayoutParameter() {
        // Wraps the returned handle in a new HLayoutParameter on each call, with no check for 0.
        // Two calls give two distinct Java objects for one native object, so compare them by
        // handle, not with ==.
        return new HLayoutParameter(getLayoutParameter(ptr));
    }

    public void ignoreContentAdaptWithSize(boolean bIgnore) {
        ignoreContentAdaptWithSize(ptr, bIgnore);
    }

    public boolean isIgnoreContentAdaptWithSize() {
        return isIgnoreContentAdaptWithSize(ptr);
    }

    public HVector2 getWorldPosition() {
        return getWorldPosition(ptr);
    }

    public HBKSizeF getVirtualRendererSize() {
        return getVirtualRendererSize(ptr);
    }

    public HWidget clone() {
        // The copy's handle is wrapped with new HWidget, so the result is exactly an HWidget and
        // not an HImageView; casting it to HImageView throws ClassCastException.
        return new HWidget(clone(ptr));
    }

    public void setPropagateTouchEvents(boolean enabled) {
        setPropagateTouchEvents(ptr, enabled);
    }

    public boolean isPropagateTouchEvents() {
        return isPropagateTouchEvents(ptr);
    }

    public void setSwallowTouches(boolean swallow) {
        setSwallowTouches(ptr, swallow);
    }

    public boolean isSwallowTouches() {
        return isSwallowTouches(ptr);
    }

    public boolean isFocusEnabled() {
        return isFocusEnabled(ptr);
    }

    public void setFocusEnabled(boolean enabled) {
        setFocusEnabled(ptr, enabled);
    }

    public void requestFocus() {
        requestFocus(ptr);
    }

    public void setUnifySizeEnabled(boolean enabled) {
        setUnifySizeEnabled(ptr, enabled);
    }

    public boolean isUnifySizeEnabled() {
        return isUnifySizeEnabled(ptr);
    }

    public void setSkipSelfDraw(boolean skipSelfDraw) {
        setSkipSelfDraw(ptr, skipSelfDraw);
    }

    /**
     * Node-level calls from here on forward the same way, through the natives declared under the
     * Node section below.
     */
    public void setScaleX(float scaleX) {
        setScaleX(ptr, scaleX);
    }

    public float getScaleX() {
        return getScaleX(ptr);
    }

    public void setScaleY(float scaleY) {
        setScaleY(ptr, scaleY);
    }

    public float getScaleY() {
        return getScaleY(ptr);
    }

    public void setScale(float scale) {
        setScale(ptr, scale);
    }

    public float getScale() {
        return getScale(ptr);
    }

    public void setPosition(final HVector2 pos) {
        setPosition(ptr, pos);
    }

    public void setPositionNormalized(final HVector2 pos) {
        setPositionNormalized(ptr, pos);
    }

    public HVector2 getPosition() {
        return getPosition(ptr);
    }

    public HVector2 getPositionNormalized() {
        return getPositionNormalized(ptr);
    }

    public void setPositionX(float x) {
        setPositionX(ptr, x);
    }

    public float getPositionX() {
        return getPositionX(ptr);
    }

    public void setPositionY(float y) {
        setPositionY(ptr, y);
    }

    public float getPositionY() {
        return getPositionY(ptr);
    }

    public void setSkewX(float skewX) {
        setSkewX(ptr, skewX);
    }

    public float getSkewX() {
        return getSkewX(ptr);
    }

    public void setSkewY(float skewY) {
        setSkewY(ptr, skewY);
    }

    public float getSkewY() {
        return getSkewY(ptr);
    }

    public void setRotation(float rotation) {
        setRotation(ptr, rotation);
    }

    public float getRotation() {
        return getRotation(ptr);
    }

    public void setRotationQuat(final HQuaternion quat) {
        setRotationQuat(ptr, quat);
    }

    public HQuaternion getRotationQuat() {
        return getRotationQuat(ptr);
    }

    public void setRotationSkewX(float rotX) {
        setRotationSkewX(ptr, rotX);
    }

    public float getRotationSkewX() {
        return getRotationSkewX(ptr);
    }

    public void setRotationSkewY(float rotY) {
        setRotationSkewY(ptr, rotY);
    }

    public float getRotationSkewY() {
        return getRotationSkewY(ptr);
    }

    public void setIgnoreAnchorPointForPosition(boolean ignore) {
        setIgnoreAnchorPointForPosition(ptr, ignore);
    }

    public boolean isIgnoreAnchorPointForPosition() {
        return isIgnoreAnchorPointForPosition(ptr);
    }

    public void setAnchorPoint(final HVector2 anchor) {
        setAnchorPoint(ptr, anchor);
    }

    public HVector2 getAnchorPoint() {
        return getAnchorPoint(ptr);
    }

    public HVector2 getAnchorPointInPoints() {
        return getAnchorPointInPoints(ptr);
    }

    public void setContentSize(final HBKSizeF content) {
        setContentSize(ptr, content);
    }

    public HBKSizeF getContentSize() {
        return getContentSize(ptr);
    }

    public void setVisible(boolean visible) {
        setVisible(ptr, visible);
    }

    public boolean isVisible() {
        return isVisible(ptr);
    }

    public void setCameraMask(int mask) {
        // The mask is passed as a raw int; Java applies no bit layout or range check.
        setCameraMask(ptr, mask);
    }

    public int getCameraMask() {
        return getCameraMask(ptr);
    }

    public void setBlendMethod(HBlendMethod method) {
        // Ordinal again, so HBlendMethod's constant order must match the native numbering, and a
        // null method throws NullPointerException.
        setBlendMethod(ptr, method.ordinal());
    }

    public void cleanup() {
        cleanup(ptr);
    }

    public HBKRectF getBoundingBoxInScreen() {
        return getBoundingBoxInScreen(ptr);
    }

    public HBKRectF getBoundingBox() {
        return getBoundingBox(ptr);
    }

    public void runAction(HAction action) {
        // A null action is sent as handle 0; otherwise the action's native handle is passed, not
        // the Java object.
        runAction(ptr, (action==null)? 0 : action.getNativePtr());
    }

    public void stopAllActions() {
        stopAllActions(ptr);
    }

    public void stopAction(HAction action) {
        // Same null-to-0 rule as runAction, so passing null does not throw here.
        stopAction(ptr, (action==null)? 0 : action.getNativePtr());
    }

    public void stopActionByTag(int tag) {
        stopActionByTag(ptr, tag);
    }

    public void stopAllActionsByTag(int tag) {
        stopAllActionsByTag(ptr, tag);
    }

    public void stopActionsByFlags(int flags) {
        stopActionsByFlags(ptr, flags);
    }

    public HAction getActionByTag(int tag) {
        // Builds a new HAction around whatever handle comes back, with no check for 0, so callers
        // cannot test for absence with a null check.
        return new HAction(getActionByTag(ptr, tag));
    }

    public int getNumberOfRunningActions() {
        return getNumberOfRunningActions(ptr);
    }

    public int getNumberOfRunningActionsByTag(int tag) {
        return getNumberOfRunningActionsByTag(ptr, tag);
    }

    public HMatrix getNodeToParentTransform() {
        // Each of the four transform getters goes to the native side again on every call; no
        // matrix is stored in Java.
        return getNodeToParentTransform(ptr);
    }

    public HMatrix getParentToNodeTransform() {
        return getParentToNodeTransform(ptr);
    }

    public HMatrix getNodeToWorldTransform() {
        return getNodeToWorldTransform(ptr);
    }

    public HMatrix getWorldToNodeTransform() {
        return getWorldToNodeTransform(ptr);
    }

    public HVector2 convertToNodeSpace(final HVector2 worldPoint) {
        return convertToNodeSpace(ptr, worldPoint);
    }

    public HVector2 convertToWorldSpace(final HVector2 nodePoint) {
        return convertToWorldSpace(ptr, nodePoint);
    }

    public void setAdditionalTransform(HMatrix transform) {
        setAdditionalTransform(ptr, transform);
    }

    public int getOpacity() {
        return getOpacity(ptr);
    }

    public void setOpacity(int opacity) {
        setOpacity(ptr, opacity);
    }

    public HColor3B getColor() {
        return getColor(ptr);
    }

    public void setColor(HColor3B color) {
        setColor(ptr, color);
    }

    public void destroy() {
        destroy(ptr);
    }

    public void delayDestroy() {
        delayDestroy(ptr);
    }

    public String getName() {
        return getName(ptr);
    }

    public void setName(String name) {
        setName(ptr, name);
    }

    public void reset() {
        reset(ptr);
    }

    public void setOrder(int order) {
        setOrder(ptr, order);
    }

    public int getOrder() {
        return getOrder(ptr);
    }

    public void activate() {
        activate(ptr);
    }

    public void deactivate() {
        deactivate(ptr);
    }

    public boolean isActivated() {
        // Reads the activation state back from the native side, because activate and deactivate
        // only forward and set no Java flag.
        return isActivated(ptr);
    }

    public void setRenderGroup(int group) {
        setRenderGroup(ptr, group);
    }

    public void loadEffectConfig(String configPath) {
        // The path string is passed as given; Java neither resolves it nor checks that it exists.
        loadEffectConfig(ptr, configPath);
    }

    public boolean addChild(HNode child) {
        // Sends the child's handle, or 0 for null, and returns the native result flag unchanged.
        return addChild(ptr, (child==null)? 0 : child.getNativePtr());
    }

    public HNode addChildrenWithConfigPackage(String packJson) {
        // The JSON text goes to the native side as one string. The returned handle is wrapped in a
        // new HNode with no check for 0.
        return new HNode(addChildrenWithConfigPackage(ptr, packJson));
    }

    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    public HNode getChildByIndex(int index) {
        // index is not bounds-checked in Java. Whatever handle comes back is wrapped in a new
        // HNode.
        return new HNode(getChildByIndex(ptr, index));
    }

    public boolean removeChild(HNode child) {
        return removeChild(ptr, (child==null)? 0 : child.getNativePtr());
    }

    public HNode findNodeByPath(String path) {
        // A new HNode wraps the returned handle on every call, so repeated lookups of the same
        // path give distinct Java objects.
        return new HNode(findNodeByPath(ptr, path));
    }

    public boolean appendChildToGroup(HNode child, String groupName) {
        // A null child becomes 0, as in addChild; groupName is passed as given.
        return appendChildToGroup(ptr, (child==null)? 0 : child.getNativePtr(), groupName);
    }

    public void clearChildrenInGroup(String groupName) {
        clearChildrenInGroup(ptr, groupName);
    }

    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    public void destroyChild(HNode child) {
        // Same null-to-0 rule as addChild and removeChild.
        destroyChild(ptr, (child==null)? 0 : child.getNativePtr());
    }

    public HNode deattachFromParent() {
        // Returns a new HNode around the native result rather than this wrapper, so the returned
        // object is never this one by identity.
        return new HNode(deattachFromParent(ptr));
    }

    public void delayDeattachFromParent() {
        // Unlike deattachFromParent, this returns nothing to wrap.
        delayDeattachFromParent(ptr);
    }

    // HWidget jni api
    private native long nativeNew();
    /**
     * The only static native here, bound to the class rather than to an instance, which is why
     * effectCode can call it without a handle.
     */
    private static native int getEffectCode();
    /**
     * Every native below takes the handle first and shares its name with a public method. JNI then
     * needs signature-mangled symbol names, so changing a parameter type here also changes the
     * symbol the library must export.
     */
    private native void loadTexture(long ptr, String texName);
    private native void setTextureRect(long ptr, HBKRectF rect);
    private native void setScale9Enabled(long ptr, boolean enabled);
    private native boolean isScale9Enabled(long ptr);
    private native void setCapInsets(long ptr, HBKRectF capInsets);
    private native HBKRectF getCapInsets(long ptr);
    private native void setEnabled(long ptr, boolean enabled);
    private native boolean isEnabled(long ptr);
    private native void setBright(long ptr, boolean bright);
    private native boolean isBright(long ptr);
    private native void setTouchEnabled(long ptr, boolean enabled);
    private native boolean isTouchEnabled(long ptr);
    private native void setBrightStyle(long ptr, int brightStyle);
    private native void setHighlighted(long ptr, boolean bHighlight);
    private native boolean isHighlighted(long ptr);
    private native float getLeftBoundary(long ptr);
    private native float getBottomBoundary(long ptr);
    private native float getRightBoundary(long ptr);
    private native float getTopBoundary(long ptr);
    private native void setPositionPercent(long ptr, final HVector2 percent);
    private native HVector2 getPositionPercent(long ptr);
    private native void setPositionType(long ptr, int type);
    private native int getPositionType(long ptr);
    private native void setFlippedX(long ptr, boolean flippedX);
    private native boolean isFlippedX(long ptr);
    private native void setFlippedY(long ptr, boolean flippedY);
    private native boolean isFlippedY(long ptr);
    private native void setSizePercent(long ptr, final HVector2 percent);
    private native void setSizeType(long ptr, int type);
    private native int getSizeType(long ptr);
    private native HVector2 getSizePercent(long ptr);
    /**
     * cam is 0 when hitTest was given a null camera.
     */
    private native boolean hitTest(long ptr, final HVector2 pt, long cam);
    private native void setLayoutParameter(long ptr, long parameter);
    /**
     * Returns a raw handle, which getLayoutParameter wraps.
     */
    private native long getLayoutParameter(long ptr);
    private native void ignoreContentAdaptWithSize(long ptr, boolean bIgnore);
    private native boolean isIgnoreContentAdaptWithSize(long ptr);
    private native HVector2 getWorldPosition(long ptr);
    private native HBKSizeF getVirtualRendererSize(long ptr);
    /**
     * Returns the copy's raw handle, which the public clone wraps as an HWidget.
     */
    private native long clone(long ptr);
    private native void setPropagateTouchEvents(long ptr, boolean enabled);
    private native boolean isPropagateTouchEvents(long ptr);
    private native void setSwallowTouches(long ptr, boolean swallow);
    private native boolean isSwallowTouches(long ptr);
    private native boolean isFocusEnabled(long ptr);
    private native void setFocusEnabled(long ptr, boolean enabled);
    private native void requestFocus(long ptr);
    private native void setUnifySizeEnabled(long ptr, boolean enabled);
    private native boolean isUnifySizeEnabled(long ptr);
    private native void setSkipSelfDraw(long ptr, boolean skipSelfDraw);

    // Node jni api
    private native void setScaleX(long ptr, float scaleX);
    private native float getScaleX(long ptr);
    private native void setScaleY(long ptr, float scaleY);
    private native float getScaleY(long ptr);
    private native void setScale(long ptr, float scale);
    private native float getScale(long ptr);
    private native void setPosition(long ptr, final HVector2 pos);
    private native void setPositionNormalized(long ptr, final HVector2 pos);
    private native HVector2 getPosition(long ptr);
    private native HVector2 getPositionNormalized(long ptr);
    private native void setPositionX(long ptr, float x);
    private native float getPositionX(long ptr);
    private native void setPositionY(long ptr, float y);
    private native float getPositionY(long ptr);
    private native void setSkewX(long ptr, float skewX);
    private native float getSkewX(long ptr);
    private native void setSkewY(long ptr, float skewY);
    private native float getSkewY(long ptr);
    private native void setRotation(long ptr, float rotation);
    private native float getRotation(long ptr);
    private native void setRotationQuat(long ptr, final HQuaternion quat);
    private native HQuaternion getRotationQuat(long ptr);
    private native void setRotationSkewX(long ptr, float rotX);
    private native float getRotationSkewX(long ptr);
    private native void setRotationSkewY(long ptr, float rotY);
    private native float getRotationSkewY(long ptr);
    private native void setIgnoreAnchorPointForPosition(long ptr, boolean ignore);
    private native boolean isIgnoreAnchorPointForPosition(long ptr);
    private native void setAnchorPoint(long ptr, final HVector2 anchor);
    private native HVector2 getAnchorPoint(long ptr);
    private native HVector2 getAnchorPointInPoints(long ptr);
    private native void setContentSize(long ptr, final HBKSizeF content);
    private native HBKSizeF getContentSize(long ptr);
    private native void setVisible(long ptr, boolean visible);
    private native boolean isVisible(long ptr);
    private native void setCameraMask(long ptr, int mask);
    private native int getCameraMask(long ptr);
    private native void setBlendMethod(long ptr, int method);
    private native void cleanup(long ptr);
    private native HBKRectF getBoundingBoxInScreen(long ptr);
    private native HBKRectF getBoundingBox(long ptr);
    /**
     * Action and child parameters below carry handles from getNativePtr, or 0 for null.
     */
    private native void runAction(long ptr, long action);
    private native void stopAllActions(long ptr);
    private native void stopAction(long ptr, long action);
    private native void stopActionByTag(long ptr, int tag);
    private native void stopAllActionsByTag(long ptr, int tag);
    private native void stopActionsByFlags(long ptr, int flags);
    private native long getActionByTag(long ptr, int tag);
    private native int getNumberOfRunningActions(long ptr);
    private native int getNumberOfRunningActionsByTag(long ptr, int tag);
    private native HMatrix getNodeToParentTransform(long ptr);
    private native HMatrix getParentToNodeTransform(long ptr);
    private native HMatrix getNodeToWorldTransform(long ptr);
    private native HMatrix getWorldToNodeTransform(long ptr);
    private native HVector2 convertToNodeSpace(long ptr, final HVector2 worldPoint);
    private native HVector2 convertToWorldSpace(long ptr, final HVector2 nodePoint);
    private native void setAdditionalTransform(long ptr, HMatrix transform);
    private native int getOpacity(long ptr);
    private native void setOpacity(long ptr, int opacity);
    private native HColor3B getColor(long ptr);
    private native void setColor(long ptr, HColor3B color);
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
    private native void loadEffectConfig(long ptr, String configPath);
    private native boolean addChild(long ptr, long child);
    /**
     * Returns the handle that addChildrenWithConfigPackage wraps in an HNode.
     */
    private native long addChildrenWithConfigPackage(long ptr, String packJson);
    private native int getChildrenCount(long ptr);
    private native long getChildByIndex(long ptr, int index);
    private native boolean removeChild(long ptr, long child);
    private native long findNodeByPath(long ptr, String path);
    private native boolean appendChildToGroup(long ptr, long child, String groupName);
    private native void clearChildrenInGroup(long ptr, String groupName);
    private native void clearAllChildren(long ptr);
    private native void destroyChild(long ptr, long child);
    /**
     * Returns the raw handle that deattachFromParent wraps.
     */
    private native long deattachFromParent(long ptr);
    private native void delayDeattachFromParent(long ptr);
}
