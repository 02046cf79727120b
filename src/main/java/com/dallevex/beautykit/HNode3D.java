/*
 * A node wrapper that adds no new operations. It redeclares HNode's lifecycle and child-management
 * methods so that each one calls a private native method of this class with the inherited handle.
 * Calls on an HNode3D, including through an HNode reference, therefore reach HNode3D-specific
 * native entry points. Child and lookup results still come back as plain HNode wrappers.
 */
package com.dallevex.beautykit;

public class HNode3D extends HNode
{
    /**
     * Wraps an existing handle; this class has no constructor that allocates.
     */
    public HNode3D(long ptr)
    {
        super(ptr);
    }

    /**
     * Used when HNode's no-argument constructor runs for this type, so the allocation comes from
     * this class's own nativeNew.
     */
    @Override
    protected long newObject()
    {
        return this.nativeNew();
    }

    /**
     * Static, so it hides HNode.effectCode instead of overriding it; the class named at the call
     * site decides which native runs.
     */
    public static int effectCode()
    {
        return getEffectCode();
    }

    /**
     * Each redeclared method overrides HNode's public one, which is what routes calls made through
     * an HNode reference here. The private natives they call belong to this class.
     */
    @Override
    public void destroy()
    {
        this.destroy(this.ptr);
    }

    @Override
    public void delayDestroy()
    {
        this.delayDestroy(this.ptr);
    }

    @Override
    public String getName()
    {
        return this.getName(this.ptr);
    }

    @Override
    public void setName(String name)
    {
        this.setName(this.ptr, name);
    }

    @Override
    public void reset()
    {
        this.reset(this.ptr);
    }

    @Override
    public void setOrder(int order)
    {
        this.setOrder(this.ptr, order);
    }

    @Override
    public int getOrder()
    {
        return this.getOrder(this.ptr);
    }

    @Override
    public void activate()
    {
        this.activate(this.ptr);
    }

    @Override
    public void deactivate()
    {
        this.deactivate(this.ptr);
    }

    @Override
    public boolean isActivated()
    {
        return this.isActivated(this.ptr);
    }

    @Override
    public void setRenderGroup(int group)
    {
        this.setRenderGroup(this.ptr, group);
    }

    @Override
    public void loadEffectConfig(String configPackage)
    {
        this.loadEffectConfig(this.ptr, configPackage);
    }

    /**
     * A null child becomes handle 0 before the native call, as in HNode.
     */
    @Override
    public boolean addChild(HNode child)
    {
        return this.addChild(this.ptr, (child == null ? 0 : child.getNativePtr()));
    }

    /**
     * Returns a plain HNode around the new handle; wrap its getNativePtr() in an HNode3D for
     * 3D-typed use.
     */
    @Override
    public HNode addChildrenWithConfigPackage(String configPackage)
    {
        return new HNode(this.addChildrenWithConfigPackage(this.ptr, configPackage));
    }

    @Override
    public int getChildrenCount()
    {
        return this.getChildrenCount(this.ptr);
    }

    /**
     * Each call makes a new HNode for the returned handle, so results cannot be compared by
     * reference.
     */
    @Override
    public HNode getChildByIndex(int index)
    {
        return new HNode(this.getChildByIndex(this.ptr, index));
    }

    @Override
    public boolean removeChild(HNode child)
    {
        return this.removeChild(this.ptr, (child == null ? 0 : child.getNativePtr()));
    }

    @Override
    public HNode findNodeByPath(String path)
    {
        return new HNode(this.findNodeByPath(this.ptr, path));
    }

    @Override
    public boolean appendChildToGroup(HNode child, String group)
    {
        return this.appendChildToGroup(this.ptr, (child == null ? 0 : child.getNativePtr()), group);
    }

    @Override
    public void clearChildrenInGroup(String group)
    {
        this.clearChildrenInGroup(this.ptr, group);
    }

    @Override
    public void clearAllChildren()
    {
        this.clearAllChildren(this.ptr);
    }

    /**
     * The child's own wrapper keeps its ptr value after this call.
     */
    @Override
    public void destroyChild(HNode child)
    {
        this.destroyChild(this.ptr, (child == null ? 0 : child.getNativePtr()));
    }

    /**
     * Wraps the handle from the native detach in a new plain HNode.
     */
    @Override
    public HNode deattachFromParent()
    {
        return new HNode(this.deattachFromParent(this.ptr));
    }

    @Override
    public void delayDeattachFromParent()
    {
        this.delayDeattachFromParent(this.ptr);
    }

    /**
     * Private natives bound through JNI under this class's name, separate from the same-named ones
     * in HNode and HNode2D.
     */
    private static native int getEffectCode();
    private native long nativeNew();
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
    private native void loadEffectConfig(long ptr, String configPackage);
    private native boolean addChild(long ptr, long child);
    private native long addChildrenWithConfigPackage(long ptr, String configPackage);
    private native int getChildrenCount(long ptr);
    private native long getChildByIndex(long ptr, int index);
    private native boolean removeChild(long ptr, long child);
    private native long findNodeByPath(long ptr, String path);
    private native boolean appendChildToGroup(long ptr, long child, String group);
    private native void clearChildrenInGroup(long ptr, String group);
    private native void clearAllChildren(long ptr);
    private native void destroyChild(long ptr, long child);
    private native long deattachFromParent(long ptr);
    private native void delayDeattachFromParent(long ptr);
}
