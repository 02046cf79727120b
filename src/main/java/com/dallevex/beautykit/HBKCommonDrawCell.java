/*
 * Wraps a native draw-cell object that is held by its address in the inherited ptr field. Each
 * public instance method forwards to a private native overload that takes that address first. The
 * node-tree methods turn child HNode arguments into addresses, sending 0 for null, and wrap each
 * returned address in a new HNode. The remaining public methods pass shader file names, render
 * target keys, viewport and size integers, float arrays for attributes and uniforms, texture
 * names, index arrays, colour components and enum choices straight to native code. Enum arguments
 * cross into native code only as their ordinal, so the order of the constants in the nested enums
 * is part of that contract.
 */
package com.dallevex.beautykit;

public class HBKCommonDrawCell extends HNode {
    /**
     * Only hands the given address to the superclass constructor; it does not call nativeNew
     * itself.
     */
    public HBKCommonDrawCell(long ptr) {
        super(ptr);
    }

    /**
     * Returns whatever address nativeNew produces and does not store it in ptr itself.
     */
    protected long newObject() {
        return nativeNew();
    }

    /**
     * 获取 Effect code
     * @return 用于识别 Effect 类型的 code
     */
    public static int effectCode(){
        // Static, so the code can be read without an instance or a native address.
        return getEffectCode();
    }

    /**
     * 删除操作
     */
    @Override
    public void destroy() {
        // The ptr field is left unchanged, so any later call on this object still passes the same
        // address to native code.
        destroy(ptr);
    }

    /**
     * 延迟删除操作
     */
    @Override
    public void delayDestroy() {
        delayDestroy(ptr);
    }

    /**
     * 获取Name
     * @return name
     */
    @Override
    public String getName() {
        return getName(ptr);
    }

    /**
     * @param name 给当前类设置名称
     */
    @Override
    public void setName(String name) {
        setName(ptr, name);
    }

    /**
     * 重置 effect
     */
    @Override
    public void reset() {
        reset(ptr);
    }

    /**
     * 设置order
     * @param order int
     */
    @Override
    public void setOrder(int order) {
        setOrder(ptr, order);
    }

    /**
     * 获取 order
     * @return order
     */
    @Override
    public int getOrder() {
        return getOrder(ptr);
    }

    /**
     * 执行 effect
     */
    @Override
    public void activate() {
        activate(ptr);
    }

    /**
     * 停止 effect 渲染
     */
    @Override
    public void deactivate() {
        deactivate(ptr);
    }

    /**
     * 判断 effect 是否正在运行
     */
    @Override
    public boolean isActivated() {
        return isActivated(ptr);
    }

    /**
     * 设置渲染组
     * @param renderGroup 渲染组
     */
    @Override
    public void setRenderGroup(int renderGroup) {
        setRenderGroup(ptr, renderGroup);
    }

    /**
     * 加载 effect 配置
     * @param confName 文件名
     */
    @Override
    public void loadEffectConfig(String confName) {
        loadEffectConfig(ptr, confName);
    }

    /**
     * 添加子结点
     * @param childNode 添加子结点
     * @return 是否添加成功
     */
    @Override
    public boolean addChild(HNode childNode) {
        // A null child is sent as address 0, and the boolean result comes straight from native
        // code.
        return addChild(ptr, childNode == null ? 0 : childNode.getNativePtr());
    }

    /**
     * 根据文件内容添加一个子结点
     * @param confName 内容文件
     * @return 新添加的节点
     */
    @Override
    public HNode addChildrenWithConfigPackage(String confName) {
        // Never returns null: whatever address native code returns, including 0, is wrapped in a
        // new plain HNode rather than a subclass, so the child's type-specific methods are not
        // reachable through the result.
        return new HNode(addChildrenWithConfigPackage(ptr, confName));
    }

    /**
     * 获取Children count
     * @return 获取数量
     */
    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    /**
     * 根据 index 获取子结点
     * @param index 第几个 child，从 0 开始
     * @return 指定位置的节点 <HNode *>
     */
    @Override
    public HNode getChildByIndex(int index) {
        // Each call builds a new wrapper, so two calls with the same index give distinct Java
        // objects that are unequal under ==. The index reaches native code with no bounds check in
        // Java.
        return new HNode(getChildByIndex(ptr, index));
    }

    /**
     * 移除节点
     * @param childNode 节点
     * @return 是否移除成功
     */
    @Override
    public boolean removeChild(HNode childNode) {
        // Uses the same null-to-0 mapping as addChild.
        return removeChild(ptr, childNode == null ? 0 : childNode.getNativePtr());
    }

    /**
     * 根据 path 找到一个子节点
     *  @param str 找子节点的路径
     *  @return <HNode *> 找到的子节点
     */
    @Override
    public HNode findNodeByPath(String str) {
        // The path string is passed unchanged, and the result is wrapped the same way as in
        // addChildrenWithConfigPackage.
        return new HNode(findNodeByPath(ptr, str));
    }

