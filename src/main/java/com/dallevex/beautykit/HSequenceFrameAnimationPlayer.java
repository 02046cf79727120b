/*
 * Wraps a native sequence-frame animation node so Java code can drive it; every public method
 * forwards to a private native method of the same name, passing the inherited ptr handle first, so
 * all state lives on the native side and nothing is cached in Java. Enum arguments cross as their
 * ordinal ints, and wrapper arguments cross as their native handles, with 0 for null. Returned
 * native handles are wrapped in fresh HAction or HNode objects. The methods cover playback
 * (source, frames, fps, seeking, overtime behaviour) and general node work (transforms, actions,
 * children, lifecycle).
 */
package com.dallevex.beautykit;

public class HSequenceFrameAnimationPlayer extends HNode2D{
    /**
     * The handle is handed to the HNode2D constructor; every wrapper below reads it back through
     * the inherited ptr field.
     */
    public HSequenceFrameAnimationPlayer(long nativePtr) {
        super(nativePtr);
    }

    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so it needs neither an instance nor a handle; it returns whatever int getEffectCode
     * produces.
     */
    public static int effectCode(){
        return getEffectCode();
    }

    /**
     * setOvertimeBehavier sends these constants by ordinal: Keep is 0, KeepFirstFrame is 1,
     * NoRender is 2 and Loop is 3. Reordering or inserting constants changes the number the native
     * side receives.
     */
    public enum HOvertimeBehavier {
        HOvertimeBehavierKeep,
        HOvertimeBehavierKeepFirstFrame,
        HOvertimeBehavierNoRender,
        HOvertimeBehavierLoop
    };

    /**
     * The string is passed unchanged, with no null or empty check on the Java side.
     */
    public void setSource(String source){
        setSource(ptr, source);
    }

    public int getFrameCount(){
        return getFrameCount(ptr);
    }

    public HBKSizeF getOriginAnimationSize(){
        return getOriginAnimationSize(ptr);
    }

    /**
     * Seek mode is switched by two separate native calls, and this class has no getter for it, so
     * callers must track which one they last made.
     */
    public void enableSeekMode(){
        enableSeekMode(ptr);
    }

    public void disableSeekMode(){
        disableSeekMode(ptr);
    }

    public void setFps(double fps){
        setFps(ptr, fps);
    }

    public double getFps(){
        return getFps(ptr);
    }

    /**
     * The time is forwarded as a raw double, with no range check or clamping in Java.
     */
    public void seekTo(double time){
        seekTo(ptr, time);
    }

    /**
     * Frame time and fps are set through separate native calls; nothing in this class derives one
     * from the other.
     */
    public void setFrameTime(double frameTime){
        setFrameTime(ptr, frameTime);
    }

    public double getFrameTime(){
        return getFrameTime(ptr);
    }

    /**
     * A null behavier throws NullPointerException at ordinal() before any native call is made.
     */
    public void setOvertimeBehavier(HOvertimeBehavier behavier){
        setOvertimeBehavier(ptr, behavier.ordinal());
    }

    public void setAutoPlay(boolean autoPlay) {
        setAutoPlay(ptr, autoPlay);
    }

