package com.dallevex.beautykit;

/**
 * Java face of a native slider: each public method passes this.ptr to a private native overload of
 * the same name. This class declares no fields of its own, so every getter reads its value back
 * from the native side rather than from a Java copy.
 */
public class HSlider extends HWidget
{
    /**
     * Supplies a fresh native slider handle from nativeNew(), unlike the constructor below, which
     * wraps a handle that already exists.
     */
    @Override
    protected long newObject(){
        return nativeNew();
    }
    /**
     * Wraps an existing native handle as given; no check is made here for a zero handle.
     */
    public HSlider(long ptr){
        super(ptr);
    }
    /**
     * Nothing in this class turns these constants into ints, unlike the HWidget and HNode2D enums
     * passed by ordinal() further down.
     */
    public enum HSliderEventType{
        HSliderEventType_Changed,         ///* Sent when the percent of the slider changes */
        HSliderEventType_SliderBallDown,  ///* Sent when the slider ball is pushed */
        HSliderEventType_SliderBallUp,    ///* Sent when the slider ball pops up */
        HSliderEventType_SliderBallCancel ///* Sent when the slider ball is canceled */
    };
    /**
     * Static, so it needs no HSlider instance and no handle; the value comes straight from the
     * native side.
     */
    public static int effectCode(){
        return getEffectCode();
    }

    /**
     * Load the texture for the slider bar.
     */
    public void loadBarTexture(String fileName){
        // The file name is passed on unchanged, with no null or empty check on the Java side.
        loadBarTexture(this.ptr,fileName);
    }
    /**
     * To specify the slider whether use scale9 renderer.
     */
    public void setScale9Enabled(boolean enabled){
        setScale9Enabled(this.ptr,enabled);
    }
    /**
     * Get `scale9Enabled` property.
     */
    public boolean isScale9Enabled(){
        return isScale9Enabled(this.ptr);
    }

    /**
     * Sets the capInsets of slider, used for scale9 renderer.
     */
    public void setCapInsets(HBKRectF capInsets){
        setCapInsets(this.ptr,capInsets);
    }

    /**
     * Sets the capInsets of slider, used for scale9 renderer.
     */
    public void setCapInsetsBarRenderer(HBKRectF capInsets){
        setCapInsetsBarRenderer(this.ptr,capInsets);
    }

    /**
     * Gets the capInsets of slider, used for scale9 renderer.
     */
    public HBKRectF getCapInsetsBarRenderer(){
        return getCapInsetsBarRenderer(this.ptr);
    }

    /**
     * Sets the capInsets of slider progress, used for scale9 renderer.
     */
    public void setCapInsetProgressBarRenderer(HBKRectF capInsets){
        setCapInsetProgressBarRenderer(this.ptr,capInsets);
    }

    /**
     * Gets the capInsets of slider progress, used for scale9 renderer.
     */
    public HBKRectF  getCapInsetsProgressBarRenderer(){
        return getCapInsetsProgressBarRenderer(this.ptr);
    }

    /**
     * Load textures for slider ball.
     */
    public void loadSlidBallTextures(String normal,String pressed,String disabled){
         // Sets all three ball states in one native call; the single-state loaders below each
         // change only one of them.
         loadSlidBallTextures(this.ptr,normal,pressed,disabled);
    }
    /**
     * Load normal state texture for slider ball.
     */
    public void loadSlidBallTextureNormal(String normal){
        loadSlidBallTextureNormal(this.ptr,normal);
    }
    /**
     * Load slider ball texture for pressed state.
     */
    public void loadSlidBallTexturePressed(String pressed){
        loadSlidBallTexturePressed(this.ptr,pressed);
    }
    /**
     * Load slider ball texture for disabled state.
     */
    public void loadSlidBallTextureDisabled(String disabled){
        loadSlidBallTextureDisabled(this.ptr,disabled);
    }
    /**
     * Load texture for slider progress bar.
     */
    public void loadProgressBarTexture(String fileName){
        loadProgressBarTexture(this.ptr,fileName);
    }
    /**
     * Sets the percent for slider.
     */
    public void setPercent(int percent){
        // The value is passed on unchanged; nothing in Java clamps it to the range
        // 0..getMaxPercent().
        setPercent(this.ptr,percent);
    }
    /**
     * Gets the percent.
     */
    public int getPercent(){
        return getPercent(this.ptr);
    }
    /**
     * Set the max percent of the slider.
     */
    public void setMaxPercent(int percent){
        // Passed on unchanged; no Java check that it is positive or not below the current percent.
        setMaxPercent(this.ptr,percent);
    }
    /**
     * Get the max percent of the slider.
     */
    public int getMaxPercent(){
        return getMaxPercent(this.ptr);
    }

