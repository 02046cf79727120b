package com.dallevex.beautykit;

/**
 * Java handle for a native edit-text node. Each public method forwards to the native method of the
 * same name and passes the inherited handle ptr. No text or layout state is kept on the Java side.
 */
public class HBKEditText extends HBKTextBox {
    private native long nativeNew();

    /**
     * Wraps a native node that already exists. No new native object is created here.
     */
    public HBKEditText(long ptr) {
        super(ptr);
    }

    @Override
    protected long newObject() {
        // Returns the handle of a newly created native node. The base class decides when this is
        // called.
        return nativeNew();
    }

    public static int effectCode() {
        // Static, so it needs neither a node nor a handle.
        return HBKEditText.getEffectCode();
    }

    private static native int getEffectCode();

    /**
     * Set the effect enable. When 1.0 is passed, it means to take effect, and 0.0 means to cancel the effect.
     * @param effect effect enable
     */
    public void setEnableMultipleLines(float effect) {
        // This and enableMultipleLines reach separate native methods. Values other than 1.0 and
        // 0.0 are passed on unchecked.
        setEnableMultipleLines(ptr, effect);
    }

    private native void setEnableMultipleLines(long ptr, float effect);

    /**
     * Sets whether to take effect. When the parameter is true, this effect takes effect.
     * @param enable effect enable
     */
    public void enableMultipleLines(boolean enable) {
        enableMultipleLines(ptr, enable);
    }

    private native void enableMultipleLines(long ptr, boolean enable);

    /**
     * Sets the line spacing of the text.
     * @param spacing line spacing
     */
    public void setSpacing(float spacing) {
        setSpacing(ptr, spacing);
    }

    private native void setSpacing(long ptr, float spacing);

    /**
     * Sets the width of the bottom border of the text box.
     * @param width bottom border width
     */
    public void setBottomBorderWidth(float width) {
        setBottomBorderWidth(ptr, width);
    }

    private native void setBottomBorderWidth(long ptr, float width);

    /**
     * Sets the color of the bottom border of the text box.
     * @param red red component
     * @param green green component
     * @param blue blue component
     * @param alpha alpha component
     */
    public void setBottomBorderColor(float red, float green, float blue, float alpha) {
        setBottomBorderColor(ptr, red, green, blue, alpha);
    }

    private native void setBottomBorderColor(long ptr, float red, float green, float blue, float alpha);

    /**
     * Sets the text content.
     * @param text text content
     */
    public void setText(String text) {
        // The string, null included, goes to native code as is.
        setText(ptr, text);
    }

    private native void setText(long ptr, String text);

    public String getText() {
        return getText(ptr);
    }

    private native String getText(long ptr);

    /**
     * Sets the color of the text.
     * @param red red component
     * @param green green component
     * @param blue blue component
     * @param alpha alpha component
     */
    public void setColor(float red, float green, float blue, float alpha) {
        setColor(ptr, red, green, blue, alpha);
    }

    private native void setColor(long ptr, float red, float green, float blue, float alpha);

    /**
     * Set the letter spacing of the text.
     * @param spacing letter spacing
     */
    public void setTextLetterSpacing(float spacing) {
        setTextLetterSpacing(ptr, spacing);
    }

    private native void setTextLetterSpacing(long ptr, float spacing);

    /**
     * Sets the font size of the text.
     * @param fontSize font size
     */
    public void setFontSize(float fontSize) {
        setFontSize(ptr, fontSize);
    }

    private native void setFontSize(long ptr, float fontSize);

    /**
     * Gets the font size of the text.
     * @return Font size
     */
    public float getFontSize() {
        return getFontSize(ptr);
    }

    private native float getFontSize(long ptr);

    /**
     * Sets the font of the text.
     * @param fontPath Font file path
     */
    public void setFontFace(String fontPath) {
        setFontFace(ptr, fontPath);
    }

    private native void setFontFace(long ptr, String fontPath);

    /**
     * Get the font of the text.
     * @return Font file path
     */
    public String getFontFace() {
        return getFontFace(ptr);
    }

    private native String getFontFace(long ptr);

    /**
     * Set the blur size of the text.
     * @param blur blur size
     */
    public void setFontBlur(int blur) {
        setFontBlur(ptr, blur);
    }

    private native void setFontBlur(long ptr, int blur);

