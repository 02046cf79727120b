/*
 * Wraps a native Live2D renderer node as a 2D scene node. Every call is forwarded to a private
 * native method, covering model loading, dragging, motions, expressions, parameters and textures,
 * plus the transform, action, child and lifecycle calls inherited from HNode2D. Each instance
 * method passes the inherited ptr handle as the first native argument, so the Java object keeps no
 * model or transform state and every getter returns what the native side reports. Actions and
 * child nodes cross the boundary as long handles taken from getNativePtr, with 0 sent in place of
 * a null wrapper, while handles coming back are wrapped in new HAction or HNode objects.
 */
package com.dallevex.beautykit;

/**
 * Live2D 渲染组件
 */
public class HLive2dRendererNode extends HNode2D {

    /**
     * Wraps an already created native object: the handle is handed to HNode2D unchanged, and
     * nothing here checks that it is nonzero or of the Live2D type.
     */
    public HLive2dRendererNode(long ptr) {
        super(ptr);
    }

    /**
     * Supplies the native object for this subclass through nativeNew rather than any base-class
     * factory; the raw long is returned without a zero check.
     */
    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * 获取 effect code
     * @return effect code
     */
    public static int effectCode() {
        // Static and handle-free, so it can be read before any node exists; the value comes
        // straight from the static native getEffectCode, and nothing is cached on the Java side.
        return getEffectCode();
    }

    /**
     * 加载 live2d 模型
     * @param modelPath 模型文件路径
     * @param imagePath 模型贴图文件目录
     * @param designSize 模型设计尺寸
     */
    public void loadAssets(String modelPath, String imagePath, HBKSizeF designSize) {
        // Both paths and the size object go to native code as given; there is no null,
        // empty-string or file-existence check on the Java side, so any failure is whatever the
        // native loader does.
        loadAssets(ptr, modelPath, imagePath, designSize);
    }

    /**
     * 设置拖动
     * @param dx 拖动的方向X
     * @param dy 拖动的方向Y
     */
    public void setDragging(float dx, float dy) {
        // dx and dy are forwarded without scaling or clamping; resetDragging is the paired call
        // that clears the drag through its own native method.
        setDragging(ptr, dx, dy);
    }

    /**
     * 恢复拖动
     */
    public void resetDragging() {
        resetDragging(ptr);
    }

    /**
     * 获取 动作组 数量
     * @return 动作组的数量
     */
    public int getMotionGroupCount() {
        // Motion groups are addressed by index only here and in getMotionGroupName; all later
        // motion calls take the group name, so callers walk the count, fetch each name, then use
        // that string.
        return getMotionGroupCount(ptr);
    }

    /**
     * 获取动作组名
     * @param index 动作组索引
     * @return 动作组名字
     */
    public String getMotionGroupName(int index) {
        // The index is not range-checked in Java; the native side alone decides what an index
        // outside the group count returns.
        return getMotionGroupName(ptr, index);
    }

    /**
     * 获取动作组的动作数量
     * @param group 动作组名字
     * @return 动作数量
     */
    public int getMotionCount(String group) {
        // Takes the group name, not its index, so a name from getMotionGroupName is the expected
        // input; an unknown or null name is passed through unchanged.
        return getMotionCount(ptr, group);
    }

    /**
     * 获取动作组中某个动作的文件名
     * @param group 动作组
     * @param index 动作索引
     * @return 文件名
     */
    public String getMotionFileName(String group, int index) {
        // Same group-name-plus-index addressing as startMotion, so a file name read here
        // identifies the motion that startMotion would play for the same pair.
        return getMotionFileName(ptr, group, index);
    }

    /**
     * 开始播放动作
     * @param group 动作组名字
     * @param index 动作索引
     * @param priority 动作优先级
     */
    public void startMotion(String group, int index, HBKLive2dRenderer.HMotionPriority priority) {
        // The priority crosses into native code as ordinal(), its position in the HMotionPriority
        // declaration. Reordering or inserting constants in that enum therefore changes the
        // integer the native side receives, and a null priority throws NullPointerException here
        // before any native call.
        startMotion(ptr, group, index, priority.ordinal());
    }

    /**
     * 判断所有动作是否播放结束
     * @return true 全部播放结束，false没有
     */
    public boolean isMotionsFinished() {
        // A single boolean covers all motions of this node, not one group; to track a specific
        // group, setMotionFinishListener takes a group name instead.
        return isMotionsFinished(ptr);
    }

