/*
 * Wraps one native custom-collection effect node. Each public method passes the inherited ptr
 * handle and its arguments to a private native method of the same name, so all state is held on
 * the native side. Enum settings cross as ordinals, and node arguments cross as native pointers,
 * with null sent as 0L. Pointers that come back are wrapped in new HNode or HTextureCache objects.
 * Beyond the HNode tree and lifecycle overrides, the class adds offscreen viewport and frame
 * sizing, a post-effect list, detection switches, and Lua script parameters, attributes, events
 * and debugging.
 */
package com.dallevex.beautykit;

/**
 * CustomCollectionEffect 自定义合集功能
 */
public class HBKCustomCollectionEffect extends HNode {
    /**
     * Wraps a native object that already exists by handing its pointer to the HNode constructor;
     * no native call is made here.
     */
    public HBKCustomCollectionEffect(long ptr) {
        super(ptr);
    }

    /**
     * HNode hook that supplies a fresh native instance. The pointer is created entirely by
     * nativeNew, and the Java side adds nothing to it.
     */
    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so the code can be read without an instance; the value comes straight from
     * getEffectCode on the native side.
     */
    public static int effectCode() { return getEffectCode(); }

    /**
     * 设置自定义合集的视口， 即offscreen的位置和大小
     * @param x
     * @param y
     * @param width
     * @param height
     */
    public void setViewport(int x, int y, int width, int height) {
        // Sends the offscreen rectangle unchanged; Java does no range or sign check, so a zero or
        // negative width or height reaches native code as is.
        setViewport(ptr, x, y, width, height);
    }

    /**
     * 设置自定义合集需要写入的RenderTarget 名称.
     * @param name
     */
    public void setRenderTargetName(String name) {
        // The name is sent as given; null is not filtered on the Java side.
        setRenderTargetName(ptr, name);
    }

    /**
     * 重置自定义合集的输出为全0的图片
     */
    public void resetRenderTarget() {
        // Only the output contents are reset here; the viewport is separate and has its own reset.
        resetRenderTarget(ptr);
    }

    /**
     * 重置自定义合集视口，默认为RenderTarget的大小
     */
    public void resetViewport() {
        // Counterpart to setViewport; after this call the viewport follows the RenderTarget size
        // again, as the existing comment says.
        resetViewport(ptr);
    }

    /**
     * Only the ordinal of each constant reaches native code: Stretch is 0, PreserveAspectRatio is
     * 1 and PreserveAspectRatioAndFill is 2. Reordering or inserting constants changes what native
     * code receives.
     */
    public enum HBKCCEScaleType {
        /** 拉伸 */
        HBKCCEScaleTypeStretch,
        /** 保持比例 */
        HBKCCEScaleTypePreserveAspectRatio,
        /** 保持比例， 缩放以充满 */
        HBKCCEScaleTypePreserveAspectRatioAndFill
    };

    /**
     * 设置OffScreen渲染画幅大小的拉伸方式
     * @param scaleType 拉伸方式
     */
    public void setScaleType(HBKCCEScaleType scaleType) {
        // Calling ordinal on a null scaleType throws NullPointerException before any native call.
        // For example, HBKCCEScaleTypePreserveAspectRatioAndFill is sent as 2.
        setScaleType(ptr, scaleType.ordinal());
    }

    /**
     * 设置MainFrameBuffer的缩放系数， 用于进行尺寸控制
     * @param scale
     */
    public void setFrameSizeByScale(float scale) {
        // A single float factor for the main frame buffer, as an alternative to the explicit width
        // and height of setFrameSize.
        setFrameSizeByScale(ptr, scale);
    }

    /**
     *
     * 设置MainFrameBuffer的尺寸大小
     * @param width
     * @param height
     */
    public void setFrameSize(int width, int height) {
        setFrameSize(ptr, width, height);
    }

    /**
     * Sent by ordinal: LoadNothing is 0, LoadClear is 1 and LoadCopyInput is 2, so the order of
     * the constants must stay as it is.
     */
    public enum HBKCCELoadAction {
        /** 不进行清屏 */
        HBKCCELoadNothing,
        /** 清屏 */
        HBKCCELoadClear,
        /** 拷贝主frame buffer的画面 */
        HBKCCELoadCopyInput
    };

    /**
     * 设置OffScreen渲染的加载方式
     * @param actionType 加载方式
     */
    public void setOffScreenLoadActionType(HBKCCELoadAction actionType) {
        // A null actionType fails with NullPointerException at ordinal(); HBKCCELoadCopyInput is
        // sent as 2.
        setOffScreenLoadActionType(ptr, actionType.ordinal());
    }

