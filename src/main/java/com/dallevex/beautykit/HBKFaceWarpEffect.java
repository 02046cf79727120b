/*
 * Wraps a native face-reshaping effect node for Java. Each public method passes the handle in the
 * inherited ptr field, along with its arguments, to a private native method of the same name, and
 * returns the result either directly or wrapped. Java enums cross as their ordinal ints, and
 * HBKBigEyeRenderType is rebuilt from an int by indexing values(), so the order of enum constants
 * is part of the agreement with native code. The HNode overrides for naming, ordering, activation
 * and child management follow the same pattern: child nodes go over as their native pointers, with
 * null sent as 0, and returned child handles come back wrapped in new base HNode objects.
 */
package com.dallevex.beautykit;

public class HBKFaceWarpEffect extends HNode {

    /**
     * The long goes unchanged to the HNode constructor, and every method below sends this.ptr to
     * native code as this node's identity.
     */
    public HBKFaceWarpEffect(long _ptr){
        super(_ptr);
    }

    @Override
    protected long newObject(){
        return nativeNew();
    }

    /**
     * 获取人脸美型特效索引
     *
     * @return 特效索引
     */
    public static int effectCode() {
        // Static, so no instance or handle is needed; the int comes straight from the static
        // native getEffectCode.
        return getEffectCode();
    }

    /**
     * 设置是否使用纯网格变形
     *
     * @param use true/false
     */
    public void setUsePureMeshEffect(boolean use) {
        // Java picks the private two-argument native overload here, so this call forwards rather
        // than recursing; the same holds for every same-named call in this class.
        setUsePureMeshEffect(this.ptr, use);
    }

    /**
     * 设置是否绘制面部landmark
     *
     * @param use true/false
     */
    public void setShowLandmarks(boolean use) {
        setShowLandmarks(this.ptr, use);
    }

    /**
     * 设置美型程度
     *
     * @param type 类型
     * @param value 程度
     */
    public void setEffectIntensity(HBKFaceWarpType type, float value) {
        // The native side receives type.ordinal(). HBKFaceWarpTypeMouthShape is 0 and
        // HBKFaceWarpTypeThinFace is 11, so inserting or reordering constants in HBKFaceWarpType
        // changes which setting each call reaches. A null type throws NullPointerException before
        // any native call.
        setEffectIntensity(this.ptr, type.ordinal(), value);
    }

    /**
     * 是否开启纯网格变形
     */
    public boolean isUsingPureMeshEffect() {
        return isUsingPureMeshEffect(this.ptr);
    }

    /**
     * 是否绘制面部landmark
     */
    public boolean isShowingLandmarks() {
        return isShowingLandmarks(this.ptr);
    }

    /**
     * 获取美型程度
     *
     * @param type 美型类型
     * @return 美型程度
     */
    public float getEffectIntensity(HBKFaceWarpType type) {
        // Uses the same ordinal mapping as setEffectIntensity, so a value set and a value read
        // match only while the enum order stays the same.
        return getEffectIntensity(this.ptr, type.ordinal());
    }

    /**
     * 设置大眼模式 网格或算法
     *
     * @param mode 大眼模式
     */
    public void setBigEyeRenderType(HBKBigEyeRenderType mode) {
        // HBKBigEyeRenderTypeMesh goes over as 0 and HBKBigEyeRenderTypeAlgorithm as 1, following
        // declaration order.
        setBigEyeRenderType(this.ptr, mode.ordinal());
    }

    /**
     * 获取大眼模式
     *
     * @return 大眼模式
     */
    public HBKBigEyeRenderType getBigEyeRenderType() {
        // Maps the native int back through values(): 0 gives Mesh, 1 gives Algorithm, and any
        // other value, including a negative one, throws ArrayIndexOutOfBoundsException. values()
        // builds a new array on each call.
        return HBKBigEyeRenderType.values()[getBigEyeRenderType(this.ptr)];
    }

    /**
     * 设置美型动作数据
     */
    public void setWarpActionsData(String jsonStr) {
        // The JSON text is passed as is; Java neither parses nor checks it.
        setWarpActionsData(this.ptr, jsonStr);
    }

    @Override
    public void destroy(){
        // Only the native call runs here, and this.ptr keeps its value afterwards.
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
        // A null child is sent as handle 0 rather than dereferenced, and the boolean from native
        // code is returned as given.
        return addChild(this.ptr, child != null ? child.getNativePtr() : 0);
    }

    @Override
    public HNode addChildrenWithConfigPackage(String configPackage){
        // The returned handle is always wrapped in a new base HNode, so the result is never null,
        // even for a zero handle. The wrapper exposes only HNode methods, not the face-warp ones.
        return new HNode(addChildrenWithConfigPackage(this.ptr, configPackage));
    }

    @Override
    public int getChildrenCount(){
        return getChildrenCount(this.ptr);
    }

