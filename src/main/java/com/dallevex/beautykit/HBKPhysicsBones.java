/*
 * Wraps a native physics-bones component whose joint nodes carry friction, collider radius, mass,
 * an internal force, elasticity, stiffness and a collider scale. The constructor hands the handle
 * to HBKComponent, and every public method passes that inherited ptr first to a private native
 * method of the same name. setIsActive, getIsActive and cloneTo override HBKComponent so they go
 * to this class's own native entry points.
 */
package com.dallevex.beautykit;

public class HBKPhysicsBones extends HBKComponent {


    public HBKPhysicsBones(long nativePtr) {
        super(nativePtr);
    }


    /**
     * 设置关节节点摩擦力
     *
     * @param friction 摩擦力
     */
    public void setFriction(float friction) {
        setFriction(ptr, friction);
    }

    /**
     * Takes a single value with no node index; setColliderRadiusByNodeIndex is the per-node form.
     */
    public void setColliderRadius(float factor) {
        setColliderRadius(ptr, factor);
    }

    public float getColliderRadius() {
        return getColliderRadius(ptr);
    }

    /**
     * 根据索引设置关节节点碰撞体半径
     *
     * @param index    关节节点索引，值为从0开始的非负数
     * @param colliderRaduis  碰撞体半径
     */
    public void setColliderRadiusByNodeIndex(int index, float colliderRaduis) {
        // A negative index is passed on unchecked; Java applies no bounds check against the node
        // count.
        setColliderRadiusByNodeIndex(ptr, index, colliderRaduis);
    }

    public float getFriction() {
        return getFriction(ptr);
    }

    /**
     * 设置骨骼碰撞体的缩放比例
     *
     * @param x 缩放系数（x方向）
     * @param y 缩放系数（y方向）
     * @param z 缩放系数（z方向）
     */
    public void setScale(float x, float y, float z) {
        setScale(ptr, x, y, z);
    }

    /**
     * 获取骨骼碰撞体的缩放比例
     *
     * @return 缩放系数（x, y, z）
     */
    public HVector3 getScale() {
        // Returns the HVector3 built by native code; the Java side makes no copy.
        return getScale(ptr);
    }

    /**
     * 设置关节节点质量
     *
     * @param mass 质量
     */
    public void setMass(float mass) {
        setMass(ptr, mass);
    }

    public float getMass() {
        return getMass(ptr);
    }

    /**
     * 设置关节节点内力
     *
     * @param x x轴内力
     * @param y y轴内力
     * @param z z轴内力
     */
    public void setInternalGravity(float x, float y, float z) {
        setInternalGravity(ptr, x, y, z);
    }

    /**
     * 设置关节节点弹性(反弹)
     *
     * @param elasticity 弹性
     */
    public  void setElasticity(float elasticity) {
        setElasticity(ptr, elasticity);
    }

    public float getElasticity() {
        return getElasticity(ptr);
    }

    /**
     * 设置关节节点刚度（弹性系数）
     *
     * @param stiffness 刚度
     */
    public void setStiffness(float stiffness) {
        setStiffness(ptr, stiffness);
    }

    public float getStiffness() {
        return getStiffness(ptr);
    }

    @Override
    public void setIsActive(boolean isActive) {
        setIsActive(ptr, isActive);
    }

    @Override
    public boolean getIsActive()
    {
        return getIsActive(ptr);
    }

    @Override
    public void cloneTo(HBKComponent dstComponent) {
        // This component's handle is the source and dstComponent the target; a null destination is
        // sent as handle 0.
        cloneTo(ptr, (dstComponent == null)?0:dstComponent.getNativePtr());
    }


    private native void setFriction(long ptr, float friction);
    private native void setColliderRadius(long ptr, float factor);
    private native void setColliderRadiusByNodeIndex(long ptr, int index, float colliderRaduis);

    private native float getColliderRadius(long ptr);
    private native float getFriction(long ptr);
    private native void setScale(long ptr, float x, float y, float z);
    private native HVector3 getScale(long ptr);
    private native void setMass(long ptr, float mass);
    private native float getMass(long ptr);
    private native void setInternalGravity(long ptr, float x, float y, float z);
    private native void setElasticity(long ptr, float elasticity);
    private native float getElasticity(long ptr);
    private native void setStiffness(long ptr, float stiffness);
    private native float getStiffness(long ptr);
    private native void setIsActive(long ptr, boolean isActive);
    private native boolean getIsActive(long ptr);
    private native void cloneTo(long ptr, long dstComponentPtr);

}
