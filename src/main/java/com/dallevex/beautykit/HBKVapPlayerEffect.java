/*
 * Node for a VAP video effect. It is configured from a JSON file path or JSON string, or fed raw
 * frame data, and is then scaled, moved and routed through named render targets and input
 * textures. Each public method passes the inherited ptr to a private native method of the same
 * name, so playback and tree state stay in native code. Children cross as native pointers, with
 * null sent as 0, and returned nodes are wrapped in new HNode objects.
 */
package com.dallevex.beautykit;

/**
 * @~chinese
 * VAP 特效节点类，VAP 特效需要特定的 JSON 配置文件，关于 VAP 特效的制作，请查询制作文档
 * 制作的 VAP 特效是一个视频包含原始 RGB 数据和对应透明度 A 数据，会自动进行混合输出，需要注意的是 VAP 特效最终输出大小问题，请按照原始视频的大小进行配置
 * loadEffectConfig 不产生效果，需要使用 setVapConfigPath 或者 setVapConfigString 接口来配置 VAP 节点
 * VAP 节点具备自动回收功能，当进行视频渲染的时候使用播放，播放完成后自动进行销毁，无论是否循环，只注册了一次回调接口来处理销毁事件
 * 当植入到其他渲染节点中的时候，由于自动回收机制，即使没有进行播放，也可以自动析构，所以不需要使用delayDestroy进行回收。
 */
public class HBKVapPlayerEffect extends HNode {
    /**
     * Wraps an existing native VAP node by handle.
     */
    public HBKVapPlayerEffect(long ptr) { super(ptr); }

    /**
     * Returns a handle from this class's own nativeNew rather than HNode's, so objects created
     * through this hook are VAP nodes.
     */
    @Override
    protected long newObject() { return nativeNew(); }

    private native long /*BKNode*/ nativeNew();
    /**
     * Static, so the number can be read without an instance.
     */
    public static int effectCode() {
        return getEffectCode();
    }
    private static native int getEffectCode();

    /**
     * Takes one float rather than separate x and y values, and passes it unchanged.
     */
    public void setScale(float scale){setScale(ptr, scale);}
    private native void setScale(long ptr, float s);
    public void setTranslate(float x, float y){setTranslate(ptr, x, y);}
    private native void setTranslate(long ptr, float x, float y);
    /**
     * One of two ways to supply the configuration; the other is setVapConfigString. Java does not
     * record which of the two was used, or whether both were.
     */
    public void setVapConfigPath(String configPath){setVapConfigPath(ptr, configPath);}
    private native void setVapConfigPath(long ptr, String configPath);
    public void setVapConfigString(String configJson){setVapConfigString(ptr, configJson); }
    private native void setVapConfigString(long ptr, String configJson);
    /**
     * The boolean passes straight through; Java keeps no record of whether the main render target
     * is enabled.
     */
    public void setMainRenderTargetEnable(boolean enable){setMainRenderTargetEnable(ptr, enable);}
    private native void setMainRenderTargetEnable(long ptr, boolean enable);
    /**
     * The name is stored natively; getRenderTargetName asks native for it rather than returning a
     * Java copy.
     */
    public void setRenderTargetName(String name){setRenderTargetName(ptr, name);}
    private native void setRenderTargetName(long ptr, String name);
    public String getRenderTargetName(){return getRenderTargetName(ptr);}
    private native String getRenderTargetName(long ptr);
    /**
     * Like the render-target name, this is held natively and read back through
     * getInputTextureName.
     */
    public void setInputTextureName(String name){setInputTextureName(ptr, name);}
    private native void setInputTextureName(long ptr, String name);
    public String getInputTextureName(){return getInputTextureName(ptr); }
    private native String getInputTextureName(long ptr);
    /**
     * The frame index is not range-checked in Java.
     */
    public void setCurrentFrame(int frame){setCurrentFrame(ptr, frame);}
    private native void setCurrentFrame(long ptr, int frame);
    /**
     * The byte array, width, height and frame count are passed together. Java does not compare
     * data.length with the dimensions, so the caller must keep them consistent.
     */
    public void setVapData(byte[] data, int width, int height, int frameCount){setVapData(ptr, data, width, height, frameCount); }
    private native void setVapData(long ptr, byte[] data, int width, int height, int frameCount);
    /**
     * No setter is declared here; the returned path is whatever native reports.
     */
    public String getVapMP4Path(){return getVapMP4Path(ptr);}
    private native String getVapMP4Path(long ptr);
    /**
     * A raw int with no enum on the Java side; the value passes unchanged.
     */
    public void setFitType(int fitType){setFitType(ptr, fitType);}
    private native void setFitType(long ptr, int fitType);

