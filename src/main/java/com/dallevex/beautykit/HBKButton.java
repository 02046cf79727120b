/*
 * Exposes a native button node to Java as a thin JNI wrapper over HNodeCanvas. Every instance
 * method other than newObject passes the inherited this.ptr, plus its own arguments, to a private
 * native method of the same name, so the Java object caches none of the button's state. The
 * constructor wraps a pointer that already exists, while newObject gets a fresh one from
 * nativeNew. Methods that take an HNode child send 0 when the child is null. Methods that return
 * nodes wrap the returned long in a new HNode on every call, so two calls give distinct Java
 * objects even for the same native node.
 */
package com.dallevex.beautykit;

/**
 * The overrides below route the inherited node API through this class's own private natives, which
 * it picks by the extra leading long argument, rather than through the base-class versions.
 */
public class HBKButton extends HNodeCanvas{
    /**
     * Wraps an existing native button from its pointer instead of creating one, and does not check
     * here that native_ptr is nonzero.
     */
    public HBKButton(long native_ptr) {
        super(native_ptr);
    }

    /**
     * Hook that returns a pointer to a newly made native button; it passes no ptr, so it works
     * before this instance has a native object.
     */
    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so it needs no instance or pointer; the value comes straight from the static native
     * getEffectCode.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    public void setText(String text) {
        setText(this.ptr, text);
    }

    /**
     * The four components reach native code as separate floats and are not clamped or
     * range-checked in Java.
     */
    public void setColor(float r, float g, float b, float a) {
        setColor(this.ptr, r, g, b, a);
    }

    /**
     * Unlike setColor, the color goes to native code as an HVector4 object, passed as is, so a
     * null vector also reaches native code.
     */
    public void setBackgroundColor(HVector4 color) {
        setBackgroundColor(this.ptr, color);
    }

    public void setFontSize(float size) {
        setFontSize(this.ptr, size);
    }

    public void setFontFace(String path) {
        setFontFace(this.ptr, path);
    }


    /**
     * The actionName and callback go to native code together; this class keeps no field
     * referencing the callback itself.
     */
    public void setOnClickListener(String actionName, final HBKCallback1 callback) {
        setOnClickListener(this.ptr, actionName, callback);
    }

    public void enableEllipsis(boolean enableEllipsis) {
        enableEllipsis(this.ptr, enableEllipsis);
    }

    /**
     * 设置透明度
     *
     * @param alpha 不透明度，[0 - 1.0]
     */
    @Override
    public void setAlpha(float alpha) {
        setAlpha(this.ptr, alpha);
    }

    //布局相关

    /**
     * 布局相关属性
     * 设置基准位置
     *
     * @param posX -1.0f - 1.0f
     * @param posY -1.0f - 1.0f
     */
    @Override
    public void setBasePosition(float posX, float posY) {
        setBasePosition(this.ptr, posX, posY);
    }

    @Override
    public void setMinSize(float minWidth, float minHeight) {
        setMinSize(this.ptr, minWidth, minHeight);
    }

    @Override
    public void setFixedSize(float width, float height) {
        setFixedSize(this.ptr, width, height);
    }

    @Override
    public void setFixedPosition(float posX, float posY) {
        setFixedPosition(this.ptr, posX, posY);
    }

    @Override
    public void setAnchor(float left, float top, float right, float bottom) {
        setAnchor(this.ptr, left, top, right, bottom);
    }

    @Override
    public void setAnchorLeft(float anchor) {
        setAnchorLeft(this.ptr, anchor);
    }

    @Override
    public void setAnchorTop(float anchor) {
        setAnchorTop(this.ptr, anchor);
    }

    @Override
    public void setAnchorRight(float anchor) {
        setAnchorRight(this.ptr, anchor);
    }

    @Override
    public void setAnchorBottom(float anchor) {
        setAnchorBottom(this.ptr, anchor);
    }

    @Override
    public void setMargin(float left, float top, float right, float bottom) {
        setMargin(this.ptr, left, top, right, bottom);
    }

    @Override
    public void setMarginLeft(float margin) {
        setMarginLeft(this.ptr, margin);
    }

    @Override
    public void setMarginRight(float margin) {
        setMarginRight(this.ptr, margin);
    }

    @Override
    public void setMarginTop(float margin) {
        setMarginTop(this.ptr, margin);
    }

    @Override
    public void setMarginBottom(float margin) {
        setMarginBottom(this.ptr, margin);
    }

    //变换相关

    @Override
    public void resetTransform() {
        resetTransform(this.ptr);
    }

    @Override
    public void setTranslation(float x, float y) {
        setTranslation(this.ptr, x, y);
    }

