/*
 * Wraps a widget that lives in native code behind the long handle ptr, which it hands to HNode2D,
 * and exposes its state, layout, touch, focus, transform, action and child-node operations to
 * Java. Each public method forwards its arguments with ptr to a private native method of the same
 * name and returns what that method gives back, so this class keeps no Java-side state of its own.
 * Enum arguments cross the boundary as their ordinal and come back by indexing values(). Object
 * arguments such as nodes, actions, cameras and layout parameters cross as their native handle,
 * with null sent as 0. Handles returned for actions, nodes or layout parameters are wrapped in a
 * new Java object on every call.
 */
package com.dallevex.beautykit;

/**
 * Redeclares every HNode2D operation it overrides so that the call goes to this class's own native
 * entry point with ptr instead of through super.
 */
public class HWidget extends HNode2D{

    public enum HTextureResType {
        HTEXTURERESTYPE_LOCAL,                            ///< 本地加载模式
        HTEXTURERESTYPE_PLIST,                            ///< plist纹理模式
    }

    public enum HTouchEventType {
        HTOUCHEVENTTYPE_BEGAN,                            ///< 触摸开始回调
        HTOUCHEVENTTYPE_MOVED,                            ///< 触摸移动回调
        HTOUCHEVENTTYPE_ENDED,                            ///< 触摸结束回调
        HTOUCHEVENTTYPE_CANCELED                          ///< 触摸取消回调
    }

    /**
     * Sent to native code as ordinal() by setPositionType and rebuilt by values()[n] in
     * getPositionType, so ABSOLUTE travels as 0 and PERCENT as 1 on both sides; reordering or
     * inserting constants would change which mode native code receives without any error.
     */
    public enum HPositionType {
        HPOSITIONTYPE_ABSOLUTE,                           ///< 绝对位置
        HPOSITIONTYPE_PERCENT                             ///< 百分比位置
    }

    /**
     * Crosses to native code the same way as HPositionType: setSizeType sends ordinal() and
     * getSizeType indexes values(), so PERCENT travels as 1 and ABSOLUTE as 0.
     */
    public enum HSizeType {
        HSIZETYPE_ABSOLUTE,                               ///< 绝对大小
        HSIZETYPE_PERCENT                                 ///< 百分比大小
    }

    /**
     * Crosses in one direction only, through setBrightStyle as its ordinal: NONE is 0, NORMAL is 1
     * and HIGHLIGHT is 2, so the constant order is part of the native contract.
     */
    public enum HBrightStyle {
        HBRIGHTSTYLE_NONE,                                ///< 不明亮
        HBRIGHTSTYLE_NORMAL,                              ///< 明亮，在普通状态
        HBRIGHTSTYLE_HIGHLIGHT                            ///< 明亮，在高亮状态
    }

    /**
     * The trailing comma after DOWN adds no constant, so there are four values with ordinals 0 to
     * 3.
     */
    public enum HFocusDirection
    {
        HFOCUSDIRECTION_LEFT,
        HFOCUSDIRECTION_RIGHT,
        HFOCUSDIRECTION_UP,
        HFOCUSDIRECTION_DOWN,
    }

    /**
     * Wraps a native widget that already exists; the handle goes to HNode2D unchanged and is the
     * ptr every method below sends to native code.
     */
    public HWidget(long ptr) {
        super(ptr);
    }

    @Override
    protected long newObject(){
        return nativeNew();
    }


    // 静态效果码
    public static int effectCode(){
        return getEffectCode();
    }

    // 全局设置
    // 将控件状态设置为激活状态。当控件不是激活状态时，禁止绑定逻辑对控件的加载和更新
    public void setEnabled(boolean enabled){
        setEnabled(ptr,enabled);
    }

    // 判断控件状态是否是激活状态
    public boolean isEnabled(){
        return isEnabled(ptr);
    }

    // 将控件设置为明亮状态。当控件不是明亮状态时，控件在引擎中的绘制状态将默认变为灰色
    public void setBright(boolean bright){
        setBright(ptr, bright);
    }

    // 判断控件是否是明亮状态
    public boolean isBright(){
        return isBright(ptr);
    }

    // 设置控件是否可以接收触摸事件
    public void setTouchEnabled(boolean enabled){
        setTouchEnabled(ptr, enabled);
    }

