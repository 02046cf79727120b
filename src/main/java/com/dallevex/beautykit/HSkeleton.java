/*
 * Drives a node that lives in native code from the Java side. Each public method passes the
 * inherited ptr handle, plus its own arguments, to a private native method of the same name and
 * returns whatever that native call gives back. The class keeps no state of its own: properties,
 * actions, transforms and children all sit behind the handle, so two wrappers holding the same
 * handle act on the same node. Enum and wrapper arguments are reduced to primitives before
 * crossing, and handles coming back are rewrapped as new Java objects. Every call depends on ptr
 * referring to a live native node.
 */
package com.dallevex.beautykit;

public class HSkeleton extends HNode2D {

    /**
     * Wraps a native node that already exists. The peer handle goes straight to the superclass,
     * and this class neither creates nor checks it.
     */
    public HSkeleton(long peer) {
        super(peer);
    }

    /**
     * Returns a fresh handle from nativeNew. As a protected override it is a hook the superclass
     * hierarchy can call to obtain a handle, unlike the constructor, which is given one.
     */
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so it needs no instance or handle; the native value is returned unchanged.
     */
    public static int effectCode(){
        return getEffectCode();
    }

    public void setScaleX(float newScaleX) {
        setScaleX(ptr, newScaleX);
    }

    public float getScaleX() {
        return getScaleX(ptr);
    }

