/*
 * Wraps a native rigid-body component: mass, friction, restitution, initial rotation, kinematic,
 * trigger and gravity flags, velocities, damping, forces, impulses, torque, bounding-box queries
 * and the collision shape. Every public method passes the handle inherited from HBKComponent as
 * the first argument to a private native method of the same name, and vectors, quaternions and
 * matrices cross as Java objects. The collision shape crosses as an int equal to an enum
 * constant's ordinal, so the declaration order of HBKCollisionShapeType is part of the contract
 * with native code.
 */
package com.dallevex.beautykit;

public class HBKPhysicsComponent extends HBKComponent {
    public HBKPhysicsComponent(long nativePtr) {
        super(nativePtr);
    }

    /**
     * 获取刚体质量
     * @return 刚体质量大小
     */
    public float getMass() {
        return getMass(ptr);
    }

    /**
     * 设置刚体质量
     * @param mass 刚体质量
     */
    public void setMass(float mass)
	{
	    setMass(ptr, mass);
	}

    /**
     * Order matters: setPhysicsShape sends ordinal() and getPhysicsShape indexes values() with the
     * native int, so HBOX is 0, HCAPSULE is 4 and HNO_SHAPE is 13. Inserting or reordering
     * constants shifts every value after the change.
     */
    public enum HBKCollisionShapeType {
        HBOX,
        HSPHERE,
        HCONE,
        HCYLINDER,
        HCAPSULE,
        HMULTI_SPHERE,
        HCONVEX_TRIANGLE_MESH,
        HBVH_TRIANGLE_MESH,
        HCONVEX_HULL,
        HHEIGHTFIELD,
        HSTATIC_PLANE,
        HCOMPOUND_SHAPE,
        HUNIFORM_SCALING_SHAPE,
        HNO_SHAPE
    }

    /**
     * Three phases with ordinals 0, 1 and 2; no method in this class takes or returns this type.
     */
    public enum HBKCollisionState {
        HCollisionStarted,
        HCollisionProcessed,
        HCollisionEnded
    }


	/**
     *  获取刚体初始旋转
     * @return HQuaternion 四元数
     */
    public HQuaternion getInitRotation() {
        // Returns the quaternion object supplied by native code, with no copy on the Java side.
        return getInitRotation(ptr);

    }

    /**
     * 获取刚体摩擦力
     * @return float 刚体摩擦力
     */
    public float getFriction() {
        return getFriction(ptr);
    }

	/**
     * 设置刚体摩擦力
     * @param friction 刚体摩擦力
     */
    public void setFriction(float friction) {

        setFriction(ptr, friction);
    }

	// restitution 恢复，反弹（involves energy loss)
    /**
     * 获取刚体恢复力
     * @return float 刚体恢复力大小
     */
    public float getRestitution() {
        return getRestitution(ptr);

    }

	// restitution 恢复，反弹（involves energy loss)
    /**
     * 设置刚体恢复力
     * @param restitution 刚体恢复力大小
     */
    public void setRestitution(float restitution) {
        setRestitution(ptr, restitution);
    }

    /**
     * 设置初始旋转
     * @param eulerAngle 旋转四元数
     */
    public void setInitRotation(HQuaternion eulerAngle) {
        // The argument is an HQuaternion passed as is, the same type getInitRotation returns.
        setInitRotation(ptr, eulerAngle);
    }

    public void setStaticPlaneOrientation(float x, float y, float z) {

        // The orientation is sent as three separate floats, with no normalisation on the Java
        // side.
        setStaticPlaneOrientation(ptr, x, y, z);

    }

    /**
     * 设置是否是运动学刚体
     * @param isKinematic 是否是运动学刚体
     */
    public void setKinematic(boolean isKinematic) {
			setKinematic(ptr, isKinematic);
	}

    /**
     * 施加力
     * @param force 推力
     * @param relPos 作用位置
     */
    public void applyForce(HVector3 force, HVector3 relPos) {

        // relPos, the point the force acts at, is passed along with the force; applyCentralForce
        // below takes only a force.
        applyForce(ptr, force, relPos);
    }

