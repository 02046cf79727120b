/*
 * Exposes a natively implemented scroll-view node to Java. Each public method forwards to a
 * private native method of the same name, passing the handle ptr from HNodeCanvas as the first
 * argument. The class holds no Java-side state beyond that handle, so layout, transform, child
 * tree, name, order and activation all live in native code. A null HNode argument becomes handle 0
 * before the call. Returned handles are wrapped in new HNode objects without checking for 0.
 * getLayout and getTransform instead return objects that the native side builds.
 */
package com.dallevex.beautykit;

public class HBKScrollView extends HNodeCanvas {
    /**
     * Wraps an existing native handle by passing it to the superclass constructor; no native
     * object is created on this path.
     */
    public HBKScrollView(long ptr) { super(ptr); }

    /**
     * Creates a new native scroll-view object and returns its handle from nativeNew; the
     * constructor above never calls it.
     */
    protected long newObject() { return nativeNew(); }

    /**
     * 返回 HBKScrollView 的 effect code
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
     * 设置node透明度。
     * @param alpha 透明度
     */
    public void setAlpha(float alpha) { setAlpha(ptr, alpha); }

    /**
     * Passes x and y straight through to native code; the Java side does no range check or
     * coordinate conversion, so the units are whatever the native layout expects.
     */
    public void setBasePosition(float x, float y) { setBasePosition(ptr, x, y); }

    /**
     * Width comes before height, and both floats are forwarded unchanged, including zero or
     * negative values.
     */
    public void setMinSize(float width, float height) { setMinSize(ptr, width, height); }

    /**
     * Fixed size and the minimum size above go to separate native setters; this wrapper neither
     * clears nor reconciles one when the other is set.
     */
    public void setFixedSize(float width, float height) { setFixedSize(ptr, width, height); }

    /**
     * Forwards a raw x/y pair to its own native setter, which is separate from setBasePosition.
     */
    public void setFixedPosition(float x, float y) { setFixedPosition(ptr, x, y); }

    /**
     * Sets all four anchors in one native call, in left, top, right, bottom order; each
     * single-edge setter below changes one edge per native call.
     */
    public void setAnchor(float left, float top, float right, float bottom) { setAnchor(ptr, left, top, right, bottom); }

    public void setAnchorLeft(float left) { setAnchorLeft(ptr, left); }

    public void setAnchorTop(float top) { setAnchorTop(ptr, top); }

    public void setAnchorRight(float right) { setAnchorRight(ptr, right); }

    public void setAnchorBottom(float bottom) { setAnchorBottom(ptr, bottom); }

    /**
     * Takes its margins in the same left, top, right, bottom order as setAnchor.
     */
    public void setMargin(float left, float top, float right, float bottom) { setMargin(ptr, left, top, right, bottom); }

    /**
     * The single-edge margin setters are declared in left, right, top, bottom order, but each
     * calls the native method of the matching name, so their order here has no effect.
     */
    public void setMarginLeft(float left) { setMarginLeft(ptr, left); }

    public void setMarginRight(float right) { setMarginRight(ptr, right); }

    public void setMarginTop(float top) { setMarginTop(ptr, top); }

    public void setMarginBottom(float bottom) { setMarginBottom(ptr, bottom); }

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
     * 重置相对于该节点parent的变换(scale，rotate，translate)。
     */
    public void resetTransform() { resetTransform(ptr); }

    /**
     * 设置相对于该节点parent的translation
     * @param tx translate x
     * @param ty translate y
     */
    public void setTranslation(float tx, float ty) { setTranslation(ptr, tx, ty); }

    /**
     * 改变相对于该节点parent的translation
     * @param txIncrement translate x
     * @param tyIncrement translate y
     */
    public void translate(float txIncrement, float tyIncrement) { translate(ptr, txIncrement, tyIncrement); }

    /**
     * 设置相对于该节点parent的scale
     * @param sx scale x
     * @param sy scale y
     */
    public void setScale(float sx, float sy) { setScale(ptr, sx, sy); }

    /**
     * 改变相对于该节点parent的scale
     * @param sxIncrement scale x
     * @param syIncrement scale y
     */
    public void scale(float sxIncrement, float syIncrement) { scale(ptr, sxIncrement, syIncrement); }

    /**
     * 设置相对于该节点parent的rotation
     * @param radian rotation
     */
    public void setRotation(float radian) { setRotation(ptr, radian); }

    /**
     * 改变相对于该节点parent的rotation
     * @param radianIncrement rotation
     */
    public void rotate(float radianIncrement) { rotate(ptr, radianIncrement); }

    /**
     * 设置相对于该节点parent的rotation
     * @param angle rotation
     */
    public void setRotationByDegree(float angle) { setRotationByDegree(ptr, angle); }