    public void setScaleY(float newScaleY) {
        setScaleY(ptr, newScaleY);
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

    /**
     * The HVector2 reference itself is handed to native code, with no null check or copy made on
     * the Java side; the same holds for the other vector, quaternion, size, matrix and color
     * arguments below.
     */
    public void setPosition(HVector2 position) {
        setPosition(ptr, position);
    }

    /**
     * Uses a separate native entry point from setPosition; the Java side does no conversion
     * between the two forms.
     */
    public void setPositionNormalized(HVector2 position) {
        setPositionNormalized(ptr, position);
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

    public void setRotation(float rotation) {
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

    public void setRotationSkewX(float rotationSkewX) {
        setRotationSkewX(ptr, rotationSkewX);
    }

    public float getRotationSkewX() {
        return getRotationSkewX(ptr);
    }

    public void setRotationSkewY(float rotationSkewY) {
        setRotationSkewY(ptr, rotationSkewY);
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
        return getAnchorPointInPoints(ptr);
    }

    public void setContentSize(HBKSizeF contentSize) {
        setContentSize(ptr, contentSize);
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

    /**
     * The mask is forwarded as a plain int, with no validation of its bits here.
     */
    public void setCameraMask(int cameraMask) {
        setCameraMask(ptr, cameraMask);
    }

    public int getCameraMask() {
        return getCameraMask(ptr);
    }

    /**
     * Only the enum's ordinal crosses to native code. For example, the first declared HBlendMethod
     * constant sends 0 and the second sends 1, so reordering or inserting constants changes what
     * native code receives. A null argument throws NullPointerException before any native call.
     */
    public void setBlendMethod(HBlendMethod blendMethod) {
        setBlendMethod(ptr, blendMethod.ordinal());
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
     * A null action is sent as handle 0 instead of raising an exception. Otherwise the action's
     * own native pointer is passed, so the Java HAction object itself is not retained here.
     */
    public void runAction(HAction action) {
        runAction(ptr, action == null ? 0 : action.getNativePtr());
    }

    public void stopAllActions() {
        stopAllActions(ptr);
    }

    /**
     * Uses the same null-to-0 mapping as runAction.
     */
    public void stopAction(HAction action) {
        stopAction(ptr, action == null ? 0 : action.getNativePtr());
    }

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
     * Always builds a new HAction around whatever long comes back, so the result is never null and
     * a missing action cannot be detected by a null check. Each call yields a distinct object, so
     * comparing two results with == is false even for the same action.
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
     * The conversion is done entirely in native code; the node's current transform there decides
     * the result.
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
     * Opacity travels as an int in both directions, with no clamping or range check in Java.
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
     * ptr is not changed by this method, so the wrapper still holds the same handle after the call
     * returns.
     */
    public void destroy() {
        destroy(ptr);
    }

    /**
     * A separate native entry point from destroy; the Java side treats the two alike and leaves
     * ptr as it was.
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

    public void setOrder(int order) {
        setOrder(ptr, order);
    }

    public int getOrder() {
        return getOrder(ptr);
    }

    public void activate() {
        activate(ptr);
    }

    public void deactivate() {
        deactivate(ptr);
    }

    public boolean isActivated() {
        return isActivated(ptr);
    }

    /**
     * The tag is forwarded as is; no getter for it is offered here.
     */
    public void setRenderGroup(int tag) {
        setRenderGroup(ptr, tag);
    }

    /**
     * The JSON text is passed through unparsed; any validation happens in native code.
     */
    public void loadEffectConfig(String json) {
        loadEffectConfig(ptr, json);
    }

    /**
     * The boolean comes from native code. A null child is sent as handle 0, as in the other child
     * methods.
     */
    public boolean addChild(HNode child) {
        return addChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    /**
     * The result is wrapped as a plain HNode rather than HSkeleton, so methods declared only in
     * this class are not available on it. Like the other handle-returning methods, it never
     * returns null.
     */
    public HNode addChildrenWithConfigPackage(String path) {
        return new HNode(addChildrenWithConfigPackage(ptr, path));
    }

    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    /**
     * The index is not range-checked in Java; out-of-range handling, if any, is left to native
     * code.
     */
    public HNode getChildByIndex(int index) {
        return new HNode(getChildByIndex(ptr, index));
    }

    public boolean removeChild(HNode child) {
        return removeChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    /**
     * The path string is forwarded unchanged and the resulting handle is wrapped in a new HNode on
     * every call.
     */
    public HNode findNodeByPath(String path) {
        return new HNode(findNodeByPath(ptr, path));
    }

    /**
     * Null children map to 0, while groupName is passed even when it is null.
     */
    public boolean appendChildToGroup(HNode child, String groupName) {
        return appendChildToGroup(ptr, child == null ? 0 : child.getNativePtr(), groupName);
    }

    public void clearChildrenInGroup(String groupName) {
        clearChildrenInGroup(ptr, groupName);
    }

    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    public void destroyChild(HNode child) {
        destroyChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    /**
     * Returns a new HNode around the handle from native code. delayDeattachFromParent, by
     * contrast, returns nothing.
     */
    public HNode deattachFromParent() {
        return new HNode(deattachFromParent(ptr));
    }

    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * Native entry points. Each non-static one receives the handle explicitly as its first
     * parameter, and that extra long parameter is what separates it from the public method of the
     * same name.
     */
    private native long nativeNew();
    private static native int getEffectCode();
    private native void setScaleX(long peer,float newScaleX);
    private native float getScaleX(long peer);
    private native void setScaleY(long peer,float newScaleY);
    private native float getScaleY(long peer);
    private native void setScale(long peer,float scale);
    private native float getScale(long peer);
    private native void setPosition(long peer,HVector2 position);
    private native void setPositionNormalized(long peer,HVector2 position);
    private native HVector2 getPosition(long peer);
    private native HVector2 getPositionNormalized(long peer);
    private native void setPositionX(long peer,float x);
    private native float getPositionX(long peer);
    private native void setPositionY(long peer,float y);
    private native float getPositionY(long peer);
    private native void setSkewX(long peer,float skewX);
    private native float getSkewX(long peer);
    private native void setSkewY(long peer,float skewY);
    private native float getSkewY(long peer);
    private native void setRotation(long peer,float rotation);
    private native float getRotation(long peer);
    private native void setRotationQuat(long peer,HQuaternion quat);
    private native HQuaternion getRotationQuat(long peer);
    private native void setRotationSkewX(long peer,float rotationSkewX);
    private native float getRotationSkewX(long peer);
    private native void setRotationSkewY(long peer,float rotationSkewY);
    private native float getRotationSkewY(long peer);
    private native void setIgnoreAnchorPointForPosition(long peer,boolean ignore);
    private native boolean isIgnoreAnchorPointForPosition(long peer);
    private native void setAnchorPoint(long peer,HVector2 anchorPoint);
    private native HVector2 getAnchorPoint(long peer);
    private native HVector2 getAnchorPointInPoints(long peer);
    private native void setContentSize(long peer,HBKSizeF contentSize);
    private native HBKSizeF getContentSize(long peer);
    private native void setVisible(long peer,boolean visible);
    private native boolean isVisible(long peer);
    private native void setCameraMask(long peer,int cameraMask);
    private native int getCameraMask(long peer);
    /**
     * Receives the ordinal computed in setBlendMethod, not the enum.
     */
    private native void setBlendMethod(long peer,int blendMethod);
    private native void cleanup(long peer);
    private native HBKRectF getBoundingBoxInScreen(long peer);
    private native HBKRectF getBoundingBox(long peer);
    /**
     * Action and child handles cross as longs, with 0 standing for a null Java argument.
     */
    private native void runAction(long peer,long action);
    private native void stopAllActions(long peer);
    private native void stopAction(long peer,long action);
    private native void stopActionByTag(long peer,int tag);
    private native void stopAllActionsByTag(long peer,int tag);
    private native void stopActionsByFlags(long peer,int flags);
    /**
     * Returns a raw handle that the public caller wraps in a new HAction.
     */
    private native long getActionByTag(long peer,int tag);
    private native int getNumberOfRunningActions(long peer);
    private native int getNumberOfRunningActionsByTag(long peer,int tag);
    private native HMatrix getNodeToParentTransform(long peer);
    private native HMatrix getParentToNodeTransform(long peer);
    private native HMatrix getNodeToWorldTransform(long peer);
    private native HMatrix getWorldToNodeTransform(long peer);
    private native HVector2 convertToNodeSpace(long peer,HVector2 worldPoint);
    private native HVector2 convertToWorldSpace(long peer,HVector2 nodePoint);
    private native void setAdditionalTransform(long peer,HMatrix transform);
    private native int getOpacity(long peer);
    private native void setOpacity(long peer,int opacity);
    private native HColor3B getColor(long peer);
    private native void setColor(long peer,HColor3B color);
    private native void destroy(long peer);
    private native void delayDestroy(long peer);
    private native String getName(long peer);
    private native void setName(long peer,String name);
    private native void reset(long peer);
    private native void setOrder(long peer,int order);
    private native int getOrder(long peer);
    private native void activate(long peer);
    private native void deactivate(long peer);
    private native boolean isActivated(long peer);
    private native void setRenderGroup(long peer,int tag);
    private native void loadEffectConfig(long peer,String json);
    /**
     * Shares the null-to-0 handle convention with removeChild, appendChildToGroup and
     * destroyChild.
     */
    private native boolean addChild(long peer,long child);
    private native long addChildrenWithConfigPackage(long peer,String path);
    private native int getChildrenCount(long peer);
    private native long getChildByIndex(long peer,int index);
    private native boolean removeChild(long peer,long child);
    private native long findNodeByPath(long peer,String path);
    private native boolean appendChildToGroup(long peer,long child,String groupName);
    private native void clearChildrenInGroup(long peer,String groupName);
    private native void clearAllChildren(long peer);
    private native void destroyChild(long peer,long child);
    private native long deattachFromParent(long peer);
    private native void delayDeattachFromParent(long peer);
}