    // 查询控件是否开启触摸事件接收
    public boolean isTouchEnabled(){
        return isTouchEnabled(ptr);
    }

    // 设置控件非明亮状态的显示状态
    public void setBrightStyle(HBrightStyle style){
        // style must not be null, because ordinal() is read before the native call; for example
        // HBRIGHTSTYLE_HIGHLIGHT reaches native code as 2.
        setBrightStyle(ptr,style.ordinal());
    }

    // 设置控件为高亮状态。当控件不是高亮状态时，控件显示的是普通状态的表现
    public void setHighlighted(boolean highlighted){
        setHighlighted(ptr,highlighted);
    }

    // 判断控件是否是高亮状态
    public boolean isHighlighted(){
        return isHighlighted(ptr);
    }

    // 获取控件的左边界在整个 Canvas 坐标系下的坐标值
    public float getLeftBoundary(){
        return getLeftBoundary(ptr);
    }

    // 获取控件的下边界在整个 Canvas 坐标系下的坐标值
    public float getBottomBoundary(){
        return getBottomBoundary(ptr);
    }

    // 获取控件的右边界在整个 Canvas 坐标系下的坐标值
    public float getRightBoundary(){
        return getRightBoundary(ptr);
    }

    // 获取控件的上边界在整个 Canvas 坐标系下的坐标值
    public float getTopBoundary(){
        return getTopBoundary(ptr);
    }

    // 根据百分比设定控件在父容器中的位置
    public void setPositionPercent(HVector2 vector){
        setPositionPercent(ptr,vector);
    }

    // 获取控件在父容器中的位置百分比
    public HVector2 getPositionPercent(){
        return getPositionPercent(ptr);
    }

    // 设置控件位置类型，默认是绝对定位类型
    public void setPositionType(HPositionType type){
        // type must not be null, since its ordinal is taken first; PERCENT is sent as 1, the same
        // index getPositionType later reads back.
        setPositionType(ptr,type.ordinal());
    }

    // 获取控件的位置类型
    public HPositionType getPositionType(){
        // Maps the native int back by position in values(): 0 gives ABSOLUTE and 1 gives PERCENT,
        // while any other int from native code throws ArrayIndexOutOfBoundsException here instead
        // of returning a value.
        return  HPositionType.values()[getPositionType(ptr)];
    }

    // 设置|获取|查询控件在X轴上是否进行翻转。翻转后的控件显示的内容呈现左右对调的效果
    public void setFlippedX(boolean flipped){
        setFlippedX(ptr,flipped);
    }
    public boolean isFlippedX(){
        return isFlippedX(ptr);
    }

    // 设置|获取|查询控件在Y轴上是否进行翻转。翻转后的控件显示的内容呈现上下对调的效果
    public void setFlippedY(boolean flipped){
        setFlippedY(ptr,flipped);
    }
    public boolean isFlippedY(){
        return isFlippedY(ptr);
    }

    // 设置控件大小占总画布的百分比
    public void setSizePercent(HVector2 vector){
        setSizePercent(ptr,vector);
    }

    // 设置控件大小布局类型
    public void setSizeType(HSizeType type){
        // type must not be null; its ordinal is what native code stores, so HSIZETYPE_PERCENT goes
        // over as 1.
        setSizeType(ptr,type.ordinal());
    }

    // 获取控件大小布局类型
    public HSizeType getSizeType(){
        // Rebuilds the enum by indexing values() with the native int; a returned 1 gives
        // HSIZETYPE_PERCENT, and an int outside 0 to 1 throws ArrayIndexOutOfBoundsException.
        return HSizeType.values()[getSizeType(ptr)];
    }

    // 获取控件大小占总画布的百分比
    public HVector2 getSizePercent(){
        return getSizePercent(ptr);
    }

    // 判断一个点是否在控件上
    public boolean hitTest(HVector2 vector, HCamera camera){
        // A null camera is sent as handle 0 rather than dereferenced, so the call never fails on
        // the Java side for a missing camera; a non-null camera contributes its native handle,
        // while the point itself is passed as a Java object.
        return hitTest(ptr,vector,camera==null?0:camera.getNativePtr());
    }

    // 设置控件布局参数
    public void setLayoutParameter(HLayoutParameter parameter){
        // A null parameter is forwarded as handle 0 rather than dereferenced; otherwise the
        // parameter's native handle is what native code receives.
        setLayoutParameter(ptr,parameter==null?0:parameter.getNativePtr());
    }

