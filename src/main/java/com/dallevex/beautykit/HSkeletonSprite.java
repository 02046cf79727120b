/*
 * Wraps a native skeletal-animation sprite node in a Java object that holds only the long handle
 * ptr. Every public call forwards to a private native method of the same name, with ptr as the
 * first argument. The skeleton-specific calls cover loading, track-based animation queuing,
 * mixing, time scale, setup poses, bone, slot and skin lookup, and bounds. They sit beside
 * overrides of the inherited node API for transform, visibility, actions, lifecycle and children.
 * Handle results come back as long and are wrapped in a new Java object on each call, and wrapper
 * arguments are unwrapped to their handle, with null sent as 0. Nothing beyond ptr is kept on the
 * Java side, so call order, such as loadSkeleton before setAnimation, is not checked here.
 */
package com.dallevex.beautykit;

public class HSkeletonSprite extends HNode2D {
    /**
     * Wraps an existing native handle by handing it to the superclass; no native object is created
     * in this constructor.
     */
    public HSkeletonSprite(long nativePtr) {
        super(nativePtr);
    }
    
    /**
     * Creates a new native object through nativeNew and returns its raw handle; this method itself
     * neither wraps nor stores that handle.
     */
    @Override
    protected long newObject() { return nativeNew(); }

    /**
     * Static, so it needs no instance or ptr; the int comes from the native side unchanged.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * Both paths go to native code exactly as given. The boolean is the only failure signal, since
     * nothing is thrown and no Java state changes on false.
     */
    public boolean loadSkeleton(String skeletonDataPath, String atlasPath) {
        return loadSkeleton(ptr,skeletonDataPath, atlasPath);
    }

    /**
     * Builds a new HSkeleton on every call, so two calls give two distinct Java wrappers even when
     * the native handle is the same.
     */
    public HSkeleton getSkeleton() {
        return new HSkeleton(getSkeleton(ptr));
    }

    /**
     * The returned handle is wrapped without any check, so even a zero handle yields a non-null
     * HTrackEntry.
     */
    public HTrackEntry setAnimation(int trackIndex, String animationName, boolean loop) {
        return new HTrackEntry(setAnimation(ptr,trackIndex,animationName,loop));
    }

    /**
     * Same as setAnimation but with a float delay, which is passed through unchanged.
     */
    public HTrackEntry addAnimation(int trackIndex, String animationName, boolean loop,
                                    float delay) {
        return new HTrackEntry(addAnimation(ptr,trackIndex,animationName,loop,delay));
    }

    /**
     * Only the track index and mix duration cross to native code; no animation name is involved.
     */
    public HTrackEntry setEmptyAnimation(int trackIndex, float mixDuration) {
        return new HTrackEntry(setEmptyAnimation(ptr,trackIndex,mixDuration));
    }

    /**
     * Queues rather than sets, taking a delay as well as the mix duration, and wraps the result
     * like addAnimation.
     */
    public HTrackEntry addEmptyAnimation(int trackIndex, float mixDuration, float delay) {
        return new HTrackEntry(addEmptyAnimation(ptr,trackIndex,mixDuration,delay));
    }

    /**
     * Takes no track index and returns nothing, unlike setEmptyAnimation, so there is no entry to
     * inspect afterwards.
     */
    public void setEmptyAnimations(float mixDuration) {
        setEmptyAnimations(ptr,mixDuration);
    }

    /**
     * Wraps whatever handle the native side returns for the track, with no Java-side handling of
     * an empty track.
     */
    public HTrackEntry getCurrentAnimation(int trackIndex) {
        return new HTrackEntry(getCurrentAnimation(ptr,trackIndex));
    }

    /**
     * Takes no index, while clearTrack below targets a single track.
     */
    public void clearTracks() {
        clearTracks(ptr);
    }

    public void clearTrack(int trackIndex) {
        clearTrack(ptr,trackIndex);
    }

    /** Set the mix duration when changing from the specified animation to the other. */
    public void setMixBetweenTwoAnimations(String fromAnimation, String toAnimation, double duration) {
        // The duration is a double here, while the delays and mix durations on the track calls are
        // floats.
        setMixBetweenTwoAnimations(ptr,fromAnimation,toAnimation,duration);
    }

    /**
     * Pairs with setDefaultAnimationMix and reads the same value back as a double.
     */
    public double getDefaultAnimationMix(){
        return getDefaultAnimationMix(ptr);
    }

    /** The mix duration to use when no mix duration has been defined between two animations. */
    public void setDefaultAnimationMix(double mix){
        setDefaultAnimationMix(ptr,mix);
    }

