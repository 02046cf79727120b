/*
 * Each public instance method wraps a native drawing node and forwards to a private native method
 * of the same name, passing the inherited ptr handle first. The Java object keeps no drawing,
 * transform or tree state of its own, so every getter makes a fresh native call. Shape methods add
 * lines, rectangles, circles, Bézier curves, dots, segments and triangles in a given HColor4F, and
 * line width and isolation are set the same way. The rest covers transform, visibility, actions,
 * children and lifecycle. Node and action arguments are reduced to their native handles, with null
 * sent as 0. Returned long handles are wrapped in new HAction or HNode objects.
 */
package com.dallevex.beautykit;

/**
 * Because the natives below are private, JNI resolves them under this class's own name, so each
 * one needs a native entry for HDrawNode even where HNode2D declares one of the same name.
 */
public class HDrawNode extends HNode2D
{
    /**
     * Adopts an existing native object: the handle is handed straight to HNode2D, which holds it
     * as ptr for every call below.
     */
    public HDrawNode(long nativePtr)
    {
        super(nativePtr);
    }

    /**
     * Creates a new native drawing node through nativeNew and returns its handle as a long; unlike
     * the other natives it takes no handle, since none exists yet.
     */
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static, so it can be called without any node; it returns the int from getEffectCode and
     * never touches ptr.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * Only the native side holds the drawn content, so clearing needs nothing beyond this call.
     */
    public void clear() {
        clear(ptr);
    }

    /**
     * No range check in Java: zero or negative widths reach native code unchanged.
     */
    public void setLineWidth(float lineWidth) {
        setLineWidth(ptr, lineWidth);
    }

    public float getLineWidth() {
        return getLineWidth(ptr);
    }

    /**
     * The flag is forwarded as is, and isIsolated reads it back from native code rather than from
     * a Java field.
     */
    public void setIsolated(boolean isolated) {
        setIsolated(ptr, isolated);
    }

    public boolean isIsolated() {
        return isIsolated(ptr);
    }

    /* 绘制点 P0到P1之间的直线 */
    public void drawLine(HVector2 point1, HVector2 point2, HColor4F color) {
        // The HVector2 and HColor4F objects are passed across as they are; null is not checked
        // here, so a null point or color reaches native code.
        drawLine(ptr, point1, point2, color);
    }

    /**
     * Takes only two points, start and end, whereas drawRectWithCorners below takes all four
     * vertices.
     */
    public void drawRect(HVector2 start, HVector2 end, HColor4F color) {
        drawRect(ptr, start, end, color);
    }

    /* 可以绘制有顺序规则的四边形 */
    public void drawRectWithCorners(HVector2 vertice1, HVector2 vertice2, HVector2 vertice3, HVector2 vertice4, HColor4F color) {
        // The four vertices are passed in the order given, so reordering the arguments changes the
        // shape handed to native code.
        drawRectWithCorners(ptr, vertice1, vertice2, vertice3, vertice4, color);
    }

    /* 绘制P0到P1之间的实心四边形 */
    public void drawSolidRect(HVector2 point1, HVector2 point2, HColor4F color) {
        drawSolidRect(ptr, point1, point2, color);
    }

    /* 绘制圆形线段 */
    public void drawCircle(HVector2 center, float radiusX, float radiusY, int segments, boolean connectToCenter, HColor4F color) {
        // radiusX and radiusY are separate arguments; segments and connectToCenter are forwarded
        // without checks, so zero or negative segment counts reach native code.
        drawCircle(ptr, center, radiusX, radiusY, segments, connectToCenter, color);
    }

    /* 绘制实心圆形 */
    public void drawSolidCircle(HVector2 center, float radiusX, float radiusY, int segments, HColor4F color) {
        // Same arguments as drawCircle minus connectToCenter; segments again goes unchecked.
        drawSolidCircle(ptr, center, radiusX, radiusY, segments, color);
    }

    /* 绘制二次函数曲线，动态计算的曲线 1、为曲线起点 2、为控制点 3、为尾点 */
    public void drawQuadBezier(HVector2 from, HVector2 control, HVector2 to, int segments, HColor4F color) {
        // segments is passed through unchecked; the curve points are computed on the native side,
        // not here.
        drawQuadBezier(ptr, from, control, to, segments, color);
    }

