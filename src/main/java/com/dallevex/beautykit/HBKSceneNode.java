/*
 * Wraps a native scene-graph node in a Java object and exposes its hierarchy, transform,
 * visibility and component operations through the handle held in the inherited ptr field. Almost
 * every public method forwards to a private native of the same name, with ptr added as the first
 * argument, so all node state lives on the native side and this class declares no fields of its
 * own. A method that yields another native object gets back a long handle and wraps it in a newly
 * constructed Java wrapper. Nullable object arguments are reduced to their native handle, with
 * null sent as 0.
 */
package com.dallevex.beautykit;

/**
 * Results are rewrapped with new on every call, so two wrappers obtained for the same native node
 * are distinct Java objects, and == says nothing about whether they refer to the same node.
 */
public class HBKSceneNode extends HBKNode {

    /**
     * Adopts an existing native handle by passing it to the superclass constructor; no native call
     * is made here, so the handle must come from elsewhere, such as createChild, findSceneNode or
     * clone.
     */
    public HBKSceneNode(long nativePtr) {
        super(nativePtr);
    }

    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so it needs no instance; getEffectCode is one of only two natives in this class that
     * take no ptr argument, nativeNew being the other.
     */
    public static int effectCode(){
        return getEffectCode();
    }


    /**
     * The returned handle is wrapped without any check for 0, so this never returns null even when
     * no node matches; the same holds for every method below that wraps a handle.
     */
    public HBKSceneNode findSceneNode(String name){
        return new HBKSceneNode(findSceneNode(ptr,name));
    }

    /**
     * Returns the HVector3 object built by native code, not a handle; this uses a separate native
     * from the getRotate override further down, as do getTranslateV and getScaleV relative to
     * getPosition.
     */
    public HVector3 getRotateV(){
        return getRotateV(ptr);
    }

    public HVector3 getTranslateV(){
        return getTranslateV(ptr);
    }

    public HVector3 getScaleV(){
        return getScaleV(ptr);
    }

    @Override
    public int getChildNum(){
        return getChildNum(ptr);
    }

    /**
     * Wraps the child as an HBKSceneNode, whereas getChildByIndex further down wraps its result as
     * a plain HNode.
     */
    public HBKSceneNode getChildNodeByIndex(int index){
        return new HBKSceneNode(getChildNodeByIndex(ptr,index));
    }

    public void setNodeAnimEnable(boolean enable){
        setNodeAnimEnable(ptr,enable);
    }


    /**
     * A null model is sent as handle 0, and the clone flag is passed through unchanged, so the
     * native side alone decides how it is used.
     */
    public void addSceneNodeFromModel(HBKModel model, boolean clone){
        addSceneNodeFromModel(ptr,model == null ? 0 : model.getNativePtr(),clone);
    }

    public void attachModel(HBKModel model){
        // As with addSceneNodeFromModel, a null model reaches native code as handle 0 rather than
        // raising an exception here.
        attachModel(ptr,model == null ? 0 : model.getNativePtr());
    }

    public void clearChildren(){
        clearChildren(ptr);
    }

    public void attachToFace(int index){
        attachToFace(ptr,index);
    }

    @Override
    public HBKSceneNode clone(){
        return new HBKSceneNode(clone(ptr));
    }
    public HBKComponent addComponent(HBKComponent component){
        // The result wraps the handle that native code returns, in a new HBKComponent, rather than
        // returning the argument object itself; a null component is sent as 0.
        return new HBKComponent(addComponent(ptr,component==null?0: component.getNativePtr()));
    }

    /**
     * Each create method from here on takes a name, passes it to native code with ptr and wraps
     * the returned handle in the matching component type; the paired get methods take no name.
     */
    public HBKAnimator createAnimator(String name){
        return new HBKAnimator(createAnimator(ptr,name));
    }

    public HBKMeshRenderer createMeshRenderer(String name){
        return new HBKMeshRenderer(createMeshRenderer(ptr,name));
    }

