/*
 * Exposes a canvas-style 2D drawing node whose state is held entirely in native code. Each public
 * method passes the inherited ptr handle and its own arguments, unchanged, to a private native
 * overload of the same name. No Java fields are kept, so getters such as getLineWidth read back
 * from native on every call, and any path, style or transform state built by earlier calls sits
 * behind that handle. Nested enums are sent as their ordinal(), which ties native code to their
 * declaration order. The node-tree overrides turn HNode arguments into native pointers and wrap
 * returned pointers in fresh HNode objects.
 */
package com.dallevex.beautykit;

public class HBKCanvasEffect extends HNode {
    /**
     * Wraps a native object that already exists; the given handle is passed up to HNode and
     * nothing new is created here.
     */
    public HBKCanvasEffect(long ptr) {
        super(ptr);
    }

    @Override
    protected long newObject() {
        // Answers HBKCanvasEffect's newObject hook with a new handle from nativeNew(); HNode
        // decides when the hook is called.
        return nativeNew();
    }

    /**
     * Static, so the code can be read without an instance or handle; the value comes straight from
     * native getEffectCode().
     */
    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * Only the flag is forwarded and the wrapper does not store it, so there is no Java getter for
     * the current setting.
     */
    public void enableDirtyRectDraw(boolean enableDirtyRectDraw) {
        enableDirtyRectDraw(ptr, enableDirtyRectDraw);
    }

    public void setSize(int width, int height) {
        setSize(ptr, width, height);
    }

    /**
     * All five arguments are forwarded with no check in Java, including a null pts string or zero
     * or negative sizes.
     */
    public void setRenderTarget(String pts, int ptsCacheSize, int cacheCount, int width, int height) {
        setRenderTarget(ptr, pts, ptsCacheSize, cacheCount, width, height);
    }

    public void save() {
        save(ptr);
    }

    public void restore() {
        restore(ptr);
    }

    /**
     * Channels are sent as floats in r, g, b, a order with no clamping in Java; setStrokeStyle and
     * setShadowColor use the same order.
     */
    public void setFillStyle(float r, float g, float b, float a) {
        setFillStyle(ptr, r, g, b, a);
    }

    public void setStrokeStyle(float r, float g, float b, float a) {
        setStrokeStyle(ptr, r, g, b, a);
    }

    public void setShadowColor(float r, float g, float b, float a) {
        setShadowColor(ptr, r, g, b, a);
    }

    /**
     * Blur is an int while the shadow offsets below are doubles, so a fractional blur size must be
     * rounded by the caller first.
     */
    public void setShadowBlur(int blurSize) {
        setShadowBlur(ptr, blurSize);
    }

    public void setShadowOffsetX(double offsetX) {
        setShadowOffsetX(ptr, offsetX);
    }

    public void setShadowOffsetY(double offsetY) {
        setShadowOffsetY(ptr, offsetY);
    }

    /**
     * setLineCap sends only ordinal(), so declaration order is the value native code receives:
     * Butt is 0, Square 1, Round 2. Inserting or reordering constants changes those numbers.
     */
    public enum HBKCanvasLineCap {
        HBKCanvasLineCapButt,
        HBKCanvasLineCapSquare,
        HBKCanvasLineCapRound,
    }

    public void setLineCap(HBKCanvasLineCap cap) {
        // A null cap throws NullPointerException at ordinal() before native code is reached.
        setLineCap(ptr, cap.ordinal());
    }

    /**
     * setLineJoin sends ordinal(), so the five constants map to 0 through 4 in this order; for
     * example HBKCanvasLineJoinBevel is 3.
     */
    public enum HBKCanvasLineJoin {
        HBKCanvasLineJoinMiter,
        HBKCanvasLineJoinMiterRevert,
        HBKCanvasLineJoinRound,
        HBKCanvasLineJoinBevel,
        HBKCanvasLineJoinBiterRound,
    }

    public void setLineJoin(HBKCanvasLineJoin join) {
        setLineJoin(ptr, join.ordinal());
    }

    public void setLineWidth(double width) {
        setLineWidth(ptr, width);
    }

    /**
     * Reads the native object's current value on each call rather than echoing the last
     * setLineWidth argument.
     */
    public double getLineWidth() {
        return getLineWidth(ptr);
    }

    public void setLineLimit(double limit) {
        setLineLimit(ptr, limit);
    }

    public double getLineLimit() {
        return getLineLimit(ptr);
    }


    /**
     * Nothing here builds or checks a path in Java; beginPath, moveTo, the curve calls and fill or
     * stroke only forward coordinates, so their order is whatever the native object expects.
     */
    public void beginPath() {
        beginPath(ptr);
    }

    public void closePath() {
        closePath(ptr);
    }

    public void moveTo(double x, double y) {
        moveTo(ptr, x, y);
    }

    public void lineTo(double x, double y) {
        lineTo(ptr, x, y);
    }

    public void quadraticCurveTo(double cx, double cy, double x, double y) {
        quadraticCurveTo(ptr, cx, cy, x, y);
    }

    public void bezierCurveTo(double cx1, double cy1, double cx2, double cy2, double x, double y) {
        bezierCurveTo(ptr, cx1, cy1, cx2, cy2, x, y);
    }

