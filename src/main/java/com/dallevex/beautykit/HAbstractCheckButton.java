/*
 * Java front for a native check-button widget. Every public method forwards to a private native
 * method of the same name and passes the inherited ptr handle first, so the native side knows
 * which widget to act on. Enum arguments cross the boundary as ordinals and are mapped back with
 * values(). Object arguments cross as handles from getNativePtr(), with null sent as 0. Returned
 * handles are wrapped in new HSprite, HNode, HAction, HLayoutParameter or HWidget objects, while
 * value results such as HVector2, HBKSizeF, HBKRectF and HMatrix come straight back from the
 * native calls.
 */
package com.dallevex.beautykit;

public class HAbstractCheckButton extends HWidget {
    /**
     * Wraps an existing native widget handle by handing the value unchanged to HWidget's
     * constructor; the methods below read it back through the inherited ptr field.
     */
    public HAbstractCheckButton(long ptr) {
        super(ptr);
    }

    /**
     * Native implementations bind by this class's qualified name plus each native method's name
     * and signature, so renaming the class, its package or any private native declaration breaks
     * the link, which shows up at call time as UnsatisfiedLinkError.
     */
    private native long nativeNew();

    @Override
    protected long newObject() {
        return nativeNew();
    }

    private static native int getEffectCode();

    /**
     * Static, so the code can be read without a widget instance; the int comes from native code
     * and is not interpreted on the Java side.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    private native void loadTextures(
            long ptr,
            String backGround,
            String backGroundSelected,
            String frontCross,
            String backGroundDisabled,
            String frontCrossDisabled);

    /**
     * The five paths are positional: background, selected background, front cross, disabled
     * background, disabled front cross. Swapping two of these same-typed String arguments still
     * compiles and silently loads a texture into the wrong slot.
     */
    public void loadTextures(
            String backGround,
            String backGroundSelected,
            String frontCross,
            String backGroundDisabled,
            String frontCrossDisabled) {
        loadTextures(
                this.ptr, backGround, backGroundSelected, frontCross, backGroundDisabled, frontCrossDisabled);
    }

    private native void loadTextureBackGround(long ptr, String texture);

    /**
     * Each single-texture loader below fills one of the five slots that loadTextures sets at once,
     * so one image can be replaced without passing the other four.
     */
    public void loadTextureBackGround(String texture) {
        loadTextureBackGround(this.ptr, texture);
    }

    private native void loadTextureBackGroundSelected(long ptr, String texture);

    public void loadTextureBackGroundSelected(String texture) {
        loadTextureBackGroundSelected(this.ptr, texture);
    }

    private native void loadTextureFrontCross(long ptr, String texture);

    public void loadTextureFrontCross(String texture) {
        loadTextureFrontCross(this.ptr, texture);
    }

    private native void loadTextureBackGroundDisabled(long ptr, String texture);

    public void loadTextureBackGroundDisabled(String texture) {
        loadTextureBackGroundDisabled(this.ptr, texture);
    }

    private native void loadTextureFrontCrossDisabled(long ptr, String texture);

    public void loadTextureFrontCrossDisabled(String texture) {
        loadTextureFrontCrossDisabled(this.ptr, texture);
    }

    private native boolean isSelected(long ptr);

    /**
     * Selection state lives only on the native side and nothing is cached in Java, so this reports
     * whatever setSelected or native code last stored.
     */
    public boolean isSelected() {
        return isSelected(this.ptr);
    }

    private native void setSelected(long ptr, boolean selected);

    public void setSelected(boolean selected) {
        setSelected(this.ptr, selected);
    }

    private native void setZoomScale(long ptr, float scale);

    public void setZoomScale(float scale) {
        setZoomScale(this.ptr, scale);
    }

    private native float getZoomScale(long ptr);

    public float getZoomScale() {
        return getZoomScale(this.ptr);
    }

    private native long getRendererBackground(long ptr);

    /**
     * Each call builds a new HSprite around the returned handle, so two calls give distinct Java
     * objects and == between them is false; a 0 handle is still wrapped rather than turned into
     * null.
     */
    public HSprite getRendererBackground() {
        return new HSprite(getRendererBackground(this.ptr));
    }

    private native long getRendererBackgroundSelected(long ptr);

