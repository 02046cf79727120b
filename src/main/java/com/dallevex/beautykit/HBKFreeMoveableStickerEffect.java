/*
 * Drives a freely placed sticker node from Java. Each public method forwards the inherited ptr
 * handle and its arguments to a private native method of the same name. Content is supplied
 * through five setInputUsing methods: an image path, a WEBP file, raw RGBA bytes, an effect config
 * package or a Spine package. Placement is either absolute (setPosition, setRotation, setScale,
 * setTransform) or relative (translate, rotate, scale), and frame time is likewise set with
 * setFrameTime or advanced with addFrameTime. Geometry and corner objects come straight back from
 * native calls, HBKStickerBorderType crosses as its ordinal, and the HNode overrides send null
 * children as 0 and wrap returned handles in new base HNode objects.
 */
package com.dallevex.beautykit;

public class HBKFreeMoveableStickerEffect extends HNode {

    /**
     * The handle goes unchanged to HNode, and every method below sends this.ptr as the sticker's
     * identity.
     */
    public HBKFreeMoveableStickerEffect(long _ptr){
        super(_ptr);
    }

    @Override
    protected long newObject(){
        // Returns a fresh handle from nativeNew, whereas the constructor takes an existing one.
        return nativeNew();
    }

    /**
     * 获取自由贴纸特效索引
     *
     * @return 特效索引
     */
    public static int effectCode() {
        // Static, so no handle is involved; the int comes from the static native getEffectCode.
        return getEffectCode();
    }

    /**
     * 使用单张图片作为自由贴纸的输入
     *
     * @param path 图片路径
     */
    public void setInputUsingSingleImage(String path) {
        // Only the path string crosses to native code; Java does no file access and no check here.
        setInputUsingSingleImage(this.ptr, path);
    }

    /**
     * 使用WEBP文件作为自由贴纸的输入
     *
     * @param webpPath WEBP文件路径
     */
    public void setInputUsingWebpFile(String webpPath) {
        // As with the single-image input, only the path is sent; Java does not check its extension
        // or whether it exists.
        setInputUsingWebpFile(this.ptr, webpPath);
    }

    /**
     * 使用RGBA buffer作为自由贴纸的输入
     *
     * @param buffer    RGBA buffer
     * @param width     buffer width
     * @param height    buffer height
     */
    public void setInputUsingRgbaBuffer(byte[] buffer, int width, int height) {
        // The array reference, width and height go to native code as given. Java neither copies
        // the array nor compares buffer.length against width and height, so keeping them
        // consistent is the caller's job.
        setInputUsingRgbaBuffer(this.ptr, buffer, width, height);
    }

    /**
     * 使用外部特效资源作为自由贴纸的输入
     *
     * @param configPackage 配置文件路径
     */
    public void setInputUsingEffectConfigPackage(String configPackage) {
        // The config package string reaches native code under the parameter name path; Java passes
        // it on without checks.
        setInputUsingEffectConfigPackage(this.ptr, configPackage);
    }

    /**
     * 使用Spine动画作为自由贴纸的输入
     *
     * @param configPackage 配置文件路径
     */
    public void setInputUsingSpineAnimation(String configPackage) {
        // Same shape as setInputUsingEffectConfigPackage; only the native method that runs is
        // different.
        setInputUsingSpineAnimation(this.ptr, configPackage);
    }

    /**
     * 设置贴图透明度
     *
     * @param alpha 透明度
     */
    public void setAlpha(float alpha) {
        // alpha is forwarded without any clamping in Java.
        setAlpha(this.ptr, alpha);
    }

    /**
     * 设置贴图所在的位置
     *
     * @param x x
     * @param y y
     */
    public void setPosition(float x, float y) {
        // x and y travel together in one native call, so both coordinates are set at once rather
        // than axis by axis.
        setPosition(this.ptr, x, y);
    }

    /**
     * 改变贴图的位置
     * <p>
     * 该位置相对于当前位置的增量
     *
     * @param x x
     * @param y y
     */
    public void translate(float x, float y) {
        // The Java object stores no position, so the increment is applied to whatever position
        // native code currently holds; it reaches native code as dx and dy.
        translate(this.ptr, x, y);
    }

    /**
     * 设置贴图的旋转角度
     *
     * @param angle 旋转角度
     */
    public void setRotation(float angle) {
        // No angle is kept in Java, and its unit is neither stated nor converted here.
        setRotation(this.ptr, angle);
    }

    /**
     * 改变贴图的旋转角度
     *
     * @param angle 增加的角度
     */
    public void rotate(float angle) {
        // The relative counterpart of setRotation; the added angle is forwarded exactly as given.
        rotate(this.ptr, angle);
    }