    /** Multiplier for the delta time when the animation state is updated, causing time for all animations and mixes to play slower
     * or faster. */
    public float getTimeScale(){
        return getTimeScale(ptr);
    }

    /**
     * The float goes to native code unchanged, so 0 or a negative value is not clamped on this
     * side.
     */
    public void setTimeScale(float timeScale){
        setTimeScale(ptr,timeScale);
    }

    /**
     * Paired with enableAnimationStateQueue; the Java side keeps no flag of which one was called
     * last.
     */
    public void disableAnimationStateQueue(){
        disableAnimationStateQueue(ptr);
    }

    /** Enable the animation state queue, see {@link #disableAnimationStateQueue()}. */
    public void enableAnimationStateQueue(){
        enableAnimationStateQueue(ptr);
    }

    /**
     * Three separate native calls: this method and the bone-only and slot-only variants below are
     * not composed from one another in Java.
     */
    public void setToSetupPose(){
        setToSetupPose(ptr);
    }

    public void setBonesToSetupPose(){
        setBonesToSetupPose(ptr);
    }

    public void setSlotsToSetupPose(){
        setSlotsToSetupPose(ptr);
    }

    /**
     * A wrapper is always returned, so a name with no match still gives a non-null HBone around
     * whatever handle comes back.
     */
    public HBone findBone(String boneName){
        return new HBone(findBone(ptr,boneName));
    }

    /**
     * The int index is returned exactly as the native side gives it, with no Java translation of a
     * miss.
     */
    public int findBoneIndex(String boneName){
        return findBoneIndex(ptr,boneName);
    }

    public HSlot findSlot(String slotName){
        return new HSlot(findSlot(ptr,slotName));
    }

    public int findSlotIndex(String slotName){
        return findSlotIndex(ptr,slotName);
    }

    /**
     * Selects a skin by name, while setSkin below takes an HSkin handle.
     */
    public void setSkinWithName(String skinName){
        setSkinWithName(ptr,skinName);
    }

    /**
     * A null skin is sent as handle 0, so setSkin(null) becomes setSkin(ptr, 0) rather than a
     * NullPointerException.
     */
    public void setSkin(HSkin newSkin){
        setSkin(ptr,newSkin==null?0:newSkin.getNativePtr());
    }
    

    /**
     * Wraps the lookup result in a new HSkin with no null check, as findBone does.
     */
    public HSkin findSkin(String skinName){
        return new HSkin(findSkin(ptr,skinName));
    }

    public HBone getRootBone(){
        return new HBone(getRootBone(ptr));
    }

    public HSkin getSkin(){
        return new HSkin(getSkin(ptr));
    }

    /**
     * Returns the skeleton-specific HSkeletonBounds wrapper, distinct from getBoundingBox, which
     * returns an HBKRectF value.
     */
    public HSkeletonBounds getSkeletonBoundingBox(){
        return new HSkeletonBounds(getSkeletonBoundingBox(ptr));
    }

