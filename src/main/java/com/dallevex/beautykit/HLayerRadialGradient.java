/*
 * Wraps a native radial-gradient layer behind a long handle. Each instance method passes the
 * handle that the HLayer base keeps, plus its arguments, to a private native method of the same
 * name and returns the result either unchanged or wrapped. Gradient settings (start and end color
 * and opacity, radius, center, expand) sit beside node transform, action, naming, lifecycle and
 * child-tree calls. HNode and HAction arguments are reduced to their own native handles, with null
 * sent as 0. Node or action handles that come back are wrapped in new HNode or HAction objects.
 * The class declares no fields of its own, so all layer state lives behind the handle.
 */
package com.dallevex.beautykit;

public class HLayerRadialGradient extends HLayer {
    /**
     * Adopts an existing native object: the handle goes to HLayer unchanged and is not checked for
     * 0 here.
     */
    public HLayerRadialGradient(long ptr){
        super(ptr);

    }
    /**
     * Creates a new native object through nativeNew and returns its handle without storing it in
     * ptr.
     */
    @Override
    protected long newObject() {
        return nativeNew();
    }
    /**
     * Static, so no instance or handle is needed; the code comes straight from the native side.
     */
    public static int effectCode() {
        return getEffectCode();
    }
    /**
     * 设置起始颜色透明度
     * @param startOpacity
     */
    public void setStartOpacity(int startOpacity){setStartOpacity(ptr,startOpacity);}
    /**
     * 获取起始颜色透明度
     */
    public int getStartOpacity(){return getStartOpacity(ptr);}
    /**
     * 设置终止颜色透明度
     * @param endOpacity
     */
    public void setEndOpacity(int endOpacity){setEndOpacity(ptr,endOpacity);}
    /**
     *获取终止颜色透明度
     */
    public int getEndOpacity(){return getEndOpacity(ptr);}
    /**
     * 设置渐变半径
     * @param radius
     */
    public void setRadius(float radius){setRadius(ptr,radius);}
    /**
     * 获取渐变半径
     */
    public float getRadius(){return getRadius(ptr);}
    /**
     * 设置中心点
     * @param centerPoint
     */
    public void setCenter(HVector2 centerPoint){setCenter(ptr,centerPoint);}
    /**
     *获取中心点
     */
    public HVector2 getCenter(){return getCenter(ptr);}
    /**
     * 设置扩充范围
     * @param expand
     */
    public void setExpand(float expand){setExpand(ptr,expand);}
    /**
     * 获取扩充范围
     */
    public float getExpand(){return getExpand(ptr);}
    /**
     * 设置起始颜色
     * @param startColor
     */
    public void setStartColor(HColor3B startColor){setStartColor(ptr,startColor);}
    /**
     * 获取起始颜色（4B）
     */
    public HColor4B getStartColor(){return getStartColor(ptr);}
    /**
     * 获取起始颜色（3B）
     */
    public HColor3B getStartColor3B(){return getStartColor3B(ptr);}
    /**
     *设置终止颜色
     * @param endColor
     */
    public void setEndColor(HColor3B endColor){setEndColor(ptr,endColor);}
    /**
     * 获取终止颜色（4B）
     */
    public HColor4B getEndColor(){return getEndColor(ptr);}
    /**
     * 获取终止颜色（3B）
     */
    public HColor3B getEndColor3B(){return getEndColor3B(ptr);}



