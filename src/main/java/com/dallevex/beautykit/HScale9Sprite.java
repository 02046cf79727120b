/*
 * Exposes a nine-slice sprite that lives in native code to Java. Each instance method forwards to
 * a private native counterpart and passes the inherited ptr handle first, so the native side knows
 * which object to act on. Arguments that are themselves wrappers cross as their native handles,
 * with null sent as 0. Value types such as rectangles, sizes, vectors, matrices and colours cross
 * as Java objects. Enum settings travel as ordinals and come back as indexes into values().
 * Results that are native objects come back as long handles and are wrapped in fresh Java objects
 * on every call.
 */
package com.dallevex.beautykit;

/**
 * Each public method shares its name with a private native one, and Java tells them apart by
 * parameter types. The native overload always takes a long handle first, so a call such as
 * setState(ptr, state.ordinal()) reaches native code rather than recursing into the public method.
 */
public class HScale9Sprite extends HSprite {
    /**
     * Takes an existing native handle and hands it to the parent constructor.
     * resizableSpriteWithCapInsets uses this constructor to wrap the handle its native call
     * returns.
     */
    public HScale9Sprite(long ptr) {
        super(ptr);
    }

    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * The declaration order is the contract with native code: setState sends ordinal() and
     * getState indexes values(). That makes NORMAL 0 and GRAY 1, so reordering or inserting
     * constants changes the numbers the native side sees.
     */
    public enum HScale9SpriteState {
        HSCALE9SPRITESTATE_NORMAL,
        HSCALE9SPRITESTATE_GRAY,
    }

    /**
     * Numbered by position in the same way: SIMPLE is 0 and SLICE is 1, as sent by
     * setRenderingType and read back by getRenderingType.
     */
    public enum HScale9SpriteRenderingType {
        HSCALE9SPRITERENDERINGTYPE_SIMPLE,
        HSCALE9SPRITERENDERINGTYPE_SLICE,
    }

    /**
     * Static and free of any handle, so it can be read before any sprite exists. The value comes
     * straight from the static native getEffectCode.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * The native call takes this object's handle and the cap inset rectangle and returns another
     * handle, which is wrapped in a new HScale9Sprite. This wrapper's own ptr is not replaced, so
     * callers must use the returned object to reach the result.
     */
    public HScale9Sprite resizableSpriteWithCapInsets(HBKRectF rect) {
        return new HScale9Sprite(resizableSpriteWithCapInsets(ptr, rect));
    }

    /**
     * The source sprite is sent as its handle, or 0 when null. The rectangle, rotation flag,
     * offset, size and cap insets cross as given, and the boolean result is the native return
     * value, passed through unchanged.
     */
    public boolean updateWithSprite(HSprite sprite, HBKRectF rect, boolean rotated, HVector2 offset, HBKSizeF originalSize, HBKRectF capInsets) {
        return updateWithSprite(ptr, sprite == null ? 0 : sprite.getNativePtr(), rect, rotated, offset, originalSize, capInsets);
    }

    /**
     * Sends the frame and the cap inset rectangle in one native call instead of two. A null frame
     * crosses as handle 0.
     */
    public void setSpriteFrameWithCapInsets(HSpriteFrame spriteFrame, HBKRectF rect) {
        setSpriteFrameWithCapInsets(ptr, spriteFrame == null ? 0 : spriteFrame.getNativePtr(), rect);
    }

    /**
     * Sends the constant's position, so GRAY goes across as 1. A null state throws
     * NullPointerException in Java before native code is reached.
     */
    public void setState(HScale9SpriteState state) {
        setState(ptr, state.ordinal());
    }

    /**
     * Turns the native int back into a constant by indexing values(), so 0 gives NORMAL. Any value
     * outside 0 to 1 throws ArrayIndexOutOfBoundsException rather than yielding a default.
     */
    public HScale9SpriteState getState() {
        return HScale9SpriteState.values()[getState(ptr)];
    }

    public HBKSizeF getOriginalSize() {
        return getOriginalSize(ptr);
    }

    public void setPreferredSize(HBKSizeF preferredSize) {
        setPreferredSize(ptr, preferredSize);
    }

