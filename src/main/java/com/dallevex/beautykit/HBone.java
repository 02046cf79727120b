/*
 * Wraps a native node handle as an HNode2D subclass. Each public method passes the stored ptr and
 * its arguments to a private native method of the same name. Node and action arguments become
 * their native handle, or 0 for null. Returned handles are put in new Java wrappers, while value
 * types such as HVector2, HMatrix and HBKRectF come back from native code directly. Because the
 * natives are declared in this class, JNI binds them to symbols named after this package and
 * class, so moving or renaming it needs matching native exports.
 */
package com.dallevex.beautykit;

public class HBone extends HNode2D {

    /**
     * 构造函数
     *
     * @param ptr 对象引用
     */
    public HBone(long ptr) {
        // Hands the handle to HNode2D; every method below reads it back as ptr.
        super(ptr);
    }

    /**
     * Creation hook for the base class; the handle comes from this class's own nativeNew.
     */
    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so it can be read before any instance or handle exists.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    public void setToSetupPose() {
        setToSetupPose(ptr);
    }

    /**
     * The handle is wrapped without a check, so the result is never null. A new HBone is built on
     * each call, so two calls give objects that differ under ==.
     */
    public HBone getParent() {
        return new HBone(getParent(ptr));
    }

    public boolean isActive() {
        return isActive(ptr);
    }