    /**
     * Like the gradient accessors above, each one-liner resolves to the private native overload
     * that takes the handle as an extra leading long, so a public method and its native partner
     * must keep the same parameter list after that handle.
     */
    public  void setScaleX(float scaleX){setScaleX(ptr,scaleX);}
    public  float getScaleX(){return getScaleX(ptr);}
    public  void setScaleY(float scaleY){setScaleY(ptr,scaleY);}
    public  float getScaleY(){return getScaleY(ptr);}
    public  void setScale(float scale){setScale(ptr,scale);}
    public  float getScale(){return getScale(ptr);}
    public  void setPosition(HVector2 value){setPosition(ptr,value);}
    public  void setPositionNormalized(HVector2 value){setPositionNormalized(ptr,value);}
    public  HVector2 getPosition(){return getPosition(ptr);}
    public  HVector2 getPositionNormalized(){return getPositionNormalized(ptr);}
    public  void setPositionX(float value){setPositionX(ptr,value);}
    public  float getPositionX(){return getPositionX(ptr);}
    public  void setPositionY(float value){setPositionY(ptr,value);}
    public  float getPositionY(){return getPositionY(ptr);}
    public  void setSkewX(float value){setSkewX(ptr,value);}
    public  float getSkewX(){return getSkewX(ptr);}
    public  void setSkewY(float value){setSkewY(ptr,value);}
    public  float getSkewY(){return getSkewY(ptr);}
    public  void setRotation(float value){setRotation(ptr,value);}
    public  float getRotation(){return getRotation(ptr);}
    public  void setRotationQuat(HQuaternion value){setRotationQuat(ptr,value);}
    public  HQuaternion getRotationQuat(){return getRotationQuat(ptr);}
    public  void setRotationSkewX(float value){setRotationSkewX(ptr,value);}
    public  float getRotationSkewX(){return getRotationSkewX(ptr);}
    public  void setRotationSkewY(float value){setRotationSkewY(ptr,value);}
    public  float getRotationSkewY(){return getRotationSkewY(ptr);}
    public  void setIgnoreAnchorPointForPosition(boolean value){setIgnoreAnchorPointForPosition(ptr,value);}
    public  boolean isIgnoreAnchorPointForPosition(){return isIgnoreAnchorPointForPosition(ptr);}
    public  void setAnchorPoint(HVector2 value){setAnchorPoint(ptr,value);}
    public  HVector2 getAnchorPoint(){return getAnchorPoint(ptr);}
    public  HVector2 getAnchorPointInPoints(){return getAnchorPointInPoints(ptr);}
    public  void setContentSize(HBKSizeF value){setContentSize(ptr,value);}
    public  HBKSizeF getContentSize(){return getContentSize(ptr);}
    public  void setVisible(boolean value){setVisible(ptr,value);}
    public  boolean isVisible(){return isVisible(ptr);}
    public  void setCameraMask(int value){setCameraMask(ptr,value);}
    public  int getCameraMask(){return getCameraMask(ptr);}
    /**
     * Only the enum's ordinal crosses to native code, so reordering HNode.HBlendMethod constants
     * changes which method the native side applies, and a null value throws NullPointerException
     * before any native call.
     */
    public  void setBlendMethod(HNode2D.HBlendMethod value){setBlendMethod(ptr, value.ordinal());}
    public  void cleanup(){cleanup(ptr);}
    public  HBKRectF getBoundingBoxInScreen(){return getBoundingBoxInScreen(ptr);}
    public  HBKRectF getBoundingBox(){return getBoundingBox(ptr);}
    //Action相关操作
    public  void runAction(HAction action){runAction(ptr,action==null?0:action.getNativePtr());}
    public  void stopAllActions(){stopAllActions(ptr);}
    /**
     * As in runAction just above, a null action becomes handle 0 instead of failing in Java; how
     * the native side treats 0 is up to it.
     */
    public  void stopAction(HAction action){stopAction(ptr,action==null?0:action.getNativePtr());}
    public  void stopActionByTag(int tag){stopActionByTag(ptr,tag);}
    public  void stopAllActionsByTag(int tag){stopAllActionsByTag(ptr,tag);}
    public  void stopActionsByFlags(int flags){stopActionsByFlags(ptr,flags);}
    public  HAction getActionByTag(int tag){
        // The raw handle is wrapped as-is, so this never returns null and each call builds a new
        // HAction, even for the same tag.
        long nativePtr = getActionByTag(ptr,tag);
        return new HAction(nativePtr);
    }
    /**
     * Both counts are read live from native code on every call; nothing is cached on the Java
     * side.
     */
    public  int getNumberOfRunningActions(){return getNumberOfRunningActions(ptr);}
    public  int getNumberOfRunningActionsByTag(int tag){return getNumberOfRunningActionsByTag(ptr,tag);}
    //变换相关操作
    public  HMatrix getNodeToParentTransform(){return getNodeToParentTransform(ptr);}
    public  HMatrix getParentToNodeTransform(){return getParentToNodeTransform(ptr);}
    public  HMatrix getNodeToWorldTransform(){return getNodeToWorldTransform(ptr);}
    public  HMatrix getWorldToNodeTransform(){return getWorldToNodeTransform(ptr);}
    public  HVector2 convertToNodeSpace(HVector2 worldPoint){return convertToNodeSpace(ptr,worldPoint);}
    public  HVector2 convertToWorldSpace(HVector2 nodePoint){return convertToWorldSpace(ptr,nodePoint);}
    public  void setAdditionalTransform(HMatrix additionalTransform){setAdditionalTransform(ptr,additionalTransform);}