    /**
     * Clear all event listeners.
     * Warning : This method will cause all existed callbacks be cleared.
     */
    public void clearEventListeners(){
        clearEventListeners(this.ptr);
    }
    /**
     * Set the zoom scale of the slider.
     */
    public void setZoomScale(float scale){
        setZoomScale(this.ptr,scale);
    }
    /**
     * Get the zoom scale of the slider.
     */
    public float getZoomScale(){
        return getZoomScale(this.ptr);
    }
    /**
     * get the slidball renderer
     */
    public HSprite getSlidBallNormalRenderer(){
        // Each call allocates a new HSprite around the returned handle, so two calls give distinct
        // Java objects and == between them is false even for the same handle. A zero handle is
        // wrapped as is; this method never returns null.
        return new HSprite(getSlidBallNormalRenderer(this.ptr));
    }
    /**
     * get the slidball renderer
     */
    public HSprite getSlidBallPressedRenderer(){
        // Same wrapping as getSlidBallNormalRenderer: a new HSprite per call, never null.
        return new HSprite(getSlidBallPressedRenderer(this.ptr));
    }
    /**
     * get the slidball renderer
     */
    public HSprite getSlidBallDisabledRenderer(){
        // Same wrapping as getSlidBallNormalRenderer: a new HSprite per call, never null.
        return new HSprite(getSlidBallDisabledRenderer(this.ptr));
    }
    /**
     * Set enabled to the widget.
     * If your application like to switch between enable state and disable state,
     * setEnabled(false) is recommended.
     */
    @Override
    public void setEnabled(boolean enabled){
        setEnabled(this.ptr,enabled);
    }
    /**
     * Judge whether widget is enabled or not.
     */
    @Override
    public boolean isEnabled(){
        return isEnabled(this.ptr);
    }
    /**
     * To set this widget as bright or not bright widget.
     * If the widget is bright, it will display origin graph, if not it will display gray graph.
     */
    @Override
    public void setBright(boolean bright)  {
        setBright(this.ptr,bright);
    }
    /**
     * Whether the widget displays bright graph or not.
     */
    @Override
    public boolean isBright(){
        return isBright(this.ptr);
    }
    /**
     * Checks a point if is in widget's space.
     * @param pt A point in `World Space` coordination
     * @param camera The camera that is used
     * @return Whether or not the point is in widget's space. True if it's in widget's space; false otherwise.
     */
    @Override
    public boolean hitTest(HVector2 pt, HCamera camera){
        // A null camera is sent as handle 0L; the native side decides what 0 means.
        return hitTest(this.ptr,pt,camera==null?0L:camera.getNativePtr());
    }
    /**
     * Enable/disable touch for the widegt.
     * If your application like to switch between touch enabled state and touch disabled state,
     *  setTouchEnabled(false) is recommended.
     */
    @Override
    public void setTouchEnabled(boolean enabled){
        setTouchEnabled(this.ptr,enabled);
    }
    /**
     * Judge whether widget is touch enabled or not.
     */
    @Override
    public boolean isTouchEnabled(){
        return isTouchEnabled(this.ptr);
    }
    /**
     * To set this widget as bright or dim widget.
     */
    @Override
    public void setBrightStyle(HWidget.HBrightStyle style){
        // Sent as ordinal(), so the declaration order of HBrightStyle is part of the native
        // contract; reordering its constants changes the int received.
        setBrightStyle(this.ptr,style.ordinal());
    }

