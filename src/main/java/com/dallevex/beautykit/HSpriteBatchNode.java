/*
 * Exposes a sprite batch node as a thin Java proxy over native code. Each public instance method
 * forwards to a private native method, with the handle in the inherited ptr field as the first
 * argument. Node, sprite and action arguments are turned into raw long handles on the way in, and
 * a null reference is sent as 0. Handles coming back are wrapped in new HAction or HNode objects.
 * The class declares no fields of its own, so every value read or written lives on the native
 * side.
 */
package com.dallevex.beautykit;

public class HSpriteBatchNode extends HNode2D{

    /**
     * Creates no native object: the given handle is passed up unchanged to the HNode2D
     * constructor.
     */
    public HSpriteBatchNode(long _nativePtr){
        super(_nativePtr);
    }

    /**
     * Overrides the base hook with this class's own nativeNew binding, which takes no arguments at
     * all, not even ptr. The long it returns therefore never depends on any handle this object
     * already holds.
     */
    @Override
    protected long newObject(){
        return nativeNew();
    }

    /**
     * Static, so it passes no handle and can be called before any batch node has been wrapped.
     */
    public static int effectCode(){
        return getEffectCode();
    }

    /**
     * The index goes to native unchecked, so an out-of-range value reaches the native side exactly
     * as given.
     */
    public void removeChildAtIndex(int index){
        removeChildAtIndex(ptr, index);
    }

    /**
     * Accepts only HSprite, unlike addChild, which takes any HNode. A null sprite is sent as
     * handle 0 rather than throwing in Java.
     */
    public void appendChild(HSprite node){
        appendChild(ptr, null == node ? 0 : node.getNativePtr());
    }

    /**
     * Uses the same null-to-0 mapping as appendChild, so a null sprite still makes a native call.
     */
    public void removeSpriteFromAtlas(HSprite sprite){
        removeSpriteFromAtlas(ptr, null == sprite ? 0 : sprite.getNativePtr());
    }

    /**
     * The sprite handle (0 for null) and the index are forwarded in the same order the private
     * binding declares them.
     */
    public void insertQuadFromSprite(HSprite sprite, int index){
        insertQuadFromSprite(ptr, null == sprite ? 0 : sprite.getNativePtr(), index);
    }

    /**
     * The transform accessors from here on are pure pass-throughs. A setter sends its value with
     * ptr and the matching getter reads it back from native, so nothing is cached in Java and a
     * get after a set shows whatever native stored.
     */
    @Override
    public void setScaleX(float x){
        setScaleX(ptr, x);
    }

    @Override
    public float getScaleX(){
        return getScaleX(ptr);
    }

    @Override
    public void setScaleY(float y){
        setScaleY(ptr, y);
    }

    @Override
    public float getScaleY(){
        return getScaleY(ptr);
    }

    /**
     * The uniform scale has its own native entry, separate from setScaleX and setScaleY. Any link
     * between the three is decided natively, not here.
     */
    @Override
    public void setScale(float s){
        setScale(ptr, s);
    }

    @Override
    public float getScale(){
        return getScale(ptr);
    }

    /**
     * The HVector2 object itself is passed to native, not split into floats. A null pos is not
     * guarded here and reaches native as null.
     */
    @Override
    public void setPosition(HVector2 pos){
        setPosition(ptr, pos);
    }

    /**
     * Normalized positions have their own binding; Java does no conversion between this form and
     * setPosition.
     */
    @Override
    public void setPositionNormalized(HVector2 pos){
        setPositionNormalized(ptr, pos);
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
        setPositionY(ptr, y);
    }

    @Override
    public float getPositionY(){
        return getPositionY(ptr);
    }

    /**
     * Skew X and Y are set and read independently; each call is one native round trip.
     */
    @Override
    public void setSkewX(float f){
        setSkewX(ptr, f);
    }

    @Override
    public float getSkewX(){
        return getSkewX(ptr);
    }

    @Override
    public void setSkewY(float f){
        setSkewY(ptr, f);
    }

    @Override
    public float getSkewY(){
        return getSkewY(ptr);
    }

    /**
     * Rotation reaches native in three forms: an angle here, a quaternion, and separate X and Y
     * rotation skews. Java keeps none of them in sync, because each goes to its own binding.
     */
    @Override
    public void setRotation(float r){
        setRotation(ptr, r);
    }

    @Override
    public float getRotation(){
        return getRotation(ptr);
    }

    /**
     * The HQuaternion is passed as an object; the getter below returns whatever object native
     * builds.
     */
    @Override
    public void setRotationQuat(HQuaternion quat){
        setRotationQuat(ptr, quat);
    }

