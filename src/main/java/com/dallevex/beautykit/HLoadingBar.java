/*
 * Wraps a natively held widget that has direction, texture, percentage and cap-inset settings,
 * keeping only the inherited handle this.ptr on the Java side. Each public instance method passes
 * that handle and its arguments to a private native method of the same name, so every read and
 * write lands on the native object and Java caches nothing. Enums cross the boundary as their
 * ordinal and come back by indexing values(). Object arguments such as cameras, actions and child
 * nodes cross as their own native handles, with null sent as 0. Methods that return other objects
 * wrap the returned handle in a new Java wrapper on each call.
 */
package com.dallevex.beautykit;

/**
 * Overrides the HWidget and node operations so that each one reaches a native declared in this
 * class, with the loading bar's handle as the first argument; the natives are private, so a
 * subclass can change behavior only by overriding the public method.
 */
public class HLoadingBar extends HWidget {

    /**
     * Constants go to native code by ordinal, so Left is 0 and Right is 1; adding or reordering
     * constants changes the integers exchanged with the native side, which must then be changed to
     * match.
     */
    public enum HLoadingBarDirection
    {
        HLoadingBarDirectionLeft,
        HLoadingBarDirectionRight
    }

    /**
     * Wraps an existing native object; the handle goes straight to HWidget and nothing here checks
     * it, so a handle of 0 gives a wrapper whose native calls all receive 0.
     */
    public HLoadingBar(long nativePtr) {
        super(nativePtr);
    }

    /**
     * Answers HWidget's creation hook with the handle from nativeNew; apart from clone, which asks
     * native code for a copy, this is the only place in the class that yields a new native object
     * rather than wrapping a given handle.
     */
    @Override
    protected long newObject()
    {
        return nativeNew();
    }

    /**
     * Static, so it can be called before any instance exists; the value is read from native code
     * on each call.
     */
    public static int effectCode()
    {
        return getEffectCode();
    }

    /** set the direction of LoadingBar
     @param dir The direction of a loading bar.
     */
    public void setDirection(HLoadingBarDirection dir)
    {
        // Sends the constant's ordinal, for example HLoadingBarDirectionRight as 1; a null dir
        // throws NullPointerException before any native call is made.
        setDirection(this.ptr, dir.ordinal());
    }
    /** get the direction of LoadingBar
     @return the direction of LoadingBar.
     */
    public HLoadingBarDirection getDirection()
    {
        // Maps the native integer back by its position in values(): 0 gives Left, 1 gives Right,
        // and any other value throws ArrayIndexOutOfBoundsException instead of falling back to a
        // default.
        return HLoadingBarDirection.values()[getDirection(this.ptr)];
    }
    
    /** load texture for loading bar
     @param texture file name.
     */
    public void loadTexture(String texture)
    {
        // The name string is handed over unchanged and the method returns nothing, so a load that
        // fails on the native side is not reported back to the caller here.
        loadTexture(this.ptr, texture);
    }

    /** get the current percentage of the LoadingBar
     @return the current percentage of the LoadingBar.
     */
    public float getPercent()
    {
        return getPercent(this.ptr);
    }
    
    /** set the current percentage of LoadingBar
     @param percent The new percentage value.
     */
    public void setPercent(float percent)
    {
        // The value passes through as given; Java does no clamping or range check, so what a value
        // such as 150 or -5 does is decided by the native object.
        setPercent(this.ptr, percent);
    }
    
    /** set the enabled state of Scale9Sprite.
     @param enabled scale9Enabled.
     */
    public void setScale9Enabled(boolean enabled)
    {
        // The flag lives only on the native object and isScale9Enabled reads it back, so there is
        // no Java copy to keep in sync.
        setScale9Enabled(this.ptr, enabled);
    }
    
    /** query whether loadingBar is Scale9Sprite or normal Sprite.
     @return True if the loadingBar is a Scale9Sprite, false if not.
     */
    public boolean isScale9Enabled()
    {
        return isScale9Enabled(this.ptr);
    }
    
    /** Sets the capInsets for the loadingBar, as if it were a Scale9Sprite.
     @param capInsets The capInsets for loadingBar.
     */
    public void setCapInsets(HBKRectF capInsets)
    {
        // The HBKRectF object itself, not a handle, goes to native code; unlike the camera, action
        // and node arguments below, it gets no null check here.
        setCapInsets(this.ptr, capInsets);
    }