    /**
     * 设置动作播放结束监听
     * @param groupName 组名
     * @param cb 回调
     */
    public void setMotionFinishListener(String groupName, HBKCallback1 cb) {
        // The callback object itself is handed to native code together with the group name; when
        // or on which thread it is invoked is decided entirely on the native side.
        setMotionFinishListener(ptr, groupName, cb);
    }

    /**
     * 获取表达动作数量
     * @return 数量
     */
    public int getExpressionCount() {
        // Expressions use the same count-then-index pattern as motion groups; getExpressionCount
        // bounds the indexes meant for getExpressionID.
        return getExpressionCount(ptr);
    }

    /**
     * 获取表达动作名字
     * @param index 表达动作索引
     * @return 名字
     */
    public String getExpressionID(int index) {
        // Index passed unchecked; the returned string is the identifier that setExpression takes,
        // so names do not have to be hard-coded.
        return getExpressionID(ptr, index);
    }

    /**
     * 设置Live2D动画表情
     * @param name 表情名字，可以通过 {@link #getExpressionID(int)} 获取名字
     */
    public void setExpression(String name) {
        setExpression(ptr, name);
    }

    /**
     * 设置是否启用自动眨眼
     * @param isEnable 是否启用，true启用
     */
    public void setEnableAutoEyeBlink(boolean isEnable) {
        // A plain flag forwarded as is; this class offers no getter, so the current state can only
        // be known by remembering what was last set.
        setEnableAutoEyeBlink(ptr, isEnable);
    }

    /**
     * 判断坐标是否命中指定区域
     * @param name 区域名字
     * @param x 坐标X
     * @param y 坐标Y
     * @return true 命中
     */
    public boolean hitTest(String name, float x, float y) {
        // x and y are forwarded without any conversion such as convertToNodeSpace, so the caller
        // must supply coordinates in the space the native hit test expects; the area is chosen by
        // the name string.
        return hitTest(ptr, name, x, y);
    }

    /**
     * 获取 live2d 的参数个数
     * @return 参数个数
     */
    public int getParameterCount() {
        // Parameters can be addressed two ways, by name or by index; getParameterIdByIndex and
        // getParameterIndex translate between them, and each accessor below exists in both forms.
        return getParameterCount(ptr);
    }

    /**
     * 根据索引获取 live2d 参数名字
     * @param index 参数索引
     * @return 参数名字
     */
    public String getParameterIdByIndex(int index) {
        // Index to name, the inverse of getParameterIndex; for a valid index, looking the returned
        // name up again should yield the same index on the native side.
        return getParameterIdByIndex(ptr, index);
    }

    /**
     * 通过 live2d 参数名字获取 live2d 参数索引
     * @param name 参数名字
     * @return 参数索引
     */
    public int getParameterIndex(String name) {
        // Name to index; lets a caller resolve a name once and then use the ByIndex accessors. An
        // unknown name gives whatever the native lookup returns, with no Java-side check.
        return getParameterIndex(ptr, name);
    }

    /**
     * 通过名字获取 live2d 参数当前值
     * @param name 参数名字
     * @return 参数值
     */
    public float getParameterValue(String name) {
        // Current value by name; paired with the default, max and min getters, these give the full
        // description of one parameter.
        return getParameterValue(ptr, name);
    }

    /**
     * 通过索引获取 live2d 参数当前值
     * @param index 参数索引
     * @return 参数值
     */
    public float getParameterValueByIndex(int index) {
        // Same read as getParameterValue but keyed by index, with no bounds check in Java.
        return getParameterValueByIndex(ptr, index);
    }

    /**
     * 通过名字获取 live2d 参数默认值
     * @param name 参数名字
     * @return 参数默认值
     */
    public float getParameterDefaultValue(String name) {
        // Default value by name, useful for restoring a parameter after setParameterValue,
        // addParameterValue or mulParameterValue have changed it.
        return getParameterDefaultValue(ptr, name);
    }

    /**
     * 通过索引获取 live2d 参数默认值
     * @param index 索引
     * @return 默认值
     */
    public float getParameterDefaultValueByIndex(int index) {
        return getParameterDefaultValueByIndex(ptr, index);
    }

