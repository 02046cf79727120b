/*
 * Java handle for a native radio-button group widget. Each public method forwards to a private
 * native method of the same name, passing the inherited ptr handle as an extra leading long; the
 * class declares no fields of its own. The group-specific calls select a button by index (with or
 * without an event), add and remove buttons, count them, look one up by index, and control whether
 * an empty selection is allowed. The rest re-exports the HWidget and node methods through the same
 * forwarding pattern. Java objects going in become raw handles, with 0 for null, and enums become
 * ordinals; handles coming back are wrapped in new HAction, HNode, HLayoutParameter, HWidget or
 * HRadioButton objects.
 */
package com.dallevex.beautykit;

/**
 *
 * @brief RadioButtonGroup is a container for radio button
 *
 * RadioButtonGroup manage dispatches state messages to RadioButton, it also mediates pickup between RadioButtons
 *
 */
public class HRadioButtonGroup extends HWidget{
    /**
     * Wraps an existing native group by handing its handle to the HWidget constructor and creates
     * nothing on the native side. The ptr field that every forwarding method reads is inherited;
     * this class does not declare it.
     */
    public HRadioButtonGroup(long nativePtr) {
        super(nativePtr);
    }

    /**
     * Returns a new handle from nativeNew instead of using one passed in. The value is only
     * returned, not stored here, so what becomes of it is up to the caller.
     */
    protected long newObject(){return nativeNew();}
    /**
     * Static, so the code can be read without an instance or a native handle; it only relays
     * getEffectCode. The semicolon after the body is an empty declaration and has no effect.
     */
    public static int effectCode(){return getEffectCode();};


    /******************************** To be Extern ********************************/
    private native static int getEffectCode();

    /**
     * An instance native method that takes no handle argument, since no group handle exists yet
     * while a new one is being made.
     */
    private native long nativeNew();

    /**
     * Like every private native method here, it takes the handle as an explicit argument rather
     * than reading it from the object. The public wrapper can then keep the same name, and the two
     * differ only by the leading long parameter.
     */
    private native void clearEventListeners(long nativePtr);

    /**
     * @brief Get the index of the selected radio button in this group.
     * @param nativePtr
     * @return Index of radio button.
     */
    private native int getSelectedButtonIndex(long nativePtr);

    /**
     * @brief Alter the status of specified radio button.
     * @param nativePtr
     * @param radioButtonIndex The index of the specified radio button.
     */
    private native void setSelectedButton(long nativePtr, int radioButtonIndex);

    /**
     * @brief Alter the status of specified radio button that wouldn't send event to user.
     *
     */
    private native void setSelectedButtonWithoutEvent(long nativePtr, int radioButtonIndex);

    /**
     * @brief Add radio button to this group.
     * @param nativePtr
     * @param radioButtonNativePtr The pointer of specified radio button.
     */
    private native void addRadioButton(long nativePtr, long radioButtonNativePtr);

    /**
     * @brief Remove specified radio button from this group.
     * @param nativePtr
     * @param radioButtonNativePtr The pointer of specified radio button.
     */
    private native void removeRadioButton(long nativePtr, long radioButtonNativePtr);

    /**
     * @brief Remove all the radio buttons from this group.
     * @param nativePtr
     */
    private native void removeAllRadioButtons(long nativePtr);

    /**
     * @brief Get radio button count of this group.
     * @param nativePtr
     * @return Radio button count.
     */
    private native int getNumberOfRadioButtons(long nativePtr);

    /**
     * @brief Get the pointer of radio button by it's index.
     * @param nativePtr
     * @param index Index of specified radio button.
     * @return The pointer of radio button
     */
    private native long getRadioButtonByIndex(long nativePtr, int index);

    /**
     * @brief Allow all radio groups to cancel buttons are selected.
     * @param nativePtr
     * @param allow Whether to allow all buttons pick up retreat.
     */
    private native void setAllowedNoSelection(long nativePtr, boolean allow);

