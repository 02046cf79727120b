/*
 * Exposes a checkbox widget whose state lives entirely in a native object reached through JNI.
 * Each public instance method forwards the inherited ptr handle and its arguments to a private
 * native method of the same name, and returns the native result. Enums cross as ordinals and come
 * back by indexing values(). Wrapped objects go in as their native handle, with null sent as 0,
 * and handles coming back are wrapped in new Java objects. Value types such as HVector2, HBKSizeF
 * and HMatrix are passed and returned as Java objects. Apart from ptr, the Java side keeps no
 * state of its own.
 */
package com.dallevex.beautykit;

/**
 * HCheckBox widget.
 */
public class HCheckBox extends HAbstractCheckButton {

    /**
     * Adopts an existing native handle by handing it to the superclass constructor; the methods
     * below reach the native object only through the inherited ptr field.
     */
    public HCheckBox(long nativePtr) {
        super(nativePtr);
    }

    /**
     * Returns the handle made by nativeNew without storing it in this object.
     */
    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so it needs no instance or handle; the value comes straight from the native
     * getEffectCode.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * The Java side keeps no listener list of its own, so this call only forwards the handle.
     */
    public void clearEventListeners() {
        clearEventListeners(ptr);
    }

    /**
     * Maps the native int to a constant by array position: 0 gives HCHECKBOX_STATE_SELECTED and 1
     * gives HCHECKBOX_STATE_UNSELECTED. Any other value throws ArrayIndexOutOfBoundsException.
     */
    public HCheckBoxState getCheckBoxState() {
        return HCheckBoxState.values()[getCheckBoxState(ptr)];
    }

    /**
     * Sends all five texture paths in one native call, in parameter order; the five single-texture
     * loaders below each send only one path.
     */
    @Override
    public void loadTextures(String backGround, String backGroundSelected, String frontCross,
                             String backGroundDisabled, String frontCrossDisabled) {
        loadTextures(ptr, backGround, backGroundSelected, frontCross, backGroundDisabled, frontCrossDisabled);
    }

    @Override
    public void loadTextureBackGround(String backGround) {
        loadTextureBackGround(ptr, backGround);
    }

    @Override
    public void loadTextureBackGroundSelected(String backGroundSelected) {
        loadTextureBackGroundSelected(ptr, backGroundSelected);
    }

    @Override
    public void loadTextureFrontCross(String frontCross) {
        loadTextureFrontCross(ptr, frontCross);
    }

    @Override
    public void loadTextureBackGroundDisabled(String backGroundDisabled) {
        loadTextureBackGroundDisabled(ptr, backGroundDisabled);
    }

    @Override
    public void loadTextureFrontCrossDisabled(String frontCrossDisabled) {
        loadTextureFrontCrossDisabled(ptr, frontCrossDisabled);
    }

    @Override
    public boolean isSelected() {
        // The selected flag is read from the native object on every call, so it reflects whatever
        // setSelected or native code last wrote.
        return isSelected(ptr);
    }

    @Override
    public void setSelected(boolean selected) {
        setSelected(ptr, selected);
    }

    @Override
    public void setZoomScale(float zoomScale) {
        setZoomScale(ptr, zoomScale);
    }

    @Override
    public float getZoomScale() {
        return getZoomScale(ptr);
    }

    @Override
    public HSprite getRendererBackground() {
        // Each call wraps the returned handle in a new HSprite, so two calls give two distinct
        // Java objects; the four renderer getters below work the same way.
        return new HSprite(getRendererBackground(ptr));
    }

    @Override
    public HSprite getRendererBackgroundSelected() {
        return new HSprite(getRendererBackgroundSelected(ptr));
    }

    @Override
    public HSprite getRendererFrontCross() {
        return new HSprite(getRendererFrontCross(ptr));
    }

    @Override
    public HSprite getRendererBackgroundDisabled() {
        return new HSprite(getRendererBackgroundDisabled(ptr));
    }

    @Override
    public HSprite getRendererFrontCrossDisabled() {
        return new HSprite(getRendererFrontCrossDisabled(ptr));
    }

    @Override
    public void setEnabled(boolean enabled) {
        setEnabled(ptr, enabled);
    }

    @Override
    public boolean isEnabled() {
        return isEnabled(ptr);
    }

