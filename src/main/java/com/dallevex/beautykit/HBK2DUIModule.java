package com.dallevex.beautykit;

/**
 * 2D UI Module
 */
public class HBK2DUIModule extends HNode{

    /**
     * Wraps an existing native node. Creating a new one goes through newObject() and this class's
     * nativeNew.
     */
    public HBK2DUIModule(long ptr) {
        super(ptr);
    }

    // HBKObjectInterface

    /**
     * Create the native object of this module
     * @return The native pointer of the new object
     */
    @Override
    protected long newObject() {
        // Must call this class's own nativeNew so the native object matches the 2D UI module
        // rather than a generic HNode.
        return nativeNew();
    }

    /**
     * Get the effect code of this module
     * @return The effect code of 2D UI
     */
    public static int effectCode() {
        // Needs no instance or pointer, so the code can be read before any UI module has been
        // created.
        return getEffectCode();
    }

    /**
     * Destroy this HNode synchronous
     */
    @Override
    public void destroy() {
        // The wrapper keeps its ptr after this call, so nothing on this object signals that the
        // native node was destroyed.
        destroy(ptr);
    }

    /**
     * Destroy this HNode asynchronous
     */
    @Override
    public void delayDestroy() {
        // Asynchronous by contract, so the native node may outlive this call. ptr stays as it was.
        delayDestroy(ptr);
    }

    // HNamedInterface

    /**
     * get the name of HNamed
     * @return The name of HNamed
     */
    @Override
    public String getName() {
        return getName(ptr);
    }

    /**
     * Set the name of HNode
     * @param name The name of HNamed
     */
    @Override
    public void setName(String name) {
        setName(ptr, name);
    }

    // HResetInterface

    /**
     * reset the object
     */
    @Override
    public void reset(){
        reset(ptr);
    }

    // HAppear

    /**
     * Set the render order of HNode
     * @param order The ordered value
     */
    @Override
    public void setOrder(int order) {
        setOrder(ptr, order);
    }

    /**
     * Get the render order of the HNode
     * @return The ordered of HNode
     */
    @Override
    public int getOrder() {
        return getOrder(ptr);
    }

    /**
     * Attaches the HNode to the scene tree and sets it to active
     */
    @Override
    public void activate() {
        activate(ptr);
    }

    /**
     * Deactivates the HNode. These nodes are no longer updated or rendered
     */
    @Override
    public void deactivate() {
        deactivate(ptr);
    }

    /**
     * Detects whether the HNode is active
     * @return Whether the HNode is active
     */
    @Override
    public boolean isActivated() {
        return isActivated(ptr);
    }

    /**
     * Set the render group of HNode
     * @param group The render group value
     */
    @Override
    public void setRenderGroup(int group) {
        setRenderGroup(ptr, group);
    }

    // HEffectConfigLoader

    /**
     * Load configuration
     * @param path Path the specified resource from HEffectConfigLoader to the HNode
     */
    @Override
    public void loadEffectConfig(String path) {
        loadEffectConfig(ptr, path);
    }

    // HNodeInterface

    /**
     * The new node needs to be added to the node tree as a parent-child relationship.
     * Node must be unique
     * @param node Child node object of HBKNode
     * @return If it is successfully added to the parent node, return yes, otherwise no
     */
    @Override
    public boolean addChild(HNode node) {
        // Passing null sends pointer 0 instead of throwing. The caller learns of a failed add only
        // from the returned false.
        return addChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    /**
     * Loads and adds the node tree from configPackage to the Node object
     * @param configPackage Path to a directory containing Node objects
     * @return The root Node in the directory
     */
    @Override
    public HNode addChildrenWithConfigPackage(String configPackage) {
        // The result is always a new HNode, never null. A failed load can only be seen through the
        // wrapped pointer.
        return new HNode(addChildrenWithConfigPackage(ptr, configPackage));
    }

    /**
     * Gets the number of children
     * @return The number of children
     */
    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    /**
     * Returns the child Node that sits at position index within the node list
     * @param index The index of the child in the node list in the node list
     * @return The child Node
     */
    @Override
    public HNode getChildByIndex(int index) {
        // The index is not range-checked here. Repeated calls return distinct wrappers, so compare
        // them with getNativePtr().
        return new HNode(getChildByIndex(ptr, index));
    }


    /**
     * Remove the child node of the operation
     * @param node Child node object of HBKNode
     * @return Whether the node can be successfully removed from the parent node
     */
    @Override
    public boolean removeChild(HNode node) {
        // A null node becomes pointer 0. No exception is raised, so check the boolean result.
        return removeChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    /**
     * Looks for a node in the tree by searching with a given search path
     * @param path Find the path of the node to look for
     * @return The found node
     */
    @Override
    public HNode findNodeByPath(String path) {
        // Never null. Compare getNativePtr() of the returned wrapper to detect a missing node.
        return new HNode(findNodeByPath(ptr, path));
    }

    /**
     * The new node needs to be added to the node tree as a parent-child relationship.
     * name needs to be unique in render group
     * @param node Child node object of HBKNode
     * @param group Render group of node name
     * @return True if the execution was successful, false otherwise
     */
    @Override
    public boolean appendChildToGroup(HNode node, String group) {
        // The node is mapped null to 0 and the group string is passed unchanged. Only the boolean
        // reports success.
        return appendChildToGroup(ptr, node == null ? 0 : node.getNativePtr(), group);
    }

    /**
     * Clear all children nodes in the render group
     * @param group Render group name
     */
    @Override
    public void clearChildrenInGroup(String group) {
        clearChildrenInGroup(ptr, group);
    }

    /**
     * Clear all child nodes
     */
    @Override
    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    /**
     * Remove the child node of the operation, and actively call destory() of this node
     * @param node Child node object of HBKNode
     */
    @Override
    public void destroyChild(HNode node) {
        // After the native destroy, any other wrapper of that child still holds the stale pointer
        // value.
        destroyChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    /**
     * Remove from the parent node
     * @return The HNode wrapping the native result
     */
    @Override
    public HNode deattachFromParent() {
        // Builds a new HNode from the native result. This module's own ptr is left untouched.
        return new HNode(deattachFromParent(ptr));
    }

    /**
     * Delay remove from the parent node
     */
    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    private native void activate(long ptr);
    private native void setName(long ptr, String name);
    private native void setOrder(long ptr, int order);
    private native int getOrder(long ptr);
    private native void reset(long ptr);
    private native void deactivate(long ptr);
    private native boolean isActivated(long ptr);
    private native void setRenderGroup(long ptr, int group);

//    HEffectConfigLoader
    private native void loadEffectConfig(long ptr, String path);

    private native long nativeNew();
    private native void destroy(long ptr);
    private native void delayDestroy(long ptr);
    private native String getName(long ptr);

    private native boolean addChild(long ptr, long node);
    private native long addChildrenWithConfigPackage(long ptr, String configPackage);
    private native int getChildrenCount(long ptr);
    private native long getChildByIndex(long ptr, int index);
    private native boolean removeChild(long ptr, long node);
    private native long findNodeByPath(long ptr, String path);
    private native boolean appendChildToGroup(long ptr, long node, String group);
    private native void clearChildrenInGroup(long ptr, String group);
    private native void clearAllChildren(long ptr);
    private native void destroyChild(long ptr, long node);
    private native long deattachFromParent(long ptr);
    private native void delayDeattachFromParent(long ptr);

    /**
     * A static native bound to this class, separate from the same-named method in other modules.
     */
    private static native int getEffectCode();
}
