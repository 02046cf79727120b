/*
 * Wraps a native canvas node behind a Java handle: each public method passes the inherited ptr
 * handle to a private native method of the same name, so all state lives on the native side.
 * Layout setters (base position, minimum and fixed size, anchors, margins) and transform calls
 * (translation, scale, rotation) shape the node's geometry, which getLayout, getTransform and
 * hitTest read back. The overridden HNode methods cover naming, order, activation, render group,
 * effect configs and the child tree. Child nodes cross the boundary as raw handles, and child
 * handles coming back are wrapped in plain HNode objects.
 */
package com.dallevex.beautykit;

public class HNodeCanvas extends HNode {
    public HNodeCanvas(long nativePtr) {
        super(nativePtr);
    }

    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so it can be read before any canvas exists; the native call takes no node handle.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * 设置整体透明度
     *
     * @param alpha 0\~1.0
     */
    public void setAlpha(float alpha) {
        // The float is passed through unchanged; any clamping to 0 to 1.0 would be done on the
        // native side.
        setAlpha(ptr, alpha);
    }

    /**
     * 设置基础位置，单位: 像素
     *
     * @param x X坐标
     * @param y Y坐标
     */
    public void setBasePosition(float x, float y) {
        setBasePosition(ptr, x, y);
    }

    /**
     * 设置最小的尺寸，单位: 像素
     *
     * @param width  最小宽度
     * @param height 最小高度
     */
    public void setMinSize(float width, float height) {
        setMinSize(ptr, width, height);
    }

    /**
     * 为结点扩展时设置固定尺寸, 单位: 像素
     *
     * @param width  固定宽度
     * @param height 固定高度
     */
    public void setFixedSize(float width, float height) {
        setFixedSize(ptr, width, height);
    }

    /**
     * 设置结点固定偏移距离，单位: 像素
     *
     * @param x X方向的偏移距离
     * @param y Y方向的偏移距离
     */
    public void setFixedPosition(float x, float y) {
        setFixedPosition(ptr, x, y);
    }

    /**
     * 设置锚点, 相对位置, 取值范围 0.0\~1.0
     *
     * @param left   左侧对齐位置
     * @param top    顶部对齐位置
     * @param right  右侧对齐位置
     * @param bottom 底部对齐位置
     */
    public void setAnchor(float left, float top, float right, float bottom) {
        setAnchor(ptr, left, top, right, bottom);
    }

    /**
     * The four single-edge anchor setters use separate native entry points, so setting one edge
     * leaves the other three to whatever the native side already holds.
     */
    public void setAnchorLeft(float left) {
        setAnchorLeft(ptr, left);
    }

    public void setAnchorTop(float top) {
        setAnchorTop(ptr, top);
    }

    public void setAnchorRight(float right) {
        setAnchorRight(ptr, right);
    }

    public void setAnchorBottom(float bottom) {
        setAnchorBottom(ptr, bottom);
    }

    /**
     * 设置外边距，单位: 像素
     *
     * @param left   左侧边距
     * @param top    顶部边距
     * @param right  右侧边距
     * @param bottom 底部边距
     */
    public void setMargin(float left, float top, float right, float bottom) {
        setMargin(ptr, left, top, right, bottom);
    }

    /**
     * Per-edge margin setters, in pixels, matching the edges that setMargin takes together.
     */
    public void setMarginLeft(float left) {
        setMarginLeft(ptr, left);
    }

    public void setMarginRight(float right) {
        setMarginRight(ptr, right);
    }

    public void setMarginTop(float top) {
        setMarginTop(ptr, top);
    }

    public void setMarginBottom(float bottom) {
        setMarginBottom(ptr, bottom);
    }

    /**
     * Pairs such as setTranslation/translate, setScale/scale and setRotation/rotate each call a
     * distinct native method; the Java layer only forwards the arguments and keeps no transform
     * state of its own.
     */
    public void resetTransform() {
        resetTransform(ptr);
    }

    public void setTranslation(float x, float y) {
        setTranslation(ptr, x, y);
    }

    public void translate(float x, float y) {
        translate(ptr, x, y);
    }

    public void setScale(float x, float y) {
        setScale(ptr, x, y);
    }

    public void scale(float x, float y) {
        scale(ptr, x, y);
    }

    public void setRotation(float radian) {
        setRotation(ptr, radian);
    }

    public void rotate(float radian) {
        rotate(ptr, radian);
    }

    /**
     * Degree variants call their own native methods; no degree-to-radian conversion happens here,
     * so pass degrees here and radians to setRotation or rotate.
     */
    public void setRotationByDegree(float degree) {
        setRotationByDegree(ptr, degree);
    }

    public void rotateByDegree(float degree) {
        rotateByDegree(ptr, degree);
    }

    public void resetGeometry() {
        resetGeometry(ptr);
    }

    /**
     * The native method builds and returns the HVector4 directly, so this object comes from native
     * code rather than from a handle wrapped in Java.
     */
    public HVector4 getLayout() {
        return getLayout(ptr);
    }

    public HMatrix getTransform() {
        return getTransform(ptr);
    }

