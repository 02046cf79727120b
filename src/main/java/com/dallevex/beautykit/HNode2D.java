/*
 * Extends the node wrapper with calls for 2D placement, appearance, actions and coordinate
 * conversion, each forwarding the inherited handle to a private native method of this class. Value
 * types such as HVector2, HQuaternion, HBKSizeF, HBKRectF, HMatrix and HColor3B cross the boundary
 * as Java objects, while HAction and child nodes cross as handles. The class also redeclares
 * HNode's lifecycle and child-management methods with its own natives. Calls on an HNode2D, even
 * through an HNode reference, therefore reach this class's native entry points instead of HNode's.
 * The nested enum fixes the integers sent to native code for blend modes.
 */
package com.dallevex.beautykit;

public class HNode2D extends HNode
{

    /**
     * The only constructor: it wraps a handle the caller already has and does not allocate a
     * native object itself.
     */
    public HNode2D(long ptr) {
        super(ptr);
    }

    /**
     * Supplies the handle when HNode's no-argument constructor runs for this type, using this
     * class's own native allocator rather than HNode's.
     */
    protected long newObject()
    {
        return this.nativeNew();
    }

    /**
     * Hides HNode.effectCode: HNode2D.effectCode() calls this class's native getEffectCode, while
     * a call written as HNode.effectCode() still reaches HNode's.
     */
    public static int effectCode()
    {
        return getEffectCode();
    }

    public void setScaleX(float scaleX)
    {
        this.setScaleX(this.ptr, scaleX);
    }

    public float getScaleX()
    {
        return this.getScaleX(this.ptr);
    }

    public void setScaleY(float scaleY)
    {
        this.setScaleY(this.ptr, scaleY);
    }

    public float getScaleY()
    {
        return this.getScaleY(this.ptr);
    }

    public void setScale(float scale)
    {
        this.setScale(this.ptr, scale);
    }

    public float getScale()
    {
        return this.getScale(this.ptr);
    }

    /**
     * Passes the HVector2 object itself to native code rather than a handle. Nothing here checks
     * for null, and the same holds for the vector, quaternion, size, matrix and color setters
     * below.
     */
    public void setPosition(HVector2 pos)
    {
        this.setPosition(this.ptr, pos);
    }

    public void setPositionNormalized(HVector2 pos)
    {
        this.setPositionNormalized(this.ptr, pos);
    }

    /**
     * Returns whatever HVector2 the native call builds. The getters for normalized position,
     * anchor point, content size, bounding boxes, matrices and color follow the same pattern.
     */
    public HVector2 getPosition()
    {
        return this.getPosition(this.ptr);
    }

    public HVector2 getPositionNormalized()
    {
        return this.getPositionNormalized(this.ptr);
    }

    public void setPositionX(float x)
    {
        this.setPositionX(this.ptr, x);
    }

    public float getPositionX()
    {
        return this.getPositionX(this.ptr);
    }

    public void setPositionY(float y)
    {
        this.setPositionY(this.ptr, y);
    }

    public float getPositionY()
    {
        return this.getPositionY(this.ptr);
    }

    public void setSkewX(float skewX)
    {
        this.setSkewX(this.ptr, skewX);
    }

    public float getSkewX()
    {
        return this.getSkewX(this.ptr);
    }

    public void setSkewY(float skewY)
    {
        this.setSkewY(this.ptr, skewY);
    }

    public float getSkewY()
    {
        return this.getSkewY(this.ptr);
    }

    public void setRotation(float rotation)
    {
        this.setRotation(this.ptr, rotation);
    }

    public float getRotation()
    {
        return this.getRotation(this.ptr);
    }

    /**
     * The rotation is handed over as an HQuaternion object, and how it relates to setRotation is
     * left to native code.
     */
    public void setRotationQuat(HQuaternion quaternion)
    {
        this.setRotationQuat(this.ptr, quaternion);
    }

    public HQuaternion getRotationQuat()
    {
        return this.getRotationQuat(this.ptr);
    }

    public void setRotationSkewX(float rotation)
    {
        this.setRotationSkewX(this.ptr, rotation);
    }

    public float getRotationSkewX()
    {
        return this.getRotationSkewX(this.ptr);
    }

    public void setRotationSkewY(float rotation)
    {
        this.setRotationSkewY(this.ptr, rotation);
    }

    public float getRotationSkewY()
    {
        return this.getRotationSkewY(this.ptr);
    }

    public void setIgnoreAnchorPointForPosition(boolean ignore)
    {
        this.setIgnoreAnchorPointForPosition(this.ptr, ignore);
    }

    public boolean isIgnoreAnchorPointForPosition()
    {
        return this.isIgnoreAnchorPointForPosition(this.ptr);
    }

    public void setAnchorPoint(HVector2 anchorPoint)
    {
        this.setAnchorPoint(this.ptr, anchorPoint);
    }

    public HVector2 getAnchorPoint()
    {
        return this.getAnchorPoint(this.ptr);
    }

    public HVector2 getAnchorPointInPoints()
    {
        return this.getAnchorPointInPoints(this.ptr);
    }