    /**
     * 通过名字获取 live2d 参数最大值
     * @param name 参数名字
     * @return 参数最大值
     */
    public float getParameterMaxValue(String name) {
        // Upper bound by name; this class does not clamp writes against it, so any clamping of
        // set, add or multiply happens natively if at all.
        return getParameterMaxValue(ptr, name);
    }

    /**
     * 通过索引获取 live2d 参数最大值
     * @param index The index
     * @return 参数最大值
     */
    public float getParameterMaxValueByIndex(int index) {
        return getParameterMaxValueByIndex(ptr, index);
    }

    /**
     * 通过名字获取 live2d 参数最小值
     * @param name 参数名字
     * @return 参数最小值
     */
    public float getParameterMinValue(String name) {
        // Lower bound by name, the counterpart of getParameterMaxValue; read together they give
        // the range a caller can use to scale its own input.
        return getParameterMinValue(ptr, name);
    }

    /**
     * 通过索引获取 live2d 参数最小值
     * @param index 索引
     * @return 参数最小值
     */
    public float getParameterMinValueByIndex(int index) {
        return getParameterMinValueByIndex(ptr, index);
    }

    /**
     * 通过名字设置 live2d 参数新的值
     * @param name 参数名字
     * @param value 新的参数值
     */
    public void setParameterValue(String name, float value) {
        // Replaces the value outright, unlike addParameterValue and mulParameterValue, which pass
        // a delta or a factor that the native side combines with the current value.
        setParameterValue(ptr, name, value);
    }
    /**
     * 通过索引设置 live2d 参数新的值
     * @param index 索引
     * @param value 新的值
     */
    public void setParameterValueByIndex(int index, float value) {
        // Index form of setParameterValue; index and value are forwarded unchecked.
        setParameterValueByIndex(ptr, index, value);
    }

    /**
     * 通过名字给 live2d 参数增加值
     * @param name 参数名字
     * @param value 增加的值
     */
    public void addParameterValue(String name, float value) {
        // value is sent as an increment rather than a target, so calling this twice passes the
        // same delta twice.
        addParameterValue(ptr, name, value);
    }

    /**
     * 通过索引给 live2d 参数增加值
     * @param index 索引
     * @param value 增加的值
     */
    public void addParameterValueByIndex(int index, float value) {
        addParameterValueByIndex(ptr, index, value);
    }

    /**
     * 通过名字将 live2d 参数值乘以指定值
     * @param name 参数名字
     * @param value 乘数
     */
    public void mulParameterValue(String name, float value) {
        // value is a factor, not a target; repeated calls send the same factor again each time.
        mulParameterValue(ptr, name, value);
    }

    /**
     * 通过索引将 live2d 参数值乘以指定值
     * @param index 索引
     * @param value 乘数
     */
    public void mulParameterValueByIndex(int index, float value) {
        mulParameterValueByIndex(ptr, index, value);
    }

    /**
     * Texture count for the loaded model; it bounds the indexes used by getTextureNameByIndex and
     * setTextureNameByIndex.
     */
    public int getTexturesCount() {
        return getTexturesCount(ptr);
    }

    /**
     * Index forwarded unchecked; the string returned is whatever name the native side holds for
     * that texture slot.
     */
    public String getTextureNameByIndex(int index) {
        return getTextureNameByIndex(ptr, index);
    }

    public void setTextureNameByIndex(String name,int index) {
        // Argument order here is name first, then index, the reverse of most index-plus-value
        // calls in this class; the native signature uses the same order.
        setTextureNameByIndex(ptr, name,index);
    }

    @Override
    public void setScaleX(float scaleX) {
        // Like every override below, this ignores the HNode2D implementation and calls this
        // class's own native method with ptr, so behaviour of the base class body does not apply
        // to this node.
        setScaleX(ptr, scaleX);
    }

    @Override
    public float getScaleX() {
        return getScaleX(ptr);
    }

    @Override
    public void setScaleY(float scaleY) {
        setScaleY(ptr, scaleY);
    }

    @Override
    public float getScaleY() {
        return getScaleY(ptr);
    }

    @Override
    public void setScale(float scale) {
        setScale(ptr, scale);
    }

    @Override
    public float getScale() {
        return getScale(ptr);
    }

    @Override
    public void setPosition(HVector2 position) {
        // The vector object is passed to native code as is; there is no null check before the
        // call.
        setPosition(ptr, position);
    }