    /**
     * 设置缩放比例
     *
     * @param w w
     * @param h h
     */
    public void setScale(float w, float h) {
        // w and h become sx and sy in the native call. Because they are separate values, a
        // non-uniform scale such as setScale(2, 1) can be expressed.
        setScale(this.ptr, w, h);
    }

    /**
     * 改变缩放比例
     *
     * @param w w
     * @param h h
     */
    public void scale(float w, float h) {
        // Java computes nothing here; how these factors combine with the current scale is up to
        // the native scale call.
        scale(this.ptr, w, h);
    }

    /**
     * 设置贴图的变换矩阵
     *
     * @param matrix4 变换矩阵
     */
    public void setTransform(HBKMat4x4 matrix4) {
        // The HBKMat4x4 object itself is sent, not a float array, and Java does not test it for
        // null.
        setTransform(this.ptr, matrix4);
    }

    public void setVisible(boolean visible) {
        // This class offers no getter to read visibility back; the flag is simply forwarded.
        setVisible(this.ptr, visible);
    }

    /**
     * 获取贴图的原始几何描述
     *
     * @return HBKRotatedRectangle 贴图的原始几何描述
     */
    public HBKRotatedRectangle getGeometry() {
        // Nothing is cached in Java, so each call goes to native code and returns whatever object
        // it produces.
        return getGeometry(this.ptr);
    }

    /**
     * 获取贴图经过变换后的四个角点位置
     *
     * @return HBKCorners 角点位置
     */
    public HBKCorners getCorners() {
        // Like getGeometry, this queries native code on every call with no Java-side caching.
        return getCorners(this.ptr);
    }

    /**
     * 获取Sticker的宽度
     *
     * @return Sticker的宽度
     */
    public float getStickerWidth() {
        // Width and height come from separate native calls, so reading both takes two crossings.
        return getStickerWidth(this.ptr);
    }

    /**
     * 获取Sticker的高度
     *
     * @return Sticker的高度
     */
    public float getStickerHeight() {
        return getStickerHeight(this.ptr);
    }

    /**
     * 自动播放动画
     *
     * @param autoPlay true/false
     */
    public void setAutoPlay(boolean autoPlay) {
        setAutoPlay(this.ptr, autoPlay);
    }

    /**
     * 获取帧动画最大时间
     *
     * @return 帧动画最大时间
     */
    public double getMaxFrameTime() {
        // Frame times are doubles, unlike the float geometry values, and no unit conversion
        // happens in Java.
        return getMaxFrameTime(this.ptr);
    }

    /**
     * 获取当前帧动画的时间
     *
     * @return 当前帧动画的时间
     */
    public double getCurrentFrameTime() {
        return getCurrentFrameTime(this.ptr);
    }

    /**
     * 设置帧动画的时间
     *
     * @param time time
     */
    public void setFrameTime(double time) {
        // Sets an absolute frame time, while addFrameTime below passes a delta. Neither is clamped
        // against getMaxFrameTime in Java.
        setFrameTime(this.ptr, time);
    }

    /**
     * 添加帧动画的时间
     *
     * @param delta delta
     */
    public void addFrameTime(double delta) {
        // The delta is passed as is; a negative value is not rejected on the Java side.
        addFrameTime(this.ptr, delta);
    }

    /**
     * 设置贴图所显示的边框类型
     *
     * @param type type
     */
    public void setBorderType(HBKStickerBorderType type) {
        setBorderType(this.ptr, type.ordinal());
    }

    /**
     * 设置贴图所显示的边框资源路径
     *
     * @param path path
     */
    public void setBorderImage(String path) {
        // The path reaches native code as resPath, and Java does not tie it to the Image border
        // type.
        setBorderImage(this.ptr, path);
    }

    @Override
    public void destroy(){
        // Only the native call runs; this.ptr keeps its value afterwards.
        destroy(this.ptr);
    }

    @Override
    public void delayDestroy(){
        delayDestroy(this.ptr);
    }

    @Override
    public String getName(){
        return getName(this.ptr);
    }

    @Override
    public void setName(String name){
        setName(this.ptr, name);
    }

    @Override
    public void reset(){
        reset(this.ptr);
    }

    @Override
    public void setOrder(int order){
        setOrder(this.ptr, order);
    }

    @Override
    public int getOrder(){
        return getOrder(this.ptr);
    }

    @Override
    public void activate(){
        activate(this.ptr);
    }

    @Override
    public void deactivate(){
        deactivate(this.ptr);
    }

    @Override
    public boolean isActivated(){
        return isActivated(this.ptr);
    }

    @Override
    public void setRenderGroup(int group){
        setRenderGroup(this.ptr, group);
    }

    @Override
    public void loadEffectConfig(String configPackage){
        loadEffectConfig(this.ptr, configPackage);
    }