    public void setContentSize(HBKSizeF contentSize)
    {
        this.setContentSize(this.ptr, contentSize);
    }

    public HBKSizeF getContentSize()
    {
        return this.getContentSize(this.ptr);
    }

    public void setVisible(boolean visible)
    {
        this.setVisible(this.ptr, visible);
    }

    public boolean isVisible()
    {
        return this.isVisible(this.ptr);
    }

    public void setCameraMask(int mask)
    {
        this.setCameraMask(this.ptr, mask);
    }

    public int getCameraMask()
    {
        return this.getCameraMask(this.ptr);
    }

    /**
     * Sends the enum's ordinal, so the order of constants in HBlendMethod is part of the native
     * contract: HALPHA_NON_PREMULTIPLIED goes across as 2. A null argument throws
     * NullPointerException before any native call.
     */
    public void setBlendMethod(HBlendMethod blendMethod)
    {
        this.setBlendMethod(this.ptr, blendMethod.ordinal());
    }

    public void cleanup()
    {
        this.cleanup(this.ptr);
    }

    public HBKRectF getBoundingBoxInScreen()
    {
        return this.getBoundingBoxInScreen(this.ptr);
    }

    public HBKRectF getBoundingBox()
    {
        return this.getBoundingBox(this.ptr);
    }

    /**
     * Turns the action into its handle, sending 0 for null; stopAction below does the same.
     */
    public void runAction(HAction action)
    {
        this.runAction(this.ptr, (action == null ? 0 : action.getNativePtr()));
    }

    public void stopAllActions()
    {
        this.stopAllActions(this.ptr);
    }

    public void stopAction(HAction action)
    {
        this.stopAction(this.ptr, (action == null ? 0 : action.getNativePtr()));
    }

    public void stopActionByTag(int actionTag)
    {
        this.stopActionByTag(this.ptr, actionTag);
    }

    public void stopAllActionsByTag(int actionTag)
    {
        this.stopAllActionsByTag(this.ptr, actionTag);
    }

    public void stopActionsByFlags(int flags)
    {
        this.stopActionsByFlags(this.ptr, flags);
    }

    /**
     * Each call wraps the returned handle in a new HAction, so repeated lookups by the same tag
     * give distinct Java objects.
     */
    public HAction getActionByTag(int tag)
    {
        return new HAction(this.getActionByTag(this.ptr, tag));
    }

    public int getNumberOfRunningActions()
    {
        return this.getNumberOfRunningActions(this.ptr);
    }

    public int getNumberOfRunningActionsByTag(int tag)
    {
        return this.getNumberOfRunningActionsByTag(this.ptr, tag);
    }

    /**
     * Each of the four transform getters returns what its own native call yields. Nothing is
     * cached on the Java side, so every call goes back across JNI.
     */
    public HMatrix getNodeToParentTransform()
    {
        return this.getNodeToParentTransform(this.ptr);
    }

    public HMatrix getParentToNodeTransform()
    {
        return this.getParentToNodeTransform(this.ptr);
    }

    public HMatrix getNodeToWorldTransform()
    {
        return this.getNodeToWorldTransform(this.ptr);
    }

    public HMatrix getWorldToNodeTransform()
    {
        return this.getWorldToNodeTransform(this.ptr);
    }

    /**
     * Point conversion happens entirely in native code: the input vector is handed over as an
     * object, and the result is whatever HVector2 the native call returns.
     */
    public HVector2 convertToNodeSpace(HVector2 worldPoint)
    {
        return this.convertToNodeSpace(this.ptr, worldPoint);
    }

    public HVector2 convertToWorldSpace(HVector2 nodePoint)
    {
        return this.convertToWorldSpace(this.ptr, nodePoint);
    }

    /**
     * The HMatrix is passed as an object, so a null argument reaches native code unchanged.
     */
    public void setAdditionalTransform(HMatrix transform)
    {
        this.setAdditionalTransform(this.ptr, transform);
    }

    /**
     * Opacity is carried as a plain int in both directions, and no range check happens on the Java
     * side.
     */
    public int getOpacity()
    {
        return this.getOpacity(this.ptr);
    }

    public void setOpacity(int opacity)
    {
        this.setOpacity(this.ptr, opacity);
    }

    public HColor3B getColor()
    {
        return this.getColor(this.ptr);
    }

    public void setColor(HColor3B color)
    {
        this.setColor(this.ptr, color);
    }

    /**
     * Redeclares HNode.destroy so that it calls this class's private native destroy. Private
     * methods are not inherited, so without this the call would go to HNode's native. The same
     * reasoning applies to every redeclared method down to delayDeattachFromParent.
     */
    public void destroy()
    {
        this.destroy(this.ptr);
    }

    public void delayDestroy()
    {
        this.delayDestroy(this.ptr);
    }

    public String getName()
    {
        return this.getName(this.ptr);
    }

    public void setName(String name)
    {
        this.setName(this.ptr, name);
    }

    public void reset()
    {
        this.reset(this.ptr);
    }

    public void setOrder(int order)
    {
        this.setOrder(this.ptr, order);
    }

