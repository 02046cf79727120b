/*
 * Wraps a native list cell so Java code can drive it. Each public instance method other than
 * newObject passes the inherited handle ptr to a private native method of the same name, along
 * with its own arguments. Objects such as cameras, layout parameters, actions and child nodes are
 * passed as their native handles, with null sent as 0. Enum values are passed as ordinals. Handles
 * that come back are wrapped in new HWidget, HLayoutParameter, HAction or HNode objects. No
 * Java-side state is kept besides the handle, so every getter reads native code's current value.
 */
package com.dallevex.beautykit;

/**
 * 列表Cell基类
 */
public class HRecyclerViewCell extends HWidget {

    /**
     * Wraps an existing native cell handle. The value goes straight to the superclass, and every
     * call below reads it back as ptr.
     */
    public HRecyclerViewCell(long ptr) {
        super(ptr);
    }

    /**
     * Overrides the HWidget creation hook so that a newly made object gets its handle from
     * nativeNew instead of from the widget version.
     */
    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so it needs no instance. It returns whatever getEffectCode reports for this cell
     * type.
     */
    public static int effectCode() {
        return getEffectCode();
    }


    /**
     * 获取cell挂载的位置
     *
     * @return idx
     */
    public int getIdx() {
        // Reads the mounted position from native code on every call. Nothing is cached on the Java
        // side, so the result follows any remounting done natively.
        return getIdx(ptr);
    }

    /**
     * 获取cell的类型
     *
     * @return type
     */
    public int getType() {
        // Like getIdx, this asks native code each time rather than keeping the type in a field.
        return getType(ptr);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Overrides the inherited widget setter so that it goes through this class's own native
        // binding with this cell's handle.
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
        // Sends the enum's ordinal rather than its name, so the order of HBrightStyle constants
        // must match the integers native code expects; the third constant, for example, is sent as
        // 2. A null style throws NullPointerException before the native call is reached.
        setBrightStyle(ptr, style.ordinal());
    }

    @Override
    public void setHighlighted(boolean highlight) {
        setHighlighted(ptr, highlight);
    }

    @Override
    public boolean isHighlighted() {
        return isHighlighted(ptr);
    }

    @Override
    public float getLeftBoundary() {
        // The four boundary getters each make a separate native call, so reading all four costs
        // four crossings into native code.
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
        // The HVector2 object itself is handed to native code, not split into two floats.
        setPositionPercent(ptr, percent);
    }

    @Override
    public HVector2 getPositionPercent() {
        return getPositionPercent(ptr);
    }

    @Override
    public void setPositionType(HPositionType type) {
        // As with the bright style, the HPositionType constant is sent by position in its enum, so
        // reordering its constants changes what native code receives.
        setPositionType(ptr, type.ordinal());
    }

    @Override
    public HPositionType getPositionType() {
        // Maps the native integer back through values(). A result of 1 gives the second
        // HPositionType constant, and a result below 0 or at least the number of constants throws
        // ArrayIndexOutOfBoundsException.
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
        // HSizeType is sent as its ordinal, so the same rule about constant order applies as for
        // the position type.
        setSizeType(ptr, type.ordinal());
    }

    @Override
    public HSizeType getSizeType() {
        // Maps the native integer back to an HSizeType constant by index, with the same
        // out-of-range behaviour as getPositionType.
        return HSizeType.values()[getSizeType(ptr)];
    }

    @Override
    public HVector2 getSizePercent() {
        return getSizePercent(ptr);
    }

    @Override
    public boolean hitTest(HVector2 pt, HCamera camera) {
        // A null camera is sent as handle 0, so the hit test can be asked without a camera object.
        // The point is passed as the HVector2 itself.
        return hitTest(ptr, pt, (camera == null ? 0 : camera.getNativePtr()));
    }

    @Override
    public void setLayoutParameter(HLayoutParameter parameter) {
        // A null parameter becomes handle 0 instead of causing a NullPointerException on
        // getNativePtr.
        setLayoutParameter(ptr, (parameter == null ? 0 : parameter.getNativePtr()));
    }

    @Override
    public HLayoutParameter getLayoutParameter() {
        // Wraps whatever handle native code returns in a new HLayoutParameter on each call. Two
        // calls therefore give two distinct Java objects even for one native parameter, and a 0
        // handle is wrapped without a check.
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
        // Copies the widget through native clone and wraps the new handle as an HWidget. Callers
        // receive that type, not an HRecyclerViewCell, so cell-only calls such as getIdx are not
        // on the result.
        return new HWidget(clone(ptr));
    }