    @Override
    public HQuaternion getRotationQuat(){
        return getRotationQuat(ptr);
    }

    @Override
    public void setRotationSkewX(float f){
        setRotationSkewX(ptr, f);
    }

    @Override
    public float getRotationSkewX(){
        return getRotationSkewX(ptr);
    }

    @Override
    public void setRotationSkewY(float f){
        setRotationSkewY(ptr, f);
    }

    @Override
    public float getRotationSkewY(){
        return getRotationSkewY(ptr);
    }

    /**
     * The flag is a plain boolean round trip; its effect on positioning is applied natively.
     */
    @Override
    public void setIgnoreAnchorPointForPosition(boolean value){
        setIgnoreAnchorPointForPosition(ptr, value);
    }

    @Override
    public boolean isIgnoreAnchorPointForPosition(){
        return isIgnoreAnchorPointForPosition(ptr);
    }

    /**
     * The anchor point crosses as an HVector2 in both directions. getAnchorPointInPoints below has
     * no setter and is read straight from native.
     */
    @Override
    public void setAnchorPoint(HVector2 anchorPoint){
        setAnchorPoint(ptr, anchorPoint);
    }

    @Override
    public HVector2 getAnchorPoint(){
        return getAnchorPoint(ptr);
    }

    @Override
    public HVector2 getAnchorPointInPoints(){
        return getAnchorPointInPoints(ptr);
    }

    /**
     * The size crosses as an HBKSizeF object; a null size is not guarded here.
     */
    @Override
    public void setContentSize(HBKSizeF size){
        setContentSize(ptr, size);
    }

    @Override
    public HBKSizeF getContentSize(){
        return getContentSize(ptr);
    }

    @Override
    public void setVisible(boolean visible){
        setVisible(ptr, visible);
    }

    @Override
    public boolean isVisible(){
        return isVisible(ptr);
    }

    /**
     * The mask is an int passed unchanged, so its bit layout is whatever native expects.
     */
    @Override
    public void setCameraMask(int mask){
        setCameraMask(ptr, mask);
    }

    @Override
    public int getCameraMask(){
        return getCameraMask(ptr);
    }

    /**
     * Sends the enum's ordinal, not its name, so the native side depends on the declaration order
     * of HNode2D.HBlendMethod. Reordering or inserting constants changes the int that is sent. A
     * null method throws NullPointerException in ordinal() before any native call.
     */
    @Override
    public void setBlendMethod(HNode2D.HBlendMethod method){
        setBlendMethod(ptr, method.ordinal());
    }

    /**
     * Forwards with ptr only; no Java-side state is touched.
     */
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

    /**
     * A null action is sent as handle 0; stopAction below uses the same mapping.
     */
    @Override
    public void runAction(HAction action){
        runAction(ptr, null == action ? 0 : action.getNativePtr());
    }

    @Override
    public void stopAllActions(){
        stopAllActions(ptr);
    }

    @Override
    public void stopAction(HAction action){
        stopAction(ptr, null == action ? 0 : action.getNativePtr());
    }

