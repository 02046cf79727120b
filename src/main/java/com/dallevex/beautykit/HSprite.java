/*
 * Exposes a native 2D sprite to Java through a thin binding. Its texture, frame, transform, color,
 * actions and child nodes all live in native memory, and most methods pass the inherited ptr as
 * the first argument to a same-named private native overload. Nothing is cached on the Java side,
 * so each getter reads the current native state. Handle-typed arguments become raw handles, with
 * null sent as 0L, and handles coming back are wrapped in fresh Java objects.
 */
package com.dallevex.beautykit;

/**
 * The overridden node methods reach the private natives declared in this class rather than the
 * parent's.
 */
public class HSprite extends HNode2D {
    private native long nativeNew();
    private native void setTexture(long ptr, long texture);
    /**
     * Rectangles and sizes cross as Java objects rather than handles, so nothing on the Java side
     * checks them for null.
     */
    private native void setTextureRect(long ptr, HBKRectF rect, boolean rotated, HBKSizeF originalSize);
    private native void setVertexRect(long ptr, HBKRectF rect);
    private native void setCenterRectNormalized(long ptr, HBKRectF rect);
    private native HBKRectF getCenterRectNormalized(long ptr);
    private native void setCenterRect(long ptr, HBKRectF rect);
    private native HBKRectF getCenterRect(long ptr);
    private native void setSpriteFrame(long ptr, long frame);
    private native long getSpriteFrame(long ptr);
    private native boolean isFrameDisplayed(long ptr, long frame);
    private native boolean isFlippedX(long ptr);
    private native void setFlippedX(long ptr, boolean flippedX);
    private native boolean isFlippedY(long ptr);
    private native void setFlippedY(long ptr, boolean flippedY);
    private native void setStretchEnabled(long ptr, boolean enabled);
    private native boolean isStretchEnabled(long ptr);
    private native void setOpacityModifyRGB(long ptr, boolean enabled);
    private native boolean isOpacityModifyRGB(long ptr);
    private native void setScaleX(long ptr, float scaleX);
    private native float getScaleX(long ptr);
    private native void setScaleY(long ptr, float scaleY);
    private native float getScaleY(long ptr);
    private native void setScale(long ptr, float scale);
    private native float getScale(long ptr);
    private native void setPosition(long ptr, HVector2 vector2);
    private native void setPositionNormalized(long ptr, HVector2 vector2);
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
    private native void setIgnoreAnchorPointForPosition(long ptr, boolean ignore);
    private native boolean isIgnoreAnchorPointForPosition(long ptr);
    private native void setAnchorPoint(long ptr, HVector2 anchorPoint);
    private native HVector2 getAnchorPoint(long ptr);
    private native HVector2 getAnchorPointInPoints(long ptr);
    private native void setContentSize(long ptr, HBKSizeF size);
    private native HBKSizeF getContentSize(long ptr);
    private native void setVisible(long ptr, boolean visible);
    private native boolean isVisible(long ptr);
    private native void setCameraMask(long ptr, int cameraMask);
    private native int getCameraMask(long ptr);
    /**
     * Takes the blend method as a plain int; the public setter supplies the enum ordinal.
     */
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
    private native HVector2 convertToNodeSpace(long ptr, HVector2 vector2);
    private native HVector2 convertToWorldSpace(long ptr, HVector2 vector2);
    private native void setAdditionalTransform(long ptr, HMatrix transform);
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
    private native void loadEffectConfig(long ptr, String path);
    private native boolean addChild(long ptr, long node);
    private native long addChildrenWithConfigPackage(long ptr, String path);
    private native int getChildrenCount(long ptr);
    private native long getChildByIndex(long ptr, int i);
    private native boolean removeChild(long ptr, long node);
    private native long findNodeByPath(long ptr, String path);
    private native boolean appendChildToGroup(long ptr, long node, String group);
    private native void clearChildrenInGroup(long ptr, String group);
    private native void clearAllChildren(long ptr);
    private native void destroyChild(long ptr, long node);
    private native long deattachFromParent(long ptr);
    private native void delayDeattachFromParent(long ptr);
    /**
     * Static, so it needs no sprite handle and can be queried before any sprite has been wrapped.
     */
    private static native int getEffectCode();