    /* 绘制三次函数曲线，动态计算的曲线 1、为曲线起点 2、为第一控制点 3、为第二控制点 4、为尾点 */
    public void drawCubicBezier(HVector2 from, HVector2 control1, HVector2 control2, HVector2 to, int segments, HColor4F color) {
        // Like drawQuadBezier but with two control points; the order from, control1, control2, to
        // must be kept.
        drawCubicBezier(ptr, from, control1, control2, to, segments, color);
    }

    /* 绘制一个点 */
    public void drawDot(HVector2 location, float radius, HColor4F color) {
        // radius is forwarded unchecked, as with drawSegment below.
        drawDot(ptr, location, radius, color);
    }

    /* 绘制粗线段 */
    public void drawSegment(HVector2 from, HVector2 to, float radius, HColor4F color) {
        drawSegment(ptr, from, to, radius, color);
    }

    /* 绘制三角形 */
    public void drawTriangle(HVector2 point1, HVector2 point2, HVector2 point3, HColor4F color) {
        // The three points are passed in the order given.
        drawTriangle(ptr, point1, point2, point3, color);
    }
    
    /**
     * The scale, position, skew, rotation and anchor accessors below each read or write one native
     * property; nothing is cached, so a getter always reflects the native value.
     */
    public void setScaleX(float scaleX) {
        setScaleX(ptr, scaleX);
    }

    public float getScaleX() {
        return getScaleX(ptr);
    }

    public void setScaleY(float scaleY) {
        setScaleY(ptr, scaleY);
    }

    public float getScaleY() {
        return getScaleY(ptr);
    }

    public void setScale(float scale) {
        setScale(ptr, scale);
    }

    public float getScale() {
        return getScale(ptr);
    }

    public void setPosition(HVector2 position) {
        setPosition(ptr, position);
    }

    /**
     * Sets position through the separate normalized native property; getPositionNormalized reads
     * that back, while getPosition returns the plain position.
     */
    public void setPositionNormalized(HVector2 position) {
        setPositionNormalized(ptr, position);
    }

    public HVector2 getPosition() {
        return getPosition(ptr);
    }

    public HVector2 getPositionNormalized() {
        return getPositionNormalized(ptr);
    }

    public void setPositionX(float x) {
        setPositionX(ptr, x);
    }

    public float getPositionX() {
        return getPositionX(ptr);
    }

    public void setPositionY(float y) {
        setPositionY(ptr, y);
    }

    public float getPositionY() {
        return getPositionY(ptr);
    }

    public void setSkewX(float skewX) {
        setSkewX(ptr, skewX);
    }

    public float getSkewX() {
        return getSkewX(ptr);
    }

    public void setSkewY(float skewY) {
        setSkewY(ptr, skewY);
    }

    public float getSkewY() {
        return getSkewY(ptr);
    }

    public void setRotation(float rotation) {
        setRotation(ptr, rotation);
    }

    public float getRotation() {
        return getRotation(ptr);
    }

    /**
     * Rotation can be set either as a float angle or as an HQuaternion; both go to separate native
     * methods.
     */
    public void setRotationQuat(HQuaternion quat) {
        setRotationQuat(ptr, quat);
    }

    public HQuaternion getRotationQuat() {
        return getRotationQuat(ptr);
    }

    public void setRotationSkewX(float rotationSkewX) {
        setRotationSkewX(ptr, rotationSkewX);
    }

    public float getRotationSkewX() {
        return getRotationSkewX(ptr);
    }

    public void setRotationSkewY(float rotationSkewY) {
        setRotationSkewY(ptr, rotationSkewY);
    }

    public float getRotationSkewY() {
        return getRotationSkewY(ptr);
    }

    /**
     * The ignore flag decides, on the native side, whether the anchor point counts when the
     * position is applied.
     */
    public void setIgnoreAnchorPointForPosition(boolean ignore) {
        setIgnoreAnchorPointForPosition(ptr, ignore);
    }

    public boolean isIgnoreAnchorPointForPosition() {
        return isIgnoreAnchorPointForPosition(ptr);
    }

    public void setAnchorPoint(HVector2 point) {
        setAnchorPoint(ptr, point);
    }

    public HVector2 getAnchorPoint() {
        return getAnchorPoint(ptr);
    }

    /**
     * getAnchorPoint and getAnchorPointInPoints call two different natives, so they can return
     * different vectors.
     */
    public HVector2 getAnchorPointInPoints() {
        return getAnchorPointInPoints(ptr);
    }

    public void setContentSize(HBKSizeF size) {
        setContentSize(ptr, size);
    }

    public HBKSizeF getContentSize() {
        return getContentSize(ptr);
    }