    @Override
    public void setPropagateTouchEvents(boolean isPropagate) {
        // Together with setSwallowTouches, this only stores a flag natively; the Java side does no
        // touch dispatch of its own.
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
    public void setFocusEnabled(boolean enable) {
        setFocusEnabled(ptr, enable);
    }

    @Override
    public void requestFocus() {
        // Sends the request straight to native code; no focus state is tracked on the Java side.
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
    public void setSkipSelfDraw(boolean enable) {
        // Write-only here: there is no matching getter, so the flag's current value cannot be read
        // back through this class.
        setSkipSelfDraw(ptr, enable);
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
        // Sets both axes in one native call. getScaleX and getScaleY read each axis on its own.
        setScale(ptr, scale);
    }

    @Override
    public float getScale() {
        return getScale(ptr);
    }

    @Override
    public void setPosition(HVector2 position) {
        // Like the other vector setters, this passes the HVector2 object through unchanged to
        // native code.
        setPosition(ptr, position);
    }

    @Override
    public void setPositionNormalized(HVector2 position) {
        // Takes a normalized position, separate from the absolute one set by setPosition. Both
        // setters and both getters are independent native calls.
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
    public void setPositionX(float posX) {
        setPositionX(ptr, posX);
    }


    @Override
    public float getPositionX() {
        return getPositionX(ptr);
    }

    @Override
    public void setPositionY(float posY) {
        setPositionY(ptr, posY);
    }

    @Override
    public float getPositionY() {
        return getPositionY(ptr);
    }

    @Override
    public void setSkewX(float sx) {
        setSkewX(ptr, sx);
    }

    @Override
    public float getSkewX() {
        return getSkewX(ptr);
    }

    @Override
    public void setSkewY(float sy) {
        setSkewY(ptr, sy);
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
    public void setRotationQuat(HQuaternion rotation) {
        // Sends a HQuaternion object across, in contrast to setRotation, which takes a single
        // float.
        setRotationQuat(ptr, rotation);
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
    public void setIgnoreAnchorPointForPosition(boolean value) {
        setIgnoreAnchorPointForPosition(ptr, value);
    }

    @Override
    public boolean isIgnoreAnchorPointForPosition() {
        return isIgnoreAnchorPointForPosition(ptr);
    }

    @Override
    public void setAnchorPoint(HVector2 anchorPoint) {
        // Sets the anchor as an HVector2. getAnchorPointInPoints reads a separate native value
        // rather than computing one from this vector in Java.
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
        // The HBKSizeF object is passed to native code as is. getContentSize returns whatever size
        // object native code builds.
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
    public void setCameraMask(int cameraMask) {
        // The mask is passed as a plain int, with no range or bit check on the Java side.
        setCameraMask(ptr, cameraMask);
    }

    @Override
    public int getCameraMask() {
        return getCameraMask(ptr);
    }

    @Override
    public void setBlendMethod(HNode2D.HBlendMethod method) {
        // Sends the ordinal of the nested HNode2D.HBlendMethod enum, so that enum's constant order
        // is part of the contract with native code. A null method throws NullPointerException.
        setBlendMethod(ptr, method.ordinal());
    }

    @Override
    public void cleanup() {
        // Forwards straight to native code; nothing on the Java side is released or cleared here.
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
        // A null action is sent as handle 0 rather than failing in Java. What native code then
        // does with 0 is decided there.
        runAction(ptr, (action == null ? 0 : action.getNativePtr()));
    }

    @Override
    public void stopAllActions() {
        stopAllActions(ptr);
    }

    @Override
    public void stopAction(HAction action) {
        // Uses the same null-to-0 rule as runAction, so stopAction(null) reaches native code with
        // handle 0.
        stopAction(ptr, (action == null ? 0 : action.getNativePtr()));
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
    public void stopActionsByFlags(int flag) {
        // The flag is passed as a raw int with no masking in Java.
        stopActionsByFlags(ptr, flag);
    }

    @Override
    public HAction getActionByTag(int tag) {
        // Wraps the returned handle in a new HAction on every call, so the Java result is never
        // null. Whatever handle comes back, including 0, ends up inside an HAction.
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
        // Each of the four transform getters returns a fresh HMatrix from native code; nothing is
        // composed or inverted in Java.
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
        // Converts through native code. convertToWorldSpace goes the other way, but the two are
        // separate calls, with no shared cached matrix.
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

    @Override
    public int getOpacity() {
        // Opacity crosses as an int, and setOpacity applies no clamping on the Java side.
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
        // The HColor3B object itself is passed, as with the vector and size setters.
        setColor(ptr, color);
    }

    @Override
    public void destroy() {
        // This override does not change ptr, so later calls on this object still pass the same
        // handle to native code.
        destroy(ptr);
    }

    @Override
    public void delayDestroy() {
        // A separate native entry from destroy; as with it, ptr is left as it was.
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
        // Forwards to native code without touching any Java fields.
        reset(ptr);
    }

    @Override
    public void setOrder(int zOrder) {
        // Passes the z-order as an int without checks; getOrder reads it back from native code.
        setOrder(ptr, zOrder);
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
    public void setRenderGroup(int groupId) {
        setRenderGroup(ptr, groupId);
    }

    @Override
    public void loadEffectConfig(String configName) {
        // The config name is passed as a Java String; any lookup or parsing happens natively.
        loadEffectConfig(ptr, configName);
    }

    @Override
    public boolean addChild(HNode child) {
        // A null child is sent as handle 0, and the boolean result comes from native code
        // unchanged.
        return addChild(ptr, (child == null ? 0 : child.getNativePtr()));
    }

    @Override
    public HNode addChildrenWithConfigPackage(String configName) {
        // The returned handle is wrapped in a new HNode without a check for 0.
        return new HNode(addChildrenWithConfigPackage(ptr, configName));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int index) {
        // The index is not checked in Java. Whatever handle comes back is wrapped in a new HNode,
        // so each call creates a new wrapper.
        return new HNode(getChildByIndex(ptr, index));
    }

    @Override
    public boolean removeChild(HNode child) {
        // Uses the same null-to-0 rule as addChild and returns the native result as is.
        return removeChild(ptr, (child == null ? 0 : child.getNativePtr()));
    }

    @Override
    public HNode findNodeByPath(String path) {
        // The path is passed as given, and the handle that comes back is wrapped in a new HNode
        // without a check for 0.
        return new HNode(findNodeByPath(ptr, path));
    }

    @Override
    public boolean appendChildToGroup(HNode child, String groupName) {
        // Only the child is reduced to a handle; the group name goes across as a String, null
        // included.
        return appendChildToGroup(ptr, (child == null ? 0 : child.getNativePtr()), groupName);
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
        // A null child becomes handle 0 here too.
        destroyChild(ptr, (child == null ? 0 : child.getNativePtr()));
    }

    @Override
    public HNode deattachFromParent() {
        // Returns the native result wrapped as an HNode. It is a new Java object, even when it
        // refers to a node already wrapped elsewhere.
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        // Returns nothing, unlike deattachFromParent, so no node wrapper is produced.
        delayDeattachFromParent(ptr);
    }

    /**
     * An instance native that takes no handle, because it creates the native cell rather than
     * acting on one.
     */
    private native long nativeNew();

    private static native int getEffectCode();

    /**
     * The natives from here on take the handle explicitly. That extra long first parameter is what
     * separates them from the public overloads of the same name.
     */
    private native int getIdx(long cell);

    private native int getType(long cell);

    /**
     * Natives from here through setSkipSelfDraw name their handle widget, and those after it name
     * it node. All of them receive the same ptr.
     */
    private native void setEnabled(long widget, boolean enable);

    private native boolean isEnabled(long widget);

    private native void setBright(long widget, boolean bright);

    private native boolean isBright(long widget);

    private native void setTouchEnabled(long widget, boolean enabled);

    private native boolean isTouchEnabled(long widget);

    /**
     * Receives the ordinal computed in setBrightStyle.
     */
    private native void setBrightStyle(long widget, int brightStyle);

    private native void setHighlighted(long widget, boolean highlight);

    private native boolean isHighlighted(long widget);

    private native float getLeftBoundary(long widget);

    private native float getBottomBoundary(long widget);

    private native float getRightBoundary(long widget);

    private native float getTopBoundary(long widget);

    private native void setPositionPercent(long widget, HVector2 percent);

    private native HVector2 getPositionPercent(long widget);

    private native void setPositionType(long widget, int type);

    private native int getPositionType(long widget);

    private native void setFlippedX(long widget, boolean flipX);

    private native boolean isFlippedX(long widget);

    private native void setFlippedY(long widget, boolean flipY);

    private native boolean isFlippedY(long widget);

    private native void setSizePercent(long widget, HVector2 percent);

    private native void setSizeType(long widget, int type);

    private native int getSizeType(long widget);

    private native HVector2 getSizePercent(long widget);

    /**
     * The camera argument is 0 when hitTest was called with no camera.
     */
    private native boolean hitTest(long widget, HVector2 pt, long camera);

    private native void setLayoutParameter(long widget, long param);

    /**
     * Returns a raw handle, which getLayoutParameter then wraps.
     */
    private native long getLayoutParameter(long widget);

    private native void ignoreContentAdaptWithSize(long widget, boolean ignore);

    private native boolean isIgnoreContentAdaptWithSize(long widget);

    private native HVector2 getWorldPosition(long widget);

    private native HBKSizeF getVirtualRendererSize(long widget);

    /**
     * Returns the handle of the copy, which the public clone wraps as an HWidget.
     */
    private native long clone(long widget);

    private native void setPropagateTouchEvents(long widget, boolean isPropagate);

    private native boolean isPropagateTouchEvents(long widget);

    private native void setSwallowTouches(long widget, boolean swallow);

    private native boolean isSwallowTouches(long widget);

    private native boolean isFocusEnabled(long widget);

    private native void setFocusEnabled(long widget, boolean enable);

    private native void requestFocus(long widget);

    private native void setUnifySizeEnabled(long widget, boolean enable);

    private native boolean isUnifySizeEnabled(long widget);

    private native void setSkipSelfDraw(long widget, boolean enable);

    private native void setScaleX(long node, float scaleX);

    private native float getScaleX(long node);

    private native void setScaleY(long node, float scaleY);

    private native float getScaleY(long node);

    private native void setScale(long node, float scale);

    private native float getScale(long node);

    private native void setPosition(long node, HVector2 position);

    private native void setPositionNormalized(long node, HVector2 position);

    private native HVector2 getPosition(long node);

    private native HVector2 getPositionNormalized(long node);

    private native void setPositionX(long node, float posX);

    private native float getPositionX(long node);

    private native void setPositionY(long node, float posY);

    private native float getPositionY(long node);

    private native void setSkewX(long node, float sx);

    private native float getSkewX(long node);

    private native void setSkewY(long node, float sy);

    private native float getSkewY(long node);

    private native void setRotation(long node, float rotation);

    private native float getRotation(long node);

    private native void setRotationQuat(long node, HQuaternion rotation);

    private native HQuaternion getRotationQuat(long node);

    private native void setRotationSkewX(long node, float rotationX);

    private native float getRotationSkewX(long node);

    private native void setRotationSkewY(long node, float rotationY);

    private native float getRotationSkewY(long node);

    private native void setIgnoreAnchorPointForPosition(long node, boolean value);

    private native boolean isIgnoreAnchorPointForPosition(long node);

    private native void setAnchorPoint(long node, HVector2 point);

    private native HVector2 getAnchorPoint(long node);

    private native HVector2 getAnchorPointInPoints(long node);

    private native void setContentSize(long node, HBKSizeF size);

    private native HBKSizeF getContentSize(long node);

    private native void setVisible(long node, boolean visible);

    private native boolean isVisible(long node);

    private native void setCameraMask(long node, int cameraMask);

    private native int getCameraMask(long node);

    private native void setBlendMethod(long node, int method);

    private native void cleanup(long node);

    private native HBKRectF getBoundingBoxInScreen(long node);

    private native HBKRectF getBoundingBox(long node);

    private native void runAction(long node, long action);

    private native void stopAllActions(long node);

    private native void stopAction(long node, long action);

    private native void stopActionByTag(long node, int tag);

    private native void stopAllActionsByTag(long node, int tag);

    private native void stopActionsByFlags(long node, int flag);

    /**
     * Returns a raw handle, which getActionByTag wraps in an HAction.
     */
    private native long getActionByTag(long node, int tag);

    private native int getNumberOfRunningActions(long node);

    private native int getNumberOfRunningActionsByTag(long node, int tag);

    private native HMatrix getNodeToParentTransform(long node);

    private native HMatrix getParentToNodeTransform(long node);

    private native HMatrix getNodeToWorldTransform(long node);

    private native HMatrix getWorldToNodeTransform(long node);

    private native HVector2 convertToNodeSpace(long node, HVector2 worldPoint);

    private native HVector2 convertToWorldSpace(long node, HVector2 nodePoint);

    private native void setAdditionalTransform(long node, HMatrix transform);

    private native int getOpacity(long node);

    private native void setOpacity(long node, int opacity);

    private native HColor3B getColor(long node);

    private native void setColor(long node, HColor3B color);

    private native void destroy(long node);

    private native void delayDestroy(long node);

    private native String getName(long node);

    private native void setName(long node, String name);

    private native void reset(long node);

    private native void setOrder(long node, int zOrder);

    private native int getOrder(long node);

    private native void activate(long node);

    private native void deactivate(long node);

    private native boolean isActivated(long node);

    private native void setRenderGroup(long node, int groupId);

    private native void loadEffectConfig(long node, String configName);

    private native boolean addChild(long node, long child);

    private native long addChildrenWithConfigPackage(long node, String configName);

    private native int getChildrenCount(long node);

    /**
     * Returns a raw child handle, which getChildByIndex wraps in an HNode.
     */
    private native long getChildByIndex(long node, int index);

    private native boolean removeChild(long node, long child);

    private native long findNodeByPath(long node, String path);

    private native boolean appendChildToGroup(long node, long child, String groupName);

    private native void clearChildrenInGroup(long node, String groupName);

    private native void clearAllChildren(long node);

    private native void destroyChild(long node, long child);

    /**
     * Returns a handle, which the public deattachFromParent wraps in an HNode.
     */
    private native long deattachFromParent(long node);

    private native void delayDeattachFromParent(long node);
}