    @Override
    public void setPositionNormalized(HVector2 position) {
        // Normalized counterpart of setPosition, with its own native entry point rather than a
        // conversion done in Java.
        setPositionNormalized(ptr, position);
    }

    @Override
    public HVector2 getPosition() {
        return getPosition(ptr);
    }

    @Override
    public HVector2 getPositionNormalized() {
        return getPositionNormalized(ptr);
    }

    @Override
    public void setPositionX(float x) {
        setPositionX(ptr, x);
    }

    @Override
    public float getPositionX() {
        return getPositionX(ptr);
    }

    @Override
    public void setPositionY(float y) {
        setPositionY(ptr, y);
    }

    @Override
    public float getPositionY() {
        return getPositionY(ptr);
    }

    @Override
    public void setSkewX(float skewX) {
        setSkewX(ptr, skewX);
    }

    @Override
    public float getSkewX() {
        return getSkewX(ptr);
    }

    @Override
    public void setSkewY(float skewY) {
        setSkewY(ptr, skewY);
    }

    @Override
    public float getSkewY() {
        return getSkewY(ptr);
    }

    @Override
    public void setRotation(float rotation) {
        setRotation(ptr, rotation);
    }

    @Override
    public float getRotation() {
        return getRotation(ptr);
    }

    @Override
    public void setRotationQuat(HQuaternion rotation) {
        // Quaternion form of rotation, stored through a separate native call from the float
        // setRotation.
        setRotationQuat(ptr, rotation);
    }

    @Override
    public HQuaternion getRotationQuat() {
        return getRotationQuat(ptr);
    }

    @Override
    public void setRotationSkewX(float rotationSkewX) {
        setRotationSkewX(ptr, rotationSkewX);
    }

    @Override
    public float getRotationSkewX() {
        return getRotationSkewX(ptr);
    }

    @Override
    public void setRotationSkewY(float rotationSkewY) {
        setRotationSkewY(ptr, rotationSkewY);
    }

    @Override
    public float getRotationSkewY() {
        return getRotationSkewY(ptr);
    }

    @Override
    public void setIgnoreAnchorPointForPosition(boolean ignore) {
        // Forwarded flag; how it changes the effect of setAnchorPoint on setPosition is decided
        // natively.
        setIgnoreAnchorPointForPosition(ptr, ignore);
    }

    @Override
    public boolean isIgnoreAnchorPointForPosition() {
        return isIgnoreAnchorPointForPosition(ptr);
    }

    @Override
    public void setAnchorPoint(HVector2 anchorPoint) {
        setAnchorPoint(ptr, anchorPoint);
    }

    @Override
    public HVector2 getAnchorPoint() {
        return getAnchorPoint(ptr);
    }

    @Override
    public HVector2 getAnchorPointInPoints() {
        // Unlike getAnchorPoint, this has its own native call that returns the anchor expressed in
        // points.
        return getAnchorPointInPoints(ptr);
    }

    @Override
    public void setContentSize(HBKSizeF size) {
        setContentSize(ptr, size);
    }

    @Override
    public HBKSizeF getContentSize() {
        return getContentSize(ptr);
    }

    @Override
    public void setVisible(boolean visible) {
        setVisible(ptr, visible);
    }

    @Override
    public boolean isVisible() {
        return isVisible(ptr);
    }

    @Override
    public void setCameraMask(int cameraMask) {
        // Mask forwarded as an int with no bit validation in Java.
        setCameraMask(ptr, cameraMask);
    }

    @Override
    public int getCameraMask() {
        return getCameraMask(ptr);
    }

    @Override
    public void setBlendMethod(HBlendMethod blendMethod) {
        // The blend mode crosses as ordinal(), so the native side depends on the declaration order
        // of HBlendMethod constants; a null argument throws NullPointerException before any native
        // call.
        setBlendMethod(ptr, blendMethod.ordinal());
    }
    @Override
    public void cleanup() {
        cleanup(ptr);
    }
    @Override
    public HBKRectF getBoundingBoxInScreen() {
        return getBoundingBoxInScreen(ptr);
    }

    @Override
    public HBKRectF getBoundingBox() {
        return getBoundingBox(ptr);
    }

    @Override
    public void runAction(HAction action) {
        // A null action is sent as handle 0 instead of failing in Java; the native side decides
        // what running handle 0 means.
        runAction(ptr, action == null ? 0 : action.getNativePtr());
    }