    // 获取控件布局参数
    public HLayoutParameter getLayoutParameter(){
        // Wraps the returned handle in a new HLayoutParameter on every call, so two calls give
        // distinct Java objects even when they refer to the same native parameter, and the result
        // is never null.
        return new HLayoutParameter(getLayoutParameter(ptr));
    }

    // 忽略掉根据资源的 size 来调整控件尺寸的逻辑
    public void ignoreContentAdaptWithSize(boolean ignore){
        ignoreContentAdaptWithSize(ptr,ignore);
    }

    // 查询是否启用了根据资源的 size 来调整控件尺寸的逻辑
    public boolean isIgnoreContentAdaptWithSize(){
        return isIgnoreContentAdaptWithSize(ptr);
    }

    // 获取控件在整个 canvas 坐标系下的坐标
    public HVector2 getWorldPosition(){
        return getWorldPosition(ptr);
    }

    // 获取虚拟渲染器尺寸
    public HBKSizeF getVirtualRendererSize(){
        return getVirtualRendererSize(ptr);
    }


    @Override
    public HWidget clone(){
        // Asks native code for a copy and wraps its handle in a new HWidget, so the result is
        // typed HWidget even when this object is a subclass; only the handle is carried over on
        // the Java side.
        return new HWidget(clone(ptr));
    }

    // 设置触摸事件将要穿透控件
    public void setPropagateTouchEvents(boolean propagate){
        setPropagateTouchEvents(ptr,propagate);
    }
    // 查询是否触摸事件是否穿透控件
    public boolean isPropagateTouchEvents(){
        return isPropagateTouchEvents(ptr);
    }

    // 设置是否吞并该节点接收到的触摸事件，如果吞并，触摸事件不会再向后传递
    public void setSwallowTouches(boolean swallow){
        setSwallowTouches(ptr,swallow);
    }
    // 查询是否该节点是否接收到触摸事件后吞并了事件，不将事件向后传递
    public boolean isSwallowTouches(){
        return isSwallowTouches(ptr);
    }

    // 查询焦点是否可用
    public boolean isFocusEnabled(){
        return isFocusEnabled(ptr);
    }
    // 设置启用或者关闭焦点
    public void setFocusEnabled(boolean enabled){
        setFocusEnabled(ptr, enabled);
    }
    // 申请获得焦点
    public void requestFocus(){
        requestFocus(ptr);
    }


    // 使能关闭子项尺寸统一化的功能
    public void setUnifySizeEnabled(boolean enabled){
        setUnifySizeEnabled(ptr, enabled);
    }
    // 判断关闭子项尺寸统一化的功能是否使能
    public boolean isUnifySizeEnabled(){
        return isUnifySizeEnabled(ptr);
    }


    public void setSkipSelfDraw(boolean skip){
        setSkipSelfDraw(ptr,skip);
    }

    /**
     * From here on the overrides do not call super: each sends ptr to this class's native method,
     * so any Java logic in the HNode2D version is not run for a widget.
     */
    @Override
    public void setScaleX(float scaleX){
        setScaleX(ptr,scaleX );
    }

    @Override
    public float getScaleX(){
        return getScaleX(ptr);
    }

    @Override
    public void setScaleY(float scaleY){
        setScaleY(ptr,scaleY);
    }

    @Override
    public float getScaleY(){
        return getScaleY(ptr);
    }

    @Override
    public void setScale(float scale){
        setScale(ptr,scale);
    }

    @Override
    public float getScale(){
        return getScale(ptr);
    }

    /**
     * The vector is handed to native code as a Java object rather than as a handle, unlike the
     * node, action and camera arguments elsewhere in this class.
     */
    @Override
    public void setPosition(HVector2 vector){
        setPosition(ptr,vector);
    }

    @Override
    public void setPositionNormalized(HVector2 vector){
        setPositionNormalized(ptr,vector);
    }

    @Override
    public HVector2 getPosition(){
        return getPosition(ptr);
    }

    @Override
    public HVector2 getPositionNormalized(){
        return getPositionNormalized(ptr);
    }

    @Override
    public void setPositionX(float x){
        setPositionX(ptr, x);
    }

    @Override
    public float getPositionX(){
        return getPositionX(ptr);
    }