    public void setVisible(boolean visible) {
        setVisible(ptr, visible);
    }

    public boolean isVisible() {
        return isVisible(ptr);
    }

    /**
     * The mask int is forwarded as is; its bit meaning lives in native code.
     */
    public void setCameraMask(int cameraMask) {
        setCameraMask(ptr, cameraMask);
    }

    public int getCameraMask() {
        return getCameraMask(ptr);
    }

    /**
     * Sends method.ordinal(), so the native side depends on the declaration order of HBlendMethod
     * constants; reordering them changes which method is applied. A null method throws
     * NullPointerException here.
     */
    public void setBlendMethod(final HBlendMethod method) {
        setBlendMethod(ptr, method.ordinal());
    }

    public void cleanup() {
        cleanup(ptr);
    }

    public HBKRectF getBoundingBoxInScreen() {
        return getBoundingBoxInScreen(ptr);
    }

    public HBKRectF getBoundingBox() {
        return getBoundingBox(ptr);
    }

    /**
     * A null action is sent as handle 0 instead of throwing, leaving native code to handle it.
     */
    public void runAction(HAction action) {
        long actionNativePtr = 0;
        if (action != null) {
            actionNativePtr = action.getNativePtr();
        }
        runAction(ptr, actionNativePtr);
    }

    public void stopAllActions() {
        stopAllActions(ptr);
    }

    /**
     * Mirrors runAction: null becomes handle 0 before the native stop call.
     */
    public void stopAction(HAction action) {
        long actionNativePtr = 0;
        if (action != null) {
            actionNativePtr = action.getNativePtr();
        }
        stopAction(ptr, actionNativePtr);
    }

    public void stopActionByTag(int tag) {
        stopActionByTag(ptr, tag);
    }

    public void stopAllActionsByTag(int tag) {
        stopAllActionsByTag(ptr, tag);
    }

    public void stopActionsByFlags(int flags) {
        stopActionsByFlags(ptr, flags);
    }

    /**
     * Always returns a new HAction, never null in Java, whatever handle native code gives back;
     * two calls give two distinct wrappers, and the wrapper is typed HAction even if the native
     * action is an ease.
     */
    public HAction getActionByTag(int tag) {
        return new HAction(getActionByTag(ptr, tag));
    }

    public int getNumberOfRunningActions() {
        return getNumberOfRunningActions(ptr);
    }

    public int getNumberOfRunningActionsByTag(int tag) {
        return getNumberOfRunningActionsByTag(ptr, tag);
    }

    /**
     * Each transform getter returns an HMatrix built by native code on every call.
     */
    public HMatrix getNodeToParentTransform() {
        return getNodeToParentTransform(ptr);
    }

    public HMatrix getParentToNodeTransform() {
        return getParentToNodeTransform(ptr);
    }

    public HMatrix getNodeToWorldTransform() {
        return getNodeToWorldTransform(ptr);
    }

    public HMatrix getWorldToNodeTransform() {
        return getWorldToNodeTransform(ptr);
    }

    /**
     * convertToNodeSpace and convertToWorldSpace use separate natives; the Java side does no
     * matrix math.
     */
    public HVector2 convertToNodeSpace(HVector2 worldPoint) {
        return convertToNodeSpace(ptr, worldPoint);
    }

    public HVector2 convertToWorldSpace(HVector2 nodePoint) {
        return convertToWorldSpace(ptr, nodePoint);
    }

    public void setAdditionalTransform(HMatrix transform) {
        setAdditionalTransform(ptr, transform);
    }

    /**
     * Opacity is a plain int with no range check in Java.
     */
    public int getOpacity() {
        return getOpacity(ptr);
    }

    public void setOpacity(int opacity) {
        setOpacity(ptr, opacity);
    }

    public HColor3B getColor() {
        return getColor(ptr);
    }

    public void setColor(HColor3B color) {
        setColor(ptr, color);
    }

    /**
     * destroy and delayDestroy are separate native calls on the same handle; this wrapper keeps
     * ptr unchanged after either.
     */
    public void destroy() {
        destroy(ptr);
    }

    public void delayDestroy() {
        delayDestroy(ptr);
    }

    public String getName() {
        return getName(ptr);
    }

    public void setName(String name) {
        setName(ptr, name);
    }

    public void reset() {
        reset(ptr);
    }

    /**
     * The order int is forwarded without checks.
     */
    public void setOrder(int order) {
        setOrder(ptr, order);
    }

