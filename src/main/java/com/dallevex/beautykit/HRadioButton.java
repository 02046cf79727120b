/*
 * Exposes a radio-button widget whose state lives in native code, through a thin Java wrapper
 * around a native object handle. Every public instance method forwards to a matching private
 * native method and passes the inherited ptr handle first, so the native side knows which object
 * to act on. Enum arguments cross as ordinals and come back as indices into values(). Wrapper
 * arguments cross as their native handles, with null sent as 0. Handles returned by the natives
 * are boxed in fresh wrapper objects, while value types such as HVector2, HBKSizeF, HMatrix,
 * HQuaternion and HColor3B pass directly as Java objects.
 */
package com.dallevex.beautykit;

/**
 * Overrides the base-class accessors so that each one reaches this widget's native object. No
 * fields are declared here, so all state other than the inherited handle is held natively and read
 * back on each call.
 */
public class HRadioButton extends HAbstractCheckButton {
    /**
     * Selection event kinds. Their ordinals follow declaration order, so Selected is 0 and
     * UnSelected is 1. Reordering the constants changes those numbers for any code that relies on
     * them.
     */
    public enum HRadioButtonEventType {
        HRadioButtonEventType_Selected,
        HRadioButtonEventType_UnSelected,
    }

    /**
     * Wraps an existing native radio button identified by the given handle and hands the handle to
     * the base-class constructor. No new native object is created on this path.
     */
    public HRadioButton(long ptr) {
        super(ptr);
    }

    /**
     * Factory hook overridden from the base class. It returns the handle produced by nativeNew,
     * which, unlike the other instance natives, takes no handle argument.
     */
    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so it needs no instance or handle. It returns whatever integer the static native
     * getEffectCode reports for this widget type.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * Removes the listeners registered on the native object. The whole operation happens in native
     * code, keyed by the handle.
     */
    public void clearEventListeners() {
        clearEventListeners(ptr);
    }