    public HBKSizeF getPreferredSize() {
        return getPreferredSize(ptr);
    }

    /**
     * Each of the four edge accessors below moves one float for one edge. Nothing is cached in
     * Java, so a getter returns whatever the native object holds at the time of the call.
     */
    public void setInsetLeft(float insetLeft) {
        setInsetLeft(ptr, insetLeft);
    }

    public float getInsetLeft() {
        return getInsetLeft(ptr);
    }

    public void setInsetTop(float insetTop) {
        setInsetTop(ptr, insetTop);
    }

    public float getInsetTop() {
        return getInsetTop(ptr);
    }

    public void setInsetRight(float insetRight) {
        setInsetRight(ptr, insetRight);
    }

    public float getInsetRight() {
        return getInsetRight(ptr);
    }

    public void setInsetBottom(float insetBottom) {
        setInsetBottom(ptr, insetBottom);
    }

    public float getInsetBottom() {
        return getInsetBottom(ptr);
    }

    /**
     * Sends the type's ordinal, so SLICE goes across as 1. A null type throws NullPointerException
     * before the native call.
     */
    public void setRenderingType(HScale9SpriteRenderingType type) {
        setRenderingType(ptr, type.ordinal());
    }

    /**
     * Indexes values() with the native result. A number other than 0 or 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public HScale9SpriteRenderingType getRenderingType() {
        return HScale9SpriteRenderingType.values()[getRenderingType(ptr)];
    }

    public void setScale9Enabled(boolean enabled) {
        setScale9Enabled(ptr, enabled);
    }

    public boolean isScale9Enabled() {
        return isScale9Enabled(ptr);
    }

    /**
     * Each call wraps the returned handle in a new HSprite, so two calls give two distinct Java
     * objects for one native sprite. The wrapper is the plain HSprite type, and a handle of 0 is
     * still wrapped rather than becoming null.
     */
    public HSprite getSprite() {
        return new HSprite(getSprite(ptr));
    }

    public void setCapInsets(HBKRectF insets) {
        setCapInsets(ptr, insets);
    }

    public HBKRectF getCapInsets() {
        return getCapInsets(ptr);
    }

    @Override
    public void setTexture(HTexture2D texture2D) {
        setTexture(ptr, texture2D == null ? 0 : texture2D.getNativePtr());
    }

    @Override
    public void setTextureRect(HBKRectF rect, boolean rotated, HBKSizeF size) {
        setTextureRect(ptr, rect, rotated, size);
    }

    @Override
    public void setVertexRect(HBKRectF rect) {
        setVertexRect(ptr, rect);
    }

    @Override
    public void setCenterRectNormalized(HBKRectF centerNormalizedRec) {
        setCenterRectNormalized(ptr, centerNormalizedRec);
    }

    @Override
    public HBKRectF getCenterRectNormalized() {
        return getCenterRectNormalized(ptr);
    }

    @Override
    public void setCenterRect(HBKRectF centerRect) {
        setCenterRect(ptr, centerRect);
    }

    @Override
    public HBKRectF getCenterRect() {
        return getCenterRect(ptr);
    }

    @Override
    public void setSpriteFrame(HSpriteFrame spriteFrame) {
        setSpriteFrame(ptr, spriteFrame == null ? 0 : spriteFrame.getNativePtr());
    }

    @Override
    public HSpriteFrame getSpriteFrame() {
        return new HSpriteFrame(getSpriteFrame(ptr));
    }

    @Override
    public boolean isFrameDisplayed(HSpriteFrame frame) {
        return isFrameDisplayed(ptr, frame == null ? 0 : frame.getNativePtr());
    }

    /**
     * From here on, the overrides are one-to-one forwards: the arguments are passed in the same
     * order after ptr, and the results are returned as the native side produces them.
     */
    @Override
    public boolean isFlippedX() {
        return isFlippedX(ptr);
    }

    @Override
    public void setFlippedX(boolean flipX) {
        setFlippedX(ptr, flipX);
    }

    @Override
    public boolean isFlippedY() {
        return isFlippedY(ptr);
    }

