/*
 * Wraps a native scene node, covering its transform, child lookup and removal, lifecycle,
 * ordering, activation and grouping. It extends HNode3D and overrides its node operations so that
 * each one forwards `ptr` to a private native method of the same name. Lookups that return nodes
 * build a new wrapper on each call: findNode and findNodeByMeshId give HBKNode, while the
 * overridden HNode methods give plain HNode. Child arguments are sent as native handles, and null
 * becomes 0.
 */
package com.dallevex.beautykit;

public class HBKNode extends HNode3D {
    /**
     * The handle is passed to HNode3D, which holds the `ptr` field used below.
     */
    public HBKNode(long ptr){ super(ptr);}

    @Override
    protected long newObject() {
        return nativeNew();
    }

    public static int effectCode() {
        // Static, so the code can be read without a node instance or handle.
        return getEffectCode();
    }

    public void translate(float x, float y, float z){
        // translate, setPosition, scale, setScale, rotate and setRotate call separate native
        // methods; the three floats are forwarded in x, y, z order.
        translate(ptr,x,y,z);
    }

    public void setPosition(float x, float y, float z){
        setPosition(ptr,x,y,z);
    }

    public void scale(float x, float y, float z){
        scale(ptr,x,y,z);
    }

    public void setScale(float x, float y, float z){
        setScale(ptr,x,y,z);
    }

    public void rotate(float x, float y, float z){
        rotate(ptr,x,y,z);
    }

    public void setRotate(float x, float y, float z){
        setRotate(ptr,x,y,z);
    }

    public HVector3 getRotate(){
        // The HVector3 is built on the native side and returned directly.
        return getRotate(ptr);
    }

    public void lookAt(float x, float y, float z){
        lookAt(ptr,x,y,z);
    }

    public HVector3 getPosition(){
        return getPosition(ptr);
    }

    public void updateTransform(HBKMat4x4 mat4x4){
        // Transforms come in two matrix types: HBKMat4x4 for updateTransform and getTransform, and
        // HMatrix for the methods ending in 2.
        updateTransform(ptr,mat4x4);
    }

    public void updateTransform2(HMatrix matrix){
        updateTransform2(ptr,matrix);
    }

    public HBKMat4x4 getTransform(){
        return getTransform(ptr);
    }

    public HMatrix getTransform2(){
        return getTransform2(ptr);
    }

    public HMatrix getWorldTransform(){
        // The naming is reversed here: getWorldTransform returns HMatrix, while getWorldTransform2
        // returns HBKMat4x4.
        return getWorldTransform(ptr);
    }

    public HBKMat4x4 getWorldTransform2(){
        return getWorldTransform2(ptr);
    }

    public void update(){
        update(ptr);
    }

    public void setWorldTransform(HMatrix matrix){
        setWorldTransform(ptr,matrix);
    }

    public HBKNode findNode(String key){
        // The result is wrapped as HBKNode, unlike findNodeByPath, which returns a plain HNode.
        return new HBKNode(findNode(ptr,key));
    }

    public HBKNode findNodeByMeshId(int meshId){
        // The mesh id is forwarded, and the result is wrapped without checking for a zero handle.
        return new HBKNode(findNodeByMeshId(ptr,meshId));
    }

    public void removeNode(String key){
        removeNode(ptr,key);
    }

    public int getChildNum(){
        return getChildNum(ptr);
    }

    @Override
    public void destroy() {
        destroy(ptr);
    }

    @Override
    public void delayDestroy() {
        delayDestroy(ptr);
    }

    @Override
    public String getName() {
        return getName(ptr);
    }

    @Override
    public void setName(String name) {
        setName(ptr, name);
    }

    @Override
    public void reset() {
        reset(ptr);
    }

    @Override
    public void setOrder(int order) {
        setOrder(ptr,order);
    }

    @Override
    public int getOrder() {
        return getOrder(ptr);
    }

    @Override
    public void activate() {
        activate(ptr);
    }

    @Override
    public void deactivate() {
        deactivate(ptr);
    }

    @Override
    public boolean isActivated() {
        return isActivated(ptr);
    }

