/*
 * Exposes a native makeup effect node to Java. Each public method forwards its arguments to a
 * private native method of the same name, with the node's native pointer ptr added in front, so
 * the effect's state is held on the native side and this class keeps no fields of its own. Makeup
 * parts and blend types cross the boundary as enum ordinals, and child nodes cross as raw native
 * pointers, with 0 sent for a null child. Most makeup parts follow one pattern: an editor
 * intensity plus one or more image paths, and the eye parts take separate left and right images.
 * The node-tree methods override HNode, and any native pointer they return is wrapped in a new
 * HNode.
 */
package com.dallevex.beautykit;

public class HBKMakeupEffect extends HNode {

    /**
     * Wraps an existing native node: the pointer is handed to HNode unchanged, and nothing here
     * checks it.
     */
    public HBKMakeupEffect(long ptr) {
        super(ptr);
    }

    /**
     * The ordinals of these constants are what setIntensity and getIntensity send to native code:
     * Blusher is 0, EyeShadows 1, and so on up to Brow at 8. Inserting or reordering constants
     * therefore changes which part a call reaches.
     */
    public enum HBKMakeupPart {
        HBKMakeupPartBlusher,       // 腮红
        HBKMakeupPartEyeShadows,    // 眼影
        HBKMakeupPartEyeLines,      // 眼线
        HBKMakeupPartEyeLashes,     // 睫毛
        HBKMakeupPartCons,          // 美瞳
        HBKMakeupPartWhitenTeeth,   // 美牙
        HBKMakeupPartColorLip,      // 口红
        HBKMakeupPartShadowTexture, // 修容
        HBKMakeupPartBrow           // 眉毛
    }

    /**
     * Only the ordinal reaches native code through setEyeShadowBlendType: Multiply is 0,
     * LinearLight 1 and HardLight 2. Reordering these constants changes the value sent.
     */
    public enum HBKMakeupBlendType {
        HBKMakeupMultiplyBlend,
        HBKMakeupLinearLightBlend,
        HBKMakeupHardLightBlend
    }

    /**
     * Returns a pointer to a native object newly created by nativeNew. It neither reads nor
     * changes ptr.
     */
    @Override
    protected long newObject() {
        return nativeNew();
    }

    public static int effectCode() {
        // Static, so it needs neither an instance nor a native pointer. It forwards to the static
        // native getEffectCode.
        return HBKMakeupEffect.getEffectCode();
    }
    /// 加载新的美妆时，其他美妆是否要清除
    public void setClearOtherMakeupWhenLoaded(boolean clear) {
        setClearOtherMakeupWhenLoaded(ptr, clear);
    }

    /// 设置美妆效果是否显示
    /// @param visible YES-显示，NO-不显示
    public void setVisible(boolean visible) {
        setVisible(ptr, visible);
    }

    /// 设置美妆强度 (0~1)
    /// @param part 美妆类型
    /// @param intensity 美妆强度
    public void setIntensity(HBKMakeupPart part, float intensity) {
        // part.ordinal() becomes the native index; for example, HBKMakeupPartColorLip is sent as
        // 6. A null part throws NullPointerException before native code is reached. Java does not
        // clamp the intensity, so values outside 0 to 1 pass through unchanged.
        setIntensity(ptr, part.ordinal(), intensity);
    }

    /// 获取美妆强度 (0~1)
    /// @param part 美妆类型
    public float getIntensity(HBKMakeupPart part) {
        // Uses the same ordinal mapping as setIntensity, so HBKMakeupPartBrow queries index 8.
        return getIntensity(ptr, part.ordinal());
    }

    /// 设置腮红的强度
    /// @param intensity 强度（0~1）
    public void setBlusherEditorIntensity(float intensity) {
        // This editor intensity goes to its own native setter, separate from
        // setIntensity(HBKMakeupPartBlusher, ...). Nothing on the Java side links the two values.
        setBlusherEditorIntensity(ptr, intensity);
    }
    /// 设置腮红的mask图
    /// @param imagePath 图片路径
    public void setBlusherMaskImage(String imagePath) {
        // The path string is forwarded as given. Java checks neither null nor file existence; the
        // same holds for every image setter below.
        setBlusherMaskImage(ptr, imagePath);
    }
    /// 设置腮红的颜色查找表
    /// @param imagePath 图片路径
    public void setBlusherLookupImage(String imagePath) {
        setBlusherLookupImage(ptr, imagePath);
    }

    /// 设置眼影编辑器强度
    /// @param intensity 编辑器强度（0~1）
    public void setEyeShadowEditorIntensity(float intensity) {
        // Eye shadow, eye lines, eye lashes and cons each pair one editor intensity with separate
        // left and right image setters. Each side is sent by its own native call, so setting one
        // side makes no call for the other.
        setEyeShadowEditorIntensity(ptr, intensity);
    }
    /// 设置左眼影
    /// @param imagePath 路径
    public void setEyeShadowLeftImage(String imagePath) {
        setEyeShadowLeftImage(ptr, imagePath);
    }
    /// 设置右眼影
    /// @param imagePath 路径
    public void setEyeShadowRightImage(String imagePath) {
        setEyeShadowRightImage(ptr, imagePath);
    }