	/**
     * 有些情况不需要沿三个轴都有运动，比如角色控制器不需要绕x轴转动，通过设置以下属性
     * @param force 推力
     */
    public void setLinearFactor(HVector3 force) {

	    // One HVector3 carries a value for each axis; setAngularFactor below does the same for
	    // rotation.
	    setLinearFactor(ptr, force);
    }
	/**
     * 有些情况不需要沿三个轴都有运动，比如角色控制器不需要绕x轴转动，通过设置以下属性
     * @param force 扭力
     */
    public void setAngularFactor(HVector3 force) {

        setAngularFactor(ptr, force);
    }

    /**
     * 设置是否参与碰撞
     * @param shouldCollide 是否参与碰撞
     */
    public void shouldCollide(boolean shouldCollide) {
        shouldCollide(ptr, shouldCollide);
    }

	// 设置是否是触发区域
    public void applyTrigger(boolean isTriggerArea) {

        applyTrigger(ptr, isTriggerArea);
    }


	// 设置线速度
    /**
     * 设置线性速度
     * @param linearVelocity 线性速度
     */
    public void setLinearVelocity(HVector3 linearVelocity) {
        setLinearVelocity(ptr, linearVelocity);

    }

	/**
     * 设置 角速度
     * @param angularVelocity 角速度
     */
    public void setAngularVelocity(HVector3 angularVelocity) {

        setAngularVelocity(ptr, angularVelocity);

    }

	/**
     * 设置 线性阻尼系数 _linearDamping ，角阻尼系数_angularDamping
     * @param linearDamping 线性阻尼系数
     * @param angularDamping 角阻尼系数
     */
    public void setDamping(float linearDamping, float angularDamping) {

        setDamping(ptr, linearDamping, angularDamping);

    }
	// 获取 线速度

    /**
     * 获取线性速度
     * @return 获取线性速度
     */
    public HVector3 getLinearVelocity() {
        return getLinearVelocity(ptr);
    }

	// 获取 角速度
    /**
     * 获取 角速度
     * @return 获取 角速度
     */
    public HVector3 getAngularVelocity() {
        return getAngularVelocity(ptr);
    }

	/**
     * 获取 包围盒中心
     * @return 包围盒中心
     */
    public HVector3 getAabbCenter() {
        return getAabbCenter(ptr);
    }

    /**
     * 获取 包围盒范围
     * @return 包围盒范围
     */
    public HVector3 getAabbExtents() {
        return getAabbExtents(ptr);
    }


    /**
     * 获取位置
     * @return 位置
     */
    public HVector3 getPosition(){
        return getPosition(ptr);
    }


    /**
     * 设置碰撞区域形状
     * @param type 设置碰撞区域形状
     */
    public void setPhysicsShape(HBKCollisionShapeType type) {

        // A null type throws NullPointerException at ordinal() before any native call is made.
        setPhysicsShape(ptr, type.ordinal());

    }

	/// 获得碰撞区域形状类型
    /**
     * 获取碰撞区域形状
     * @return HBKCollisionShapeType
     */
    public HBKCollisionShapeType getPhysicsShape() {
        // The native int is used directly as an array index, so a value outside 0 to 13 throws
        // ArrayIndexOutOfBoundsException rather than returning null. values() also builds a new
        // array on every call.
        return HBKCollisionShapeType.values()[getPhysicsShape(ptr)];
    }


	/**
     * 设置重力是否启用
     * @param enable 重力
     */
    public void applyGravity(boolean enable) {
        applyGravity(ptr, enable);
    }

	// 预测积分位置
    public HVector3 predictIntegratedTransform(float stepTime, float fixedTimeStep, HVector3 currPos, HVector3 predictPos) {
        // Both time values and both vectors go to native code, and its HVector3 result is
        // returned; this method does not read predictPos itself.
        return predictIntegratedTransform(ptr, stepTime, fixedTimeStep, currPos, predictPos);
    }

	// 预测积分速度
    public HVector3 predictIntegratedVeloc(float stepTime, float fixedTimeStep, HVector3 currVel, HVector3 predictVel){
        // Velocity counterpart of predictIntegratedTransform, with the same argument order: step
        // time, fixed step, current value, predicted value.
        return predictIntegratedVeloc(ptr, stepTime, fixedTimeStep, currVel, predictVel);
    }

