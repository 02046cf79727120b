/*
 * Drives a native Live2D model renderer from Java as a thin wrapper over the inherited ptr handle.
 * Its public methods fall into several groups: placement (translate, scale, rotate), asset
 * loading, dragging, motions and expressions, model parameters, textures, and the HNode tree and
 * lifecycle calls. Each one forwards to a same-named private native overload that takes ptr first,
 * and no Java-side state is kept. Only startMotion changes its input, turning the nested
 * HMotionPriority enum into its ordinal, and the tree methods wrap returned handles in new HNode
 * objects.
 */
package com.dallevex.beautykit;

public class HBKLive2dRenderer extends HNode {

    /**
     * Wraps an existing native handle by passing it to HNode unchanged.
     */
    public HBKLive2dRenderer(long ptr) {
        super(ptr);
    }

    @Override
    protected long newObject() {
        return nativeNew();
    }

    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * The coordinates pass through unchanged, and each translate or setTranslation variant,
     * relative or not, reaches its own native entry point with the same two floats.
     */
    public void translate(float x, float y) {
        translate(ptr, x, y);
    }

    public void translateRelative(float x, float y) {
        translateRelative(ptr, x, y);
    }

    public void setTranslation(float x, float y) {
        setTranslation(ptr, x, y);
    }

    public void setTranslationRelative(float x, float y) {
        setTranslationRelative(ptr, x, y);
    }

    /**
     * The single factor is forwarded as is, and setScaleX and setScaleY instead send one axis each
     * to separate natives.
     */
    public void scale(float scale) {
        scale(ptr, scale);
    }

    public void setScale(float scale) {
        setScale(ptr, scale);
    }

    public void setScaleX(float x) {
        setScaleX(ptr, x);
    }

    public void setScaleY(float y) {
        setScaleY(ptr, y);
    }

    /**
     * The angle goes to the native side unconverted, under a parameter named degree.
     */
    public void setRotation(float degree) {
        setRotation(ptr, degree);
    }

    /**
     * Both strings are forwarded as given, with no path joining or checking in Java.
     */
    public void loadAssets(String dir, String model) {
        loadAssets(ptr, dir, model);
    }

    public void setAutoDrag(boolean enable) {
        setAutoDrag(ptr, enable);
    }

    /**
     * The position is forwarded unchanged, and resetDragging is the matching call with no
     * arguments.
     */
    public void setDragging(float x, float y) {
        setDragging(ptr, x, y);
    }

    public void resetDragging() {
        resetDragging(ptr);
    }

    /**
     * The count and getMotionGroupName work together, so indices from 0 up to this count can be
     * fed to getMotionGroupName to list the groups.
     */
    public int getMotionGroupCount() {
        return getMotionGroupCount(ptr);
    }

    public String getMotionGroupName(int index) {
        return getMotionGroupName(ptr, index);
    }

    public int getMotionCount(String groupName) {
        return getMotionCount(ptr, groupName);
    }

    /**
     * The string argument reaches the native parameter named groupName and the int reaches the one
     * named index.
     */
    public String getMotionFileName(String no, int groupNo) {
        return getMotionFileName(ptr, no, groupNo);
    }

    // the native side receives the priority as its ordinal
    public void startMotion(String groupName, int no, HMotionPriority priority) {
        startMotion(ptr, groupName, no, priority.ordinal());
    }

    public boolean isMotionsFinished() {
        return isMotionsFinished(ptr);
    }
    /**
     * The callback object itself is handed to the native side along with the string key.
     */
    public void setMotionFinishListener(String no, HBKCallback1 fun) {
        setMotionFinishListener(ptr, no, fun);
    }

    public int getExpressionCount() {
        return getExpressionCount(ptr);
    }

    /**
     * The index goes to the native side without a range check here, and the count comes from
     * getExpressionCount.
     */
    public String getExpressionID(int no) {
        return getExpressionID(ptr, no);
    }

    public void setExpression(String id) {
        setExpression(ptr, id);
    }

    public void setEnableAutoEyeBlink(boolean enable) {
        setEnableAutoEyeBlink(ptr, enable);
    }

    public void setEnableAutoBreath(boolean enable) {
        setEnableAutoBreath(ptr, enable);
    }
    /**
     * The part name and the point are forwarded unchanged, and the boolean answer comes from
     * native code.
     */
    public boolean hitTest(String partName, float x, float y) {
        return hitTest(ptr, partName, x, y);
    }

    /**
     * Parameters can be addressed either by id string or by index, and getParameterIdByIndex and
     * getParameterIndex convert between the two forms.
     */
    public int getParameterCount() {
        return getParameterCount(ptr);
    }

    public String getParameterIdByIndex(int index) {
        return getParameterIdByIndex(ptr, index);
    }

    public int getParameterIndex(String param) {
        return getParameterIndex(ptr, param);
    }

    /**
     * Each value query has a by-name and a by-index form that reach separate natives, and the
     * floats come back unconverted.
     */
    public float getParameterValue(String param) {
        return getParameterValue(ptr, param);
    }

    public float getParameterValueByIndex(int index) {
        return getParameterValueByIndex(ptr, index);
    }

    public float getParameterDefaultValue(String param) {
        return getParameterDefaultValue(ptr, param);
    }

    public float getParameterDefaultValueByIndex(int index) {
        return getParameterDefaultValueByIndex(ptr, index);
    }

    public float getParameterMaxValue(String param) {
        return getParameterMaxValue(ptr, param);
    }

    public float getParameterMaxValueByIndex(int index) {
        return getParameterMaxValueByIndex(ptr, index);
    }

