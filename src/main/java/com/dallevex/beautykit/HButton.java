/*
 * Wraps one native button object behind a long handle, ptr, which the constructor hands to the
 * HWidget base. Every public instance method forwards to a private native method of the same name,
 * with ptr first and the caller's arguments after it. The Java object keeps no state of its own
 * beyond that handle, and each getter asks the native side again. Enums cross the boundary as
 * ordinals and come back through values(). Objects with their own native side cross as handles,
 * and null is sent as 0. Handles that come back are wrapped in a fresh Java object on every call.
 */
package com.dallevex.beautykit;

/**
 * No fields are declared here, and ptr is inherited. Two HButton instances built on the same
 * handle therefore act on the same native object, and neither sees a change made through the other
 * as anything but the native state.
 */
public class HButton extends HWidget {
    /**
     * Takes the handle of an existing native object, such as one returned by another native call,
     * and passes it unchanged to HWidget.
     */
    public HButton(long ptr) {
        super(ptr);
    }

    /**
     * Overrides HWidget's hook with the handle produced by nativeNew. That native call takes no
     * handle argument, so it does not depend on ptr already referring to anything.
     */
    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so it needs no instance and reads no ptr. It returns the int from getEffectCode
     * unchanged.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * Sends all three texture strings in one native call, in the order normal, pressed, disabled.
     * The three single-state loaders below each set one texture. The strings go across as given,
     * with no null or empty check on the Java side.
     */
    public void loadTextures(String texNormal, String texPressed, String texDisabled) {
        loadTextures(ptr, texNormal, texPressed, texDisabled);
    }

    public void loadTextureNormal(String text) {
        loadTextureNormal(ptr, text);
    }

    public void loadTexturePressed(String text) {
        loadTexturePressed(ptr, text);
    }

    public void loadTextureDisabled(String text) {
        loadTextureDisabled(ptr, text);
    }

    /**
     * The HBKRectF crosses to native code as the Java object itself, not as a handle. This setter
     * takes a single rectangle, while each per-state setter below takes its own.
     */
    public void setCapInsets(HBKRectF capInsets){
        setCapInsets(ptr, capInsets);
    }

    public void setCapInsetsNormalRenderer(HBKRectF capInsets) {
        setCapInsetsNormalRenderer(ptr, capInsets);
    }

    /**
     * The rectangle comes back as an HBKRectF object built by native code. This method creates no
     * wrapper of its own.
     */
    public HBKRectF getCapInsetsNormalRenderer() {
        return getCapInsetsNormalRenderer(ptr);
    }

    public void setCapInsetsPressedRenderer(HBKRectF capInsets) {
        setCapInsetsPressedRenderer(ptr, capInsets);
    }

    public HBKRectF getCapInsetsPressedRenderer() {
        return getCapInsetsPressedRenderer(ptr);
    }

    public void setCapInsetsDisabledRenderer(HBKRectF capInsets) {
        setCapInsetsDisabledRenderer(ptr, capInsets);
    }

    public HBKRectF getCapInsetsDisabledRenderer() {
        return getCapInsetsDisabledRenderer(ptr);
    }

    /**
     * Only the boolean is passed. Which renderers it affects is decided on the native side.
     */
    public void setScale9Enabled(boolean enabled) {
        setScale9Enabled(ptr, enabled);
    }

    public boolean isScale9Enabled() {
        return isScale9Enabled(ptr);
    }

    public void setPressedActionEnabled(boolean enabled) {
        setPressedActionEnabled(ptr, enabled);
    }

    public void setTitleText(String text) {
        setTitleText(ptr, text);
    }

    public String getTitleText() {
        return getTitleText(ptr);
    }

    public void setTitleColor(HColor3B color) {
        setTitleColor(ptr, color);
    }

    public HColor3B getTitleColor() {
        return getTitleColor(ptr);
    }

    public void setTitleFontSize(float size) {
        setTitleFontSize(ptr, size);
    }

    public float getTitleFontSize() {
        return getTitleFontSize(ptr);
    }

    public void setTitleFontName(String fontName) {
        setTitleFontName(ptr, fontName);
    }

