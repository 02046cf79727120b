/*
 * Java front for a native overlay system node that owns and lays out overlay views. Each instance
 * method passes the ptr handle held by HNode to a private native method of the same name. The add
 * methods ask native code to create a button, image, label, particle or animation view and wrap
 * the returned handle in a new Java object of the matching type. Child-tree methods pass nodes as
 * their native pointers, or 0 for null. The remaining calls forward bounds, atlas resources, touch
 * events, activation and lifecycle requests.
 */
package com.dallevex.beautykit;

public class HBKOverlaySystem extends HNode
{
    /**
     * Only passes the handle on to HNode; no native system is created by this constructor.
     */
    public HBKOverlaySystem(long ptr) { super(ptr); }

    /**
     * Static, so it uses no handle; the int comes straight from native getEffectCode.
     */
    public static int effectCode() { return getEffectCode(); }
    private static native int getEffectCode();

    /**
     * Width and height are forwarded as given. getWidth and getHeight below read the native values
     * back.
     */
    public void setBounds(int width, int height)
    {
        setBounds(ptr, width, height);
    }
    private native void setBounds(long ptr, int width, int height);

    public int getWidth()
    {
        return getWidth(ptr);
    }
    private native int getWidth(long ptr);

    public int getHeight()
    {
        return getHeight(ptr);
    }
    private native int getHeight(long ptr);

    public void invalidLayout()
    {
        invalidLayout(ptr);
    }
    private native void invalidLayout(long ptr);

    /**
     * The coordinates and finger index are passed through unchanged. touchBegin, touchMove and
     * touchEnd are separate native entry points, one per stage of a touch.
     */
    public void touchBegin(float x, float y, int fingerIndex)
    {
        touchBegin(ptr, x, y, fingerIndex);
    }
    private native void touchBegin(long ptr, float x, float y, int fingerIndex);

    public void touchMove(float x, float y, int fingerIndex)
    {
        touchMove(ptr, x, y, fingerIndex);
    }
    private native void touchMove(long ptr, float x, float y, int fingerIndex);

    public void touchEnd(float x, float y, int fingerIndex)
    {
        touchEnd(ptr, x, y, fingerIndex);
    }
    private native void touchEnd(long ptr, float x, float y, int fingerIndex);

    public void setAtlasResource(String res)
    {
        setAtlasResource(ptr, res);
    }
    private native void setAtlasResource(long ptr, String res);

    /**
     * All three ints are forwarded as given, with no range check on this side.
     */
    public void createEmptyRootAtlas(int atlasWidth, int atlasHeight, int count)
    {
        createEmptyRootAtlas(ptr, atlasWidth, atlasHeight, count);
    }
    private native void createEmptyRootAtlas(long ptr, int atlasWidth, int atlasHeight, int count);

    /**
     * Returns the native result directly, so a false from native code passes through to the caller
     * unchanged.
     */
    public boolean appendAtlasResourceToRootAtlas(String res)
    {
        return appendAtlasResourceToRootAtlas(ptr, res);
    }
    private native boolean appendAtlasResourceToRootAtlas(long ptr, String res);

    /**
     * The byte array, dimensions and name go to native code as given. Nothing here checks that the
     * buffer length matches width and height.
     */
    public boolean appendImageToRootAtlas(byte[] buffer, int width, int height, String name)
    {
        return appendImageToRootAtlas(ptr, buffer, width, height, name);
    }
    private native boolean appendImageToRootAtlas(long ptr, byte[] buffer, int width, int height, String name);

    /**
     * Each call wraps the returned handle in a new HBKOverlayButton, so two calls yield two
     * distinct Java objects.
     */
    public HBKOverlayButton addButton(String normal, String pressed)
    {
        return new HBKOverlayButton(addButton(ptr, normal, pressed));
    }
    private native long addButton(long ptr, String normal, String pressed);

    /**
     * Like addButton, each call builds a fresh wrapper around whatever handle the native add
     * returns; nothing here checks that handle.
     */
    public HBKOverlayImageView addImageView()
    {
        return new HBKOverlayImageView(addImageView(ptr));
    }
    private native long addImageView(long ptr);

    public HBKOverlayLabel addLabel()
    {
        return new HBKOverlayLabel(addLabel(ptr));
    }
    private native long addLabel(long ptr);

    public HBKOverlayParticleEffectView addParticleEffectView()
    {
        return new HBKOverlayParticleEffectView(addParticleEffectView(ptr));
    }
    private native long addParticleEffectView(long ptr);