    /**
     * This override and the ones after it route to this class's own private native declarations,
     * so each binds to this class's native symbols.
     */
    @Override
    public void setScaleX(float scaleX){
        setScaleX(ptr,scaleX);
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
     * The HVector2 object itself is handed to native code; it is not split into x and y on the
     * Java side.
     */
    @Override
    public void setPosition(HVector2 position){
        setPosition(ptr,position);
    }
    @Override
    public void setPositionNormalized(HVector2 position){
        setPositionNormalized(ptr,position);
    }
    @Override
    public HVector2 getPosition(){
        // The native side constructs and returns the HVector2 directly; no handle is wrapped here.
        return getPosition(ptr);
    }
    @Override
    public HVector2 getPositionNormalized(){
        return getPositionNormalized(ptr);
    }
    @Override
    public void setPositionX(float x){
        setPositionX(ptr,x);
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
        setSkewX(ptr,skewX);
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
        setRotation(ptr,rotation);
    }
    @Override
    public float getRotation(){
        return getRotation(ptr);
    }
    @Override
    public void setRotationQuat(HQuaternion quaternion){
        setRotationQuat(ptr,quaternion);
    }
    @Override
    public HQuaternion getRotationQuat(){
        return getRotationQuat(ptr);
    }
    @Override
    public void setRotationSkewX(float rotationX){
        setRotationSkewX(ptr,rotationX);
    }
    @Override
    public float getRotationSkewX(){
        return getRotationSkewX(ptr);
    }
    @Override
    public void setRotationSkewY(float rotationY){
        setRotationSkewY(ptr,rotationY);
    }
    @Override
    public float getRotationSkewY(){
        return getRotationSkewY(ptr);
    }
    @Override
    public void setIgnoreAnchorPointForPosition(boolean ignore){
        setIgnoreAnchorPointForPosition(ptr,ignore);
    }
    @Override
    public boolean isIgnoreAnchorPointForPosition(){
        return isIgnoreAnchorPointForPosition(ptr);
    }
    @Override
    public void setAnchorPoint(HVector2 anchorPoint){
        setAnchorPoint(ptr,anchorPoint);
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
    public void setCameraMask(int mask){
        setCameraMask(ptr,mask);
    }
    @Override
    public int getCameraMask(){
        return getCameraMask(ptr);
    }
    @Override
    public void setBlendMethod(HNode2D.HBlendMethod method){
        // Sends the enum's ordinal, so reordering HBlendMethod constants changes the int native
        // code receives, and a null method throws a NullPointerException here.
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
        // A null action is sent as handle 0, the same pattern used for skins and child nodes.
        runAction(ptr,action==null?0:action.getNativePtr());
    }
    @Override
    public void stopAllActions(){
        stopAllActions(ptr);
    }
    @Override
    public void stopAction(HAction action){
        stopAction(ptr,action==null?0:action.getNativePtr());
    }
    @Override
    public void stopActionByTag(int tag){
        stopActionByTag(ptr,tag);
    }
    @Override
    public void stopAllActionsByTag(int tag){
        stopAllActionsByTag(ptr,tag);
    }
    @Override
    public void stopActionsByFlags(int flags){
        stopActionsByFlags(ptr,flags);
    }
    @Override
    public HAction getActionByTag(int tag){
        // Always wraps the result as a plain HAction, whatever concrete action type the tag refers
        // to.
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
    public HVector2 convertToNodeSpace(HVector2 worldPoint){
        return convertToNodeSpace(ptr,worldPoint);
    }
    @Override
    public HVector2 convertToWorldSpace(HVector2 nodePoint){
        return convertToWorldSpace(ptr,nodePoint);
    }
    @Override
    public void setAdditionalTransform(HMatrix transform){
        setAdditionalTransform(ptr,transform);
    }
    @Override
    public int getOpacity(){
        return getOpacity(ptr);
    }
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
    public void setRenderGroup(int group){
        setRenderGroup(ptr,group);
    }
    @Override
    public void loadEffectConfig(String configPath){
        loadEffectConfig(ptr,configPath);
    }
    @Override
    public boolean addChild(HNode child){
        return addChild(ptr,child==null?0:child.getNativePtr());
    }
    @Override
    public HNode addChildrenWithConfigPackage(String packagePath){
        return new HNode(addChildrenWithConfigPackage(ptr,packagePath));
    }
    @Override
    public int getChildrenCount(){
        return getChildrenCount(ptr);
    }
    @Override
    public HNode getChildByIndex(int index){
        return new HNode(getChildByIndex(ptr,index));
    }
    @Override
    public boolean removeChild(HNode child){
        return removeChild(ptr,child==null?0:child.getNativePtr());
    }
    @Override
    public HNode findNodeByPath(String path){
        return new HNode(findNodeByPath(ptr,path));
    }
    @Override
    public boolean appendChildToGroup(HNode child, String group){
        return appendChildToGroup(ptr,child==null?0:child.getNativePtr(),group);
    }
    @Override
    public void clearChildrenInGroup(String group){
        clearChildrenInGroup(ptr,group);
    }
    @Override
    public void clearAllChildren(){
        clearAllChildren(ptr);
    }
    @Override
    public void destroyChild(HNode child){
        destroyChild(ptr,child==null?0:child.getNativePtr());
    }
    @Override
    public HNode deattachFromParent(){
        return new HNode(deattachFromParent(ptr));
    }
    @Override
    public void delayDeattachFromParent(){
        delayDeattachFromParent(ptr);
    }

    /**
     * Instance native used only by newObject; it takes no handle because it creates the object.
     */
    private native long nativeNew();

    /**
     * Static native behind effectCode.
     */
    private static native int getEffectCode();

    /**
     * Each private native overloads a public method of the same name through the leading long
     * handle, and renaming one or changing its parameters changes the JNI symbol the JVM looks up.
     */
    private native void setScaleX(long ptr, float scaleX);
    private native float getScaleX(long ptr);
    private native void setScaleY(long ptr, float scaleY);
    private native float getScaleY(long ptr);
    private native void setScale(long ptr, float scale);
    private native float getScale(long ptr);
    private native void setPosition(long ptr, HVector2 position);
    private native void setPositionNormalized(long ptr, HVector2 position);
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
    private native void setRotationSkewX(long ptr, float rotationX);
    private native float getRotationSkewX(long ptr);
    private native void setRotationSkewY(long ptr, float rotationY);
    private native float getRotationSkewY(long ptr);
    private native void setIgnoreAnchorPointForPosition(long ptr, boolean ignore);
    private native boolean isIgnoreAnchorPointForPosition(long ptr);
    private native void setAnchorPoint(long ptr, HVector2 anchorPoint);
    private native HVector2 getAnchorPoint(long ptr);
    private native HVector2 getAnchorPointInPoints(long ptr);
    private native void setContentSize(long ptr, HBKSizeF size);
    private native HBKSizeF getContentSize(long ptr);
    private native void setVisible(long ptr, boolean visible);
    private native boolean isVisible(long ptr);
    private native void setCameraMask(long ptr, int mask);
    private native int getCameraMask(long ptr);
    private native void setBlendMethod(long ptr, int method);
    private native void cleanup(long ptr);
    private native HBKRectF getBoundingBoxInScreen(long ptr);
    private native HBKRectF getBoundingBox(long ptr);
    private native void runAction(long ptr, long action);
    private native void stopAllActions(long ptr);
    private native void stopAction(long ptr, long action);
    private native void stopActionByTag(long ptr, int tag);
    private native void stopAllActionsByTag(long ptr, int tag);
    private native void stopActionsByFlags(long ptr, int flags);
    private native long getActionByTag(long ptr, int tag);
    private native int getNumberOfRunningActions(long ptr);
    private native int getNumberOfRunningActionsByTag(long ptr, int tag);
    private native HMatrix getNodeToParentTransform(long ptr);
    private native HMatrix getParentToNodeTransform(long ptr);
    private native HMatrix getNodeToWorldTransform(long ptr);
    private native HMatrix getWorldToNodeTransform(long ptr);
    private native HVector2 convertToNodeSpace(long ptr, HVector2 worldPoint);
    private native HVector2 convertToWorldSpace(long ptr, HVector2 nodePoint);
    private native void setAdditionalTransform(long ptr, HMatrix transform);
    private native int getOpacity(long ptr);
    private native void setOpacity(long ptr, int opacity);
    private native HColor3B getColor(long ptr);
    private native void setColor(long ptr, HColor3B color);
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
    private native void loadEffectConfig(long ptr, String configPath);
    private native boolean addChild(long ptr, long child);
    private native long addChildrenWithConfigPackage(long ptr, String packagePath);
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

    /**
     * Skeleton and animation natives; the ones returning long give raw handles that the public
     * methods above wrap in HSkeleton, HTrackEntry, HBone, HSlot, HSkin or HSkeletonBounds.
     */
    private native boolean loadSkeleton(long ptr, String skeletonDataPath, String atlasPath);
    private native long getSkeleton(long ptr);
    private native long setAnimation(long ptr, int trackIndex, String animationName, boolean loop);
    private native long addAnimation(long ptr, int trackIndex, String animationName, boolean loop, float delay);
    private native long setEmptyAnimation(long ptr, int trackIndex, float mixDuration);
    private native long addEmptyAnimation(long ptr, int trackIndex, float mixDuration, float delay);
    private native void setEmptyAnimations(long ptr, float mixDuration);
    private native long getCurrentAnimation(long ptr, int trackIndex);
    private native void clearTracks(long ptr);
    private native void clearTrack(long ptr, int trackIndex);
    private native void setMixBetweenTwoAnimations(long ptr, String fromAnimation, String toAnimation, double duration);
    private native double getDefaultAnimationMix(long ptr);
    private native void setDefaultAnimationMix(long ptr, double mix);
    private native float getTimeScale(long ptr);
    private native void setTimeScale(long ptr, float timeScale);
    private native void disableAnimationStateQueue(long ptr);
    private native void enableAnimationStateQueue(long ptr);
    private native void setToSetupPose(long ptr);
    private native void setBonesToSetupPose(long ptr);
    private native void setSlotsToSetupPose(long ptr);
    private native long findBone(long ptr, String boneName);
    private native int findBoneIndex(long ptr, String boneName);
    private native long findSlot(long ptr, String slotName);
    private native int findSlotIndex(long ptr, String slotName);
    private native void setSkinWithName(long ptr, String skinName);
    private native void setSkin(long ptr, long skin);
    private native long findSkin(long ptr, String skinName);
    private native long getRootBone(long ptr);
    private native long getSkin(long ptr);
    private native long getSkeletonBoundingBox(long ptr);
}