    /**
     * 改变相对于该节点parent的rotation
     * @param angle rotation
     */
    public void rotateByDegree(float angle) { rotateByDegree(ptr, angle); }

    /**
     * 重置默认尺寸。
     */
    public void resetGeometry() { resetGeometry(ptr); }

    /**
     * 返回该节点的layout
     *
     * @return 该节点的layout
     */
    public HVector4 getLayout() { return getLayout(ptr); }

    /**
     * 返回该节点的完整的transformation
     *
     * @return 该节点的完整的transformation
     */
    public HMatrix getTransform() { return getTransform(ptr); }

    /**
     * 判断点是否在节点包围盒之内
     *
     * @return 点是否在节点包围盒内
     */
    public boolean hitTest(float x, float y) { return hitTest(ptr, x, y); }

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
     * These are the native counterparts of the public wrappers. Each takes the object handle
     * first, and node parameters arrive as raw handles where 0 stands for a null Java node.
     */
    private native void activate(long ptr);
    private native boolean addChild(long ptr, long node);
    /**
     * The public wrapper puts the returned handle into an HNode without checking it, so callers
     * test getNativePtr() for 0 themselves, as the findNodeByPath documentation describes.
     */
    private native long addChildrenWithConfigPackage(long ptr, String path);
    private native void setAlpha(long ptr, float alpha);
    private native void setBasePosition(long ptr, float x, float y);
    private native void setMinSize(long ptr, float width, float height);
    private native void setFixedSize(long ptr, float width, float height);
    private native void setFixedPosition(long ptr, float x, float y);
    private native void setAnchor(long ptr, float left, float top, float right, float bottom);
    private native void setAnchorLeft(long ptr, float left);
    private native void setAnchorTop(long ptr, float top);
    private native void setAnchorRight(long ptr, float right);
    private native void setAnchorBottom(long ptr, float bottom);
    private native void setMargin(long ptr, float left, float top, float right, float bottom);
    private native void setMarginLeft(long ptr, float left);
    private native void setMarginRight(long ptr, float right);
    private native void setMarginTop(long ptr, float top);
    private native void setMarginBottom(long ptr, float bottom);
    private native void resetTransform(long ptr);
    private native void setTranslation(long ptr, float tx, float ty);
    private native void translate(long ptr, float txIncrement, float tyIncrement);
    private native void setScale(long ptr, float sx, float sy);
    private native void scale(long ptr, float sxIncrement, float syIncrement);
    /**
     * Takes radians, while setRotationByDegree and rotateByDegree below take an angle in degrees
     * through their own natives; Java does no conversion between them.
     */
    private native void setRotation(long ptr, float radian);
    private native void rotate(long ptr, float radianIncrement);
    private native void setRotationByDegree(long ptr, float angle);
    private native void rotateByDegree(long ptr, float angle);
    private native void resetGeometry(long ptr);
    /**
     * Unlike most natives here, these two return Java objects built on the native side, so the
     * public wrappers return them as they are instead of wrapping a handle.
     */
    private native HVector4 getLayout(long ptr);
    private native HMatrix getTransform(long ptr);
    /**
     * The point is forwarded as given; the bounding-box test itself runs entirely in native code.
     */
    private native boolean hitTest(long ptr, float x, float y);
    private native void destroy(long ptr);
    private native void delayDestroy(long ptr);
    private native String getName(long ptr);
    private native void setName(long ptr, String name);
    private native void reset(long ptr);
    private native int getChildrenCount(long ptr);
    /**
     * The index is passed unchecked; Java never compares it with getChildrenCount before the call.
     */
    private native long getChildByIndex(long ptr, int index);
    private native boolean removeChild(long ptr, long child);
    private native long findNodeByPath(long ptr, String path);
    private native boolean appendChildToGroup(long ptr, long node, String group);
    private native void clearChildrenInGroup(long ptr, String group);
    private native void clearAllChildren(long ptr);
    private native void destroyChild(long ptr, long child);
    /**
     * Returns the detached node's raw handle, which the public method wraps in a new HNode.
     */
    private native long deattachFromParent(long ptr);
    private native void delayDeattachFromParent(long ptr);
    private native void setOrder(long ptr, int order);
    private native int getOrder(long ptr);
    private native void deactivate(long ptr);
    private native boolean isActivated(long ptr);
    private native void setRenderGroup(long ptr, int group);
    /**
     * Receives the material.json path unchanged, and a null path reaches native code as a null
     * reference.
     */
    private native void loadEffectConfig(long ptr, String jsonPath);

    /**
     * Static, so effectCode() can be called before any instance or handle exists.
     */
    private native static int getEffectCode();
    /**
     * Called only from newObject. It takes no handle because it creates a native object rather
     * than acting on one.
     */
    private native long nativeNew();
}