    /**
     * Sets whether the widget is highlighted.
     * If true, which means the widget is in the bright mode.If false, the the widget is in the nomal mode.
     */
    @Override
    public void setHighlighted(boolean enable){
        setHighlighted(this.ptr,enable);
    }
    /**
     * Query whether the widget is highlighted. Default is not highlighted.
     */
    @Override
    public boolean isHighlighted(){
        return isHighlighted(this.ptr);
    }
    /**
     * Gets the left boundary position of this widget.
     *
     * @return The left boundary position of this widget.
     */
    @Override
    public float getLeftBoundary(){
        return getLeftBoundary(this.ptr);
    }
    /**
     * Gets the bottom boundary position of this widget.
     *@return  The bottom boundary position of this widget.
     */
    @Override
    public float getBottomBoundary(){
        return getBottomBoundary(this.ptr);
    }
    /**
     * Gets the right boundary position of this widget.
     *
     * @return The right boundary position of this widget.
     */
    @Override
    public float getRightBoundary(){
        return getRightBoundary(this.ptr);
    }
    /**
     * Gets the top boundary position of this widget.
     *
     * @return The top boundary position of this widget.
     */
    @Override
    public float getTopBoundary(){
        return getTopBoundary(this.ptr);
    }
    /**
     * Sets the percent (x,y) of the widget in its parent's container.
     * The final position of widget is @param percent multiplies self's parent's size.
     * (x,y) of percent have value between 0 and 1.
     * (0,0) means left bottom, (1,1) means right top.
     * Default is (0,0).
     * @see getPositionPercent()
     */
    @Override
    public void setPositionPercent(HVector2 percent){
        setPositionPercent(this.ptr,percent);
    }
    /**
     * Gets the percent (x,y) of the widget in its parent's container.
     * (x,y) of percent have value between 0 and 1.
     * (0,0) means left bottom, (1,1) means right top.
     * Default is (0,0).
     * @see setPositionPercent()
     */
    @Override
    public HVector2 getPositionPercent(){
        return getPositionPercent(this.ptr);
    }
    /**
     * Sets the position type of the widget.
     * Default is HPositionType::PERCENT
     */
    @Override
    public void setPositionType(HWidget.HPositionType type){
        // Sent as ordinal(); reordering HPositionType constants changes the value the native side
        // stores.
        setPositionType(this.ptr,type.ordinal());
    }
    /**
     * Gets the position type of the widget.
     */
    @Override
    public HWidget.HPositionType getPositionType(){
        // Maps the native int back by index. A value outside 0..values().length-1 throws
        // ArrayIndexOutOfBoundsException, and values() allocates a new array on every call.
        return HWidget.HPositionType.values()[getPositionType(this.ptr)];
    }
    /**
     * @brief The node will be flipped horizontally if the flippedX is true.
     */
    @Override
    public void setFlippedX(boolean flippedX){
        setFlippedX(this.ptr,flippedX);
    }
    /**
     * @brief The node will be flipped vertically if the flippedY is true.
     */
    @Override
    public void setFlippedY(boolean flippedY){
        setFlippedY(this.ptr,flippedY);
    }
    /**
     * @brief Returns the flag which indicates whether the node is flipped horizontally or not.
     *
     *  @return Return true if the node is flipped horizontally, false otherwise.
     */
    @Override
    public boolean isFlippedX(){
        return isFlippedX(this.ptr);
    }
    /**
     * @brief Returns the flag which indicates whether the node is flipped vertically or not.
     *
     *  @return Return true if the node is flipped vertically, false otherwise.
     */
    @Override
    public boolean isFlippedY(){
        return isFlippedY(this.ptr);
    }
    /**
     * Sets the percent (x,y) of the widget in its parent's container.
     * The final size of widget is @param percent multiplies self's parent's size.
     * (x,y) of percent have value between 0 and 1.
     * (0,0) means 0% of width and 0% of height, (1,1) means 100% of width and hegith.
     * Default is (0,0).
     * @see getSizePercent()
     */
    @Override
    public void setSizePercent(HVector2 percent){
        setSizePercent(this.ptr,percent);
    }
    /**
     * Sets the size type of the widget.
     * When this widget has a parent, 'size percent' of this widget is normalized by its parent's size.
     * When this widget has no parent, 'size percent' of this widget is normalized by 'design resolution'.
     * Default is HSizeType::ABSOLUTE
     */
    @Override
    public void setSizeType(HWidget.HSizeType type){
        // Sent as ordinal(); reordering HSizeType constants changes the value the native side
        // stores.
        setSizeType(this.ptr,type.ordinal());
    }
    @Override
    public HWidget.HSizeType getSizeType(){
        // Same index mapping as getPositionType: an out-of-range int throws
        // ArrayIndexOutOfBoundsException.
        return HWidget.HSizeType.values()[getSizeType(this.ptr)];
    }
    @Override
    public HVector2 getSizePercent(){
        return getSizePercent(this.ptr);
    }
    @Override
    public void setSkipSelfDraw(boolean skip){
         setSkipSelfDraw(this.ptr,skip);
    }
    /**
     * Sets the layout parameter of the widget.
     */
    @Override
    public void setLayoutParameter(HLayoutParameter parameter){
        // A null parameter is sent as handle 0L.
        setLayoutParameter(this.ptr,parameter==null?0L:parameter.getNativePtr());
    }
    /**
     * Gets the layout parameter of the widget.
     */
    @Override
    public HLayoutParameter getLayoutParameter(){
        // Wraps whatever handle comes back, including 0, in a new HLayoutParameter; never returns
        // null.
        return new HLayoutParameter(getLayoutParameter(this.ptr));
    }
    /**
     * Toggles whether contentSize will affect this widget's size.
     */
    @Override
    public void ignoreContentAdaptWithSize(boolean ignore){
        ignoreContentAdaptWithSize(this.ptr,ignore);
    }
    /**
     * Returns whether or not contentSize will affect this widget's size.
     *
     * @see `ignoreContentAdaptWithSize(bool)`
     */
    @Override
    public boolean isIgnoreContentAdaptWithSize(){
        return isIgnoreContentAdaptWithSize(this.ptr);
    }
    /**
     * Gets the position of the widget in world space.
     */
    @Override
    public HVector2 getWorldPosition(){
        return getWorldPosition(this.ptr);
    }
    /**
     * Returns a customized virtual renderer size of the widget.
     *
     * @see `setCustomSize(const Size&)`
     */
    @Override
    public HBKSizeF getVirtualRendererSize(){
        return getVirtualRendererSize(this.ptr);
    }
    /**
     * Creates a copy of the widget.
     */
    @Override
    public HWidget clone(){
        // The copied handle is wrapped in a new HSlider, so the runtime class of the result is
        // HSlider.
        return new HSlider(clone(this.ptr));
    }
    /**
     * Sets whether the touch event is transfered to the parent.
     */
    @Override
    public void setPropagateTouchEvents(boolean isPropagate){
        setPropagateTouchEvents(this.ptr,isPropagate);
    }
    /**
     * To query whether the event is transfered to parent if the node is invisible.
     */
    @Override
    public boolean isPropagateTouchEvents(){
        return isPropagateTouchEvents(this.ptr);
    }
    /**
     * Sets whether the widget should be swallow the event.
     *
     * Default is true, if a touch scope and its parent's touch scope both register the touch events,
     * only parent will receive the touch events.
     * If you set it false, both the touch scope and its parent's touch scope will receive the touch events.
     */
    @Override
    public void setSwallowTouches(boolean swallow){
        setSwallowTouches(this.ptr,swallow);
    }
    /**
     * Query whether the widget is swallow touch or not. Default value is true.
     */
    @Override
    public boolean isSwallowTouches(){
        return isSwallowTouches(this.ptr);
    }
    @Override
    public boolean isFocusEnabled(){
        return isFocusEnabled(this.ptr);
    }
    /**
     * Sets whether this widget can get focus or not.
     * @note Sets true will not cause this widget get into focus state, it's a passive method, to active it, use isFocused()
     *
     * @param enable To set whether this widget can get focus or not.
     */
    @Override
    public void setFocusEnabled(boolean enable){
        setFocusEnabled(this.ptr,enable);
    }
    /**
     * Requests focus for this widget.
     */
    @Override
    public void requestFocus(){
        requestFocus(this.ptr);
    }
    @Override
    public void setUnifySizeEnabled(boolean enable){
        setUnifySizeEnabled(this.ptr,enable);
    }
    @Override
    public boolean isUnifySizeEnabled(){
        return isUnifySizeEnabled(this.ptr);
    }
    /**
     * Sets the scale (x) of the node.
     *
     * The scale factor is 1 by default and modifies the X scale.
     * You can modify this property to zoom or compress the node horizontally.
     */
    @Override
    public void setScaleX(float scaleX){
        setScaleX(this.ptr,scaleX);
    }
    /**
     * Returns the scale factor on X axis of this node
     *@see `setScaleX(float)`
     */
    @Override
    public float getScaleX(){
        return getScaleX(this.ptr);
    }
    /**
     * Sets the scale (y) of the node.
     *
     * The scale factor is 1 by default and modifies the Y scale.
     * You can modify this property to zoom or compress the node vertically.
     */
    @Override
    public void setScaleY(float scaleY){
        setScaleY(this.ptr,scaleY);
    }
    /**
     * Returns the scale factor on Y axis of this node
     *@see `setScaleY(float)`
     */
    @Override
    public float getScaleY(){
        return getScaleY(this.ptr);
    }
    /**
     * Changes both X and Y scale factor of the node.
     *
     * 1.0 is the default scale factor. It modifies the X and Y scale at the same time.
     */
    @Override
    public void setScale(float scale){
        setScale(this.ptr,scale);
    }
    /**
     * Gets the scale factor of the node,  when X and Y have the same scale factor.
     *
     */
    @Override
    public float getScale(){
        return getScale(this.ptr);
    }
    /**
     * Changes the position (x,y) of the node in OpenGL coordinates
     *
     * Usually we use p(x,y) to specify a position in space, it is OpenGL convention.
     * See `setPositionNormalized(const Vec2&)` for the difference with OpenGL coordinates.
     *
     */
    @Override
    public void setPosition(HVector2 position){
        setPosition(this.ptr,position);
    }
    /**
     * Sets position in normalized points. Calling this method allows you to set the node
     * position using normalized coordinates which represent the position relative to its parent.
     * The parameter will be expressed in points. Each parameter range is between 0 and 1.
     * Examples:
     *   (0,0) represents the bottom-left corner of the parent.
     *   (1,1) represents the top-right corner of the parent.
     *   (0.5, 0.5) represents the center of the parent.
     */
    @Override
    public void setPositionNormalized(HVector2 position){
        setPositionNormalized(this.ptr,position);
    }
    /**
     * Gets position in points. See getPositionNormalized() for a description
     * of normalized points.
     */
    @Override
    public HVector2 getPosition(){
        return getPosition(this.ptr);
    }
    /**
     * Gets the normalized position. See setPositionNormalized(const Vec2&) for a description
     * of normalized points.
     */
    @Override
    public HVector2 getPositionNormalized(){
        return getPositionNormalized(this.ptr);
    }
    @Override
    public void setPositionX(float x){
        setPositionX(this.ptr,x);
    }
    @Override
    public float getPositionX(){
        return getPositionX(this.ptr);
    }
    @Override
    public void setPositionY(float y){
        setPositionY(this.ptr,y);
    }
    @Override
    public float getPositionY(){
        return getPositionY(this.ptr);
    }
    @Override
    public void setSkewX(float skewX){
        setSkewX(this.ptr,skewX);
    }
    @Override
    public float getSkewX(){
        return getSkewX(this.ptr);
    }
    @Override
    public void setSkewY(float skewY){
        setSkewY(this.ptr,skewY);
    }
    @Override
    public float getSkewY(){
        return getSkewY(this.ptr);
    }
    /**
     * Sets the rotation (angle) of the node in degrees.
     *
     * @param rotation In degrees.
     */
    @Override
    public void setRotation(float rotation){
        setRotation(this.ptr,rotation);
    }
    @Override
    public float getRotation(){
        return getRotation(this.ptr);
    }
    /**
     * Sets the rotation (quaternion) of the node in degrees.
     *
     * This property is aim to be used in 3D rotation(Z axis rotation). It is prior to _rotationZ_X and _rotationZ_Y in calculation.
     * that means:
     *      1.if it is used with rotate function(all the rotate properties are using degree as their parameters), it may take no effect as expected.
     *      2.if rotation in quaternion is set, all the individual rotation properties like _rotation, _rotationZ_X, _rotationZ_Y are reset to zero.
     */
    @Override
    public void setRotationQuat(HQuaternion quat){
        setRotationQuat(this.ptr,quat);
    }
    /**
     * Returns the rotation (quaternion) of the node in degrees.
     *
     * @return The rotation of the node in degrees expressed as a quaternion.
     */
    @Override
    public HQuaternion getRotationQuat(){
        return getRotationQuat(this.ptr);
    }
    @Override
    public void setRotationSkewX(float rotationX){
        setRotationSkewX(this.ptr,rotationX);
    }
    @Override
    public float getRotationSkewX(){
        return getRotationSkewX(this.ptr);
    }
    @Override
    public void setRotationSkewY(float rotationY){
        setRotationSkewY(this.ptr,rotationY);
    }
    @Override
    public float getRotationSkewY(){
        return getRotationSkewY(this.ptr);
    }
    /**
     * Sets whether the anchor point will be (0,0) when you position this node.
     *
     * This is an internal method, only used by Layer and Scene. Don't call it outside framework.
     * The default value is false, while in Layer and Scene are true. So if you don't use Scene/Layer, don't set this to true.
     *
     * Warning: If it is true, anchorPoint will be (0,0) when you position HNode.
     */
    @Override
    public void setIgnoreAnchorPointForPosition(boolean relative){
        setIgnoreAnchorPointForPosition(this.ptr,relative);
    }
    /**
     * Returns whether or not the anchor point will be (0,0) when you position this node.
     * @see setIgnoreAnchorPointForPosition
     */
    @Override
    public boolean isIgnoreAnchorPointForPosition(){
        return isIgnoreAnchorPointForPosition(this.ptr);
    }
    /**
     * Sets the anchor point in percent.
     *
     * anchorPoint is the point around which all transformations and positioning manipulations take place.
     * It's like a pin in the node where it is "attached" to its parent.
     * The anchorPoint is normalized, like a percentage. (0,0) means the bottom-left corner and (1,1) means the top-right corner.
     * But you can use values higher than (1,1) and lower than (0,0) too.
     */
    @Override
    public void setAnchorPoint(HVector2 anchorPoint){
        setAnchorPoint(this.ptr,anchorPoint);
    }
    /**
     * Returns the anchor point in percent.
     */
    @Override
    public HVector2 getAnchorPoint(){
        return getAnchorPoint(this.ptr);
    }
    /**
     * Returns the anchorPoint in absolute pixels.
     *
     * @warning You can only read it. If you wish to modify it, use anchorPoint instead.
     * @see `getAnchorPoint()`
     */
    @Override
    public HVector2 getAnchorPointInPoints() {
        return getAnchorPointInPoints(this.ptr);
    }
    /**
     * Sets the untransformed size of the node.
     *
     * The contentSize remains the same no matter the node is scaled or rotated.
     * All nodes has a size. Layer and Scene has the same size of the screen by default.
     */
    @Override
    public void setContentSize(HBKSizeF size){
        setContentSize(this.ptr,size);
    }
    /**
     * Returns the untransformed size of the node.
     *
     * @see `setContentSize(const Size&)`
     */
    @Override
    public HBKSizeF getContentSize(){
        return getContentSize(this.ptr);
    }
    /**
     * Sets whether the node is visible
     *
     * The default value is true, a node is default to visible
     */
    @Override
    public void setVisible(boolean visible){
        setVisible(this.ptr,visible);
    }
    /**
     * Determines if the node is visible
     *
     * @see setVisible(bool)
     */
    @Override
    public boolean isVisible(){
        return isVisible(this.ptr);
    }
    /**
     * Sets the camera mask.
     *
     * @see `CameraFlag`
     */
    @Override
    public void setCameraMask(int mask){
        // The mask is passed as a raw int; no bits are checked or masked in Java.
        setCameraMask(this.ptr,mask);
    }
    /**
     * Returns the camera mask of the node.
     */
    @Override
    public int getCameraMask(){
        return getCameraMask(this.ptr);
    }
    @Override
    public void setBlendMethod(HNode2D.HBlendMethod method)
    {
        // Sent as ordinal(); reordering HNode2D.HBlendMethod constants changes the int received.
        setBlendMethod(this.ptr,method.ordinal());
    }
    /**
     * Stops all running actions and schedulers.
     * If the node has attached listeners, it will also remove them from dispatcher.
     */
    @Override
    public void cleanup()
    {
        cleanup(this.ptr);
    }
    /**
     * Returns the 2d bounding box of the node in screen space.
     *
     * The returned bounding box may be more accurate than `getBoundingBox` when the node has
     * some 3d transformation.
     */
    @Override
    public HBKRectF getBoundingBoxInScreen()
    {
        return getBoundingBoxInScreen(this.ptr);
    }