    public int getOrder() {
        return getOrder(ptr);
    }

    public void activate() {
        activate(ptr);
    }

    public void deactivate() {
        deactivate(ptr);
    }

    public boolean isActivated() {
        return isActivated(ptr);
    }

    public void setRenderGroup(int group) {
        setRenderGroup(ptr, group);
    }

    /**
     * The config string is passed unparsed to native code.
     */
    public void loadEffectConfig(String config) {
        loadEffectConfig(ptr, config);
    }

    /**
     * A null node is sent as handle 0; the boolean result comes straight from native code.
     */
    public boolean addChild(HNode node) {
        long nodeNativePtr = 0;
        if (node != null) {
            nodeNativePtr = node.getNativePtr();
        }
        return addChild(ptr, nodeNativePtr);
    }

    /**
     * Wraps the returned handle in a new HNode, so the caller always gets an object even if native
     * code returns 0.
     */
    public HNode addChildrenWithConfigPackage(String config) {
        return new HNode(addChildrenWithConfigPackage(ptr, config));
    }

    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    /**
     * The index is not range-checked in Java; a new HNode wrapper is created on every call.
     */
    public HNode getChildByIndex(int index) {
        return new HNode(getChildByIndex(ptr, index));
    }

    /**
     * Same null-to-0 handling as addChild.
     */
    public boolean removeChild(HNode node) {
        long nodeNativePtr = 0;
        if (node != null) {
            nodeNativePtr = node.getNativePtr();
        }
        return removeChild(ptr, nodeNativePtr);
    }

    /**
     * The path string goes to native code as is; the result is always a new HNode wrapper.
     */
    public HNode findNodeByPath(String path) {
        return new HNode(findNodeByPath(ptr, path));
    }

    /**
     * Null becomes handle 0; the group name is forwarded unchanged.
     */
    public boolean appendChildToGroup(HNode node, String group) {
        long nodeNativePtr = 0;
        if (node != null) {
            nodeNativePtr = node.getNativePtr();
        }
        return appendChildToGroup(ptr, nodeNativePtr, group);
    }

    public void clearChildrenInGroup(String group) {
        clearChildrenInGroup(ptr, group);
    }

    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    /**
     * A null node becomes handle 0.
     */
    public void destroyChild(HNode node) {
        long nodeNativePtr = 0;
        if (node != null) {
            nodeNativePtr = node.getNativePtr();
        }
        destroyChild(ptr, nodeNativePtr);
    }

    /**
     * The returned handle is wrapped in a new HNode.
     */
    public HNode deattachFromParent() {
        return new HNode(deattachFromParent(ptr));
    }

    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * Each native below takes the node handle first; being private, their only callers are the
     * public wrappers in this class.
     */
    private native void clear(long nativePtr);

    private native void setLineWidth(long nativePtr, float lineWidth);

    private native float getLineWidth(long nativePtr);

    private native void setIsolated(long nativePtr, boolean isolated);

    private native boolean isIsolated(long nativePtr);

    /* 绘制点 P0到P1之间的直线 */
    private native void drawLine(long nativePtr, HVector2 point1, HVector2 point2, HColor4F color);

    private native void drawRect(long nativePtr, HVector2 start, HVector2 end, HColor4F color);

    /* 可以绘制有顺序规则的四边形 */
    private native void drawRectWithCorners(long nativePtr, HVector2 vertice1, HVector2 vertice2, HVector2 vertice3, HVector2 vertice4, HColor4F color);

    /* 绘制P0到P1之间的实心四边形 */
    private native void drawSolidRect(long nativePtr, HVector2 point1, HVector2 point2, HColor4F color);

    /* 绘制圆形线段 */
    private native void drawCircle(long nativePtr, HVector2 center, float radiusX, float radiusY, int segments, boolean connectToCenter, HColor4F color);

    /* 绘制实心圆形 */
    private native void drawSolidCircle(long nativePtr, HVector2 center, float radiusX, float radiusY, int segments, HColor4F color);

    /* 绘制二次函数曲线，动态计算的曲线 1、为曲线起点 2、为控制点 3、为尾点 */
    private native void drawQuadBezier(long nativePtr, HVector2 from, HVector2 control, HVector2 to, int segments, HColor4F color);

    /* 绘制三次函数曲线，动态计算的曲线 1、为曲线起点 2、为第一控制点 3、为第二控制点 4、为尾点 */
    private native void drawCubicBezier(long nativePtr, HVector2 from, HVector2 control1, HVector2 control2, HVector2 to, int segments, HColor4F color);

