/*
 * Drives a native animation view that is also a canvas node in the node tree. Playback controls
 * and every node operation inherited from HNodeCanvas forward ptr to private natives declared
 * here, so this class binds its own native symbols for layout, transform, lifecycle and child
 * management instead of the parent's. Methods returning nodes wrap native handles in plain HNode
 * objects, and nodes passed in are reduced to their handles, with null sent as 0.
 */
package com.dallevex.beautykit;

/**
 * <p>
 * log: Animation view
 * </p>
 */

public class HBKAnimationView extends HNodeCanvas {
    public enum HBKAnimationViewEvent {
        /// 动画开始
        HBKAnimationViewEventStart,
        /// 完成动画一遍
        HBKAnimationViewEventComplete,
        /// 动画播放完成
        HBKAnimationViewEventFinish
    }

    /**
     * ptr is inherited rather than declared here, and every native call below reads it.
     */
    public HBKAnimationView(long nativePtr) {
        super(nativePtr);
    }

    /**
     * Returns a fresh handle from this class's nativeNew binding; it neither assigns ptr nor
     * checks the result.
     */
    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so it can be read without a view instance; the value comes straight from the native
     * getEffectCode.
     */
    public static int effectCode()
    {
        return getEffectCode();
    }

    /**
     * The source string is forwarded unchanged; how it is resolved is left to native code.
     */
    public void setSrc(String src)
    {
        setSrc(ptr, src);
    }

    public void setFps(float fps)
    {
        setFps(ptr,fps);
    }

    /**
     * Takes a double, unlike setFps's float, and getAnimationTotalTime also reports a double.
     */
    public void setFrameTime(double frameTime)
    {
        setFrameTime(ptr,frameTime);
    }

    public double getAnimationTotalTime()
    {
        return getAnimationTotalTime(ptr);
    }

    public void play()
    {
        play(ptr);
    }

    /**
     * replay and play map to separate natives; any difference between them lies in native code.
     */
    public void replay()
    {
        replay(ptr);
    }

    /**
     * loopCount goes to native code without a range check, so zero or negative values are passed
     * as given.
     */
    public void setLoopCount(int loopCount)
    {
        setLoopCount(ptr,loopCount);
    }

    /**
     * Alpha and every layout or transform override below go to this class's natives, so changes to
     * HNodeCanvas's own implementations do not affect this view.
     */
    @Override
    public void setAlpha(float alpha) {
        setAlpha(ptr,alpha);
    }

    @Override
    public void setBasePosition(float x, float y) {
        setBasePosition(ptr,x,y);
    }

    @Override
    public void setMinSize(float minWidth, float minHeight) {
        setMinSize(ptr,minWidth,minHeight);
    }


    @Override
    public void setFixedSize(float fixedWidth, float fixedHeight) {
        setFixedSize(ptr,fixedWidth,fixedHeight);
    }

    @Override
    public void setFixedPosition(float fixedX, float fixedY) {
        setFixedPosition(ptr,fixedX,fixedY);
    }

    /**
     * Parameter order is top, left, right, bottom, while setMargin takes left, top, right, bottom;
     * swapping them places the view wrongly.
     */
    @Override
    public void setAnchor(float aTop, float aLeft, float aRight,float aBottom) {
        setAnchor(ptr,aTop,aLeft,aRight,aBottom);
    }

    @Override
    public void setAnchorLeft(float aLeft) {
        setAnchorLeft(ptr,aLeft);
    }

    @Override
    public void setAnchorTop(float aTop) {
        setAnchorTop(ptr,aTop);
    }

    @Override
    public void setAnchorRight(float aRight) {
        setAnchorRight(ptr,aRight);
    }

    @Override
    public void setAnchorBottom(float aBottom) {
        setAnchorBottom(ptr,aBottom);
    }

    @Override
    public void setMargin(float left, float top, float right, float bottom) {
        setMargin(ptr,left,top,right,bottom);
    }

