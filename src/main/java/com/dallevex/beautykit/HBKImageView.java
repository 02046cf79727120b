/*
 * Controls a native image node through the handle in the inherited ptr field. An image source can
 * be set through either of two native paths, a scale type picks how the image fits the canvas, and
 * the original image size can be read back. The HNodeCanvas overrides forward layout (anchors,
 * margins, fixed and minimum size, base position), transforms (translation, scale, rotation with a
 * separate degree-based pair) and hit testing to this class's own natives. The HNode overrides
 * cover naming, activation and children. Layout, transform and size getters return objects built
 * natively, while child handles are wrapped in new HNode objects.
 */
package com.dallevex.beautykit;

public class HBKImageView extends HNodeCanvas {
    /**
     * Only each constant's ordinal reaches native code: None is 0, Stretch 1, PreserveAspectRatio
     * 2 and PreserveAspectRatioAndFill 3. Inserting or reordering constants changes what native
     * code receives.
     */
    public enum HBKImageViewScaleType {
        HBKImageViewScaleTypeNone,                    //  固定图片尺寸，原始大小显示
        HBKImageViewScaleTypeStretch,                 //  固定画布尺寸，拉伸图片到画布大小显示
        HBKImageViewScaleTypePreserveAspectRatio,     //  保持图片比例，缩放图片到画布显示
        HBKImageViewScaleTypePreserveAspectRatioAndFill,  //  保持图片比例，缩放并且裁剪图片到画布尺寸
    }


    //region API初始化&销毁

    public HBKImageView(long ptr) {
        // Wraps an existing native handle and hands it to the superclass unchanged.
        super(ptr);
    }

    @Override
    protected long newObject() {
        // Creates a new native image object and returns its handle; all other instance methods
        // reuse ptr.
        return nativeNew();
    }

    public static int effectCode() {
        // Static, needing no instance or native handle.
        return getEffectCode();
    }

    //endregion

    //region public API

    /**
     * Set imageUri for the imageView
     *
     * @param imageUri imageUri/url
     */
    public void setSrc(String imageUri) {
        // Goes to a different native entry point from setSrcSync; when the image is actually
        // available is decided natively.
        setSrc(ptr, imageUri);
    }

    /**
     * Set imageUri for the imageView synchronously
     *
     * @param imageUri imageUri/url
     */
    public void setSrcSync(String imageUri) {
        // Same argument as setSrc, but routed to the synchronous native method.
        setSrcSync(ptr, imageUri);
    }

    /**
     * Set scale type for imageView, adjust image content
     *
     * @param type scale type
     */
    public void setScaleType(HBKImageViewScaleType type) {
        // The enum is reduced to its ordinal, so passing null throws NullPointerException before
        // native code is reached. For example, PreserveAspectRatio is sent as 2.
        setScaleType(ptr, type.ordinal());
    }

    /**
     * Get Size information of the src image,
     * SizeF.width is image width, SizeF.height is image height
     */
    public HBKSizeF getImageOriginalSize() {
        // The HBKSizeF is built and returned by native code; no Java wrapper is added.
        return getImageOriginalSize(ptr);
    }

    //endregion

    //region HNode的函数实现

    @Override
    public void setAlpha(float alpha){
        // Alpha is forwarded without clamping to any range.
        setAlpha(ptr, alpha);
    }

    @Override
    public void setBasePosition(float x, float y) {
        setBasePosition(ptr, x, y);
    }

    @Override
    public void setMinSize(float minW, float minH) {
        // Width and height are passed in that order, unchanged.
        setMinSize(ptr, minW, minH);
    }

    @Override
    public void setFixedSize(float width, float height) {
        setFixedSize(ptr, width, height);
    }

    @Override
    public void setFixedPosition(float x, float y) {
        setFixedPosition(ptr, x, y);
    }

    @Override
    public void setAnchor(float l, float t, float r, float b) {
        // Values go in left, top, right, bottom order, the same order setMargin uses.
        setAnchor(ptr, l, t, r, b);
    }

