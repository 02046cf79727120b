package com.dallevex.beautykit;

/**
 * Java handle for a native renderer node. Each public method forwards to the native method of the
 * same name and passes the inherited handle ptr.
 */
public class HBKEffekseerRenderer extends HNode {
    private native long nativeNew();

    /**
     * Wraps a native node that already exists. Nothing new is created here.
     */
    public HBKEffekseerRenderer(long ptr) {
        super(ptr);
    }

    @Override
    protected long newObject() {
        // Returns the handle of a newly created native node. The base class decides when this is
        // called.
        return nativeNew();
    }

    public static int effectCode() {
        // Static, so it needs neither a node nor a handle.
        return HBKEffekseerRenderer.getEffectCode();
    }

    private static native int getEffectCode();

    /**
     * Set frame delta. The larger the value, the faster the animation speed.
     * @param deltaFrame frame delta
     */
    public void setDeltaFrame(float deltaFrame) {
        // Passed on with no range check. Per the doc, larger values give a faster animation.
        setDeltaFrame(ptr, deltaFrame);
    }

    private native void setDeltaFrame(long ptr, float deltaFrame);

    /**
     * Set the camera position.
     * @param x x component
     * @param y y component
     * @param z z component
     */
    public void setLocation(float x, float y, float z) {
        setLocation(ptr, x, y, z);
    }

    private native void setLocation(long ptr, float x, float y, float z);

    /**
     * Set the camera zoom. The larger the value, the more objects become larger and the view will be broader; the smaller the value, the more objects become smaller and the view will appear subtle.
     * @param x x component
     * @param y y component
     * @param z z component
     */
    public void setScale(float x, float y, float z) {
        // Camera scale on three axes, each component passed separately.
        setScale(ptr, x, y, z);
    }

    private native void setScale(long ptr, float x, float y, float z);

    /**
     * Set the camera rotation angle.
     * @param radian rotation angle
     */
    public void setRotation(float radian) {
        // Takes a single angle, with no axis chosen on the Java side.
        setRotation(ptr, radian);
    }

    private native void setRotation(long ptr, float radian);

    /**
     * Set whether the particle moves.
     * @param running whether to move
     */
    public void setRunning(boolean running) {
        // Passing false stops particle motion without destroying the node.
        setRunning(ptr, running);
    }

    private native void setRunning(long ptr, boolean running);

    /**
     * Serious destroy operation. After the data is destroyed, the memory will be released in the next frame. Functions called on the node will be invalid.
     */
    public void destroy() {
        // The Java object keeps its handle afterwards, and later calls still pass it to native
        // code.
        destroy(ptr);
    }

    private native void destroy(long ptr);

    /**
     * Delay the destruction operation. After the data is destroyed, the memory will be released in the next frame. Functions called on the node will be invalid.
     * It can be used on elements of HBKContainer to prevent the current element from disintegrating and functioning abnormally during the current update
     */
    public void delayDestroy() {
        // Use this rather than destroy while a container is still updating this node.
        delayDestroy(ptr);
    }

    private native void delayDestroy(long ptr);

    /**
     * Higher personality. Gets the unique identifier of the node. If the node does not generate this identifier when it is generated, it will return NULL
     * @return ID
     */
    public String getName() {
        // Returns null when the node was created without a name.
        return getName(ptr);
    }

    private native String getName(long ptr);

    /**
     * Higher personality. Sets the unique identifier of the node.
     */
    public void setName(String name) {
        setName(ptr, name);
    }

    private native void setName(long ptr, String name);

    /**
     * Higher personality. If a node inherits HBKResetable, the reset operation can be triggered by calling this function. Its subclasses will implement their own reset operation.
     */
    public void reset() {
        reset(ptr);
    }

    private native void reset(long ptr);

    public void setOrder(int order) {
        setOrder(ptr, order);
    }

    private native void setOrder(long ptr, int order);

    public int getOrder() {
        return getOrder(ptr);
    }

    private native int getOrder(long ptr);

    public void activate() {
        activate(ptr);
    }

    private native void activate(long ptr);

    public void deactivate() {
        deactivate(ptr);
    }

    private native void deactivate(long ptr);

    public boolean isActivated() {
        return isActivated(ptr);
    }

    private native boolean isActivated(long ptr);

    public void setRenderGroup(int g) {
        setRenderGroup(ptr, g);
    }

    private native void setRenderGroup(long ptr, int g);

    public void loadEffectConfig(String path) {
        loadEffectConfig(ptr, path);
    }

    private native void loadEffectConfig(long ptr, String path);

    public boolean addChild(HNode child) {
        // A null child is sent as handle 0. The boolean result comes from native code.
        return addChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    private native boolean addChild(long ptr, long childPtr);

    public HNode addChildrenWithConfigPackage(String path) {
        // Always returns a new plain HNode wrapper, never null, even when native code finds no
        // node.
        return new HNode(addChildrenWithConfigPackage(ptr, path));
    }

    private native long addChildrenWithConfigPackage(long ptr, String path);

    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    private native int getChildrenCount(long ptr);

    public HNode getChildByIndex(int i) {
        // The index is not checked on the Java side. Each call creates a fresh wrapper, so two
        // calls give distinct Java objects.
        return new HNode(getChildByIndex(ptr, i));
    }

    private native long getChildByIndex(long ptr, int i);

    public boolean removeChild(HNode child) {
        return removeChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    private native boolean removeChild(long ptr, long child);

    public HNode findNodeByPath(String path) {
        // A path that matches nothing still yields a non-null HNode.
        return new HNode(findNodeByPath(ptr, path));
    }

    private native long findNodeByPath(long ptr, String path);

    public boolean appendChildToGroup(HNode node, String groupName) {
        return appendChildToGroup(ptr, node == null ? 0 : node.getNativePtr(), groupName);
    }

    private native boolean appendChildToGroup(long ptr, long nodePtr, String groupName);

    public void clearChildrenInGroup(String groupName) {
        clearChildrenInGroup(ptr, groupName);
    }

    private native void clearChildrenInGroup(long ptr, String groupName);

    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    private native void clearAllChildren(long ptr);

    public void destroyChild(HNode node) {
        // A null node is sent as handle 0.
        destroyChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    private native void destroyChild(long ptr, long node);

    public HNode deattachFromParent() {
        // Returns a new wrapper for the native result. This object keeps its own handle.
        return new HNode(deattachFromParent(ptr));
    }

    private native long deattachFromParent(long ptr);

    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    private native void delayDeattachFromParent(long ptr);
}