    /** Returns the capInsets of the loadingBar.
     @return The capInsets of the loadingBar.
     */
    public HBKRectF getCapInsets()
    {
        return getCapInsets(this.ptr);
    }

    /**
     * The overrides from here on all follow one pattern: this.ptr plus the argument go to the
     * private native with the same name; keeping each public method and its native paired by name
     * and parameter list is what routes the call.
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        setEnabled(this.ptr, enabled);
    }

    @Override
    public boolean isEnabled()
    {
        return isEnabled(this.ptr);
    }

    @Override
    public void setBright(boolean bright)
    {
        setBright(this.ptr, bright);
    }

    @Override
    public boolean isBright()
    {
        return isBright(this.ptr);
    }

    @Override
    public void setTouchEnabled(boolean enabled)
    {
        setTouchEnabled(this.ptr, enabled);
    }

    @Override
    public boolean isTouchEnabled()
    {
        return isTouchEnabled(this.ptr);
    }

    @Override
    public void setBrightStyle(HBrightStyle style)
    {
        // HBrightStyle goes across as its ordinal, so native code must number the styles in the
        // enum's declaration order; a null style throws NullPointerException.
        setBrightStyle(this.ptr, style.ordinal());
    }

    @Override
    public void setHighlighted(boolean highlight)
    {
        setHighlighted(this.ptr, highlight);
    }

    @Override
    public boolean isHighlighted()
    {
        return isHighlighted(this.ptr);
    }
    
    @Override
    public float getLeftBoundary()
    {
        return getLeftBoundary(this.ptr);
    }

    @Override
    public float getBottomBoundary()
    {
        return getBottomBoundary(this.ptr);
    }
    
    @Override
    public float getRightBoundary()
    {
        return getRightBoundary(this.ptr);
    }

    @Override
    public float getTopBoundary()
    {
        return getTopBoundary(this.ptr);
    }
    
    @Override
    public void setPositionPercent(HVector2 percent)
    {
        // Vector values such as this percent pair cross as HVector2 objects rather than handles,
        // and null is not turned into 0 the way it is for node arguments.
        setPositionPercent(this.ptr, percent);
    }

    @Override
    public HVector2 getPositionPercent()
    {
        return getPositionPercent(this.ptr);
    }

    @Override
    public void setPositionType(HWidget.HPositionType type)
    {
        // Same ordinal contract as the direction: the constant's position in HPositionType is the
        // integer native code receives.
        setPositionType(this.ptr, type.ordinal());
    }

    @Override
    public HPositionType getPositionType()
    {
        // A native value past the last HPositionType constant throws
        // ArrayIndexOutOfBoundsException here rather than returning null.
        return HPositionType.values()[getPositionType(this.ptr)];
    }
    
    @Override
    public void setFlippedX(boolean flippedX)
    {
        setFlippedX(this.ptr, flippedX);
    }

    @Override
    public boolean isFlippedX()
    {
        return isFlippedX(this.ptr);
    }

    @Override
    public void setFlippedY(boolean flippedY)
    {
        setFlippedY(this.ptr, flippedY);
    }

    @Override
    public boolean isFlippedY()
    {
        return isFlippedY(this.ptr);
    }
    
    @Override
    public void setSizePercent(HVector2 percent)
    {
        setSizePercent(this.ptr, percent);
    }

    @Override
    public void setSizeType(HWidget.HSizeType type)
    {
        // Same ordinal round trip as the position type; getSizeType below throws if native code
        // returns a code beyond the last HSizeType constant.
        setSizeType(this.ptr, type.ordinal());
    }

    @Override
    public HWidget.HSizeType getSizeType()
    {
        return HWidget.HSizeType.values()[getSizeType(this.ptr)];
    }
    
    @Override
    public HVector2 getSizePercent()
    {
        return getSizePercent(this.ptr);
    }
 
    @Override
    public boolean hitTest(HVector2 pt, HCamera camera)
    {
        // A null camera goes out as handle 0 instead of throwing, which leaves native code to
        // decide what testing without a camera means; pt is passed as an object and is not
        // checked.
        return hitTest(this.ptr, pt, (camera == null) ? 0 : camera.getNativePtr());
    }

    @Override
    public void setLayoutParameter(HLayoutParameter parameter)
    {
        // Passing null does not throw here, because it is sent as handle 0.
        setLayoutParameter(this.ptr, (parameter == null) ? 0 : parameter.getNativePtr());
    }

    @Override
    public HLayoutParameter getLayoutParameter()
    {
        // Always allocates a new HLayoutParameter around the returned handle, even when that
        // handle is 0, so the result is never null and two calls give two distinct Java objects,
        // even when both wrap the same native handle.
        return new HLayoutParameter(getLayoutParameter(this.ptr));
    }
    
    @Override
    public void ignoreContentAdaptWithSize(boolean ignore)
    {
        ignoreContentAdaptWithSize(this.ptr, ignore);
    }

    @Override
    public boolean isIgnoreContentAdaptWithSize()
    {
        return isIgnoreContentAdaptWithSize(this.ptr);
    }
    
    @Override
    public HVector2 getWorldPosition()
    {
        return getWorldPosition(this.ptr);
    }

    @Override
    public HBKSizeF getVirtualRendererSize()
    {
        return getVirtualRendererSize(this.ptr);
    }

    @Override
    public HWidget clone()
    {
        // The handle of the native copy is wrapped as an HLoadingBar, so the returned object can be
        // cast back to reach the loading-bar methods.
        return new HLoadingBar(clone(this.ptr));
    }

    /**
     * The propagation and swallowing flags below are stored natively and read back on each call;
     * Java does nothing to relate the two.
     */
    @Override
    public void setPropagateTouchEvents(boolean isPropagate)
    {
        setPropagateTouchEvents(this.ptr, isPropagate);
    }
    