    public float getParameterMinValue(String param) {
        return getParameterMinValue(ptr, param);
    }

    public float getParameterMinValueByIndex(int index) {
        return getParameterMinValueByIndex(ptr, index);
    }

    /**
     * Each of the set, add and mul families has a by-name and a by-index overload, and every value
     * is forwarded as a raw float.
     */
    public void setParameterValue(String param, float value) {
        setParameterValue(ptr, param, value);
    }

    public void setParameterValueByIndex(int index, float value) {
        setParameterValueByIndex(ptr, index, value);
    }

    public void addParameterValue(String param, float value) {
        addParameterValue(ptr, param, value);
    }

    public void addParameterValueByIndex(int index, float value) {
        addParameterValueByIndex(ptr, index, value);
    }

    public void mulParameterValue(String param, float mul) {
        mulParameterValue(ptr, param, mul);
    }

    public void mulParameterValueByIndex(int index, float mul) {
        mulParameterValueByIndex(ptr, index, mul);
    }

    /**
     * This count bounds the indices for getTextureNameByIndex and setTextureNameByIndex.
     */
    public int getTexturesCount() {
        return getTexturesCount(ptr);
    }

    public String getTextureNameByIndex(int index) {
        return getTextureNameByIndex(ptr, index);
    }

    /**
     * Takes the texture name first and the index second, the same order the native overload uses.
     */
    public void setTextureNameByIndex(String texture, int index) {
        setTextureNameByIndex(ptr, texture, index);
    }

    public float getCanvasWidth() {
        return getCanvasWidth(ptr);
    }

    public float getCanvasHeight() {
        return getCanvasHeight(ptr);
    }

    /**
     * This method and delayDestroy only forward to native code and leave ptr unchanged on this
     * wrapper.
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
     * A null child is sent as handle 0 rather than rejected in Java.
     */
    public boolean addChild(HNode child) {
        return addChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    /**
     * The tree queries here and below build a new HNode around each returned handle, so equal
     * native nodes can appear as different Java objects.
     */
    public HNode addChildrenWithConfigPackage(String path) {
        return new HNode(addChildrenWithConfigPackage(ptr, path));
    }

    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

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

    public void destroyChild(HNode child) {
        destroyChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    public HNode deattachFromParent() {
        return new HNode(deattachFromParent(ptr));
    }

    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * Each public method above is backed by one of these natives, which share its name and take
     * ptr first.
     */
    private native static int getEffectCode();

    private native void destroy(long ptr);

    private native void translate(long ptr, float x, float y);

    private native void translateRelative(long ptr, float x, float y);

    private native void setScale(long ptr, float scale);

    private native void scale(long ptr, float scale);

    private native float getCanvasWidth(long ptr);

    private native float getCanvasHeight(long ptr);

    private native void setScaleX(long ptr, float x);

    private native void setScaleY(long ptr, float y);

    private native void setRotation(long ptr, float degree);

    private native void setTranslation(long ptr, float x, float y);

    private native void setTranslationRelative(long ptr, float x, float y);

    private native void loadAssets(long ptr, String dir, String model);

    private native void setAutoDrag(long ptr, boolean enable);

    private native void setDragging(long ptr, float x, float y); // 拖动模型

    private native void resetDragging(long ptr);

    private native int getMotionGroupCount(long ptr);

    private native String getMotionGroupName(long ptr, int no);

    private native int getMotionCount(long ptr, String groupName);

    private native String getMotionFileName(long ptr, String groupName, int index);

    private native int getExpressionCount(long ptr);

    private native String getExpressionID(long ptr, int no);

    private native void setExpression(long ptr, String motion);

    private native void startMotion(long ptr, String groupName, int no, int priority);

    private native boolean isMotionsFinished(long ptr);

    private native void setMotionFinishListener(long ptr, String no, HBKCallback1 fun);

    private native void setEnableAutoEyeBlink(long ptr, boolean enable);

    private native void setEnableAutoBreath(long ptr, boolean enable);

    private native boolean hitTest(long ptr, String partName, float x, float y);

    private native int getParameterCount(long ptr);

    private native String getParameterIdByIndex(long ptr, int index);

    private native int getParameterIndex(long ptr, String param);

    private native float getParameterValue(long ptr, String param);

    private native float getParameterValueByIndex(long ptr, int index);

    private native float getParameterDefaultValue(long ptr, String param);

    private native float getParameterDefaultValueByIndex(long ptr, int index);

    private native float getParameterMaxValue(long ptr, String param);

    private native float getParameterMaxValueByIndex(long ptr, int index);

    private native float getParameterMinValue(long ptr, String param);

    private native float getParameterMinValueByIndex(long ptr, int index);

    private native void setParameterValue(long ptr, String param, float value);

    private native void setParameterValueByIndex(long ptr, int index, float value);

    private native void addParameterValue(long ptr, String param, float value);

    private native void addParameterValueByIndex(long ptr, int index, float value);

    private native void mulParameterValue(long ptr, String param, float mul);

    private native void mulParameterValueByIndex(long ptr, int index, float mul);

    private native int getTexturesCount(long ptr);

    private native String getTextureNameByIndex(long ptr, int index);

    private native void setTextureNameByIndex(long ptr, String textureId, int index);

    /**
     * The order of these constants fixes the ints sent by startMotion (None 0, Idle 1, Normal 2,
     * Force 3), so inserting or reordering constants changes what the native side receives.
     */
    public enum HMotionPriority {
        HMotionPriorityNone, HMotionPriorityIdle, HMotionPriorityNormal, HMotionPriorityForce

    }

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
}