    @Override
    public void setAnchorLeft(float value) {
        // Sets one anchor edge through its own native call, leaving the others to native state.
        setAnchorLeft(ptr, value);
    }

    @Override
    public void setAnchorTop(float value) {
        setAnchorTop(ptr, value);
    }

    @Override
    public void setAnchorRight(float value) {
        setAnchorRight(ptr, value);
    }

    @Override
    public void setAnchorBottom(float value) {
        setAnchorBottom(ptr, value);
    }

    @Override
    public void setMargin(float l, float t, float r, float b) {
        // Same left, top, right, bottom order as setAnchor.
        setMargin(ptr, l, t, r, b);
    }

    @Override
    public void setMarginLeft(float value) {
        setMarginLeft(ptr, value);
    }

    @Override
    public void setMarginRight(float value) {
        setMarginRight(ptr, value);
    }

    @Override
    public void setMarginTop(float value) {
        setMarginTop(ptr, value);
    }

    @Override
    public void setMarginBottom(float value) {
        setMarginBottom(ptr, value);
    }

    @Override
    public void resetTransform() {
        // Has its own native entry point, separate from resetGeometry.
        resetTransform(ptr);
    }

    @Override
    public void setTranslation(float dx, float dy) {
        // setTranslation and translate map to different natives with the same arguments, so they
        // are not interchangeable; the same holds for the scale and rotation pairs below.
        setTranslation(ptr, dx, dy);
    }

    @Override
    public void translate(float dx, float dy) {
        translate(ptr, dx, dy);
    }

    @Override
    public void setScale(float wScale, float hScale) {
        // Width and height factors are passed separately, so non-uniform scaling is possible.
        setScale(ptr, wScale, hScale);
    }

    @Override
    public void scale(float wScale, float hScale) {
        scale(ptr, wScale, hScale);
    }

    @Override
    public void setRotation(float rotate) {
        setRotation(ptr, rotate);
    }

    @Override
    public void rotate(float rotate) {
        rotate(ptr, rotate);
    }

    @Override
    public void setRotationByDegree(float rotate) {
        // The degree-based pair uses natives separate from setRotation and rotate.
        setRotationByDegree(ptr, rotate);
    }

    @Override
    public void rotateByDegree(float rotate) {
        rotateByDegree(ptr, rotate);
    }

    @Override
    public void resetGeometry() {
        // Separate native call from resetTransform; each clears whatever its native side defines.
        resetGeometry(ptr);
    }

    @Override
    public HVector4 getLayout() {
        // The HVector4 is created by native code and returned as is.
        return getLayout(ptr);
    }

    @Override
    public HMatrix getTransform() {
        return getTransform(ptr);
    }

    @Override
    public boolean hitTest(float x, float y) {
        // The qualified call selects the three-argument private native hitTest, not this
        // two-argument override; x and y pass through unchanged.
        return HBKImageView.this.hitTest(ptr, x, y);
    }