    /**
     * The transform accessors from here on have no Java-side cache, so each getter makes a fresh
     * native call and reflects any change made natively.
     */
    public void setScaleX(float scaleX) {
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

    /**
     * The HVector2 object itself crosses to native code; the wrapper neither copies nor validates
     * it.
     */
    public void setPosition(HVector2 position) {
        setPosition(ptr, position);
    }

    public void setPositionNormalized(HVector2 position) {
        setPositionNormalized(ptr, position);
    }

    public HVector2 getPosition() {
        return getPosition(ptr);
    }

    public HVector2 getPositionNormalized() {
        return getPositionNormalized(ptr);
    }

    public void setPositionX(float positionX) {
        setPositionX(ptr, positionX);
    }

    public float getPositionX() {
        return getPositionX(ptr);
    }

    public void setPositionY(float positionY) {
        setPositionY(ptr, positionY);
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

    /**
     * The quaternion is passed as an object, like the vector setters, with no Java-side
     * normalisation.
     */
    public void setRotationQuat(HQuaternion quaternion) {
        setRotationQuat(ptr, quaternion);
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

    public void setContentSize(HBKSizeF size) { setContentSize(ptr, size); }

    public HBKSizeF getContentSize() { return getContentSize(ptr); }

    public void setVisible(boolean visible) {
        setVisible(ptr, visible);
    }

    public boolean isVisible() {
        return isVisible(ptr);
    }

    public void setCameraMask(int cameraMask) {
        setCameraMask(ptr, cameraMask);
    }

    public int getCameraMask() {
        return getCameraMask(ptr);
    }

    /**
     * As with HOvertimeBehavier, the blend method is sent by ordinal, so the constant order of
     * HNode2D.HBlendMethod must match what the native side expects; a null method throws before
     * the native call.
     */
    public void setBlendMethod(HNode2D.HBlendMethod method) {
        setBlendMethod(ptr, method.ordinal());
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
     * A null action becomes handle 0, so the native side receives a zero handle rather than a Java
     * null.
     */
    public void runAction(HAction action) {
        runAction(ptr, action == null ? 0 : action.getNativePtr());
    }

    public void stopAllActions() {
        stopAllActions(ptr);
    }

    /**
     * Same null-to-0 mapping as runAction; the native side decides what stopping handle 0 means.
     */
    public void stopAction(HAction action) {
        stopAction(ptr, action == null ? 0 : action.getNativePtr());
    }

    public void stopActionByTag(int tag) {
        stopActionByTag(ptr, tag);
    }

    public void stopAllActionsByTag(int tag) { stopAllActionsByTag(ptr, tag); }

    public void stopActionsByFlags(int flags) {
        stopActionsByFlags(ptr, flags);
    }

    /**
     * Each call builds a new HAction around the returned handle, so two calls for the same tag
     * give distinct wrapper objects that share one handle.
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

    public HVector2 convertToNodeSpace(HVector2 vector) {
        return convertToNodeSpace(ptr, vector);
    }

    public HVector2 convertToWorldSpace(HVector2 vector) {
        return convertToWorldSpace(ptr, vector);
    }

    public void setAdditionalTransform(HMatrix matrix) {
        setAdditionalTransform(ptr, matrix);
    }

    public int getOpacity() {
        return getOpacity(ptr);
    }

    /**
     * The int is forwarded as is, with no clamping in Java.
     */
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
     * Neither destroy nor delayDestroy clears ptr, so the wrapper still holds the handle after
     * either call.
     */
    public void destroy() {
        destroy(ptr);
    }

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

    /**
     * Activation state is kept natively; isActivated queries it on each call.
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

    public void setRenderGroup(int renderGroup) {
        setRenderGroup(ptr, renderGroup);
    }

    public void loadEffectConfig(String configPath) {
        loadEffectConfig(ptr, configPath);
    }

    /**
     * A null node is sent as handle 0; the returned boolean comes straight from native code.
     */
    public boolean addChild(HNode node) {return addChild(ptr, node == null ? 0 : node.getNativePtr());};
    /**
     * The returned handle is wrapped in a new HNode, and the package string is forwarded
     * unchecked.
     */
    public HNode addChildrenWithConfigPackage(String configPackage) {return new HNode(addChildrenWithConfigPackage(ptr, configPackage));}
    public int getChildrenCount() { return getChildrenCount(ptr); }
    /**
     * The index is not checked against getChildrenCount in Java; whatever handle comes back is
     * wrapped in a new HNode.
     */
    public HNode getChildByIndex(int index) { return new HNode(getChildByIndex(ptr, index)); }
    public boolean removeChild(HNode node) {return removeChild(ptr, node == null ? 0 : node.getNativePtr());}
    public HNode findNodeByPath(String path) {return new HNode(findNodeByPath(ptr, path));}
    public boolean appendChildToGroup(HNode node, String group) {return appendChildToGroup(ptr, node == null ? 0 : node.getNativePtr(), group);};
    public void clearChildrenInGroup(String group) { clearChildrenInGroup(ptr, group); }
    public void clearAllChildren() { clearAllChildren(ptr); }
    public void destroyChild(HNode node) { destroyChild(ptr, node == null ? 0 : node.getNativePtr()); }
    /**
     * Returns a new HNode around the handle the native call yields; ptr is left unchanged.
     */
    public HNode deattachFromParent() { return new HNode(deattachFromParent(ptr)); }
    public void delayDeattachFromParent() { delayDeattachFromParent(ptr); }

    /**
     * These private natives overload the public names, told apart by the extra leading long
     * handle. The handle is named nativePtr in some and inner in others, but it is always the ptr
     * the wrappers pass.
     */
    private static native int getEffectCode();
    private native long nativeNew();
    private native void setSource(long nativePtr, String source);
    private native int getFrameCount(long nativePtr);
    private native HBKSizeF getOriginAnimationSize(long nativePtr);
    private native void enableSeekMode(long nativePtr);
    private native void disableSeekMode(long nativePtr);
    private native void setFps(long nativePtr, double fps);
    private native double getFps(long nativePtr);
    private native void seekTo(long nativePtr, double time);
    private native void setFrameTime(long nativePtr, double frameTime);
    private native double getFrameTime(long nativePtr);
    private native void setOvertimeBehavier(long nativePtr, int behavier);
    private native void setAutoPlay(long inner, boolean autoPlay);
    private native void setScaleX(long inner, float scaleX);
    private native float getScaleX(long inner);
    private native void setScaleY(long inner, float scaleY);
    private native float getScaleY(long inner);
    private native void setScale(long inner, float scale);
    private native float getScale(long inner);
    private native void setPosition(long inner, HVector2 position);
    private native void setPositionNormalized(long inner, HVector2 position);
    private native HVector2 getPosition(long inner);
    private native HVector2 getPositionNormalized(long inner);
    private native void setPositionX(long inner, float positionX);
    private native float getPositionX(long inner);
    private native void setPositionY(long inner, float positionY);
    private native float getPositionY(long inner);
    private native void setSkewX(long inner, float skewX);
    private native float getSkewX(long inner);
    private native void setSkewY(long inner, float skewY);
    private native float getSkewY(long inner);
    private native void setRotation(long inner, float rotation);
    private native float getRotation(long inner);
    private native void setRotationQuat(long inner, HQuaternion quaternion);
    private native HQuaternion getRotationQuat(long inner);
    private native void setRotationSkewX(long inner, float rotationSkewX);
    private native float getRotationSkewX(long inner);
    private native void setRotationSkewY(long inner, float rotationSkewY);
    private native float getRotationSkewY(long inner);
    private native void setIgnoreAnchorPointForPosition(long inner, boolean ignore);
    private native boolean isIgnoreAnchorPointForPosition(long inner);
    private native void setAnchorPoint(long inner, HVector2 anchorPoint);
    private native HVector2 getAnchorPoint(long inner);
    private native HVector2 getAnchorPointInPoints(long inner);
    private native void setContentSize(long inner, HBKSizeF size);
    private native HBKSizeF getContentSize(long inner);
    private native void setVisible(long inner, boolean visible);
    private native boolean isVisible(long inner);
    private native void setCameraMask(long inner, int cameraMask);
    private native int getCameraMask(long inner);
    private native void setBlendMethod(long inner, int method);
    private native void cleanup(long inner);
    private native HBKRectF getBoundingBoxInScreen(long inner);
    private native HBKRectF getBoundingBox(long inner);
    private native void runAction(long inner, long actionPtr);
    private native void stopAllActions(long inner);
    private native void stopAction(long inner, long actionPtr);
    private native void stopActionByTag(long inner, int tag);
    private native void stopAllActionsByTag(long inner, int tag);
    private native void stopActionsByFlags(long inner, int flags);
    /**
     * This returns the raw long handle; only the public getActionByTag wraps it.
     */
    private native long getActionByTag(long inner, int tag);
    private native int getNumberOfRunningActions(long inner);
    private native int getNumberOfRunningActionsByTag(long inner, int tag);
    private native HMatrix getNodeToParentTransform(long inner);
    private native HMatrix getParentToNodeTransform(long inner);
    private native HMatrix getNodeToWorldTransform(long inner);
    private native HMatrix getWorldToNodeTransform(long inner);
    private native HVector2 convertToNodeSpace(long inner, HVector2 vector);
    private native HVector2 convertToWorldSpace(long inner, HVector2 vector);
    private native void setAdditionalTransform(long inner, HMatrix matrix);
    private native int getOpacity(long inner);
    private native void setOpacity(long inner, int opacity);
    private native HColor3B getColor(long inner);
    private native void setColor(long inner, HColor3B color);
    private native void destroy(long inner);
    private native void delayDestroy(long inner);
    private native String getName(long inner);
    private native void setName(long inner, String name);
    private native void reset(long inner);
    private native void setOrder(long inner, int order);
    private native int getOrder(long inner);
    private native void activate(long inner);
    private native void deactivate(long inner);
    private native boolean isActivated(long inner);
    private native void setRenderGroup(long inner, int renderGroup);
    private native void loadEffectConfig(long inner, String configPath);
    private native boolean addChild(long inner, long child);
    private native long addChildrenWithConfigPackage(long inner, String configPackage);
    private native int getChildrenCount(long inner);
    private native long getChildByIndex(long inner, int index);
    private native boolean removeChild(long inner, long child);
    private native long findNodeByPath(long inner, String path);
    private native boolean appendChildToGroup(long inner, long child, String group);
    private native void clearChildrenInGroup(long inner, String group);
    private native void clearAllChildren(long inner);
    private native void destroyChild(long inner, long child);
    private native long deattachFromParent(long inner);
    private native void delayDeattachFromParent(long inner);
}