    public int getOrder()
    {
        return this.getOrder(this.ptr);
    }

    public void activate()
    {
        this.activate(this.ptr);
    }

    public void deactivate()
    {
        this.deactivate(this.ptr);
    }

    public boolean isActivated()
    {
        return this.isActivated(this.ptr);
    }

    public void setRenderGroup(int group)
    {
        this.setRenderGroup(this.ptr, group);
    }

    public void loadEffectConfig(String configPackage)
    {
        this.loadEffectConfig(this.ptr, configPackage);
    }

    /**
     * A null child is sent as handle 0, as in HNode.addChild.
     */
    public boolean addChild(HNode child)
    {
        return this.addChild(this.ptr, (child == null ? 0 : child.getNativePtr()));
    }

    /**
     * Returns a plain HNode wrapper, not an HNode2D, so 2D calls on the result need a new HNode2D
     * built from its getNativePtr().
     */
    public HNode addChildrenWithConfigPackage(String configPackage)
    {
        return new HNode(this.addChildrenWithConfigPackage(this.ptr, configPackage));
    }

    public int getChildrenCount()
    {
        return this.getChildrenCount(this.ptr);
    }

    /**
     * Also wraps the result in a plain HNode, with a new wrapper made on each call for the
     * returned handle.
     */
    public HNode getChildByIndex(int index)
    {
        return new HNode(this.getChildByIndex(this.ptr, index));
    }

    public boolean removeChild(HNode child)
    {
        return this.removeChild(this.ptr, (child == null ? 0 : child.getNativePtr()));
    }

    public HNode findNodeByPath(String path)
    {
        return new HNode(this.findNodeByPath(this.ptr, path));
    }

    public boolean appendChildToGroup(HNode child, String group)
    {
        return this.appendChildToGroup(this.ptr, (child == null ? 0 : child.getNativePtr()), group);
    }

    public void clearChildrenInGroup(String group)
    {
        this.clearChildrenInGroup(this.ptr, group);
    }

    public void clearAllChildren()
    {
        this.clearAllChildren(this.ptr);
    }

    /**
     * Sends 0 for a null child, like the other child calls. The child's wrapper keeps its old ptr
     * value afterward.
     */
    public void destroyChild(HNode child)
    {
        this.destroyChild(this.ptr, (child == null ? 0 : child.getNativePtr()));
    }

    /**
     * Wraps the handle returned by the native detach in a new plain HNode.
     */
    public HNode deattachFromParent()
    {
        return new HNode(this.deattachFromParent(this.ptr));
    }

    public void delayDeattachFromParent()
    {
        this.delayDeattachFromParent(this.ptr);
    }

    /**
     * These natives are bound under this class's name. The library must therefore export
     * HNode2D-specific entry points for every one, including those that duplicate HNode's
     * lifecycle and child calls.
     */
    private static native int getEffectCode();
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
    private native void setRotationSkewX(long ptr, float rotation);
    private native float getRotationSkewX(long ptr);
    private native void setRotationSkewY(long ptr, float rotation);
    private native float getRotationSkewY(long ptr);
    private native void setIgnoreAnchorPointForPosition(long ptr, boolean ignore);
    private native boolean isIgnoreAnchorPointForPosition(long ptr);
    private native void setAnchorPoint(long ptr, HVector2 anchorPoint);
    private native HVector2 getAnchorPoint(long ptr);
    private native HVector2 getAnchorPointInPoints(long ptr);
    private native void setContentSize(long ptr, HBKSizeF contentSize);
    private native HBKSizeF getContentSize(long ptr);
    private native void setVisible(long ptr, boolean visible);
    private native boolean isVisible(long ptr);
    private native void setCameraMask(long ptr, int mask);
    private native int getCameraMask(long ptr);
    /**
     * Receives the ordinal from setBlendMethod, not the enum.
     */
    private native void setBlendMethod(long ptr, int blendMethod);
    private native void cleanup(long ptr);
    private native HBKRectF getBoundingBoxInScreen(long ptr);
    private native HBKRectF getBoundingBox(long ptr);
    private native void runAction(long ptr, long action);
    private native void stopAllActions(long ptr);
    private native void stopAction(long ptr, long action);
    private native void stopActionByTag(long ptr, int actionTag);
    private native void stopAllActionsByTag(long ptr, int actionTag);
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
    /**
     * Duplicates HNode's lifecycle and tree natives with the same signatures; because all are
     * private, these neither clash with nor replace HNode's.
     */
    private native long nativeNew();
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
    private native void loadEffectConfig(long ptr, String configPackage);
    private native boolean addChild(long ptr, long child);
    private native long addChildrenWithConfigPackage(long ptr, String configPackage);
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
     * Ordinals 0 to 3, in declaration order, are the values setBlendMethod sends, so inserting or
     * reordering constants changes what native code receives.
     */
    public enum HBlendMethod
    {
        HDISABLE,
        HALPHA_PREMULTIPLIED,
        HALPHA_NON_PREMULTIPLIED,
        HADDITIVE
    }
}