    public HBKSkinnedMeshRenderer createSkinnedMeshRenderer(String name){
        return new HBKSkinnedMeshRenderer(createSkinnedMeshRenderer(ptr,name));
    }

    public HBK3DTextRenderer create3DTextRenderer(String name){
        return new HBK3DTextRenderer(create3DTextRenderer(ptr,name));
    }

    public HBKAnimator getAnimator(){
        // Whatever handle comes back, including 0, is wrapped, so a non-null HBKAnimator does not
        // by itself show that the node has an animator.
        return new HBKAnimator(getAnimator(ptr));
    }

    public HBKPhysicsBones createPhysicsBones(String name){
        return new HBKPhysicsBones(createPhysicsBones(ptr,name));
    }

    public HBKCapsuleCollider createCapsuleCollider(String name){
        return new HBKCapsuleCollider(createCapsuleCollider(ptr,name));
    }

    public HBKSphereCollider createSphereCollider(String name){
        return new HBKSphereCollider(createSphereCollider(ptr,name));
    }

    public HBKSphereCollider getSphereCollider(){
        return new HBKSphereCollider(getSphereCollider(ptr));
    }

    public HBKCapsuleCollider getCapsuleCollider(){
        return new HBKCapsuleCollider(getCapsuleCollider(ptr));
    }

    public HBKPhysicsBones getPhysicsBones(){
        return new HBKPhysicsBones(getPhysicsBones(ptr));
    }

    public HBKCamera getCameraComponent() {
        return new HBKCamera(getCameraComponent(ptr));
    }

    public HBKLight getLightComponent() {
        return new HBKLight(getLightComponent(ptr));
    }

    public HBKModelAnimation getAnimationComponent() {
        return new HBKModelAnimation(getAnimationComponent(ptr));
    }

    public void showOutline(boolean show){
        showOutline(ptr,show);
    }

    public void hideOutline(boolean show){
        hideOutline(ptr,show);
    }

    public boolean getIsAttachToBone(){
        return getIsAttachToBone(ptr);
    }

    public void removeComponent(HBKComponent component){
        // A null component is sent as 0, mirroring addComponent.
        removeComponent(ptr,component==null?0 : component.getNativePtr());
    }

    public HBKModel getModelComponent(){
        // Returns the same wrapper type that attachModel and addSceneNodeFromModel accept, built
        // around a handle from getModelComponent.
        return new HBKModel(getModelComponent(ptr));
    }

    @Override
    public void update() {
        update(ptr);
    }

    public void setIsEnableDetachFromParent(boolean cloneComponent,boolean serialize){
        // The two flags reach native code in the order cloneComponent then serialize;
        // getIsEnableDetachFromParent reads back one boolean, and getIsEnableSerialize reads a
        // separate one through its own native.
        setIsEnableDetachFromParent(ptr,cloneComponent,serialize);
    }

    public boolean getIsEnableDetachFromParent(){
        return getIsEnableDetachFromParent(ptr);
    }

    public boolean reAttachToParent(HBKSceneNode node){
        // A null node is sent as 0, and the boolean from native code is returned unchanged.
        return reAttachToParent(ptr,node==null?0:node.getNativePtr());
    }


    public HBKSceneNode detachFromParent(){
        // Wraps the result as an HBKSceneNode through the detachFromParent native, which is
        // distinct from the deattachFromParent override further down that calls another native and
        // returns an HNode.
        return new HBKSceneNode(detachFromParent(ptr));
    }


    public HBKSceneNode createChild(String name){
        // Supplies a wrapper around the native handle of the new child, which can then be
        // configured through the create and transform methods.
        return new HBKSceneNode(createChild(ptr,name));
    }


    public void setVisible(boolean show){
        setVisible(ptr,show);
    }

    public void setNodeTreeVisible(boolean show){
        setNodeTreeVisible(ptr,show);
    }