    /**
     * Node-level opacity, stored through its own native pair and separate from the gradient's
     * start and end opacity accessors.
     */
    public  int getOpacity(){return getOpacity(ptr);}
    public  void setOpacity(int opacity){setOpacity(ptr,opacity);}
    /**
     * Node-level color as HColor3B, distinct from the gradient start and end colors, which have
     * their own natives.
     */
    public  HColor3B getColor(){ return getColor(ptr); }
    public  void setColor(HColor3B color){ setColor(ptr,color); }

    /**
     * Neither destroy nor delayDestroy clears ptr, so the Java wrapper still holds the same handle
     * after either call.
     */
    public  void destroy(){destroy(ptr);}
    public  void delayDestroy(){delayDestroy(ptr);}
    public  String getName(){return getName(ptr);}
    public  void setName(String name){setName(ptr,name);}

    public  void reset(){reset(ptr);}

    public  void setOrder(int order){setOrder(ptr,order);}
    public  int getOrder(){return getOrder(ptr);}
    /**
     * activate, deactivate and isActivated each go straight to native code with no Java-side flag.
     */
    public  void activate(){activate(ptr);}
    public  void deactivate(){deactivate(ptr);}
    public  boolean isActivated(){
        return isActivated(ptr);
    }
    /**
     * The render group is a plain int passed through without a range check in Java.
     */
    public  void setRenderGroup(int renderGroup){
        setRenderGroup(ptr,renderGroup);
    }
    /**
     * 载入效果配置
     *
     * @param configJSON 特效配置JSON
     */
    public  void loadEffectConfig(String configJSON){
        // The JSON text is handed over as a Java String; any parsing or validation happens
        // natively.
        loadEffectConfig(ptr,configJSON);
    }

    /**
     * 添加子节点
     *
     * @param child 子节点
     * @return 如果添加成功为true
     */
    public  boolean addChild(HNode child){
        // A null child is sent as handle 0, and the boolean result comes from native code.
        return addChild(ptr,child==null?0:child.getNativePtr());
    }
    /**
     * 载入效果配置
     *
     * @param config 包含配置信息的资源包名
     * @return 节点
     */
    public  HNode addChildrenWithConfigPackage(String config) {
        // The returned handle is always wrapped, so this never returns null, even when the native
        // side reports no node.
        return new HNode(addChildrenWithConfigPackage(ptr,config));
    }
    /**
     * @return 获取子节点个数
     */
    public  int getChildrenCount() {
        // Together with getChildByIndex this allows walking children by index, as in i from 0 to
        // count minus 1; Java itself applies no bounds check.
        return getChildrenCount(ptr);
    }
    /**
     * @return 获取子节点
     * @param index 在子节点中的索引
     */
    public  HNode getChildByIndex(int index) {
        // A new HNode wrapper is built on every call, so two calls for the same index give
        // different Java objects over one handle.
        return new HNode(getChildByIndex(ptr, index));
    }

