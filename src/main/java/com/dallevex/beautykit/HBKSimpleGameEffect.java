/*
 * Wraps a native simple game effect node as an HNode subclass and forwards each public method,
 * with the inherited handle ptr, to a same-named private native method. Besides the common child,
 * naming, order and activation operations, it sets a binding image size and resource root and font
 * paths, and clears unused cache memory. It can also add labels, sprites, scroll sprites and spine
 * sprites. Each add method wraps the new element's native handle in its matching HSG class without
 * a zero check, so callers test getNativePtr() where that method exists.
 */
package com.dallevex.beautykit;

public class HBKSimpleGameEffect extends HNode {
    /**
     * Wraps an existing handle; no native object is created.
     */
    public HBKSimpleGameEffect(long ptr) { super(ptr); }

    /**
     * Creates a new native game effect object through nativeNew and returns its handle.
     */
    protected long newObject() { return nativeNew(); }

    /**
     * 返回 HBKSimpleGameEffect 的 effect code
     * @return effect code 常量
     * */
    public static int effectCode() { return getEffectCode(); }

    /**
     * 根据素材配置文件(material.json)加载场景(scene)配置
     * @param jsonPath 场景(scene)配置文件(material.json)路径
     */
    public void loadEffectConfig(String jsonPath) { loadEffectConfig(ptr, jsonPath); }

    /**
     * 为node添加子node。
     * @param node child node
     * @return 是否添加成功
     */
    public boolean addChild(HNode node) { return addChild(ptr, node == null ? 0L : node.getNativePtr()); }
    /**
     * Width then height, forwarded as floats unchanged.
     */
    public void setBindingImageSize(float width, float height) { setBindingImageSize(ptr, width, height); }
    /**
     * The path is passed as given, and a null String reaches native code as a null reference;
     * setFontPath below works the same way.
     */
    public void setResourceRootPath(String rootPath) { setResourceRootPath(ptr, rootPath); }
    public void setFontPath(String fontPath) { setFontPath(ptr, fontPath); }
    /**
     * 加载素材包(config package)并按配置文件(material.json)加载其中的素材(material)。
     * @param jsonPath 场景配置文件(material.json)路径
     * @return 添加的node
     */
    public HNode addChildrenWithConfigPackage(String jsonPath) { return new HNode(addChildrenWithConfigPackage(ptr, jsonPath)); }

    /**
     * 获得子node个数
     * @return 子节点个数
     */
    public int getChildrenCount() { return getChildrenCount(ptr); }

    /**
     * Takes no arguments; native code alone decides which cached data counts as unused.
     */
    public void clearUselessCacheMemory() { clearUselessCacheMemory(ptr); }
    /**
     * Creates the element on the native side and wraps the returned handle in a new wrapper
     * object. The handle is never checked for 0 in Java.
     */
    public HSGLabel addLabel() { return new HSGLabel(addLabel(ptr)); }
    /**
     * isUVNormalized is forwarded unchanged; addScrollSprite takes the same flag.
     */
    public HSGSprite addSprite(boolean isUVNormalized) { return new HSGSprite(addSprite(ptr, isUVNormalized)); }
    public HSGScrollSprite addScrollSprite(boolean isUVNormalized) { return new HSGScrollSprite(addScrollSprite(ptr, isUVNormalized)); }
    /**
     * Unlike the two sprite methods above, this takes no UV flag.
     */
    public HSGSpineSprite addSpineSprite() { return new HSGSpineSprite(addSpineSprite(ptr)); }

    /**
     * 按序号获取子node。
     * @param index 获取子节点的序号
     * @return 序号对应子节点
     */
    public HNode getChildByIndex(int index) { return new HNode(getChildByIndex(ptr, index)); }

    /**
     * 删除子node
     * @param node 需删除的子节点
     * @return 删除是否成功
     */
    public boolean removeChild(HNode node) { return removeChild(ptr, node == null ? 0L : node.getNativePtr()); }

    /**
     * 按node在其树中的相对路径查找节点。
     * @param path 目标node在其树结构中的相对路径
     * @return 路径为path的子节点。判断返回值是否无效，可调用函数getNativePtr判断返回结果是否为0。
     */
    public HNode findNodeByPath(String path) { return new HNode(findNodeByPath(ptr, path)); }