    /**
     * The five renderer getters mirror the five texture slots in the same order as loadTextures,
     * each returning a fresh wrapper like getRendererBackground.
     */
    public HSprite getRendererBackgroundSelected() {
        return new HSprite(getRendererBackgroundSelected(this.ptr));
    }

    private native long getRendererFrontCross(long ptr);

    public HSprite getRendererFrontCross() {
        return new HSprite(getRendererFrontCross(this.ptr));
    }

    private native long getRendererBackgroundDisabled(long ptr);

    public HSprite getRendererBackgroundDisabled() {
        return new HSprite(getRendererBackgroundDisabled(this.ptr));
    }

    private native long getRendererFrontCrossDisabled(long ptr);

    public HSprite getRendererFrontCrossDisabled() {
        return new HSprite(getRendererFrontCrossDisabled(this.ptr));
    }

    /**
     * Private natives are redeclared here rather than reused from HWidget because private methods
     * are not inherited, so each class needs its own declarations bound to its own name.
     */
    private native void setEnabled(long ptr, boolean enabled);

    @Override
    public void setEnabled(boolean enabled) {
        setEnabled(this.ptr, enabled);
    }

    private native boolean isEnabled(long ptr);

    @Override
    public boolean isEnabled() {
        return isEnabled(this.ptr);
    }

    private native void setBright(long ptr, boolean bright);

    @Override
    public void setBright(boolean bright) {
        setBright(this.ptr, bright);
    }

    private native boolean isBright(long ptr);

    @Override
    public boolean isBright() {
        return isBright(this.ptr);
    }

    private native void setTouchEnabled(long ptr, boolean enabled);

    @Override
    public void setTouchEnabled(boolean enabled) {
        setTouchEnabled(this.ptr, enabled);
    }

    private native boolean isTouchEnabled(long ptr);

    @Override
    public boolean isTouchEnabled() {
        return isTouchEnabled(this.ptr);
    }

    private native void setBrightStyle(long ptr, int style);

    @Override
    public void setBrightStyle(HWidget.HBrightStyle style) {
        // Only the ordinal crosses to native code, so the native numbering must follow the
        // declaration order of HWidget.HBrightStyle; reordering or inserting constants changes
        // which style is applied, and a null style throws NullPointerException before the native
        // call.
        setBrightStyle(this.ptr, style.ordinal());
    }

    private native void setHighlighted(long ptr, boolean highlighted);

    @Override
    public void setHighlighted(boolean highlighted) {
        setHighlighted(this.ptr, highlighted);
    }

    private native boolean isHighlighted(long ptr);

    @Override
    public boolean isHighlighted() {
        return isHighlighted(this.ptr);
    }

    private native float getLeftBoundary(long ptr);

    @Override
    public float getLeftBoundary() {
        return getLeftBoundary(this.ptr);
    }

    private native float getBottomBoundary(long ptr);

    @Override
    public float getBottomBoundary() {
        return getBottomBoundary(this.ptr);
    }

    private native float getRightBoundary(long ptr);

    @Override
    public float getRightBoundary() {
        return getRightBoundary(this.ptr);
    }

    private native float getTopBoundary(long ptr);

    @Override
    public float getTopBoundary() {
        return getTopBoundary(this.ptr);
    }

    private native void setPositionPercent(long ptr, HVector2 pos);

    @Override
    public void setPositionPercent(HVector2 pos) {
        setPositionPercent(this.ptr, pos);
    }

    private native HVector2 getPositionPercent(long ptr);

    @Override
    public HVector2 getPositionPercent() {
        return getPositionPercent(this.ptr);
    }

    private native void setPositionType(long ptr, int type);

    @Override
    public void setPositionType(HWidget.HPositionType type) {
        // Sent as an ordinal, the counterpart of getPositionType's values() lookup, so both
        // directions depend on the same constant order.
        setPositionType(this.ptr, type.ordinal());
    }

    private native int getPositionType(long ptr);

    @Override
    public HWidget.HPositionType getPositionType() {
        // Maps the native int back by index: 0 gives the first constant and 1 the second, while a
        // negative value or one of values().length or more throws ArrayIndexOutOfBoundsException;
        // values() also copies the constant array on each call.
        return HWidget.HPositionType.values()[getPositionType(this.ptr)];
    }

    private native void setFlippedX(long ptr, boolean flippedX);

    @Override
    public void setFlippedX(boolean flippedX) {
        setFlippedX(this.ptr, flippedX);
    }

