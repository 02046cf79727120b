/*
 * Wraps a native filter-effect object by its address in the inherited ptr field and forwards each
 * public instance method to a private native overload that takes that address first. Node-tree
 * calls convert child HNode arguments to addresses, sending 0 for null, and wrap each returned
 * address in a fresh HNode. Beyond the shared node methods, it exposes a float strength with a
 * getter and setter, filter and lookup-image names, and two integers passed to setQuadDim and
 * setQuadPixel.
 */
package com.dallevex.beautykit;

/**
 * 通用滤镜
 */

public class HBKCommonFilterEffect extends HNode {
    /**
     * Only hands the given address to the superclass constructor; nativeNew is not called here.
     */
    public HBKCommonFilterEffect(long ptr) {
        super(ptr);
    }
    protected long newObject() {
        // Returns the address from nativeNew without storing it in ptr.
        return nativeNew();
    }

    /**
     * 获取 Effect code
     * @return 用于识别 Effect 类型的 code
     */
    public static int effectCode(){
        // Static native call, usable before any instance exists.
        return getEffectCode();
    }

    /**
     * 删除操作
     */
    @Override
    public void destroy() {
        // The ptr field keeps its value afterwards, so later calls still pass the same address.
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
        loadEffectConfig(this.ptr, confName);
    }

    /**
     * 添加子结点
     * @param childNode 添加子结点
     * @return 是否添加成功
     */
    @Override
    public boolean addChild(HNode childNode) {
        // A null child is sent as address 0, and the result comes directly from native code.
        return addChild(ptr, childNode == null ? 0 : childNode.getNativePtr());
    }

    /**
     * 根据文件内容添加一个子结点
     * @param confName 内容文件
     * @return 新添加的节点
     */
    @Override
    public HNode addChildrenWithConfigPackage(String confName) {
        // Never returns null: the returned address, even 0, is wrapped in a new plain HNode.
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
        // A new wrapper is created on every call, and the index is not bounds-checked in Java.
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
        // The path is passed unchanged, and the result is always a new HNode wrapper.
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
        // A null child becomes address 0, and groupName is passed as given.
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
        // There is no return value, so Java cannot tell whether the child was destroyed. A null
        // child is sent as 0.
        destroyChild(ptr, childNode == null ? 0 : childNode.getNativePtr());
    }

    /**
     * 把自己从父节点上解除链接
     * @return 解除链接后返回child的指针
     */
    @Override
    public HNode deattachFromParent() {
        // Returns a fresh HNode around the returned address, separate from this object.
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
     * Native counterparts that take the wrapped address first, which separates them from the
     * public methods of the same name.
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

    public void setStrength(float l){
        // The float reaches native code with no range check in Java.
        setStrength(this.ptr, l);
    }

    private native void setStrength(long thisPtr, float l);
    
    public float getStrength(){
        // Reads the value back from native code on each call; no Java-side copy of the strength is
        // kept.
        return getStrength(this.ptr);
    }

    private native float getStrength(long thisPtr);

    public void setFilterName(String name){
        // The name is passed as given, including null.
        setFilterName(this.ptr, name);
    }

    private native void setFilterName(long thisPtr, String name);

    public void setLutImageName(String name){
        // Passed unchanged; this method does not interact with setFilterName in Java.
        setLutImageName(this.ptr, name);
    }
    private native void setLutImageName(long thisPtr, String name);
    
    public void setQuadDim(int quad_dim){
        // The integer is passed with no range check in Java.
        setQuadDim(this.ptr, quad_dim);
    }
    private native void setQuadDim(long thisPtr, int quad_dim);
    
    public void setQuadPixel(int pixel){
        // Separate from setQuadDim: each sends only its own value to native code.
        setQuadPixel(this.ptr, pixel);
    }
    private native void setQuadPixel(long thisPtr, int pixel);


}