    @Override
    public void stopAllActions() {
        stopAllActions(ptr);
    }

    @Override
    public void stopAction(HAction action) {
        // Same null-to-0 mapping as runAction, so both calls see identical handles for the same
        // HAction.
        stopAction(ptr, action == null ? 0 : action.getNativePtr());
    }

    @Override
    public void stopActionByTag(int tag) {
        stopActionByTag(ptr, tag);
    }

    @Override
    public void stopAllActionsByTag(int tag) {
        stopAllActionsByTag(ptr, tag);
    }

    @Override
    public void stopActionsByFlags(int flags) {
        stopActionsByFlags(ptr, flags);
    }

    @Override
    public HAction getActionByTag(int tag) {
        // Always builds a new HAction around the returned handle, even when that handle is 0, so
        // this never returns null, and the result is a distinct Java object from the one given to
        // runAction.
        return new HAction(getActionByTag(ptr, tag));
    }

    @Override
    public int getNumberOfRunningActions() {
        return getNumberOfRunningActions(ptr);
    }

    @Override
    public int getNumberOfRunningActionsByTag(int tag) {
        return getNumberOfRunningActionsByTag(ptr, tag);
    }

    @Override
    public HMatrix getNodeToParentTransform() {
        // The four transform getters each have their own native call; node-to-parent and
        // parent-to-node are separate reads rather than one being inverted in Java.
        return getNodeToParentTransform(ptr);
    }

    @Override
    public HMatrix getParentToNodeTransform() {
        return getParentToNodeTransform(ptr);
    }

    @Override
    public HMatrix getNodeToWorldTransform() {
        return getNodeToWorldTransform(ptr);
    }

    @Override
    public HMatrix getWorldToNodeTransform() {
        return getWorldToNodeTransform(ptr);
    }

    @Override
    public HVector2 convertToNodeSpace(HVector2 worldPoint) {
        // Point conversion is done natively; the world-to-node and node-to-world directions are
        // separate calls.
        return convertToNodeSpace(ptr, worldPoint);
    }

    @Override
    public HVector2 convertToWorldSpace(HVector2 nodePoint) {
        return convertToWorldSpace(ptr, nodePoint);
    }

    @Override
    public void setAdditionalTransform(HMatrix additionalTransform) {
        setAdditionalTransform(ptr, additionalTransform);
    }

    @Override
    public int getOpacity() {
        return getOpacity(ptr);
    }

    @Override
    public void setOpacity(int value) {
        // The int opacity is forwarded unclamped, so range limits, if any, are enforced natively.
        setOpacity(ptr, value);
    }

    @Override
    public HColor3B getColor() {
        return getColor(ptr);
    }

    @Override
    public void setColor(HColor3B color) {
        setColor(ptr, color);
    }

    @Override
    public void destroy() {
        // Releases the native object via destroy; ptr is left as it was on the Java side, and
        // delayDestroy is the separate deferred variant.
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
        // activate, deactivate and isActivated form a native-held on/off state; the Java object
        // records nothing about it.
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
        // Render group is write-only in this class; there is no getter to read it back.
        setRenderGroup(ptr, group);
    }

    @Override
    public void loadEffectConfig(String config) {
        loadEffectConfig(ptr, config);
    }