    private native boolean isFlippedX(long ptr);

    @Override
    public boolean isFlippedX() {
        return isFlippedX(this.ptr);
    }

    private native void setFlippedY(long ptr, boolean flippedY);

    @Override
    public void setFlippedY(boolean flippedY) {
        setFlippedY(this.ptr, flippedY);
    }

    private native boolean isFlippedY(long ptr);

    @Override
    public boolean isFlippedY() {
        return isFlippedY(this.ptr);
    }

    private native void setSizePercent(long ptr, HVector2 percent);

    @Override
    public void setSizePercent(HVector2 percent) {
        setSizePercent(this.ptr, percent);
    }

    private native void setSizeType(long ptr, int type);

    @Override
    public void setSizeType(HWidget.HSizeType type) {
        setSizeType(this.ptr, type.ordinal());
    }

    private native int getSizeType(long ptr);

    @Override
    public HWidget.HSizeType getSizeType() {
        // Same index lookup as getPositionType, so an int outside HSizeType's range throws instead
        // of returning null.
        return HWidget.HSizeType.values()[getSizeType(this.ptr)];
    }

    private native HVector2 getSizePercent(long ptr);

    @Override
    public HVector2 getSizePercent() {
        return getSizePercent(this.ptr);
    }

    private native boolean hitTest(long ptr, HVector2 pt, long camera);

    @Override
    public boolean hitTest(HVector2 pt, HCamera camera) {
        // A null camera is sent as handle 0 rather than dereferenced, so native code receives 0;
        // the point travels as an object, not as a handle.
        return hitTest(this.ptr, pt, null == (camera) ? 0 : (camera).getNativePtr());
    }

    private native void setLayoutParameter(long ptr, long parameter);

    @Override
    public void setLayoutParameter(HLayoutParameter parameter) {
        // A null parameter becomes handle 0, the same conversion used for every object argument in
        // this class.
        setLayoutParameter(this.ptr, null == (parameter) ? 0 : (parameter).getNativePtr());
    }

    private native long getLayoutParameter(long ptr);

    @Override
    public HLayoutParameter getLayoutParameter() {
        // Returns a new HLayoutParameter on each call, even for a 0 handle, so the result is never
        // null.
        return new HLayoutParameter(getLayoutParameter(this.ptr));
    }

    private native void ignoreContentAdaptWithSize(long ptr, boolean ignore);

    @Override
    public void ignoreContentAdaptWithSize(boolean ignore) {
        ignoreContentAdaptWithSize(this.ptr, ignore);
    }

    private native boolean isIgnoreContentAdaptWithSize(long ptr);

    @Override
    public boolean isIgnoreContentAdaptWithSize() {
        return isIgnoreContentAdaptWithSize(this.ptr);
    }

    private native HVector2 getWorldPosition(long ptr);

    @Override
    public HVector2 getWorldPosition() {
        return getWorldPosition(this.ptr);
    }

    private native HBKSizeF getVirtualRendererSize(long ptr);

    @Override
    public HBKSizeF getVirtualRendererSize() {
        // Value types such as HBKSizeF are built and returned by the native call itself; no handle
        // is wrapped on the Java side.
        return getVirtualRendererSize(this.ptr);
    }

    private native long clone(long ptr);

    @Override
    public HWidget clone() {
        // The native copy is wrapped as a plain HWidget, not as an HAbstractCheckButton, so
        // casting the result to HAbstractCheckButton throws ClassCastException. Because this
        // overrides Object.clone without calling super.clone, the class does not need to implement
        // Cloneable.
        return new HWidget(clone(this.ptr));
    }

    private native void setPropagateTouchEvents(long ptr, boolean isPropagate);

    @Override
    public void setPropagateTouchEvents(boolean isPropagate) {
        setPropagateTouchEvents(this.ptr, isPropagate);
    }

    private native boolean isPropagateTouchEvents(long ptr);

    @Override
    public boolean isPropagateTouchEvents() {
        return isPropagateTouchEvents(this.ptr);
    }

    private native void setSwallowTouches(long ptr, boolean swallow);

    @Override
    public void setSwallowTouches(boolean swallow) {
        setSwallowTouches(this.ptr, swallow);
    }

    private native boolean isSwallowTouches(long ptr);