    /**
     * Sent by ordinal: Normal is 0, Add is 1, Screen is 2 and Non is 3. Per the constant comments,
     * the blend mode also decides whether the load action chosen by setOffScreenLoadActionType
     * takes effect.
     */
    public enum HBKCCEBlendMode {
        /** HBKCCEOffScreenLoadActionType的选择影响生效 */
        HBKCCEBlendModeNormal,
        /** HBKCCEOffScreenLoadActionType为Nothing */
        HBKCCEBlendModeAdd,
        /** HBKCCEOffScreenLoadActionType的选择影响生效， 强制不生成输入数据 */
        HBKCCEBlendModeScreen,
        /** HBKCCEOffScreenLoadActionType的选择影响生效 */
        HBKCCEBlendModeNon
    };

    /**
     * 设置OffScreen渲染的混合方式
     * @param blendMode 混合方式
     */
    public void setOffScreenBlendMode(HBKCCEBlendMode blendMode) {
        // A null blendMode throws NullPointerException at ordinal(); for example,
        // HBKCCEBlendModeNon is sent as 3.
        setOffScreenBlendMode(ptr, blendMode.ordinal());
    }

    /**
     * 添加后处理特效.
     * @param effect 后处理特效.
     */
    public void addEffect(HNode effect) {
        // A null effect is sent as a 0L pointer instead of throwing, so native code decides what
        // adding nothing means.
        addEffect(ptr, effect == null ? 0L : effect.getNativePtr());
    }

    /**
     * 清空所有后处理特效.
     */
    public void clearEffects() {
        // Clears the list that addEffect builds.
        clearEffects(ptr);
    }

    /**
     * 清除指定groups的Prop, 必须在group去重之后
     * @param group
     */
    public void clearGeneratorsGroup(String group) {
        clearGeneratorsGroup(ptr, group);
    }

    /**
     * 设置自定义合集绘制基础尺寸
     * @param size 基础绘制尺寸
     */
    public void setBaseSize(float size) {
        // The float is sent unchanged; no range check is made in Java.
        setBaseSize(ptr, size);
    }

    /**
     * 设置是否进行人脸检测
     * @param needFace 是否进行人脸检测
     */
    public void setNeedFace(boolean needFace) { setNeedFace(ptr, needFace); }

    /**
     * 设置是否获取人脸extra points
     * @param needFaceExtraPoints 是否获取人脸extra points
     */
    public void setNeedFaceExtraPoints(boolean needFaceExtraPoints) {
        // Each detection switch forwards one boolean and keeps no Java-side copy, so the current
        // setting cannot be read back from this class.
        setNeedFaceExtraPoints(ptr, needFaceExtraPoints);
    }

    /**
     * 设置是否开启手势检测
     * @param needHand 是否开启手势检测
     */
    public void setNeedHand(boolean needHand) {
        setNeedHand(ptr, needHand);
    }

    /**
     * 设置是否开启人体检测
     * @param needBody 是否开启人体检测
     */
    public void setNeedBody(boolean needBody) {
        setNeedBody(ptr, needBody);
    }

    /**
     * 设置是否开启背景分割
     * @param needBackgroundSegment 是否开启背景分割
     */
    public void setNeedBackgroundSegment(boolean needBackgroundSegment) {
        setNeedBackgroundSegment(ptr, needBackgroundSegment);
    }

    /**
     * 设置是否开启blendshape
     * @param needBlendShape 是否开启blendshape
     */
    public void setNeedBlendShape(boolean needBlendShape) {
        setNeedBlendShape(ptr, needBlendShape);
    }

    /**
     * 是否支持纵向的人脸旋转
     * @param supportVerticel 是否支持纵向的人脸旋转
     */
    public void setSupportVerticel(boolean supportVerticel) {
        // The parameter keeps the spelling supportVerticel, which matches the native method name.
        setSupportVerticel(ptr, supportVerticel);
    }

    /**
     * 是否支持横向的人脸旋转（0-180°）
     * @param supportHorizontal 是否支持横向的人脸旋转（0-180°）
     */
    public void setSupportHorizontal(boolean supportHorizontal) {
        setSupportHorizontal(ptr, supportHorizontal);
    }

    /**
     * 获取 PropPlay Script 中的Lua State.
     * @return
     */
    public HNativePointer getLuaState() {
        // The native side returns an HNativePointer object directly rather than a raw long, so no
        // wrapping happens here.
        return getLuaState(ptr);
    }

    /**
     * 运行Lua脚本
     * @param script
     */
    public void runScript(String script) {
        // The script text is passed as a String; any result or error stays on the native side,
        // since the method returns nothing.
        runScript(ptr, script);
    }