    @Override
    public boolean isPropagateTouchEvents()
    {
        return isPropagateTouchEvents(this.ptr);
    }
    
    @Override
    public void setSwallowTouches(boolean swallow)
    {
        setSwallowTouches(this.ptr, swallow);
    }

    @Override
    public boolean isSwallowTouches()
    {
        return isSwallowTouches(this.ptr);
    }

    /**
     * Focus state is read from native code on each call; requestFocus below returns nothing, so
     * whether focus moved can only be learned by querying afterwards.
     */
    @Override
    public boolean isFocusEnabled()
    {
        return isFocusEnabled( this.ptr);
    }

    @Override
    public void setFocusEnabled(boolean enable)
    {
        setFocusEnabled(this.ptr, enable);
    }

    @Override
    public void requestFocus()
    {
        requestFocus( this.ptr);
    }

    @Override
    public void setUnifySizeEnabled(boolean enable)
    {
        setUnifySizeEnabled(this.ptr, enable);
    }

    @Override
    public boolean isUnifySizeEnabled()
    {
        return isUnifySizeEnabled(this.ptr);
    }
    
    @Override
    public void setSkipSelfDraw(boolean enabled)
    {
        setSkipSelfDraw(this.ptr, enabled);
    }
    
    /**
     * The scale, position, skew and rotation setters below each write one native property; no
     * Java-side logic ties setScale to setScaleX or setScaleY, so how they interact is decided
     * natively.
     */
    @Override
    public void setScaleX(float scaleX)
    {
        setScaleX(this.ptr, scaleX);
    }

    @Override
    public float getScaleX()
    {
        return getScaleX(this.ptr);
    }

    @Override
    public void setScaleY(float scaleY)
    {
        setScaleY(this.ptr, scaleY);
    }

    @Override
    public float getScaleY()
    {
        return getScaleY(this.ptr);
    }

    @Override
    public void setScale(float scale)
    {
        setScale(this.ptr, scale);
    }


    @Override
    public float getScale()
    {
        return getScale(this.ptr);
    }

    @Override
    public void setPosition(HVector2 pos)
    {
        setPosition(this.ptr, pos);
    }

    @Override
    public void setPositionNormalized(HVector2 pos)
    {
        setPositionNormalized(this.ptr, pos);
    }

    @Override
    public HVector2 getPosition()
    {
        return getPosition(this.ptr);
    }

    @Override
    public HVector2 getPositionNormalized()
    {
        return getPositionNormalized(this.ptr);
    }

    @Override
    public void setPositionX(float x)
    {
        setPositionX(this.ptr, x);
    }

    @Override
    public float getPositionX()
    {
        return getPositionX(this.ptr);
    }

    @Override
    public void setPositionY(float y)
    {
        setPositionY(this.ptr, y);
    }