    @Override
    public boolean isSwallowTouches() {
        return isSwallowTouches(this.ptr);
    }

    private native boolean isFocusEnabled(long ptr);

    @Override
    public boolean isFocusEnabled() {
        return isFocusEnabled(this.ptr);
    }

    private native void setFocusEnabled(long ptr, boolean enabled);

    @Override
    public void setFocusEnabled(boolean enabled) {
        setFocusEnabled(this.ptr, enabled);
    }

    private native void requestFocus(long ptr);

    @Override
    public void requestFocus() {
        requestFocus(this.ptr);
    }

    private native void setUnifySizeEnabled(long ptr, boolean enabled);

    @Override
    public void setUnifySizeEnabled(boolean enabled) {
        setUnifySizeEnabled(this.ptr, enabled);
    }

    private native boolean isUnifySizeEnabled(long ptr);

    @Override
    public boolean isUnifySizeEnabled() {
        return isUnifySizeEnabled(this.ptr);
    }

    private native void setSkipSelfDraw(long ptr, boolean skipSelfDraw);

    @Override
    public void setSkipSelfDraw(boolean skipSelfDraw) {
        setSkipSelfDraw(this.ptr, skipSelfDraw);
    }

    private native void setScaleX(long ptr, float scaleX);

    @Override
    public void setScaleX(float scaleX) {
        setScaleX(this.ptr, scaleX);
    }

    private native float getScaleX(long ptr);

    @Override
    public float getScaleX() {
        return getScaleX(this.ptr);
    }

    private native void setScaleY(long ptr, float scaleY);

    @Override
    public void setScaleY(float scaleY) {
        setScaleY(this.ptr, scaleY);
    }

    private native float getScaleY(long ptr);

    @Override
    public float getScaleY() {
        return getScaleY(this.ptr);
    }

    private native void setScale(long ptr, float scale);

    @Override
    public void setScale(float scale) {
        setScale(this.ptr, scale);
    }

    private native float getScale(long ptr);

    @Override
    public float getScale() {
        return getScale(this.ptr);
    }

    private native void setPosition(long ptr, HVector2 pos);

    /**
     * The HVector2 is passed as an object rather than a handle, unlike the node, action and camera
     * arguments elsewhere in this class.
     */
    @Override
    public void setPosition(HVector2 pos) {
        setPosition(this.ptr, pos);
    }

    private native void setPositionNormalized(long ptr, HVector2 pos);

    @Override
    public void setPositionNormalized(HVector2 pos) {
        setPositionNormalized(this.ptr, pos);
    }

    private native HVector2 getPosition(long ptr);

    @Override
    public HVector2 getPosition() {
        return getPosition(this.ptr);
    }

    private native HVector2 getPositionNormalized(long ptr);

    @Override
    public HVector2 getPositionNormalized() {
        return getPositionNormalized(this.ptr);
    }

    private native void setPositionX(long ptr, float x);

    @Override
    public void setPositionX(float x) {
        setPositionX(this.ptr, x);
    }

    private native float getPositionX(long ptr);

    @Override
    public float getPositionX() {
        return getPositionX(this.ptr);
    }

    private native void setPositionY(long ptr, float y);

    @Override
    public void setPositionY(float y) {
        setPositionY(this.ptr, y);
    }

    private native float getPositionY(long ptr);

    @Override
    public float getPositionY() {
        return getPositionY(this.ptr);
    }

    private native void setSkewX(long ptr, float skewX);

    @Override
    public void setSkewX(float skewX) {
        setSkewX(this.ptr, skewX);
    }

    private native float getSkewX(long ptr);

    @Override
    public float getSkewX() {
        return getSkewX(this.ptr);
    }

    private native void setSkewY(long ptr, float skewY);

    @Override
    public void setSkewY(float skewY) {
        setSkewY(this.ptr, skewY);
    }

    private native float getSkewY(long ptr);

    @Override
    public float getSkewY() {
        return getSkewY(this.ptr);
    }

    private native void setRotation(long ptr, float rotation);

    @Override
    public void setRotation(float rotation) {
        setRotation(this.ptr, rotation);
    }

    private native float getRotation(long ptr);

    @Override
    public float getRotation() {
        return getRotation(this.ptr);
    }

    private native void setRotationQuat(long ptr, HQuaternion rotationQuat);

    @Override
    public void setRotationQuat(HQuaternion rotationQuat) {
        setRotationQuat(this.ptr, rotationQuat);
    }