	// 应用转矩
    public void applyTorque (HVector3 torque) {
        applyTorque(ptr, torque);
    }

	// 应用冲量
    public void applyCentralImpulse (HVector3 impulse) {
        // Takes no position; applyImpulse below adds relPos, just as applyForce differs from
        // applyCentralForce.
        applyCentralImpulse(ptr, impulse);
    }

	// 应用冲量
    public void applyImpulse (HVector3 impulse, HVector3 relPos) {

        applyImpulse(ptr, impulse, relPos);
    }

	/**
     * 应用推力
     * @param impulse 推力
     */
    public void applyCentralPushImpulse (HVector3 impulse) {
        applyCentralPushImpulse(ptr, impulse);

    }

	/**
     * 应用力
     * @param force 力
     */
    public void applyCentralForce (HVector3 force) {
        applyCentralForce(ptr, force);

    }

	// 是否是静态刚体
    public boolean isStatic() {
        return isStatic(ptr);
    }
	// 是否是运动学刚体
    public boolean isKinematic() {
        return isKinematic(ptr);

    }

	// 设置世界变换
    public void setWorldTransform(HMatrix worldTransform)
    {
        setWorldTransform(ptr, worldTransform);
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
        // This component is the source; a null destination is sent as handle 0 rather than as a
        // null object.
        cloneTo(ptr, (dstComponent == null)?0:dstComponent.getNativePtr());
    }






    /**
     * Bound by JNI naming from the package, class and method names, so renames need matching
     * native changes; the shape crosses here as a plain int, not as the enum.
     */
    private native float getMass(long ptr);
    private native void setMass(long ptr, float mass);
    private native HQuaternion getInitRotation(long ptr);
    private native float getFriction(long ptr);
    private native void setFriction(long ptr, float friction);
    private native float getRestitution(long ptr);
    private native void setRestitution(long ptr, float restitution);
    private native void setInitRotation(long ptr, HQuaternion eulerAngle);
    private native void setStaticPlaneOrientation(long ptr, float x, float y, float z);
    private native void setKinematic(long ptr, boolean isKinematic);
    private native void applyForce(long ptr, HVector3 force, HVector3 relPos);
    private native void setLinearFactor(long ptr, HVector3 force);
    private native void setAngularFactor(long ptr, HVector3 force);
    private native void shouldCollide(long ptr, boolean shouldCollide);
    private native void applyTrigger(long ptr, boolean isTriggerArea);
    private native void setLinearVelocity(long ptr, HVector3 linearVelocity);
    private native void setAngularVelocity(long ptr, HVector3 angularVelocity);
    /**
     * Both coefficients travel in one call, linear first, and this class has no getter for either.
     */
    private native void setDamping(long ptr, float linearDamping, float angularDamping);
    private native HVector3 getLinearVelocity(long ptr);
    private native HVector3 getAngularVelocity(long ptr);
    private native HVector3 getAabbCenter(long ptr);
    private native HVector3 getAabbExtents(long ptr);
    private native HVector3 getPosition(long ptr);
    private native void setPhysicsShape(long ptr, int type);
    private native int getPhysicsShape(long ptr);
    private native void applyGravity(long ptr, boolean enable);
    private native HVector3 predictIntegratedTransform(long ptr, float stepTime, float fixedTimeStep, HVector3 currPos, HVector3 predictPos);
    private native HVector3 predictIntegratedVeloc(long ptr, float stepTime, float fixedTimeStep, HVector3 currVel, HVector3 predictVel);
    private native void applyTorque ( long ptr,HVector3 torque);
    private native void applyCentralImpulse (long ptr,HVector3 impulse );
    private native void applyImpulse ( long ptr,HVector3 impulse , HVector3 relPos);
    private native void applyCentralPushImpulse (long ptr, HVector3 impulse );
    private native void applyCentralForce ( long ptr, HVector3 force);
    private native boolean isStatic(long ptr);
    private native boolean isKinematic(long ptr);
    private native void setWorldTransform(long ptr, HMatrix worldTransform);
    private native void setIsActive(long ptr, boolean isActive);
    private native boolean getIsActive(long ptr);
    private native void cloneTo(long ptr, long dstComponentPtr);

}