    @Override
    public void setMarginLeft(float left) {
        setMarginLeft(ptr,left);
    }

    @Override
    public void setMarginRight(float right) {
        setMarginRight(ptr,right);
    }

    @Override
    public void setMarginTop(float top) {
        setMarginTop(ptr,top);
    }

    @Override
    public void setMarginBottom(float bottom) {
        setMarginBottom(ptr,bottom);
    }

    @Override
    public void resetTransform() {
        resetTransform(ptr);
    }

    @Override
    public void setTranslation(float x, float y) {
        setTranslation(ptr,x,y);
    }

    @Override
    public void translate(float x, float y) {
        translate(ptr,x,y);
    }

    @Override
    public void setScale(float sx, float sy) {
        setScale(ptr,sx,sy);
    }

    @Override
    public void scale(float sx, float sy) {
        scale(ptr,sx,sy);
    }

    @Override
    public void setRotation(float r) {
        setRotation(ptr,r);
    }

    @Override
    public void rotate(float r) {
        rotate(ptr,r);
    }

    /**
     * Degree-based rotation uses separate natives; setRotation and rotate pass r with no unit
     * conversion in Java.
     */
    @Override
    public void setRotationByDegree(float degrees) {
        setRotationByDegree(ptr,degrees);
    }

    @Override
    public void rotateByDegree(float degrees) {
        rotateByDegree(ptr,degrees);
    }

    @Override
    public void resetGeometry() {
        resetGeometry(ptr);
    }

    /**
     * The HVector4 and HMatrix results are objects built by native code and returned directly, not
     * wrappers around handles.
     */
    @Override
    public HVector4 getLayout() {
        return getLayout(ptr);
    }

    @Override
    public HMatrix getTransform() {
        return getTransform(ptr);
    }

    @Override
    public boolean hitTest(float x, float y) {
        return hitTest(ptr,x,y);
    }

    /**
     * destroy and delayDestroy call separate natives and leave ptr unchanged, so the Java object
     * still holds the old handle afterwards.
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
        setName(ptr,name);
    }

    /**
     * reset, resetGeometry and resetTransform each call their own native, so none of them invokes
     * the others from Java.
     */
    @Override
    public void reset() {
        reset(ptr);
    }

    @Override
    public void setOrder(int order) {
        setOrder(ptr,order);
    }

    @Override
    public int getOrder() {
        return getOrder(ptr);
    }

    /**
     * activate and deactivate only forward; isActivated reads the state back from native code
     * rather than from a Java flag.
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

    /**
     * renderGroup is a raw int with no enum or check applied here.
     */
    @Override
    public void setRenderGroup(int renderGroup) {
        setRenderGroup(ptr,renderGroup);
    }

    @Override
    public void loadEffectConfig(String configPath) {
        loadEffectConfig(ptr,configPath);
    }

    @Override
    public boolean addChild(HNode node) {
        // null is sent as 0; the boolean result comes from native code.
        return addChild(ptr,node == null ? 0 : node.getNativePtr());
    }

    @Override
    public HNode addChildrenWithConfigPackage(String configPackagePath) {
        long nativePtr = addChildrenWithConfigPackage(ptr,configPackagePath);
        // The result is wrapped as a plain HNode even if the native node is a more specific type,
        // and a new wrapper is made on each call.
        return new HNode(nativePtr);
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int index) {
        // index is not checked against getChildrenCount in Java, and the returned handle is
        // wrapped without a check, so the result is never null.
        long nativePtr = getChildByIndex(ptr,index);
        return new HNode(nativePtr);
    }

