package com.dallevex.beautykit;

/**
 * Thin wrapper over a native node. Each public method passes the inherited handle ptr to a private
 * native method of the same name. This class keeps no state of its own, so every getter reads back
 * from native code. "unused" covers public methods that no caller in this module may reach.
 * "RedundantSuppression" stops the IDE from flagging that suppression where it is not needed.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public class HScrollViewBar extends HNode2D {

    // Adopts a native object that already exists, given by its handle; nothing is created here.
    public HScrollViewBar(long pointer) {
        super(pointer);
    }

    // Supplies the handle of a new native object from nativeNew. The constructor, by contrast,
    // adopts a handle that already exists.
    protected long newObject() {
        return nativeNew();
    }

    // Native methods bind to native code by package, class and method name, so renaming or moving
    // any of them breaks that binding.
    private native long nativeNew();

    /**
     * 获取 ScrollViewBar 对象的基础动画特效的场景码。
     *
     * @return 基础动画特效对象的场景码。
     */
    static public int effectCode() {
        // Static, so it can be read before any instance or native handle exists.
        return getEffectCode();
    }

    private static native int getEffectCode();

    /**
     * Sets the scale (x,y) of the node in its parent's coordinate system.
     *
     * @param scaleX <p>The scale factor on X axis.</p>
     */
    public void setScaleX(final float scaleX) {
        // The public method and the private native one share a name and differ only in the leading
        // long handle; overload resolution picks between them.
        setScaleX(ptr, scaleX);
    }

    private native void setScaleX(long ptr, float scaleX);

    /**
     * Returns the scale factor on X axis of this node.
     *
     * @return <p>The scale factor on X axis.</p>
     */
    public float getScaleX() {
        return getScaleX(ptr);
    }

    private native float getScaleX(long ptr);

    /**
     * Sets the scale (x,y) of the node in its parent's coordinate system.
     *
     * @param scaleY <p>The scale factor on Y axis.</p>
     */
    public void setScaleY(final float scaleY) {
        setScaleY(ptr, scaleY);
    }

    private native void setScaleY(long ptr, float scaleY);

    /**
     * Returns the scale factor on Y axis of this node
     *
     * @return <p>The scale factor on Y axis.</p>
     */
    public float getScaleY() {
        return getScaleY(ptr);
    }

    private native float getScaleY(long ptr);

    /**
     * <p>
     * Sets the scale of this node.
     * </p>
     * <p>
     * It is a scaling factor that multiplies the width and height of the node.
     * </p>
     *
     * @param scale <p>The scale factor both on X and Y axis.</p>
     */
    public void setScale(final float scale) {
        // One factor applied to both axes, as opposed to the separate setScaleX and setScaleY.
        setScale(ptr, scale);
    }

    private native void setScale(long ptr, float scale);

    /**
     * Returns the scale factor of the node.
     *
     * @return <p>The scale factor.</p>
     */
    public float getScale() {
        return getScale(ptr);
    }

    private native float getScale(long ptr);

    /**
     * <p>
     * Set the position (x,y) of the node in its parent's coordinate system.
     * </p>
     * <p>
     * It also sets the normalized position.
     * </p>
     *
     * @param pos <p>The position in its parent's coordinate system.</p>
     */
    public void setPosition(HVector2 pos) {
        setPosition(ptr, pos);
    }

    private native void setPosition(long ptr, HVector2 pos);

    /**
     * <p>
     * Set the normalized position of the node in its parent's coordinate system.
     * </p>
     *
     * @param pos <p>The normalized position in its parent's coordinate system.</p>
     */
    public void setPositionNormalized(HVector2 pos) {
        setPositionNormalized(ptr, pos);
    }

    private native void setPositionNormalized(long ptr, HVector2 pos);

    /**
     * <p>
     * Returns the position (x,y) of the node in its parent's coordinate system.
     * </p>
     *
     * @return <p>The position (x,y) of the node in OpenGL coordinates.</p>
     */
    public HVector2 getPosition() {
        return getPosition(ptr);
    }

    private native HVector2 getPosition(long ptr);

    /**
     * <p>
     * Returns the normalized position.
     * </p>
     *
     * @return <p>The normalized position.</p>
     *
     * @see #setPositionNormalized(HVector2)
     */
    public HVector2 getPositionNormalized() {
        return getPositionNormalized(ptr);
    }

    private native HVector2 getPositionNormalized(long ptr);

    /**
     * <p>
     * X axis position of the node in its parent's coordinate system.
     * </p>
     */
    public void setPositionX(final float x) {
        setPositionX(ptr, x);
    }

    private native void setPositionX(long ptr, float x);

    /**
     * Return X axis position of the node in its parent's coordinate system.
     *
     * @return X axis position of the node in OpenGL coordinates
     */
    public float getPositionX() {
        return getPositionX(ptr);
    }

    private native float getPositionX(long ptr);

    /**
     * <p>
     * Y axis position of the node in its parent's coordinate system.
     * </p>
     */
    public void setPositionY(final float y) {
        setPositionY(ptr, y);
    }

    private native void setPositionY(long ptr, float y);

    /**
     * Return Y axis position of the node in its parent's coordinate system.
     *
     * @return Y axis position of the node in OpenGL coordinates
     */
    public float getPositionY() {
        return getPositionY(ptr);
    }

    private native float getPositionY(long ptr);

    /**
     * <p>
     * The skew angle of the node in degrees.
     * </p>
     * <p>
     * The difference between skewX and rotationX:<br/>
     * skewX make the object to tilt horizontally like an italic font<br/>
     * rotationX make the object rotate around X axis, it will looks like scale - > 0 -> -scale.
     * </p>
     *
     * @param skewX <p>The X skew angle of the node in degrees.</p>
     */
    public void setSkewX(final float skewX) {
        setSkewX(ptr, skewX);
    }

    private native void setSkewX(long ptr, float skewX);

    /**
     * Return the skew angle of the node in degrees.
     *
     * @return The X skew angle of the node in degrees.
     */
    public float getSkewX() {
        return getSkewX(ptr);
    }

    private native float getSkewX(long ptr);

    /**
     * <p>
     * The skew angle of the node in degrees.<br/>
     * The difference between skewY and rotationY:<br/>
     * skewY make the object to tilt vertically<br/>
     * rotationY make the object rotate around Y axis, it will looks like scale -> 0 -> -scale.
     * </p>
     *
     * @param skewY <p>The Y skew angle of the node in degrees.</p>
     */
    public void setSkewY(float skewY) {
        setSkewY(ptr, skewY);
    }

    private native void setSkewY(long ptr, float skewY);

    /**
     * Return the skew angle of the node in degrees.
     *
     * @return <p>The Y skew angle of the node in degrees.</p>
     */
    public float getSkewY() {
        return getSkewY(ptr);
    }

    private native float getSkewY(long ptr);

    /**
     * <p>
     * Sets the rotation (angle) of the node in degrees.
     * </p>
     * <p>
     * 0 is the default rotation angle. Positive values rotate node clockwise, and negative values for anti-clockwise.
     * </p>
     *
     * @param rotation <p>The rotation of the node in degrees.</p>
     */
    public void setRotation(final float rotation) {
        setRotation(ptr, rotation);
    }

    private native void setRotation(long ptr, float rotation);

    /**
     * <p>
     * Returns the rotation of the node in degrees.
     * </p>
     *
     * @return <p>The rotation of the node in degrees.</p>
     */
    public float getRotation() {
        return getRotation(ptr);
    }

    private native float getRotation(long ptr);

    /// rotation Quaternion
    public void setRotationQuat(HQuaternion rotationQuat) {
        // Takes a quaternion instead of the degree value used by setRotation.
        setRotationQuat(ptr, rotationQuat);
    }

    private native void setRotationQuat(long ptr, HQuaternion rotationQuat);

    /**
     * <p>
     * Returns the rotation of the node as a quaternion.
     * </p>
     *
     * @return <p>The rotation quaternion of the node.</p>
     */
    public HQuaternion getRotationQuat() {
        return getRotationQuat(ptr);
    }

    private native HQuaternion getRotationQuat(long ptr);

    /**
     * <p>The X rotation in degrees which performs a horizontal rotational skew.</p>
     * <p>The difference between rotationSkewX and skewX:<br/>
     * rotationSkewX make the object to rotate along the horizontal axis<br/>
     * skewX make the object to tilt horizontally like an italic font.
     * </p>
     *
     * @param rotationSkewX <p>The X rotation in degrees which performs a horizontal rotational skew.</p>
     */
    public void setRotationSkewX(final float rotationSkewX) {
        setRotationSkewX(ptr, rotationSkewX);
    }

    private native void setRotationSkewX(long ptr, float rotationSkewX);

    /**
     * Return the X rotation in degrees which performs a horizontal rotation skew.
     *
     * @return The X rotation in degrees which performs a horizontal rotation skew.
     */
    public float getRotationSkewX() {
        return getRotationSkewX(ptr);
    }

    private native float getRotationSkewX(long ptr);

    /**
     * <p>
     * The Y rotation in degrees which performs a vertical rotational skew.<br/>
     * The difference between rotationSkewY and skewY:<br/>
     * rotationSkewY make the object to rotate along the vertical axis<br/>
     * skewY make the object to tilt vertically
     * </p>
     *
     * @param rotationSkewY <p>The Y rotation in degrees which performs a vertical rotational skew.</p>
     */
    public void setRotationSkewY(final float rotationSkewY) {
        setRotationSkewY(ptr, rotationSkewY);
    }

    private native void setRotationSkewY(long ptr, float rotationSkewY);

    /**
     * <p>
     * Returns the Y rotation in degrees which performs a vertical rotational skew.
     * </p>
     *
     * @return <p>The Y rotation in degrees which performs a vertical rotational skew.</p>
     */
    public float getRotationSkewY() {
        return getRotationSkewY(ptr);
    }

    private native float getRotationSkewY(long ptr);

    /**
     * <p>
     * Sets whether ignore the anchor point for positioning.
     * </p>
     * <p>
     * It is not suggested to invoke this method if not necessary.
     * </p>
     *
     * @param ignore <p>Flag ignore anchor point for positioning or not.</p>
     *
     * @see #isIgnoreAnchorPointForPosition()
     */
    public void setIgnoreAnchorPointForPosition(final boolean ignore) {
        setIgnoreAnchorPointForPosition(ptr, ignore);
    }

    private native void setIgnoreAnchorPointForPosition(long ptr, boolean ignore);

    /**
     * <p>
     * Queries whether the anchor point will be used for positioning.
     * </p>
     * <p>
     * See setIgnoreAnchorPointForPosition for more information.
     * </p>
     *
     * @return <p>Whether the anchor point will be used for positioning.</p>
     *
     * @see #setIgnoreAnchorPointForPosition(boolean)
     */
    public boolean isIgnoreAnchorPointForPosition() {
        return isIgnoreAnchorPointForPosition(ptr);
    }

    private native boolean isIgnoreAnchorPointForPosition(long ptr);

    /**
     * <p>
     * Sets the anchor point in percent.
     * </p>
     * <p>
     * anchor point is the point around which all transformations and positioning manipulations take place.It's like a pin in the node where it is "attached" to its parent.<br/>
     * The anchorPoint is normalized, like a percentage. (0,0) means the bottom-left corner and (1,1) means the top-right corner.<br/>
     * But you can use values higher than (1,1) and lower than (0,0) too.
     * </p>
     *
     * @param point <p>The anchor point of node.</p>
     *
     */
    public void setAnchorPoint(HVector2 point) {
        // Given the corners described above, (0.5, 0.5) is the centre of the node.
        setAnchorPoint(ptr, point);
    }

    private native void setAnchorPoint(long ptr, HVector2 point);

    /**
     * <p>
     * Returns the anchor point in percent.
     * </p>
     * <p>
     * See setAnchorPoint for more information.
     * </p>
     *
     * @return <p>The anchor point of node.</p>
     */
    public HVector2 getAnchorPoint() {
        return getAnchorPoint(ptr);
    }

    private native HVector2 getAnchorPoint(long ptr);

    /**
     * <p>
     * Returns the anchorPoint in absolute pixels. you can only read it. If you wish to modify it, use anchorPoint instead.
     * </p>
     * <p>
     * see anchorPoint for more info.
     * </p>
     *
     * @return <p>The anchor point in absolute pixels.</p>
     */
    public HVector2 getAnchorPointInPoints() {
        // With an anchor of (0.5, 0.5) and a content size of 200 × 100, this gives (100, 50).
        return getAnchorPointInPoints(ptr);
    }

    private native HVector2 getAnchorPointInPoints(long ptr);

    /**
     * <p>
     * Sets the untransformed size of the node.
     * </p>
     * <p>
     * The contentSize remains the same no matter the node is scaled or rotated.
     * </p>
     *
     * @param contentSize <p>The untransformed size of the node.</p>
     *
     */
    public void setContentSize(HBKSizeF contentSize) {
        setContentSize(ptr, contentSize);
    }

    private native void setContentSize(long ptr, HBKSizeF contentSize);

    /**
     * <p>
     * Returns the content size of the node.
     * </p>
     * <p>
     * see setContentSize for more info.
     * </p>
     *
     * @return <p>The content size of the node.</p>
     */
    public HBKSizeF getContentSize() {
        return getContentSize(ptr);
    }

    private native HBKSizeF getContentSize(long ptr);

    /**
     * <p>
     * Sets whether the node is visible.
     * </p>
     *
     * @param visible <p>true if the node is visible, false if the node is hidden.</p>
     *
     */
    public void setVisible(final boolean visible) {
        setVisible(ptr, visible);
    }

    private native void setVisible(long ptr, boolean visible);

    /**
     * <p>
     * Determines if the node is visible.
     * </p>
     * <p>
     * see setVisible(bool) for more info.
     * </p>
     *
     * @return <p>true if the node is visible, false if the node is hidden.</p>
     */
    public boolean isVisible() {
        return isVisible(ptr);
    }

    private native boolean isVisible(long ptr);

    /**
     * <p>
     * Set the new relative camera mask.
     * </p>
     *
     */
    public void setCameraMask(int cameraMask) {
        setCameraMask(ptr, cameraMask);
    }

    private native void setCameraMask(long ptr, int cameraMask);

    /**
     * Return camera mask
     */
    public int getCameraMask() {
        return getCameraMask(ptr);
    }

    private native int getCameraMask(long ptr);

    /**
     * 设置图层的blend模式。
     * @param method 混合模式。
     */
    public void setBlendMethod(HBlendMethod method) {
        // Only ordinal() crosses to native code, so the declaration order of the HBlendMethod
        // constants is what the native side receives. Reordering or inserting constants changes
        // which mode a call selects. A null method throws NullPointerException here before any
        // native code runs.
        setBlendMethod(ptr, method.ordinal());
    }

    private native void setBlendMethod(long ptr, int method);

    /**
     * 清理掉图层所有节点、特效等资源。
     */
    public void cleanup() {
        cleanup(ptr);
    }

    private native void cleanup(long ptr);

    /**
     * 获取组件在屏幕中的边界。
     * @return 返回组件在屏幕中的边界。
     */
    public HBKRectF getBoundingBoxInScreen() {
        // Screen bounds, unlike getBoundingBox, which is relative to the parent.
        return getBoundingBoxInScreen(ptr);
    }

    private native HBKRectF getBoundingBoxInScreen(long ptr);

    /**
     * Returns a "local" axis aligned bounding box of the node.
     * The returned box is relative only to its parent.
     * The returned box is in Points.
     *
     * @return A "local" axis aligned bounding box of the node.
     */
    public HBKRectF getBoundingBox() {
        return getBoundingBox(ptr);
    }

    private native HBKRectF getBoundingBox(long ptr);

    /**
     * Runs an action immediately.
     *
     * @param action An action.
     */
    public void runAction(HAction action) {
        // A null action is sent as handle 0 instead of failing in Java; what happens with 0 is
        // decided on the native side.
        runAction(ptr, action == null ? 0 : action.getNativePtr());
    }

    private native void runAction(long ptr, long action);

    /**
     * Stops and removes all actions from the running action list.
     */
    public void stopAllActions() {
        stopAllActions(ptr);
    }

    private native void stopAllActions(long ptr);

    /**
     * Stops and removes an action from the running action list.
     *
     * @param action The action object to be removed.
     */
    public void stopAction(HAction action) {
        // A null action is sent as handle 0, as in runAction.
        stopAction(ptr, action == null ? 0 : action.getNativePtr());
    }

    private native void stopAction(long ptr, long action);

    /**
     * Stops and removes an action from the running action list by its tag.
     *
     * @param tag A tag that indicates the action to be removed.
     */
    public void stopActionByTag(final int tag) {
        stopActionByTag(ptr, tag);
    }

    private native void stopActionByTag(long ptr, int tag);

    /**
     * Stops and removes all actions from the running action list by its tag.
     *
     * @param tag A tag that indicates the action to be removed.
     */
    public void stopAllActionsByTag(final int tag) {
        stopAllActionsByTag(ptr, tag);
    }

    private native void stopAllActionsByTag(long ptr, int tag);

    /**
     * Stops and removes all actions from the running action list by its flags.
     *
     * @param flags A flag that indicates the action to be removed.
     */
    public void stopActionsByFlags(final int flags) {
        stopActionsByFlags(ptr, flags);
    }

    private native void stopActionsByFlags(long ptr, int flags);

    /**
     * Gets an action from the running action list by its tag.
     *
     * @param tag A tag that indicates the action to be get.
     * @return The action with the given tag.
     */
    public HAction getActionByTag(final int tag) {
        // The returned handle is always wrapped in a new HAction, so this never returns null, even
        // when no action matches. Two calls never yield the same Java object, so compare results
        // by getNativePtr rather than ==.
        return new HAction(getActionByTag(ptr, tag));
    }

    private native long getActionByTag(long ptr, int tag);

    /**
     * Returns the numbers of actions that are running plus the ones that are schedule to run.
     *
     * @return The number of actions that are running plus the ones that are schedule to run.
     */
    public int getNumberOfRunningActions() {
        return getNumberOfRunningActions(ptr);
    }

    private native int getNumberOfRunningActions(long ptr);

    /**
     * Returns the numbers of actions that are running plus the ones that are schedule to run by tag.
     *
     * @param tag A tag that indicates the action to be counted.
     * @return The number of actions that are running plus the ones that are schedule to run.
     */
    public int getNumberOfRunningActionsByTag(final int tag) {
        return getNumberOfRunningActionsByTag(ptr, tag);
    }

    private native int getNumberOfRunningActionsByTag(long ptr, int tag);

    /**
     * Returns the node to parent transformation matrix.
     *
     * @return The node to parent transformation matrix.
     */
    public HMatrix getNodeToParentTransform() {
        return getNodeToParentTransform(ptr);
    }

    private native HMatrix getNodeToParentTransform(long ptr);

    /**
     * Returns the parent to node transformation matrix.
     *
     * @return The parent to node transformation matrix.
     */
    public HMatrix getParentToNodeTransform() {
        return getParentToNodeTransform(ptr);
    }

    private native HMatrix getParentToNodeTransform(long ptr);

    /**
     * Returns the world transform matrix. The matrix converts Points in node space into Points in world space.
     *
     * @return The node to world transformation matrix.
     */
    public HMatrix getNodeToWorldTransform() {
        return getNodeToWorldTransform(ptr);
    }

    private native HMatrix getNodeToWorldTransform(long ptr);

    /**
     * Returns the inverse world transform matrix. The matrix converts Points in world space into Points in node space.
     *
     * @return The world to node transformation matrix.
     */
    public HMatrix getWorldToNodeTransform() {
        return getWorldToNodeTransform(ptr);
    }

    private native HMatrix getWorldToNodeTransform(long ptr);

    /**
     * Converts a Point to node (local) space coordinates. The result is in Points.
     *
     * @param worldPoint The point in world space coordinates.
     * @return The converted point in node (local) space coordinates.
     */
    public HVector2 convertToNodeSpace(final HVector2 worldPoint) {
        return convertToNodeSpace(ptr, worldPoint);
    }

    private native HVector2 convertToNodeSpace(long ptr, HVector2 worldPoint);

    /**
     * Converts a Point to world space coordinates. The result is in Points.
     *
     * @param nodePoint The point in node (local) space coordinates.
     * @return The converted point in world space coordinates.
     */
    public HVector2 convertToWorldSpace(final HVector2 nodePoint) {
        return convertToWorldSpace(ptr, nodePoint);
    }

    private native HVector2 convertToWorldSpace(long ptr, HVector2 nodePoint);

    /**
     * Sets the additional transform.
     *
     * @param transform The additional transform.
     */
    public void setAdditionalTransform(final HMatrix transform) {
        setAdditionalTransform(ptr, transform);
    }

    private native void setAdditionalTransform(long ptr, HMatrix transform);

    /**
     * Get the opacity.
     *
     * @return The opacity.
     */
    public int getOpacity() {
        return getOpacity(ptr);
    }

    private native int getOpacity(long ptr);

    /**
     * Changes the opacity.
     *
     * @param opacity The new opacity.
     */
    public void setOpacity(final int opacity) {
        setOpacity(ptr, opacity);
    }

    private native void setOpacity(long ptr, int opacity);

    /**
     * Get the display color.
     *
     * @return The display color.
     */
    public HColor3B getColor() {
        return getColor(ptr);
    }

    private native HColor3B getColor(long ptr);

    /**
     * Changes the display color.
     *
     * @param color the new color.
     */
    public void setColor(final HColor3B color) {
        setColor(ptr, color);
    }

    private native void setColor(long ptr, HColor3B color);

    /**
     * Add specified child HNode to current object
     *
     * @return Whether the child was added.
     */
    public boolean addChild(HNode child) {
        // A null child is sent as handle 0, as in runAction.
        return addChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    private native boolean addChild(long ptr, long child);

    /**
     * Add children HNode2D from configuration file to specified root object
     *
     * @return Root node of specified location configuration package.
     */
    public HNode addChildrenWithConfigPackage(String locationConfigPackage) {
        // The result is always a new HNode wrapper, never null, whatever handle native code
        // returns.
        return new HNode(addChildrenWithConfigPackage(ptr, locationConfigPackage));
    }

    private native long addChildrenWithConfigPackage(long ptr,
                                                     String locationConfigPackage);

    /**
     * Get the number of added child.
     *
     * @return The number of added child.
     */
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    private native int getChildrenCount(long ptr);

    /**
     * Get the node added by index.
     *
     * @param childIndex The index of children.
     * @return The child node.
     */
    public HNode getChildByIndex(final int childIndex) {
        // The result is always a new HNode wrapper, never null, and a new Java object on every
        // call.
        return new HNode(getChildByIndex(ptr, childIndex));
    }

    private native long getChildByIndex(long ptr, int childIndex);

    /**
     * Remove added HNode from root of HScrollViewBar
     *
     * @param child The child node to be removed.
     */
    public boolean removeChild(HNode child) {
        // A null child is sent as handle 0, as in runAction.
        return removeChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    private native boolean removeChild(long ptr, long child);

    /**
     * Find the children node by their full path.
     *
     * @param path The children's path.
     * @return The children node.
     */
    public HNode findNodeByPath(String path) {
        // The result is always a new HNode wrapper, never null, even when the path matches
        // nothing.
        return new HNode(findNodeByPath(ptr, path));
    }

    private native long findNodeByPath(long ptr, String path);

    /**
     * Append the child HNode to specified group
     *
     * @param child the child need to add to specified group
     * @param groupName group name used to join the child node
     * @return result of adding result
     */
    public boolean appendChildToGroup(HNode child, String groupName) {
        // A null child is sent as handle 0; groupName is passed on as given.
        return appendChildToGroup(ptr, child == null ? 0 : child.getNativePtr(), groupName);
    }

    private native boolean appendChildToGroup(long ptr, long child, String groupName);

    /**
     * Clear children to specified group
     *
     * @param groupName where children to be cleared
     */
    public void clearChildrenInGroup(String groupName) {
        clearChildrenInGroup(ptr, groupName);
    }

    private native void clearChildrenInGroup(long ptr, String groupName);

    /**
     * Clear all children
     */
    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    private native void clearAllChildren(long ptr);

    /**
     * Tell the container to destroy child
     *
     * @param child to be destroyed
     */
    public void destroyChild(HNode child) {
        // A null child is sent as handle 0, as in runAction.
        destroyChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    private native void destroyChild(long ptr, long child);

    public HNode deattachFromParent() {
        // The result is always a new HNode wrapper, never null.
        return new HNode(deattachFromParent(ptr));
    }

    private native long deattachFromParent(long ptr);

    public void delayDeattachFromParent() {
        // Unlike deattachFromParent, this returns no node.
        delayDeattachFromParent(ptr);
    }

    private native void delayDeattachFromParent(long ptr);

    /**
     * Tell the native component to destroy itself.
     */
    public void destroy() {
        // Only the native component is told to destroy itself; this wrapper and its ptr are left
        // as they are.
        destroy(ptr);
    }

    private native void destroy(long ptr);

    public void delayDestroy() {
        delayDestroy(ptr);
    }

    private native void delayDestroy(long ptr);

    /**
     * Get the name of the component.
     *
     * @return The name of specified component.
     */
    public String getName() {
        return getName(ptr);
    }

    private native String getName(long ptr);

    public void setName(String name) {
        setName(ptr, name);
    }

    private native void setName(long ptr, String name);

    public void reset() {
        reset(ptr);
    }

    private native void reset(long ptr);

    /**
     * Set the components order to specified value, in order to
     * distinguish different layout's priority in screen space.
     *
     */
    public void setOrder(int order) {
        setOrder(ptr, order);
    }

    private native void setOrder(long ptr, int order);

    public int getOrder() {
        return getOrder(ptr);
    }

    private native int getOrder(long ptr);

    public void activate() {
        activate(ptr);
    }

    private native void activate(long ptr);

    public void deactivate() {
        deactivate(ptr);
    }

    private native void deactivate(long ptr);

    public boolean isActivated() {
        return isActivated(ptr);
    }

    private native boolean isActivated(long ptr);

    public void setRenderGroup(int sub) {
        setRenderGroup(ptr, sub);
    }

    private native void setRenderGroup(long ptr, int sub);

    public void loadEffectConfig(String json) {
        // The string is handed to native code as given; nothing is returned, so a caller gets no
        // result from this method.
        loadEffectConfig(ptr, json);
    }

    private native void loadEffectConfig(long ptr, String json);
}
