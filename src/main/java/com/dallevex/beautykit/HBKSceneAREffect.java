/*
 * Wraps a native AR scene effect object as a Java node, with each public method forwarding to a
 * private native method that takes the inherited handle ptr first. Wrapper arguments such as scene
 * nodes, models, cameras and children are reduced to native handles, and null becomes 0. Native
 * handles that come back are wrapped on every call in fresh Java objects: HBKSceneManager,
 * HBKModelManager, HBKMaterialManager or HNode. The overridden node operations go through this
 * class's own native bindings rather than the superclass's, so the native side receives them as
 * calls on this effect type.
 */
package com.dallevex.beautykit;

public class HBKSceneAREffect extends HNode3D{
    /**
     * Wraps an existing native handle by handing the value straight to the superclass constructor.
     */
    public HBKSceneAREffect(long p)
    {
        super(p);
    }

    /**
     * Supplies the handle of a newly created native object from nativeNew whenever newObject is
     * called; nothing else is set up here.
     */
    @Override
    protected long newObject()
    {
        return this.nativeNew();
    }

    private native long nativeNew();

    /**
     * Static, so it can be read without an instance; it returns whatever integer the native
     * getEffectCode reports.
     */
    public static int effectCode()
    {
        return getEffectCode();
    }

    public boolean hasMatchNodeTree(HBKSceneNode root)
    {
        // A null root is sent as handle 0, and the native side decides the result for a missing
        // tree.
        long p=root==null?0:root.getNativePtr();
        return hasMatchNodeTree(ptr,p);
    }

    /**
     * Each argument is mapped to handle 0 independently when null, so a null model with a valid
     * root still reaches the native call.
     */
    public void mergeRendererComponentFromModel(HBKSceneNode root, HBKModel model)
    {
        long p=root==null?0:root.getNativePtr();
        long p2=model==null?0:model.getNativePtr();
        mergeRendererComponentFromModel(ptr,p,p2);
    }

    public void setOutLinethickness(float size)
    {
        setOutLinethickness(ptr,size);
    }

    public void setStickerTransform(String filter)
    {
        setStickerTransform(ptr,filter);
    }

    public void setSceneRenderTarget(String target)
    {
        setSceneRenderTarget(ptr,target);
    }

    public void setSceneLocation(int location)
    {
        setSceneLocation(ptr,location);
    }

    /**
     * The native int is used as a direct index into HBKSceneAnimationState.values(), so it must
     * lie between 0 and the constant count minus one. For example, 0 maps to the first declared
     * constant, and a negative or too-large value throws ArrayIndexOutOfBoundsException.
     * Reordering the enum constants changes this mapping.
     */
    public HBKCommon.HBKSceneAnimationState getSceneAnimationState()
    {
        int state=getSceneAnimationState(ptr);
        return HBKCommon.HBKSceneAnimationState.values()[state];
    }

    public void setTextureForceSyncProcess(boolean flag)
    {
        setTextureForceSyncProcess(ptr,flag);
    }

    /**
     * Each call builds a new HBKSceneManager around the returned handle without checking it, so
     * two calls give distinct Java objects and a 0 handle still produces a wrapper.
     */
    public HBKSceneManager getSceneManager()
    {
        return new HBKSceneManager(getSceneManager(ptr));
    }

    /**
     * Uses the same pattern as getSceneManager: a fresh wrapper per call around an unchecked
     * handle.
     */
    public HBKModelManager getModelManager()
    {
        return new HBKModelManager(getModelManager(ptr));
    }

    public HBKMaterialManager getMaterialManager()
    {
        return new HBKMaterialManager(getMaterialManager(ptr));
    }

    /**
     * The callback object itself, not a handle, is passed to native code under the given name.
     */
    public void setAnimationListener(String name, HBKCallback1 callback)
    {
        setAnimationListener(ptr,name,callback);
    }

    public void setStateListener(String name, HBKCallback1 callback)
    {
        setStateListener(ptr,name,callback);
    }

    public void attachSceneRootNodeToEffect(HBKScene root)
    {
        // A null scene is sent as handle 0.
        long p=root==null?0:root.getNativePtr();
        attachSceneRootNodeToEffect(ptr,p);
    }