    /**
     * 移除子节点
     *
     * @param child 需要移除的子节点
     * @return 如果移除成功为true
     */
    public  boolean removeChild(HNode child)
    {
        // A null child becomes handle 0; success or failure is whatever the native boolean
        // reports.
        return removeChild(ptr,child==null?0:child.getNativePtr());
    }
    /**
     * 按路径查找节点
     * @param path 节点的相对路径（包括该节点）
     * @return 节点
     */
    public  HNode findNodeByPath(String path){
        // The path string is passed unchanged, and the result is always wrapped in a new HNode,
        // never null.
        return new HNode(findNodeByPath(ptr,path));
    }

    /**
     * 向组中添加节点
     *
     * @param child 需要添加的子节点
     * @param group 组名
     */
    public  boolean appendChildToGroup(HNode child, String group) {
        // A null child is sent as 0; the group name goes to native code as-is.
        return appendChildToGroup(ptr,child==null?0:child.getNativePtr(), group);
    }
    /**
     * 清除组下所有子节点
     *
     * @param group 组名
     */
    public  void clearChildrenInGroup(String group) {
        clearChildrenInGroup(ptr,group);
    }

    /**
     * 清空所有子节点
     */
    public  void clearAllChildren(){
        clearAllChildren(ptr);
    }

    /**
     * Destroy and remove a child node
     *
     * @param child Child node
     */
    public  void destroyChild(HNode child){
        // Unlike removeChild, this returns nothing, so the caller cannot tell from Java whether
        // the child was found.
        destroyChild(ptr,child==null?0:child.getNativePtr());
    }
    /**
     * Remove the node from its parent
     */
    public  HNode deattachFromParent() {
        // The returned handle is wrapped in a new HNode, so the result is never null.
        return new HNode(deattachFromParent(ptr));
    }

    /**
     * Delay the process of removing the node from its parent
     */
    public  void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * An instance native that takes no handle, because it produces one.
     */
    private native long nativeNew();
    /**
     * Static, matching effectCode, so it is bound without any object.
     */
    private static native int getEffectCode();
    /**
     * Every native from here on takes the handle as its first argument; together with the extra
     * long parameter, this keeps each one a distinct overload of the public method of the same
     * name.
     */
    private native void setStartOpacity(long ptr,int startOpacity);
    private native int getStartOpacity(long ptr);
    private native void setEndOpacity(long ptr,int endOpacity);
    private native int getEndOpacity(long ptr);
    private native void setRadius(long ptr,float radius);
    private native float getRadius(long ptr);
    /**
     * HVector2 crosses to native code as a Java object, whereas HNode and HAction arguments
     * elsewhere are reduced to long handles.
     */
    private native void setCenter(long ptr,HVector2 centerPoint);
    private native HVector2 getCenter(long ptr);
    private native void setExpand(long ptr,float expand);
    private native float getExpand(long ptr);

    /**
     * Colors are written as HColor3B but can be read back either as HColor4B or HColor3B through
     * separate natives.
     */
    private native void setStartColor(long ptr,HColor3B startColor);
    private native HColor4B getStartColor(long ptr);
    private native HColor3B getStartColor3B(long ptr);

    private native void setEndColor(long ptr,HColor3B endColor);
    private native HColor4B getEndColor(long ptr);
    private native HColor3B getEndColor3B(long ptr);



