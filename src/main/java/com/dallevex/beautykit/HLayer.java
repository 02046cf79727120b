/*
 * Wraps a 2D layer whose state lives on the native side. Apart from construction and the static
 * effect code, each method forwards to a private native method of the same name and passes the
 * inherited ptr value first, so the native side knows which layer to act on. Actions and nodes
 * passed in are reduced to their native pointers, with null sent as 0. Pointers that come back are
 * wrapped in new HAction or HNode objects. The class declares no fields of its own, so every read
 * returns what the native object currently holds, not a Java-side copy.
 */
package com.dallevex.beautykit;

/**
 * Overrides the HNode2D members so that each one reaches a layer-specific native entry point.
 * Every public member is a one-line bridge to a private native method.
 */
public class HLayer extends HNode2D {
    /**
     * Takes no ptr because it creates a native layer rather than acting on one, and returns that
     * layer's pointer as a long.
     */
    private native long nativeNew();
    /**
     * Static, so it needs no instance or ptr and can be queried before any layer exists.
     */
    private static native int getEffectCode();

    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * The caller must pass the pointer of an existing native layer. The value goes unchanged to
     * HNode2D, and later calls send it back to native code as ptr.
     */
    public HLayer(long ptr) {
        super(ptr);
    }

    /**
     * Returns the pointer from nativeNew rather than reusing ptr, so the result refers to a
     * separately created native layer.
     */
    @Override
    protected long newObject() {
        return nativeNew();
    }

    @Override
    public void setScaleX(float scaleX) {
        // The public setter and the private native method share a name but take different
        // parameter counts. This call therefore resolves to the native overload and does not
        // recurse. The same pairing holds for every member below.
        setScaleX(ptr, scaleX);
    }
    private native void setScaleX(long ptr, float scaleX);

    @Override
    public float getScaleX() {
        return getScaleX(ptr);
    }

    private native float getScaleX(long ptr);

    @Override
    public void setScaleY(float scaleY) {
        setScaleY(ptr, scaleY);
    }

    private native void setScaleY(long ptr, float scaleY);

    @Override
    public float getScaleY() {
        return getScaleY(ptr);
    }

    private native float getScaleY(long ptr);

    @Override
    public void setScale(float scale) {
        // A native call separate from setScaleX and setScaleY. How the uniform scale relates to
        // the two axis values is decided natively, not here.
        setScale(ptr, scale);
    }

    private native void setScale(long ptr, float scale);

    @Override
    public float getScale() {
        return getScale(ptr);
    }

    private native float getScale(long ptr);


    /// Position & Rotation & Skew & AnchorPoint
    /** position = (x, y) */
    @Override
    public void setPosition(HVector2 pos) {
        setPosition(ptr, pos);
    }
    private native void setPosition(long ptr, HVector2 pos);

    @Override
    public void setPositionNormalized(HVector2 position) {
        // Goes to its own native entry point, distinct from setPosition. The conversion between
        // normalized and plain coordinates happens natively.
        setPositionNormalized(ptr, position);
    }

    private native void setPositionNormalized(long ptr, HVector2 pos);

    /** position = (x, y) */
    @Override
    public HVector2 getPosition() {
        return getPosition(ptr);
    }
    private native HVector2 getPosition(long ptr);

    @Override
    public HVector2 getPositionNormalized() {
        return getPositionNormalized(ptr);
    }

    private native HVector2 getPositionNormalized(long ptr);

    /** position = (x, y) */
    @Override
    public void setPositionX(float x) {
        setPositionX(ptr, x);
    }
    private native void setPositionX(long ptr, float x);

    /** position = (x, y) */
    @Override
    public float getPositionX() {
        return getPositionX(ptr);
    }
    private native float getPositionX(long ptr);

    /** position = (x, y) */
    @Override
    public void setPositionY(float y) {
        setPositionY(ptr, y);
    }
    private native void setPositionY(long ptr, float y);

    /** position = (x, y) */
    @Override
    public float getPositionY() {
        return getPositionY(ptr);
    }
    private native float getPositionY(long ptr);

    @Override
    public void setSkewX(float skewX) {
        setSkewX(ptr, skewX);
    }
    private native void setSkewX(long ptr, float skewX);

    @Override
    public float getSkewX() {
        return getSkewX(ptr);
    }
    private native float getSkewX(long ptr);

    @Override
    public void setSkewY(float skewY) {
        setSkewY(ptr, skewY);
    }
    private native void setSkewY(long ptr, float skewY);

    @Override
    public float getSkewY() {
        return getSkewY(ptr);
    }
    private native float getSkewY(long ptr);

    @Override
    public void setRotation(float rotation) {
        setRotation(ptr, rotation);
    }
    private native void setRotation(long ptr, float rotation);