    /**
     * Sets the font style of the text.
     * @param style style
     */
    public void setFontStyle(HBKTextBoxFontStyle style) {
        // Native code receives the enum's ordinal. Reordering or inserting constants in
        // HBKTextBoxFontStyle therefore changes the meaning of every value. A null style throws
        // NullPointerException before any native call.
        setFontStyle(ptr, style.ordinal());
    }

    private native void setFontStyle(long ptr, int style);

    /**
     * Set the text horizontal alignment mode.
     * @param align alignment mode
     */
    public void setTextHorizontalAlign(HBKTextBoxAlign align) {
        // The same ordinal rule applies to HBKTextBoxAlign, which horizontal and vertical
        // alignment share.
        setTextHorizontalAlign(ptr, align.ordinal());
    }

    private native void setTextHorizontalAlign(long ptr, int align);

    /**
     * Set the text vertical alignment mode.
     * @param align alignment mode
     */
    public void setTextVerticalAlign(HBKTextBoxAlign align) {
        setTextVerticalAlign(ptr, align.ordinal());
    }

    private native void setTextVerticalAlign(long ptr, int align);

    public void enableEllipsis(boolean enable) {
        enableEllipsis(ptr, enable);
    }

    private native void enableEllipsis(long ptr, boolean enable);

    /**
     * Set the node opacity. Scope: 0.0f ~ 1.0f
     * @param alpha opacity
     */
    public void setAlpha(float alpha) {
        // Nothing is clamped here, so values outside 0.0 to 1.0 reach native code unchanged.
        setAlpha(ptr, alpha);
    }

    private native void setAlpha(long ptr, float alpha);

    /**
     * Set the foundation coordinate trim. x and y represent the offset of the 0 point of the node layout relative to the screen coordinates.
     * @param x x component
     * @param y y component
     */
    public void setBasePosition(float x, float y) {
        setBasePosition(ptr, x, y);
    }

    private native void setBasePosition(long ptr, float x, float y);

    /**
     * Set the minimum size. Width and height represent the minimum size supported by the node. When the layout size is less than the minimum size, it will be set to the minimum size.
     * @param width minimum width
     * @param height minimum height
     */
    public void setMinSize(float width, float height) {
        setMinSize(ptr, width, height);
    }

    private native void setMinSize(long ptr, float width, float height);

    /**
     * Sets the fixed size. It sets the width or height of the node directly, regardless of the anchor point setting.
     * When the parameter is negative, the corresponding width or height is not fixed.
     * @param width width
     * @param height height
     */
    public void setFixedSize(float width, float height) {
        // A negative value leaves only that dimension free. For example, (200, -1) fixes the width
        // and leaves the height to the anchors.
        setFixedSize(ptr, width, height);
    }

    private native void setFixedSize(long ptr, float width, float height);

    /**
     * Set the fixed position. It directly sets the offset of the node relative to the parent coordinates, regardless of the anchor point setting.
     * When the parameter is negative, the corresponding position is not fixed.
     * @param x x component
     * @param y y component
     */
    public void setFixedPosition(float x, float y) {
        // This follows the same rule as setFixedSize: (-1, 50) fixes only y.
        setFixedPosition(ptr, x, y);
    }

    private native void setFixedPosition(long ptr, float x, float y);

    /**
     * Set the anchor point. left, top, right bottom represents the proportion of the anchor point relative to the parent layout box in the four directions of the parent layout.
     * The value ranges from 0 to 1.
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setAnchor(float left, float top, float right, float bottom) {
        // Sets all four edges in one call. The single-edge setters below each change one.
        setAnchor(ptr, left, top, right, bottom);
    }

    private native void setAnchor(long ptr, float left, float top, float right, float bottom);

    /**
     * Set the left position of the anchor point.
     * @param left Left position
     */
    public void setAnchorLeft(float left) {
        setAnchorLeft(ptr, left);
    }

    private native void setAnchorLeft(long ptr, float left);

    /**
     * Set the top position of the anchor point.
     * @param top top position
     */
    public void setAnchorTop(float top) {
        setAnchorTop(ptr, top);
    }

    private native void setAnchorTop(long ptr, float top);

    /**
     * Set the right position of the anchor point.
     * @param right right position
     */
    public void setAnchorRight(float right) {
        setAnchorRight(ptr, right);
    }

    private native void setAnchorRight(long ptr, float right);