    private  native void setScaleX(long ptr, float scaleX);
    private  native float getScaleX(long ptr);
    private  native void setScaleY(long ptr, float scaleY);
    private  native float getScaleY(long ptr);
    private  native void setScale(long ptr, float scale);
    private  native float getScale(long ptr);
    private  native void setPosition(long ptr, HVector2 value);
    private  native void setPositionNormalized(long ptr, HVector2 value);
    private  native HVector2 getPosition(long ptr);
    private  native HVector2 getPositionNormalized(long ptr);
    private  native void setPositionX(long ptr, float value);
    private  native float getPositionX(long ptr);
    private  native void setPositionY(long ptr, float value);
    private  native float getPositionY(long ptr);
    private  native void setSkewX(long ptr, float value);
    private  native float getSkewX(long ptr);
    private  native void setSkewY(long ptr, float value);
    private  native float getSkewY(long ptr);
    private  native void setRotation(long ptr, float value);
    private  native float getRotation(long ptr);
    private  native void setRotationQuat(long ptr, HQuaternion value);
    private  native HQuaternion getRotationQuat(long ptr);
    private  native void setRotationSkewX(long ptr, float value);
    private  native float getRotationSkewX(long ptr);
    private  native void setRotationSkewY(long ptr, float value);
    private  native float getRotationSkewY(long ptr);
    private  native void setIgnoreAnchorPointForPosition(long ptr, boolean value);
    private  native boolean isIgnoreAnchorPointForPosition(long ptr);
    private  native void setAnchorPoint(long ptr, HVector2 value);
    private  native HVector2 getAnchorPoint(long ptr);
    private  native HVector2 getAnchorPointInPoints(long ptr);
    private  native void setContentSize(long ptr, HBKSizeF value);
    private  native HBKSizeF getContentSize(long ptr);
    private  native void setVisible(long ptr, boolean value);
    private  native boolean isVisible(long ptr);
    private  native void setCameraMask(long ptr, int value);
    private  native int getCameraMask(long ptr);
    /**
     * Receives the ordinal computed in setBlendMethod, not the enum.
     */
    private  native void setBlendMethod(long ptr, int value);

    private  native void cleanup(long ptr);
    private  native HBKRectF getBoundingBoxInScreen(long ptr);
    private  native HBKRectF getBoundingBox(long ptr);

    //Action相关操作
    private  native void runAction(long ptr, long action);
    private  native void stopAllActions(long ptr);
    private  native void stopAction(long ptr, long action);
    private  native void stopActionByTag(long ptr, int tag);
    private  native void stopAllActionsByTag(long ptr,int tag);
    private  native void stopActionsByFlags(long ptr, int flags);
    /**
     * Returns a raw handle that the public method wraps without checking.
     */
    private  native long getActionByTag(long ptr, int tag);
    private  native int getNumberOfRunningActions(long ptr);
    private  native int getNumberOfRunningActionsByTag(long ptr, int tag);

    //变换相关操作
    private  native HMatrix getNodeToParentTransform(long ptr);
    private  native HMatrix getParentToNodeTransform(long ptr);
    private  native HMatrix getNodeToWorldTransform(long ptr);
    private  native HMatrix getWorldToNodeTransform(long ptr);
    private  native HVector2 convertToNodeSpace(long ptr, HVector2 worldPoint);
    private  native HVector2 convertToWorldSpace(long ptr, HVector2 nodePoint);
    private  native void setAdditionalTransform(long ptr, HMatrix additionalTransform);


    private  native int getOpacity(long ptr);
    private  native void setOpacity(long ptr, int opacity);
    private  native HColor3B getColor(long ptr);
    private  native void setColor(long ptr, HColor3B color);

    private  native void destroy(long ptr);
    private  native void delayDestroy(long ptr);
    private  native String getName(long ptr);
    private  native void setName(long ptr, String name);

    private  native void reset(long ptr);

    private  native void setOrder(long ptr, int order);
    private  native int getOrder(long ptr);
    private  native void activate(long ptr);
    private  native void deactivate(long ptr);
    private  native boolean isActivated(long ptr);
    private  native void setRenderGroup(long ptr,int renderGroup);
    private  native void loadEffectConfig(long ptr, String configJSON);

    /**
     * Child nodes arrive as raw handles, already mapped from null to 0 by the callers.
     */
    private  native boolean addChild(long ptr, long Child);
    private  native long addChildrenWithConfigPackage(long ptr, String config);

    private  native int getChildrenCount(long ptr);

    private  native long getChildByIndex(long ptr, int index);

    private  native boolean removeChild(long ptr, long Child);

    private  native long findNodeByPath(long ptr, String path);

    private  native boolean appendChildToGroup(long ptr, long child, String group);

    private  native void clearChildrenInGroup(long ptr, String group);

    private  native void clearAllChildren(long ptr);

    private  native void destroyChild(long ptr, long Child);

    /**
     * Returns a handle, which deattachFromParent wraps in a new HNode.
     */
    private  native long deattachFromParent(long ptr);

    private  native void delayDeattachFromParent(long ptr);
}