    @Override
    public boolean addChild(HNode node) {
        // Child handle taken from getNativePtr, or 0 for null; the boolean result is the native
        // side's report of whether the child was added.
        return addChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    @Override
    public HNode addChildrenWithConfigPackage(String package_path) {
        // Wraps the returned handle in a plain HNode, so the result is never null and is not an
        // instance of this class or any other HNode subclass, whatever kind of native node it
        // refers to.
        return new HNode(addChildrenWithConfigPackage(ptr, package_path));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int index) {
        // Each call creates a new HNode wrapper, so repeated lookups of the same index give
        // distinct Java objects over the same handle.
        return new HNode(getChildByIndex(ptr, index));
    }

    @Override
    public boolean removeChild(HNode node) {
        return removeChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String path) {
        // Like getChildByIndex, the result is always a new HNode, even when the native lookup
        // returns 0 for an unmatched path.
        return new HNode(findNodeByPath(ptr, path));
    }

    @Override
    public boolean appendChildToGroup(HNode node, String group) {
        // The child handle follows the same null-to-0 mapping as addChild; the group name is
        // passed through unchecked.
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
        // Unlike removeChild, this returns nothing, so the caller cannot tell from Java whether
        // the child was found.
        destroyChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    @Override
    public HNode deattachFromParent() {
        // Returns a new HNode over the handle that the native detach reports, not this object
        // itself.
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        // Deferred variant of deattachFromParent; it returns nothing, so no handle comes back.
        delayDeattachFromParent(ptr);
    }

    /**
     * Each native below mirrors a public method but with a leading long handle; Java picks these
     * overloads by that extra parameter, and their names and signatures must stay in step with the
     * native library.
     */
    private native HVector2 getAnchorPoint(long ptr);

    private native HVector2 getAnchorPointInPoints(long ptr);

    private native void setAnchorPoint(long ptr, HVector2 anchorPoint);

    private native HBKSizeF getContentSize(long ptr);

    private native void setContentSize(long ptr, HBKSizeF size);

    private native HVector2 getPositionNormalized(long ptr);

    private native void setPositionNormalized(long ptr, HVector2 position);

    private native void setScale(long ptr, float scale);

    private native float getScale(long ptr);

    private native void setScaleX(long ptr, float scaleX);

    private native float getScaleX(long ptr);

    private native void setScaleY(long ptr, float scaleY);

    private native float getScaleY(long ptr);

    private native void setPosition(long ptr, HVector2 position);

    private native HVector2 getPosition(long ptr);

    private native float getPositionX(long ptr);

    private native float getPositionY(long ptr);

    private native void setPositionX(long ptr, float positionX);

    private native void setPositionY(long ptr, float positionY);

    private native void setSkewX(long ptr, float skewX);

    private native float getSkewX(long ptr);

    private native float getSkewY(long ptr);

    private native void setSkewY(long ptr, float skewY);

    private native void setRotation(long ptr, float rotation);

    private native float getRotation(long ptr);

    private native void setRotationQuat(long ptr, HQuaternion rotation);

    private native HQuaternion getRotationQuat(long ptr);

    private native void setRotationSkewX(long ptr, float rotationSkewX);

    private native void setRotationSkewY(long ptr, float rotationSkewY);

    private native float getRotationSkewX(long ptr);

    private native float getRotationSkewY(long ptr);

    private native void setIgnoreAnchorPointForPosition(long ptr, boolean bValue);

    private native boolean isIgnoreAnchorPointForPosition(long ptr);

    private native void setVisible(long ptr, boolean value);

    private native boolean isVisible(long ptr);

    private native HBKRectF getBoundingBox(long ptr);

    private native HBKRectF getBoundingBoxInScreen(long ptr);

    private native void setOrder(long ptr, int order);

    private native int getOrder(long ptr);

    private native int getChildrenCount(long ptr);

    private native long getChildByIndex(long ptr, int index);

    /**
     * The only instance native without a handle argument, because it creates the object that later
     * supplies ptr.
     */
    private native long nativeNew();

    private native void cleanup(long ptr);

    private native void setCameraMask(long ptr, int cameraMask);

    private native int getCameraMask(long ptr);

    private native void setBlendMethod(long ptr, int blendMethod);

    /**
     * ptr_a is this node's handle and ptr_b the action's, or 0 for none.
     */
    private native void runAction(long ptr_a, long ptr_b);

    private native void stopAllActions(long ptr);

    private native void stopAction(long ptr_a, long ptr_b);

    private native void stopActionByTag(long ptr, int tag);

    private native void stopAllActionsByTag(long ptr, int tag);

    private native void stopActionsByFlags(long ptr, int flags);

    /**
     * Returns a raw handle that getActionByTag wraps in HAction.
     */
    private native long getActionByTag(long ptr, int tag);

    private native int getNumberOfRunningActions(long ptr);

    private native int getNumberOfRunningActionsByTag(long ptr, int tag);

    private native HMatrix getNodeToParentTransform(long ptr);

    private native HMatrix getParentToNodeTransform(long ptr);

    private native HMatrix getNodeToWorldTransform(long ptr);

    private native HMatrix getWorldToNodeTransform(long ptr);

    private native HVector2 convertToNodeSpace(long ptr, HVector2 point);

    private native HVector2 convertToWorldSpace(long ptr, HVector2 point);

    private native void setAdditionalTransform(long ptr, HMatrix transfrom);

    private native int getOpacity(long ptr);

    private native void setOpacity(long ptr, int value);

    private native HColor3B getColor(long ptr);

    private native  void setColor(long ptr, HColor3B color);

    private native void destroy(long ptr);

    private native void delayDestroy(long ptr);

    private native String getName(long ptr);

    private native void setName(long ptr, String name);

    private native void reset(long ptr);

    private native void activate(long ptr);

    private native void deactivate(long ptr);

    private native boolean isActivated(long ptr);

    private native void setRenderGroup(long ptr, int group);

    private native void loadEffectConfig(long ptr, String config);

    /**
     * ptr_b is the child's handle, or 0 when addChild received null.
     */
    private native boolean addChild(long ptr, long ptr_b);

    private native long addChildrenWithConfigPackage(long ptr, String package_path);

    private native boolean removeChild(long ptr, long ptr_b);

    private native long findNodeByPath(long ptr, String string);

    private native boolean appendChildToGroup(long ptr, long ptr_b, String string);

    private native void clearAllChildren(long ptr);

    private native void clearChildrenInGroup(long ptr, String group);

    private native void destroyChild(long ptr, long ptr_b);

    private native long deattachFromParent(long ptr);

    private native void delayDeattachFromParent(long ptr);

    /* Live2D */
    /**
     * 加载 Live2D 资源
     */
    private native void loadAssets(long ptr, String string, String imageDir, HBKSizeF designSize);

    /**
     * Paired with resetDragging below; both take only the node handle plus, here, the drag
     * components.
     */
    private native void setDragging(long ptr, float dx, float dy);

    private native void resetDragging(long ptr);

    /**
     * 获取 Motion group 数量
     */
    private native int getMotionGroupCount(long ptr);

    /**
     * 获取 Motion group 名称
     * @param index 索引
     */
    private native String getMotionGroupName(long ptr, int index);

    /**
     * 获取 Motion 数量
     * @param group 分组名
     */
    private native int getMotionCount(long ptr, String group);

    /**
     * 获取 Motion 文件名
     * @param group 分组名
     * @param index 索引
     */
    private native String getMotionFileName(long ptr, String group, int index);

    /**
     * 开始一个动作
     * @param group 分组名
     * @param index 索引
     * @param priority 动作优先级
     */
    private native void startMotion(long ptr, String group, int index, int priority);

    /**
     * 判断是否所有的动作已经结束
     * @return true 全部结束
     */
    private native boolean isMotionsFinished(long ptr);

    /**
     * The callback object is passed across JNI alongside the group name for native code to hold
     * and invoke.
     */
    private native void setMotionFinishListener(long ptr, String groupName, HBKCallback1 callback);

    private native int getExpressionCount(long ptr);

    private native String getExpressionID(long ptr, int index);

    private native void setExpression(long ptr, String id);

    private native void setEnableAutoEyeBlink(long ptr, boolean value);

    private native boolean hitTest(long ptr, String id, float x, float y);

    /**
     * 获取 Live2D 内部参数的数量
     */
    private native int getParameterCount(long ptr);

    private native String getParameterIdByIndex(long ptr, int index);

    private native int getParameterIndex(long ptr, String id);

    private native float getParameterValue(long ptr, String id);

    private native float getParameterValueByIndex(long ptr, int index);

    private native float getParameterDefaultValue(long ptr, String id);

    private native float getParameterDefaultValueByIndex(long ptr, int index);

    private native float getParameterMaxValue(long ptr, String id);

    private native float getParameterMaxValueByIndex(long ptr, int index);

    private native float getParameterMinValue(long ptr, String id);

    private native float getParameterMinValueByIndex(long ptr, int index);

    private native void setParameterValue(long ptr, String id, float value);

    private native void setParameterValueByIndex(long ptr, int index, float value);

    private native void addParameterValue(long ptr, String id, float value);

    private native void addParameterValueByIndex(long ptr, int index, float value);

    private native void mulParameterValue(long ptr, String id, float value);

    private native void mulParameterValueByIndex(long ptr, int index, float value);

    private native int getTexturesCount(long ptr);

    private native String getTextureNameByIndex(long ptr, int index);

    /**
     * Name comes before index, matching the public setTextureNameByIndex.
     */
    private native void setTextureNameByIndex(long ptr,String name,int index);

    /**
     * Static, so it receives no node handle; backs effectCode.
     */
    private static native int getEffectCode();



}
