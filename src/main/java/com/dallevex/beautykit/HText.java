/*
 * Wraps a native text widget so Java code can set and read its string, font, alignment, colour and
 * text effects, and use the widget, node, action and child-tree operations it inherits from
 * HWidget. Each public method passes the inherited handle `ptr` to a private native method of the
 * same name, so the Java object keeps no state of its own beyond that handle. Enum arguments go to
 * the native side as their ordinal, and native int results become enum constants again through
 * `values()[index]`. Object arguments are passed as their native pointer, with null sent as 0, and
 * native handles that come back are wrapped in a new Java object on every call.
 */
package com.dallevex.beautykit;

/**
 * All behaviour lives behind the native handle inherited from HWidget: no Java field is declared
 * here, so two HText objects built on the same handle see the same text, colours and node state.
 */
public class HText extends HWidget {
    public HText(long ptr) {
        // Wraps a handle that already exists; nothing native is created here, and the handle is
        // stored by the superclass constructor.
        super(ptr);
    }

    @Override
    protected long newObject() {
        // Supplies a handle from nativeNew() to the base class through this protected hook; unlike
        // the constructor above, this path creates a fresh native text object.
        return nativeNew();
    }

    public static int effectCode() {
        // Static, so it can be read before any HText exists; the value comes straight from the
        // native side and is returned unchanged.
        return getEffectCode();
    }

    public void setString(String value) {
        // The Java string crosses to native code as is; the getter below reads it back from the
        // native object rather than from any Java copy.
        setString(ptr, value);
    }

    public String getString() {
        return getString(ptr);
    }

    public int getStringLength() {
        // The length is reported by the native side, not computed from a Java string, so it needs
        // no call to getString() first.
        return getStringLength(ptr);
    }

    public void setFontSize(float value) {
        // Font size, name and text area size are each stored on the native object; nothing on the
        // Java side checks ranges, so a zero or negative size reaches native code unchanged.
        setFontSize(ptr, value);
    }

    public float getFontSize() {
        return getFontSize(ptr);
    }

    public void setFontName(String value) {
        setFontName(ptr, value);
    }

    public String getFontName() {
        return getFontName(ptr);
    }

    public void setTouchScaleChangeEnabled(boolean enabled) {
        setTouchScaleChangeEnabled(ptr, enabled);
    }

    public boolean isTouchScaleChangeEnabled() {
        return isTouchScaleChangeEnabled(ptr);
    }

    public void setTextAreaSize(HBKSizeF size) {
        // The size object is handed to native code, which reads it there; this wrapper keeps no
        // reference to it afterwards.
        setTextAreaSize(ptr, size);
    }

    public HBKSizeF getTextAreaSize() {
        return getTextAreaSize(ptr);
    }

    /// - other property
    public void setTextHorizontalAlignment(HLabel.HTextHAlignment alignment) {
        // Sends the enum's position in its declaration as an int, so the native side relies on
        // HLabel.HTextHAlignment keeping its constant order; reordering the constants changes
        // which number each one sends.
        setTextHorizontalAlignment(ptr, alignment.ordinal());
    }

    public HLabel.HTextHAlignment getTextHorizontalAlignment() {
        // Turns the native int back into a constant by indexing values(), which builds a new array
        // on each call; for example a native 2 yields the third declared constant, and a value
        // outside the array's range throws ArrayIndexOutOfBoundsException.
        return HLabel.HTextHAlignment.values()[getTextHorizontalAlignment(ptr)];
    }

    public void setTextVerticalAlignment(HLabel.HTextVAlignment alignment) {
        // Uses the same ordinal-to-int encoding as horizontal alignment, here with the
        // HLabel.HTextVAlignment order.
        setTextVerticalAlignment(ptr, alignment.ordinal());
    }

    public HLabel.HTextVAlignment getTextVerticalAlignment() {
        // Decodes with values() the same way, so the same out-of-range exception applies to
        // vertical alignment.
        return HLabel.HTextVAlignment.values()[getTextVerticalAlignment(ptr)];
    }

    public void setTextColor(HColor4B color) {
        // Text colour uses the four-component HColor4B type, while getColor and setColor further
        // down use HColor3B; the two are separate native calls.
        setTextColor(ptr, color);
    }

    public HColor4B getTextColor() {
        return getTextColor(ptr);
    }

