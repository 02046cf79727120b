/*
 * Wraps a native node object, one that can hold children, behind a long handle. Each public
 * operation is forwarded to a private native method, with the handle passed as the first argument.
 * The handle is set once in a constructor, either from newObject() or from a value the caller
 * hands in, and it is the only state kept on the Java side. Child operations turn HNode arguments
 * into their handles, with null becoming 0. Handles that come back from native code are wrapped in
 * new HNode objects.
 */
package com.dallevex.beautykit;

public class HNode implements HBKNodeInterface
{
    /**
     * Native handle for the wrapped object, 0 until a constructor assigns it. Every native call
     * receives this value, and subclasses read it directly because it is protected.
     */
    protected long ptr = 0;

    /**
     * Allocates through newObject(); because that method is overridable, a subclass override runs
     * here before the subclass's own field initializers.
     */
    public HNode()
    {
        this.ptr = this.newObject();
    }

    /**
     * Wraps an existing handle without allocating, so one native object may end up behind several
     * Java wrappers.
     */
    public HNode(long ptr)
    {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr()
    {
        return this.ptr;
    }

    protected long newObject()
    {
        return this.nativeNew();
    }

    /**
     * This method is static, so HNode2D.effectCode and HNode3D.effectCode hide it rather than
     * override it. The class named at the call site decides which native getEffectCode runs.
     */
    public static int effectCode()
    {
        return getEffectCode();
    }

    /**
     * Leaves ptr unchanged, so later calls on this wrapper still send the same handle to native
     * code.
     */
    @Override
    public void destroy()
    {
        this.destroy(this.ptr);
    }

    public void delayDestroy()
    {
        this.delayDestroy(this.ptr);
    }

    @Override
    public String getName()
    {
        return this.getName(this.ptr);
    }

    public void setName(String name)
    {
        this.setName(this.ptr, name);
    }

    @Override
    public void reset()
    {
        this.reset(this.ptr);
    }

    public void setOrder(int order)
    {
        this.setOrder(this.ptr, order);
    }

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
     * A null child is sent as handle 0, and the boolean comes straight from native code.
     */
    public boolean addChild(HNode child)
    {
        return this.addChild(this.ptr, (child == null ? 0 : child.getNativePtr()));
    }

    public HNode addChildrenWithConfigPackage(String configPackage)
    {
        return new HNode(this.addChildrenWithConfigPackage(this.ptr, configPackage));
    }

    public int getChildrenCount()
    {
        return this.getChildrenCount(this.ptr);
    }

    /**
     * Builds a new HNode around whatever handle native code returns, so two calls for the same
     * index give distinct Java objects. Compare getNativePtr() values rather than references.
     */
    public HNode getChildByIndex(int index)
    {
        return new HNode(this.getChildByIndex(this.ptr, index));
    }

    public boolean removeChild(HNode child)
    {
        return this.removeChild(this.ptr, (child == null ? 0 : child.getNativePtr()));
    }

    public HNode findNodeByPath(String path)
    {
        return new HNode(this.findNodeByPath(this.ptr, path));
    }

    public boolean appendChildToGroup(HNode child, String group)
    {
        return this.appendChildToGroup(this.ptr, (child == null ? 0 : child.getNativePtr()), group);
    }

    public void clearChildrenInGroup(String group)
    {
        this.clearChildrenInGroup(this.ptr, group);
    }

    public void clearAllChildren()
    {
        this.clearAllChildren(this.ptr);
    }

    public void destroyChild(HNode child)
    {
        this.destroyChild(this.ptr, (child == null ? 0 : child.getNativePtr()));
    }

    public HNode deattachFromParent()
    {
        return new HNode(this.deattachFromParent(this.ptr));
    }

    public void delayDeattachFromParent()
    {
        this.delayDeattachFromParent(this.ptr);
    }

    /**
     * Each native is private and bound through JNI under this class's name, so same-named natives
     * in subclasses are separate entry points. Renaming the class or package changes the symbols
     * the native library must export.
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