    public String getTitleFontName() {
        return getTitleFontName(ptr);
    }

    /**
     * Each enum is sent as its ordinal, so the int the native side receives depends on the
     * declaration order of HLabel.HTextHAlignment and HLabel.HTextVAlignment. Reordering those
     * constants changes what is sent. A null argument throws NullPointerException at ordinal()
     * before any native call is made.
     */
    public void setTitleAlignment(HLabel.HTextHAlignment hAlignment, HLabel.HTextVAlignment vAlignment) {
        setTitleAlignment(ptr, hAlignment.ordinal(), vAlignment.ordinal());
    }

    /**
     * Same ordinal rule as setTitleAlignment, but for the horizontal value alone.
     */
    public void setTitleHorizontalAlignment(HLabel.HTextHAlignment hAlignment) {
        setTitleHorizontalAlignment(ptr, hAlignment.ordinal());
    }

    public void setTitleVerticalAlignment(HLabel.HTextVAlignment vAlignment) {
        setTitleVerticalAlignment(ptr, vAlignment.ordinal());
    }

    public void setZoomScale(float scale) {
        setZoomScale(ptr, scale);
    }

    public float getZoomScale() {
        return getZoomScale(ptr);
    }

    /**
     * Each call builds a new HScale9Sprite around the returned handle. Two calls therefore give
     * two distinct Java objects even when the handle is the same, and the wrapper is built even if
     * the handle is 0.
     */
    public HScale9Sprite getRendererNormal() {
        return new HScale9Sprite(getRendererNormal(ptr));
    }

    public HScale9Sprite getRendererClicked() {
        return new HScale9Sprite(getRendererClicked(ptr));
    }

    public HScale9Sprite getRendererDisabled() {
        return new HScale9Sprite(getRendererDisabled(ptr));
    }

    /**
     * Takes no argument beyond the handle. The Java side passes nothing to restore, so the reset
     * state is whatever the native side chooses.
     */
    public void resetNormalRender(){
        resetNormalRender(ptr);
    }

    public void resetPressedRender() {
        resetPressedRender(ptr);
    }

    public void resetDisabledRender() {
        resetDisabledRender(ptr);
    }

    /**
     * The boolean is passed straight through, and the Java side does not remember it. isEnabled
     * reads the current native value again.
     */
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
     * Sent as brightStyle.ordinal(), so the native int follows HBrightStyle's declaration order. A
     * null style throws before the native call.
     */
    public void setBrightStyle(HBrightStyle brightStyle) {
        setBrightStyle(ptr, brightStyle.ordinal());
    }

    public void setHighlighted(boolean hightLight) {
        setHighlighted(ptr, hightLight);
    }

    public boolean isHighlighted() {
        return isHighlighted(ptr);
    }

    /**
     * Each boundary getter is a separate native call. Reading all four edges costs four crossings,
     * and each reflects the native state at its own call.
     */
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

    public void setPositionPercent(HVector2 percent) {
        setPositionPercent(ptr, percent);
    }

    public HVector2 getPositionPercent() {
        return getPositionPercent(ptr);
    }

    /**
     * Sent as an ordinal and read back by getPositionType through values(). Both directions rely
     * on the same HPositionType declaration order.
     */
    public void setPositionType(HPositionType type) {
        setPositionType(ptr, type.ordinal());
    }

    /**
     * Maps the native int back by indexing HPositionType.values(). A returned 1 gives the second
     * declared constant. Any value below 0, or at least the number of constants, throws
     * ArrayIndexOutOfBoundsException here.
     */
    public HPositionType getPositionType() {
        return HPositionType.values()[getPositionType(ptr)];
    }

    public void setFlippedX(boolean b) {
        setFlippedX(ptr, b);
    }

    public boolean isFlippedX() {
        return isFlippedX(ptr);
    }

    public void setFlippedY(boolean b) {
        setFlippedY(ptr, b);
    }

    public boolean isFlippedY() {
        return isFlippedY(ptr);
    }

    public void setSizePercent(HVector2 percent) {
        setSizePercent(ptr, percent);
    }