    @Override public void destroy(){destroy(ptr);}
    private native void destroy(long ptr);
    @Override public void delayDestroy(){delayDestroy(ptr);}
    private native void delayDestroy(long ptr);
    @Override public String getName(){return getName(ptr);}
    private native String getName(long ptr);
    @Override public void setName(String name){setName(ptr,name);}
    private native void setName(long ptr, String name);
    @Override public void reset(){reset(ptr);}
    private native void reset(long ptr);
    @Override public void setOrder(int order){setOrder(ptr,order);}
    private native void setOrder(long ptr, int order);
    @Override public int getOrder(){return getOrder(ptr);}
    private native int getOrder(long ptr);
    @Override public void activate(){activate(ptr);}
    private native void activate(long ptr);
    @Override public void deactivate(){deactivate(ptr);}
    private native void deactivate(long ptr);
    @Override public boolean isActivated(){return isActivated(ptr);}
    private native boolean isActivated(long ptr);
    @Override public void setRenderGroup(int renderGroup){setRenderGroup(ptr,renderGroup);}
    private native void setRenderGroup(long ptr, int renderGroup);
    @Override public void loadEffectConfig(String config){loadEffectConfig(ptr,config);}
    private native void loadEffectConfig(long ptr, String config);
    /**
     * A null child is sent as handle 0 instead of throwing, and the boolean comes from native.
     */
    @Override public boolean addChild(HNode child){return addChild(ptr, child == null ? 0 : child.getNativePtr());}
    private native boolean addChild(long ptr, long /*BKNode*/ child);
    /**
     * Each call returns a new plain HNode wrapper, never null in Java, so == between results does
     * not show whether they are the same native node.
     */
    @Override public HNode addChildrenWithConfigPackage(String configPackage){return new HNode(addChildrenWithConfigPackage(ptr,configPackage));}
    private native long /*BKNode*/ addChildrenWithConfigPackage(long ptr, String configPackage);
    @Override public int getChildrenCount(){return getChildrenCount(ptr);}
    private native int getChildrenCount(long ptr);
    /**
     * The index is not range-checked in Java, and the result is always a new HNode.
     */
    @Override public HNode getChildByIndex(int index){return new HNode(getChildByIndex(ptr,index));}
    private native long /*BKNode*/ getChildByIndex(long ptr, int index);
    @Override public boolean removeChild(HNode child){return removeChild(ptr, child == null ? 0 : child.getNativePtr());}
    private native boolean removeChild(long ptr, long /*BKNode*/ child);
    @Override public HNode findNodeByPath(String path){return new HNode(findNodeByPath(ptr,path));}
    private native long /*BKNode*/ findNodeByPath(long ptr, String path);
    @Override public boolean appendChildToGroup(HNode child, String groupName){return appendChildToGroup(ptr, child == null ? 0 : child.getNativePtr(), groupName);}
    private native boolean appendChildToGroup(long ptr, long /*BKNode*/ child, String groupName);
    @Override public void clearChildrenInGroup(String groupName){clearChildrenInGroup(ptr,groupName);}
    private native void clearChildrenInGroup(long ptr, String groupName);
    @Override public void clearAllChildren(){clearAllChildren(ptr);}
    private native void clearAllChildren(long ptr);
    @Override public void destroyChild(HNode child){destroyChild(ptr, child == null ? 0 : child.getNativePtr());}
    private native void destroyChild(long ptr, long /*BKNode*/ child);
    /**
     * Whatever handle native returns is wrapped in a new HNode.
     */
    @Override public HNode deattachFromParent(){return new HNode(deattachFromParent(ptr));}
    private native long /*BKNode*/ deattachFromParent(long ptr);
    @Override public void delayDeattachFromParent(){delayDeattachFromParent(ptr);}
    private native void delayDeattachFromParent(long ptr);
}