    /**
     * Loads all five textures in one native call, in the order background, selected background,
     * front cross, disabled background, disabled front cross. Each single-texture loader below
     * takes one of these five paths on its own.
     */
    @Override
    public void loadTextures(String backGround, String backGroundSelected, String frontCross,
                             String backGroundDisabled, String frontCrossDisabled) {
        loadTextures(ptr, backGround, backGroundSelected,
                frontCross, backGroundDisabled, frontCrossDisabled);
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

    /**
     * Selection state is read from native code on every call and no copy is cached in Java, so the
     * result reflects the native value at the time of the call.
     */
    @Override
    public boolean isSelected() {
        return isSelected(ptr);
    }

    @Override
    public void setSelected(boolean selected) {
        setSelected(ptr, selected);
    }

    /**
     * The zoom scale is a plain float passed unchanged. No range check is made on the Java side.
     */
    @Override
    public void setZoomScale(float scale) {
        setZoomScale(ptr, scale);
    }

    @Override
    public float getZoomScale() {
        return getZoomScale(ptr);
    }

    /**
     * Each call boxes the returned native sprite handle in a new HSprite. Two calls therefore give
     * distinct Java objects even when they refer to the same sprite, and == between them is false.
     * The same holds for the other four renderer getters.
     */
    @Override
    public HSprite getRendererBackground() {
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

    /**
     * Enabled, bright, touch and highlighted states are each a separate native flag with its own
     * setter and getter. Setting one here does not touch the others on the Java side.
     */
    @Override
    public void setEnabled(boolean enable) {
        setEnabled(ptr, enable);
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
    public void setTouchEnabled(boolean enable) {
        setTouchEnabled(ptr, enable);
    }

    @Override
    public boolean isTouchEnabled() {
        return isTouchEnabled(ptr);
    }

    /**
     * Sends the enum's ordinal, so the native side sees the constant's position in HBrightStyle's
     * declaration. Reordering that enum changes the value sent, and a null style throws
     * NullPointerException before the native call.
     */
    @Override
    public void setBrightStyle(HBrightStyle style) {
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

    /**
     * The four boundary getters each make their own native call. Reading all four edges therefore
     * costs four separate crossings into native code.
     */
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

    /**
     * HVector2 goes to native code as a Java object rather than a handle, unlike the widget-type
     * arguments such as HCamera or HAction further down.
     */
    @Override
    public void setPositionPercent(HVector2 percentPosition) {
        setPositionPercent(ptr, percentPosition);
    }

    @Override
    public HVector2 getPositionPercent() {
        return getPositionPercent(ptr);
    }

    @Override
    public void setPositionType(HPositionType type) {
        // Same ordinal encoding as setBrightStyle. For example, the first declared HPositionType
        // constant is sent as 0, and a null type throws NullPointerException from ordinal().
        setPositionType(ptr, type.ordinal());
    }

    @Override
    public HPositionType getPositionType() {
        // Maps the native integer back by indexing HPositionType.values(). A native result of 1
        // yields the second declared constant, and any value outside 0 to values().length - 1
        // throws ArrayIndexOutOfBoundsException.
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
        // Same ordinal round trip as the position type. This setter sends type.ordinal(), and
        // getSizeType indexes HSizeType.values() with the native result.
        setSizeType(ptr, type.ordinal());
    }

    @Override
    public HSizeType getSizeType() {
        return HSizeType.values()[getSizeType(ptr)];
    }

    @Override
    public HVector2 getSizePercent() {
        return getSizePercent(ptr);
    }

    /**
     * A null camera is sent as handle 0 instead of being dereferenced, so no NullPointerException
     * arises here. Any other camera is identified by its getNativePtr() handle.
     */
    @Override
    public boolean hitTest(HVector2 target, HCamera camera) {
        return hitTest(ptr, target, null != camera? camera.getNativePtr() : 0);
    }

    @Override
    public void setLayoutParameter(HLayoutParameter parameter) {
        // Same null-to-0 conversion as hitTest. What a 0 layout parameter means is decided by
        // native code.
        setLayoutParameter(ptr, null != parameter? parameter.getNativePtr() : 0);
    }

    @Override
    public HLayoutParameter getLayoutParameter() {
        // Boxes the returned handle in a new HLayoutParameter on every call. A 0 handle from
        // native code still yields a non-null wrapper, because no check is made here.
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
        return getWorldPosition(ptr);
    }

    @Override
    public HBKSizeF getVirtualRendererSize() {
        return getVirtualRendererSize(ptr);
    }

    /**
     * Native code makes the copy and returns its handle. That handle is wrapped as an HWidget
     * rather than an HRadioButton, so the result has the widget base type.
     */
    @Override
    public HWidget clone() {
        return new HWidget(clone(ptr));
    }

    @Override
    public void setPropagateTouchEvents(boolean isPropagate) {
        setPropagateTouchEvents(ptr, isPropagate);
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

    /**
     * Focus is requested purely through native code. Whether it takes effect may depend on the
     * native focus flag set by setFocusEnabled, which is not checked here.
     */
    @Override
    public void requestFocus() {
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
    public void setScaleX(float scale) {
        setScaleX(ptr, scale);
    }

    @Override
    public float getScaleX() {
        return getScaleX(ptr);
    }

    @Override
    public void setScaleY(float scale) {
        setScaleY(ptr, scale);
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
     * Position setters take HVector2 values or single floats. Each goes straight to its own native
     * call, with no conversion or clamping on the Java side.
     */
    @Override
    public void setPosition(HVector2 pos) {
        setPosition(ptr, pos);
    }

    @Override
    public void setPositionNormalized(HVector2 pos) {
        setPositionNormalized(ptr, pos);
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
    public void setRotationQuat(HQuaternion rotQuat) {
        setRotationQuat(ptr, rotQuat);
    }

    @Override
    public HQuaternion getRotationQuat() {
        return getRotationQuat(ptr);
    }

    @Override
    public void setRotationSkewX(float rotationX) {
        setRotationSkewX(ptr, rotationX);
    }

    @Override
    public float getRotationSkewX() {
        return getRotationSkewX(ptr);
    }

    @Override
    public void setRotationSkewY(float rotationY) {
        setRotationSkewY(ptr, rotationY);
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

    /**
     * The anchor point is passed as an HVector2. getAnchorPointInPoints returns a separate native
     * computation rather than one derived here from getAnchorPoint.
     */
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

    /**
     * HBKSizeF is passed as a Java object, and getContentSize below returns one built by native
     * code.
     */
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
     * The mask is passed unchanged as an int. Its bit meaning is defined on the native side.
     */
    @Override
    public void setCameraMask(int mask) {
        setCameraMask(ptr, mask);
    }

    @Override
    public int getCameraMask() {
        return getCameraMask(ptr);
    }

    @Override
    public void setBlendMethod(HBlendMethod blendMethod) {
        // The blend method crosses as its ordinal, like the other enum setters. A null argument
        // throws NullPointerException before the native call.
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

    @Override
    public void runAction(HAction action) {
        // A null action becomes handle 0, as in hitTest. stopAction below uses the same
        // conversion.
        runAction(ptr, null != action? action.getNativePtr() : 0);
    }

    @Override
    public void stopAllActions() {
        stopAllActions(ptr);
    }

    @Override
    public void stopAction(HAction action) {
        stopAction(ptr, null != action? action.getNativePtr() : 0);
    }

    /**
     * The tag and flag variants pass their int unchanged. Which actions match is decided natively.
     */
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
        // Wraps whatever handle native code returns for the tag in a new HAction. No null or zero
        // check is made on the Java side, so the result is never null.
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
        // Transforms come back as HMatrix objects built by native code, not as handles, so nothing
        // further is wrapped.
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
    public HVector2 convertToNodeSpace(HVector2 p) {
        // Conversions take and return HVector2 values. convertToWorldSpace below is the matching
        // call in the other direction.
        return convertToNodeSpace(ptr, p);
    }

    @Override
    public HVector2 convertToWorldSpace(HVector2 p) {
        return convertToWorldSpace(ptr, p);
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
        // Opacity is an int passed straight through, with no clamping on the Java side.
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
        // destroy and delayDestroy are each a single native call keyed by ptr. Neither method
        // changes any Java-side state in this class.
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

    /**
     * Reset, activate and deactivate each forward only the handle. isActivated reads the resulting
     * state back from native code rather than from a Java flag.
     */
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

    @Override
    public void loadEffectConfig(String filepath) {
        // The effect configuration path string is passed unchanged. Loading and parsing happen in
        // native code.
        loadEffectConfig(ptr, filepath);
    }

    @Override
    public boolean addChild(HNode child) {
        // A null child is sent as handle 0. The boolean result is whatever the native addChild
        // reports.
        return addChild(ptr, null != child? child.getNativePtr() : 0);
    }

    @Override
    public HNode addChildrenWithConfigPackage(String resourcePkgPath) {
        // Builds children from the package at the given path in native code and wraps the returned
        // handle in a new HNode.
        return new HNode(addChildrenWithConfigPackage(ptr, resourcePkgPath));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int index) {
        // The index is not range-checked on the Java side. The returned handle goes into a new
        // HNode, so repeated calls for one index give distinct wrappers.
        return new HNode(getChildByIndex(ptr, index));
    }

    @Override
    public boolean removeChild(HNode child) {
        return removeChild(ptr, null != child? child.getNativePtr() : 0);
    }

    @Override
    public HNode findNodeByPath(String path) {
        return new HNode(findNodeByPath(ptr, path));
    }

    @Override
    public boolean appendChildToGroup(HNode child, String groupName) {
        // The child converts to handle 0 when null, as in addChild. The group name string is
        // passed as given.
        return appendChildToGroup(ptr, null != child? child.getNativePtr() : 0, groupName);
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
        destroyChild(ptr, null != child? child.getNativePtr() : 0);
    }

    @Override
    public HNode deattachFromParent() {
        // Returns a new HNode wrapping the handle native code reports, so the caller gets a
        // node-typed wrapper rather than this HRadioButton instance.
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * Native bindings. Every instance native other than nativeNew takes the handle as its first
     * argument. Object results come back either as long handles that the public methods box, or as
     * ready Java value objects such as HVector2 and HMatrix.
     */
    private native long nativeNew();
    /**
     * Static native, hence no handle parameter. It backs effectCode.
     */
    private static native int getEffectCode();
    private native void clearEventListeners(long ptr);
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
     * The renderer getters return raw sprite handles, and the HSprite wrapping happens in the
     * public methods.
     */
    private native long getRendererBackground(long ptr);
    private native long getRendererBackgroundSelected(long ptr);
    private native long getRendererFrontCross(long ptr);
    private native long getRendererBackgroundDisabled(long ptr);
    private native long getRendererFrontCrossDisabled(long ptr);
    private native void setEnabled(long ptr, boolean enabled);
    private native boolean isEnabled(long ptr);
    private native void setBright(long ptr, boolean bright);
    private native boolean isBright(long ptr);
    private native void setTouchEnabled(long ptr, boolean touchEnabled);
    private native boolean isTouchEnabled(long ptr);
    private native void setBrightStyle(long ptr, int style);
    private native void setHighlighted(long ptr, boolean highlighted);
    private native boolean isHighlighted(long ptr);
    private native float getLeftBoundary(long ptr);
    private native float getBottomBoundary(long ptr);
    private native float getRightBoundary(long ptr);
    private native float getTopBoundary(long ptr);
    private native void setPositionPercent(long ptr, HVector2 percentPosition);
    private native HVector2 getPositionPercent(long ptr);
    private native void setPositionType(long ptr, int type);
    /**
     * Returns an index into HPositionType.values(). getSizeType plays the same role for HSizeType.
     */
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
     * cameraPtr is 0 when hitTest was given a null camera.
     */
    private native boolean hitTest(long ptr, HVector2 target, long cameraPtr);
    private native void setLayoutParameter(long ptr, long layoutParameterPtr);
    private native long getLayoutParameter(long ptr);
    private native void ignoreContentAdaptWithSize(long ptr, boolean ignore);
    private native boolean isIgnoreContentAdaptWithSize(long ptr);
    private native HVector2 getWorldPosition(long ptr);
    private native HBKSizeF getVirtualRendererSize(long ptr);
    /**
     * Returns the copy's handle, which the public clone boxes as HWidget.
     */
    private native long clone(long ptr);
    private native void setPropagateTouchEvents(long ptr, boolean isPropagate);
    private native boolean isPropagateTouchEvents(long ptr);
    private native void setSwallowTouches(long ptr, boolean swallow);
    private native boolean isSwallowTouches(long ptr);
    private native boolean isFocusEnabled(long ptr);
    private native void setFocusEnabled(long ptr, boolean focusEnabled);
    private native void requestFocus(long ptr);
    private native void setUnifySizeEnabled(long ptr, boolean unifySizeEnabled);
    private native boolean isUnifySizeEnabled(long ptr);
    private native void setSkipSelfDraw(long ptr, boolean isSkipSelfDraw);
    private native void setScaleX(long ptr, float scaleX);
    private native float getScaleX(long ptr);
    private native void setScaleY(long ptr, float scaleY);
    private native float getScaleY(long ptr);
    private native void setScale(long ptr, float scale);
    private native float getScale(long ptr);
    private native void setPosition(long ptr, HVector2 position);
    private native void setPositionNormalized(long ptr, HVector2 position);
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
    private native void setRotationQuat(long ptr, HQuaternion rotQuat);
    private native HQuaternion getRotationQuat(long ptr);
    private native void setRotationSkewX(long ptr, float rotationX);
    private native float getRotationSkewX(long ptr);
    private native void setRotationSkewY(long ptr, float rotationY);
    private native float getRotationSkewY(long ptr);
    private native void setIgnoreAnchorPointForPosition(long ptr, boolean ignore);
    private native boolean isIgnoreAnchorPointForPosition(long ptr);
    private native void setAnchorPoint(long ptr, HVector2 anchorPoint);
    private native HVector2 getAnchorPoint(long ptr);
    private native HVector2 getAnchorPointInPoints(long ptr);
    private native void setContentSize(long ptr, HBKSizeF contentSize);
    private native HBKSizeF getContentSize(long ptr);
    private native void setVisible(long ptr, boolean visible);
    private native boolean isVisible(long ptr);
    private native void setCameraMask(long ptr, int mask);
    private native int getCameraMask(long ptr);
    private native void setBlendMethod(long ptr, int blendMethod);
    private native void cleanup(long ptr);
    private native HBKRectF getBoundingBoxInScreen(long ptr);
    private native HBKRectF getBoundingBox(long ptr);
    /**
     * actionPtr follows the same null-as-0 rule as the camera, layout parameter and child handles.
     */
    private native void runAction(long ptr, long actionPtr);
    private native void stopAllActions(long ptr);
    private native void stopAction(long ptr, long actionPtr);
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
    private native HVector2 convertToNodeSpace(long ptr, HVector2 p);
    private native HVector2 convertToWorldSpace(long ptr, HVector2 p);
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
    private native void setRenderGroup(long ptr, int renderGroup);
    private native void loadEffectConfig(long ptr, String filepath);
    private native boolean addChild(long ptr, long childPtr);
    /**
     * Returns a handle that addChildrenWithConfigPackage boxes as HNode.
     */
    private native long addChildrenWithConfigPackage(long ptr, String resourcePkgPath);
    private native int getChildrenCount(long ptr);
    private native long getChildByIndex(long ptr, int index);
    private native boolean removeChild(long ptr, long childPtr);
    private native long findNodeByPath(long ptr, String path);
    private native boolean appendChildToGroup(long ptr, long childPtr, String groupName);
    private native void clearChildrenInGroup(long ptr, String groupName);
    private native void clearAllChildren(long ptr);
    private native void destroyChild(long ptr, long childPtr);
    /**
     * Returns the handle that deattachFromParent wraps in a new HNode.
     */
    private native long deattachFromParent(long ptr);
    private native void delayDeattachFromParent(long ptr);
}