    public static int effectCode() {
        return HSprite.getEffectCode();
    }

    /**
     * Adopts an existing native handle through the parent constructor; no native sprite is created
     * here.
     */
    public HSprite(long ptr) {
        super(ptr);
    }

    /**
     * Asks native code for a brand-new sprite and returns its handle, leaving this wrapper's ptr
     * as it was.
     */
    protected long newObject() {
        return nativeNew();
    }

    /* -------- texture relevant methods -------- */
    public void setTexture(HTexture2D texture2D) {
        // A null texture is sent as handle 0L instead of throwing. For example, setTexture(null)
        // calls the native overload with (ptr, 0L).
        setTexture(ptr, texture2D == null ? 0L : texture2D.getNativePtr());
    }

    public void setTextureRect(HBKRectF rect, boolean rotated, HBKSizeF size) {
        // The rect, rotation flag and original size go over together in one native call, and none
        // of them is checked in Java.
        setTextureRect(ptr, rect, rotated, size);
    }

    public void setVertexRect(HBKRectF rect) {
        setVertexRect(ptr, rect);
    }
    /* -------- texture relevant methods end -------- */

    /* -------- sprite frame relevant methods -------- */
    public void setCenterRectNormalized(HBKRectF rect) {
        setCenterRectNormalized(ptr, rect);
    }

    public HBKRectF getCenterRectNormalized() {
        return getCenterRectNormalized(ptr);
    }

    public void setCenterRect(HBKRectF rect) {
        setCenterRect(ptr, rect);
    }

    public HBKRectF getCenterRect() {
        return getCenterRect(ptr);
    }

    public void setSpriteFrame(HSpriteFrame spriteFrame) {
        // Null maps to 0L here, the same as in setTexture.
        setSpriteFrame(ptr, spriteFrame == null ? 0L : spriteFrame.getNativePtr());
    }

    public HSpriteFrame getSpriteFrame() {
        // Always returns a new HSpriteFrame, even when native code hands back 0, so a null check
        // on the result never fires. Two calls give two distinct Java objects, so == between them
        // is false.
        return new HSpriteFrame(getSpriteFrame(ptr));
    }

    public boolean isFrameDisplayed(HSpriteFrame spriteFrame) {
        // Passes the frame's handle, or 0L for null, and returns native code's boolean unchanged.
        return isFrameDisplayed(ptr, spriteFrame == null ? 0L : spriteFrame.getNativePtr());
    }
    /* -------- sprite frame relevant methods end -------- */

    /* -------- render relevant properties -------- */
    public boolean isFlippedX() {
        return isFlippedX(ptr);
    }

    public void setFlippedX(boolean flippedX) {
        setFlippedX(ptr, flippedX);
    }

    public boolean isFlippedY() {
        return isFlippedY(ptr);
    }

    public void setFlippedY(boolean flippedY) {
        setFlippedY(ptr, flippedY);
    }

    public void setStretchEnabled(boolean stretchEnabled) {
        setStretchEnabled(ptr, stretchEnabled);
    }

    public boolean isStretchEnabled() {
        return isStretchEnabled(ptr);
    }

    public void setOpacityModifyRGB(boolean modify) {
        setOpacityModifyRGB(ptr, modify);
    }

    public boolean isOpacityModifyRGB() {
        return isOpacityModifyRGB(ptr);
    }
    /* -------- render relevant properties end-------- */