    /**
     * Set the bottom position of the anchor point.
     * @param bottom bottom position
     */
    public void setAnchorBottom(float bottom) {
        setAnchorBottom(ptr, bottom);
    }

    private native void setAnchorBottom(long ptr, float bottom);

    /**
     * Sets the margin. left, top, right respectively represent the margin values of the node on the four sides of the anchor point.
     * @param left left margin
     * @param top top margin
     * @param right right margin
     * @param bottom bottom margin
     */
    public void setMargin(float left, float top, float right, float bottom) {
        setMargin(ptr, left, top, right, bottom);
    }

    private native void setMargin(long ptr, float left, float top, float right, float bottom);

    /**
     * Sets the left margin.
     * @param left margin
     */
    public void setMarginLeft(float left) {
        setMarginLeft(ptr, left);
    }

    private native void setMarginLeft(long ptr, float left);

    /**
     * Sets the right margin.
     * @param right margin
     */
    public void setMarginRight(float right) {
        setMarginRight(ptr, right);
    }

    private native void setMarginRight(long ptr, float right);

    /**
     * Sets the top margin.
     * @param top margin
     */
    public void setMarginTop(float top) {
        setMarginTop(ptr, top);
    }

    private native void setMarginTop(long ptr, float top);

    /**
     * Sets the bottom margin.
     * @param bottom margin
     */
    public void setMarginBottom(float bottom) {
        setMarginBottom(ptr, bottom);
    }

    private native void setMarginBottom(long ptr, float bottom);

    public void resetTransform() {
        resetTransform(ptr);
    }

    private native void resetTransform(long ptr);

    /**
     * Translate the node based on the locked value
     * @param x
     * @param y
     */
    public void setTranslation(float x, float y) {
        // Absolute. Two calls of setTranslation(10, 0) leave the offset at 10, while two calls of
        // translate(10, 0) move it by 20.
        setTranslation(ptr, x, y);
    }

    private native void setTranslation(long ptr, float x, float y);

    /**
     * Translate the node based on the current translation value
     * @param x
     * @param y
     */
    public void translate(float x, float y) {
        translate(ptr, x, y);
    }

    private native void translate(long ptr, float x, float y);

    /**
     * Set the node scaling value. A value of 1 indicates the original size, a value less than 1 indicates a reduction, and a value greater than 1 indicates an enlargement.
     *
     * @param x
     * @param y
     */
    public void setScale(float x, float y) {
        // Replaces the scale, while scale() below works from the current value. (1, 1) is the
        // original size.
        setScale(ptr, x, y);
    }

    private native void setScale(long ptr, float x, float y);

    /**
     * Scale the node based on the current scaling value
     * @param x
     * @param y
     */
    public void scale(float x, float y) {
        scale(ptr, x, y);
    }

    private native void scale(long ptr, float x, float y);

    /**
     * Node rotation value
     * @param r
     */
    public void setRotation(float r) {
        setRotation(ptr, r);
    }

    private native void setRotation(long ptr, float r);

    /**
     * Rotation based on current node value
     * @param r
     */
    public void rotate(float r) {
        rotate(ptr, r);
    }

    private native void rotate(long ptr, float r);

    /**
     * Set the node rotation angle
     * @param r
     */
    public void setRotationByDegree(float r) {
        setRotationByDegree(ptr, r);
    }

    private native void setRotationByDegree(long ptr, float r);

    /**
     * Angle of rotation based on current node value
     * @param r
     */
    public void rotateByDegree(float r) {
        rotateByDegree(ptr, r);
    }

    private native void rotateByDegree(long ptr, float r);

    public void resetGeometry() {
        resetGeometry(ptr);
    }

    private native void resetGeometry(long ptr);

    public HVector4 getLayout() {
        return getLayout(ptr);
    }

    private native HVector4 getLayout(long ptr);

    public HMatrix getTransform() {
        return getTransform(ptr);
    }

    private native HMatrix getTransform(long ptr);

    public boolean hitTest(float x, float y) {
        return hitTest(ptr, x, y);
    }

    private native boolean hitTest(long ptr, float x, float y);

    /**
     * Serious destroy operation. After the data is destroyed, the memory will be released in the next frame. Functions called on the node will be invalid.
     */
    public void destroy() {
        // The Java object keeps its handle afterwards, and later calls still pass it to native
        // code.
        destroy(ptr);
    }

    private native void destroy(long ptr);