    /**
     * @brief Query group button is allowed to exit all selected.
     * @param nativePtr
     * @return Whether exit all selected.
     */
    private native boolean isAllowedNoSelection(long nativePtr);

    /******************************** From HWidget ********************************/
    private native void setEnabled(long ptr, boolean enabled);
    private native boolean isEnabled(long ptr);
    private native void setBright(long ptr, boolean bright);
    private native boolean isBright(long ptr);
    private native void setTouchEnabled(long ptr, boolean enabled);
    private native boolean isTouchEnabled(long ptr);
    /**
     * Enum parameters cross the boundary as int ordinals, so the native side sees each constant's
     * position in its declaration. Reordering the constants of HBrightStyle, HPositionType,
     * HSizeType or HBlendMethod changes what these ints mean.
     */
    private native void setBrightStyle(long ptr, int style);
    private native void setHighlighted(long ptr, boolean highlighted);
    private native boolean isHighlighted(long ptr);
    private native float getLeftBoundary(long ptr);
    private native float getBottomBoundary(long ptr);
    private native float getRightBoundary(long ptr);
    private native float getTopBoundary(long ptr);
    /**
     * Value types such as HVector2, HBKSizeF, HQuaternion, HMatrix, HColor3B and HBKRectF pass
     * through as Java objects. Nodes, cameras, actions and layout parameters travel as long
     * handles instead.
     */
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
     * The camera arrives as a long handle; the public hitTest sends 0 when it is given no camera.
     */
    private native boolean hitTest(long ptr, HVector2 point, long camera);
    private native void setLayoutParameter(long ptr, long layoutParameter);
    private native long getLayoutParameter(long ptr);
    private native void ignoreContentAdaptWithSize(long ptr, boolean ignore);
    private native boolean isIgnoreContentAdaptWithSize(long ptr);
    private native HVector2 getWorldPosition(long ptr);
    private native HBKSizeF getVirtualRendererSize(long ptr);
    /**
     * Returns a raw handle, which the public clone wraps in a new HWidget.
     */
    private native long clone(long ptr);
    private native void setPropagateTouchEvents(long ptr, boolean propagate);
    private native boolean isPropagateTouchEvents(long ptr);
    private native void setSwallowTouches(long ptr, boolean swallow);
    private native boolean isSwallowTouches(long ptr);
    private native boolean isFocusEnabled(long ptr);
    private native void setFocusEnabled(long ptr, boolean enable);
    private native void requestFocus(long ptr);
    private native void setUnifySizeEnabled(long ptr, boolean enable);
    private native boolean isUnifySizeEnabled(long ptr);
    private native void setSkipSelfDraw(long ptr, boolean skip);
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
    private native void setRotationQuat(long ptr, HQuaternion quat);
    private native HQuaternion getRotationQuat(long ptr);
    private native void setRotationSkewX(long ptr, float skewX);
    private native float getRotationSkewX(long ptr);
    private native void setRotationSkewY(long ptr, float skewY);
    private native float getRotationSkewY(long ptr);
    private native void setIgnoreAnchorPointForPosition(long ptr, boolean ignoreAnchor);
    private native boolean isIgnoreAnchorPointForPosition(long ptr);
    private native void setAnchorPoint(long ptr, HVector2 anchorPoint);
    private native HVector2 getAnchorPoint(long ptr);
    private native HVector2 getAnchorPointInPoints(long ptr);
    private native void setContentSize(long ptr, HBKSizeF size);
    private native HBKSizeF getContentSize(long ptr);
    private native void setVisible(long ptr, boolean visible);
    private native boolean isVisible(long ptr);
    private native void setCameraMask(long ptr, int mask);
    private native int getCameraMask(long ptr);
    private native void setBlendMethod(long ptr, int eBlendMethod);
    private native void cleanup(long ptr);
    private native HBKRectF getBoundingBoxInScreen(long ptr);
    private native HBKRectF getBoundingBox(long ptr);
    /**
     * Actions travel as handles, and the public wrappers send a null HAction as 0.
     */
    private native void runAction(long ptr, long pAction);
    private native void stopAllActions(long ptr);
    private native void stopAction(long ptr, long pAction);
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
    private native HVector2 convertToWorldSpace(long ptr, HVector2 nodeSpacePoint);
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
    private native void loadEffectConfig(long ptr, String uuid);
    /**
     * Child natives take child handles. addChild, removeChild and appendChildToGroup return a
     * boolean from native code, while destroyChild and the clear methods return nothing.
     */
    private native boolean addChild(long ptr, long child);
    private native long addChildrenWithConfigPackage(long ptr, String nodeBaseName);
    private native int getChildrenCount(long ptr);
    private native long getChildByIndex(long ptr, int index);
    private native boolean removeChild(long ptr, long child);
    private native long findNodeByPath(long ptr, String groupName);
    private native boolean appendChildToGroup(long ptr, long child, String groupName);
    private native void clearChildrenInGroup(long ptr, String groupName);
    private native void clearAllChildren(long ptr);
    private native void destroyChild(long ptr, long child);
    /**
     * Returns a handle, which the public deattachFromParent wraps in a new HNode.
     */
    private native long deattachFromParent(long ptr);
    private native void delayDeattachFromParent(long ptr);