    @Override
    public void destroy() {
        // Calls this class's own native destroy; ptr is left holding its old value.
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
    public void loadEffectConfig(String configPathInAssets) {
        loadEffectConfig(ptr, configPathInAssets);
    }

    @Override
    public boolean addChild(HNode child) {
        // A null child is sent as handle 0.
        return addChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    @Override
    public HNode addChildrenWithConfigPackage(String path) {
        // The result is wrapped as a plain HNode, not an HBKImageView.
        return new HNode(addChildrenWithConfigPackage(ptr, path));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int index) {
        // A new wrapper is made per call, and index is not range-checked here.
        return new HNode(getChildByIndex(ptr, index));
    }

    @Override
    public boolean removeChild(HNode node) {
        // A null node is sent as 0, as in addChild.
        return removeChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String relativePath) {
        return new HNode(findNodeByPath(ptr, relativePath));
    }

    @Override
    public boolean appendChildToGroup(HNode node, String group) {
        return appendChildToGroup(ptr, node == null ? 0 : node.getNativePtr(), group);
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
    public void destroyChild(HNode node) {
        // A null node becomes 0 before reaching native destroyChild.
        destroyChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    @Override
    public HNode deattachFromParent() {
        // Returns a new HNode around the native-returned handle, distinct from this object.
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    //endregion
    //region JNI interface

    private native long nativeNew();

    /**
     * Static native taking no handle, unlike every other native declared here.
     */
    private static native int getEffectCode();

    //** JNI interface of HBKImageView **//
    private native void setSrc(long objectPtr, String src);
    private native void setSrcSync(long objectPtr, String src);
    private native void setScaleType(long objectPtr, int type);
    /**
     * Returns a Java object built natively rather than a handle.
     */
    private native HBKSizeF getImageOriginalSize(long objectPtr);

    //** JNI interface of HNodeCanvas **//
    private native void setAlpha(long objectPtr, float alpha);
    private native void setBasePosition(long objectPtr, float x, float y);
    private native void setMinSize(long ptr, float minW, float minH);
    private native void setFixedSize(long ptr, float width, float height);
    private native void setFixedPosition(long ptr, float x, float y);
    private native void setAnchor(long ptr, float l, float t, float r, float b);
    private native void setAnchorLeft(long ptr, float value);
    private native void setAnchorTop(long ptr, float value);
    private native void setAnchorRight(long ptr, float value);
    private native void setAnchorBottom(long ptr, float value);
    private native void setMargin(long ptr, float l, float t, float r, float b);
    private native void setMarginLeft(long objectPtr, float value);
    private native void setMarginRight(long objectPtr, float value);
    private native void setMarginTop(long objectPtr, float value);
    private native void setMarginBottom(long objectPtr, float value);
    private native void resetTransform(long objectPtr);
    private native void setTranslation(long objectPtr, float dx, float dy);
    private native void translate(long objectPtr, float dx, float dy);
    private native void setScale(long objectPtr, float wScale, float hScale);
    private native void scale(long objectPtr, float wScale, float hScale);
    private native void setRotation(long objectPtr, float rotate);
    private native void rotate(long objectPtr, float rotate);
    private native void setRotationByDegree(long objectPtr, float rotate);
    private native void rotateByDegree(long objectPtr, float rotate);
    private native void resetGeometry(long objectPtr);
    private native HVector4 getLayout(long objectPtr);
    private native HMatrix getTransform(long objectPtr);
    /**
     * Overload of the public hitTest distinguished by the extra long handle parameter.
     */
    private native boolean hitTest(long ptr, float x, float y);

    // ------------- JNI interface of HNode ----------
    private native void destroy(long objectPtr);

    private native void delayDestroy(long objectPtr);

    private native String getName(long objectPtr);

    private native void setName(long objectPtr, String name);

    private native void reset(long objectPtr);

    private native void setOrder(long objectPtr, int order);

    private native int getOrder(long objectPtr);

    private native void activate(long objectPtr);

    private native void deactivate(long objectPtr);

    private native boolean isActivated(long objectPtr);

    private native void setRenderGroup(long objectPtr, int renderGroup);

    private native void loadEffectConfig(long objectPtr, String fxPath);

    private native boolean addChild(long ptr, long child);

    private native long addChildrenWithConfigPackage(long ptr, String cfgPath);

    private native int getChildrenCount(long ptr);

    private native long getChildByIndex(long ptr, int index);

    private native boolean removeChild(long ptr, long child);

    private native long findNodeByPath(long ptr, String relativePath);

    private native boolean appendChildToGroup(long ptr, long child, String group);

    private native void clearChildrenInGroup(long ptr, String group);

    private native void clearAllChildren(long ptr);

    private native void destroyChild(long ptr, long child);

    private native long deattachFromParent(long ptr);

    private native void delayDeattachFromParent(long ptr);

    //endregion
}