    /// - effect property
    public void enableShadow(HColor4B shadowColor, HBKSizeF offset, int blurRadius) {
        // Shadow colour, offset and blur radius go to native code in one call; the blur radius is
        // passed as an int here but read back as a float by getShadowBlurRadius.
        enableShadow(ptr, shadowColor, offset, blurRadius);
    }

    public void enableOutline(HColor4B outlineColor, int outlineSize) {
        // Outline size is passed as an int and read back as an int by getOutlineSize.
        enableOutline(ptr, outlineColor, outlineSize);
    }

    public void enableGlow(HColor4B glowColor) {
        // Glow takes only a colour; getEffectColor below is the one getter that reads an effect
        // colour back.
        enableGlow(ptr, glowColor);
    }

    public void disableEffect(HLabel.HLabelEffect effect) {
        // Encodes the HLabel.HLabelEffect constant by ordinal, the same scheme getLabelEffectType
        // decodes, so the enum's constant order must match the native numbering in both
        // directions.
        disableEffect(ptr, effect.ordinal());
    }

    public boolean isShadowEnabled() {
        return isShadowEnabled(ptr);
    }

    public HBKSizeF getShadowOffset() {
        return getShadowOffset(ptr);
    }

    public float getShadowBlurRadius() {
        return getShadowBlurRadius(ptr);
    }

    public HColor4B getShadowColor() {
        return getShadowColor(ptr);
    }

    public int getOutlineSize() {
        return getOutlineSize(ptr);
    }

    public HLabel.HLabelEffect getLabelEffectType() {
        // Decodes the native effect number into an HLabel.HLabelEffect constant; a number past the
        // last constant throws ArrayIndexOutOfBoundsException.
        return HLabel.HLabelEffect.values()[getLabelEffectType(ptr)];
    }

    public HColor4B getEffectColor() {
        // Returns one colour for the effect in use, separate from getShadowColor, which reads the
        // shadow colour on its own.
        return getEffectColor(ptr);
    }

    public HSprite getLetter(int LetterIndex) {
        // Wraps the returned handle in a new HSprite on every call, so two calls for the same
        // index give distinct Java objects, and == between them is false even when the handle is
        // the same.
        return new HSprite(getLetter(ptr, LetterIndex));
    }

    //region extend HWidget
    @Override
    public void setEnabled(boolean b) {
        // Each override in this region calls the native method directly with `ptr` instead of
        // calling the superclass version.
        setEnabled(ptr, b);
    }

    @Override
    public boolean isEnabled() {
        return isEnabled(ptr);
    }

    @Override
    public void setBright(boolean b) {
        setBright(ptr, b);
    }

    @Override
    public boolean isBright() {
        return isBright(ptr);
    }

    @Override
    public void setTouchEnabled(boolean b) {
        setTouchEnabled(ptr, b);
    }

    @Override
    public boolean isTouchEnabled() {
        return isTouchEnabled(ptr);
    }

    @Override
    public void setBrightStyle(HBrightStyle style) {
        // Bright style is sent by ordinal; unlike most settings in this region it has no getter
        // here to decode it back.
        setBrightStyle(ptr, style.ordinal());
    }