    /**
     * startAngle and endAngle are forwarded as given, with no normalisation in Java, alongside the
     * anticlockwise flag.
     */
    public void arc(double x, double y, double r, double startAngle, double endAngle, boolean anticlockwise) {
        arc(ptr, x, y, r, startAngle, endAngle, anticlockwise);
    }

    /**
     * Unlike arc, this takes two radii, a rotation, the largeArc and sweep flags and an end point,
     * not a center and angles; all seven values go through in that order.
     */
    public void arcTo(double rx, double ry, double rotation, boolean largeArc, boolean sweep, double x, double y) {
        arcTo(ptr, rx, ry, rotation, largeArc, sweep, x, y);
    }

    public void circle(double x, double y, double r) {
        circle(ptr, x, y, r);
    }

    /**
     * roundedRect, fillRoundedRect and strokeRoundedRect share one signature but call three
     * distinct native methods.
     */
    public void roundedRect(double x, double y, double width, double height, double radius) {
        roundedRect(ptr, x, y, width, height, radius);
    }

    public void fillRoundedRect(double x, double y, double width, double height, double radius) {
        fillRoundedRect(ptr, x, y, width, height, radius);
    }

    public void strokeRoundedRect(double x, double y, double width, double height, double radius) {
        strokeRoundedRect(ptr, x, y, width, height, radius);
    }


    public void rect(double x, double y, double width, double height) {
        rect(ptr, x, y, width, height);
    }

    public void fillRect(double x, double y, double width, double height) {
        fillRect(ptr, x, y, width, height);
    }

    public void strokeRect(double x, double y, double width, double height) {
        strokeRect(ptr, x, y, width, height);
    }

    public void clearRect(double x, double y, double width, double height) {
        clearRect(ptr, x, y, width, height);
    }

    public void scale(double x, double y) {
        scale(ptr, x, y);
    }

    public void rotate(double rad) {
        rotate(ptr, rad);
    }

    public void translate(double x, double y) {
        translate(ptr, x, y);
    }

    /**
     * The six matrix values are forwarded in a, b, c, d, e, f order; transform and setTransform
     * differ only in which native method receives them.
     */
    public void transform(double a, double b, double c, double d, double e, double f) {
        transform(ptr, a, b, c, d, e, f);
    }

    public void setTransform(double a, double b, double c, double d, double e, double f) {
        setTransform(ptr, a, b, c, d, e, f);
    }

    /**
     * The font string is forwarded unparsed, so its format is defined on the native side.
     */
    public void setFont(String font) {
        setFont(ptr, font);
    }

    /**
     * setTextAlign sends ordinal(): Left 0, Start 1, Right 2, End 3, Center 4.
     */
    public enum HBKCanvasTextAlign {
        HBKCanvasTextAlignLeft,
        HBKCanvasTextAlignStart,
        HBKCanvasTextAlignRight,
        HBKCanvasTextAlignEnd,
        HBKCanvasTextAlignCenter,
    }

    public void setTextAlign(HBKCanvasTextAlign align) {
        setTextAlign(ptr, align.ordinal());
    }

    /**
     * setTextBaseline sends ordinal(): Alphabetic 0, Top 1, Hanging 2, Bottom 3, Middle 4.
     */
    public enum HBKCanvasTextBaseline {
        HBKCanvasTextBaselineAlphabetic,
        HBKCanvasTextBaselineTop,
        HBKCanvasTextBaselineHanging,
        HBKCanvasTextBaselineBottom,
        HBKCanvasTextBaselineMiddle,
    }


    public void setTextBaseline(HBKCanvasTextBaseline baseLine) {
        setTextBaseline(ptr, baseLine.ordinal());
    }

    public void fillText(String text, double x, double y) {
        fillText(ptr, text, x, y);
    }

    public void strokeText(String text, double x, double y) {
        strokeText(ptr, text, x, y);
    }

    /**
     * Returns the native double as is; no Java-side font or text state is consulted.
     */
    public double measureText(String text) {
        return measureText(ptr, text);
    }

    public void fill() {
        fill(ptr);
    }