    private native HQuaternion getRotationQuat(long ptr);

    @Override
    public HQuaternion getRotationQuat() {
        return getRotationQuat(this.ptr);
    }

    private native void setRotationSkewX(long ptr, float rotationSkewX);

    @Override
    public void setRotationSkewX(float rotationSkewX) {
        setRotationSkewX(this.ptr, rotationSkewX);
    }

    private native float getRotationSkewX(long ptr);

    @Override
    public float getRotationSkewX() {
        return getRotationSkewX(this.ptr);
    }

    private native void setRotationSkewY(long ptr, float rotationSkewY);

    @Override
    public void setRotationSkewY(float rotationSkewY) {
        setRotationSkewY(this.ptr, rotationSkewY);
    }

    private native float getRotationSkewY(long ptr);

    @Override
    public float getRotationSkewY() {
        return getRotationSkewY(this.ptr);
    }

    private native void setIgnoreAnchorPointForPosition(long ptr, boolean ignore);

    @Override
    public void setIgnoreAnchorPointForPosition(boolean ignore) {
        setIgnoreAnchorPointForPosition(this.ptr, ignore);
    }

    private native boolean isIgnoreAnchorPointForPosition(long ptr);

    @Override
    public boolean isIgnoreAnchorPointForPosition() {
        return isIgnoreAnchorPointForPosition(this.ptr);
    }

    private native void setAnchorPoint(long ptr, HVector2 anchorPoint);

    @Override
    public void setAnchorPoint(HVector2 anchorPoint) {
        setAnchorPoint(this.ptr, anchorPoint);
    }

    private native HVector2 getAnchorPoint(long ptr);

    @Override
    public HVector2 getAnchorPoint() {
        return getAnchorPoint(this.ptr);
    }

    private native HVector2 getAnchorPointInPoints(long ptr);

    @Override
    public HVector2 getAnchorPointInPoints() {
        return getAnchorPointInPoints(this.ptr);
    }

    private native void setContentSize(long ptr, HBKSizeF contentSize);

    @Override
    public void setContentSize(HBKSizeF contentSize) {
        // HBKSizeF crosses as an object; no size validation happens in Java before the native
        // call.
        setContentSize(this.ptr, contentSize);
    }

    private native HBKSizeF getContentSize(long ptr);

    @Override
    public HBKSizeF getContentSize() {
        return getContentSize(this.ptr);
    }

    private native void setVisible(long ptr, boolean visible);

    @Override
    public void setVisible(boolean visible) {
        setVisible(this.ptr, visible);
    }

    private native boolean isVisible(long ptr);

    @Override
    public boolean isVisible() {
        return isVisible(this.ptr);
    }

    private native void setCameraMask(long ptr, int mask);

    @Override
    public void setCameraMask(int mask) {
        // The mask int goes to native code as given, with no Java-side bit checks.
        setCameraMask(this.ptr, mask);
    }

    private native int getCameraMask(long ptr);

    @Override
    public int getCameraMask() {
        return getCameraMask(this.ptr);
    }

    private native void setBlendMethod(long ptr, int blendEnum);

    @Override
    public void setBlendMethod(HNode2D.HBlendMethod blendEnum) {
        // Passes HBlendMethod's ordinal, so the native meaning depends on the constant order in
        // HNode2D.HBlendMethod; null throws NullPointerException.
        setBlendMethod(this.ptr, blendEnum.ordinal());
    }

    private native void cleanup(long ptr);

    @Override
    public void cleanup() {
        cleanup(this.ptr);
    }

    private native HBKRectF getBoundingBoxInScreen(long ptr);

    @Override
    public HBKRectF getBoundingBoxInScreen() {
        return getBoundingBoxInScreen(this.ptr);
    }

    private native HBKRectF getBoundingBox(long ptr);

    @Override
    public HBKRectF getBoundingBox() {
        return getBoundingBox(this.ptr);
    }

    private native void runAction(long ptr, long action);

    @Override
    public void runAction(HAction action) {
        // The action travels as its getNativePtr() handle, and this wrapper keeps no reference to
        // the HAction object, so only the native side holds the link; null sends 0.
        runAction(this.ptr, null == (action) ? 0 : (action).getNativePtr());
    }

    private native void stopAllActions(long ptr);