    /**
     * 强制执行Lua脚本初始化
     */
    public void forceInitScript() {
        // Forces the script initialization step, which the setScriptInitial*Param values below are
        // named for.
        forceInitScript(ptr);
    }

    /**
     * 设置ScriptPlayer中的资源根目录
     * @param pathString 根目录路径
     */
    public void setResourceRootPath(String pathString) {
        setResourceRootPath(ptr, pathString);
    }

    /**
     * 设置Lua脚本初始化的String参数
     * @param key
     * @param value
     */
    public void setScriptInitialStringParam(String key, String value) {
        // Initial parameters are kept apart from the custom attributes further down;
        // clearScriptParams empties this list.
        setScriptInitialStringParam(ptr, key, value);
    }

    /**
     * 设置Lua脚本初始化的Float参数
     * @param key
     * @param value
     */
    public void setScriptInitialFloatParam(String key, float value) {
        setScriptInitialFloatParam(ptr, key, value);
    }

    /**
     * 设置Lua脚本初始化的Int参数
     * @param key
     * @param value
     */
    public void setScriptInitialIntParam(String key, int value) {
        setScriptInitialIntParam(ptr, key, value);
    }

    /**
     * 设置Lua脚本初始化的Bool参数
     * @param key
     * @param value
     */
    public void setScriptInitialBoolParam(String key, boolean value) {
        setScriptInitialBoolParam(ptr, key, value);
    }

    /**
     * 清除Lua脚本初始化参数列表.
     */
    public void clearScriptParams() { clearScriptParams(ptr); }

    /**
     * 移除Lua参数属性， 即Lua内的Attributes
     */
    public void removeScriptCustomAttribute(String key) {
        // Removes an attribute set by any of the typed setScriptCustom*Attribute methods,
        // identified only by its key.
        removeScriptCustomAttribute(ptr, key);
    }

    /**
     * 设置Lua参数属性， 即Lua内的Attributes
     * @param key
     * @param value
     */
    public void setScriptCustomFloatAttribute(String key, float value) {
        // The typed setters share one key space with removeScriptCustomAttribute; a key set as
        // float can be read back with getScriptCustomFloatAttribute.
        setScriptCustomFloatAttribute(ptr, key, value);
    }

    /**
     * 设置Lua参数属性， 即Lua内的Attributes
     * @param key
     * @param value
     */
    public void setScriptCustomIntAttribute(String key, int value) {
        setScriptCustomIntAttribute(ptr, key, value);
    }

    /**
     * 设置Lua参数属性， 即Lua内的Attributes
     * @param key
     * @param value
     */
    public void setScriptCustomStringAttribute(String key, String value) {
        setScriptCustomStringAttribute(ptr, key, value);
    }

    /**
     * 设置Lua参数属性， 即Lua内的Attributes
     * @param key
     * @param value
     */
    public void setScriptCustomBoolAttribute(String key, boolean value) {
        setScriptCustomBoolAttribute(ptr, key, value);
    }

    /**
     * 添加多个String参数属性， 即Lua内的Attributes
     * @param key
     * @param value
     */
    public void addString2ScriptCustomArray(String key, String value) { addString2ScriptCustomArray(ptr, key, value); }

    /**
     * 获取Lua参数属性的float值
     * @return 获取的float值
     * @param defaultValue 不存在时候的默认值
     * @param key 属性名称
     */
    public float getScriptCustomFloatAttribute(String key, float defaultValue)  {
        // The default is passed down to native code, which returns it when the key is absent. For
        // example, an absent key with defaultValue 1.5f gives 1.5f.
        return getScriptCustomFloatAttribute(ptr, key, defaultValue);
    }

    /**
     * 获取Lua参数属性的int值
     * @return 获取的int值
     * @param defaultValue 不存在时候的默认值
     * @param key 属性名称
     */
    public int getScriptCustomIntAttribute(String key, int defaultValue) {
        // Same default rule as the float getter; there is no String getter, even though a String
        // setter exists.
        return getScriptCustomIntAttribute(ptr, key, defaultValue);
    }

    /**
     * 获取Lua参数属性的Boolean值
     * @return 获取的Boolean值
     * @param defaultValue 不存在时候的默认值
     * @param key 属性名称
     */
    public boolean getScriptCustomBoolAttribute(String key, boolean defaultValue) {
        // Returns defaultValue for an absent key, as the native call decides.
        return getScriptCustomBoolAttribute(ptr, key, defaultValue);
    }