    /**
     * Java does no range or state checks on the values passed by this and the following accessors;
     * they reach native code exactly as given.
     */
    public void setActive(boolean isActive) {
        setActive(ptr, isActive);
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

    /**
     * The HVector2 goes to native code as a Java object. A null position is passed through as
     * null, not mapped to 0 like node and action arguments.
     */
    @Override
    public void setPosition(HVector2 position) {
        setPosition(ptr, position);
    }

    @Override
    public void setPositionNormalized(HVector2 positionNormalized) {
        setPositionNormalized(ptr, positionNormalized);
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
    public void setRotationQuat(HQuaternion rotationQuat) {
        setRotationQuat(ptr, rotationQuat);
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
    public void setAnchorPoint(HVector2 anchor) {
        setAnchorPoint(ptr, anchor);
    }

    @Override
    public HVector2 getAnchorPoint() {
        return getAnchorPoint(ptr);
    }

    @Override
    public HVector2 getAnchorPointInPoints() {
        return getAnchorPointInPoints(ptr);
    }

    /**
     * The size object is handed over as-is; no copy is made in Java.
     */
    @Override
    public void setContentSize(HBKSizeF size) {
        setContentSize(ptr, size);
    }

    @Override
    public HBKSizeF getContentSize() {
        return getContentSize(ptr);
    }

    @Override
    public void setVisible(boolean isVisible) {
        setVisible(ptr, isVisible);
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

    /**
     * ordinal() ties the native value to the declaration order of HBlendMethod, so reordering or
     * inserting constants changes what is sent. A null blendMethod throws NullPointerException
     * before the native call.
     */
    @Override
    public void setBlendMethod(HBlendMethod blendMethod) {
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

    /**
     * A null action becomes handle 0 because getNativePtr cannot be called on null. stopAction,
     * addChild, removeChild, appendChildToGroup and destroyChild use the same mapping.
     */
    @Override
    public void runAction(HAction action) {
        runAction(ptr, action == null ? 0 : action.getNativePtr());
    }

    @Override
    public void stopAllActions() {
        stopAllActions(ptr);
    }

    @Override
    public void stopAction(HAction action) {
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

    /**
     * Whatever handle comes back is wrapped as a plain HAction without a check, so the result is
     * never null and is never an instance of a more specific action class.
     */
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

    /**
     * The four transform getters each return an HMatrix built by native code; nothing is cached on
     * the Java side.
     */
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

    /**
     * The point is passed as an object and a new HVector2 comes back; nothing is converted in
     * Java.
     */
    @Override
    public HVector2 convertToNodeSpace(HVector2 worldPoint) {
        return convertToNodeSpace(ptr, worldPoint);
    }

    @Override
    public HVector2 convertToWorldSpace(HVector2 worldPoint) {
        return convertToWorldSpace(ptr, worldPoint);
    }

    @Override
    public void setAdditionalTransform(HMatrix transform) {
        setAdditionalTransform(ptr, transform);
    }

    /**
     * Opacity is a plain int here; no clamping happens before the native call.
     */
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

    /**
     * destroy and delayDestroy call separate native entries, and neither touches ptr in Java code.
     */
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

    /**
     * activate, deactivate and isActivated use their own native entries, separate from setActive
     * and isActive above.
     */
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
    public void loadEffectConfig(String configPath) {
        loadEffectConfig(ptr, configPath);
    }

    /**
     * The boolean result comes straight from native code; a null child is sent as handle 0.
     */
    @Override
    public boolean addChild(HNode child) {
        return addChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    /**
     * The returned handle is wrapped in a new HNode without a check, so the caller always gets an
     * object.
     */
    @Override
    public HNode addChildrenWithConfigPackage(String configPath) {
        return new HNode(addChildrenWithConfigPackage(ptr, configPath));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    /**
     * No bounds check happens in Java, so use getChildrenCount to choose the index.
     */
    @Override
    public HNode getChildByIndex(int index) {
        return new HNode(getChildByIndex(ptr, index));
    }

    @Override
    public boolean removeChild(HNode child) {
        return removeChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    /**
     * The path string goes to native code unchanged, and the returned handle is wrapped without a
     * check.
     */
    @Override
    public HNode findNodeByPath(String path) {
        return new HNode(findNodeByPath(ptr, path));
    }

    @Override
    public boolean appendChildToGroup(HNode child, String group) {
        return appendChildToGroup(ptr, child == null ? 0 : child.getNativePtr(), group);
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

    /**
     * The result is typed as HNode, so it is never an HBone wrapper, even for a node of this kind.
     */
    @Override
    public HNode deattachFromParent() {
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * The natives below take the handle first. Java overloading keeps them apart from the public
     * methods with the same name and fewer parameters. A missing native export shows up as
     * UnsatisfiedLinkError when the method is first called.
     */
    private native void setToSetupPose(long ptr);

    private native long getParent(long ptr);

    private native boolean isActive(long ptr);

    private native void setActive(long ptr, boolean isActive);

    private native void setScaleX(long ptr, float scaleX);

    private native float getScaleX(long ptr);

    private native void setScaleY(long ptr, float scaleY);

    private native float getScaleY(long ptr);

    private native void setScale(long ptr, float scale);

    private native float getScale(long ptr);

    private native void setPosition(long ptr, HVector2 position);

    private native void setPositionNormalized(long ptr, HVector2 positionNormalized);

    private native HVector2 getPosition(long ptr);

    private native HVector2 getPositionNormalized(long ptr);

    private native void setPositionX(long ptr, float x);

    private native float getPositionX(long ptr);

    private native void setPositionY(long ptr, float y);

    private native float getPositionY(long ptr);

    private native void setSkewX(long ptr, float value);

    private native float getSkewX(long ptr);

    private native void setSkewY(long ptr, float value);

    private native float getSkewY(long ptr);

    private native void setRotation(long ptr, float rotation);

    private native float getRotation(long ptr);

    private native void setRotationQuat(long ptr, HQuaternion rotationQuat);

    private native HQuaternion getRotationQuat(long ptr);

    private native void setRotationSkewX(long ptr, float rotationX);

    private native float getRotationSkewX(long ptr);

    private native void setRotationSkewY(long ptr, float rotationY);

    private native float getRotationSkewY(long ptr);

    private native void setIgnoreAnchorPointForPosition(long ptr, boolean ignore);

    private native boolean isIgnoreAnchorPointForPosition(long ptr);

    private native void setAnchorPoint(long ptr, HVector2 value);

    private native HVector2 getAnchorPoint(long ptr);

    private native HVector2 getAnchorPointInPoints(long ptr);

    private native void setContentSize(long ptr, HBKSizeF sizeF);

    private native HBKSizeF getContentSize(long ptr);

    private native void setVisible(long ptr, boolean isVisible);

    private native boolean isVisible(long ptr);

    private native void setCameraMask(long ptr, int mask);

    private native int getCameraMask(long ptr);

    /**
     * Receives the enum ordinal from setBlendMethod, not the enum object.
     */
    private native void setBlendMethod(long ptr, int value);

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

    private native HVector2 convertToWorldSpace(long ptr, HVector2 worldPoint);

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

    private native void setRenderGroup(long ptr, int renderGroup);

    private native void loadEffectConfig(long ptr, String configPath);


    /**
     * Called with this wrapper's ptr first and the child's handle, or 0 for null, second.
     */
    private native boolean addChild(long oldPtr, long childPtr);

    /**
     * The config path from addChildrenWithConfigPackage arrives in this parameter.
     */
    private native long addChildrenWithConfigPackage(long ptr, String name);

    private native int getChildrenCount(long ptr);

    private native long getChildByIndex(long ptr, int index);

    private native boolean removeChild(long ptr, long childPtr);

    private native long findNodeByPath(long ptr, String path);

    private native boolean appendChildToGroup(long ptr, long childPtr, String groupName);

    private native void clearChildrenInGroup(long ptr, String groupName);

    private native void clearAllChildren(long ptr);

    private native void destroyChild(long ptr, long childPtr);

    private native long deattachFromParent(long ptr);

    private native void delayDeattachFromParent(long ptr);


    /**
     * Supplies the handle that newObject returns.
     */
    private native long nativeNew();

    /**
     * As a static native, its JNI function receives the class instead of an instance; effectCode
     * reads it.
     */
    private static native int getEffectCode();


}