    /**
     * 添加子结点，并标记一个组名
     * @param childNode 子结点
     * @param groupName 组名
     * @return 是否成功
     */
    @Override
    public boolean appendChildToGroup(HNode childNode, String groupName) {
        // A null child becomes address 0, while groupName is passed as given.
        return appendChildToGroup(ptr, childNode == null ? 0: childNode.getNativePtr(), groupName);
    }

    /**
     * 根据组名。删除指定子结点
     * @param groupName 组名
     */
    @Override
    public void clearChildrenInGroup(String groupName) {
        clearChildrenInGroup(ptr, groupName);
    }

    /**
     * 删除所有子结点
     */
    @Override
    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    /**
     * 删除节点
     * @param childNode 子结点
     */
    @Override
    public void destroyChild(HNode childNode) {
        // Nothing is returned, so Java cannot tell whether the child was found. A null child is
        // sent as 0.
        destroyChild(ptr, childNode == null ? 0 : childNode.getNativePtr());
    }

    /**
     * 把自己从父节点上解除链接
     * @return 解除链接后返回child的指针
     */
    @Override
    public HNode deattachFromParent() {
        // Always yields a fresh HNode wrapper around the returned address, separate from this
        // object even if the address is the same.
        return new HNode(deattachFromParent(ptr));
    }