    @Override
    public boolean addChild(HNode child){
        // A null child is sent as handle 0 instead of being dereferenced; the boolean from native
        // code is returned as given.
        return addChild(this.ptr, child != null ? child.getNativePtr() : 0);
    }

    @Override
    public HNode addChildrenWithConfigPackage(String configPackage){
        // The returned handle is wrapped in a new base HNode, so the result is never null and
        // offers none of the sticker methods.
        return new HNode(addChildrenWithConfigPackage(this.ptr, configPackage));
    }

    @Override
    public int getChildrenCount(){
        return getChildrenCount(this.ptr);
    }

    @Override
    public HNode getChildByIndex(int index){
        // index is not checked against getChildrenCount in Java, and the handle is wrapped in a
        // new HNode on every call.
        return new HNode(getChildByIndex(this.ptr, index));
    }

    @Override
    public boolean removeChild(HNode child){
        return removeChild(this.ptr, child != null ? child.getNativePtr() : 0);
    }

    @Override
    public HNode findNodeByPath(String path){
        // Each lookup creates a new HNode, so two lookups of one node give distinct Java objects
        // with the same handle.
        return new HNode(findNodeByPath(this.ptr, path));
    }

    @Override
    public boolean appendChildToGroup(HNode child, String groupName){
        return appendChildToGroup(this.ptr, child != null ? child.getNativePtr() : 0, groupName);
    }

    @Override
    public void clearChildrenInGroup(String groupName){
        clearChildrenInGroup(this.ptr,groupName);
    }

    @Override
    public void clearAllChildren(){
        clearAllChildren(this.ptr);
    }

    @Override
    public void destroyChild(HNode child){
        destroyChild(this.ptr, child != null ? child.getNativePtr() : 0);
    }
    @Override
    public HNode deattachFromParent(){
        // Wraps the handle returned by the native detach; this object's ptr stays as it was.
        return new HNode(deattachFromParent(this.ptr));
    }

    @Override
    public void delayDeattachFromParent(){
        delayDeattachFromParent(this.ptr);
    }

    /**
     * Each instance-level native takes the handle first, so the public methods above can reuse
     * these names without clashing.
     */
    private native long nativeNew();
    private native static int getEffectCode();
    private native void setInputUsingSingleImage(long ptr, String path);
    private native void setInputUsingWebpFile(long ptr, String webpPath);
    private native void setInputUsingRgbaBuffer(long ptr, byte[] buffer, int width, int height);
    private native void setInputUsingEffectConfigPackage(long ptr, String path);
    private native void setInputUsingSpineAnimation(long ptr, String path);
    private native void setAlpha(long ptr, float alpha);
    private native void setPosition(long ptr, float x, float y);
    private native void translate(long ptr, float dx, float dy);
    private native void setRotation(long ptr, float angle);
    private native void rotate(long ptr, float angle);
    private native void setScale(long ptr, float sx, float sy);
    private native void scale(long ptr, float sx, float sy);
    private native void setTransform(long ptr, HBKMat4x4 matrix4);
    private native void setVisible(long ptr, boolean visible);
    private native HBKRotatedRectangle getGeometry(long ptr);
    private native HBKCorners getCorners(long ptr);
    private native float getStickerWidth(long ptr);
    private native float getStickerHeight(long ptr);
    private native void setAutoPlay(long ptr, boolean autoPlay);
    private native double getMaxFrameTime(long ptr);
    private native double getCurrentFrameTime(long ptr);
    private native void setFrameTime(long ptr, double time);
    private native void addFrameTime(long ptr, double delta);
    private native void setBorderType(long ptr, int borderType);
    private native void setBorderImage(long ptr, String resPath);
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
    private native void loadEffectConfig(long ptr, String configPackage);
    private native boolean addChild(long ptr, long child);
    private native long addChildrenWithConfigPackage(long ptr, String configPackage);
    private native int getChildrenCount(long ptr);
    private native long getChildByIndex(long ptr, int index);
    private native boolean removeChild(long ptr, long child);
    private native long findNodeByPath(long ptr, String path);
    private native boolean appendChildToGroup(long ptr, long child, String groupName);
    private native void clearChildrenInGroup(long ptr,String groupName);
    private native void clearAllChildren(long ptr);
    private native void destroyChild(long ptr, long child);
    private native long deattachFromParent(long ptr);
    private native void delayDeattachFromParent(long ptr);

    /**
     * Ordinals 0 to 3 are the ints that setBorderType sends, so reordering these constants changes
     * which border type each value selects.
     */
    public enum HBKStickerBorderType {
        HBKStickerBorderTypeNone,
        HBKStickerBorderTypeImage,
        HBKStickerBorderTypeLine,
        HBKStickerBorderTypeDashLine
    }
}
