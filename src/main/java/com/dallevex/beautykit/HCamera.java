/*
 * Wraps a native camera object in a Java class. Each instance holds a native handle in the
 * inherited ptr field, and every public method forwards its arguments, with ptr first, to a
 * private native method of the same name, then returns whatever the native side produces. The
 * camera-specific calls cover view and projection matrices, projecting points in both directions,
 * frustum tests, depth and clipping planes. The overridden node methods route transform, action,
 * appearance and child-tree operations through this class's own native declarations. The class
 * declares no fields of its own, so every getter reads the current value from native code on each
 * call.
 */
package com.dallevex.beautykit;

public class HCamera extends HNode2D {
    /**
     * Adopts an existing native handle instead of creating one. The value goes to the HNode2D
     * constructor unchanged, and this constructor does not check it.
     */
    public HCamera(long nativePtr) {
        super(nativePtr);
    }

    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so it can be called before any camera exists. The value comes straight from the
     * native getEffectCode on every call and is not cached.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * The order of the constants matters. getType indexes values() with the integer the native
     * side returns, so 0 maps to HPERSPECTIVE and 1 to HORTHOGRAPHIC. Inserting or reordering
     * constants silently changes that mapping.
     */
    public enum HCameraType {
        HPERSPECTIVE,
        HORTHOGRAPHIC
    }

    public void setCameraFlag(int flag)
    {
        setCameraFlag(ptr, flag);
    }

    public int getCameraFlag()
    {
        return getCameraFlag(ptr);
    }

    public HCameraType getType()
    {
        // A native result outside 0..1 makes the array lookup throw ArrayIndexOutOfBoundsException
        // rather than fall back to a default type.
        return HCameraType.values()[getType(ptr)];
    }

    public void lookAt(HVector3 lookAt, HVector3 up)
    {
        // Both vector objects are handed to native code as is, with no null check here. The matrix
        // getters below read whatever state the native camera holds after this call.
        lookAt(ptr, lookAt, up);
    }

    /**
     * Each of the three matrix getters returns the HMatrix that native code produces on that call.
     * Nothing is cached on the Java side, so repeated calls each cross into native code.
     */
    public HMatrix getProjectionMatrix()
    {
        return getProjectionMatrix(ptr);
    }

    public HMatrix getViewMatrix()
    {
        return getViewMatrix(ptr);
    }

    public HMatrix getViewProjectionMatrix()
    {
        return getViewProjectionMatrix(ptr);
    }

    // 3D -> 2D
    public HVector2 project(HVector3 src)
    {
        // project and projectGL take the same input and differ only in which native routine
        // computes the result. The Java side converts nothing in either case.
        return project(ptr, src);
    }

    // 3D -> 2D
    public HVector2 projectGL(HVector3 src)
    {
        return projectGL(ptr, src);
    }

    // 2D -> 3D
    public HVector3 unproject(HVector3 src)
    {
        // The 2D-to-3D direction still takes an HVector3, so the caller supplies all three
        // components and the native routine decides how each one is used.
        return unproject(ptr, src);
    }

    // 2D -> 3D
    public HVector3 unprojectGL(HVector3 src)
    {
        return unprojectGL(ptr, src);
    }


    public boolean isVisibleInFrustum(HBoundingBox src)
    {
        // The native boolean is returned directly. A null box is passed through to native code
        // unguarded, unlike the action and node parameters further down, which are mapped to
        // handle 0.
        return isVisibleInFrustum(ptr, src);
    }

    /**
     * The caller supplies the model-view transform. This method does not fetch the camera's own
     * view matrix first, so the float depends only on that argument and the native camera state.
     */
    public float getDepthInView(HMatrix modelViewTransform)
    {
        return getDepthInView(ptr, modelViewTransform);
    }

    /**
     * This integer depth, written here and read back through getDepth, is a separate value from
     * the float that getDepthInView computes per call from a matrix.
     */
    public void setDepth(int depth)
    {
        setDepth(ptr, depth);
    }

    public int getDepth()
    {
        return getDepth(ptr);
    }

    public float getFarPlane()
    {
        return getFarPlane(ptr);
    }

    public float getNearPlane()
    {
        return getNearPlane(ptr);
    }

    /**
     * The viewport crosses to native code as a single HVector4. The Java side enforces no
     * component order or range.
     */
    public void setViewport(HVector4 viewport)
    {
        setViewport(ptr, viewport);
    }

    public boolean isBrushValid()
    {
        return isBrushValid(ptr);
    }

    /**
     * From here to the end, each HNode2D method is overridden only to call a native declared in
     * this class. JNI resolves a native method by its class and method name, so renaming a private
     * native or changing its parameter types unbinds it, and the first call then throws
     * UnsatisfiedLinkError.
     */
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
    public void setPosition(HVector2 pos)
    {
        setPosition(ptr, pos);
    }