    /**
     * 为node添加子node，并按组名进行组织。
     * @param node 子节点
     * @param groupName node所属的分组
     * @return 是否添加成功
     */
    public boolean appendChildToGroup(HNode node, String groupName) { return appendChildToGroup(ptr, node == null ? 0L : node.getNativePtr(), groupName); }

    /**
     * 删除某个group的所有子node
     * @param groupName 需删除的分组
     */
    public void clearChildrenInGroup(String groupName) { clearChildrenInGroup(ptr, groupName); }

    /**
     * 删除所有子节点。
     */
    public void clearAllChildren() { clearAllChildren(ptr); }

    /**
     * 删除子节点
     * @param node 需删除的子节点
     */
    public void destroyChild(HNode node) { destroyChild(ptr, node == null ? 0L : node.getNativePtr()); }

    /**
     * 从父节点中deattach此node
     * @return node
     */
    public HNode deattachFromParent() { return new HNode(deattachFromParent(ptr)); }

    /**
     * 延迟从父节点中deattach此node
     */
    public void delayDeattachFromParent() { delayDeattachFromParent(ptr); }
    /**
     * 销毁node
     */
    public void destroy() { destroy(ptr); }

    /**
     * delay销毁node。
     */
    public void delayDestroy() { delayDestroy(ptr); }

    /**
     * 获得node的名字。
     * @return node的名字
     */
    public String getName() { return getName(ptr); }

    /**
     * 给node设置名字。
     * @param name node名字
     */
    public void setName(String name) { setName(ptr, name); }

    /**
     * 重置node。
     */
    public void reset() { reset(ptr); }

    /**
     * 设置渲染顺序
     * @param order 渲染顺序
     */
    public void setOrder(int order) { setOrder(ptr, order); }

    /**
     * 获得节点渲染顺序
     * @return 节点的渲染顺序
     */
    public int getOrder() { return getOrder(ptr); }

    /**
     * 激活该节点，使其参与渲染。
     */
    public void activate() { activate(ptr); }

    /**
     * 取消激活该节点。
     */
    public void deactivate() { deactivate(ptr); }

    /**
     * 判断该节点是否激活。
     * @return 如果激活，则返回true。
     */
    public boolean isActivated() { return isActivated(ptr); }

    /**
     * 设置渲染分组
     * @param groupCode 渲染分组
     */
    public void setRenderGroup(int groupCode) { setRenderGroup(ptr, groupCode); }


    /**
     * Natives for the game-effect additions. The four add natives return raw handles that the
     * public methods wrap in HSG objects.
     */
    private native void clearUselessCacheMemory(long ptr);
    private native long addLabel(long ptr);
    private native long addSprite(long ptr, boolean isUVNormalized);
    private native long addScrollSprite(long ptr, boolean isUVNormalized);
    private native long addSpineSprite(long ptr);
    private native void setBindingImageSize(long ptr, float width, float height);
    private native void setResourceRootPath(long ptr, String rootPath);
    private native void setFontPath(long ptr, String fontPath);
    /**
     * These common node natives are private to this class, so they are separate from the
     * identically named natives of the other node classes here and need their own native binding.
     */
    private native void activate(long ptr);
    private native boolean addChild(long ptr, long node);
    private native long addChildrenWithConfigPackage(long ptr, String path);
    private native void destroy(long ptr);
    private native void delayDestroy(long ptr);
    private native String getName(long ptr);
    private native void setName(long ptr, String name);
    private native void reset(long ptr);
    private native int getChildrenCount(long ptr);
    private native long getChildByIndex(long ptr, int index);
    private native boolean removeChild(long ptr, long child);
    private native long findNodeByPath(long ptr, String path);
    private native boolean appendChildToGroup(long ptr, long node, String group);
    private native void clearChildrenInGroup(long ptr, String group);
    private native void clearAllChildren(long ptr);
    private native void destroyChild(long ptr, long child);
    private native long deattachFromParent(long ptr);
    private native void delayDeattachFromParent(long ptr);
    private native void setOrder(long ptr, int order);
    private native int getOrder(long ptr);
    private native void deactivate(long ptr);
    private native boolean isActivated(long ptr);
    private native void setRenderGroup(long ptr, int group);
    private native void loadEffectConfig(long ptr, String jsonPath);

    /**
     * Static, so effectCode() can be read without an instance.
     */
    private native static int getEffectCode();
    /**
     * Called only by newObject, and it takes no handle.
     */
    private native long nativeNew();
}