    public void stroke() {
        stroke(ptr);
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
        setOrder(ptr, order);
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
    public void setRenderGroup(int renderGroupId) {
        setRenderGroup(ptr, renderGroupId);
    }

    @Override
    public void loadEffectConfig(String config) {
        loadEffectConfig(ptr, config);
    }

    @Override
    public boolean addChild(HNode node) {
        // A null node is sent as handle 0L instead of throwing, so native code decides the boolean
        // for that case; removeChild, appendChildToGroup and destroyChild map null the same way.
        return addChild(ptr, node == null ? 0L : node.getNativePtr());
    }

    @Override
    public HNode addChildrenWithConfigPackage(String config) {
        // Whatever handle native returns is wrapped in a new plain HNode, not the concrete effect
        // subclass, so this never returns null.
        return new HNode(addChildrenWithConfigPackage(ptr, config));
    }

    @Override
    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    @Override
    public HNode getChildByIndex(int childIndex) {
        // childIndex is not checked against getChildrenCount() in Java, and each call builds a new
        // wrapper, so two calls for the same index give objects that are not ==.
        return new HNode(getChildByIndex(ptr, childIndex));
    }

    @Override
    public boolean removeChild(HNode node) {
        return removeChild(ptr, node == null ? 0L : node.getNativePtr());
    }

    @Override
    public HNode findNodeByPath(String nodePath) {
        // As with getChildByIndex, the handle is wrapped without inspection, so a null check on
        // the result cannot tell whether the path was found.
        return new HNode(findNodeByPath(ptr, nodePath));
    }

    @Override
    public boolean appendChildToGroup(HNode node, String groupName) {
        return appendChildToGroup(ptr, node == null ? 0L : node.getNativePtr(), groupName);
    }

    @Override
    public void clearChildrenInGroup(String groupName) {
        clearChildrenInGroup(ptr, groupName);
    }

    @Override
    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    @Override
    public void destroyChild(HNode node) {
        destroyChild(ptr, node == null ? 0L : node.getNativePtr());
    }

    @Override
    public HNode deattachFromParent() {
        // Returns a new HNode around the handle native gives back, whereas delayDeattachFromParent
        // returns nothing.
        return new HNode(deattachFromParent(ptr));
    }

    @Override
    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * The static getEffectCode and nativeNew take no handle; every other native takes ptr as its
     * first argument.
     */
    private static native int getEffectCode();
    private native long nativeNew();
    private native void enableDirtyRectDraw(long ptr, boolean enableDirtyRectDraw);
    private native void setSize(long ptr, int width, int height);
    private native void setRenderTarget(long ptr, String pts, int ptsCacheSize, int cacheCount, int width, int height);
    private native void save(long ptr);
    private native void restore(long ptr);
    private native void setFillStyle(long ptr, float r, float g, float b, float a);
    private native void setStrokeStyle(long ptr, float r, float g, float b, float a);
    private native void setShadowColor(long ptr, float r, float g, float b, float a);
    private native void setShadowBlur(long ptr, int blurSize);
    private native void setShadowOffsetX(long ptr, double offsetX);
    private native void setShadowOffsetY(long ptr, double offsetY);
    private native void setLineCap(long ptr, int cap);
    private native void setLineJoin(long ptr, int join);
    private native void setLineWidth(long ptr, double width);
    private native double getLineWidth(long ptr);
    private native void setLineLimit(long ptr, double limit);
    private native double getLineLimit(long ptr);

    private native void beginPath(long ptr);
    private native void closePath(long ptr);
    private native void moveTo(long ptr, double x, double y);
    private native void lineTo(long ptr, double x, double y);
    private native void quadraticCurveTo(long ptr, double cx, double cy, double x, double y);
    private native void bezierCurveTo(long ptr, double cx1, double cy1, double cx2, double cy2, double x, double y);
    private native void arc(long ptr, double x, double y, double r, double startAngle, double endAngle, boolean anticlockwise);
    private native void arcTo(long ptr, double rx, double ry, double rotation, boolean largeArc, boolean sweep, double x, double y);

    private native void circle(long ptr, double x, double y, double r);
    private native void roundedRect(long ptr, double x, double y, double width, double height, double radius);
    private native void fillRoundedRect(long ptr, double x, double y, double width, double height, double radius);
    private native void strokeRoundedRect(long ptr, double x, double y, double width, double height, double radius);

    private native void rect(long ptr, double x, double y, double width, double height);
    private native void fillRect(long ptr, double x, double y, double width, double height);
    private native void strokeRect(long ptr, double x, double y, double width, double height);
    private native void clearRect(long ptr, double x, double y, double width, double height);

    private native void scale(long ptr, double x, double y);
    private native void rotate(long ptr, double rad);
    private native void translate(long ptr, double x, double y);
    private native void transform(long ptr, double a, double b, double c, double d, double e, double f);
    private native void setTransform(long ptr, double a, double b, double c, double d, double e, double f);

    private native void setFont(long ptr, String font);
    private native void setTextAlign(long ptr, int align);
    private native void setTextBaseline(long ptr, int baseline);

    private native void fillText(long ptr, String text, double x, double y);
    private native void strokeText(long ptr, String text, double x, double y);

    private native double measureText(long ptr, String text);

    private native void fill(long ptr);
    private native void stroke(long ptr);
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
    private native void setRenderGroup(long ptr, int renderGroupId);
    private native void loadEffectConfig(long ptr, String config);
    private native boolean addChild(long ptr, long nodePtr);
    private native long addChildrenWithConfigPackage(long ptr, String config);
    private native int getChildrenCount(long ptr);
    private native long getChildByIndex(long ptr, int childIndex);
    private native boolean removeChild(long ptr, long nodePtr);
    private native long findNodeByPath(long ptr, String nodePath);
    private native boolean appendChildToGroup(long ptr, long nodePtr, String groupName);
    private native void clearChildrenInGroup(long ptr, String groupName);
    private native void clearAllChildren(long ptr);
    private native void destroyChild(long ptr, long nodePtr);
    private native long deattachFromParent(long ptr);
    private native void delayDeattachFromParent(long ptr);
}