    @Override
    public void translate(float x, float y) {
        translate(this.ptr, x, y);
    }

    @Override
    public void setScale(float sX, float sY) {
        setScale(this.ptr, sX, sY);
    }

    @Override
    public void scale(float ds, float dy) {
        scale(this.ptr, ds, dy);
    }

    @Override
    public void setRotation(float radian) {
        setRotation(this.ptr, radian);
    }

    @Override
    public void rotate(float radian) {
        rotate(this.ptr, radian);
    }

    @Override
    public void setRotationByDegree(float degree) {
        setRotationByDegree(this.ptr, degree);
    }

    @Override
    public void rotateByDegree(float degree) {
        rotateByDegree(this.ptr, degree);
    }

    @Override
    public void resetGeometry() {
        resetGeometry(this.ptr);
    }

    /**
     * 获得布局。注意，获得的布局是上一帧的结果。
     *
     * @return x表示左边界，y表示上边界，z表示右边界；w表示下边界。
     */
    @Override
    public HVector4 getLayout() {
        return getLayout(this.ptr);
    }

    /**
     * 获得最终变换矩阵。注意，getTransform获取的局部矩阵是上一帧的结果。
     *
     * @return 本节点相对根节点的变换矩阵
     */
    @Override
    public HMatrix getTransform() {
        return getTransform(this.ptr);
    }

    /**
     * 测试屏幕上某个点是否在该节点内部
     *
     * @param x -1.0 - 1.0
     * @param y -1.0 - 1.0
     * @return 在节点内部返回true，反之false
     */
    @Override
    public boolean hitTest(float x, float y) {
        return hitTest(this.ptr, x, y);
    }

    /**
     * 立即销毁自身(包括C++对象)
     */
    @Override
    public void destroy() {
        // this.ptr is left unchanged here, so any later call on this object still passes the same
        // pointer to native code.
        destroy(this.ptr);
    }

    /**
     * 延迟销毁自身(包括C++对象)，Update中会从树中摘除，下一个Update会销毁自身。
     */
    @Override
    public void delayDestroy() {
        // Like destroy, this leaves this.ptr as it is on the Java side.
        delayDestroy(this.ptr);
    }

    /**
     * 获取节点名称
     */
    @Override
    public String getName() {
        return getName(this.ptr);
    }

    /**
     * 设置节点名称
     *
     * @param name 名称
     */
    @Override
    public void setName(String name) {
        setName(this.ptr, name);
    }

    /**
     * 重置所有状态
     */
    @Override
    public void reset() {
        reset(this.ptr);
    }

    /**
     * 设置排序索引
     *
     * @param order 排序索引
     */
    @Override
    public void setOrder(int order) {
        setOrder(this.ptr, order);
    }

    /**
     * 获取排序索引
     *
     * @return 排序索引
     */
    @Override
    public int getOrder() {
        return getOrder(this.ptr);
    }

    /**
     * active节点
     */
    @Override
    public void activate() {
        activate(this.ptr);
    }

    /**
     * deactive 节点
     */
    @Override
    public void deactivate() {
        deactivate(this.ptr);
    }

    /**
     * 获取active状态
     *
     * @return active 状态，true：active的，false：非active的
     */
    @Override
    public boolean isActivated() {
        return isActivated(this.ptr);
    }

    @Override
    public void setRenderGroup(int group) {
        setRenderGroup(this.ptr, group);
    }

    @Override
    public void loadEffectConfig(String config_packaged_path) {
        loadEffectConfig(this.ptr, config_packaged_path);
    }

    @Override
    public boolean addChild(HNode child) {
        // A null child becomes pointer 0 instead of throwing from getNativePtr, and the boolean is
        // whatever native code returns.
        return addChild(this.ptr, child == null ? 0 : child.getNativePtr());
    }

    @Override
    public HNode addChildrenWithConfigPackage(String path) {
        // The returned pointer is wrapped in a fresh HNode without any null or zero check, so
        // callers always get a non-null HNode.
        return new HNode(addChildrenWithConfigPackage(this.ptr, path));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(this.ptr);
    }

    @Override
    public HNode getChildByIndex(int index) {
        // The index is not checked against getChildrenCount in Java, and the result is wrapped in
        // a new HNode unconditionally.
        return new HNode(getChildByIndex(this.ptr, index));
    }