    @Override
    public float getRotation() {
        return getRotation(ptr);
    }
    private native float getRotation(long ptr);

    @Override
    public void setRotationQuat(HQuaternion quat) {
        setRotationQuat(ptr, quat);
    }
    private native void setRotationQuat(long ptr, HQuaternion quat);

    @Override
    public HQuaternion getRotationQuat() {
        return getRotationQuat(ptr);
    }
    private native HQuaternion getRotationQuat(long ptr);

    @Override
    public void setRotationSkewX(float skewX) {
        // Separate native calls from setSkewX and setSkewY, so values set through one pair are not
        // copied into the other pair by any Java code.
        setRotationSkewX(ptr, skewX);
    }
    private native void setRotationSkewX(long ptr, float skewX);

    @Override
    public float getRotationSkewX() {
        return getRotationSkewX(ptr);
    }
    private native float getRotationSkewX(long ptr);

    @Override
    public void setRotationSkewY(float skewY) {
        setRotationSkewY(ptr, skewY);
    }
    private native void setRotationSkewY(long ptr, float skewY);

    @Override
    public float getRotationSkewY() {
        return getRotationSkewY(ptr);
    }
    private native float getRotationSkewY(long ptr);

    @Override
    public void setIgnoreAnchorPointForPosition(boolean ignore) {
        setIgnoreAnchorPointForPosition(ptr, ignore);
    }
    private native void setIgnoreAnchorPointForPosition(long ptr, boolean ignore);

    @Override
    public boolean isIgnoreAnchorPointForPosition() {
        return isIgnoreAnchorPointForPosition(ptr);
    }
    private native boolean isIgnoreAnchorPointForPosition(long ptr);

    /** anchorPoint is the point around which all transformations and position manipulations take place. */
    @Override
    public void setAnchorPoint(HVector2 anchorPoint){
        setAnchorPoint(ptr, anchorPoint);
    }
    private native void setAnchorPoint(long ptr, HVector2 anchorPoint);

    /** anchorPoint is the point around which all transformations and position manipulations take place.*/
    @Override
    public HVector2 getAnchorPoint() {
        return getAnchorPoint(ptr);
    }
    private native HVector2 getAnchorPoint(long ptr);

    @Override
    public HVector2 getAnchorPointInPoints() {
        return getAnchorPointInPoints(ptr);
    }
    private native HVector2 getAnchorPointInPoints(long ptr);

    /** The untransformed size of the node. */
    @Override
    public void setContentSize(HBKSizeF size) {
        setContentSize(ptr, size);
    }
    private native void setContentSize(long ptr, HBKSizeF size);

    /** The untransformed size of the node. */
    @Override
    public HBKSizeF getContentSize() {
        return getContentSize(ptr);
    }
    private native HBKSizeF getContentSize(long ptr);

    /** Whether or not the node is visible. */
    @Override
    public void setVisible(boolean isVisible) {
        setVisible(ptr, isVisible);
    }
    private native void setVisible(long ptr, boolean isVisible);

    /** Whether or not the node is visible. */
    @Override
    public boolean isVisible() {
        return isVisible(ptr);
    }
    private native boolean isVisible(long ptr);

    @Override
    public void setCameraMask(int mask) {
        setCameraMask(ptr, mask);
    }
    private native void setCameraMask(long ptr, int mask);

    @Override
    public int getCameraMask() {
        return getCameraMask(ptr);
    }
    private native int getCameraMask(long ptr);

    @Override
    public void setBlendMethod(HBlendMethod blendMethod) {
        // Only the enum ordinal crosses to native code. Reordering or inserting HBlendMethod
        // constants changes which int is sent, for example moving the third constant to the front
        // turns 2 into 0. A null argument throws NullPointerException before any native call.
        setBlendMethod(ptr, blendMethod.ordinal());
    }
    private native void setBlendMethod(long ptr, int blendMethod);

    // Transform

    public void cleanup() {
        // Calls a native entry point of its own, separate from destroy, reset and delayDestroy. It
        // leaves ptr as it is, so the instance can still be used for later calls.
        cleanup(ptr);
    }

    private native void cleanup(long ptr);

    @Override
    public HBKRectF getBoundingBoxInScreen() {
        return getBoundingBoxInScreen(ptr);
    }
    private native HBKRectF getBoundingBoxInScreen(long ptr);

    @Override
    public HBKRectF getBoundingBox() {
        return getBoundingBox(ptr);
    }
    private native HBKRectF getBoundingBox(long ptr);

    // Action

    @Override
    public void runAction(HAction action) {
        // A null action is sent as 0 instead of throwing, so how a zero pointer is handled is
        // decided natively. The action's pointer is read at call time.
        runAction(ptr, action != null ? action.getNativePtr() : 0);

    }
    private native void runAction(long ptr, long action);