    public void setSizeType(HSizeType type) {
        setSizeType(ptr, type.ordinal());
    }

    /**
     * Same mapping as getPositionType, over HSizeType.values(). An out-of-range native int throws
     * ArrayIndexOutOfBoundsException rather than returning null.
     */
    public HSizeType getSizeType() {
        return HSizeType.values()[getSizeType(ptr)];
    }

    public HVector2 getSizePercent() {
        return getSizePercent(ptr);
    }

    /**
     * A null camera is sent as handle 0 instead of throwing. The point is passed as the HVector2
     * object itself.
     */
    public boolean hitTest(HVector2 pt, HCamera camera) {
        return hitTest(ptr, pt, camera == null ? 0 : camera.getNativePtr());

    }

    /**
     * A null parameter is sent as handle 0, so passing null goes to the native side rather than
     * failing in Java.
     */
    public void setLayoutParameter(HLayoutParameter parameter) {
        setLayoutParameter(ptr, parameter == null ? 0 : parameter.getNativePtr());
    }

    /**
     * Always returns a new HLayoutParameter, never null, even when the native side returns handle
     * 0.
     */
    public HLayoutParameter getLayoutParameter() {
        return new HLayoutParameter(getLayoutParameter(ptr));
    }

    public void ignoreContentAdaptWithSize(boolean b) {
        ignoreContentAdaptWithSize(ptr, b);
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

    /**
     * Wraps the new handle in a plain HWidget, not an HButton, so the result exposes only
     * HWidget's methods. It shares the name of Object.clone but never calls super.clone() and
     * declares no checked exception.
     */
    public HWidget clone() {
        return new HWidget(clone(ptr));
    }

    /**
     * The boolean is forwarded as is. The Java side keeps no copy of it.
     */
    public void setPropagateTouchEvents(boolean b) {
        setPropagateTouchEvents(ptr, b);
    }

    public boolean isPropagateTouchEvents() {
        return isPropagateTouchEvents(ptr);
    }

    public void setSwallowTouches(boolean b) {
        setSwallowTouches(ptr, b);
    }

    public boolean isSwallowTouches() {
        return isSwallowTouches(ptr);
    }

    public boolean isFocusEnabled() {
        return isFocusEnabled(ptr);
    }

    public void setFocusEnabled(boolean b) {
        setFocusEnabled(ptr, b);
    }

    public void requestFocus() {
        requestFocus(ptr);
    }

    public void setUnifySizeEnabled(boolean b) {
        setUnifySizeEnabled(ptr, b);
    }

    public boolean isUnifySizeEnabled() {
        return isUnifySizeEnabled(ptr);
    }

    /**
     * Overrides the HWidget method of the same name. It calls this class's own private native
     * setSkipSelfDraw with ptr.
     */
    @Override
    public void setSkipSelfDraw(boolean b) {
        setSkipSelfDraw(ptr, b);
    }

    public void setScaleX(float x) {
        setScaleX(ptr, x);
    }

    public float getScaleX() {
        return getScaleX(ptr);
    }

    public void setScaleY(float y) {
        setScaleY(ptr, y);
    }

    public float getScaleY() {
        return getScaleY(ptr);
    }

    /**
     * Forwards one factor. getScale reads it back through a separate native call, which is not
     * tied to the values set through setScaleX or setScaleY on the Java side.
     */
    public void setScale(float s) {
        setScale(ptr, s);
    }

    public float getScale() {
        return getScale(ptr);
    }

    /**
     * The HVector2 crosses as a Java object. setPositionX and setPositionY below send single
     * floats instead.
     */
    public void setPosition(HVector2 pos) {
        setPosition(ptr, pos);
    }

    public void setPositionNormalized(HVector2 pos) {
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

    public void setRotation(float r) {
        setRotation(ptr, r);
    }

    public float getRotation() {
        return getRotation(ptr);
    }

    /**
     * The quaternion is passed as an HQuaternion object. getRotationQuat returns one built by
     * native code.
     */
    public void setRotationQuat(HQuaternion quat) {
        setRotationQuat(ptr, quat);
    }

    public HQuaternion getRotationQuat() {
        return getRotationQuat(ptr);
    }

    public void setRotationSkewX(float s) {
        setRotationSkewX(ptr, s);
    }

    public float getRotationSkewX() {
        return getRotationSkewX(ptr);
    }

    public void setRotationSkewY(float s) {
        setRotationSkewY(ptr, s);
    }

    public float getRotationSkewY() {
        return getRotationSkewY(ptr);
    }

    public void setIgnoreAnchorPointForPosition(boolean b) {
        setIgnoreAnchorPointForPosition(ptr, b);
    }

    public boolean isIgnoreAnchorPointForPosition() {
        return isIgnoreAnchorPointForPosition(ptr);
    }

    /**
     * The anchor crosses as an HVector2 object. getAnchorPointInPoints is a separate native query,
     * not computed in Java from getAnchorPoint and getContentSize.
     */
    public void setAnchorPoint(HVector2 anchor) {
        setAnchorPoint(ptr, anchor);
    }

    public HVector2 getAnchorPoint() {
        return getAnchorPoint(ptr);
    }

    public HVector2 getAnchorPointInPoints() {
        return getAnchorPointInPoints(ptr);
    }

    public void setContentSize(HBKSizeF size) {
        setContentSize(ptr, size);
    }

    public HBKSizeF getContentSize() {
        return getContentSize(ptr);
    }

    public void setVisible(boolean b) {
        setVisible(ptr, b);
    }

    public boolean isVisible() {
        return isVisible(ptr);
    }

    /**
     * The mask int is forwarded without any check in Java, so any bit pattern reaches the native
     * side.
     */
    public void setCameraMask(int mask) {
        setCameraMask(ptr, mask);
    }

    public int getCameraMask() {
        return getCameraMask(ptr);
    }

    /**
     * Sent as blend.ordinal(), so it depends on HBlendMethod's declaration order. A null argument
     * throws NullPointerException.
     */
    public void setBlendMethod(HBlendMethod blend) {
        setBlendMethod(ptr, blend.ordinal());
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

    /**
     * A null action becomes handle 0 and is still forwarded. stopAction below uses the same
     * conversion.
     */
    public void runAction(HAction action) {
        runAction(ptr, action == null ? 0 : action.getNativePtr());
    }

    public void stopAllActions() {
        stopAllActions(ptr);
    }

    public void stopAction(HAction action) {
        stopAction(ptr, action == null ? 0 : action.getNativePtr());
    }

    /**
     * stopActionByTag and stopAllActionsByTag send identical arguments. Any difference between
     * them lies only in which native method is called.
     */
    public void stopActionByTag(int tag) {
        stopActionByTag(ptr, tag);
    }

    public void stopAllActionsByTag(int tag) {
        stopAllActionsByTag(ptr, tag);
    }

    public void stopActionsByFlags(int flags) {
        stopActionsByFlags(ptr, flags);
    }

    /**
     * Always returns a new HAction, never null. A tag with no match is not distinguished on the
     * Java side.
     */
    public HAction getActionByTag(int tag) {

        return new HAction(getActionByTag(ptr, tag));
    }

    public int getNumberOfRunningActions() {
        return getNumberOfRunningActions(ptr);
    }

    public int getNumberOfRunningActionsByTag(int tag) {
        return getNumberOfRunningActionsByTag(ptr, tag);
    }

    /**
     * Each transform getter returns an HMatrix built by native code. Nothing is cached, so
     * repeated calls make repeated native crossings.
     */
    public HMatrix getNodeToParentTransform() {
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

    /**
     * The point is passed as a Java object, and the converted point comes back as a new HVector2
     * from native code.
     */
    public HVector2 convertToNodeSpace(HVector2 worldPoint) {
        return convertToNodeSpace(ptr, worldPoint);
    }

    public HVector2 convertToWorldSpace(HVector2 nodePoint) {
        return convertToWorldSpace(ptr, nodePoint);
    }

    public void setAdditionalTransform(HMatrix transform) {
        setAdditionalTransform(ptr, transform);
    }

    /**
     * Opacity travels as a plain int in both directions, with no clamping or range check on the
     * Java side.
     */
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

    /**
     * Forwards once and leaves ptr unchanged. This Java object still holds the same handle after
     * the call.
     */
    public void destroy() {
        destroy(ptr);
    }

    /**
     * Like destroy, this leaves ptr untouched on the Java side.
     */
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

    /**
     * The order int is forwarded unchecked. getOrder reads the native value back.
     */
    public void setOrder(int order) {
        setOrder(ptr, order);
    }

    public int getOrder() {
        return getOrder(ptr);
    }

    /**
     * activate and deactivate each forward only the handle. isActivated asks the native side for
     * the current state.
     */
    public void activate() {
        activate(ptr);
    }

    public void deactivate() {
        deactivate(ptr);
    }

    public boolean isActivated() {
        return isActivated(ptr);
    }

    public void setRenderGroup(int group) {
        setRenderGroup(ptr, group);
    }

    /**
     * The path string is passed as given. Resolving it is left to native code.
     */
    public void loadEffectConfig(String path) {
        loadEffectConfig(ptr, path);
    }

    /**
     * A null node becomes handle 0. The boolean result is whatever the native side returns.
     */
    public boolean addChild(HNode node) {
        return addChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    /**
     * Returns a new HNode around the returned handle, never null.
     */
    public HNode addChildrenWithConfigPackage(String packagePath) {
        return new HNode(addChildrenWithConfigPackage(ptr, packagePath));
    }

    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    /**
     * The index is not checked against getChildrenCount in Java. Any int reaches the native side,
     * and the result is always a new HNode wrapper.
     */
    public HNode getChildByIndex(int index) {
        return new HNode(getChildByIndex(ptr, index));
    }

    /**
     * A null node is sent as handle 0. The boolean comes from the native side.
     */
    public boolean removeChild(HNode node) {
        return removeChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    public HNode findNodeByPath(String path) {
        return new HNode(findNodeByPath(ptr, path));
    }

    /**
     * The node is sent as a handle, with 0 for null, and the group name as given.
     */
    public boolean appendChildToGroup(HNode node, String group) {
        return appendChildToGroup(ptr, node == null ? 0 : node.getNativePtr(), group);
    }

    /**
     * The final modifier only stops reassignment of groupName inside this method. It has no effect
     * on callers.
     */
    public void clearChildrenInGroup(final String groupName) {
        clearChildrenInGroup(ptr, groupName);
    }

    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    /**
     * A null node is sent as handle 0, like the other child operations.
     */
    public void destroyChild(HNode node) {
        destroyChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    /**
     * Returns a new HNode around the returned handle. It is a separate wrapper from this HButton,
     * even if the handle is the same.
     */
    public HNode deattachFromParent() {
        return new HNode(deattachFromParent(ptr));
    }

    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }



    /**
     * Each native method below takes the handle as its first argument, except nativeNew and the
     * static getEffectCode. Methods returning long hand back raw handles that the public methods
     * wrap.
     */
    private native long nativeNew();
    private native static int getEffectCode();
    private native void loadTextures(long ptr, String texNormal, String texPressed, String texDisabled);
    private native void loadTextureNormal(long ptr, String text);
    private native void loadTexturePressed(long ptr, String text);
    private native void loadTextureDisabled(long ptr, String text);
    private native void setCapInsets(long ptr, HBKRectF capInsets);
    private native void setCapInsetsNormalRenderer(long ptr, HBKRectF capInsets);
    private native HBKRectF getCapInsetsNormalRenderer(long ptr);
    private native void setCapInsetsPressedRenderer(long ptr, HBKRectF capInsets);
    private native HBKRectF getCapInsetsPressedRenderer(long ptr);
    private native void setCapInsetsDisabledRenderer(long ptr, HBKRectF capInsets);
    private native HBKRectF getCapInsetsDisabledRenderer(long ptr);
    private native void setScale9Enabled(long ptr, boolean enabled);
    private native boolean isScale9Enabled(long ptr);
    private native void setPressedActionEnabled(long ptr, boolean enabled);
    private native void setTitleText(long ptr, String text);
    private native String getTitleText(long ptr);
    private native void setTitleColor(long ptr, HColor3B color);
    private native HColor3B getTitleColor(long ptr);
    private native void setTitleFontSize(long ptr, float size);
    private native float getTitleFontSize(long ptr);
    private native void setTitleFontName(long ptr, String fontName);
    private native String getTitleFontName(long ptr);
    /**
     * Both ints are enum ordinals supplied by setTitleAlignment.
     */
    private native void setTitleAlignment(long ptr, int hAlignment, int vAlignment);
    private native void setTitleHorizontalAlignment(long ptr, int hAlignment);
    private native void setTitleVerticalAlignment(long ptr, int vAlignment);
    private native void setZoomScale(long ptr, float scale);
    private native float getZoomScale(long ptr);
    private native long getRendererNormal(long ptr);   // return HScale9Sprite
    private native long getRendererClicked(long ptr); //return HScale9Sprite
    private native long getRendererDisabled(long ptr); //return HScale9Sprite
    private native void resetNormalRender(long ptr);
    private native void resetPressedRender(long ptr);
    private native void resetDisabledRender(long ptr);
    private native void setEnabled(long ptr, boolean enabled);
    private native boolean isEnabled(long ptr);
    private native void setBright(long ptr, boolean b);
    private native boolean isBright(long ptr);
    private native void setTouchEnabled(long ptr, boolean enabled);
    private native boolean isTouchEnabled(long ptr);
    /**
     * Receives HBrightStyle.ordinal().
     */
    private native void setBrightStyle(long ptr, int brightStyle);
    private native void setHighlighted(long ptr, boolean hightLight);
    private native boolean isHighlighted(long ptr);
    private native float getLeftBoundary(long ptr);
    private native float getBottomBoundary(long ptr);
    private native float getRightBoundary(long ptr);
    private native float getTopBoundary(long ptr);
    private native void setPositionPercent(long ptr, HVector2 percent);
    private native HVector2 getPositionPercent(long ptr);
    private native void setPositionType(long ptr, int type);
    /**
     * The returned int is used directly as an index into HPositionType.values().
     */
    private native int getPositionType(long ptr);
    private native void setFlippedX(long ptr, boolean b);
    private native boolean isFlippedX(long ptr);
    private native void setFlippedY(long ptr, boolean b);
    private native boolean isFlippedY(long ptr);
    private native void setSizePercent(long ptr, HVector2 percent);
    private native void setSizeType(long ptr, int type);
    /**
     * The returned int indexes HSizeType.values() in getSizeType.
     */
    private native int getSizeType(long ptr);
    private native HVector2 getSizePercent(long ptr);
    /**
     * The camera argument is a handle, 0 when the caller passed null.
     */
    private native boolean hitTest(long ptr, HVector2 pt, long camera);
    private native void setLayoutParameter(long ptr, long parameter);
    private native long getLayoutParameter(long ptr);
    private native void ignoreContentAdaptWithSize(long ptr, boolean b);
    private native boolean isIgnoreContentAdaptWithSize(long ptr);
    private native HVector2 getWorldPosition(long ptr);
    private native HBKSizeF getVirtualRendererSize(long ptr);
    private native long clone(long ptr);  // return HWidget
    private native void setPropagateTouchEvents(long ptr, boolean b);
    private native boolean isPropagateTouchEvents(long ptr);
    private native void setSwallowTouches(long ptr, boolean b);
    private native boolean isSwallowTouches(long ptr);
    private native boolean isFocusEnabled(long ptr);
    private native void setFocusEnabled(long ptr, boolean b);
    private native void requestFocus(long ptr);
    private native void setUnifySizeEnabled(long ptr, boolean b);
    private native boolean isUnifySizeEnabled(long ptr);
    private native void setSkipSelfDraw(long ptr, boolean b);
    private native void setScaleX(long ptr, float x);
    private native float getScaleX(long ptr);
    private native void setScaleY(long ptr, float y);
    private native float getScaleY(long ptr);
    private native void setScale(long ptr, float s);
    private native float getScale(long ptr);
    private native void setPosition(long ptr, HVector2 pos);
    private native void setPositionNormalized(long ptr, HVector2 pos);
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
    private native void setRotation(long ptr, float r);
    private native float getRotation(long ptr);
    private native void setRotationQuat(long ptr, HQuaternion quat);
    private native HQuaternion getRotationQuat(long ptr);
    private native void setRotationSkewX(long ptr, float s);
    private native float getRotationSkewX(long ptr);
    private native void setRotationSkewY(long ptr, float s);
    private native float getRotationSkewY(long ptr);
    private native void setIgnoreAnchorPointForPosition(long ptr, boolean b);
    private native boolean isIgnoreAnchorPointForPosition(long ptr);
    private native void setAnchorPoint(long ptr, HVector2 anchor);
    private native HVector2 getAnchorPoint(long ptr);
    private native HVector2 getAnchorPointInPoints(long ptr);
    private native void setContentSize(long ptr, HBKSizeF size);
    private native HBKSizeF getContentSize(long ptr);
    private native void setVisible(long ptr, boolean b);
    private native boolean isVisible(long ptr);
    private native void setCameraMask(long ptr, int mask);
    private native int getCameraMask(long ptr);
    /**
     * Receives HBlendMethod.ordinal() from setBlendMethod.
     */
    private native void setBlendMethod(long ptr, int blend);
    private native void cleanup(long ptr);
    private native HBKRectF getBoundingBoxInScreen(long ptr);
    private native HBKRectF getBoundingBox(long ptr);
    /**
     * Receives an action handle, 0 for a null HAction.
     */
    private native void runAction(long ptr, long action);
    private native void stopAllActions(long ptr);
    private native void stopAction(long ptr, long action);
    private native void stopActionByTag(long ptr, int tag);
    private native void stopAllActionsByTag(long ptr, int tag);
    private native void stopActionsByFlags(long ptr, int flags);
    private native long getActionByTag(long ptr, int tag);   // return HAction
    private native int getNumberOfRunningActions(long ptr);
    private native int getNumberOfRunningActionsByTag(long ptr, int tag);
    private native HMatrix getNodeToParentTransform(long ptr);
    private native HMatrix getParentToNodeTransform(long ptr);
    private native HMatrix getNodeToWorldTransform(long ptr);
    private native HMatrix getWorldToNodeTransform(long ptr);
    private native HVector2 convertToNodeSpace(long ptr, HVector2 worldPoint);
    private native HVector2 convertToWorldSpace(long ptr, HVector2 nodePoint);
    private native void setAdditionalTransform(long ptr, HMatrix transform);
    private native int getOpacity(long ptr);
    private native void setOpacity(long ptr, int opacity);
    private native HColor3B getColor(long ptr);
    private native void setColor(long ptr, HColor3B color);
    private native void destroy(long ptr);
    private native void delayDestroy(long ptr);
    private native String getName(long ptr);
    private native void setName(long ptr, String v);
    private native void reset(long ptr);
    private native void setOrder(long ptr, int order);
    private native int getOrder(long ptr);
    private native void activate(long ptr);
    private native void deactivate(long ptr);
    private native boolean isActivated(long ptr);
    private native void setRenderGroup(long ptr, int group);
    private native void loadEffectConfig(long ptr, String path);
    /**
     * Receives a node handle, 0 for a null HNode.
     */
    private native boolean addChild(long ptr, long node);
    private native long addChildrenWithConfigPackage(long ptr, String packagePath); // return HNode
    private native int getChildrenCount(long ptr);
    private native long getChildByIndex(long ptr, int index);  //return HNode
    private native boolean removeChild(long ptr, long node);
    private native long findNodeByPath(long ptr, String path); //return HNode
    private native boolean appendChildToGroup(long ptr, long node, String group);
    /**
     * The final modifier on a native parameter has no effect on the caller.
     */
    private native void clearChildrenInGroup(long ptr, final String groupName);
    private native void clearAllChildren(long ptr);
    private native void destroyChild(long ptr, long node);
    private native long deattachFromParent(long ptr); // return HNode
    /**
     * Returns nothing, unlike deattachFromParent, so no HNode is built for this call.
     */
    private native void delayDeattachFromParent(long ptr);

}