    @Override
    public void setPositionY(float y){
        setPositionY(ptr,y);
    }

    @Override
    public float getPositionY(){
        return getPositionY(ptr);
    }

    @Override
    public void setSkewX(float skewX){
        setSkewX(ptr, skewX);
    }

    @Override
    public float getSkewX(){
        return getSkewX(ptr);
    }

    @Override
    public void setSkewY(float skewY){
        setSkewY(ptr,skewY);
    }

    @Override
    public float getSkewY(){
        return getSkewY(ptr);
    }

    @Override
    public void setRotation(float rotation){
        setRotation(ptr, rotation);
    }

    @Override
    public float getRotation(){
        return getRotation(ptr);
    }

    /**
     * The quaternion, like vectors, sizes, matrices and colors here, crosses as a Java object and
     * not as a native handle.
     */
    @Override
    public void setRotationQuat(HQuaternion quaternion){
        setRotationQuat(ptr,quaternion);
    }

    @Override
    public HQuaternion getRotationQuat(){
        return getRotationQuat(ptr);
    }

    @Override
    public void setRotationSkewX(float rotationSkewX){
        setRotationSkewX(ptr,rotationSkewX);
    }

    @Override
    public float getRotationSkewX(){
        return getRotationSkewX(ptr);
    }

    @Override
    public void setRotationSkewY(float rotationSkewY){
        setRotationSkewY(ptr,rotationSkewY);
    }

    @Override
    public float getRotationSkewY(){
        return getRotationSkewY(ptr);
    }

    @Override
    public void setIgnoreAnchorPointForPosition(boolean ignore){
        setIgnoreAnchorPointForPosition(ptr, ignore);
    }

    @Override
    public boolean isIgnoreAnchorPointForPosition(){
        return isIgnoreAnchorPointForPosition(ptr);
    }

    @Override
    public void setAnchorPoint(HVector2 vector){
        setAnchorPoint(ptr,vector);
    }

    @Override
    public HVector2 getAnchorPoint(){
        return getAnchorPoint(ptr);
    }

    @Override
    public HVector2 getAnchorPointInPoints(){
        return getAnchorPointInPoints(ptr);
    }

    @Override
    public void setContentSize(HBKSizeF size){
        setContentSize(ptr,size);
    }

    @Override
    public HBKSizeF getContentSize(){
        return getContentSize(ptr);
    }

    @Override
    public void setVisible(boolean visible){
        setVisible(ptr,visible);
    }

    @Override
    public boolean isVisible(){
        return isVisible(ptr);
    }

    @Override
    public void setCameraMask(int cameraMask){
        setCameraMask(ptr,cameraMask);
    }

    @Override
    public int getCameraMask(){
        return getCameraMask(ptr);
    }

    /**
     * method must not be null, because its ordinal is taken before the call; native code sees the
     * constant's position in HBlendMethod.
     */
    @Override
    public void setBlendMethod(HBlendMethod method){
        setBlendMethod(ptr,method.ordinal());
    }

    @Override
    public void cleanup(){
        cleanup(ptr);
    }

    @Override
    public HBKRectF getBoundingBoxInScreen(){
        return getBoundingBoxInScreen(ptr);
    }

    @Override
    public HBKRectF getBoundingBox(){
        return getBoundingBox(ptr);
    }

    @Override
    public void runAction(HAction action){
        // A null action is forwarded as handle 0 rather than throwing; otherwise the action's
        // native handle is what native code runs on this widget.
        runAction(ptr,action==null?0:action.getNativePtr());
    }

    @Override
    public void stopAllActions(){
        stopAllActions(ptr);
    }

    @Override
    public void stopAction(HAction action){
        // Same null rule as runAction: a null action becomes handle 0 before it reaches native
        // code.
        stopAction(ptr,action==null?0:action.getNativePtr());
    }

    @Override
    public void stopActionByTag(int tag){
        stopActionByTag(ptr, tag);
    }

    @Override
    public void stopAllActionsByTag(int tag){
        stopAllActionsByTag(ptr, tag);
    }

    @Override
    public void stopActionsByFlags(int flags){
        stopActionsByFlags(ptr,flags);
    }

    @Override
    public HAction getActionByTag(int tag){
        // Always returns a new HAction wrapper, never null, around whatever handle native code
        // gives back for the tag, so a null check cannot tell whether the tag matched.
        return new HAction(getActionByTag(ptr,tag));
    }