    /**
     * These face readings are plain native reads with no caching in Java, so each call reports the
     * native state at that moment.
     */
    public float getJawOpen()
    {
        return getJawOpen(ptr);
    }

    public float getEyeBlinkLeft()
    {
        return getEyeBlinkLeft(ptr);
    }

    public float getEyeBlinkRight()
    {
        return getEyeBlinkRight(ptr);
    }

    public boolean getIsFlipX()
    {
        return getIsFlipX(ptr);
    }

    public void setIsComponentScene(boolean flag)
    {
        setIsComponentScene(ptr,flag);
    }

    public void setIsFlipY(boolean flag)
    {
        setIsFlipY(ptr,flag);
    }

    public void showCameraFrustum(HBKCamera camera)
    {
        // A null camera is sent as handle 0, here and in hideCameraFrustum.
        long p=camera==null?0:camera.getNativePtr();
        showCameraFrustum(ptr,p);
    }

    public void hideCameraFrustum(HBKCamera camera)
    {
        long p=camera==null?0:camera.getNativePtr();
        hideCameraFrustum(ptr,p);
    }

    public void showSceneNodeAnchor(HBKSceneNode node)
    {
        // A null node is sent as handle 0; hideSceneNodeAnchor takes no node argument.
        long p=node==null?0:node.getNativePtr();
        showSceneNodeAnchor(ptr,p);
    }

    public void updateSceneNodeAnchorScale(float scale)
    {
        updateSceneNodeAnchorScale(ptr,scale);
    }

    public void hideSceneNodeAnchor()
    {
        hideSceneNodeAnchor(ptr);
    }

    public void showEditPlaneNode()
    {
        showEditPlaneNode(ptr);
    }

    public void hideEditPlaneNode()
    {
        hideEditPlaneNode(ptr);
    }

    public void setIsAsynLoadConfig(boolean flag)
    {
        setIsAsynLoadConfig(ptr,flag);
    }

    public void setIsSupportMultiFaces(boolean flag)
    {
        setIsSupportMultiFaces(ptr,flag);
    }

    public void enableFace3DDetectionAIFeature(boolean flag)
    {
        enableFace3DDetectionAIFeature(ptr,flag);
    }

    public void setIsEditMode(boolean flag)
    {
        setIsEditMode(ptr,flag);
    }

    /**
     * Only forwards to native code: this override neither calls super.destroy nor changes ptr, so
     * the Java object keeps the old handle afterwards.
     */
    @Override
    public void destroy()
    {
        destroy(ptr);
    }

    @Override
    public void delayDestroy()
    {
        delayDestroy(ptr);
    }
    @Override
    public String getName()
    {
        return getName(ptr);
    }

    @Override
    public void setName(String name)
    {
        setName(ptr,name);
    }

    @Override
    public void reset()
    {
        reset(ptr);
    }

    @Override
    public void setOrder(int order)
    {
        setOrder(ptr,order);
    }

    @Override
    public int getOrder()
    {
        return getOrder(ptr);
    }

    @Override
    public void activate()
    {
        activate(ptr);
    }

    @Override
    public void deactivate()
    {
        deactivate(ptr);
    }

    @Override
    public boolean isActivated()
    {
        return isActivated(ptr);
    }

    @Override
    public void setRenderGroup(int group)
    {
        setRenderGroup(ptr,group);
    }

    @Override
    public void loadEffectConfig(String path)
    {
        loadEffectConfig(ptr,path);
    }

    /**
     * The node operations from here on share one pattern. HNode arguments become handles (null as
     * 0), and returned handles are wrapped in new plain HNode objects rather than a subtype, so a
     * returned wrapper's class does not reflect the native node's type.
     */
    @Override
    public boolean addChild(HNode child)
    {
        long p=child==null?0:child.getNativePtr();
        return addChild(ptr,p);
    }

    @Override
    public HNode addChildrenWithConfigPackage(String packageName) {
        // The package name is passed to native code unchanged, and the returned handle is wrapped
        // without a check for 0.
        return  new HNode(addChildrenWithConfigPackage(ptr, packageName));
    }
    @Override
    public int getChildrenCount()
    {
        return getChildrenCount(ptr);
    }

    /**
     * idx gets no bounds check in Java and is passed to native code as given.
     */
    @Override
    public HNode getChildByIndex(int idx)
    {
        return new HNode(getChildByIndex(ptr,idx));
    }