    /**
     * Returns the 2d bounding box of the node in layout space.
     */
    @Override
    public HBKRectF getBoundingBox()
    {
        return getBoundingBox(this.ptr);
    }
    /**
     * Makes the node run an action.
     *
     * If the node has already run an action, it will run the current action afterwards.
     */
    @Override
    public void runAction(HAction action)
    {
        // A null action is sent as 0; the int literal is widened to long by the conditional
        // expression.
        runAction(this.ptr,action==null?0:action.getNativePtr());
    }

    /**
     * Removes all actions from the running action list.
     */
    @Override
    public void stopAllActions()
    {
        stopAllActions(this.ptr);
    }

    /**
     * Removes an action from the running action list.
     *
     * @param action A certain HAction instance.
     */
    @Override
    public void stopAction(HAction action)
    {
        // A null action is sent as handle 0.
        stopAction(this.ptr,action==null?0:action.getNativePtr());
    }

    /**
     * Removes an action from the running action list by its tag.
     */
    @Override
    public void stopActionByTag(int tag)
    {
        stopActionByTag(this.ptr,tag);
    }

    /**
     * Removes all actions from the running action list by its tag.
     */
    @Override
    public void stopAllActionsByTag(int tag)
    {
        stopAllActionsByTag(this.ptr,tag);
    }