    @Override
    public float getPositionY()
    {
        return getPositionY(this.ptr);
    }

    @Override
    public void setSkewX(float skewX)
    {
        setSkewX(this.ptr, skewX);
    }

    @Override
    public float getSkewX()
    {
        return getSkewX(this.ptr);
    }

    @Override
    public void setSkewY(float skewY)
    {
        setSkewY(this.ptr, skewY);
    }

    @Override
    public float getSkewY()
    {
        return getSkewY(this.ptr);
    }

    @Override
    public void setRotation(float rotation)
    {
        setRotation(this.ptr, rotation);
    }

    @Override
    public float getRotation()
    {
        return getRotation(this.ptr);
    }
    @Override
    public void setRotationQuat(HQuaternion quat)
    {
        // The HQuaternion is passed as an object; rotation can be set either as this quaternion or
        // through setRotation, and any reconciling of the two happens in native code.
        setRotationQuat(this.ptr, quat);
    }
    @Override
    public HQuaternion getRotationQuat()
    {
        return getRotationQuat(this.ptr);
    }

    @Override
    public void setRotationSkewX(float rotationX)
    {
        setRotationSkewX(this.ptr, rotationX);
    }

    @Override
    public float getRotationSkewX()
    {
        return getRotationSkewX(this.ptr);
    }

    @Override
    public void setRotationSkewY(float rotationY)
    {
        setRotationSkewY(this.ptr, rotationY);
    }

    @Override
    public float getRotationSkewY()
    {
        return getRotationSkewY(this.ptr);
    }

    @Override
    public void setIgnoreAnchorPointForPosition(boolean ignore)
    {
        setIgnoreAnchorPointForPosition(this.ptr, ignore);
    }

    @Override
    public boolean isIgnoreAnchorPointForPosition()
    {
        return isIgnoreAnchorPointForPosition(this.ptr);
    }

    @Override
    public void setAnchorPoint(HVector2 anchor)
    {
        setAnchorPoint(this.ptr, anchor);
    }

    @Override
    public HVector2 getAnchorPoint()
    {
        return getAnchorPoint(this.ptr);
    }

    @Override
    public HVector2 getAnchorPointInPoints()
    {
        return getAnchorPointInPoints(this.ptr);
    }

    /**
     * The HBKSizeF is passed as an object and is not checked for null in Java.
     */
    @Override
    public void setContentSize(HBKSizeF size)
    {
        setContentSize(this.ptr, size);
    }

    @Override
    public HBKSizeF getContentSize()
    {
        return getContentSize(this.ptr);
    }

    @Override
    public void setVisible(boolean visible)
    {
        setVisible(this.ptr, visible);
    }

    @Override
    public boolean isVisible()
    {
        return isVisible(this.ptr);
    }

    @Override
    public void setCameraMask(int cameraMask)
    {
        setCameraMask(this.ptr, cameraMask);
    }

    @Override
    public int getCameraMask()
    {
        return getCameraMask(this.ptr);
    }

    @Override
    public void setBlendMethod(HBlendMethod method)
    {
        // HBlendMethod follows the same ordinal contract as the other enums, and a null method
        // throws NullPointerException before reaching native code.
        setBlendMethod(this.ptr, method.ordinal());
    }
    @Override
    public void cleanup()
    {
        cleanup(this.ptr);
    }
    @Override
    public HBKRectF getBoundingBoxInScreen()
    {
        return getBoundingBoxInScreen(this.ptr);
    }
    @Override
    public HBKRectF getBoundingBox()
    {
        return getBoundingBox(this.ptr);
    }