    @Override
    public boolean removeChild(HNode child)
    {
        long p=child==null?0:child.getNativePtr();
        return removeChild(ptr,p);
    }

    @Override
    public HNode findNodeByPath(String path)
    {
        return new HNode(findNodeByPath(ptr,path));
    }

    @Override
    public boolean appendChildToGroup(HNode child, String group)
    {
        long p=child==null?0:child.getNativePtr();
        return appendChildToGroup(ptr,p,group);
    }

    @Override
    public void clearChildrenInGroup(String group)
    {
        clearChildrenInGroup(ptr,group);
    }

    @Override
    public void clearAllChildren()
    {
        clearAllChildren(ptr);
    }

    @Override
    public void destroyChild(HNode child)
    {
        long p=child==null?0:child.getNativePtr();
        destroyChild(ptr,p);
    }

    /**
     * The returned handle is wrapped as a new HNode, a Java object distinct from this one even if
     * it refers to the same native node.
     */
    @Override
    public HNode deattachFromParent()
    {
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent()
    {
        delayDeattachFromParent(ptr);
    }

    /**
     * Native bindings; each instance method takes the target object's handle as its first
     * argument.
     */
    private static native int getEffectCode();
    private native boolean hasMatchNodeTree(long ptr, long root);
    private native void mergeRendererComponentFromModel(long ptr, long root, long model);
    private native void setOutLinethickness(long ptr,float size);
    private native void setStickerTransform(long ptr,String filter);
    private native void setSceneRenderTarget(long ptr,String target);
    private native void setSceneLocation(long ptr,int location);
    private native int getSceneAnimationState(long ptr);
    private native void setTextureForceSyncProcess(long ptr,boolean flag);
    private native long getSceneManager(long ptr);
    private native long getModelManager(long ptr);
    private native long getMaterialManager(long ptr);
    private native void setAnimationListener(long ptr,String name,HBKCallback1 callback);
    private native void setStateListener(long ptr,String name,HBKCallback1 callback);
    private native void attachSceneRootNodeToEffect(long ptr,long root);
    private native float getJawOpen(long ptr);
    private native float getEyeBlinkLeft(long ptr);
    private native float getEyeBlinkRight(long ptr);
    private native boolean getIsFlipX(long ptr);
    private native void setIsComponentScene(long ptr,boolean flag);
    private native void setIsFlipY(long ptr,boolean flag);
    private native void showCameraFrustum(long ptr,long camera);
    private native void hideCameraFrustum(long ptr,long camera);
    private native void showSceneNodeAnchor(long ptr, long node);
    private native void updateSceneNodeAnchorScale(long ptr, float scale);
    private native void hideSceneNodeAnchor(long ptr);
    private native void showEditPlaneNode(long ptr);
    private native void hideEditPlaneNode(long ptr);
    private native void setIsAsynLoadConfig(long ptr,boolean flag);
    private native void setIsSupportMultiFaces(long ptr,boolean flag);
    private native void enableFace3DDetectionAIFeature(long ptr,boolean flag);
    private native void setIsEditMode(long ptr,boolean flag);
    private native void destroy(long ptr);
    private native void delayDestroy(long ptr);
    private native String getName(long ptr);
    private native void setName(long ptr,String name);
    private native void reset(long ptr);
    private native void setOrder(long ptr,int order);
    private native int getOrder(long ptr);
    private native void activate(long ptr);
    private native void deactivate(long ptr);
    private native boolean isActivated(long ptr);
    private native void setRenderGroup(long ptr,int group);
    private native void loadEffectConfig(long ptr,String path);
    private native boolean addChild(long ptr,long child);
    private native long addChildrenWithConfigPackage(long ptr, String name);
    private native int getChildrenCount(long ptr);
    private native long getChildByIndex(long ptr,int index);
    private native boolean removeChild(long ptr,long child);
    private native long findNodeByPath(long ptr,String path);
    private native boolean appendChildToGroup(long ptr,long node,String group);
    private native void clearChildrenInGroup(long ptr,String group);
    private native void clearAllChildren(long ptr);
    private native void destroyChild(long ptr,long child);
    private native long deattachFromParent(long ptr);
    private native void delayDeattachFromParent(long ptr);
}