    @Override
    public HNode getChildByIndex(int index){
        // index goes through without a bounds check against getChildrenCount in Java.
        return new HNode(getChildByIndex(this.ptr, index));
    }

    @Override
    public boolean removeChild(HNode child){
        return removeChild(this.ptr, child != null ? child.getNativePtr() : 0);
    }

    @Override
    public HNode findNodeByPath(String path){
        // Each lookup builds a new HNode, so looking up the same path twice gives two distinct
        // Java objects that carry the same handle.
        return new HNode(findNodeByPath(this.ptr, path));
    }

    @Override
    public boolean appendChildToGroup(HNode child, String groupName){
        // A null child becomes 0, as in addChild; groupName is passed unchanged.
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
        // A null child is sent as 0, the same convention as addChild and removeChild.
        destroyChild(this.ptr, child != null ? child.getNativePtr() : 0);
    }
    @Override
    public HNode deattachFromParent(){
        // Wraps whatever handle the native detach returns in a new HNode; this object's own ptr is
        // not changed.
        return new HNode(deattachFromParent(this.ptr));
    }

    @Override
    public void delayDeattachFromParent(){
        delayDeattachFromParent(this.ptr);
    }

    /**
     * Each instance-level native takes the handle as its first argument, which is why the public
     * methods above can share these names without clashing.
     */
    private native long nativeNew();
    /**
     * The only static native in this class, backing the static effectCode.
     */
    private native static int getEffectCode();
    private native void setUsePureMeshEffect(long ptr, boolean use);
    private native void setShowLandmarks(long ptr, boolean use);
    private native void setEffectIntensity(long ptr, int type, float value);
    private native boolean isUsingPureMeshEffect(long ptr);
    private native boolean isShowingLandmarks(long ptr);
    private native float getEffectIntensity(long ptr, int type);
    private native void setBigEyeRenderType(long ptr, int type);
    private native int getBigEyeRenderType(long ptr);
    private native void setWarpActionsData(long ptr, String jsonStr);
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
     * Each constant's ordinal is the int that setEffectIntensity and getEffectIntensity send, from
     * 0 for MouthShape to 41 for MoveMouth. Adding a constant anywhere but the end shifts the int
     * of every constant after it.
     */
    public enum HBKFaceWarpType {
        HBKFaceWarpTypeMouthShape,
        HBKFaceWarpTypeEyeDistance,
        HBKFaceWarpTypeEyeRotation,
        HBKFaceWarpTypeThinNose,
        HBKFaceWarpTypeElongateNose,
        HBKFaceWarpTypeEnlargeEyes,
        HBKFaceWarpTypeEyebrowPosition,
        HBKFaceWarpTypeEyebrowThickness,
        HBKFaceWarpTypeEyebrowShape,
        HBKFaceWarpTypeEyebrowRotation,
        HBKFaceWarpTypeEyebrowExchange,
        HBKFaceWarpTypeThinFace,
        HBKFaceWarpTypeSmallFace,
        HBKFaceWarpTypeCutFace,
        HBKFaceWarpTypeScaleChin,

        /**
         * Ordinals continue across the blank line, so BrightEye is 15.
         */
        HBKFaceWarpTypeBrightEye,
        HBKFaceWarpTypeBoneRadius,
        HBKFaceWarpTypeBoneRang,
        HBKFaceWarpTypeBoneStrength,
        HBKFaceWarpTypeChinRadius,
        HBKFaceWarpTypeChinRang,
        HBKFaceWarpTypeChinStrength,
        HBKFaceWarpTypeEyeLength,
        HBKFaceWarpTypeEyeRadius,
        HBKFaceWarpTypeFaceRadius,
        HBKFaceWarpTypeFaceRang,
        HBKFaceWarpTypeFaceStrength,
        HBKFaceWarpTypeLeftBone,
        HBKFaceWarpTypeLeftChin,
        HBKFaceWarpTypeLeftFace,
        HBKFaceWarpTypeNose,
        HBKFaceWarpTypeRightBone,
        HBKFaceWarpTypeRightChin,
        HBKFaceWarpTypeRightFace,
        HBKFaceWarpTypeMiddleChinRang,
        HBKFaceWarpTypeMiddleChinStrength,
        HBKFaceWarpTypeMiddleChinRadius,
        HBKFaceWarpTypeForeHead,
        HBKFaceWarpTypeCheekbone,
        HBKFaceWarpTypeLowerjawbone,

        /**
         * MoveNose is 40 and MoveMouth is 41, the last two ordinals.
         */
        HBKFaceWarpTypeMoveNose,
        HBKFaceWarpTypeMoveMouth
    }

    /**
     * Ordinals 0 and 1 are sent by setBigEyeRenderType and used as array indexes by
     * getBigEyeRenderType, so this order must match native code in both directions.
     */
    public enum HBKBigEyeRenderType {
        HBKBigEyeRenderTypeMesh,
        HBKBigEyeRenderTypeAlgorithm
    }
}