    @Override
    public void stopAllActions() {
        stopAllActions(ptr);
    }
    private native void stopAllActions(long ptr);

    @Override
    public void stopAction(HAction action) {
        // Uses the same null-to-0 mapping as runAction, so stopping a null action reaches native
        // code instead of failing in Java.
        stopAction(ptr, action != null ? action.getNativePtr() : 0);
    }
    private native void stopAction(long ptr, long action);

    @Override
    public void stopActionByTag(int tag) {
        stopActionByTag(ptr, tag);
    }
    private native void stopActionByTag(long ptr, int tag);

    @Override
    public void stopAllActionsByTag(int tag) {
        // Has its own native entry point, distinct from stopActionByTag. Which matching actions
        // each one stops is settled natively.
        stopAllActionsByTag(ptr, tag);
    }

    private native void stopAllActionsByTag(long ptr, int tag);

    @Override
    public void stopActionsByFlags(int flags) {
        stopActionsByFlags(ptr, flags);
    }
    private native void stopActionsByFlags(long ptr, int flags);

    @Override
    public HAction getActionByTag(int tag) {
        // Never returns null: whatever long the native lookup yields is wrapped in a new HAction.
        // Callers cannot detect a missing action by a null check. Two lookups of the same tag also
        // give distinct Java objects, so compare them by pointer, not by identity.
        return new HAction(getActionByTag(ptr,tag));
    }

    private native long getActionByTag(long ptr, int tag);
    @Override
    public int getNumberOfRunningActions() {
        return getNumberOfRunningActions(ptr);
    }
    private native int getNumberOfRunningActions(long ptr);

    @Override
    public int getNumberOfRunningActionsByTag(int tag) {
        return getNumberOfRunningActionsByTag(ptr, tag);
    }
    private native int getNumberOfRunningActionsByTag(long ptr, int tag);

    @Override
    public HMatrix getNodeToParentTransform() {
        // Each transform getter returns the HMatrix built by native code. Nothing here derives one
        // matrix from another, such as taking the inverse for getParentToNodeTransform.
        return getNodeToParentTransform(ptr);
    }
    private native HMatrix getNodeToParentTransform(long ptr);

    @Override
    public HMatrix getParentToNodeTransform() {
        return  getParentToNodeTransform(ptr);
    }
    private native HMatrix getParentToNodeTransform(long ptr);

    @Override
    public HMatrix getNodeToWorldTransform(){
        return getNodeToWorldTransform(ptr);
    }
    private native HMatrix getNodeToWorldTransform(long ptr);

    @Override
    public HMatrix getWorldToNodeTransform() {
        return getWorldToNodeTransform(ptr);
    }
    private native HMatrix getWorldToNodeTransform(long ptr);

    @Override
    public HVector2 convertToNodeSpace(HVector2 worldPoint) {
        // The point is passed to native code as an object. The result comes from the native
        // conversion against the layer's current transforms, so it changes whenever position,
        // rotation, scale or skew change.
        return convertToNodeSpace(ptr, worldPoint);
    }
    private native HVector2 convertToNodeSpace(long ptr, HVector2 worldPoint);

    @Override
    public HVector2 convertToWorldSpace(HVector2 nodePoint) {
        return convertToWorldSpace(ptr, nodePoint);
    }
    private native HVector2 convertToWorldSpace(long ptr, HVector2 nodePoint);

    /** set a transform matrix to add to the world transform matrix. */
    @Override
    public void setAdditionalTransform(HMatrix additionalTransform) {
        setAdditionalTransform(ptr, additionalTransform);
    }
    private native void setAdditionalTransform(long ptr, HMatrix additionalTransform);

    @Override
    public int getOpacity() {
        // Opacity travels as an int in both directions. Any clamping or valid range is applied
        // natively.
        return getOpacity(ptr);
    }

    private native int getOpacity(long ptr);

    @Override
    public void setOpacity(int opacity) {
        setOpacity(ptr, opacity);
    }

    private native void setOpacity(long ptr, int opacity);

    @Override
    public HColor3B getColor() {
        return getColor(ptr);
    }

    private native HColor3B getColor(long ptr);

    @Override
    public void setColor(HColor3B color3B) {
        setColor(ptr, color3B);
    }

    private native void setColor(long ptr, HColor3B color3B);

    public void destroy() {
        // Do not call other methods on this instance after destroy: ptr keeps its value, and each
        // later call still sends it to native code.
        destroy(ptr);
    }

    private native void destroy(long ptr);