    /******************************** Export Others From HWidget ********************************/
    @Override
    public void setEnabled(boolean enabled) {
        // Every forwarding override below has this shape. Because of the extra long argument,
        // overload resolution picks the private native method here rather than recursing into the
        // public one, so dropping ptr from the call would turn it into infinite recursion.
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
    public boolean isBright() {return isBright(ptr);}
    @Override
    public void setTouchEnabled(boolean enabled) {
        setTouchEnabled(ptr, enabled);
    }
    @Override
    public boolean isTouchEnabled() {
        return isTouchEnabled(ptr);
    }
    @Override
    public void setBrightStyle(HWidget.HBrightStyle style) {
        // ordinal() sends the constant's declaration index. A null style throws
        // NullPointerException here, before anything reaches native code.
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
        setPositionPercent(ptr, percent);
    }
    @Override
    public HVector2 getPositionPercent() {
        return getPositionPercent(ptr);
    }
    @Override
    public void setPositionType(HWidget.HPositionType type) {
        setPositionType(ptr, type.ordinal());
    }
    @Override
    public HWidget.HPositionType getPositionType() {
        // The native int is used as an index into values(), so a returned 1 yields the second
        // declared constant. Any value outside 0 to values().length - 1 throws
        // ArrayIndexOutOfBoundsException.
        return HWidget.HPositionType.values()[getPositionType(ptr)];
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
    public void setSizeType(HWidget.HSizeType type) {
        setSizeType(ptr, type.ordinal());
    }
    @Override
    public HWidget.HSizeType getSizeType() {
        // Same ordinal round trip as getPositionType: the native int must lie within the HSizeType
        // constant range, or the array lookup throws.
        return HWidget.HSizeType.values()[getSizeType(ptr)];
    }
    @Override
    public HVector2 getSizePercent() {
        return getSizePercent(ptr);
    }
    @Override
    public boolean hitTest(HVector2 point, HCamera camera) {
        // A null camera is sent as handle 0 instead of being dereferenced, so passing null raises
        // no Java exception. What 0 means is decided by the native side.
        return hitTest(ptr, point, camera == null ? 0:camera.getNativePtr());
    }
    @Override
    public void setLayoutParameter(HLayoutParameter layoutParameter) {
        // Null maps to handle 0 in the same way, so a caller can pass null without a Java
        // exception.
        setLayoutParameter(ptr, layoutParameter == null ? 0:layoutParameter.getNativePtr());
    }
    @Override
    public HLayoutParameter getLayoutParameter() {
        // Always returns a new HLayoutParameter and never null, whatever handle comes back. To
        // tell cases apart, a caller must look at the wrapped handle through getNativePtr.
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
    @Override
    public HWidget clone() {
        // The cloned handle is wrapped as a plain HWidget, not as HRadioButtonGroup. Group methods
        // such as getSelectedButtonIndex can't be reached through the result unless its handle is
        // wrapped again.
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
    public void setFocusEnabled(boolean enable) {
        setFocusEnabled(ptr, enable);
    }
    @Override
    public void requestFocus() {
        requestFocus(ptr);
    }
    @Override
    public void setUnifySizeEnabled(boolean enable) {
        setUnifySizeEnabled(ptr, enable);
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
    public void setRotationQuat(HQuaternion quat) {
        setRotationQuat(ptr, quat);
    }

    @Override
    public HQuaternion getRotationQuat() {
        return getRotationQuat(ptr);
    }

    @Override
    public void setRotationSkewX(float skewX) {
        setRotationSkewX(ptr, skewX);
    }

    @Override
    public float getRotationSkewX() {
        return getRotationSkewX(ptr);
    }

    @Override
    public void setRotationSkewY(float skewY) {
        setRotationSkewY(ptr, skewY);
    }

    @Override
    public float getRotationSkewY() {
        return getRotationSkewY(ptr);
    }

    @Override
    public void setIgnoreAnchorPointForPosition(boolean ignoreAnchor) {
        setIgnoreAnchorPointForPosition(ptr, ignoreAnchor);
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
    public void setBlendMethod(HNode2D.HBlendMethod eBlendMethod) {
        // HBlendMethod belongs to HNode2D, but it is converted to its ordinal just like the
        // HWidget enums. No matching getter exists here.
        setBlendMethod(ptr, eBlendMethod.ordinal());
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
    public void runAction(HAction pAction) {
        // A null action is sent as 0 rather than raising NullPointerException; stopAction below
        // does the same.
        runAction(ptr, pAction == null ? 0:pAction.getNativePtr());
    }

    @Override
    public void stopAllActions() {
        stopAllActions(ptr);
    }

    @Override
    public void stopAction(HAction pAction) {
        stopAction(ptr, pAction == null ? 0:pAction.getNativePtr());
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
        // Wraps whatever handle comes back in a new HAction, so a null check on the result never
        // fails. Any absence has to be read from the wrapped handle.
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
    public HVector2 convertToWorldSpace(HVector2 nodeSpacePoint) {
        return convertToWorldSpace(ptr, nodeSpacePoint);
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
        // Neither destroy nor delayDestroy changes ptr, so this object keeps its handle
        // afterwards, and any later call still passes that handle to native code.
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

    @Override
    public void loadEffectConfig(String uuid) {
        loadEffectConfig(ptr, uuid);
    }

    @Override
    public boolean addChild(HNode child) {
        // A null child becomes handle 0. The boolean result is whatever the native addChild
        // returns.
        return addChild(ptr, child == null ? 0:child.getNativePtr());
    }

    @Override
    public HNode addChildrenWithConfigPackage(String nodeBaseName) {
        // The returned handle is wrapped in a new HNode whether or not it is 0, so the result is
        // never null.
        return new HNode(addChildrenWithConfigPackage(ptr, nodeBaseName));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int index) {
        // Each call wraps the handle in a new HNode, even when the child is a widget or radio
        // button. So two calls with the same index return objects that are not == to each other,
        // and each exposes only HNode methods.
        return new HNode(getChildByIndex(ptr, index));
    }

    @Override
    public boolean removeChild(HNode child) {
        return removeChild(ptr, child == null ? 0:child.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String groupName) {
        // The result is wrapped in a new HNode without condition, so it is never null, whatever
        // the search finds.
        return new HNode(findNodeByPath(ptr, groupName));
    }

    @Override
    public boolean appendChildToGroup(HNode child, String groupName) {
        // A null child is sent as 0. groupName is passed through unchanged, and the boolean comes
        // from native code.
        return appendChildToGroup(ptr, child == null ? 0:child.getNativePtr(), groupName);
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
        destroyChild(ptr, child == null ? 0:child.getNativePtr());
    }

    @Override
    public HNode deattachFromParent() {
        // The handle returned by native code is wrapped in a new HNode. This object's own ptr is
        // not changed by the call.
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /******************************** Export Others ********************************/

    /**
     * @brief Remove all the event listeners for this radio button group.
     */
    public void clearEventListeners() {
        // From here on the methods are group-specific and have no HWidget counterpart to override.
        // Each follows the same pattern of forwarding ptr to its native method.
        clearEventListeners(ptr);
    }

    /**
     * @brief Get the index of the selected radio button in this group.
     * @return Index of radio button.
     */
    public int getSelectedButtonIndex() {
        // Returns the index exactly as native code reports it; Java does no range check or
        // translation.
        return getSelectedButtonIndex(ptr);
    }

    /**
     * @brief Alter the status of specified radio button.
     * @param radioButtonIndex The index of the specified radio button.
     */
    public void setSelectedButton(int radioButtonIndex) {
        // The index is passed on unchecked, so out-of-range values are handled natively. This is
        // the variant documented as sending the selection event.
        setSelectedButton(ptr, radioButtonIndex);
    }

    /**
     * @brief Alter the status of specified radio button that wouldn't send event to user.
     *
     */
    public void setSelectedButtonWithoutEvent(int radioButtonIndex) {
        // Same arguments as setSelectedButton but a different native entry point. As its doc says,
        // it changes the selection without sending the event to user listeners.
        setSelectedButtonWithoutEvent(ptr, radioButtonIndex);
    }

    /**
     * @brief Add radio button to this group.
     * @param radioButton The specified radio button.
     */
    public void addRadioButton(HRadioButton radioButton) {
        // Only the button's handle crosses over, and a null button is sent as 0 instead of
        // throwing. The group does not keep the Java HRadioButton object, so the native side alone
        // records membership.
        addRadioButton(ptr, radioButton==null?0:radioButton.getNativePtr());
    }

    /**
     * @brief Remove specified radio button from this group.
     * @param radioButton The specified radio button.
     */
    public void removeRadioButton(HRadioButton radioButton) {
        // Same null-to-0 mapping as addRadioButton. Only the handle identifies which button to
        // remove, so a different Java wrapper around the same handle works as well.
        removeRadioButton(ptr, radioButton==null?0:radioButton.getNativePtr());
    }

    /**
     * @brief Remove all the radio buttons from this group.
     */
    public void removeAllRadioButtons() {
        // Clears membership with one native call instead of looping over getNumberOfRadioButtons
        // and removeRadioButton.
        removeAllRadioButtons(ptr);
    }

    /**
     * @brief Get radio button count of this group.
     * @return Radio button count.
     */
    public int getNumberOfRadioButtons() {
        // Nothing is cached in Java, so the count is read from native code on every call and
        // reflects changes made through any wrapper.
        return getNumberOfRadioButtons(ptr);
    }

    /**
     * @brief Get the radio button by it's index.
     * @param index Index of specified radio button.
     * @return The radio button
     */
    public HRadioButton getRadioButtonByIndex(int index) {
        // Wraps the handle in a new HRadioButton on each call, so results are not cached and two
        // lookups of the same index are not == to each other. The wrapper is never null, even if
        // the native lookup returns 0.
        return new HRadioButton(getRadioButtonByIndex(ptr, index));
    }

    /**
     * @brief Allow all radio groups to cancel buttons are selected.
     * @param allow Whether to allow all buttons pick up retreat.
     */
    public void setAllowedNoSelection(boolean allow) {
        // Only forwards the flag. Nothing in Java changes the current selection as a result.
        setAllowedNoSelection(ptr, allow);
    }

    /**
     * @brief Query group button is allowed to exit all selected.
     * @return Whether exit all selected.
     */
    public boolean isAllowedNoSelection() {
        // Reads back from native code the flag set by setAllowedNoSelection; no copy is kept in
        // Java.
        return isAllowedNoSelection(ptr);
    }
}