    @Override
    public int getNumberOfRunningActions(){
        return getNumberOfRunningActions(ptr);
    }

    @Override
    public int getNumberOfRunningActionsByTag(int tag){
        return getNumberOfRunningActionsByTag(ptr,tag);
    }

    @Override
    public HMatrix getNodeToParentTransform(){
        return getNodeToParentTransform(ptr);
    }

    @Override
    public HMatrix getParentToNodeTransform(){
        return getParentToNodeTransform(ptr);
    }

    @Override
    public HMatrix getNodeToWorldTransform(){
        return getNodeToWorldTransform(ptr);
    }

    @Override
    public HMatrix getWorldToNodeTransform(){
        return getWorldToNodeTransform(ptr);
    }

    @Override
    public HVector2 convertToNodeSpace(HVector2 vector){
        return convertToNodeSpace(ptr,vector);
    }

    @Override
    public HVector2 convertToWorldSpace(HVector2 vector){
        return convertToWorldSpace(ptr,vector);
    }

    @Override
    public void setAdditionalTransform(HMatrix matrix){
        setAdditionalTransform(ptr,matrix);
    }

    @Override
    public int getOpacity(){
        return getOpacity(ptr);
    }

    /**
     * No range check happens on the Java side; the int goes to native code exactly as given.
     */
    @Override
    public void setOpacity(int opacity){
        setOpacity(ptr,opacity);
    }

    @Override
    public HColor3B getColor(){
        return getColor(ptr);
    }

    @Override
    public void setColor(HColor3B color){
        setColor(ptr,color);
    }

    /**
     * Only forwards ptr to native code; this method does not change ptr, so later calls on this
     * object still send the same handle.
     */
    @Override
    public void destroy(){
        destroy(ptr);
    }

    @Override
    public void delayDestroy(){
        // Forwards ptr just as destroy does; ptr is left as it is here too.
        delayDestroy(ptr);
    }

    @Override
    public String getName(){
        return getName(ptr);
    }

    @Override
    public void setName(final String name){
        setName(ptr,name);
    }

    @Override
    public void reset(){
        reset(ptr);
    }

    @Override
    public void setOrder(int order){
        setOrder(ptr,order);
    }

    @Override
    public int getOrder(){
        return getOrder(ptr);
    }

    @Override
    public void activate(){
        activate(ptr);
    }

    @Override
    public void deactivate(){
        deactivate(ptr);
    }

    @Override
    public boolean isActivated(){
        return isActivated(ptr);
    }

    @Override
    public void setRenderGroup(int renderGroup){
        setRenderGroup(ptr,renderGroup);
    }

    @Override
    public void loadEffectConfig(final String config){
        loadEffectConfig(ptr,config);
    }

    @Override
    public boolean addChild(final HNode node){
        // A null node is sent as handle 0; the boolean result is whatever native code reports for
        // the add.
        return addChild(ptr,node==null?0:node.getNativePtr());
    }

    @Override
    public HNode addChildrenWithConfigPackage(final String configPackage){
        // The handle native code returns is wrapped as a plain HNode, not an HWidget, in a new
        // object on every call.
        return new HNode(addChildrenWithConfigPackage(ptr,configPackage));
    }

    @Override
    public int getChildrenCount(){
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int index){
        // index is passed without a bounds check, and the result is always a new HNode, so ==
        // against an earlier result is false even for the same child.
        return new HNode(getChildByIndex(ptr,index));
    }