    public void delayDestroy() {
        // A separate native entry point from destroy. When the native layer is released is decided
        // natively, so the same caution about later calls applies once it has happened.
        delayDestroy(ptr);
    }

    private native void delayDestroy(long ptr);

    public String getName() {
        return getName(ptr);
    }

    private native String getName(long ptr);

    public void setName(String name) {
        // The string is passed as is, including null. Any uniqueness of names among siblings is
        // not checked in Java, which matters for findNodeByPath.
        setName(ptr, name);
    }

    private native void setName(long ptr, String name);

    public void reset() {
        reset(ptr);
    }

    private native void reset(long ptr);

    public void setOrder(int order) {
        // The order is only stored and read back through native code. How it affects drawing
        // relative to siblings is not computed here.
        setOrder(ptr, order);
    }

    private native void setOrder(long ptr, int order);

    public int getOrder() {
        return getOrder(ptr);
    }

    private native int getOrder(long ptr);

    public void activate() {
        // The activation state is held only on the native side. isActivated reads it back after
        // activate or deactivate instead of reading a Java flag.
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

    public void setRenderGroup(int group) {
        // Write-only from Java: there is no matching getter here, so callers must track the group
        // value themselves if they need it.
        setRenderGroup(ptr, group);
    }

    private native void setRenderGroup(long ptr, int group);

    /***Material Related***/
    public void loadEffectConfig(String config) {
        // The configuration text is handed to native code unparsed. Any parse failure surfaces
        // only through native behaviour, since this method returns nothing.
        loadEffectConfig(ptr, config);
    }

    private native void loadEffectConfig(long ptr, String config);

    //-------------Children
    @Override
    public boolean addChild(HNode node) {
        // A null node is sent as 0. The boolean result is the native outcome and is returned
        // unchanged, so a false result must be checked by the caller.
        return addChild(ptr, node != null?node.getNativePtr() : 0);
    }
    private native boolean addChild(long ptr, long node);

    @Override
    public HNode addChildrenWithConfigPackage(String configPackage) {
        // Always returns a new HNode, wrapping the pointer the native loader returns, even when
        // the package yields no node.
        return new HNode(addChildrenWithConfigPackage(ptr,configPackage));
    }

    private native long addChildrenWithConfigPackage(long ptr, String configPackage);

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    private native int getChildrenCount(long ptr);

    @Override
    public HNode getChildByIndex(int index) {
        // The index goes to native code without a Java bounds check. Keep it within the range
        // reported by getChildrenCount, for example 0 to 2 for three children.
        return new HNode(getChildByIndex(ptr, index));
    }

    private native long getChildByIndex(long ptr, int index);

    @Override
    public boolean removeChild(HNode node) {
        // Null maps to 0, as in addChild. The native boolean tells whether a child was removed.
        return removeChild(ptr, node != null ? node.getNativePtr() : 0);
    }

    private native boolean removeChild(long ptr, long node);

    @Override
    public HNode findNodeByPath(String path) {
        // Always returns a new HNode, never null, so a failed path lookup cannot be detected with
        // a null check.
        return new HNode(findNodeByPath(ptr,path));
    }

    private native long findNodeByPath(long ptr, String path);

    @Override
    public boolean appendChildToGroup(HNode node, String group) {
        // Both the node pointer (0 for null) and the group name go to native code. Group
        // membership is kept natively and later cleared with clearChildrenInGroup.
        return appendChildToGroup(ptr, node!=null?node.getNativePtr() : 0, group);
    }

    private native boolean appendChildToGroup(long ptr, long node, String group);

    @Override
    public void clearChildrenInGroup(String group) {
        clearChildrenInGroup(ptr, group);
    }

    private native void clearChildrenInGroup(long ptr, String group);

    @Override
    public void clearAllChildren() {
        // Affects all children at once, unlike clearChildrenInGroup, which only affects one named
        // group.
        clearAllChildren(ptr);
    }

    private native void clearAllChildren(long ptr);

    @Override
    public void destroyChild(HNode node){
        // Null maps to 0. Unlike removeChild, this returns no result, so callers get no success
        // signal.
        destroyChild(ptr, node != null ? node.getNativePtr() : 0);
    }

    private native void destroyChild(long ptr, long node);

    @Override
    public HNode deattachFromParent() {
        // Returns a new HNode wrapping the pointer from native code. This layer's own ptr is
        // unchanged by the call.
        return new HNode(deattachFromParent(ptr));
    }

    private native long deattachFromParent(long ptr);

    @Override
    public void delayDeattachFromParent() {
        // Unlike deattachFromParent, this returns nothing. The detachment is left to native code,
        // so the parent may still be attached right after the call.
        delayDeattachFromParent(ptr);
    }

    private native void delayDeattachFromParent(long ptr);
}