    @Override
    public void runAction(HAction action)
    {
        // A null action is sent as handle 0 rather than rejected; stopAction below uses the same
        // encoding.
        runAction(this.ptr, (action == null) ? 0 : action.getNativePtr());
    }
    @Override
    public void stopAllActions()
    {
        stopAllActions(this.ptr);
    }
    @Override
    public void stopAction(HAction action)
    {
        stopAction(this.ptr, (action == null) ? 0 : action.getNativePtr());
    }
    @Override
    public void stopActionByTag(int tag)
    {
        stopActionByTag(this.ptr, tag);
    }
    @Override
    public void stopAllActionsByTag(int tag)
    {
        stopAllActionsByTag(this.ptr, tag);
    }
    @Override
    public void stopActionsByFlags(int flags)
    {
        stopActionsByFlags(this.ptr, flags);
    }
    @Override
    public HAction getActionByTag(int tag)
    {
        // Wraps the returned handle as a plain HAction even when the native action is of a more
        // specific kind; a new HAction is made whatever handle comes back, so the result is never
        // null and a missing tag cannot be detected by a null check.
        return new HAction(getActionByTag(this.ptr, tag));
    }
    @Override
    public int getNumberOfRunningActions()
    {
        return getNumberOfRunningActions(this.ptr);
    }
    @Override
    public int getNumberOfRunningActionsByTag(int tag)
    {
        return getNumberOfRunningActionsByTag(this.ptr, tag);
    }
    /**
     * Each transform getter returns an HMatrix produced by native code on that call;
     * convertToNodeSpace and convertToWorldSpace below convert a point on the native side, so
     * callers need not apply these matrices themselves.
     */
    @Override
    public HMatrix getNodeToParentTransform()
    {
        return getNodeToParentTransform(this.ptr);
    }
    @Override
    public HMatrix getParentToNodeTransform()
    {
        return getParentToNodeTransform(this.ptr);
    }
    @Override
    public HMatrix getNodeToWorldTransform()
    {
        return getNodeToWorldTransform(this.ptr);
    }
    @Override
    public HMatrix getWorldToNodeTransform()
    {
        return getWorldToNodeTransform(this.ptr);
    }
    @Override
    public HVector2 convertToNodeSpace(HVector2 pt)
    {
        return convertToNodeSpace(this.ptr, pt);
    }
    @Override
    public HVector2 convertToWorldSpace(HVector2 pt)
    {
        return convertToWorldSpace(this.ptr, pt);
    }
    @Override
    public void setAdditionalTransform(HMatrix transform)
    {
        // The matrix is passed as an object and is not checked for null in Java.
        setAdditionalTransform(this.ptr, transform);
    }
    
    @Override
    public int getOpacity()
    {
        return getOpacity(this.ptr);
    }
    @Override
    public void setOpacity(int opacity)
    {
        // Opacity is a plain int handed over unchanged; Java applies no range check, while the
        // color goes across as an HColor3B object.
        setOpacity(this.ptr, opacity);
    }
    @Override
    public HColor3B getColor()
    {
        return getColor(this.ptr);
    }
    @Override
    public void setColor(HColor3B color)
    {
        setColor(this.ptr, color);
    }
    @Override
    public void destroy()
    {
        // Nothing here clears this.ptr, so after destroy the wrapper still holds the same handle
        // and any later call through it sends that handle to native code again.
        destroy(this.ptr);
    }
    @Override
    public void delayDestroy()
    {
        // Differs from destroy only in which native call is made; the Java wrapper and its handle
        // are left just as they were.
        delayDestroy(this.ptr);
    }
    @Override
    public String getName()
    { return getName(this.ptr); }
    @Override
    public void setName(String name)
    {
        setName(this.ptr, name);
    }
    @Override
    public void reset()
    {
        // Both reset and cleanup act on the native node alone; neither changes any Java field.
        reset(this.ptr);
    }

    @Override
    public void setOrder(int order)
    {
        setOrder(this.ptr, order);
    }
    @Override
    public int getOrder()
    {
        return getOrder(this.ptr);
    }

    @Override
    public void activate()
    {
        // Activation state lives on the native node, and isActivated reads it back on each call.
        activate(this.ptr);
    }
    @Override
    public void deactivate()
    {
        deactivate(this.ptr);
    }
    @Override
    public boolean isActivated()
    {
        return isActivated(this.ptr);
    }

    @Override
    public void setRenderGroup(int rg)
    {
        setRenderGroup(this.ptr, rg);
    }
    @Override
    public void loadEffectConfig(String configPackageStr)
    {
        // The package string goes to native code unchanged, and the method returns nothing, so a
        // failed load is not signalled here.
        loadEffectConfig(this.ptr, configPackageStr);
    }
    @Override
    public boolean addChild(HNode node)
    {
        // Returns the native result unchanged; a null node goes out as handle 0, so this boolean
        // is the only sign of whether the child was attached.
        return addChild(this.ptr, (node == null) ? 0 : node.getNativePtr());
    }