    @Override
    public void setBright(boolean bright) {
        setBright(ptr, bright);
    }

    @Override
    public boolean isBright() {
        return isBright(ptr);
    }

    @Override
    public void setTouchEnabled(boolean touchEnabled) {
        setTouchEnabled(ptr, touchEnabled);
    }

    @Override
    public boolean isTouchEnabled() {
        return isTouchEnabled(ptr);
    }

    @Override
    public void setBrightStyle(HBrightStyle style) {
        // Sends the constant's ordinal, so the native side depends on the declaration order of
        // HBrightStyle. A null style throws NullPointerException before any native call.
        setBrightStyle(ptr, style.ordinal());
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        setHighlighted(ptr, highlighted);
    }

    @Override
    public boolean isHighlighted() {
        return isHighlighted(ptr);
    }

    @Override
    public float getLeftBoundary() {
        return getLeftBoundary(ptr);
    }

    @Override
    public float getBottomBoundary() {
        return getBottomBoundary(ptr);
    }

    @Override
    public float getRightBoundary() {
        return getRightBoundary(ptr);
    }

    @Override
    public float getTopBoundary() {
        return getTopBoundary(ptr);
    }

    @Override
    public void setPositionPercent(HVector2 percent) {
        // The HVector2 is passed as a Java object, not as a handle; reading its fields is left to
        // the native side.
        setPositionPercent(ptr, percent);
    }

    @Override
    public HVector2 getPositionPercent() {
        return getPositionPercent(ptr);
    }

    @Override
    public void setPositionType(HPositionType type) {
        // Same ordinal convention as setBrightStyle: the first HPositionType constant is sent as
        // 0, the second as 1.
        setPositionType(ptr, type.ordinal());
    }

    @Override
    public HPositionType getPositionType() {
        // Inverse of the ordinal mapping in setPositionType, so a native code of 1 gives the
        // second constant; a code outside the enum's range throws ArrayIndexOutOfBoundsException.
        return HPositionType.values()[getPositionType(ptr)];
    }

    @Override
    public void setFlippedX(boolean flippedX) {
        setFlippedX(ptr, flippedX);
    }

    @Override
    public boolean isFlippedX() {
        return isFlippedX(ptr);
    }

    @Override
    public void setFlippedY(boolean flippedY) {
        setFlippedY(ptr, flippedY);
    }

    @Override
    public boolean isFlippedY() {
        return isFlippedY(ptr);
    }

    @Override
    public void setSizePercent(HVector2 percent) {
        setSizePercent(ptr, percent);
    }

    @Override
    public void setSizeType(HSizeType type) {
        // Ordinal of the HSizeType constant; null throws NullPointerException.
        setSizeType(ptr, type.ordinal());
    }

    @Override
    public HSizeType getSizeType() {
        // Indexes values() with the native code, mirroring setSizeType.
        return HSizeType.values()[getSizeType(ptr)];
    }

    @Override
    public HVector2 getSizePercent() {
        return getSizePercent(ptr);
    }

    @Override
    public boolean hitTest(HVector2 pt, HCamera camera) {
        // A null camera is sent as handle 0; otherwise the camera's own native handle is sent.
        return hitTest(ptr, pt, camera == null ? 0 : camera.getNativePtr());
    }

    @Override
    public void setLayoutParameter(HLayoutParameter parameter) {
        // Null clears nothing on the Java side; it is simply sent as handle 0.
        setLayoutParameter(ptr, parameter == null ? 0 : parameter.getNativePtr());
    }

    @Override
    public HLayoutParameter getLayoutParameter() {
        // Wraps whatever handle comes back, including 0, in a new HLayoutParameter; no check is
        // made here.
        return new HLayoutParameter(getLayoutParameter(ptr));
    }

    @Override
    public void ignoreContentAdaptWithSize(boolean ignore) {
        ignoreContentAdaptWithSize(ptr, ignore);
    }

    @Override
    public boolean isIgnoreContentAdaptWithSize() {
        return isIgnoreContentAdaptWithSize(ptr);
    }

    @Override
    public HVector2 getWorldPosition() {
        // The returned HVector2 is built by the native side; this method does no conversion of its
        // own.
        return getWorldPosition(ptr);
    }