    /* 绘制一个点 */
    private native void drawDot(long nativePtr, HVector2 location, float radius, HColor4F color);

    /* 绘制粗线段 */
    private native void drawSegment(long nativePtr, HVector2 from, HVector2 to, float radius, HColor4F color);

    /* 绘制三角形 */
    private native void drawTriangle(long nativePtr, HVector2 point1, HVector2 point2, HVector2 point3, HColor4F color);

    /**
     * Static native, bound without an instance and given no handle.
     */
    private static native int getEffectCode();

    private native long nativeNew();

    private native void setScaleX(long nativePtr, float scaleX);

    private native float getScaleX(long nativePtr);

    private native void setScaleY(long nativePtr, float scaleY);

    private native float getScaleY(long nativePtr);

    private native void setScale(long nativePtr, float scale);

    private native float getScale(long nativePtr);

    private native void setPosition(long nativePtr, HVector2 position);

    private native void setPositionNormalized(long nativePtr, HVector2 position);

    private native HVector2 getPosition(long nativePtr);

    private native HVector2 getPositionNormalized(long nativePtr);

    private native void setPositionX(long nativePtr, float x);

    private native float getPositionX(long nativePtr);

    private native void setPositionY(long nativePtr, float y);

    private native float getPositionY(long nativePtr);

    private native void setSkewX(long nativePtr, float skewX);

    private native float getSkewX(long nativePtr);

    private native void setSkewY(long nativePtr, float skewY);

    private native float getSkewY(long nativePtr);

    private native void setRotation(long nativePtr, float rotation);

    private native float getRotation(long nativePtr);

    private native void setRotationQuat(long nativePtr, HQuaternion quat);

    private native HQuaternion getRotationQuat(long nativePtr);

    private native void setRotationSkewX(long nativePtr, float rotationSkewX);

    private native float getRotationSkewX(long nativePtr);

    private native void setRotationSkewY(long nativePtr, float rotationSkewY);

    private native float getRotationSkewY(long nativePtr);

    private native void setIgnoreAnchorPointForPosition(long nativePtr, boolean ignore);

    private native boolean isIgnoreAnchorPointForPosition(long nativePtr);

    private native void setAnchorPoint(long nativePtr, HVector2 point);

    private native HVector2 getAnchorPoint(long nativePtr);

    private native HVector2 getAnchorPointInPoints(long nativePtr);

    private native void setContentSize(long nativePtr, HBKSizeF size);

    private native HBKSizeF getContentSize(long nativePtr);

    private native void setVisible(long nativePtr, boolean visible);

    private native boolean isVisible(long nativePtr);

    private native void setCameraMask(long nativePtr, int cameraMask);

    private native int getCameraMask(long nativePtr);

    /**
     * Receives the HBlendMethod ordinal, not the enum itself.
     */
    private native void setBlendMethod(long nativePtr, int methodIndex);

    private native void cleanup(long nativePtr);

    private native HBKRectF getBoundingBoxInScreen(long nativePtr);

    private native HBKRectF getBoundingBox(long nativePtr);

    /**
     * actionNativePtr may be 0 when runAction got null.
     */
    private native void runAction(long nativePtr, long actionNativePtr);

    private native void stopAllActions(long nativePtr);

    private native void stopAction(long nativePtr, long actionNativePtr);

    private native void stopActionByTag(long nativePtr, int tag);

    private native void stopAllActionsByTag(long nativePtr, int tag);

    private native void stopActionsByFlags(long nativePtr, int flags);

    /**
     * Returns a raw handle that getActionByTag wraps in HAction.
     */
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

    /**
     * nodeNativePtr may be 0 when addChild got null.
     */
    private native boolean addChild(long nativePtr, long nodeNativePtr);

    private native long addChildrenWithConfigPackage(long nativePtr, String config);

    private native int getChildrenCount(long nativePtr);

    private native long getChildByIndex(long nativePtr, int index);

    private native boolean removeChild(long nativePtr, long nodeNativePtr);

    private native long findNodeByPath(long nativePtr, String path);

    private native boolean appendChildToGroup(long nativePtr, long nodeNativePtr, String group);

    private native void clearChildrenInGroup(long nativePtr, String group);

    private native void clearAllChildren(long nativePtr);

    private native void destroyChild(long nativePtr, long nodeNativePtr);

    private native long deattachFromParent(long nativePtr);

    private native void delayDeattachFromParent(long nativePtr);
}