    @Override
    public void setFlippedY(boolean flipY) {
        setFlippedY(ptr, flipY);
    }

    @Override
    public void setStretchEnabled(boolean value) {
        setStretchEnabled(ptr, value);
    }

    @Override
    public boolean isStretchEnabled() {
        return isStretchEnabled(ptr);
    }

    @Override
    public void setOpacityModifyRGB(boolean value) {
        setOpacityModifyRGB(ptr, value);
    }

    @Override
    public boolean isOpacityModifyRGB() {
        return isOpacityModifyRGB(ptr);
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
    public void setRotation(float rotate) {
        setRotation(ptr, rotate);
    }

    @Override
    public float getRotation() {
        return getRotation(ptr);
    }

    @Override
    public void setRotationQuat(HQuaternion rotate) {
        setRotationQuat(ptr, rotate);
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
    public void setIgnoreAnchorPointForPosition(boolean relative) {
        setIgnoreAnchorPointForPosition(ptr, relative);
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
    public void setCameraMask(int cameraMask) {
        setCameraMask(ptr, cameraMask);
    }

    @Override
    public int getCameraMask() {
        return getCameraMask(ptr);
    }

    @Override
    public void setBlendMethod(HNode2D.HBlendMethod blendMethod) {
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
        this.runAction(ptr, action == null ? 0 : action.getNativePtr());
    }

    @Override
    public void stopAllActions() {
        this.stopAllActions(ptr);
    }

    @Override
    public void stopAction(HAction action) {
        this.stopAction(ptr, action == null ? 0 : action.getNativePtr());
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
        setAdditionalTransform(ptr, additionalTransform);
    }

    /**
     * Returns the Opacity of Node.
     */
    @Override
    public int getOpacity() {
        return getOpacity(ptr);
    }

    /**
     * Sets the Opacity for Node.
     */
    @Override
    public void setOpacity(int opacity) {
        setOpacity(ptr, opacity);
    }

    /**
     * Returns the color of Node.
     */
    @Override
    public HColor3B getColor() {
        return getColor(ptr);
    }

    /**
     * Sets the color for Node.
     */
    @Override
    public void setColor(HColor3B color3B) {
        setColor(ptr, color3B);
    }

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

    @Override
    public void loadEffectConfig(String effectConfigPackage) {
        loadEffectConfig(ptr, effectConfigPackage);
    }

    @Override
    public boolean addChild(HNode child) {
        return addChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    @Override
    public HNode addChildrenWithConfigPackage(String directoryPath) {
        return new HNode(addChildrenWithConfigPackage(ptr, directoryPath));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int index) {
        return new HNode(getChildByIndex(ptr, index));
    }

    @Override
    public boolean removeChild(HNode node) {
        return removeChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String path) {
        return new HNode(findNodeByPath(ptr, path));
    }

    @Override
    public boolean appendChildToGroup(HNode node, String group) {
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
    public void destroyChild(HNode child) {
        destroyChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    @Override
    public HNode deattachFromParent() {
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    private native long nativeNew();

    /**
     * The private natives mirror the public methods with an extra leading long handle. Because JNI
     * binds native methods by class and method name, these resolve to symbols specific to this
     * class.
     */
    private native long resizableSpriteWithCapInsets(long ptr, HBKRectF capInsets);

    private native boolean updateWithSprite(long ptr, long sprite, HBKRectF rect, boolean rotated, HVector2 spriteOffset, HBKSizeF spriteSize, HBKRectF capInsets);

    private native void setSpriteFrameWithCapInsets(long ptr, long spriteFrame, HBKRectF capInsets);

    private native void setState(long ptr, int state);

    private native int getState(long ptr);

    private native HBKSizeF getOriginalSize(long ptr);

    private native void setPreferredSize(long ptr, HBKSizeF preferredSize);

    private native HBKSizeF getPreferredSize(long ptr);

    private native void setInsetLeft(long ptr, float insetLeft);

    private native float getInsetLeft(long ptr);

    private native void setInsetTop(long ptr, float insetTop);

    private native float getInsetTop(long ptr);

    private native void setInsetRight(long ptr, float insetRight);

    private native float getInsetRight(long ptr);

    private native void setInsetBottom(long ptr, float insetBottom);

    private native float getInsetBottom(long ptr);

    private native int getRenderingType(long ptr);

    private native void setRenderingType(long ptr, int type);

    private native boolean isScale9Enabled(long ptr);

    private native void setScale9Enabled(long ptr, boolean enable);

    /**
     * Returns a raw handle, which getSprite wraps in an HSprite.
     */
    private native long getSprite(long ptr);

    private native void setCapInsets(long ptr, HBKRectF insets);

    private native HBKRectF getCapInsets(long ptr);

    private native void setTexture(long ptr, long texture);

    private native void setTextureRect(long ptr, HBKRectF rect, boolean rotated, HBKSizeF untrimmedSize);

    private native void setVertexRect(long ptr, HBKRectF rect);

    private native void setCenterRectNormalized(long ptr, HBKRectF rect);

    private native HBKRectF getCenterRectNormalized(long ptr);

    private native void setCenterRect(long ptr, HBKRectF rect);

    private native HBKRectF getCenterRect(long ptr);

    private native void setSpriteFrame(long ptr, long spriteFrame);

    private native long getSpriteFrame(long ptr);

    private native boolean isFrameDisplayed(long ptr, long frame);

    private native boolean isFlippedX(long ptr);

    private native void setFlippedX(long ptr, boolean flipX);

    private native boolean isFlippedY(long ptr);

    private native void setFlippedY(long ptr, boolean flipY);

    private native void setStretchEnabled(long ptr, boolean value);

    private native boolean isStretchEnabled(long ptr);

    private native void setOpacityModifyRGB(long ptr, boolean value);

    private native boolean isOpacityModifyRGB(long ptr);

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

    private native void setRotation(long ptr, float rotate);

    private native float getRotation(long ptr);

    private native void setRotationQuat(long ptr, HQuaternion rotate);

    private native HQuaternion getRotationQuat(long ptr);

    private native void setRotationSkewX(long ptr, float rotationX);

    private native float getRotationSkewX(long ptr);

    private native void setRotationSkewY(long ptr, float rotationY);

    private native float getRotationSkewY(long ptr);

    private native void setIgnoreAnchorPointForPosition(long ptr, boolean relative);

    private native boolean isIgnoreAnchorPointForPosition(long ptr);

    private native void setAnchorPoint(long ptr, HVector2 anchorPoint);

    private native HVector2 getAnchorPoint(long ptr);

    private native HVector2 getAnchorPointInPoints(long ptr);

    private native void setContentSize(long ptr, HBKSizeF contentSize);

    private native HBKSizeF getContentSize(long ptr);

    private native void setVisible(long ptr, boolean visible);

    private native boolean isVisible(long ptr);

    private native void setCameraMask(long ptr, int cameraMask);

    private native int getCameraMask(long ptr);

    private native void setBlendMethod(long ptr, int blendMethod);

    private native void cleanup(long ptr);

    private native HBKRectF getBoundingBoxInScreen(long ptr);

    private native HBKRectF getBoundingBox(long ptr);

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

    private native void setColor(long ptr, HColor3B color3B);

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

    private native void loadEffectConfig(long ptr, String effectConfigPackage);

    private native boolean addChild(long ptr, long child);

    private native long addChildrenWithConfigPackage(long ptr, String directoryPath);

    private native int getChildrenCount(long ptr);

    private native long getChildByIndex(long ptr, int index);

    private native boolean removeChild(long ptr, long node);

    private native long findNodeByPath(long ptr, String path);

    private native boolean appendChildToGroup(long ptr, long node, String group);

    private native void clearChildrenInGroup(long ptr, String group);

    private native void clearAllChildren(long ptr);

    private native void destroyChild(long ptr, long child);

    private native long deattachFromParent(long ptr);

    private native void delayDeattachFromParent(long ptr);

    /**
     * A static native, so JNI hands it the class rather than an instance. Its only caller is
     * effectCode.
     */
    private native static int getEffectCode();
}