    @Override
    public void stopAllActions() {
        stopAllActions(this.ptr);
    }

    private native void stopAction(long ptr, long action);

    @Override
    public void stopAction(HAction action) {
        // Identifies the action by handle, so a different HAction wrapper around the same handle
        // stops the same native action.
        stopAction(this.ptr, null == (action) ? 0 : (action).getNativePtr());
    }

    private native void stopActionByTag(long ptr, int tag);

    @Override
    public void stopActionByTag(int tag) {
        // Tags and flags are plain ints passed through unchanged; the by-tag and all-by-tag
        // variants differ only in the native call they reach.
        stopActionByTag(this.ptr, tag);
    }

    private native void stopAllActionsByTag(long ptr, int tag);

    @Override
    public void stopAllActionsByTag(int tag) {
        stopAllActionsByTag(this.ptr, tag);
    }

    private native void stopActionsByFlags(long ptr, int flags);

    @Override
    public void stopActionsByFlags(int flags) {
        stopActionsByFlags(this.ptr, flags);
    }

    private native long getActionByTag(long ptr, int tag);

    @Override
    public HAction getActionByTag(int tag) {
        // Always returns a new HAction and never null, even when the native lookup yields handle
        // 0, so callers must inspect getNativePtr() to tell a missing action apart.
        return new HAction(getActionByTag(this.ptr, tag));
    }

    private native int getNumberOfRunningActions(long ptr);

    @Override
    public int getNumberOfRunningActions() {
        // Counts come from native code on each call; nothing is tallied in Java.
        return getNumberOfRunningActions(this.ptr);
    }

    private native int getNumberOfRunningActionsByTag(long ptr, int tag);

    @Override
    public int getNumberOfRunningActionsByTag(int tag) {
        return getNumberOfRunningActionsByTag(this.ptr, tag);
    }

    private native HMatrix getNodeToParentTransform(long ptr);

    @Override
    public HMatrix getNodeToParentTransform() {
        return getNodeToParentTransform(this.ptr);
    }

    private native HMatrix getParentToNodeTransform(long ptr);

    @Override
    public HMatrix getParentToNodeTransform() {
        return getParentToNodeTransform(this.ptr);
    }

    private native HMatrix getNodeToWorldTransform(long ptr);

    @Override
    public HMatrix getNodeToWorldTransform() {
        return getNodeToWorldTransform(this.ptr);
    }

    private native HMatrix getWorldToNodeTransform(long ptr);

    @Override
    public HMatrix getWorldToNodeTransform() {
        return getWorldToNodeTransform(this.ptr);
    }

    private native HVector2 convertToNodeSpace(long ptr, HVector2 worldPoint);

    @Override
    public HVector2 convertToNodeSpace(HVector2 worldPoint) {
        return convertToNodeSpace(this.ptr, worldPoint);
    }

    private native HVector2 convertToWorldSpace(long ptr, HVector2 nodePoint);

    @Override
    public HVector2 convertToWorldSpace(HVector2 nodePoint) {
        return convertToWorldSpace(this.ptr, nodePoint);
    }

    private native void setAdditionalTransform(long ptr, HMatrix transform);

    @Override
    public void setAdditionalTransform(HMatrix transform) {
        setAdditionalTransform(this.ptr, transform);
    }

    private native int getOpacity(long ptr);

    @Override
    public int getOpacity() {
        return getOpacity(this.ptr);
    }

    private native void setOpacity(long ptr, int opacity);

    @Override
    public void setOpacity(int opacity) {
        // No range check happens in Java; the int reaches native code exactly as passed.
        setOpacity(this.ptr, opacity);
    }

    private native HColor3B getColor(long ptr);

    @Override
    public HColor3B getColor() {
        return getColor(this.ptr);
    }

    private native void setColor(long ptr, HColor3B color);

    @Override
    public void setColor(HColor3B color) {
        setColor(this.ptr, color);
    }

    private native void destroy(long ptr);

    @Override
    public void destroy() {
        // Only the native call runs here: nothing in this method clears ptr, so the wrapper keeps
        // the same handle after it returns.
        destroy(this.ptr);
    }

    private native void delayDestroy(long ptr);

    @Override
    public void delayDestroy() {
        // Sends only the handle, as destroy does; any difference in timing between the two is
        // decided natively.
        delayDestroy(this.ptr);
    }