    /**
     * Tags and flags are plain ints passed through; the three stop variants differ only in which
     * native binding they call.
     */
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
        stopActionsByFlags(ptr, flags);
    }

    /**
     * Always returns a new HAction wrapper, never null. Whatever long comes back, including 0, is
     * wrapped as is, so a null check on the result tells nothing.
     */
    @Override
    public HAction getActionByTag(int tag){
        return new HAction(getActionByTag(ptr, tag));
    }

    @Override
    public int getNumberOfRunningActions(){
        return getNumberOfRunningActions(ptr);
    }

    @Override
    public int getNumberOfRunningActionsByTag(int tag){
        return getNumberOfRunningActionsByTag(ptr, tag);
    }

    /**
     * Each of the four matrix getters calls native on every use, and none of them caches its
     * HMatrix in Java.
     */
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

    /**
     * Point conversion is done entirely by native with the given HVector2; the two methods are
     * independent bindings, not inverses computed in Java.
     */
    @Override
    public HVector2 convertToNodeSpace(HVector2 worldPoint){
        return convertToNodeSpace(ptr, worldPoint);
    }

    @Override
    public HVector2 convertToWorldSpace(HVector2 nodePoint){
        return convertToWorldSpace(ptr, nodePoint);
    }

    /**
     * The HMatrix object is handed to native as given.
     */
    @Override
    public void setAdditionalTransform(HMatrix transform){
        setAdditionalTransform(ptr, transform);
    }

    /**
     * Opacity crosses as an int with no range check in Java.
     */
    @Override
    public int getOpacity(){
        return getOpacity(ptr);
    }

    @Override
    public void setOpacity(int opacity){
        setOpacity(ptr, opacity);
    }

    @Override
    public HColor3B getColor(){
        return getColor(ptr);
    }

    /**
     * The colour crosses as an HColor3B object, with no conversion on the Java side.
     */
    @Override
    public void setColor(HColor3B color){
        setColor(ptr, color);
    }

    /**
     * destroy and delayDestroy (below) are separate native entries. ptr is not cleared afterwards,
     * so this Java object keeps holding the same handle.
     */
    @Override
    public void destroy(){
        destroy(ptr);
    }

    @Override
    public void delayDestroy(){
        delayDestroy(ptr);
    }

    @Override
    public String getName(){
        return getName(ptr);
    }

    @Override
    public void setName(String name){
        setName(ptr, name);
    }

    /**
     * Forwards with ptr only; any reset of state happens natively.
     */
    @Override
    public void reset(){
        reset(ptr);
    }

    @Override
    public void setOrder(int order){
        setOrder(ptr, order);
    }

    @Override
    public int getOrder(){
        return getOrder(ptr);
    }

    /**
     * activate, deactivate and isActivated share one native state, which is read back only through
     * isActivated.
     */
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
    public void setRenderGroup(int group){
        setRenderGroup(ptr, group);
    }

    /**
     * The config string is passed as given, with no parsing in Java.
     */
    @Override
    public void loadEffectConfig(String config){
        loadEffectConfig(ptr, config);
    }

    /**
     * Accepts any HNode. A null child is sent as 0, and the boolean result comes straight from
     * native.
     */
    @Override
    public boolean addChild(HNode child){
        return addChild(ptr, null == child ? 0 : child.getNativePtr());
    }

    /**
     * Returns a new wrapper typed as plain HNode, whatever kind of native node the handle refers
     * to.
     */
    @Override
    public HNode addChildrenWithConfigPackage(String config){
        return new HNode(addChildrenWithConfigPackage(ptr, config));
    }

    @Override
    public int getChildrenCount(){
        return getChildrenCount(ptr);
    }

    /**
     * No bounds check in Java; the result is always a new HNode wrapper around whatever handle
     * native returns.
     */
    @Override
    public HNode getChildByIndex(int index){
        return new HNode(getChildByIndex(ptr, index));
    }

    @Override
    public boolean removeChild(HNode child){
        return removeChild(ptr, null == child ? 0 : child.getNativePtr());
    }

    /**
     * The path string is passed as given, and the result is wrapped like getChildByIndex, so it is
     * never null.
     */
    @Override
    public HNode findNodeByPath(String path){
        return new HNode(findNodeByPath(ptr, path));
    }

    /**
     * The child handle (0 for null) and the group name go to native together; the boolean comes
     * from native.
     */
    @Override
    public boolean appendChildToGroup(HNode child, String group){
        return appendChildToGroup(ptr, null == child ? 0 : child.getNativePtr(), group);
    }

    @Override
    public void clearChildrenInGroup(String group){
        clearChildrenInGroup(ptr, group);
    }

    @Override
    public void clearAllChildren(){
        clearAllChildren(ptr);
    }

    /**
     * A null child is sent as handle 0, as in removeChild.
     */
    @Override
    public void destroyChild(HNode child){
        destroyChild(ptr, null == child ? 0 : child.getNativePtr());
    }

    /**
     * Wraps the returned handle in a new HNode, so this always yields an object even when the
     * native result is 0.
     */
    @Override
    public HNode deattachFromParent(){
        return new HNode(deattachFromParent(ptr));
    }

    /**
     * A separate native entry from deattachFromParent that returns nothing to Java.
     */
    @Override
    public void delayDeattachFromParent(){
        delayDeattachFromParent(ptr);
    }

    /**
     * In the native bindings, every one except the static getEffectCode and the argument-less
     * nativeNew takes the receiver handle first. Node and action parameters cross as long handles,
     * while value types such as HVector2, HMatrix and HColor3B cross as objects.
     */
    private native static int getEffectCode();
    private native long nativeNew();
    private native void removeChildAtIndex(long nativePtr, int index);
    private native void appendChild(long nativePtr, long node);
    private native void removeSpriteFromAtlas(long nativePtr, long prot);
    private native void insertQuadFromSprite(long nativePtr, long sprite, int index);

    private native void setScaleX(long nativePtr, float x);
    private native float getScaleX(long nativePtr);
    private native void setScaleY(long nativePtr, float y);
    private native float getScaleY(long nativePtr);
    private native void setScale(long nativePtr, float s);
    private native float getScale(long nativePtr);
    private native void setPosition(long nativePtr, HVector2 pos);
    private native void setPositionNormalized(long nativePtr, HVector2 size);
    private native HVector2 getPosition(long nativePtr);
    private native HVector2 getPositionNormalized(long nativePtr);
    private native void setPositionX(long nativePtr, float x);
    private native float getPositionX(long nativePtr);
    private native void setPositionY(long nativePtr, float y);
    private native float getPositionY(long nativePtr);
    private native void setSkewX(long nativePtr, float f);
    private native float getSkewX(long nativePtr);
    private native void setSkewY(long nativePtr, float f);
    private native float getSkewY(long nativePtr);
    private native void setRotation(long nativePtr, float r);
    private native float getRotation(long nativePtr);
    private native void setRotationQuat(long nativePtr, HQuaternion quat);
    private native HQuaternion getRotationQuat(long nativePtr);
    private native void setRotationSkewX(long nativePtr, float f);
    private native float getRotationSkewX(long nativePtr);
    private native void setRotationSkewY(long nativePtr, float f);
    private native float getRotationSkewY(long nativePtr);
    private native void setIgnoreAnchorPointForPosition(long nativePtr, boolean value);
    private native boolean isIgnoreAnchorPointForPosition(long nativePtr);
    private native void setAnchorPoint(long nativePtr, HVector2 anchorPoint);
    private native HVector2 getAnchorPoint(long nativePtr);
    private native HVector2 getAnchorPointInPoints(long nativePtr);
    private native void setContentSize(long nativePtr, HBKSizeF size);
    private native HBKSizeF getContentSize(long nativePtr);
    private native void setVisible(long nativePtr, boolean visible);
    private native boolean isVisible(long nativePtr);
    private native void setCameraMask(long nativePtr, int mask);
    private native int getCameraMask(long nativePtr);
    /**
     * Receives the HBlendMethod ordinal computed in setBlendMethod.
     */
    private native void setBlendMethod(long nativePtr, int method);
    private native void cleanup(long nativePtr);
    private native HBKRectF getBoundingBoxInScreen(long nativePtr);
    private native HBKRectF getBoundingBox(long nativePtr);
    private native void runAction(long nativePtr, long action);
    private native void stopAllActions(long nativePtr);
    private native void stopAction(long nativePtr, long action);
    private native void stopActionByTag(long nativePtr, int tag);
    private native void stopAllActionsByTag(long nativePtr, int tag);
    private native void stopActionsByFlags(long nativePtr, int flags);
    private native long getActionByTag(long nativePtr, int tag);
    private native int getNumberOfRunningActions(long nativePtr);
    private native int getNumberOfRunningActionsByTag(long nativePtr, int tag);
    private native HMatrix getNodeToParentTransform(long nativePtr);
    private native HMatrix getParentToNodeTransform(long nativePtr);
    private native HMatrix getNodeToWorldTransform(long nativePtr);
    private native HMatrix getWorldToNodeTransform(long nativePtr);
    private native HVector2 convertToNodeSpace(long nativePtr, HVector2 worldPoint);
    private native HVector2 convertToWorldSpace(long nativePtr, HVector2 nodePoint);
    private native void setAdditionalTransform(long nativePtr, HMatrix transform);
    private native int getOpacity(long nativePtr);
    private native void setOpacity(long nativePtr, int opacity);
    private native HColor3B getColor(long nativePtr);
    private native void setColor(long nativePtr, HColor3B color);
    private native void destroy(long nativePtr);
    private native void delayDestroy(long nativePtr);
    private native String getName(long nativePtr);
    private native void setName(long nativePtr, String name);
    private native void reset(long nativePtr);
    private native void setOrder(long nativePtr, int order);
    private native int getOrder(long nativePtr);
    private native void activate(long nativePtr);
    private native void deactivate(long nativePtr);
    private native boolean isActivated(long nativePtr);
    private native void setRenderGroup(long nativePtr, int group);
    private native void loadEffectConfig(long nativePtr, String config);
    private native boolean addChild(long nativePtr, long child);
    private native long addChildrenWithConfigPackage(long nativePtr, String config);
    private native int getChildrenCount(long nativePtr);
    private native long getChildByIndex(long nativePtr, int index);
    private native boolean removeChild(long nativePtr, long child);
    private native long findNodeByPath(long nativePtr, String path);
    private native boolean appendChildToGroup(long nativePtr, long child, String group);
    private native void clearChildrenInGroup(long nativePtr, String group);
    private native void clearAllChildren(long nativePtr);
    private native void destroyChild(long nativePtr, long child);
    private native long deattachFromParent(long nativePtr);
    private native void delayDeattachFromParent(long nativePtr);
}