    @Override
    public boolean removeChild(final HNode node){
        // A null node becomes handle 0 before the native removal, and the boolean comes straight
        // back from native code.
        return removeChild(ptr,node==null?0:node.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(final String path){
        // The path string goes to native code unchanged, and whatever handle comes back is wrapped
        // in a new HNode, so the result is never null.
        return new HNode(findNodeByPath(ptr,path));
    }

    @Override
    public boolean appendChildToGroup(final HNode node,final String group){
        // A null node is sent as handle 0, and the group name is passed through as given.
        return appendChildToGroup(ptr,node==null?0:node.getNativePtr(),group);
    }

    @Override
    public void clearChildrenInGroup(final String group){
        clearChildrenInGroup(ptr,group);
    }

    @Override
    public void clearAllChildren(){
        clearAllChildren(ptr);
    }

    @Override
    public void destroyChild(final HNode node){
        // A null node becomes handle 0 rather than throwing before the native call.
        destroyChild(ptr,node==null?0:node.getNativePtr());
    }

    @Override
    public HNode deattachFromParent(){
        // Returns a new HNode around the handle native code gives back after detaching, not this
        // object itself; delayDeattachFromParent, by contrast, returns nothing.
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent(){
        delayDeattachFromParent(ptr);
    }

    /**
     * Creates the native widget and returns its handle; in this class only newObject calls it.
     */
    private native long nativeNew();

    // 静态方法：
    private static native int getEffectCode();

    /* 全局设置     */
    private native void setEnabled(long ptr, boolean enabled);
    /**
     * Every instance native entry below takes this widget's handle as its first argument; enum
     * values arrive as ints, and nodes, actions, cameras and layout parameters arrive as long
     * handles.
     */
    private native boolean isEnabled(long ptr);
    private native void setBright(long ptr, boolean bright);
    private native boolean isBright(long ptr);
    private native void setTouchEnabled(long ptr, boolean enabled);
    private native boolean isTouchEnabled(long ptr);
    private native void setBrightStyle(long ptr, int style);
    private native void setHighlighted(long ptr, boolean highlighted);
    private native boolean isHighlighted(long ptr);
    private native float getLeftBoundary(long ptr);
    private native float getBottomBoundary(long ptr);
    private native float getRightBoundary(long ptr);
    private native float getTopBoundary(long ptr);
    private native void setPositionPercent(long ptr, HVector2 vector);
    private native HVector2 getPositionPercent(long ptr);
    private native void setPositionType(long ptr, int type);
    private native int getPositionType(long ptr);
    private native void setFlippedX(long ptr, boolean flipped);
    private native boolean isFlippedX(long ptr);
    private native void setFlippedY(long ptr, boolean flipped);
    private native boolean isFlippedY(long ptr);
    private native void setSizePercent(long ptr, HVector2 vector);
    private native void setSizeType(long ptr, int type);
    private native int getSizeType(long ptr);
    private native HVector2 getSizePercent(long ptr);
    /**
     * cameraPtr is 0 when hitTest was given a null camera.
     */
    private native boolean hitTest(long ptr, HVector2 vector, long cameraPtr);
    private native void setLayoutParameter(long ptr, long ptr_parameter);
    /**
     * Returns a raw handle that getLayoutParameter wraps in a new HLayoutParameter.
     */
    private native long getLayoutParameter(long ptr);
    private native void ignoreContentAdaptWithSize(long ptr, boolean ignore);
    private native boolean isIgnoreContentAdaptWithSize(long ptr);
    private native HVector2 getWorldPosition(long ptr);
    private native HBKSizeF getVirtualRendererSize(long ptr);
    /**
     * Returns only a handle; clone() is what wraps it as a Java HWidget.
     */
    private native long clone(long ptr);
    private native void setPropagateTouchEvents(long ptr, boolean propagate);
    private native boolean isPropagateTouchEvents(long ptr);
    private native void setSwallowTouches(long ptr, boolean swallow);
    private native boolean isSwallowTouches(long ptr);
    private native boolean isFocusEnabled(long ptr);
    private native void setFocusEnabled(long ptr, boolean enabled);
    private native void requestFocus(long ptr);
    private native void setUnifySizeEnabled(long ptr, boolean enabled);
    private native boolean isUnifySizeEnabled(long ptr);
    private native void setSkipSelfDraw(long ptr, boolean skip);

    private native void setScaleX(long ptr, float scaleX);

    private native float getScaleX(long ptr);

    private native void setScaleY(long ptr, float scaleY);

    private native float getScaleY(long ptr);

    private native void setScale(long ptr, float scale);

    private native float getScale(long ptr);

    private native void setPosition(long ptr, HVector2 vector);

    private native void setPositionNormalized(long ptr, HVector2 vector);

    private native HVector2 getPosition(long ptr);

    private native HVector2 getPositionNormalized(long ptr);

    private native void setPositionX(long ptr, float x);

    private native float getPositionX(long ptr);

    private native void setPositionY(long ptr, float y);

    private native float getPositionY(long ptr);

    private native void setSkewX(long ptr, float skewX);

    private native float getSkewX(long ptr);

    private native void setSkewY(long ptr, float skewY);

    private native float getSkewY(long ptr);

    private native void setRotation(long ptr, float rotation);

    private native float getRotation(long ptr);

    private native void setRotationQuat(long ptr, HQuaternion quaternion);

    private native HQuaternion getRotationQuat(long ptr);

    private native void setRotationSkewX(long ptr, float rotationSkewX);

    private native float getRotationSkewX(long ptr);

    private native void setRotationSkewY(long ptr, float rotationSkewY);

    private native float getRotationSkewY(long ptr);

    private native void setIgnoreAnchorPointForPosition(long ptr, boolean ignore);

    private native boolean isIgnoreAnchorPointForPosition(long ptr);

    private native void setAnchorPoint(long ptr, HVector2 vector);

    private native HVector2 getAnchorPoint(long ptr);

    private native HVector2 getAnchorPointInPoints(long ptr);

    private native void setContentSize(long ptr, HBKSizeF size);

    private native HBKSizeF getContentSize(long ptr);

    private native void setVisible(long ptr, boolean visible);

    private native boolean isVisible(long ptr);

    private native void setCameraMask(long ptr, int cameraMask);

    private native int getCameraMask(long ptr);

    private native void setBlendMethod(long ptr, int method);

    private native void cleanup(long ptr);

    private native HBKRectF getBoundingBoxInScreen(long ptr);

    private native HBKRectF getBoundingBox(long ptr);

    /**
     * actionPtr is 0 when runAction received a null action.
     */
    private native void runAction(long ptr, long actionPtr);

    private native void stopAllActions(long ptr);

    private native void stopAction(long ptr, long actionPtr);

    private native void stopActionByTag(long ptr, int tag);

    private native void stopAllActionsByTag(long ptr, int tag);

    private native void stopActionsByFlags(long ptr, int flags);

    /**
     * Returns a raw handle that getActionByTag wraps in a new HAction.
     */
    private native long getActionByTag(long ptr, int tag);

    private native int getNumberOfRunningActions(long ptr);

    private native int getNumberOfRunningActionsByTag(long ptr, int tag);

    private native HMatrix getNodeToParentTransform(long ptr);

    private native HMatrix getParentToNodeTransform(long ptr);

    private native HMatrix getNodeToWorldTransform(long ptr);

    private native HMatrix getWorldToNodeTransform(long ptr);

    private native HVector2 convertToNodeSpace(long ptr, HVector2 vector);

    private native HVector2 convertToWorldSpace(long ptr, HVector2 vector);

    private native void setAdditionalTransform(long ptr, HMatrix matrix);

    private native int getOpacity(long ptr);

    private native void setOpacity(long ptr, int opacity);

    private native HColor3B getColor(long ptr);

    private native void setColor(long ptr, HColor3B color);

    private native void destroy(long ptr);

    private native void delayDestroy(long ptr);

    private native String getName(long ptr);

    private native void setName(long ptr, final String name);

    private native void reset(long ptr);

    private native void setOrder(long ptr, int order);

    private native int getOrder(long ptr);

    private native void activate(long ptr);

    private native void deactivate(long ptr);

    private native boolean isActivated(long ptr);

    private native void setRenderGroup(long ptr, int renderGroup);

    private native void loadEffectConfig(long ptr, final String config);

    // 子节点控制接口
    private native boolean addChild(long ptr, final long nodePtr0);


    /**
     * The handle-returning child operations from here down are wrapped into new HNode objects by
     * their public counterparts.
     */
    private native long addChildrenWithConfigPackage(long ptr, final String configPackage);

    private native int getChildrenCount(long ptr);


    private native long getChildByIndex(long ptr, int index);


    private native boolean removeChild(long ptr, final long nodePtr0);


    private native long findNodeByPath(long ptr, final String path);


    /**
     * nodePtr0 is 0 when appendChildToGroup received a null node.
     */
    private native boolean appendChildToGroup(long ptr, final long nodePtr0, final String group);


    private native void clearChildrenInGroup(long ptr, final String group);


    private native void clearAllChildren(long ptr);


    /**
     * nodePtr0 is 0 when destroyChild received a null node.
     */
    private native void destroyChild(long ptr, final long nodePtr0);


    private native long deattachFromParent(long ptr);


    private native void delayDeattachFromParent(long ptr);

}