    public HBKOverlayAnimationView addAnimationView()
    {
        return new HBKOverlayAnimationView(addAnimationView(ptr));
    }
    private native long addAnimationView(long ptr);

    public void destroy()
    {
        destroy(ptr);
    }
    private native void destroy(long ptr);

    /**
     * Calls a separate native entry point from destroy; the Java side does the same thing for both
     * and keeps ptr afterwards.
     */
    public void delayDestroy()
    {
        delayDestroy(ptr);
    }
    private native void delayDestroy(long ptr);

    public String getName() { return getName(ptr); }
    private native String getName(long ptr);

    public void setName(String name) { this.setName(ptr, name); }
    private native void setName(long ptr, String name);

    public void reset() { this.reset(ptr); }
    private native void reset(long ptr);

    public void setOrder(int order) { this.setOrder(ptr, order); }
    private native void setOrder(long ptr, int order);

    public int getOrder() { return this.getOrder(ptr); }
    private native int getOrder(long ptr);

    public void activate() { this.activate(ptr); }
    private native void activate(long ptr);

    public void deactivate() { this.deactivate(ptr); }
    private native void deactivate(long ptr);

    public boolean isActivated() { return this.isActivated(ptr); }
    private native boolean isActivated(long ptr);

    public void setRenderGroup(int group)
    {
        setRenderGroup(ptr, group);
    }
    private native void setRenderGroup(long ptr, int group);

    public void loadEffectConfig(String config)
    {
        loadEffectConfig(ptr, config);
    }
    private native void loadEffectConfig(long ptr, String config);

    /**
     * A null node is sent as pointer 0. The boolean result comes straight from native code.
     */
    public boolean addChild(HNode node)
    {
        return addChild(ptr, node == null ? 0 : node.getNativePtr());
    }
    private native boolean addChild(long ptr, long nodePtr);

    /**
     * The returned handle is always wrapped as a plain HNode, not as one of the overlay view
     * types.
     */
    public HNode addChildrenWithConfigPackage(String config)
    {
        return new HNode(addChildrenWithConfigPackage(ptr, config));
    }
    private native long addChildrenWithConfigPackage(long ptr, String config);

    public int getChildrenCount()
    {
        return getChildrenCount(ptr);
    }
    private native int getChildrenCount(long ptr);

    /**
     * Builds a new HNode on every call, so == between two results is false even for the same
     * index.
     */
    public HNode getChildByIndex(int index)
    {
        return new HNode(getChildByIndex(ptr, index));
    }
    private native long getChildByIndex(long ptr, int index);

    public boolean removeChild(HNode node)
    {
        return removeChild(ptr, node == null ? 0 : node.getNativePtr());
    }
    private native boolean removeChild(long ptr, long nodePtr);

    /**
     * Wraps whatever handle native lookup returns in a fresh HNode; nothing here checks that
     * handle before wrapping.
     */
    public HNode findNodeByPath(String path)
    {
        return new HNode(findNodeByPath(ptr, path));
    }
    private native long findNodeByPath(long ptr, String path);

    /**
     * The node becomes pointer 0 when null; the group name is forwarded unchanged.
     */
    public boolean appendChildToGroup(HNode node, String groupName)
    {
        return appendChildToGroup(ptr, node == null ? 0 : node.getNativePtr(), groupName);
    }
    private native boolean appendChildToGroup(long ptr, long nodePtr, String groupName);

    public void clearChildrenInGroup(String groupName)
    {
        clearChildrenInGroup(ptr, groupName);
    }
    private native void clearChildrenInGroup(long ptr, String groupName);

    public void clearAllChildren()
    {
        clearAllChildren(ptr);
    }
    private native void clearAllChildren(long ptr);

    public void destroyChild(HNode node)
    {
        destroyChild(ptr, node == null ? 0 : node.getNativePtr());
    }
    private native void destroyChild(long ptr, long nodePtr);

    /**
     * Returns a new HNode built from the handle that the native detach returns.
     */
    public HNode deattachFromParent()
    {
        return new HNode(deattachFromParent(ptr));
    }
    private native long deattachFromParent(long ptr);

    public void delayDeattachFromParent()
    {
        delayDeattachFromParent(ptr);
    }
    private native void delayDeattachFromParent(long ptr);

    /**
     * Overrides HNode's newObject so that it returns the handle from this class's own nativeNew.
     */
    @Override
    protected long newObject() {
        return nativeNew();
    }
    private native long nativeNew();
}