    /**
     * 延迟把自己从父节点上解除链接
     */
    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }


    /**
     * Native counterparts of the public methods. Each one takes the wrapped address as its first
     * argument, which is what separates these overloads from the public methods of the same name.
     */
    private native long nativeNew();
    private static native int getEffectCode();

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
    private native void loadEffectConfig(long ptr, String confName);


    private native boolean addChild(long ptr, long childNode);

    private native long addChildrenWithConfigPackage(long ptr, String confName);

    private native int getChildrenCount(long ptr);

    private native long getChildByIndex(long ptr, int index);

    private native boolean removeChild(long ptr, long childNode);
    private native long findNodeByPath(long ptr, String s);

    private native boolean appendChildToGroup(long ptr, long child, String groupName);

    private native void clearChildrenInGroup(long ptr, String group);

    private native void clearAllChildren(long ptr);

    private native void destroyChild(long ptr, long childNode);

    private native long deattachFromParent(long ptr);

    private native void delayDeattachFromParent(long thisPtr);
    
    public void markAsCopyInputDrawCell(String l){
        markAsCopyInputDrawCell(ptr, l);
    }

    private native void markAsCopyInputDrawCell(long thisPtr, String l);

    public void setLabel(String label){
        setLabel(this.ptr, label);
    }

    private native void setLabel(long thisPtr, String l);
    
    
    public void setProgramUsingShaderFile(String l, String s){
        setProgramUsingShaderFile(this.ptr, l, s);
    }

    private native void setProgramUsingShaderFile(long thisPtr, String l, String s);
    
    public void setMainTextureAsRenderTarget(){
        setMainTextureAsRenderTarget(ptr);
    }

    private native void setMainTextureAsRenderTarget(long thisPtr);

    public void setRenderTarget(String key){
        setRenderTarget(ptr, key);
    }

    private native void setRenderTarget(long thisPtr, String key);
    
    /**
     * The four integers are passed in the order x, y, z, w, with no range checks in Java.
     */
    public void setRenderViewPort(int x, int y, int z, int w){
        setRenderViewPort(ptr, x, y, z, w);
    }

    private native void setRenderViewPort(long thisPtr, int x, int y, int z, int w);
    
    public void setRenderTargetSize(int w, int h){
        setRenderTargetSize(ptr, w, h);
    }

    private native void setRenderTargetSize(long thisPtr, int w, int h);
    
    /**
     * type.ordinal() is evaluated before the native call, so a null type throws
     * NullPointerException and nothing reaches native code. For example, HBKFloat3 is sent as 1.
     * The array s, c and b pass through unchanged.
     */
    public void addVertexAttribute(String l, float[] s, int c, HBKDataType type, boolean b){
        addVertexAttribute(ptr, l, s, c, type.ordinal(), b);
    }

    private native void addVertexAttribute(long thisPtr, String l, float[] s, int c, int type, boolean b);
    
    /**
     * Unlike addVertexAttribute, no count or type is sent, only the label and the array.
     */
    public void updateVertexAttributeData(String l, float[] s){
        updateVertexAttributeData(ptr, l, s);
    }

    private native void updateVertexAttributeData(long thisPtr, String l, float[] s);
    
    public void updateUniformData(String l, float[] s){
        updateUniformData(ptr, l, s);
    }

    private native void updateUniformData(long thisPtr, String l, float[] s);
    
    
    /**
     * Uses the same ordinal encoding as addVertexAttribute, so HBKMat4 is sent as 8.
     */
    public void addVertexUniform(String l, float[] s, int c, HBKDataType type){
        addVertexUniform(ptr, l, s, c, type.ordinal());
    }

    private native void addVertexUniform(long thisPtr, String l, float[] s, int c, int type);
    
    /**
     * Identical in form to addVertexUniform, but it goes through a separate native entry point.
     */
    public void addFragmentUniform(String l, float[] s, int c, HBKDataType type){
        addFragmentUniform(ptr, l, s, c, type.ordinal());
    }

    private native void addFragmentUniform(long thisPtr, String l, float[] s, int c, int type);


    public void addMainTextureAsInputTexture(String l){
        addMainTextureAsInputTexture(ptr, l);
    }

    private native void addMainTextureAsInputTexture(long thisPtr, String l);
    
    public void addInputTextureWithName(String t, String n){
        addInputTextureWithName(ptr, t, n);
    }

    private native void addInputTextureWithName(long thisPtr, String t, String n);
    
    public void addSyncInputTextureWithName(String t, String n){
        addSyncInputTextureWithName(ptr, t, n);
    }

    private native void addSyncInputTextureWithName(long thisPtr, String t, String n);
    
    /**
     * The count c is sent separately from the array, and Java does not check it against s.length.
     */
    public void setDrawingIndicesData(int[] s, int c){
        setDrawingIndicesData(ptr, s, c);
    }

    private native void setDrawingIndicesData(long thisPtr, int[] indices, int c);
    
    /**
     * The components are passed as given, with no clamping in Java.
     */
    public void setClearColor(float r, float g, float b, float a){
        setClearColor(ptr, r, g, b, a);
    }

    private native void setClearColor(long thisPtr, float r, float g, float b, float a);
    
    /**
     * HBKLoadActionCopyInput is sent as 2. A null type throws before the native call.
     */
    public void setLoadAction(HBKLoadAction type){
        setLoadAction(ptr, type.ordinal());
    }

    private native void setLoadAction(long thisPtr, int type);

    public void enableBlend(HBKBlendFactor f1, HBKBlendFactor f2, HBKBlendEquation e){
        // The values are sent in the order f1, f2, e. For example, HBKBlendFactorSrcAlpha,
        // HBKBlendFactorOneMinusSrcAlpha and HBKBlendEquationFuncAdd become 6, 7 and 0.
        enableBlend(ptr, f1.ordinal(), f2.ordinal(), e.ordinal());
    }

    private native void enableBlend(long thisPtr, int f1, int f2, int e);

    public void enableDefaultBlend(){
        enableDefaultBlend(ptr);
    }

    private native void enableDefaultBlend(long thisPtr);
    
    public void disableBlend(){
        disableBlend(ptr);
    }

    private native void disableBlend(long thisPtr);
    
    public void setDrawingMode(HBKDrawingMode m){
        // For example, HBKDrawingModeTriangleStrip is sent as 0 and HBKDrawingModePoints as 5.
        setDrawingMode(ptr, m.ordinal());
    }

    private native void setDrawingMode(long thisPtr, int m);


    /**
     * Native code receives ordinals 0 to 2, so inserting or reordering constants changes what
     * existing calls mean.
     */
    public enum HBKLoadAction {
        HBKLoadActionNothing,
        HBKLoadActionClear,
        HBKLoadActionCopyInput,
    }

    /**
     * Ordinals run from HBKFloat4 as 0 to HBKMat4 as 8, and the ordinal is the only form native
     * code sees.
     */
    public enum HBKDataType {
        HBKFloat4,
        HBKFloat3,
        HBKFloat2,
        HBKFloat,
        HBKUnsignedChar4,
        HBKUnsignedChar3,
        HBKUnsignedChar2,
        HBKUnsignedChar,
        HBKMat4,
    }

    /**
     * Ordinals run from HBKBlendFactorOne as 0 to HBKBlendFactorOneMinusDstAlpha as 9.
     */
    public enum HBKBlendFactor{
        HBKBlendFactorOne,
        HBKBlendFactorZero,
        HBKBlendFactorSrcColor,
        HBKBlendFactorOneMinusSrcColor,
        HBKBlendFactorDstColor,
        HBKBlendFactorOneMinusDstColor,
        HBKBlendFactorSrcAlpha,
        HBKBlendFactorOneMinusSrcAlpha,
        HBKBlendFactorDstAlpha,
        HBKBlendFactorOneMinusDstAlpha,
    }

    /**
     * Sent as ordinals 0 to 2 by enableBlend.
     */
    public enum HBKBlendEquation{
        HBKBlendEquationFuncAdd,                   //Src + Dst
        HBKBlendEquationFuncSubtract,          //Src - Dst
        HBKBlendEquationFuncReverseSubtract,   //Dst - Src
    }

    /**
     * Sent as ordinals 0 to 5 by setDrawingMode, so the declared order must not change.
     */
    public enum HBKDrawingMode{
        HBKDrawingModeTriangleStrip,
        HBKDrawingModeTRIANGLES,
        HBKDrawingModeElements,
        HBKDrawingModeLINES,
        HBKDrawingModeElementsLINES,
        HBKDrawingModePoints
    }
}
