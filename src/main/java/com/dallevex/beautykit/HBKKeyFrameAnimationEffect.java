/*
 * Exposes a native keyframe animation effect to Java as a thin wrapper around the inherited ptr
 * handle. Each public method forwards its arguments to a private native overload of the same name
 * that takes ptr first, and keeps no Java-side state of its own. The translate, rotate, scale and
 * alpha methods return fresh typed wrappers around the native handles they produce. The node-tree
 * methods wrap returned handles in new HNode objects, and null node arguments become the handle 0.
 */
package com.dallevex.beautykit;

public class HBKKeyFrameAnimationEffect extends HNode {

    /**
     * Wraps a handle obtained elsewhere, such as one returned by a native call, by passing it to
     * HNode unchanged.
     */
    public HBKKeyFrameAnimationEffect(long ptr) {
        super(ptr);
    }

    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so the code can be read before any instance or handle exists.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * The group number and the info object go to the native side untouched, and the returned
     * handle is wrapped in a new HBKTranslateAnimation on every call.
     */
    public HBKTranslateAnimation addTranslateAnimation(int group,
                                                       HBKTranslateAnimInfo info) {
        return new HBKTranslateAnimation(addTranslateAnimation(ptr, group, info));
    }

    public HBKRotateAnimation addRotationAnimation(int group, HBKRotateAnimInfo info) {
        return new HBKRotateAnimation(addRotationAnimation(ptr, group, info));
    }

    public HBKScaleAnimation addScaleAnimation(int group, HBKScaleAnimInfo info) {
        return new HBKScaleAnimation(addScaleAnimation(ptr, group, info));
    }

    public HBKAlphaAnimation addAlphaAnimation(int group, HBKAlphaAnimInfo info) {
        return new HBKAlphaAnimation(addAlphaAnimation(ptr, group, info));
    }

    /**
     * Has the same shape as the add variants, forwarding group and info and wrapping the returned
     * handle in a fresh typed object, but it reaches a separate native entry point.
     */
    public HBKTranslateAnimation setTranslateAnimation(int group,
                                                       HBKTranslateAnimInfo info) {
        return new HBKTranslateAnimation(setTranslateAnimation(ptr, group, info));
    }

    public HBKRotateAnimation setRotationAnimation(int group, HBKRotateAnimInfo info) {
        return new HBKRotateAnimation(setRotationAnimation(ptr, group, info));
    }

    public HBKScaleAnimation setScaleAnimation(int group, HBKScaleAnimInfo info) {
        return new HBKScaleAnimation(setScaleAnimation(ptr, group, info));
    }

    public HBKAlphaAnimation setAlphaAnimation(int group, HBKAlphaAnimInfo info) {
        return new HBKAlphaAnimation(setAlphaAnimation(ptr, group, info));
    }

    /**
     * A null animation is sent as handle 0 rather than raising an exception on the Java side.
     */
    public void removeAnimation(HBKAnimation aim) {
        removeAnimation(ptr, aim == null ? 0 : aim.getNativePtr());
    }

    public void removeAnimationGroup(int group) {
        removeAnimationGroup(ptr, group);
    }

    /**
     * The answer comes straight from the native side, and nothing is cached here.
     */
    public boolean empty() {
        return empty(ptr);
    }

    /**
     * These playback calls keep no Java state between them, so any required order among start,
     * play, pause and stop is decided on the native side.
     */
    public void start() {
        start(ptr);
    }

    public void play() {
        play(ptr);
    }

    public void pause() {
        pause(ptr);
    }

    public void stop() {
        stop(ptr);
    }

    public void setTestUsingSingleImage(String imgPath) {
        setTestUsingSingleImage(ptr, imgPath);
    }

    /**
     * This method and delayDestroy only forward to native code and do not touch ptr, so this
     * wrapper still holds its handle afterwards.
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

    public void activate() {
        activate(ptr);
    }

    public void deactivate() {
        deactivate(ptr);
    }

    public boolean isActivated() {
        return isActivated(ptr);
    }

    public void setRenderGroup(int group) {
        setRenderGroup(ptr, group);
    }

    public void loadEffectConfig(String path) {
        loadEffectConfig(ptr, path);
    }

    /**
     * A null child is sent as handle 0, and the boolean result is whatever the native call
     * reports.
     */
    public boolean addChild(HNode child) {
        return addChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    /**
     * A new HNode is built around the returned handle on every call, so two lookups of the same
     * native node give distinct Java objects that == will not match.
     */
    public HNode addChildrenWithConfigPackage(String path) {
        return new HNode(addChildrenWithConfigPackage(ptr, path));
    }

    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    /**
     * The index is not range-checked here, so bounds handling is left to the native side.
     */
    public HNode getChildByIndex(int index) {
        return new HNode(getChildByIndex(ptr, index));
    }

    public boolean removeChild(HNode child) {
        return removeChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    public HNode findNodeByPath(String path) {
        return new HNode(findNodeByPath(ptr, path));
    }

    public boolean appendChildToGroup(HNode child, String group) {
        return appendChildToGroup(ptr, child == null ? 0 : child.getNativePtr(), group);
    }

    public void clearChildrenInGroup(String group) {
        clearChildrenInGroup(ptr, group);
    }

    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    /**
     * A null child is sent as handle 0, as in the other child-taking methods.
     */
    public void destroyChild(HNode child) {
        destroyChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    /**
     * Returns a new HNode around whatever handle the native call gives back.
     */
    public HNode deattachFromParent() {
        return new HNode(deattachFromParent(ptr));
    }

    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * Every public method above has a same-named private native overload with ptr first, and Java
     * picks the overload by parameter list.
     */
    private native static int getEffectCode();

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

    private native void loadEffectConfig(long ptr, String path);

    private native boolean addChild(long ptr, long child);

    private native long addChildrenWithConfigPackage(long ptr, String configPath);

    private native int getChildrenCount(long ptr);

    private native long getChildByIndex(long ptr, int index);

    private native boolean removeChild(long ptr, long child);

    private native long findNodeByPath(long ptr, String path);

    private native boolean appendChildToGroup(long ptr, long child, String group);

    private native void clearChildrenInGroup(long ptr, String group);

    private native void clearAllChildren(long ptr);

    private native void destroyChild(long ptr, long child);

    private native long deattachFromParent(long ptr);

    private native void delayDeattachFromParent(long ptr);

    private native long nativeNew();

    private native void removeAnimation(long ptr, long aim);

    private native void removeAnimationGroup(long ptr, int group);

    private native boolean empty(long ptr);

    private native long addTranslateAnimation(long ptr, int group,
                                              HBKTranslateAnimInfo info);

    private native long addRotationAnimation(long ptr, int group,
                                             HBKRotateAnimInfo info);

    private native long addScaleAnimation(long ptr, int group, HBKScaleAnimInfo info);

    private native long addAlphaAnimation(long ptr, int group, HBKAlphaAnimInfo info);

    private native long setTranslateAnimation(long ptr, int group,
                                              HBKTranslateAnimInfo info);

    private native long setRotationAnimation(long ptr, int group,
                                             HBKRotateAnimInfo info);

    private native long setScaleAnimation(long ptr, int group, HBKScaleAnimInfo info);

    private native long setAlphaAnimation(long ptr, int group, HBKAlphaAnimInfo info);

    private native void start(long ptr);

    private native void play(long ptr);

    private native void pause(long ptr);

    private native void stop(long ptr);

    private native void setTestUsingSingleImage(long ptr, String imgPath);
}
