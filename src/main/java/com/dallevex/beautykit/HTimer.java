/*
 * Exposes a native timer node to Java: it extends HNode and overrides every node operation it
 * declares, so each call goes to this class's own native method with the stored handle. Timer
 * control (start, delayed start, stop) and callback registration (repeating schedule, one-shot)
 * are separate native calls on the same handle. Child nodes go to native code as raw handles.
 * Child results come back as new plain HNode wrappers.
 */
package com.dallevex.beautykit;

/**
 * 定时回调类
 * 可以通过该类来实现固定时间点的逻辑更新
 */
public class HTimer extends HNode {

    /**
     * 初始化该类
     *
     * @param nativePtr native数据指针
     */
    public HTimer(long nativePtr) {
        super(nativePtr);
    }

    // 覆盖父类的方法，创建底层对象，必须覆盖
    @Override
    protected long newObject() {
        // Unlike the constructor, which wraps a handle it is given, this asks native code for a
        // new one and returns it.
        return nativeNew();
    }

    /**
     * 获取该类的EffectCode
     *
     * @return 该类的EffectCode
     */
    public static int effectCode() {
        // Static, so the value can be read without any timer instance or handle.
        return getEffectCode();
    }

    /**
     * 激活定时器
     */
    public void start() {
        start(ptr);
    }

    /**
     * 在k秒后激活定时器
     *
     * @param k 时间，单位：秒
     */
    public void startWithDelay(double k) {
        startWithDelay(ptr, k);
    }

    /**
     * 停止定时器
     */

    public void stop() {
        stop(ptr);
    }

    /**
     * 启动一个回调，定时执行
     *
     * @param interval 回调调用的时间间隔
     * @param callback 回调
     */
    public void schedule(double interval, HBKCallback1 callback) {
        // The interval and the callback object are passed straight through with no check in Java,
        // so a null callback or a negative interval is left to native code.
        schedule(ptr, interval, callback);
    }

    /**
     * 启动一个只调用一次的回调
     *
     * @param callback 回调
     */
    public void oneShot(HBKCallback1 callback) {
        // Works like schedule but takes no interval; the callback is passed unchecked.
        oneShot(ptr, callback);
    }

    @Override
    public void destroy() {
        // ptr is not cleared here or in delayDestroy, so later calls on this object still pass the
        // same handle.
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
    public void loadEffectConfig(String effectConfig) {
        loadEffectConfig(ptr, effectConfig);
    }

    @Override
    public boolean addChild(HNode node) {
        // A null child is sent as handle 0, and the boolean result comes straight from native
        // code.
        return addChild(ptr, null == node ? 0 : node.getNativePtr());
    }

    @Override
    public HNode addChildrenWithConfigPackage(String config) {
        // The returned handle is wrapped as a plain HNode with no zero check, so a failed lookup
        // still yields a non-null object. The same holds for getChildByIndex, findNodeByPath and
        // deattachFromParent.
        return new HNode(addChildrenWithConfigPackage(ptr, config));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int i) {
        // The index is passed unchecked, so range handling is left to native code. The result is
        // always a base HNode, never the child's own subclass.
        return new HNode(getChildByIndex(ptr, i));
    }

    @Override
    public boolean removeChild(HNode node) {
        return removeChild(ptr, null == node ? 0 : node.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String path){
        return new HNode(findNodeByPath(ptr, path));
    }

    @Override
    public boolean appendChildToGroup(HNode child, String group) {
        // As in addChild, a null child becomes handle 0; the group name is passed unchanged.
        return appendChildToGroup(ptr, null == child ? 0 : child.getNativePtr(), group);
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
    public void destroyChild(HNode child){
        // A null child becomes handle 0, as in removeChild.
        destroyChild(ptr, null == child ? 0 : child.getNativePtr());
    }

    @Override
    public HNode deattachFromParent() {
        // Returns a new wrapper around whatever handle native code reports, while this timer keeps
        // its own ptr.
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    // ======================================================================
    //
    // 以下是native接口
    //
    // ======================================================================
    private native long nativeNew();

    private native void start(long cppHandle);

    private native void startWithDelay(long cppHandle, double k);

    private native void stop(long cppHandle);

    private native void schedule(long cppHandle, double interval, HBKCallback1 callback);

    private native void oneShot(long cppHandle, HBKCallback1 callback);

    private native boolean appendChildToGroup(long cppHandle, long child, String group);

    private native void clearChildrenInGroup(long cppHandle, String group);

    private native void clearAllChildren(long cppHandle);

    private native void destroyChild(long cppHandle, long child);

    private native void destroy(long cppHandle);

    private native void delayDestroy(long cppHandle);

    private native String getName(long cppHandle);

    private native void setName(long cppHandle, String name);

    private native void reset(long cppHandle);

    private native void setOrder(long cppHandle, int order);

    private native int getOrder(long cppHandle);

    private native void activate(long cppHandle);

    private native void deactivate(long cppHandle);

    private native boolean isActivated(long cppHandle);

    private native void setRenderGroup(long cppHandle, int renderGroup);

    private native void loadEffectConfig(long cppHandle, String effectConfig);

    private native boolean addChild(long cppHandle, long node);

    private native long addChildrenWithConfigPackage(long cppHandle, String config);

    private native int getChildrenCount(long cppHandle);

    private native long getChildByIndex(long cppHandle, int i);

    private native boolean removeChild(long cppHandle, long node);

    private native long findNodeByPath(long cppHandle, String path);

    /**
     * Static native method, hence no handle argument, matching the static effectCode wrapper.
     */
    private static native int getEffectCode();

    private native long deattachFromParent(long ptr);

    private native void delayDeattachFromParent(long ptr);
}