    @Override
    public void setPositionNormalized(HVector2 pos) {
        setPositionNormalized(ptr, pos);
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
    public void setPositionX(float positionX) {
        setPositionX(ptr, positionX);
    }

    @Override
    public float getPositionX() {
        return getPositionX(ptr);
    }

    @Override
    public void setPositionY(float positionY) {
        setPositionY(ptr, positionY);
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
    public void setRotationQuat(HQuaternion quaternion) {
        setRotationQuat(ptr, quaternion);
    }

    @Override
    public HQuaternion getRotationQuat() {
        return getRotationQuat(ptr);
    }

    @Override
    public void setRotationSkewX(float rotationSkewX) {
        setRotationSkewX(ptr, rotationSkewX);
    }

    @Override
    public float getRotationSkewX() {
        return getRotationSkewX(ptr);
    }

    @Override
    public void setRotationSkewY(float rotationSkewY) {
        setRotationSkewY(ptr, rotationSkewY);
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
    public void setContentSize(HBKSizeF sizeF) {
        setContentSize(ptr, sizeF);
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
        setCameraMask(ptr, mask);
    }

    @Override
    public int getCameraMask() {
        return getCameraMask(ptr);
    }

    @Override
    public void setBlendMethod(HBlendMethod blendMethod) {
        // Only the enum's ordinal crosses to native code, so the order of the HBlendMethod
        // constants must match the native numbering. A null argument throws NullPointerException
        // on ordinal() before any native call.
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
        // A null action is sent as handle 0, so native code, not Java, decides what happens with
        // it. stopAction and every method below that takes an HNode use the same 0 mapping.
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

    @Override
    public HAction getActionByTag(int tag) {
        // The raw handle is wrapped without inspection. The method therefore never returns null,
        // even when no action carries the tag, so callers have to test getNativePtr() on the
        // result instead of comparing the reference with null.
        long action = getActionByTag(ptr, tag);
        // The wrapper's class is exactly HAction, whatever kind of action the handle refers to.
        return new HAction(action);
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

    @Override
    public void destroy() {
        // Only the native object is affected. This override does not change ptr, so the wrapper
        // keeps the same handle and later calls on it still pass that handle to native code;
        // delayDestroy below behaves the same way.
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
    public void loadEffectConfig(String path) {
        loadEffectConfig(ptr, path);
    }

    @Override
    public boolean addChild(HNode subNode) {
        // The boolean comes from native code; a null child reaches it as handle 0.
        return addChild(ptr, subNode == null ? 0 : subNode.getNativePtr());
    }

    @Override
    public HNode addChildrenWithConfigPackage(String pkgName) {
        // The returned handle is wrapped in a new HNode of exactly that class, as in
        // getChildByIndex, findNodeByPath and deattachFromParent. Instanceof tests against
        // subclasses such as HCamera therefore fail on these results, and none of them ever
        // returns null.
        return new HNode(addChildrenWithConfigPackage(ptr, pkgName));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int index) {
        // The index is not checked against getChildrenCount on the Java side; native code receives
        // whatever value is given.
        return new HNode(getChildByIndex(ptr, index));
    }

    @Override
    public boolean removeChild(HNode child) {
        return removeChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String path) {
        return new HNode(findNodeByPath(ptr, path));
    }

    @Override
    public boolean appendChildToGroup(HNode child, String group) {
        // The group name string is passed unchanged, and a null child becomes handle 0, as in
        // addChild.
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

    @Override
    public HNode deattachFromParent() {
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * Each native except getEffectCode takes the handle as preObj first. The public wrappers in
     * this class always pass their own ptr, never another object's handle.
     */
    private native long nativeNew();
    private native void setCameraFlag(long preObj, int flag);
    private native int getCameraFlag(long preObj);
    private native int getType(long preObj);
    private native void lookAt(long preObj, HVector3 lookAt, HVector3 up);
    private native HMatrix getProjectionMatrix(long preObj);
    private native HMatrix getViewMatrix(long preObj);
    private native HMatrix getViewProjectionMatrix(long preObj);
    private native HVector2 project(long preObj, HVector3 src);
    private native HVector2 projectGL(long preObj, HVector3 src);
    private native HVector3 unproject(long preObj, HVector3 src);
    private native HVector3 unprojectGL(long preObj, HVector3 src);
    private native boolean isVisibleInFrustum(long preObj, HBoundingBox src);
    private native float getDepthInView(long preObj, HMatrix modelViewTransform);
    private native void setDepth(long preObj, int depth);
    private native int getDepth(long preObj);
    private native float getFarPlane(long preObj);
    private native float getNearPlane(long preObj);
    private native void setViewport(long preObj, HVector4 viewport);
    private native boolean isBrushValid(long preObj);

    /**
     * Static because it has no handle parameter, matching the static effectCode wrapper.
     */
    private native static int getEffectCode();

    private native void setScaleX(long preObj,float scaleX);
    private native float getScaleX(long preObj);
    private native void setScaleY(long preObj,float scaleY);
    private native float getScaleY(long preObj);
    private native void setScale(long preObj,float scale);
    private native float getScale(long preObj);
    private native void setPosition(long preObj, HVector2 hVector2);
    private native void setPositionNormalized(long preObj, HVector2 hVector2);
    private native HVector2 getPosition(long preObj);
    private native HVector2 getPositionNormalized(long preObj);
    private native void setPositionX(long preObj, float x);
    private native float getPositionX(long preObj);
    private native void setPositionY(long preObj, float y);
    private native float getPositionY(long preObj);
    private native void setSkewX(long preObj, float skewX);
    private native float getSkewX(long preObj);
    private native void setSkewY(long preObj, float skewY);
    private native float getSkewY(long preObj);
    private native void setRotation(long preObj, float rotation);
    private native float getRotation(long preObj);
    private native void setRotationQuat(long preObj, HQuaternion quaternion);
    private native HQuaternion getRotationQuat(long preObj);
    private native void setRotationSkewX(long preObj, float x);
    private native float getRotationSkewX(long preObj);
    private native void setRotationSkewY(long preObj, float y);
    private native float getRotationSkewY(long preObj);
    private native void setIgnoreAnchorPointForPosition(long preObj, boolean isIgnored);
    private native boolean isIgnoreAnchorPointForPosition(long preObj);
    private native void setAnchorPoint(long preObj, HVector2 newAnchorPoint);
    private native HVector2 getAnchorPoint(long preObj);
    private native HVector2 getAnchorPointInPoints(long preObj);
    private native void setContentSize(long preObj, HBKSizeF size);
    private native HBKSizeF getContentSize(long preObj);
    private native void setVisible(long preObj, boolean visible);
    private native boolean isVisible(long preObj);
    private native void setCameraMask(long preObj, int cameraMask);
    private native int getCameraMask(long preObj);
    private native void setBlendMethod(long preObj, int blendMethod);
    private native void cleanup(long preObj);
    private native HBKRectF getBoundingBoxInScreen(long preObj);
    private native HBKRectF getBoundingBox(long preObj);
    /**
     * Action and node arguments are raw long handles at this level. That is why the wrappers
     * convert objects with getNativePtr and substitute 0 for null.
     */
    private native void runAction(long preObj, long action);
    private native void stopAllActions(long preObj);
    private native void stopAction(long preObj, long action);
    private native void stopActionByTag(long preObj, int tag);
    private native void stopAllActionsByTag(long preObj, int tag);
    private native void stopActionsByFlags(long preObj, int flags);
    private native long getActionByTag(long preObj, int tag);
    private native int getNumberOfRunningActions(long preObj);
    private native int getNumberOfRunningActionsByTag(long preObj, int tag);
    private native HMatrix getNodeToParentTransform(long preObj);
    private native HMatrix getParentToNodeTransform(long preObj);
    private native HMatrix getNodeToWorldTransform(long preObj);
    private native HMatrix getWorldToNodeTransform(long preObj);
    private native HVector2 convertToNodeSpace(long preObj, HVector2 worldPoint);
    private native HVector2 convertToWorldSpace(long preObj, HVector2 nodePoint);
    private native void setAdditionalTransform(long preObj, HMatrix additionalTransform);
    private native int getOpacity(long preObj);
    private native void setOpacity(long preObj, int opacity);
    private native HColor3B getColor(long preObj);
    private native void setColor(long preObj, HColor3B color);
    private native void destroy(long preObj);
    private native void delayDestroy(long preObj);
    private native String getName(long preObj);
    private native void setName(long preObj, String name);
    private native void reset(long preObj);
    private native void setOrder(long preObj, int order);
    private native int getOrder(long preObj);
    private native void activate(long preObj);
    private native void deactivate(long preObj);
    private native boolean isActivated(long preObj);
    private native void setRenderGroup(long preObj,int renderGroup);
    private native void loadEffectConfig(long preObj, String path);
    private native boolean addChild(long preObj, long subNode);
    /**
     * The natives that return long in this block hand back raw node handles, which the public
     * wrappers turn into HNode objects.
     */
    private native long addChildrenWithConfigPackage(long preObj, String pkgName);
    private native int getChildrenCount(long preObj);
    private native long getChildByIndex(long preObj, int index);
    private native boolean removeChild(long preObj, long child);
    private native long findNodeByPath(long preObj, String path);
    private native boolean appendChildToGroup(long preObj, long child, String group);
    private native void clearChildrenInGroup(long preObj, String group);
    private native void clearAllChildren(long preObj);
    private native void destroyChild(long preObj, long child);
    private native long deattachFromParent(long preObj);
    private native void delayDeattachFromParent(long preObj);

}