    /**
     * Delay the destruction operation. After the data is destroyed, the memory will be released in the next frame. Functions called on the node will be invalid.
     * It can be used on elements of HBKContainer to prevent the current element from disintegrating and functioning abnormally during the current update
     */
    public void delayDestroy() {
        // Use this rather than destroy while a container is still updating this node.
        delayDestroy(ptr);
    }

    private native void delayDestroy(long ptr);

    /**
     * Higher personality. Gets the unique identifier of the node. If the node does not generate this identifier when it is generated, it will return NULL
     * @return ID
     */
    public String getName() {
        // Returns null when the node was created without a name.
        return getName(ptr);
    }

    private native String getName(long ptr);

    /**
     * Higher personality. Sets the unique identifier of the node.
     */
    public void setName(String name) {
        setName(ptr, name);
    }

    private native void setName(long ptr, String name);

    /**
     * Higher personality. If a node inherits HBKResetable, the reset operation can be triggered by calling this function. Its subclasses will implement their own reset operation.
     */
    public void reset() {
        reset(ptr);
    }

    private native void reset(long ptr);

    public void setOrder(int order) {
        setOrder(ptr, order);
    }

    private native void setOrder(long ptr, int order);

    public int getOrder() {
        return getOrder(ptr);
    }

    private native int getOrder(long ptr);

    public void activate() {
        activate(ptr);
    }

    private native void activate(long ptr);

    public void deactivate() {
        deactivate(ptr);
    }

    private native void deactivate(long ptr);

    public boolean isActivated() {
        return isActivated(ptr);
    }

    private native boolean isActivated(long ptr);

    public void setRenderGroup(int g) {
        setRenderGroup(ptr, g);
    }

    private native void setRenderGroup(long ptr, int g);

    public void loadEffectConfig(String path) {
        loadEffectConfig(ptr, path);
    }

    private native void loadEffectConfig(long ptr, String path);

    public boolean addChild(HNode child) {
        // A null child is sent as handle 0. The boolean result comes from native code.
        return addChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    private native boolean addChild(long ptr, long childPtr);

    public HNode addChildrenWithConfigPackage(String path) {
        // Always returns a new wrapper, even when native code finds no node. The result is
        // therefore never null, and it is a plain HNode, not a subclass.
        return new HNode(addChildrenWithConfigPackage(ptr, path));
    }

    private native long addChildrenWithConfigPackage(long ptr, String path);

    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    private native int getChildrenCount(long ptr);

    public HNode getChildByIndex(int i) {
        // The index is not checked on the Java side. Each call creates a fresh wrapper, so two
        // calls for the same child give distinct Java objects.
        return new HNode(getChildByIndex(ptr, i));
    }

    private native long getChildByIndex(long ptr, int i);

    public boolean removeChild(HNode child) {
        return removeChild(ptr, child == null ? 0 : child.getNativePtr());
    }

    private native boolean removeChild(long ptr, long child);

    public HNode findNodeByPath(String path) {
        // Wraps the result the same way as getChildByIndex, so a path that matches nothing still
        // yields a non-null HNode.
        return new HNode(findNodeByPath(ptr, path));
    }

    private native long findNodeByPath(long ptr, String path);

    public boolean appendChildToGroup(HNode node, String groupName) {
        // A null node is sent as handle 0.
        return appendChildToGroup(ptr, node == null ? 0 : node.getNativePtr(), groupName);
    }

    private native boolean appendChildToGroup(long ptr, long nodePtr, String groupName);

    public void clearChildrenInGroup(String groupName) {
        clearChildrenInGroup(ptr, groupName);
    }

    private native void clearChildrenInGroup(long ptr, String groupName);

    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    private native void clearAllChildren(long ptr);

    public void destroyChild(HNode node) {
        // A null node is sent as handle 0.
        destroyChild(ptr, node == null ? 0 : node.getNativePtr());
    }

    private native void destroyChild(long ptr, long node);

    public HNode deattachFromParent() {
        // Returns a new wrapper for the native result. This object keeps its own handle.
        return new HNode(deattachFromParent(ptr));
    }

    private native long deattachFromParent(long ptr);

    public void delayDeattachFromParent() {
        // Deferred form of deattachFromParent, for use while an update is running.
        delayDeattachFromParent(ptr);
    }

    private native void delayDeattachFromParent(long ptr);
}