    public HBKPhysicsComponent createPhysicsComponent(){
        // Unlike the other create methods this one takes no name; it is forwarded with ptr alone.
        return new HBKPhysicsComponent(createPhysicsComponent(ptr));
    }

    public void applyPhysicsComponent(){
        applyPhysicsComponent(ptr);
    }

    public HBKMeshRenderer getMeshRenderer(){
        return new HBKMeshRenderer(getMeshRenderer(ptr));
    }

    public HBKSkinnedMeshRenderer getSkinnedMeshRenderer(){
        return new HBKSkinnedMeshRenderer(getSkinnedMeshRenderer(ptr));
    }

    public HBKRenderer getRenderer(){
        return new HBKRenderer(getRenderer(ptr));
    }

    public HBK3DTextRenderer get3DTextRenderer(){
        return new HBK3DTextRenderer(get3DTextRenderer(ptr));
    }

    public HBKPhysicsComponent getPhysicsComponent(){
        return new HBKPhysicsComponent(getPhysicsComponent(ptr));
    }

    public HBKCamera createCamera(String name){
        return new HBKCamera(createCamera(ptr,name));
    }

    public HBKLight createLight(String name){
        return new HBKLight(createLight(ptr,name));
    }

    public HBKFaceTracker createFaceTracker(String name){
        return new HBKFaceTracker(createFaceTracker(ptr,name));
    }

    public HBKFace3DTracker createFace3DTracker(String name){
        return new HBKFace3DTracker(createFace3DTracker(ptr,name));
    }

    public HBKFaceTracker getFaceTracker(){
        return new HBKFaceTracker(getFaceTracker(ptr));
    }

    public HBKFace3DTracker getFace3DTracker(){
        return new HBKFace3DTracker(getFace3DTracker(ptr));
    }

    public void setApplyLight(boolean show){
        setApplyLight(ptr,show);
    }

    public HBKSceneNode getParentNode(){
        return new HBKSceneNode(getParentNode(ptr));
    }

    public void setLayer(int layer,boolean set){
        setLayer(ptr,layer,set);
    }

    public int getLayer(){
        return getLayer(ptr);
    }

    public void setNodePositionIndex(int index){
        setNodePositionIndex(ptr,index);
    }


    public boolean getIsEnableSerialize(){
        return getIsEnableSerialize(ptr);
    }


    @Override
    public void translate(float x, float y, float z) {
        translate(ptr, x, y, z);
    }


    @Override
    public void setPosition(float x, float y, float z) {
        setPosition(ptr, x, y, z);
    }

    @Override
    public void scale(float x, float y, float z) {
        scale(ptr, x, y, z);
    }


    @Override
    public void setScale(float x, float y, float z) {
        setScale(ptr, x, y, z);
    }

    @Override
    public void rotate(float x, float y, float z) {
        rotate(ptr, x, y, z);
    }

    @Override
    public void setRotate(float x, float y, float z) {
        setRotate(ptr, x, y, z);
    }

    @Override
    public HVector3 getRotate() {
        return getRotate(ptr);
    }

    @Override
    public void lookAt(float x, float y, float z) {
        lookAt(ptr, x, y, z);
    }

    @Override
    public HVector3 getPosition() {
        return getPosition(ptr);
    }

    @Override
    public void updateTransform(HBKMat4x4 matrix) {
        updateTransform(ptr, matrix);
    }

    @Override
    public void updateTransform2(HMatrix matrix) {
        updateTransform2(ptr, matrix);
    }

    @Override
    public HBKMat4x4 getTransform() {
        return getTransform(ptr);
    }

    @Override
    public HMatrix getTransform2() {
        return getTransform2(ptr);
    }

    @Override
    public HMatrix getWorldTransform() {
        return getWorldTransform(ptr);
    }

    @Override
    public HBKMat4x4 getWorldTransform2() {
        return getWorldTransform2(ptr);
    }