    @Override
    public HNode addChildrenWithConfigPackage(String configPackageStr)
    {
        // Builds children on the native side from the config string and wraps the returned handle
        // in a new HNode, which is a plain HNode whatever kind of node native code created.
        return new com.dallevex.beautykit.HNode(addChildrenWithConfigPackage(this.ptr, configPackageStr));
    }

    @Override
    public int getChildrenCount()
    {
        return getChildrenCount(this.ptr);
    }

    @Override
    public HNode getChildByIndex(int index)
    {
        // No range check happens in Java: with getChildrenCount() returning 3, indices 0, 1 and 2
        // are the ones to pass, and what any other index gives is decided natively, though the
        // result is still a non-null HNode.
        return new HNode(getChildByIndex(this.ptr, index));
    }

    @Override
    public boolean removeChild(HNode node)
    {
        return removeChild(this.ptr, (node == null) ? 0 : node.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String path)
    {
        // The path string is passed unchanged, and the result is always a new HNode wrapper, even
        // when native code finds no node at that path.
        return new HNode(findNodeByPath(this.ptr, path));
    }

    @Override
    public boolean appendChildToGroup(HNode node, String group)
    {
        // The node is sent as its handle, or 0 for null, while the group name goes across as a
        // plain string.
        return appendChildToGroup(this.ptr, (node == null) ? 0 : node.getNativePtr(), group);
    }

    @Override
    public void clearChildrenInGroup(String group)
    {
        clearChildrenInGroup(this.ptr, group);
    }

    @Override
    public void clearAllChildren()
    {
        clearAllChildren(this.ptr);
    }

    @Override
    public void destroyChild(HNode node)
    {
        // The node is sent as its handle, or 0 for null; the HNode wrapper itself is left
        // unchanged.
        destroyChild(this.ptr, (node == null) ? 0 : node.getNativePtr());
    }

    @Override
    public HNode deattachFromParent()
    {
        // The returned HNode is a new wrapper, not this object, so an identity comparison with
        // this fails even when both hold the same handle.
        return new HNode(deattachFromParent(this.ptr));
    }
    @Override
    public void delayDeattachFromParent()
    {
        delayDeattachFromParent(this.ptr);
    }

    /**
     * nativeNew and clone are the natives that yield new handles for this type; every other
     * instance native takes an existing handle as its first parameter.
     */
    private native long nativeNew();
    private native long clone(long loadingBar);

    /**
     * Declared static, so the native function receives the class rather than an instance and needs
     * no handle.
     */
    private native static int getEffectCode();

    /**
     * direction carries the HLoadingBarDirection ordinal, so native code must use the same
     * numbering as the enum.
     */
    private native void setDirection(long loadingBar, int direction);
    private native int getDirection(long loadingBar);
    private native void loadTexture(long loadingBar, String texture);
    private native float getPercent(long loadingBar);
    private native void setPercent(long loadingBar, float percent);
    private native void setScale9Enabled(long loadingBar, boolean enabled);
    private native boolean isScale9Enabled(long loadingBar);
    private native void setCapInsets(long loadingBar, HBKRectF capInsets);
    private native HBKRectF getCapInsets(long loadingBar);

    /**
     * Each native here must exist in the loaded native library under this name and parameter list;
     * if it is missing, calling it throws UnsatisfiedLinkError.
     */
    private native void setEnabled(long loadingBar, boolean enabled);
    private native boolean isEnabled(long loadingBar);
    private native void setBright(long loadingBar, boolean bright);
    private native boolean isBright(long loadingBar);
    private native void setTouchEnabled(long loadingBar, boolean enabled);
    private native boolean isTouchEnabled(long loadingBar);
    private native void setBrightStyle(long loadingBar, int style);
    private native void setHighlighted(long loadingBar, boolean highlight);
    private native boolean isHighlighted(long loadingBar);
    private native float getLeftBoundary(long loadingBar);
    private native float getBottomBoundary(long loadingBar);
    private native float getRightBoundary(long loadingBar);
    private native float getTopBoundary(long loadingBar);
    private native void setPositionPercent(long loadingBar, HVector2 percent);
    private native HVector2 getPositionPercent(long loadingBar);

    private native void setPositionType(long loadingBar, int type);
    private native int getPositionType(long loadingBar);
    private native void setFlippedX(long loadingBar, boolean flippedX);
    private native boolean isFlippedX(long loadingBar);
    private native void setFlippedY(long loadingBar, boolean flippedY);
    private native boolean isFlippedY(long loadingBar);
    private native void setSizePercent(long loadingBar, HVector2 percent);
    private native void setSizeType(long loadingBar, int type);
    private native int getSizeType(long loadingBar);
    private native HVector2 getSizePercent(long loadingBar);
    /**
     * camera is a handle, 0 when hitTest was given null.
     */
    private native boolean hitTest(long loadingBar, HVector2 pt, long camera);

    private native void setLayoutParameter(long loadingBar, long parameter);

    /**
     * Returns a raw handle that getLayoutParameter wraps in a new HLayoutParameter without
     * checking it.
     */
    private native long getLayoutParameter(long loadingBar);
    private native void ignoreContentAdaptWithSize(long loadingBar, boolean ignore);
    private native boolean isIgnoreContentAdaptWithSize(long loadingBar);
    private native HVector2 getWorldPosition(long loadingBar);

    private native HBKSizeF getVirtualRendererSize(long loadingBar);

    private native void setPropagateTouchEvents(long loadingBar, boolean isPropagate);
    private native boolean isPropagateTouchEvents(long loadingBar);

    private native void setSwallowTouches(long loadingBar, boolean swallow);
    private native boolean isSwallowTouches(long loadingBar);

    private native boolean isFocusEnabled(long loadingBar);
    /**
     * Sets the Focus of widget.
     *
     * @param enable Pass true to let the widget support getting focus.
     */
    private native void setFocusEnabled(long loadingBar, boolean enable);
    private native void requestFocus(long loadingBar);
    private native void setUnifySizeEnabled(long loadingBar, boolean enable);
    private native boolean isUnifySizeEnabled(long loadingBar);

    private native void setSkipSelfDraw(long loadingBar, boolean enabled);

    // node

    /**
     * Sets the scale x of HNode.
     *
     * @param scaleX scaling factor in the x direction
     */
    private native void setScaleX(long nodePtr, float scaleX);
    /**
     * The parameter named nodePtr receives the same this.ptr that the loadingBar natives above
     * receive, so one handle serves both the widget calls and the node calls.
     */
    private native float getScaleX(long nodePtr);

    /**
     * Sets the scale y of HNode.
     *
     * @param scaleY scaling factor in the y direction
     */
    private native void setScaleY(long nodePtr, float scaleY);
    private native float getScaleY(long nodePtr);

    /*
     * Sets the scale (x,y) of the node.
     *
     * @param scale scaling factor both in x direction and y direction.
     */
    private native void setScale(long nodePtr, float scale);
    private native float getScale(long nodePtr);

 /* The position (x,y) in its parent's coordinate system.
     */
    private native void setPosition(long nodePtr, HVector2 point);
    private native void setPositionNormalized(long nodePtr, HVector2 pos);
    private native HVector2 getPosition(long nodePtr);
    private native HVector2 getPositionNormalized(long nodePtr);

    /** Sets the 'x' position.
     @param x  The new 'x' position in points of the node.
     */
    private native void setPositionX(long nodePtr, float x);
    private native float getPositionX(long nodePtr);

    private native void setPositionY(long nodePtr, float y);
    private native float getPositionY(long nodePtr);

    private native void setSkewX(long nodePtr, float skewX);
    private native float getSkewX(long nodePtr);

    private native void setSkewY(long nodePtr, float skewY);
    private native float getSkewY(long nodePtr);

    private native void setRotation(long nodePtr, float rotation);
    private native float getRotation(long nodePtr);
    private native void setRotationQuat(long nodePtr, HQuaternion quat);
    private native HQuaternion getRotationQuat(long nodePtr);

    private native void setRotationSkewX(long nodePtr, float rotationX);
    private native float getRotationSkewX(long nodePtr);

    private native void setRotationSkewY(long nodePtr, float rotationY);
    private native float getRotationSkewY(long nodePtr);

    private native void setIgnoreAnchorPointForPosition(long nodePtr, boolean ignore);
    private native boolean isIgnoreAnchorPointForPosition(long nodePtr);

    /** Sets the anchor point in percent.
     *
     * @param anchorPoint The anchor point of node.
     */
    private native void setAnchorPoint(long nodePtr, HVector2 anchorPoint);
    private native HVector2 getAnchorPoint(long nodePtr);
    private native HVector2 getAnchorPointInPoints(long nodePtr);

    /**
     * Sets the untransformed size of the node.
     *
     * @param contentSize  The untransformed size of the node.
     */
    private native void setContentSize(long nodePtr, HBKSizeF contentSize);

    private native HBKSizeF getContentSize(long nodePtr);
    /**
     * Sets whether the node is visible.
     *
     * @param visible   true if the node is visible, false if the node is hidden.
     */
    private native void setVisible(long nodePtr, boolean visible);
    private native boolean isVisible(long nodePtr);
    private native void setCameraMask(long nodePtr, int cameraMask);
    private native int getCameraMask(long nodePtr);
    private native void setBlendMethod(long nodePtr, int blendMethod);
    /**
     * Cleanup the node status to base status
     */
    private native void cleanup(long nodePtr);
    private native HBKRectF getBoundingBoxInScreen(long nodePtr);
    private native HBKRectF getBoundingBox(long nodePtr);
    // action
    /**
     * Executes an action, runs the provided action in a Node context (this will be the target of the action).
     * @param action A action to run.
     */
    private native void runAction(long nodePtr, long actionPtr);
    private native void stopAllActions(long nodePtr);
    private native void stopAction(long nodePtr, long actionPtr);
    private native void stopActionByTag(long nodePtr, int tag);
    /**
     * Stops all actions with an specific tag.
     *
     * @param tag  A tag that indicates the action to be removed.
     */
    private native void stopAllActionsByTag(long nodePtr, int tag);
    private native void stopActionsByFlags(long nodePtr, int flags);
    /**
     * Returns a raw handle that getActionByTag wraps in a new HAction without checking it.
     */
    private native long getActionByTag(long nodePtr, int tag);
    private native int getNumberOfRunningActions(long nodePtr);
    private native int getNumberOfRunningActionsByTag(long nodePtr, int tag);
    // actionNS end

    // transform
    /* Returns a "local" axis based transformation matrix.
     *
     * @return A transformation matrix.
     */
    private native HMatrix getNodeToParentTransform(long nodePtr);
    private native HMatrix getParentToNodeTransform(long nodePtr);
    private native HMatrix getNodeToWorldTransform(long nodePtr);
    private native HMatrix getWorldToNodeTransform(long nodePtr);
    private native HVector2 convertToNodeSpace(long nodePtr, HVector2 worldPoint);
    private native HVector2  convertToWorldSpace(long nodePtr, HVector2 nodePoint);
    private native void setAdditionalTransform(long nodePtr, HMatrix additionalTransform);
    // transformNS end

    // colorNS start
    private native int getOpacity(long nodePtr);
    private native void setOpacity(long nodePtr, int opaque);
    private native HColor3B getColor(long nodePtr);
    private native void setColor(long nodePtr, HColor3B color);
    // colorNS end

    private native void destroy(long nodePtr);
    private native void delayDestroy(long nodePtr);

    private native String getName(long nodePtr);
    private native void setName(long nodePtr, String name);
    private native void reset(long nodePtr);
    private native void setOrder(long nodePtr, int zOrder);
    private native int getOrder(long nodePtr);
    private native void activate(long nodePtr);
    private native void deactivate(long nodePtr);
    private native boolean isActivated(long nodePtr);
    private native void setRenderGroup(long nodePtr, int rg);
    private native void loadEffectConfig(long nodePtr, String configPackageStr);
    // node
    // childrenAliveNS start
    private native boolean addChild(long rootPtr, long nodePtr);
    /**
     * Takes the parent handle and the config string and returns a handle, which the Java side
     * always wraps in a new HNode.
     */
    private native long addChildrenWithConfigPackage(long parent, String configStr);
    private native int getChildrenCount(long rootPtr);
    private native long getChildByIndex(long rootPtr, int index);
    private native boolean removeChild(long rootPtr, long nodePtr);
    private native long findNodeByPath(long rootPtr, String path);
    private native boolean appendChildToGroup(long rootPtr, long nodePtr, String groupName);
    private native void clearChildrenInGroup(long rootPtr, String groupName);
    private native void clearAllChildren(long rootPtr);

    private native void destroyChild(long rootPtr, long nodePtr);
    /**
     * Returns a raw handle that deattachFromParent wraps in a new HNode.
     */
    private native long deattachFromParent(long nodePtr);
    private native void delayDeattachFromParent(long nodePtr);
}