    /// 设置眼影混合方式
    /// @param blendType 混合方式
    public void setEyeShadowBlendType(HBKMakeupBlendType blendType) {
        // blendType.ordinal() is the value sent, so HBKMakeupHardLightBlend arrives as 2. A null
        // blendType throws NullPointerException here.
        setEyeShadowBlendType(ptr, blendType.ordinal());
    }

    /// 设置眼线编辑器强度
    /// @param intensity 编辑器强度（0~1）
    public void setEyeLinesEditorIntensity(float intensity) {
        setEyeLinesEditorIntensity(ptr, intensity);
    }
    /// 设置左眼线的纹理图
    /// @param imagePath 路径
    public void setEyeLinesLeftImage(String imagePath) {
        setEyeLinesLeftImage(ptr, imagePath);
    }
    /// 设置右眼线的纹理图
    /// @param imagePath 路径
    public void setEyeLinesRightImage(String imagePath) {
        setEyeLinesRightImage(ptr, imagePath);
    }

    /// 设置睫毛编辑器强度
    /// @param intensity 编辑器强度（0~1）
    public void setEyeLashesEditorIntensity(float intensity) {
        setEyeLashesEditorIntensity(ptr, intensity);
    }
    /// 设置左睫毛的纹理图
    /// @param imagePath 路径
    public void setEyeLashesLeftImage(String imagePath) {
        setEyeLashesLeftImage(ptr, imagePath);
    }
    /// 设置右睫毛的纹理图
    /// @param imagePath 路径
    public void setEyeLashesRightImage(String imagePath) {
        setEyeLashesRightImage(ptr, imagePath);
    }

    /// 设置美瞳编辑器强度
    /// @param intensity 编辑器强度（0~1）
    public void setConsEditorIntensity(float intensity) {
        setConsEditorIntensity(ptr, intensity);
    }
    /// 设置左美瞳
    /// @param imagePath 路径
    public void setConsLeftImage(String imagePath) {
        setConsLeftImage(ptr, imagePath);
    }
    /// 设置右美瞳
    /// @param imagePath 路径
    public void setConsRightImage(String imagePath) {
        setConsRightImage(ptr, imagePath);
    }
    /// 设置美瞳的配置包
    /// @param configPackage 配置包路径
    public void setConConfigPackage(String configPackage) {
        // Unlike the single-image setters, this takes a configuration package path for cons. The
        // method name uses Con, not Cons.
        setConConfigPackage(ptr, configPackage);
    }

    /// 设置美牙编辑器强度
    /// @param intensity 编辑器强度（0~1）
    public void setWhitenTeethEditorIntensity(float intensity) {
        // Teeth whitening has only an editor intensity in this class; there is no image setter for
        // it.
        setWhitenTeethEditorIntensity(ptr, intensity);
    }


    /// 设置口红编辑器强度
    /// @param intensity 编辑器强度（0~1）
    public void setColorLipEditorIntensity(float intensity) {
        setColorLipEditorIntensity(ptr, intensity);
    }
    /// 设置口红的张嘴mask图
    /// @param imagePath 图片路径
    public void setColorLipOpenedMouthMaskImage(String imagePath) {
        // Lipstick takes two masks, one for an opened mouth and one for a closed mouth, plus a
        // lookup image. Each is sent by its own native call.
        setColorLipOpenedMouthMaskImage(ptr, imagePath);
    }
    /// 设置口红的合嘴mask图
    /// @param imagePath 图片路径
    public void setColorLipClosedMouthMaskImage(String imagePath) {
        setColorLipClosedMouthMaskImage(ptr, imagePath);
    }
    /// 设置口红的颜色查找表
    /// @param imagePath 图片路径
    public void setColorLipLookupImage(String imagePath) {
        setColorLipLookupImage(ptr, imagePath);
    }


    /// 设置修容编辑器强度
    /// @param intensity 编辑器强度（0~1）
    public void setShadowTextureEditorIntensity(float intensity) {
        // The ShadowTexture part, contouring, takes one texture image instead of a left and right
        // pair.
        setShadowTextureEditorIntensity(ptr, intensity);
    }
    /// 设置修容纹理
    /// @param imagePath 图片路径
    public void setShadowTextureImage(String imagePath) {
        setShadowTextureImage(ptr, imagePath);
    }


    /// 设置画眉编辑器强度
    /// @param intensity 编辑器强度（0~1）
    public void setBrowEditorIntensity(float intensity) {
        setBrowEditorIntensity(ptr, intensity);
    }
    /// 设置画眉的mask图
    /// @param imagePath 图片路径
    public void setBrowMaskImage(String imagePath) {
        // Brow follows the same scheme as blusher: a mask image plus a colour lookup image.
        setBrowMaskImage(ptr, imagePath);
    }
    /// 设置画眉的颜色查找表
    /// @param imagePath 图片路径
    public void setBrowLookupImage(String imagePath) {
        setBrowLookupImage(ptr, imagePath);
    }


