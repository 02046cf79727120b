package com.dallevex.beautykit;

/**
 * A 2d game entry module
 */
public class HBK2DGameModule extends HNode{


    /**
     * Wraps an existing native node. New native objects come from newObject() below through
     * nativeNew().
     */
    public HBK2DGameModule(long ptr) {
        super(ptr);
    }

    // HBKObjectInterface

    /**
     * Create the native object of this module
     * @return The native pointer of the new object
     */
    @Override
    protected long newObject() {
        // Overrides the HNode hook so creation goes through this class's own nativeNew binding,
        // not the base one.
        return nativeNew();
    }

    /**
     * Get the effect code of this module
     * @return The effect code of 2D module
     */
    public static int effectCode() {
        // Static and needs no pointer, so it can be queried before any module instance exists.
        return getEffectCode();
    }

    /**
     * Destroy this HNode synchronous
     */
    @Override
    public void destroy() {
        // ptr is left unchanged here, so afterwards the wrapper gives no sign that its native node
        // is gone.
        destroy(ptr);
    }

    /**
     * Destroy this HNode asynchronous
     */
    @Override
    public void delayDestroy() {
        // Per the asynchronous contract, the native node can still exist when this returns. ptr is
        // not cleared either way.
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
        // A null child is sent as pointer 0. The boolean result is the only sign of a rejected
        // add, because nothing is thrown.
        return addChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    /**
     * Loads and adds the node tree from \a path to the Node object
     * @param path Path to a directory containing Node objects
     * @return The root Node in the directory
     */
    @Override
    public HNode addChildrenWithConfigPackage(String path) {
        // Never returns null, because a fresh HNode always wraps whatever pointer comes back.
        // Check its getNativePtr() to detect a failed load.
        return new HNode(addChildrenWithConfigPackage(ptr, path));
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
     * Returns the child Node that sits at position \a index within the node list
     * @param index The index of the child in the node list in the node list
     * @return The child Node
     */
    @Override
    public HNode getChildByIndex(int index) {
        // The index is passed to native code without a range check. Each call returns a new
        // wrapper, even for the same child.
        return new HNode(getChildByIndex(ptr, index));
    }

    /**
     * Remove the child node of the operation
     * @param node Child node object of HBKNode
     * @return Whether the node can be successfully removed from the parent node
     */
    @Override
    public boolean removeChild(HNode node) {
        // A null child is sent as pointer 0. A false result is the only sign that it was not
        // removed.
        return removeChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    /**
     * Looks for a node in the tree by searching with a given search path
     * @param path Find the path of the node to look for
     * @return The found node
     */
    @Override
    public HNode findNodeByPath(String path) {
        // Never returns null. Test the wrapper's getNativePtr() rather than comparing the result
        // to null.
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
        // A null node is sent as pointer 0, and the group name is forwarded as is. Failure shows
        // only in the boolean result.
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
        // The child is destroyed natively, but any Java wrapper for it keeps its old ptr, so drop
        // that wrapper after this call.
        destroyChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    /**
     * Remove from the parent node
     * @return The HNode wrapping the native result
     */
    @Override
    public HNode deattachFromParent() {
        // Returns a fresh HNode around the native result. This module's own ptr is not changed.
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
    private native long addChildrenWithConfigPackage(long ptr, String path);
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
     * Being static, this native resolves against this class's name, so each module type answers
     * with its own code.
     */
    private static native int getEffectCode();
}