    /**
     * 添加Lua事件监听
     * @param eventType 事件名称
     * @param callback 事件回调
     */
    public void setEventListener(String eventType, HBKCallback2 callback) {
        // The callback object itself is handed to native code, which holds it keyed by eventType;
        // Java keeps no reference.
        setEventListener(ptr, eventType, callback);
    }

    /**
     * 设置Lua Script日志回调
     * @param callback 回调
     */
    public void setScriptLogCallback(HBKCallback1 callback) {
        // Log lines produced by the script reach this callback; log below writes a line into the
        // same script log.
        setScriptLogCallback(ptr, callback);
    }

    /**
     * 写脚本日志
     * @param log 日志内容
     */
    public void log(String log) {
        log(ptr, log);
    }

    /**
     * 发送Lua通用事件
     * @param eventType String的事件类型，已定好， 不允许传输其他内容
     * @param eventValue int类型的事件对应值
     */
    public void notifyEvent(String eventType, int eventValue) {
        // The event type string is sent unchecked; per the parameter comment, only predefined
        // names are allowed.
        notifyEvent(ptr, eventType, eventValue);
    }

    /**
     * 推送Lua通用自定义命令
     * @param commandValue 命令内容
     */
    public void pushCommand(String commandValue) {
        // Sends free-form text, unlike notifyEvent, which carries a fixed event name and an int.
        pushCommand(ptr, commandValue);
    }

    /**
     * 设置启动lua脚本debugger的命令行， 默认设置为null
     * @param command 启动lua脚本debugger的命令行. 具体格式参考vscode插件中的命令行
     */
    public void setLuaDebuggerStartCmd(String command) {
        // Set the start command before enabling the debugger with setLuaDebuggerEnable if the
        // command is to be used.
        setLuaDebuggerStartCmd(ptr, command);
    }

    /**
     * debugger使能开关
     * @param enable 打开或者关闭
     */
    public void setLuaDebuggerEnable(boolean enable) {
        setLuaDebuggerEnable(ptr, enable);
    }

    /**
     * 获取自定义合集的纹理缓存
     * @return 自定义合集的纹理缓存
     */
    public HTextureCache getTextureCache() {
        // Each call builds a new HTextureCache around whatever pointer native code returns, so two
        // calls give separate Java objects for the same native cache.
        long cachePtr = getTextureCache(ptr);
        return new HTextureCache(cachePtr);
    }

    /**
     * Releases the native object immediately; the ptr field is not cleared here, so this wrapper
     * must not be used afterwards.
     */
    @Override
    public void destroy() {
        destroy(ptr);
    }

    /**
     * Asks native code to destroy the object later rather than at once, as its name and destroy's
     * counterpart imply.
     */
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
    public void setRenderGroup(int groupId) {
        setRenderGroup(ptr, groupId);
    }

    @Override
    public void loadEffectConfig(String path) {
        loadEffectConfig(ptr, path);
    }

    @Override
    public boolean addChild(HNode child) {
        // Returns the native boolean result; a null child is sent as 0L rather than raising an
        // exception in Java.
        return addChild(ptr, child == null ? 0L : child.getNativePtr());
    }

    @Override
    public HNode addChildrenWithConfigPackage(String configPackagePath) {
        // The returned pointer is wrapped in a base HNode, not in one of the effect subclasses,
        // whatever the package creates.
        long childPtr = addChildrenWithConfigPackage(ptr, configPackagePath);
        return new HNode(childPtr);
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int index) {
        // The index is not range-checked in Java, and each call returns a new base HNode wrapper
        // even for the same child.
        long childPtr = getChildByIndex(ptr, index);
        return new HNode(childPtr);
    }

