/*
 * Wraps a native capsule collider behind the inherited ptr handle. Every accessor and override
 * passes ptr and its arguments to a private native method, and values are read back from native
 * rather than kept in Java fields.
 */
package com.dallevex.beautykit;

/**
 * HBKCapsuleCollider 胶囊碰撞体组件
 */
public class HBKCapsuleCollider extends HBKPhysicsCollider {

    public HBKCapsuleCollider(long ptr){
        super(ptr);
    }

    /**
     * 设置胶囊碰撞体半径
     * @param radius 半径
     */
    public void setRadius(float radius){
        setRadius(ptr, radius);
    }

    /**
     * 获取胶囊碰撞体半径
     * @return 半径
     */
    public float getRadius(){
        return getRadius(ptr);
    }

    /**
     * 设置胶囊碰撞体的中心坐标
     * @param x 坐标x
     * @param y 坐标y
     * @param z 坐标z
     */
    public void setCenter(float x, float y, float z){
        setCenter(ptr, x, y, z);
    }

    /**
     * 获取胶囊碰撞体的中心
     * @return 中心坐标向量
     */
    public HVector3 getCenter(){
        // Unlike the other getters, the native method here returns an HVector3 object directly
        // rather than a primitive.
        return getCenter(ptr);
    }

    /**
     * 设置胶囊碰撞体高度
     * @param height 高度
     */
    public void setHeight(float height){
        setHeight(ptr, height);
    }

    /**
     * 获取胶囊碰撞体高度
     * @return 高度
     */
    public float getHeight(){
        return getHeight(ptr);
    }

    /**
     * 设置胶囊碰撞体方向
     * @param direction 方向
     */
    public void setDirection(int direction){
        // direction is a raw int, not an enum, and is forwarded unchecked, so only native code
        // fixes which values are valid.
        setDirection(ptr, direction);
    }

    /**
     * 获取胶囊碰撞体方向
     * @return 方向
     */
    public int getDirection(){
        return getDirection(ptr);
    }

    @Override
    public void showCollider() {
        showCollider(this.ptr);
    }

    @Override
    public void hideCollider() {
        hideCollider(this.ptr);
    }

    @Override
    public void setIsActive(boolean b) {
        setIsActive(this.ptr,b);
    }

    @Override
    public boolean getIsActive() {
        return getIsActive(this.ptr);
    }

    @Override
    public void cloneTo(HBKComponent component) {
        // A null component becomes handle 0 (the int literal widens to long) instead of throwing;
        // the cloning itself is done natively from this ptr to that handle.
        cloneTo(this.ptr,component == null ? 0 : component.getNativePtr());
    }

    private native void setRadius(long ptr, float radius);
    private native float getRadius(long ptr);
    private native void setCenter(long ptr, float x, float y, float z);
    private native HVector3 getCenter(long ptr);
    private native void setHeight(long ptr,float height);
    private native float getHeight(long ptr);
    private native void setDirection(long ptr,int direction);
    private native int getDirection(long ptr);
    private native void showCollider(long ptr);
    private native void hideCollider(long ptr);
    private native void setIsActive(long ptr,boolean b);
    private native boolean getIsActive(long ptr);
    private native void cloneTo(long ptr,long compPtr);
}