    /**
     * Removes all actions from the running action list by its flags.
     */
    @Override
    public void stopActionsByFlags(int flags)
    {
        stopActionsByFlags(this.ptr,flags);
    }

    /**
     * Gets an action from the running action list by its tag.
     *
     */
    @Override
    public HAction getActionByTag(int tag)
    {
        // Wraps whatever handle comes back, including 0, in a new HAction; this method never
        // returns null.
        return new HAction(getActionByTag(this.ptr,tag));
    }


    /*
     * Returns the numbers of actions that are running plus the ones that are schedule to run (actions in actionsToAdd and actions arrays).
     *
     * Composable actions are counted as 1 action. Example:
     *    If you are running 1 Sequence of 7 actions, it will return 1.
     *    If you are running 7 Sequences of 2 actions, it will return 7.
     */
    @Override
    public int getNumberOfRunningActions()
    {
        return getNumberOfRunningActions(this.ptr);
    }
    /**
     * Returns the numbers of actions that are running in this node by tag.
     *
     * Composable actions are counted as 1 action. Example:
     *    If you are running 1 Sequence of 7 actions, it will return 1.
     *    If you are running 7 Sequences of 2 actions, it will return 7.
     *
     */
    @Override
    public int getNumberOfRunningActionsByTag(int tag)
    {
        return getNumberOfRunningActionsByTag(this.ptr,tag);
    }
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

    /**
     * Converts a Point to node (local) space coordinates. The result is in Points.
     *
     */
    @Override
    public HVector2 convertToNodeSpace(HVector2 worldPoint)
    {
        return convertToNodeSpace(this.ptr,worldPoint);
    }

    /**
     * Converts a Point to world space coordinates. The result is in Points.
     *
     */
    @Override
    public HVector2 convertToWorldSpace(HVector2 nodePoint)
    {
        return convertToWorldSpace(this.ptr,nodePoint);
    }

    /**
     * Sets the additional transform.
     *
     * The additional transform will be concatenated at the end of getNodeToParentTransform.
     * It could be used to simulate `parent-child` relationship between two nodes (e.g. one is in BatchNode, another isn't).
     */
    @Override
    public void setAdditionalTransform(HMatrix additionalTransform)
    {
        setAdditionalTransform(this.ptr,additionalTransform);
    }