    /**
     * x and y are forwarded unchanged; whatever space they are tested in is decided by the native
     * hitTest.
     */
    public boolean hitTest(float x, float y) {
        return hitTest(ptr, x, y);
    }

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
    public void setRenderGroup(int group) {
        setRenderGroup(ptr, group);
    }

    @Override
    public void loadEffectConfig(String configPath) {
        loadEffectConfig(ptr, configPath);
    }

    @Override
    public boolean addChild(HNode node) {
        // A null node is sent as handle 0, so the native side receives 0 rather than a Java null;
        // the same mapping is used by removeChild, appendChildToGroup and destroyChild.
        return addChild(ptr, node != null ? node.getNativePtr() : 0);
    }

    @Override
    public HNode addChildrenWithConfigPackage(String configPath) {
        // The returned handle is always wrapped in a base HNode, not an HNodeCanvas, and it is
        // wrapped even when it is 0.
        return new HNode(addChildrenWithConfigPackage(ptr, configPath));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int index) {
        // No range check on index in Java; the index is handed to the native side as given.
        return new HNode(getChildByIndex(ptr, index));
    }

    @Override
    public boolean removeChild(HNode node) {
        return removeChild(ptr, node != null ? node.getNativePtr() : 0);
    }

    @Override
    public HNode findNodeByPath(String path) {
        return new HNode(findNodeByPath(ptr, path));
    }

    @Override
    public boolean appendChildToGroup(HNode node, String group) {
        // Attaches the child under a named group so that clearChildrenInGroup can later remove
        // that group's children by the same name.
        return appendChildToGroup(ptr, node != null ? node.getNativePtr() : 0, group);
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
        destroyChild(ptr, child != null ? child.getNativePtr() : 0);
    }

    @Override
    public HNode deattachFromParent() {
        // Wraps the handle the native call returns in a new HNode; the wrapper is created here
        // even if the native side returns 0.
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * Static native, so it receives no node handle, unlike the instance natives below.
     */
    native private static int getEffectCode();

    /**
     * Every instance native takes the node handle as its first argument, so the native side finds
     * the node by ptr, not by this Java object.
     */
    native private void activate(long nativeObj);

    native private boolean addChild(long nativeObj, long child);

    native private long addChildrenWithConfigPackage(long nativeObj, String configPath);

    native private boolean appendChildToGroup(long nativeObj, long child, String group);

    native private void clearAllChildren(long nativeObj);

    native private void clearChildrenInGroup(long nativeObj, String group);

    native private void deactivate(long nativeObj);

    native private long deattachFromParent(long nativeObj);

    native private void delayDeattachFromParent(long nativeObj);

    native private void delayDestroy(long nativeObj);

    native private void destroy(long nativeObj);

    native private void destroyChild(long nativeObj, long child);

    native private long findNodeByPath(long nativeObj, String path);

    native private long getChildByIndex(long nativeObj, int index);

    native private int getChildrenCount(long nativeObj);

    native private HVector4 getLayout(long nativeObj);

    native private String getName(long nativeObj);

    native private int getOrder(long nativeObj);

    native private HMatrix getTransform(long nativeObj);

    native private boolean hitTest(long nativeObj, float x, float y);

    native private boolean isActivated(long nativeObj);

    native private void loadEffectConfig(long nativeObj, String configPath);

    /**
     * Instance native with no handle argument; it returns the handle of a newly created native
     * node.
     */
    native private long nativeNew();

    native private boolean removeChild(long nativeObj, long child);

    native private void reset(long nativeObj);

    native private void resetGeometry(long nativeObj);

    native private void resetTransform(long nativeObj);

    native private void rotate(long nativeObj, float radian);

    native private void rotateByDegree(long nativeObj, float degree);

    native private void scale(long nativeObj, float x, float y);

    native private void setAlpha(long nativeObj, float alpha);

    native private void setAnchor(long nativeObj, float left, float top, float right, float bottom);

    native private void setAnchorBottom(long nativeObj, float bottom);

    native private void setAnchorLeft(long nativeObj, float left);

    native private void setAnchorRight(long nativeObj, float right);

    native private void setAnchorTop(long nativeObj, float top);

    native private void setBasePosition(long nativeObj, float x, float y);

    native private void setFixedPosition(long nativeObj, float x, float y);

    native private void setFixedSize(long nativeObj, float width, float height);

    native private void setMargin(long nativeObj, float left, float top, float right, float bottom);

    native private void setMarginBottom(long nativeObj, float bottom);

    native private void setMarginLeft(long nativeObj, float left);

    native private void setMarginRight(long nativeObj, float right);

    native private void setMarginTop(long nativeObj, float top);

    native private void setMinSize(long nativeObj, float width, float height);

    native private void setName(long nativeObj, String name);

    native private void setOrder(long nativeObj, int order);

    native private void setRenderGroup(long nativeObj, int group);

    native private void setRotation(long nativeObj, float radian);

    native private void setRotationByDegree(long nativeObj, float degree);

    native private void setScale(long nativeObj, float x, float y);

    native private void setTranslation(long nativeObj, float x, float y);

    native private void translate(long nativeObj, float x, float y);

}