    @Override
    public HBKSizeF getVirtualRendererSize() {
        return getVirtualRendererSize(ptr);
    }

    @Override
    public HWidget clone() {
        // Wraps the copy's handle in a plain HWidget, the declared return type, so callers that
        // need the checkbox API must wrap the copy themselves.
        return new HWidget(clone(ptr));
    }

    @Override
    public void setPropagateTouchEvents(boolean propagate) {
        setPropagateTouchEvents(ptr, propagate);
    }

    @Override
    public boolean isPropagateTouchEvents() {
        return isPropagateTouchEvents(ptr);
    }

    @Override
    public void setSwallowTouches(boolean swallow) {
        setSwallowTouches(ptr, swallow);
    }

    @Override
    public boolean isSwallowTouches() {
        return isSwallowTouches(ptr);
    }

    @Override
    public boolean isFocusEnabled() {
        return isFocusEnabled(ptr);
    }

    @Override
    public void setFocusEnabled(boolean focusEnabled) {
        setFocusEnabled(ptr, focusEnabled);
    }

    @Override
    public void requestFocus() {
        // Only forwards the handle; whether focus is granted is decided natively, for example by
        // the state that setFocusEnabled set.
        requestFocus(ptr);
    }

    @Override
    public void setUnifySizeEnabled(boolean unifySizeEnabled) {
        setUnifySizeEnabled(ptr, unifySizeEnabled);
    }

    @Override
    public boolean isUnifySizeEnabled() {
        return isUnifySizeEnabled(ptr);
    }