    /// 设置新的faceIndex
    /// @param faceIndex 人脸索引
    public void setFaceIndex(int faceIndex) {
        // The face index is passed as a plain int with no range check. getFaceIndex reads the
        // current value back from native state.
        setFaceIndex(ptr, faceIndex);
    }
    /// 获取当前的faceIndex
    public int getFaceIndex() {
        return getFaceIndex(ptr);
    }

    @Override
    public void destroy() {
        // Forwards to native destroy for this node. The ptr field is left as it was, so the Java
        // object still holds the old pointer after this returns.
        destroy(ptr);
    }

    @Override
    public void delayDestroy() {
        // Forwards to native delayDestroy instead of destroy. As with destroy, ptr is not cleared
        // here.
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
    public void loadEffectConfig(String config) {
        loadEffectConfig(ptr, config);
    }

    @Override
    public boolean addChild(HNode child) {
        // A null child is sent as pointer 0, leaving its handling to native code; otherwise the
        // child's getNativePtr value is passed. removeChild, appendChildToGroup and destroyChild
        // use the same rule of sending 0 for null.
        return addChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    @Override
    public HNode addChildrenWithConfigPackage(String configPackage) {
        // A new HNode is built around whatever pointer native code returns, so the result is never
        // null. Its type is plain HNode, not HBKMakeupEffect.
        return new HNode(addChildrenWithConfigPackage(ptr, configPackage));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int index) {
        // Each call makes a new wrapper, so two calls for the same index never return the same
        // Java object. Compare the results by getNativePtr, not by reference.
        return new HNode(getChildByIndex(ptr, index));
    }

    @Override
    public boolean removeChild(HNode child) {
        return removeChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String path) {
        // Wrapped in the same way as getChildByIndex, so a null check on the result never detects
        // a path that was not found.
        return new HNode(findNodeByPath(ptr, path));
    }

    @Override
    public boolean appendChildToGroup(HNode child, String groupPath) {
        return appendChildToGroup(ptr, child == null ? 0 : child.getNativePtr(), groupPath);
    }

    @Override
    public void clearChildrenInGroup(String groupPath) {
        clearChildrenInGroup(ptr, groupPath);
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
        // Wraps the returned pointer in a new HNode; this node's own ptr field is not changed.
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * Native declarations. Each one overloads a public method by adding the leading long pointer,
     * except nativeNew and the static getEffectCode.
     */
    private native long nativeNew();
    private static native int getEffectCode();
    private native void setClearOtherMakeupWhenLoaded(long ptr, boolean clear);
    private native void setVisible(long ptr, boolean visible);
    private native void setIntensity(long ptr, int part, float intensity);
    private native float getIntensity(long ptr, int part);
    private native void setBlusherEditorIntensity(long ptr, float value);
    private native void setBlusherMaskImage(long ptr, String path);
    private native void setBlusherLookupImage(long ptr, String path);
    private native void setEyeShadowEditorIntensity(long ptr, float value);
    private native void setEyeShadowLeftImage(long ptr, String path);
    private native void setEyeShadowRightImage(long ptr, String path);
    private native void setEyeShadowBlendType(long ptr, int type);
    private native void setEyeLinesEditorIntensity(long ptr, float value);
    private native void setEyeLinesLeftImage(long ptr, String path);
    private native void setEyeLinesRightImage(long ptr, String path);
    private native void setEyeLashesEditorIntensity(long ptr, float value);
    private native void setEyeLashesLeftImage(long ptr, String path);
    private native void setEyeLashesRightImage(long ptr, String path);
    private native void setConsEditorIntensity(long ptr, float value);
    private native void setConsLeftImage(long ptr, String path);
    private native void setConsRightImage(long ptr, String path);
    private native void setConConfigPackage(long ptr, String configPath);
    private native void setWhitenTeethEditorIntensity(long ptr, float value);
    private native void setColorLipEditorIntensity(long ptr, float value);
    private native void setColorLipOpenedMouthMaskImage(long ptr, String path);
    private native void setColorLipClosedMouthMaskImage(long ptr, String path);
    private native void setColorLipLookupImage(long ptr, String path);
    private native void setShadowTextureEditorIntensity(long ptr, float value);
    private native void setShadowTextureImage(long ptr, String path);
    private native void setBrowEditorIntensity(long ptr, float value);
    private native void setBrowMaskImage(long ptr, String path);
    private native void setBrowLookupImage(long ptr, String path);
    private native void setFaceIndex(long ptr, int index);
    private native int getFaceIndex(long ptr);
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
    private native void loadEffectConfig(long ptr, String config);
    private native boolean addChild(long ptr, long child);
    private native long addChildrenWithConfigPackage(long ptr, String configPath);
    private native int getChildrenCount(long ptr);
    private native long getChildByIndex(long ptr, int index);
    private native boolean removeChild(long ptr, long child);
    private native long findNodeByPath(long ptr, String path);
    private native boolean appendChildToGroup(long ptr, long child, String groupPath);
    private native void clearChildrenInGroup(long ptr, String groupPath);
    private native void clearAllChildren(long ptr);
    private native void destroyChild(long ptr, long child);
    private native long deattachFromParent(long ptr);
    private native void delayDeattachFromParent(long ptr);
}