    private native String getName(long ptr);

    @Override
    public String getName() {
        return getName(this.ptr);
    }

    private native void setName(long ptr, String name);

    @Override
    public void setName(String name) {
        setName(this.ptr, name);
    }

    private native void reset(long ptr);

    @Override
    public void reset() {
        reset(this.ptr);
    }

    private native void setOrder(long ptr, int order);

    @Override
    public void setOrder(int order) {
        setOrder(this.ptr, order);
    }

    private native int getOrder(long ptr);

    @Override
    public int getOrder() {
        return getOrder(this.ptr);
    }

    private native void activate(long ptr);

    @Override
    public void activate() {
        activate(this.ptr);
    }

    private native void deactivate(long ptr);

    @Override
    public void deactivate() {
        deactivate(this.ptr);
    }

    private native boolean isActivated(long ptr);

    @Override
    public boolean isActivated() {
        return isActivated(this.ptr);
    }

    private native void setRenderGroup(long ptr, int group);

    @Override
    public void setRenderGroup(int group) {
        setRenderGroup(this.ptr, group);
    }

    private native void loadEffectConfig(long ptr, String configFile);

    @Override
    public void loadEffectConfig(String configFile) {
        loadEffectConfig(this.ptr, configFile);
    }

    private native boolean addChild(long ptr, long node);

    @Override
    public boolean addChild(HNode node) {
        // A null node sends handle 0, and the boolean result is whatever the native call reports.
        return addChild(this.ptr, null == (node) ? 0 : (node).getNativePtr());
    }

    private native long addChildrenWithConfigPackage(long ptr, String configFile);

    @Override
    public HNode addChildrenWithConfigPackage(String configFile) {
        // The returned handle is wrapped as a base HNode whatever the native node's actual kind.
        return new HNode(addChildrenWithConfigPackage(this.ptr, configFile));
    }

    private native int getChildrenCount(long ptr);

    @Override
    public int getChildrenCount() {
        return getChildrenCount(this.ptr);
    }

    private native long getChildByIndex(long ptr, int index);

    @Override
    public HNode getChildByIndex(int index) {
        // The index is passed unchecked, with no Java bounds test against getChildrenCount(), and
        // the result is a new HNode wrapper even for handle 0.
        return new HNode(getChildByIndex(this.ptr, index));
    }

    private native boolean removeChild(long ptr, long node);

    @Override
    public boolean removeChild(HNode node) {
        // Null becomes handle 0; the node is matched by handle, not by Java identity.
        return removeChild(this.ptr, null == (node) ? 0 : (node).getNativePtr());
    }

    private native long findNodeByPath(long ptr, String path);

    @Override
    public HNode findNodeByPath(String path) {
        // Returns a new HNode wrapper for every lookup, never null, even when no node matches the
        // path.
        return new HNode(findNodeByPath(this.ptr, path));
    }

    private native boolean appendChildToGroup(long ptr, long node, String groupName);

    @Override
    public boolean appendChildToGroup(HNode node, String groupName) {
        // The node travels as a handle (0 when null) and the group name as a String; the result
        // comes straight from native code.
        return appendChildToGroup(
                this.ptr, null == (node) ? 0 : (node).getNativePtr(), groupName);
    }

    private native void clearChildrenInGroup(long ptr, String groupName);

    @Override
    public void clearChildrenInGroup(String groupName) {
        clearChildrenInGroup(this.ptr, groupName);
    }

    private native void clearAllChildren(long ptr);

    @Override
    public void clearAllChildren() {
        clearAllChildren(this.ptr);
    }

    private native void destroyChild(long ptr, long node);

    @Override
    public void destroyChild(HNode node) {
        // Null sends handle 0, the same rule as addChild and removeChild.
        destroyChild(this.ptr, null == (node) ? 0 : (node).getNativePtr());
    }

    private native long deattachFromParent(long ptr);

    @Override
    public HNode deattachFromParent() {
        // Wraps the handle that native code returns from the detach as a new HNode, typed as the
        // base class even when it refers to this widget.
        return new HNode(deattachFromParent(this.ptr));
    }

    private native void delayDeattachFromParent(long ptr);

    @Override
    public void delayDeattachFromParent() {
        // Unlike deattachFromParent this returns nothing, so no wrapper is created.
        delayDeattachFromParent(this.ptr);
    }
}