    @Override
    public void setSkipSelfDraw(boolean skip) {
        setSkipSelfDraw(ptr, skip);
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

    @Override
    public void setPosition(HVector2 position) {
        // Passes the vector unchanged; setPositionX and setPositionY below set one coordinate at a
        // time on the same native object.
        setPosition(ptr, position);
    }

    @Override
    public void setPositionNormalized(HVector2 normalizedPosition) {
        // The normalized position is a separate native setter from setPosition, and both are sent
        // as HVector2 objects.
        setPositionNormalized(ptr, normalizedPosition);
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
    public void setRotationQuat(HQuaternion orientation) {
        // The quaternion goes over as a Java object, like the vectors and matrices elsewhere in
        // this class.
        setRotationQuat(ptr, orientation);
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
    public void setIgnoreAnchorPointForPosition(boolean relative) {
        // The parameter is named relative, but it is sent unchanged as the flag that
        // isIgnoreAnchorPointForPosition reads back.
        setIgnoreAnchorPointForPosition(ptr, relative);
    }

    @Override
    public boolean isIgnoreAnchorPointForPosition() {
        return isIgnoreAnchorPointForPosition(ptr);
    }

    @Override
    public void setAnchorPoint(HVector2 point) {
        setAnchorPoint(ptr, point);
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

    @Override
    public void setCameraMask(int mask) {
        // The mask int is passed as-is; its bits are interpreted natively.
        setCameraMask(ptr, mask);
    }

    @Override
    public int getCameraMask() {
        return getCameraMask(ptr);
    }

    @Override
    public void setBlendMethod(HBlendMethod method) {
        // Ordinal of the HBlendMethod constant; null throws NullPointerException.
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
    public void runAction(HAction action) {
        // A null action is sent as handle 0, the same convention as stopAction.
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

    @Override
    public HAction getActionByTag(int tag) {
        // A new HAction wraps the returned handle on every call, even when the tag matches nothing
        // natively.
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
        return convertToNodeSpace(ptr, worldPoint);
    }

    @Override
    public HVector2 convertToWorldSpace(HVector2 nodePoint) {
        return convertToWorldSpace(ptr, nodePoint);
    }

    @Override
    public void setAdditionalTransform(HMatrix additionalTransform) {
        // The matrix is passed as a Java object, and the four transform getters above return
        // HMatrix objects built natively.
        setAdditionalTransform(ptr, additionalTransform);
    }

    @Override
    public int getOpacity() {
        return getOpacity(ptr);
    }

    @Override
    public void setOpacity(int opacity) {
        // No range check is made on the Java side; the int reaches the native setter unchanged.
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
        // ptr is not changed here, so the wrapper still holds the same handle value after the
        // native object is told to destroy itself.
        destroy(ptr);
    }

    @Override
    public void delayDestroy() {
        // Like destroy, leaves ptr as it is; only the native call differs.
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

    @Override
    public void loadEffectConfig(String config) {
        loadEffectConfig(ptr, config);
    }

    @Override
    public boolean addChild(HNode node) {
        // A null node is sent as handle 0; the boolean result comes from the native side.
        return addChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    @Override
    public HNode addChildrenWithConfigPackage(String fullPath) {
        // The config package path is passed as-is, and the returned handle is wrapped in a new
        // HNode.
        return new HNode(addChildrenWithConfigPackage(ptr, fullPath));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int index) {
        // The index is not checked against getChildrenCount on the Java side.
        return new HNode(getChildByIndex(ptr, index));
    }

    @Override
    public boolean removeChild(HNode node) {
        return removeChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String name) {
        // The path string is passed through unchanged, and a new HNode wraps the handle that comes
        // back.
        return new HNode(findNodeByPath(ptr, name));
    }

    @Override
    public boolean appendChildToGroup(HNode node, String group) {
        // Null node becomes handle 0; the group name is passed as-is, and clearChildrenInGroup
        // takes the same kind of name.
        return appendChildToGroup(ptr, node == null ? 0 : node.getNativePtr(), group);
    }

    @Override
    public void clearChildrenInGroup(String group) {
        clearChildrenInGroup(ptr, group);
    }

    @Override
    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    @Override
    public void destroyChild(HNode node) {
        destroyChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    @Override
    public HNode deattachFromParent() {
        // Wraps the native return value in a new HNode, separate from this checkbox wrapper.
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * Declaration order is the native code: getCheckBoxState maps 0 to HCHECKBOX_STATE_SELECTED
     * and 1 to HCHECKBOX_STATE_UNSELECTED, so inserting or reordering constants would shift that
     * mapping.
     */
    public enum HCheckBoxState {
        HCHECKBOX_STATE_SELECTED,
        HCHECKBOX_STATE_UNSELECTED,
    }

    /**
     * Instance native method, yet it takes no handle, because it creates the native object rather
     * than acting on one.
     */
    private native long nativeNew();

    /**
     * The only static native here, backing effectCode.
     */
    private static native int getEffectCode();

    private native void clearEventListeners(long ptr);

    /**
     * Returns the index that getCheckBoxState looks up in HCheckBoxState.values().
     */
    private native int getCheckBoxState(long ptr);

    private native void loadTextures(long ptr, String backGround, String backGroundSelected, String frontCross,
                                     String backGroundDisabled, String frontCrossDisabled);

    private native void loadTextureBackGround(long ptr, String backGround);

    private native void loadTextureBackGroundSelected(long ptr, String backGroundSelected);

    private native void loadTextureFrontCross(long ptr, String frontCross);

    private native void loadTextureBackGroundDisabled(long ptr, String backGroundDisabled);

    private native void loadTextureFrontCrossDisabled(long ptr, String frontCrossDisabled);

    private native boolean isSelected(long ptr);

    private native void setSelected(long ptr, boolean selected);

    private native void setZoomScale(long ptr, float scale);

    private native float getZoomScale(long ptr);

    /**
     * Returns a raw handle; the public getter wraps it in an HSprite.
     */
    private native long getRendererBackground(long ptr);

    private native long getRendererBackgroundSelected(long ptr);

    private native long getRendererFrontCross(long ptr);

    private native long getRendererBackgroundDisabled(long ptr);

    private native long getRendererFrontCrossDisabled(long ptr);

    private native void setEnabled(long ptr, boolean b);

    private native boolean isEnabled(long ptr);

    private native void setBright(long ptr, boolean b);

    private native boolean isBright(long ptr);

    private native void setTouchEnabled(long ptr, boolean enabled);

    private native boolean isTouchEnabled(long ptr);

    /**
     * Receives the ordinal computed in setBrightStyle.
     */
    private native void setBrightStyle(long ptr, int style);

    private native void setHighlighted(long ptr, boolean highlight);

    private native boolean isHighlighted(long ptr);

    private native float getLeftBoundary(long ptr);

    private native float getBottomBoundary(long ptr);

    private native float getRightBoundary(long ptr);

    private native float getTopBoundary(long ptr);

    private native void setPositionPercent(long ptr, HVector2 percent);

    private native HVector2 getPositionPercent(long ptr);

    private native void setPositionType(long ptr, int type);

    private native int getPositionType(long ptr);

    private native void setFlippedX(long ptr, boolean flippedX);

    private native boolean isFlippedX(long ptr);

    private native void setFlippedY(long ptr, boolean flippedY);

    private native boolean isFlippedY(long ptr);

    private native void setSizePercent(long ptr, HVector2 percent);

    private native void setSizeType(long ptr, int type);

    private native int getSizeType(long ptr);

    private native HVector2 getSizePercent(long ptr);

    /**
     * The camera arrives as a handle, 0 when the caller passed null.
     */
    private native boolean hitTest(long ptr, HVector2 pt, long camera);

    private native void setLayoutParameter(long ptr, long parameter);

    private native long getLayoutParameter(long ptr);

    private native void ignoreContentAdaptWithSize(long ptr, boolean ignore);

    private native boolean isIgnoreContentAdaptWithSize(long ptr);

    private native HVector2 getWorldPosition(long ptr);

    private native HBKSizeF getVirtualRendererSize(long ptr);

    /**
     * Returns the copy's raw handle, which the public clone wraps in an HWidget.
     */
    private native long clone(long ptr);

    private native void setPropagateTouchEvents(long ptr, boolean propagate);

    private native boolean isPropagateTouchEvents(long ptr);

    private native void setSwallowTouches(long ptr, boolean swallow);

    private native boolean isSwallowTouches(long ptr);

    private native boolean isFocusEnabled(long ptr);

    private native void setFocusEnabled(long ptr, boolean focusEnabled);

    private native void requestFocus(long ptr);

    private native void setUnifySizeEnabled(long ptr, boolean unifySizeEnabled);

    private native boolean isUnifySizeEnabled(long ptr);

    private native void setSkipSelfDraw(long ptr, boolean skip);

    private native void setScaleX(long ptr, float scaleX);

    private native float getScaleX(long ptr);

    private native void setScaleY(long ptr, float y);

    private native float getScaleY(long ptr);

    private native void setScale(long ptr, float scale);

    private native float getScale(long ptr);

    private native void setPosition(long ptr, HVector2 position);

    private native void setPositionNormalized(long ptr, HVector2 normalizedPosition);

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

    private native void setRotationQuat(long ptr, HQuaternion orientation);

    private native HQuaternion getRotationQuat(long ptr);

    private native void setRotationSkewX(long ptr, float rot);

    private native float getRotationSkewX(long ptr);

    private native void setRotationSkewY(long ptr, float rot);

    private native float getRotationSkewY(long ptr);

    private native void setIgnoreAnchorPointForPosition(long ptr, boolean relative);

    private native boolean isIgnoreAnchorPointForPosition(long ptr);

    private native void setAnchorPoint(long ptr, HVector2 point);

    private native HVector2 getAnchorPoint(long ptr);

    private native HVector2 getAnchorPointInPoints(long ptr);

    private native void setContentSize(long ptr, HBKSizeF contentSize);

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
     * Child and action arguments in these natives are handles, with 0 standing for a null Java
     * reference.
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

    private native HVector2 convertToNodeSpace(long ptr, HVector2 worldPoint);

    private native HVector2 convertToWorldSpace(long ptr, HVector2 nodePoint);

    private native void setAdditionalTransform(long ptr, HMatrix additionalTransform);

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

    private native void setRenderGroup(long ptr, int renderGroup);

    private native void loadEffectConfig(long ptr, String configPackage);

    private native boolean addChild(long ptr, long child);

    private native long addChildrenWithConfigPackage(long ptr, String fullPath);

    private native int getChildrenCount(long ptr);

    private native long getChildByIndex(long ptr, int index);

    private native boolean removeChild(long ptr, long child);

    private native long findNodeByPath(long ptr, String path);

    private native boolean appendChildToGroup(long ptr, long child, String group);

    private native void clearChildrenInGroup(long ptr, String group);

    private native void clearAllChildren(long ptr);

    private native void destroyChild(long ptr, long child);

    private native long deattachFromParent(long ptr);

    private native void delayDeattachFromParent(long ptr);

}