    @Override
    public void setRenderGroup(int renderGroup) {
        setRenderGroup(ptr,renderGroup);
    }

    @Override
    public void loadEffectConfig(String resourceKey) {
        loadEffectConfig(ptr,resourceKey);
    }

    @Override
    public boolean addChild(HNode child) {
        // A null child is sent as handle 0; the boolean comes from native code.
        return addChild(ptr,(child==null)?0:child.getNativePtr());
    }

    @Override
    public HNode addChildrenWithConfigPackage(String resourceKey) {
        // The new child is wrapped as a plain HNode, not HBKNode, so HBKNode methods cannot be
        // called on the result.
        return new HNode(addChildrenWithConfigPackage(ptr,resourceKey));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int index) {
        return new HNode(getChildByIndex(ptr,index));
    }

    @Override
    public boolean removeChild(HNode child) {
        return removeChild(ptr,(child==null)?0:child.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String nodePath) {
        return new HNode(findNodeByPath(ptr,nodePath));
    }

    @Override
    public boolean appendChildToGroup(HNode child, String groupName) {
        // The child is sent as its handle, or 0 for null, together with the group name.
        return appendChildToGroup(ptr,(child==null)?0:child.getNativePtr(),groupName);
    }

    @Override
    public void clearChildrenInGroup(String groupName) {
        clearChildrenInGroup(ptr,groupName);
    }

    @Override
    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    @Override
    public void destroyChild(HNode child) {
        destroyChild(ptr,(child==null)?0:child.getNativePtr());
    }

    @Override
    public HNode deattachFromParent() {
        // The native result is wrapped in a new HNode.
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }


    private native long nativeNew();
    private static native int getEffectCode();


    private native void translate(long ptr, float x, float y, float z);
    private native void setPosition(long ptr, float x, float y, float z);
    private native void scale(long ptr, float x, float y, float z);
    private native void setScale(long ptr, float x, float y, float z);
    private native void rotate(long ptr, float x, float y, float z);
    private native void setRotate(long ptr, float x, float y, float z);
    private native HVector3 getRotate(long ptr);
    private native void lookAt(long ptr, float x, float y, float z);
    private native HVector3 getPosition(long ptr);
    private native void updateTransform(long ptr,HBKMat4x4 mat4x4);
    private native void updateTransform2(long ptr,HMatrix matrix);
    private native HBKMat4x4 getTransform(long ptr);
    private native HMatrix getTransform2(long ptr);
    private native HMatrix getWorldTransform(long ptr);
    private native HBKMat4x4 getWorldTransform2(long ptr);
    private native void update(long ptr);
    private native void setWorldTransform(long ptr,HMatrix hMatrix);
    private native long findNode(long ptr, String name);
    private native long findNodeByMeshId(long ptr, int id);
    private native void removeNode(long ptr,String name);
    private native int getChildNum(long ptr);


    private native void destroy(long ptr);
    private native void delayDestroy(long ptr);
    private native String getName(long ptr);
    private native void setName(long ptr,String name);
    private native void setOrder(long ptr, int order);
    private native int getOrder(long ptr);
    private native void activate(long ptr);
    private native void deactivate(long ptr);
    private native boolean isActivated(long ptr);
    private native void setRenderGroup(long ptr, int renderGroup);
    private native void loadEffectConfig(long ptr, String resourceKey);
    private native boolean addChild(long ptr, long child);
    private native long addChildrenWithConfigPackage(long ptr, String resourceKey);
    private native int getChildrenCount(long ptr);
    private native long getChildByIndex(long ptr, int index);
    private native boolean removeChild(long ptr, long child);
    private native long findNodeByPath(long ptr, String nodePath);
    private native boolean appendChildToGroup(long ptr, long child, String groupName);
    private native void clearChildrenInGroup(long ptr, String groupName);
    private native void clearAllChildren(long ptr);
    private native void destroyChild(long ptr, long child);
    private native long deattachFromParent(long ptr);
    private native void delayDeattachFromParent(long ptr);
    private native void reset(long ptr);

}