    @Override
    public boolean removeChild(HNode child) {
        return removeChild(ptr,child == null ? 0 : child.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String path) {
        long nativePtr = findNodeByPath(ptr,path);
        return new HNode(nativePtr);
    }

    @Override
    public boolean appendChildToGroup(HNode child, String grapName) {
        // The child goes across as its handle, or 0 for null, together with grapName unchanged.
        return appendChildToGroup(ptr,child == null ? 0 : child.getNativePtr(),grapName);
    }

    @Override
    public void clearChildrenInGroup(String groupName) {
        clearChildrenInGroup(ptr,groupName);
    }

    @Override
    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    @Override
    public void destroyChild(HNode child) {
        // Only the child's handle is passed; the child's Java wrapper keeps its ptr afterwards.
        destroyChild(ptr,child == null ? 0 : child.getNativePtr());
    }

    @Override
    public HNode deattachFromParent() {
        // The detached node comes back as a new HNode wrapper rather than as this object.
        long nativePtr = deattachFromParent(ptr);
        return new HNode(nativePtr);
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    private native void activate(long ptr);

    private native boolean addChild(long ptr,long nativePtr);

    private native long addChildrenWithConfigPackage(long ptr, String configPackagePath);

    private native boolean appendChildToGroup(long ptr,long child,String grapName);

    private native void clearAllChildren(long ptr);

    private native void clearChildrenInGroup(long ptr,String groupName);

    private native void deactivate(long ptr);

    private native long deattachFromParent(long ptr);

    private native void delayDeattachFromParent(long ptr);

    private native void delayDestroy(long ptr);

    private native void destroy(long ptr);

    private native void destroyChild(long ptr,long child);

    private native long findNodeByPath(long ptr, String path);

    private native HVector4 getLayout(long ptr);

    private native long getChildByIndex(long ptr,int index);

    private native int getChildrenCount(long ptr);

    private native String getName(long ptr);

    private native int getOrder(long ptr);

    private native HMatrix getTransform(long ptr);

    private native boolean hitTest(long ptr,float x,float y);

    private native boolean isActivated(long ptr);

    private native void loadEffectConfig(long ptr,String configPath);

    private native boolean removeChild(long ptr,long child);

    private native void reset(long ptr);

    private native void resetGeometry(long ptr);

    private native void resetTransform(long ptr);

    private native void rotate(long ptr,float r);

    private native void rotateByDegree(long ptr,float degrees);

    private native void scale(long ptr,float sx,float sy);

    private native void setAlpha(long ptr, float alpha);

    private native void setAnchor(long ptr,float aTop,float aLeft,float aRight,float aBottom);

    private native void setAnchorBottom(long ptr, float aBottom);

    private native void setAnchorLeft(long ptr, float aLeft);

    private native void setAnchorRight(long ptr, float aRight);

    private native void setAnchorTop(long ptr, float aTop);

    private native void setBasePosition(long ptr,float x,float y);

    private native void setFixedPosition(long ptr, float fixedX, float fixedY);

    private native void setFixedSize(long ptr,float fixedWidth,float fixedHeight);

    private native void setMargin(long ptr,float left,float top,float right,float bottom);

    private native void setMarginBottom(long ptr,float bottom);

    private native void setMarginLeft(long ptr,float left);

    private native void setMarginRight(long ptr,float right);

    private native void setMarginTop(long ptr,float top);

    private native void setMinSize(long ptr,float minWidth,float minHeight);

    private native void setName(long ptr,String name);

    private native void setOrder(long ptr,int order);

    private native void setRenderGroup(long ptr,int renderGroup);

    private native void setRotation(long ptr,float r);

    private native void setRotationByDegree(long ptr,float degrees);

    private native void setScale(long ptr,float sx,float sy);

    private native void setTranslation(long ptr,float x,float y);

    private native void translate(long ptr,float x,float y);

    /**
     * Declared without a ptr argument because it creates a native object instead of acting on one.
     */
    private native long nativeNew();

    /**
     * The only static native here, backing effectCode.
     */
    private static native int getEffectCode();

    private native void setSrc(long ptr,String src);

    private native void setFps(long ptr,float fps);

    private native void setFrameTime(long ptr,double frameTime);

    private native double getAnimationTotalTime(long ptr);

    private native void play(long ptr);

    private native void replay(long ptr);

    private native void setLoopCount(long ptr,int loopCount);
}