    /* -------- transform relevant setters and getters -------- */
    public void setScaleX(float scaleX) {
        // Scale X, Y and uniform scale use three separate natives. setScale(2f) sends 2.0 once
        // rather than calling setScaleX and setScaleY.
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
    public void setPosition(HVector2 point) {
        // The HVector2 object itself is handed to native code; a null point is not intercepted
        // here.
        setPosition(ptr, point);
    }
    public void setPositionNormalized(HVector2 posXY) {
        setPositionNormalized(ptr, posXY);
    }
    public HVector2 getPosition() {
        return getPosition(ptr);
    }
    public HVector2 getPositionNormalized() {
        return getPositionNormalized(ptr);
    }
    public void setPositionX(float x) {
        // Single-axis setters take plain floats. For example, setPositionX(10f) sends only x =
        // 10.0 and never builds an HVector2.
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
        // Skew and rotation-skew are distinct properties: setSkewX and setRotationSkewX reach
        // different native entry points.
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
        // Rotation can be set as a float angle or as an HQuaternion. Both target the same sprite
        // through separate natives, and Java keeps a copy of neither.
        setRotation(ptr, rotation);
    }
    public float getRotation() {
        return getRotation(ptr);
    }
    public void setRotationQuat(HQuaternion quat) {
        setRotationQuat(ptr, quat);
    }
    public HQuaternion getRotationQuat() {
        return getRotationQuat(ptr);
    }
    public void setRotationSkewX(float skewX) {
        setRotationSkewX(ptr, skewX);
    }
    public float getRotationSkewX() {
        return getRotationSkewX(ptr);
    }
    public void setRotationSkewY(float skewY) {
        setRotationSkewY(ptr, skewY);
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
    public void setAnchorPoint(HVector2 anchorPoint) {
        setAnchorPoint(ptr, anchorPoint);
    }
    public HVector2 getAnchorPoint() {
        return getAnchorPoint(ptr);
    }
    public HVector2 getAnchorPointInPoints() {
        // Read-only, with no matching setter; the value comes only from native code.
        return getAnchorPointInPoints(ptr);
    }
    public void setContentSize(HBKSizeF size) {
        // The size object passes through unchecked, like the rect and vector arguments.
        setContentSize(ptr, size);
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
        // The mask is a plain int passed as is, with no range or bit check in Java.
        setCameraMask(ptr, mask);
    }
    public int getCameraMask() {
        return getCameraMask(ptr);
    }
    /* -------- transform relevant setters and getters end -------- */

    /* -------- blend method setter -------- */
    public void setBlendMethod(HNode2D.HBlendMethod blendMethod) {
        // Sends the enum's declaration index, so the first HBlendMethod constant goes as 0 and the
        // third as 2. Reordering or inserting constants therefore changes what native code
        // receives. A null blendMethod throws NullPointerException in Java before any native call.
        setBlendMethod(ptr, blendMethod.ordinal());
    }
    /* -------- blend method setter end -------- */

    /* -------- node life cycle relevant methods -------- */
    public void cleanup() {
        cleanup(ptr);
    }
    /* -------- node life cycle relevant methods end -------- */

    /* -------- node bound relevant methods -------- */
    public HBKRectF getBoundingBoxInScreen() {
        // The screen and local bounding boxes come from separate natives; neither is computed in
        // Java.
        return getBoundingBoxInScreen(ptr);
    }
    public HBKRectF getBoundingBox() {
        return getBoundingBox(ptr);
    }
    /* -------- node bound relevant methods end -------- */

    /* -------- action relevant methods -------- */
    public void runAction(HAction action) {
        // A null action is sent as 0L instead of throwing, the same mapping that stopAction uses.
        runAction(ptr, action == null ? 0L : action.getNativePtr());
    }
    public void stopAllActions() {
        stopAllActions(ptr);
    }
    public void stopAction(HAction action) {
        stopAction(ptr, action == null ? 0L : action.getNativePtr());
    }
    public void stopActionByTag(int tag) {
        stopActionByTag(ptr, tag);
    }
    public void stopAllActionsByTag(int tag) {
        stopAllActionsByTag(ptr, tag);
    }
    public void stopActionsByFlags(int flags) {
        // The flags go over as a raw int, with no masking in Java.
        stopActionsByFlags(ptr, flags);
    }
    public HAction getActionByTag(int tag) {
        // Wraps whatever handle comes back in a new HAction. The result is never null, so a null
        // check cannot reveal that no action carries the tag.
        return new HAction(getActionByTag(ptr, tag));
    }
    public int getNumberOfRunningActions() {
        // Counts come straight from native code on each call; nothing is tallied in Java.
        return getNumberOfRunningActions(ptr);
    }
    public int getNumberOfRunningActionsByTag(int tag) {
        return getNumberOfRunningActionsByTag(ptr, tag);
    }
    /* -------- action relevant methods end -------- */

    /* -------- coordinate transform methods -------- */
    public HMatrix getNodeToParentTransform() {
        // The four matrix getters each call native code and are not cached, so call them again
        // after moving the sprite.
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
    public HVector2 convertToNodeSpace(HVector2 worldPoint) {
        // The conversion is done entirely in native code, and the HVector2 is passed in as is.
        return convertToNodeSpace(ptr, worldPoint);
    }
    public HVector2 convertToWorldSpace(HVector2 nodePoint) {
        return convertToWorldSpace(ptr, nodePoint);
    }
    public void setAdditionalTransform(HMatrix transform) {
        setAdditionalTransform(ptr, transform);
    }

    /* -------- RGBA Protocol -------- */
    public int getOpacity() {
        return getOpacity(ptr);
    }
    public void setOpacity(int opacity) {
        // Opacity is an int passed unchanged; Java does not clamp it.
        setOpacity(ptr, opacity);
    }
    public HColor3B getColor() {
        return getColor(ptr);
    }
    public void setColor(HColor3B color3B) {
        // The HColor3B object crosses as is, and getColor returns whatever object native code
        // builds.
        setColor(ptr, color3B);
    }
    /* -------- RGBA Protocol end -------- */

    @Override
    public void destroy() {
        // destroy and delayDestroy reach separate natives, and each takes only the handle.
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
        // isActivated reads the state from native code rather than tracking activate and
        // deactivate calls in Java.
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
    public void loadEffectConfig(String configFile) {
        // The config path is passed as a Java String, and the loading itself happens in native
        // code.
        loadEffectConfig(ptr, configFile);
    }

    @Override
    public boolean addChild(HNode node) {
        // A null child is sent as 0L, and native code's boolean result is returned unchanged.
        return addChild(ptr, node == null ? 0L : node.getNativePtr());
    }

    @Override
    public HNode addChildrenWithConfigPackage(String configFile) {
        // The package path goes to native code, and the returned handle is wrapped in a plain
        // HNode even when it is 0.
        return new HNode(addChildrenWithConfigPackage(ptr, configFile));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int index) {
        // Index bounds are not checked in Java, so any int, negative ones included, is passed on.
        // The result is always a new HNode.
        return new HNode(getChildByIndex(ptr, index));
    }

    @Override
    public boolean removeChild(HNode node) {
        // As with addChild, null becomes 0L and the native boolean is returned unchanged.
        return removeChild(ptr, node == null ? 0L : node.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String name) {
        // The parameter is named name, but it is passed as the path argument of the native lookup.
        return new HNode(findNodeByPath(ptr, name));
    }

    @Override
    public boolean appendChildToGroup(HNode child, String groupName) {
        // The child handle (0L for null) and the group name go to native code in a single call.
        return appendChildToGroup(ptr, child == null ? 0L : child.getNativePtr(), groupName);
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
    public void destroyChild(HNode node) {
        destroyChild(ptr, node == null ? 0L : node.getNativePtr());
    }

    @Override
    public HNode deattachFromParent() {
        // Returns a new HNode over the handle native code gives back, while this wrapper's ptr
        // stays unchanged.
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * The four modes are declared in the order HQUAD, HPOLYGON, HSLICE9, HQUAD_BATCHNODE, so their
     * ordinals run from 0 to 3.
     */
    public enum HRenderMode {
        HQUAD,
        HPOLYGON,
        HSLICE9,
        HQUAD_BATCHNODE
    }
}