    @Override
    public boolean removeChild(HNode child) {
        // A null child is sent as 0L; the boolean result comes from native code.
        return removeChild(ptr, child == null ? 0L : child.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String path) {
        // The path lookup happens natively, and the result, including a zero pointer, is wrapped
        // in a new HNode without checks.
        long child = findNodeByPath(ptr, path);
        return new HNode(child);
    }

    @Override
    public boolean appendChildToGroup(HNode child, String groupName) {
        // Groups are named by string; clearChildrenInGroup removes the members of a group in one
        // call.
        return appendChildToGroup(ptr, child == null ? 0L : child.getNativePtr(), groupName);
    }

    @Override
    public void clearChildrenInGroup(String groupName) {
        clearChildrenInGroup(ptr, groupName);
    }

    @Override
    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    @Override
    public void destroyChild(HNode child) {
        // Unlike removeChild, no result is returned; a null child is still sent as 0L.
        destroyChild(ptr, child == null ? 0L : child.getNativePtr());
    }

    @Override
    public HNode deattachFromParent() {
        // Wraps the returned pointer in a new HNode; native code decides which node that pointer
        // refers to.
        long res = deattachFromParent(ptr);
        return new HNode(res);
    }

    @Override
    public void delayDeattachFromParent() {
        // Deferred counterpart of deattachFromParent, and it returns nothing.
        delayDeattachFromParent(ptr);
    }

    /**
     * Every native method below is private and, apart from nativeNew and getEffectCode, takes the
     * target object pointer as its first long. They are reached only through the public wrappers
     * above.
     */
    private native long nativeNew();

    private static native int getEffectCode();

    private native void setViewport(long ptr, int x, int y, int width, int height);

    private native void setRenderTargetName(long ptr, String name);

    private native void resetRenderTarget(long ptr);

    private native void resetViewport(long ptr);

    private native void setScaleType(long ptr, int scaleType);

    private native void setFrameSizeByScale(long ptr, float scale);

    private native void setFrameSize(long ptr, int width, int height);

    private native void setOffScreenLoadActionType(long ptr, int actionType);

    private native void setOffScreenBlendMode(long ptr, int blendMode);

    private native void addEffect(long ptr, long effect);

    private native void clearEffects(long ptr);

    private native void clearGeneratorsGroup(long ptr, String group);

    private native void setBaseSize(long ptr, float baseSize);

    private native void setNeedFace(long ptr, boolean needFace);

    private native void setNeedFaceExtraPoints(long ptr, boolean needFaceExtraPoints);

    private native void setNeedHand(long ptr, boolean needHand);

    private native void setNeedBody(long ptr, boolean needBody);

    private native void setNeedBackgroundSegment(long ptr, boolean needBackgroundSegment);

    private native void setNeedBlendShape(long ptr, boolean needBlendShape);

    private native void setSupportVerticel(long ptr, boolean supportVerticel);

    private native void setSupportHorizontal(long ptr, boolean supportHorizontal);

    private native HNativePointer getLuaState(long ptr);

    private native void runScript(long ptr, String script);

    private native void forceInitScript(long ptr);

    private native void setResourceRootPath(long ptr, String pathString);

    private native void setScriptInitialStringParam(long ptr, String key, String value);

    private native void setScriptInitialFloatParam(long ptr, String key, float value);

    private native void setScriptInitialIntParam(long ptr, String key, int value);

    private native void setScriptInitialBoolParam(long ptr, String key, boolean value);

    private native void clearScriptParams(long ptr);

    private native void removeScriptCustomAttribute(long ptr, String key);

    private native void setScriptCustomFloatAttribute(long ptr, String key, float value);

    private native void setScriptCustomIntAttribute(long ptr, String key, int value);

    private native void setScriptCustomStringAttribute(long ptr, String key, String value);

    private native void setScriptCustomBoolAttribute(long ptr, String key, boolean value);

    private native void addString2ScriptCustomArray(long ptr, String key, String value);

    private native float getScriptCustomFloatAttribute(long ptr, String key, float defaultValue);

    private native int getScriptCustomIntAttribute(long ptr, String key, int defaultValue);

    private native boolean getScriptCustomBoolAttribute(long ptr, String key, boolean defaultValue);

    private native void setEventListener(long ptr, String eventType, HBKCallback2 callback);

    private native void setScriptLogCallback(long ptr, HBKCallback1 callback);

    private native void log(long ptr, String log);

    private native void notifyEvent(long ptr, String eventType, int eventValue);

    private native void pushCommand(long ptr, String commandValue);

    private native void setLuaDebuggerStartCmd(long ptr, String command);

    private native void setLuaDebuggerEnable(long ptr, boolean enable);

    /**
     * Returns a raw pointer that getTextureCache wraps.
     */
    private native long getTextureCache(long ptr);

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

    private native void setRenderGroup(long ptr, int groupId);

    private native void loadEffectConfig(long ptr, String path);

    private native boolean addChild(long ptr, long child);

    private native long addChildrenWithConfigPackage(long ptr, String configPackagePath);

    private native int getChildrenCount(long ptr);

    private native long getChildByIndex(long ptr, int index);

    private native boolean removeChild(long ptr, long child);

    private native long findNodeByPath(long ptr, String path);

    private native boolean appendChildToGroup(long ptr, long node, String groupName);

    private native void clearChildrenInGroup(long ptr, String groupName);

    private native void clearAllChildren(long ptr);

    private native void destroyChild(long ptr, long child);

    private native long deattachFromParent(long ptr);

    private native void delayDeattachFromParent(long ptr);
}