    @Override
    public boolean removeChild(HNode child) {
        // Uses the same null-to-0 mapping as addChild, so removeChild(null) still makes the native
        // call.
        return removeChild(this.ptr, child == null ? 0 : child.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String nodePath) {
        // nodePath is passed through untouched; a lookup that finds nothing still comes back
        // wrapped in an HNode whatever pointer native code returns.
        return new HNode(findNodeByPath(this.ptr, nodePath));
    }

    @Override
    public boolean appendChildToGroup(HNode child, String groupName) {
        // Uses the same null-to-0 mapping as addChild, with groupName forwarded as given.
        return appendChildToGroup(this.ptr, (child == null ? 0 : child.getNativePtr()), groupName);
    }

    @Override
    public void clearChildrenInGroup(String groupName) {
        // Only the children in the named group are targeted, whereas clearAllChildren takes no
        // group.
        clearChildrenInGroup(this.ptr, groupName);
    }

    @Override
    public void clearAllChildren() {
        clearAllChildren(this.ptr);
    }

    @Override
    public void destroyChild(HNode child) {
        // A null child is sent as 0; this object's ptr stays the parent argument.
        destroyChild(this.ptr, child == null ? 0 : child.getNativePtr());
    }

    @Override
    public HNode deattachFromParent() {
        // Returns a new plain HNode built around the pointer native code hands back, not this
        // HBKButton instance itself.
        return new HNode(deattachFromParent(this.ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(this.ptr);
    }


    /**
     * Takes no pointer because its result is the pointer; only newObject calls it.
     */
    private native long nativeNew();


    /**
     * Declared static so effectCode can reach it without an instance.
     */
    private static native int getEffectCode();

    /**
     * Each private native below mirrors a public method, with the instance pointer as its first
     * argument; renaming one or changing its parameters changes the JNI symbol the runtime looks
     * up, so the native library must be changed to match.
     */
    private native void setText(long ptr, String text);

    private native void setColor(long ptr, float r, float g, float b, float a);

    private native void setBackgroundColor(long ptr, HVector4 color);

    private native void setFontSize(long ptr, float size);

    private native void setFontFace(long ptr, String fontPath);

    private native void setOnClickListener(long ptr, String actionName, HBKCallback1 callback);

    private native void enableEllipsis(long ptr, boolean enableEllipsis);

    private native void setAlpha(long ptr, float alpha);

    private native void setBasePosition(long ptr, float posX, float posY);

    private native void setMinSize(long ptr, float minWidth, float minHeight);

    private native void setFixedSize(long ptr, float width, float height);

    private native void setFixedPosition(long ptr, float posX, float posY);

    private native void setAnchor(long ptr, float left, float top, float right, float bottom);

    private native void setAnchorLeft(long ptr, float anchor);

    private native void setAnchorTop(long ptr, float anchor);

    private native void setAnchorRight(long ptr, float anchor);

    private native void setAnchorBottom(long ptr, float anchor);

    private native void setMargin(long ptr, float left, float top, float right, float bottom);

    private native void setMarginLeft(long ptr, float margin);

    private native void setMarginRight(long ptr, float margin);

    private native void setMarginTop(long ptr, float margin);

    private native void setMarginBottom(long ptr, float margin);

    private native void resetTransform(long ptr);

    private native void setTranslation(long ptr, float x, float y);

    private native void translate(long ptr, float x, float y);

    private native void setScale(long ptr, float sX, float sY);

    private native void scale(long ptr, float ds, float dy);

    private native void setRotation(long ptr, float radian);

    private native void rotate(long ptr, float radian);

    private native void setRotationByDegree(long ptr, float degree);

    private native void rotateByDegree(long ptr, float degree);

    private native void resetGeometry(long ptr);

    private native HVector4 getLayout(long ptr);

    private native HMatrix getTransform(long ptr);

    private native boolean hitTest(long ptr, float x, float y);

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

    private native void setRenderGroup(long ptr, int group);

    private native void loadEffectConfig(long ptr, String config_packaged_path);

    /**
     * native_child_ptr is 0 whenever the Java caller passed a null child.
     */
    private native boolean addChild(long ptr, long native_child_ptr);

    /**
     * Returns a raw pointer that the public method wraps in an HNode.
     */
    private native long addChildrenWithConfigPackage(long ptr, String path);

    private native int getChildrenCount(long ptr);

    private native long getChildByIndex(long ptr, int index);

    private native boolean removeChild(long ptr, long native_child_ptr);

    private native long findNodeByPath(long ptr, String nodePath);

    private native boolean appendChildToGroup(long ptr, long native_child_ptr, String groupName);

    private native void clearChildrenInGroup(long ptr, String groupName);

    private native void clearAllChildren(long ptr);

    private native void destroyChild(long ptr, long native_child_ptr);

    /**
     * Returns a raw pointer that the public deattachFromParent wraps in HNode; the void delayed
     * variant below returns nothing.
     */
    private native long deattachFromParent(long ptr);

    private native void delayDeattachFromParent(long ptr);


}