    @Override
    public void setHighlighted(boolean b) {
        setHighlighted(ptr, b);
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
    public void setPositionType(HPositionType type) {
        // Position type is encoded by ordinal and decoded by values() in getPositionType, so
        // HPositionType's declaration order is the shared numbering.
        setPositionType(ptr, type.ordinal());
    }

    @Override
    public HPositionType getPositionType() {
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
    public void setSizePercent(HVector2 sizePercentage) {
        setSizePercent(ptr, sizePercentage);
    }

    @Override
    public void setSizeType(HSizeType type) {
        // Size type follows the same scheme as position type; a native value outside HSizeType's
        // range makes getSizeType throw.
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

    @Override
    public boolean hitTest(HVector2 testPt, HCamera camera) {
        // A null camera is sent to native code as handle 0; otherwise the camera's own native
        // pointer is passed next to the test point.
        return hitTest(ptr, testPt, camera == null ? 0 : camera.getNativePtr());
    }

    @Override
    public void setLayoutParameter(HLayoutParameter parameter) {
        // A null parameter becomes handle 0, the same null-to-zero rule used for cameras, actions
        // and child nodes.
        setLayoutParameter(ptr, parameter == null ? 0 : parameter.getNativePtr());
    }

    @Override
    public HLayoutParameter getLayoutParameter() {
        // Returns a new HLayoutParameter wrapper built around whatever handle the native side
        // returns, on every call.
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
        // The native call returns the copy's handle, and it is wrapped as a plain HWidget, not an
        // HText, so the text-specific methods are not reachable through the returned object's
        // type.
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
    public void setSwallowTouches(boolean flag) {
        setSwallowTouches(ptr, flag);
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
    public void setUnifySizeEnabled(boolean isUnify) {
        setUnifySizeEnabled(ptr, isUnify);
    }

    @Override
    public boolean isUnifySizeEnabled() {
        return isUnifySizeEnabled(ptr);
    }

    @Override
    public void setSkipSelfDraw(boolean skip) {
        // Skip-self-draw is set-only here; no matching getter is declared in this class.
        setSkipSelfDraw(ptr, skip);
    }
    //endregion

    //region extend hnode
    @Override
    public void setScaleX(float scaleX) {
        // The node overrides follow the same direct forwarding, with scale, skew and rotation
        // values passed as floats without Java-side checks.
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
        // Vector and size arguments such as this position go to native code as objects, and
        // results such as getPosition come back as new objects built natively.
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
    public void setRotationQuat(HQuaternion rotation) {
        // Rotation can be set either as an angle through setRotation or as an HQuaternion here;
        // both are stored by the native object.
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
    public void setContentSize(HBKSizeF contentSize) {
        // Content size is separate from the text area size set by setTextAreaSize; each has its
        // own native call.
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
        // The camera mask is an int bit mask passed through unchanged.
        setCameraMask(ptr, mask);
    }

    @Override
    public int getCameraMask() {
        return getCameraMask(ptr);
    }

    @Override
    public void setBlendMethod(HNode2D.HBlendMethod method) {
        // The blend method is encoded by ordinal from HNode2D.HBlendMethod, so that enum's
        // constant order is the numbering native code receives.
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
        // A null action is sent as handle 0; otherwise the action's native pointer is passed.
        runAction(ptr, action == null ? 0 : action.getNativePtr());
    }

    @Override
    public void stopAllActions() {
        stopAllActions(ptr);
    }

    @Override
    public void stopAction(HAction action) {
        // Uses the same null-to-zero rule as runAction, so stopAction(null) reaches native code
        // with handle 0.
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
        // Builds a new HAction around the native result each time, so repeated lookups of one tag
        // give different Java objects.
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
        // Each transform getter returns an HMatrix produced by native code; this class caches none
        // of them, so each call asks the native object again.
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
        // Point conversion is done entirely in native code, using the same node-to-world
        // transforms that the matrix getters return.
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
    //endregion

    @Override
    public int getOpacity() {
        // Opacity is handled as an int in both directions; no range check happens on the Java
        // side.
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
        // Destroy and delayDestroy leave the `ptr` field unchanged; this object keeps the same
        // handle after either call.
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

    @Override
    public void loadEffectConfig(String fullFileName) {
        // The file name string is passed to native code as is; loading and any failure are handled
        // there.
        loadEffectConfig(ptr, fullFileName);
    }

    //region HNode Hierarchy
    @Override
    public boolean addChild(HNode child) {
        // A null child is sent as handle 0, and the boolean result comes from native code.
        return addChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    @Override
    public HNode addChildrenWithConfigPackage(String name) {
        // Wraps the native result in a new HNode, typed as the base node class whatever kind of
        // node the native side created.
        return new HNode(addChildrenWithConfigPackage(ptr, name));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int index) {
        // Each call creates a new HNode wrapper around the handle at that index; index limits are
        // checked, if at all, in native code.
        return new HNode(getChildByIndex(ptr, index));
    }

    @Override
    public boolean removeChild(HNode child) {
        return removeChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String path) {
        // The path string goes to native code and the result is wrapped in a new HNode on each
        // call.
        return new HNode(findNodeByPath(ptr, path));
    }

    @Override
    public boolean appendChildToGroup(HNode child, String groupName) {
        // Combines the null-to-zero child handle with the group name in one native call.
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
        // Uses the null-to-zero rule for the child handle.
        destroyChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    @Override
    public HNode deattachFromParent() {
        // The native side returns a node handle, which is wrapped in a new HNode on each call.
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }
    //endregion

    //region Native Method
    private native long nativeNew();

    /**
     * Declared static, so native code receives no instance.
     */
    private static native int getEffectCode();

    private native void setFontSize(long ref, float fontSize);

    private native float getFontSize(long ref);

    private native void setString(long ref, String string);

    private native String getString(long ref);

    private native int getStringLength(long ref);

    private native void setFontName(long ref, String fontName);

    private native String getFontName(long ref);

    private native boolean isTouchScaleChangeEnabled(long ref);

    private native void setTouchScaleChangeEnabled(long ref, boolean enabled);

    private native void setTextAreaSize(long ref, HBKSizeF size);

    private native HBKSizeF getTextAreaSize(long ref);

    private native void setTextHorizontalAlignment(long ref, int alignment);

    private native int getTextHorizontalAlignment(long ref);

    private native void setTextVerticalAlignment(long ref, int alignment);

    private native int getTextVerticalAlignment(long ref);

    private native void setTextColor(long ref, HColor4B color);

    private native HColor4B getTextColor(long ref);

    private native HColor4B getEffectColor(long ref);

    private native void enableShadow(long ref, HColor4B shadowColor, HBKSizeF offset, int blurRadius);

    private native void enableOutline(long ref, HColor4B outlineColor, int outlineSize);

    private native void enableGlow(long ref, HColor4B glowColor);

    private native void disableEffect(long ref, int effect);

    private native boolean isShadowEnabled(long ref);

    private native HBKSizeF getShadowOffset(long ref);

    private native float getShadowBlurRadius(long ref);

    private native HColor4B getShadowColor(long ref);

    private native int getOutlineSize(long ref);

    private native int getLabelEffectType(long ref);

    /**
     * Returns a raw handle that getLetter wraps in an HSprite.
     */
    private native long getLetter(long ref, int letterIndex);

    private native boolean isTouchEnabled(long ref);

    private native void setTouchEnabled(long ref, boolean enabled);

    private native void setBright(long ref, boolean bright);

    private native boolean isBright(long ref);

    private native void setEnabled(long ref, boolean enabled);

    private native boolean isEnabled(long ref);

    private native void setBrightStyle(long ref, int style);

    private native void setHighlighted(long ref, boolean highlight);

    private native boolean isHighlighted(long ref);

    private native float getLeftBoundary(long ref);

    private native float getBottomBoundary(long ref);

    private native float getRightBoundary(long ref);

    private native float getTopBoundary(long ref);

    private native void setPositionType(long ref, int positionType);

    private native int getPositionType(long ref);

    private native void setPositionPercent(long ref, HVector2 percent);

    private native HVector2 getPositionPercent(long ref);

    private native void setFlippedX(long ref, boolean flipX);

    private native boolean isFlippedX(long ref);

    private native void setFlippedY(long ref, boolean flipY);

    private native boolean isFlippedY(long ref);

    private native void setSizePercent(long ref, HVector2 sizePercentage);

    private native void setSizeType(long ref, int sizeType);

    private native int getSizeType(long ref);

    private native HVector2 getSizePercent(long ref);

    /**
     * cameraRef is 0 when the Java camera was null.
     */
    private native boolean hitTest(long ref, HVector2 testPt, long cameraRef);

    private native void setLayoutParameter(long ref, long parameterReference);

    private native long getLayoutParameter(long ref);

    private native void ignoreContentAdaptWithSize(long ref, boolean ignore);

    private native boolean isIgnoreContentAdaptWithSize(long ref);

    private native HVector2 getWorldPosition(long ref);

    private native HBKSizeF getVirtualRendererSize(long ref);

    /**
     * Returns the copy's raw handle, which clone() wraps as an HWidget.
     */
    private native long clone(long ref);

    private native void setPropagateTouchEvents(long ref, boolean flag);

    private native boolean isPropagateTouchEvents(long ref);

    private native void setSwallowTouches(long ref, boolean flag);

    private native boolean isSwallowTouches(long ref);

    private native boolean isFocusEnabled(long ref);

    private native void setFocusEnabled(long ref, boolean enable);

    private native void requestFocus(long ref);

    private native void setUnifySizeEnabled(long ref, boolean enable);

    private native boolean isUnifySizeEnabled(long ref);

    private native void setSkipSelfDraw(long ref, boolean enable);

    private native void setScaleX(long ref, float scaleX);

    private native float getScaleX(long ref);

    private native void setScaleY(long ref, float scaleY);

    private native float getScaleY(long ref);

    private native void setScale(long ref, float scale);

    private native float getScale(long ref);

    private native void setPosition(long ref, HVector2 position);

    private native void setPositionNormalized(long ref, HVector2 position);

    private native HVector2 getPosition(long ref);

    private native HVector2 getPositionNormalized(long ref);

    private native void setPositionX(long ref, float x);

    private native float getPositionX(long ref);

    private native void setPositionY(long ref, float y);

    private native float getPositionY(long ref);

    private native void setSkewX(long ref, float skewX);

    private native float getSkewX(long ref);

    private native void setSkewY(long ref, float skewY);

    private native float getSkewY(long ref);

    private native void setRotation(long ref, float rotation);

    private native float getRotation(long ref);

    private native void setRotationQuat(long ref, HQuaternion rotation);

    private native HQuaternion getRotationQuat(long ref);

    private native void setRotationSkewX(long ref, float rotationX);

    private native float getRotationSkewX(long ref);

    private native void setRotationSkewY(long ref, float rotationY);

    private native float getRotationSkewY(long ref);

    private native void setIgnoreAnchorPointForPosition(long ref, boolean ignore);

    private native boolean isIgnoreAnchorPointForPosition(long ref);

    private native void setAnchorPoint(long ref, HVector2 anchorPoint);

    private native HVector2 getAnchorPoint(long ref);

    private native HVector2 getAnchorPointInPoints(long ref);

    private native void setContentSize(long ref, HBKSizeF contentSize);

    private native HBKSizeF getContentSize(long ref);

    private native void setVisible(long ref, boolean visible);

    private native boolean isVisible(long ref);

    private native void setCameraMask(long ref, int mask);

    private native int getCameraMask(long ref);

    private native void setBlendMethod(long ref, int method);

    private native void cleanup(long ref);

    private native HBKRectF getBoundingBoxInScreen(long ref);

    private native HBKRectF getBoundingBox(long ref);

    /**
     * actionRef is 0 when the Java action was null, both here and in stopAction.
     */
    private native void runAction(long ref, long actionRef);

    private native void stopAllActions(long ref);

    private native void stopAction(long ref, long actionRef);

    private native void stopActionByTag(long ref, int tag);

    private native void stopAllActionsByTag(long ref, int tag);

    private native void stopActionsByFlags(long ref, int flags);

    private native long getActionByTag(long ref, int tag);

    private native int getNumberOfRunningActions(long ref);

    private native int getNumberOfRunningActionsByTag(long ref, int tag);

    private native HMatrix getNodeToParentTransform(long ref);

    private native HMatrix getParentToNodeTransform(long ref);

    private native HMatrix getNodeToWorldTransform(long ref);

    private native HMatrix getWorldToNodeTransform(long ref);

    private native HVector2 convertToNodeSpace(long ref, HVector2 worldPoint);

    private native HVector2 convertToWorldSpace(long ref, HVector2 nodePoint);

    private native void setAdditionalTransform(long ref, HMatrix mat);

    private native int getOpacity(long ref);

    private native void setOpacity(long ref, int opacity);

    private native HColor3B getColor(long ref);

    private native void setColor(long ref, HColor3B color);

    private native void destroy(long ref);

    private native void delayDestroy(long ref);

    private native String getName(long ref);

    private native void setName(long ref, String name);

    private native void reset(long ref);

    private native void setOrder(long ref, int order);

    private native int getOrder(long ref);

    private native void activate(long ref);

    private native void deactivate(long ref);

    private native boolean isActivated(long ref);

    private native void setRenderGroup(long ref, int renderGroup);

    private native void loadEffectConfig(long ref, String fullFileName);

    /**
     * childRef here and in the other child methods is 0 when the Java child was null.
     */
    private native boolean addChild(long ref, long childRef);

    private native long addChildrenWithConfigPackage(long ref, String name);

    private native int getChildrenCount(long ref);

    private native long getChildByIndex(long ref, int index);

    private native boolean removeChild(long ref, long childRef);

    private native long findNodeByPath(long ref, String path);

    private native boolean appendChildToGroup(long ref, long childRef, String groupName);

    private native void clearChildrenInGroup(long ref, String groupName);

    private native void clearAllChildren(long ref);

    private native void destroyChild(long ref, long childRef);

    private native long deattachFromParent(long ref);

    /**
     * Returns nothing, unlike deattachFromParent, which returns a handle that becomes a new HNode.
     */
    private native void delayDeattachFromParent(long ref);
    //endregion
}