    @Override
    public void setWorldTransform(HMatrix matrix) {
        setWorldTransform(ptr, matrix);
    }

    @Override
    public HBKNode findNode(String name) {
        // The result is typed as the base HBKNode rather than HBKSceneNode, so scene-node-only
        // methods are not available on it; findNodeByMeshId behaves the same way.
        return new HBKNode(findNode(ptr, name));
    }

    @Override
    public HBKNode findNodeByMeshId(int id) {
        return new HBKNode(findNodeByMeshId(ptr, id));
    }


    @Override
    public void removeNode(String name) {
        removeNode(ptr, name);
    }


    @Override
    public void destroy() {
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
    public void loadEffectConfig(String path){
        loadEffectConfig(ptr,path);
    }

    @Override
    public boolean addChild(HNode child) {
        return this.addChild(ptr, child==null?0:child.getNativePtr());
    }


    @Override
    public HNode addChildrenWithConfigPackage(String config) {
        return new HNode(this.addChildrenWithConfigPackage(ptr, config));
    }


    @Override
    public int getChildrenCount() {
        return this.getChildrenCount(ptr);
    }


    @Override
    public HNode getChildByIndex(int index) {
        return new HNode(this.getChildByIndex(ptr, index));
    }

    @Override
    public boolean removeChild(HNode child) {
        return this.removeChild(ptr, child==null?0:child.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String path) {
        return new HNode(this.findNodeByPath(ptr, path));
    }

    @Override
    public boolean appendChildToGroup(HNode child, String groupName) {
        return this.appendChildToGroup(ptr, child==null?0:child.getNativePtr(), groupName);
    }


    @Override
    public void clearChildrenInGroup(String groupName) {
        this.clearChildrenInGroup(ptr, groupName);
    }



    @Override
    public void clearAllChildren() {
        this.clearAllChildren(ptr);
    }


    @Override
    public void destroyChild(HNode child) {
        this.destroyChild(ptr, child==null?0:child.getNativePtr());
    }


    @Override
    public HNode deattachFromParent() {
        return new HNode(this.deattachFromParent(ptr));
    }


    @Override
    public void delayDeattachFromParent() {
        this.delayDeattachFromParent(ptr);
    }


    /**
     * Every native declared here except nativeNew and the static getEffectCode takes the node
     * handle as its first argument; those that return long give handles that the public methods
     * wrap.
     */
    private native long nativeNew();

    private native void addSceneNodeFromModel(long ptr,long modelPtr,boolean clone);

    private native void attachModel(long ptr,long modelPtr);

    private native long clone(long ptr);

    private native void clearChildren(long ptr);

    private native void attachToFace(long ptr,int index);
    private native void setNodeAnimEnable(long ptr,boolean enable);
    private native void update(long ptr);
    private native void delayDeattachFromParent(long ptr);
    private native void removeComponent(long ptr,long componentPtr);
    private native long addComponent(long ptr,long componentPtr);
    private native void setIsEnableDetachFromParent(long ptr,boolean cloneComponent,boolean serialize);
    private native boolean getIsEnableDetachFromParent(long ptr);
    private native boolean reAttachToParent(long ptr,long parentPtr);
    private native boolean getIsAttachToBone(long ptr);
    private native long detachFromParent(long ptr);
    private native long createChild(long ptr,String name);

    private native void setVisible(long ptr,boolean show);
    private native void setNodeTreeVisible(long ptr,boolean show);
    private native long createAnimator(long ptr,String name);
    private native long createMeshRenderer(long ptr,String name);
    private native long createSkinnedMeshRenderer(long ptr,String name);
    private native long create3DTextRenderer(long ptr,String name);
    private native long createPhysicsComponent(long ptr);
    private native long getMeshRenderer(long ptr);
    private native long getSkinnedMeshRenderer(long ptr);
    private native long get3DTextRenderer(long ptr);
    private native long getRenderer(long ptr);
    private native long getPhysicsComponent(long ptr);
    private native long getAnimator(long ptr);
    private native long createPhysicsBones(long ptr,String name);
    private native long createCapsuleCollider(long ptr,String name);
    private native long createSphereCollider(long ptr,String name);
    private native long getSphereCollider(long ptr);
    private native long getCapsuleCollider(long ptr);
    private native long getPhysicsBones(long ptr);
    private native long getCameraComponent(long ptr);
    private native long getLightComponent(long ptr);
    private native long getAnimationComponent(long ptr);
    private native void showOutline(long ptr,boolean show);
    private native void hideOutline(long ptr,boolean show);

    private native void applyPhysicsComponent(long ptr);
    private native long createCamera(long ptr,String name);
    private native long createFaceTracker(long ptr,String name);
    private native long createFace3DTracker(long ptr,String name);
    private native long getFaceTracker(long ptr);
    private native long getFace3DTracker(long ptr);
    private native long createLight(long ptr,String name);
    private native void setApplyLight(long ptr,boolean show);
    private native long getParentNode(long ptr);
    private native void setLayer(long ptr,int layer,boolean set);
    private native int getLayer(long ptr);
    private native void setNodePositionIndex(long ptr,int index);
    private native boolean getIsEnableSerialize(long ptr);
    private native long findSceneNode(long ptr,String name);
    private native int getChildNum(long ptr);
    private native long getChildNodeByIndex(long ptr,int index);
    private native static int getEffectCode();

    /**
     * These natives return Java objects directly, such as HVector3, HMatrix, HBKMat4x4 and String,
     * instead of handles, so the public methods hand them back without wrapping.
     */
    private native HVector3 getRotateV(long ptr);
    private native HVector3 getTranslateV(long ptr);
    private native HVector3 getScaleV(long ptr);
    private native void translate(long ptr, float x, float y, float z);
    private native void setPosition(long ptr, float x, float y, float z);
    private native void scale(long ptr, float x, float y, float z);
    private native void setScale(long ptr, float x, float y, float z);
    private native void rotate(long ptr, float x, float y, float z);
    private native void setRotate(long ptr, float x, float y, float z);
    private native HVector3 getRotate(long ptr);
    private native void lookAt(long ptr, float x, float y, float z);
    private native HVector3 getPosition(long ptr);
    private native void updateTransform(long ptr, HBKMat4x4 matrix);
    private native void updateTransform2(long ptr, HMatrix matrix);
    private native HBKMat4x4 getTransform(long ptr);
    private native HMatrix getTransform2(long ptr);
    private native HMatrix getWorldTransform(long ptr);
    private native HBKMat4x4 getWorldTransform2(long ptr);
    private native void setWorldTransform(long ptr, HMatrix matrix);
    private native long findNode(long ptr, String name);
    private native long findNodeByMeshId(long ptr, int id);
    private native void removeNode(long ptr, String name);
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
    private native void setRenderGroup(long ptr, int renderGroup);
    private native void loadEffectConfig(long ptr, String path);
    /**
     * Takes the child as a raw handle; the public addChild turns a null HNode into 0 before this
     * is called.
     */
    private native boolean addChild(long ptr, long child);
    private native long addChildrenWithConfigPackage(long ptr, String config);
    private native int getChildrenCount(long ptr);
    private native long getChildByIndex(long ptr, int index);
    private native boolean removeChild(long ptr, long child);
    private native long findNodeByPath(long ptr, String path);
    private native boolean appendChildToGroup(long ptr, long child, String groupName);
    private native void clearChildrenInGroup(long ptr, String groupName);
    private native void clearAllChildren(long ptr);
    private native void destroyChild(long ptr, long child);
    private native long deattachFromParent(long ptr);
    /**
     * Returns a handle that the public getModelComponent wraps in an HBKModel without checking for
     * 0.
     */
    private native long getModelComponent(long ptr);

}