    @Override
    public int getOpacity() {
        // Returned as the raw native int; no range is applied in Java.
        return getOpacity(this.ptr);
    }

    @Override
    public void setOpacity(int opacity) {
        // Passed on unchanged; no range check in Java.
        setOpacity(this.ptr,opacity);
    }

    @Override
    public HColor3B getColor()
    {
        return getColor(this.ptr);
    }

    @Override
    public void setColor(HColor3B color)
    {
        setColor(this.ptr,color);
    }

    /**
     * 销毁这个节点
     */
    @Override
    public void destroy(){
        // this.ptr is left unchanged by this call.
        destroy(this.ptr);
    }
    @Override
    public void delayDestroy()
    {
        // this.ptr is left unchanged by this call, as with destroy().
        delayDestroy(this.ptr);
    }

    /**
     * 获取节点名字
     *
     * @return 节点名
     */
    @Override
    public String getName(){
        return getName(this.ptr);
    }
    @Override
    public void setName(String name){
        setName(this.ptr,name);
    }

    @Override
    public void reset()
    {
        reset(this.ptr);
    }
    @Override
    public void setOrder(int order){
        setOrder(this.ptr,order);
    }
    @Override
    public int getOrder(){
        return getOrder(this.ptr);
    }
    @Override
    public void activate(){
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
    public void setRenderGroup(int group)
    {
        setRenderGroup(this.ptr,group);
    }

    @Override
    public void loadEffectConfig(String config)
    {
        loadEffectConfig(this.ptr,config);
    }

    @Override
    public boolean addChild(HNode child){
        // A null child is sent as handle 0.
        return addChild(this.ptr,child==null?0:child.getNativePtr());
    }
    @Override
    public HNode addChildrenWithConfigPackage(String path)
    {
        // The returned handle is wrapped as a plain HNode, never null.
        return new HNode(addChildrenWithConfigPackage(this.ptr,path));
    }

    @Override
    public int getChildrenCount(){
        return getChildrenCount(this.ptr);
    }
    @Override
    public HNode getChildByIndex(int index){
        // The index is passed unchecked; any range handling happens on the native side. The result
        // is a new HNode per call, never null.
        return new HNode(getChildByIndex(this.ptr,index));
    }
    @Override
    public boolean removeChild(HNode child){
        // A null child is sent as handle 0.
        return removeChild(this.ptr,child==null?0:child.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String path){
        // Wraps whatever handle comes back, including 0, in a new HNode; never returns null.
        return new HNode(findNodeByPath(this.ptr,path));
    }
    @Override
    public boolean appendChildToGroup(HNode child,String group){
        // A null child is sent as handle 0; the group name is passed unchanged.
        return appendChildToGroup(this.ptr,child==null?0:child.getNativePtr(),group);
    }
    @Override
    public void clearChildrenInGroup(String group){
        clearChildrenInGroup(this.ptr,group);
    }
    @Override
    public void clearAllChildren(){
        clearAllChildren(this.ptr);
    }
    @Override
    public void destroyChild(HNode child){
        // A null child is sent as handle 0.
        destroyChild(this.ptr,child==null?0:child.getNativePtr());
    }
    @Override
    public HNode deattachFromParent(){
        // Wraps the returned handle in a new HNode; never returns null.
        return new HNode(deattachFromParent(this.ptr));
    }
    @Override
    public void delayDeattachFromParent()
    {
        delayDeattachFromParent(this.ptr);
    }



    /**
     * Native overloads take the slider handle as their first argument. They are private so callers
     * go through the public methods above, which always supply this.ptr.
     */
    private native long nativeNew();

    /**
     * Static native with no handle argument, so it does not depend on any instance.
     */
    private static native int getEffectCode();

    private native void loadBarTexture(long ptr,String fileName);

    private native void setScale9Enabled(long ptr,boolean enabled);

    private native boolean isScale9Enabled(long ptr);

    private native void setCapInsets(long ptr, HBKRectF capInsets);

    private native void setCapInsetsBarRenderer(long ptr, HBKRectF capInsets);

    private native HBKRectF getCapInsetsBarRenderer(long ptr);

    private native void setCapInsetProgressBarRenderer(long ptr, HBKRectF capInsets);

    private native HBKRectF getCapInsetsProgressBarRenderer(long ptr);

    private native void loadSlidBallTextures(long ptr,String normal,String pressed,String disabled);

    private native void loadSlidBallTextureNormal(long ptr,String fileName);

    private native void loadSlidBallTexturePressed(long ptr,String fileName);

    private native void loadSlidBallTextureDisabled(long ptr,String fileName);
    /**
     * Load texture for slider progress bar.
     */
    private native void loadProgressBarTexture(long ptr,String fileName);
    /**
     * Sets the percent for slider.
     */
    private native void setPercent(long ptr,int percent);
    /**
     * Gets the percent.
     */
    private native int getPercent(long ptr);
    /**
     * Set the max percent of the slider.
     */
    private native void setMaxPercent(long ptr,int percent);
    /**
     * Get the max percent of the slider.
     */
    private native int getMaxPercent(long ptr);

    /**
     * Clear all event listeners.
     * Warning : This method will cause all existed callbacks be cleared.
      */
    private native void clearEventListeners(long ptr);
    /**
     * Set the zoom scale of the slider.
     */
    private native void setZoomScale(long ptr,float scale);
    /**
     * Get the zoom scale of the slider.
     */
    private native float getZoomScale(long ptr);
    /**
     * get the slidball renderer
     */
    private native long getSlidBallNormalRenderer(long ptr);
    /**
     * get the slidball renderer
     */
    private native long getSlidBallPressedRenderer(long ptr);
    /**
     * get the slidball renderer
     */
    private native long getSlidBallDisabledRenderer(long ptr);
    /**
     * Set enabled to the widget.
     * If your application like to switch between enable state and disable state,
     * setEnabled(false) is recommended.
     */
    private native void setEnabled(long ptr,boolean enabled);
    /**
     * Judge whether widget is enabled or not.
     */
    private native boolean isEnabled(long ptr);
    /**
     * To set this widget as bright or not bright widget.
     * If the widget is bright, it will display origin graph, if not it will display gray graph.
     */
    private native void setBright(long ptr,boolean bright);
    /**
     * Whether the widget displays bright graph or not.
     */
    private native boolean isBright(long ptr);

    /**
     * Enable/disable touch for the widegt.
     * If your application like to switch between touch enabled state and touch disabled state,
     *  setTouchEnabled(false) is recommended.
     */
    private native void setTouchEnabled(long ptr,boolean enabled);
    /**
     * Judge whether widget is touch enabled or not.
     */
    private native boolean isTouchEnabled(long ptr);
    /**
     * To set this widget as bright or dim widget.
     */
    private native void setBrightStyle(long ptr,int style);

    /**
     * Sets whether the widget is highlighted.
     * If true, which means the widget is in the bright mode.If false, the the widget is in the nomal mode.
     */
    private native void setHighlighted(long ptr,boolean highlighted);
    /**
     * Query whether the widget is highlighted. Default is not highlighted.
     */
    private native boolean isHighlighted(long ptr);
    /**
     * Gets the left boundary position of this widget.
     *
     * @return The left boundary position of this widget.
     */
    private native float getLeftBoundary(long ptr);
    /**
     * Gets the bottom boundary position of this widget.
     *@return  The bottom boundary position of this widget.
     */
    private native float getBottomBoundary(long ptr);
    /**
     * Gets the right boundary position of this widget.
     *
     * @return The right boundary position of this widget.
     */
    private native float getRightBoundary(long ptr);
    /**
     * Gets the top boundary position of this widget.
     *
     * @return The top boundary position of this widget.
     */
    private native float getTopBoundary(long ptr);
    /**
     * Sets the percent (x,y) of the widget in its parent's container.
     * The final position of widget is @param percent multiplies self's parent's size.
     * (x,y) of percent have value between 0 and 1.
     * (0,0) means left bottom, (1,1) means right top.
     * Default is (0,0).
     * @see getPositionPercent()
     */
    private native void setPositionPercent(long ptr,HVector2 percent);
    /**
     * Gets the percent (x,y) of the widget in its parent's container.
     * (x,y) of percent have value between 0 and 1.
     * (0,0) means left bottom, (1,1) means right top.
     * Default is (0,0).
     * @see setPositionPercent()
     */
    private native HVector2 getPositionPercent(long ptr);
    /**
     * Sets the position type of the widget.
     * Default is HPositionType::PERCENT
     */
    private native void setPositionType(long ptr,int positionType);
    /**
     * Gets the position type of the widget.
     */
    private native int getPositionType(long ptr);
    private native void setFlippedX(long ptr, boolean flippedX);
    private native void setFlippedY(long ptr, boolean flippedY);
    private native boolean isFlippedX(long ptr);
    private native boolean isFlippedY(long ptr);
    /**
     * Sets the size type of the widget.
     * When this widget has a parent, 'size percent' of this widget is normalized by its parent's size.
     * When this widget has no parent, 'size percent' of this widget is normalized by 'design resolution'.
     * Default is HSizeType::ABSOLUTE
     */
    private native void setSizeType(long ptr,int sizeType);
    private native int getSizeType(long ptr);
    private native void setSizePercent(long ptr, HVector2 percent);
    private native HVector2 getSizePercent(long ptr);
    /**
     * The camera arrives as a raw handle, 0 when hitTest got null.
     */
    private native boolean hitTest(long ptr, HVector2 pt, long camera);
    /**
     * The parameter arrives as a raw handle, 0 when the Java argument was null.
     */
    private native void setLayoutParameter(long ptr, long parameter);
    private native long getLayoutParameter(long ptr);
    private native void ignoreContentAdaptWithSize(long ptr, boolean ignore);
    private native boolean isIgnoreContentAdaptWithSize(long ptr);
    private native HVector2 getWorldPosition(long ptr);
    private native HBKSizeF getVirtualRendererSize(long ptr);



    private native float getSkewY(long ptr);
    private native void setRotation(long ptr, float rotation);
	private native float getRotation(long ptr);
	private native void setRotationQuat(long ptr, HQuaternion quat);
    /**
     * Returns the rotation (quaternion) of the node in degrees.
     *
     * @return The rotation of the node in degrees expressed as a quaternion.
     */
	private native HQuaternion getRotationQuat(long ptr);
	private native void setRotationSkewX(long ptr, float rotationX);
	private native float getRotationSkewX(long ptr);
	private native void setRotationSkewY(long ptr, float rotationY);
	private native float getRotationSkewY(long ptr);
	private native void setIgnoreAnchorPointForPosition(long ptr, boolean relative);
	/**
     * Returns whether or not the anchor point will be (0,0) when you position this node.
     * @see setIgnoreAnchorPointForPosition
     */
	private native boolean isIgnoreAnchorPointForPosition(long ptr);
	private native void setAnchorPoint(long ptr, HVector2 anchorPoint);

	/**
     * Returns the anchor point in percent.
     */
	private native HVector2 getAnchorPoint(long ptr);
	private native HVector2 getAnchorPointInPoints(long ptr);

    private native void setContentSize(long ptr, HBKSizeF size);
   
	/**
     * Returns the untransformed size of the node.
     *
     * @see `setContentSize(const Size&)`
     */
	private native HBKSizeF getContentSize(long ptr);

    private native void setVisible(long ptr, boolean visible);
	private native boolean isVisible(long ptr);
	private native void setCameraMask(long ptr, int mask);
	private native int getCameraMask(long ptr);
	/**
	 * The int is the HBlendMethod ordinal chosen in setBlendMethod.
	 */
	private native void setBlendMethod(long ptr,int method);
	
	private native void cleanup(long ptr);
	private native HBKRectF getBoundingBoxInScreen(long ptr);
	private native HBKRectF getBoundingBox(long ptr);
	/**
	 * The action arrives as a raw handle, 0 when the Java argument was null.
	 */
	private native void runAction(long ptr,long action);
	private native void stopAllActions(long ptr);
	private native void stopAction(long ptr,long action);
	private native void stopActionByTag(long ptr,int tag);
	private native void stopAllActionsByTag(long ptr,int tag);
	private native void stopActionsByFlags(long ptr,int flags);
	/**
	 * Returns a raw handle; getActionByTag wraps it without a zero check.
	 */
	private native long getActionByTag(long ptr,int tag);
	private native int getNumberOfRunningActions(long ptr);
	private native int getNumberOfRunningActionsByTag(long ptr,int tag);
	private native HMatrix getNodeToParentTransform(long ptr);
	private native HMatrix getParentToNodeTransform(long ptr);
	private native HMatrix getNodeToWorldTransform(long ptr);
	private native HMatrix getWorldToNodeTransform(long ptr);
	private native HVector2 convertToNodeSpace(long ptr,HVector2 worldPoint);
	private native HVector2 convertToWorldSpace(long ptr,HVector2 nodePoint);
	private native void setAdditionalTransform(long ptr,HMatrix additionalTransform);

	private native int getOpacity(long ptr);
	private native void setOpacity(long ptr,int opacity);
	private native HColor3B getColor(long ptr);
	private native void setColor(long ptr,HColor3B color);
	private native void destroy(long ptr);
    private native void delayDestroy(long ptr);
    private native String getName(long ptr);
    private native void setName(long ptr,String name);
    private native void reset(long ptr);
	private native void setOrder(long ptr, int order);
	private native int getOrder(long ptr);
	private native void activate(long ptr);
	private native void deactivate(long ptr);
	private native boolean isActivated(long ptr);
	private native void setRenderGroup(long ptr, int group);
	private native void loadEffectConfig(long ptr, String config);
	/**
	 * The child arrives as a raw handle, 0 when the Java argument was null.
	 */
	private native boolean addChild(long ptr, long child);
	private native int getChildrenCount(long ptr);
	private native long getChildByIndex(long ptr,int index);
	private native boolean removeChild(long ptr,long child);
	private native long findNodeByPath(long ptr, String path);
	private native boolean appendChildToGroup(long ptr, long child, String group);
	private native void clearChildrenInGroup(long ptr,String group);
	private native void clearAllChildren(long ptr);
	private native void destroyChild(long ptr,long child);
	private native long deattachFromParent(long ptr);
	private native void delayDeattachFromParent(long ptr);
    private native long addChildrenWithConfigPackage(long ptr, String path);
	/**
	 * Returns only the copy's handle; the Java wrapper type is chosen in clone().
	 */
	private native long clone(long ptr);
	private native void setPropagateTouchEvents(long ptr, boolean isPropagate);
	private native boolean isPropagateTouchEvents(long ptr);
	private native void setSwallowTouches(long ptr, boolean swallow);
	private native boolean isSwallowTouches(long ptr);
	private native boolean isFocusEnabled(long ptr);
	private native void setFocusEnabled(long ptr,boolean enable);
	private native void requestFocus(long ptr);
	private native void setUnifySizeEnabled(long ptr,boolean enable);
	private native boolean isUnifySizeEnabled(long ptr);
	private native void setSkipSelfDraw(long ptr,boolean is);

    private native void setScaleX(long ptr, float scaleX);

	private native float getScaleX(long ptr);

	private native void setScaleY(long ptr, float scaleY);
	private native float getScaleY(long ptr);

	/**
     * Changes both X and Y scale factor of the node.
     *
     * 1.0 is the default scale factor. It modifies the X and Y scale at the same time.
     */
	private native void setScale(long ptr, float scale);

	/**
     * Gets the scale factor of the node,  when X and Y have the same scale factor.
     *
     */
	private native float getScale(long ptr);

	/**
     * Changes the position (x,y) of the node in OpenGL coordinates
     *
     * Usually we use p(x,y) to specify a position in space, it is OpenGL convention.
     * See `setPositionNormalized(const Vec2&)` for the difference with OpenGL coordinates.
     *
     */
	private native void setPosition(long ptr, HVector2 position);

	/**
     * Sets position in normalized points. Calling this method allows you to set the node
     * position using normalized coordinates which represent the position relative to its parent.
     * The parameter will be expressed in points. Each parameter range is between 0 and 1.
     * Examples:
     *   (0,0) represents the bottom-left corner of the parent.
     *   (1,1) represents the top-right corner of the parent.
     *   (0.5, 0.5) represents the center of the parent.
     */
	private native void setPositionNormalized(long ptr, HVector2 position);

	/**
     * Gets position in points. See getPositionNormalized() for a description
     * of normalized points.
     */
	private native HVector2 getPosition(long ptr);

	/**
     * Gets the normalized position. See setPositionNormalized(const Vec2&) for a description
     * of normalized points.
     */
	private native HVector2 getPositionNormalized(long ptr);
	private native void setPositionX(long ptr, float position);
	private native float getPositionX(long ptr);
	private native void setPositionY(long ptr, float position);
	private native float getPositionY(long ptr);
	private native void setSkewX(long ptr, float skewX);
	private native float getSkewX(long ptr);

    private native void setSkewY(long ptr, float skewY);
}
