/*
 * Wraps a native label node behind a Java object that holds a native pointer. Most public methods
 * pass the inherited ptr, followed by their own arguments, to a private native method of the same
 * name and return whatever native code returns. Enum arguments cross the boundary as ordinals and
 * come back as ints that index values(), so the order of constants in the nested enums is part of
 * the contract with native code. Actions and child nodes are reduced to their native pointers,
 * with null sent as 0. Pointers coming back are wrapped in newly built HSprite, HAction or HNode
 * objects.
 */
package com.dallevex.beautykit;

/**
 * Extends HNode2D, yet declares node-level calls (transforms, actions, children, lifecycle) again
 * with private natives of its own, and those natives bind to symbols for this class.
 */
public class HLabel extends HNode2D {

    /**
     * Adopts an existing native object by handing its pointer to the superclass, which is where
     * the ptr field read by every wrapper below is declared.
     */
    public HLabel(long ptr){
        super(ptr);
    }


    /**
     * Supplies this type's native allocation through nativeNew, which takes no pointer argument
     * because the call creates the native object rather than acting on one.
     */
    @Override
    protected long newObject() {
        return nativeNew();
    }

    /**
     * Static and tied to no instance, so it can be called without any label existing; the int
     * comes straight from native code.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * Sent to native code by ordinal (LEFT 0, CENTER 1, RIGHT 2) and decoded the same way, so
     * inserting or reordering constants changes every value exchanged with the native side.
     */
    public enum HTextHAlignment {
        HTEXTHALIGNMENT_LEFT,
        HTEXTHALIGNMENT_CENTER,
        HTEXTHALIGNMENT_RIGHT
    }

    /**
     * Encoded by ordinal like HTextHAlignment (TOP 0, CENTER 1, BOTTOM 2), so the constant order
     * must stay in step with native code.
     */
    public enum HTextVAlignment {
        HTEXTVALIGNMENT_TOP,
        HTEXTVALIGNMENT_CENTER,
        HTEXTVALIGNMENT_BOTTOM
    }

    /**
     * Ordinals 0 to 3 are the values exchanged through setOverflow and getOverflow, with NONE as 0
     * and RESIZE_HEIGHT as 3.
     */
    public enum HLabelOverflow {
        HLABELOVERFLOW_NONE,
        HLABELOVERFLOW_CLAMP,
        HLABELOVERFLOW_SHRINK,
        HLABELOVERFLOW_RESIZE_HEIGHT
    }

    /**
     * Nine constants, from NORMAL at ordinal 0 to ALL at 8. disableEffect sends these ordinals,
     * and getLabelEffectType indexes values() with the native result, so a returned int outside 0
     * to 8 throws ArrayIndexOutOfBoundsException.
     */
    public enum HLabelEffect {
        HLABELEFFECT_NORMAL,
        HLABELEFFECT_OUTLINE,
        HLABELEFFECT_SHADOW,
        HLABELEFFECT_GLOW,
        HLABELEFFECT_ITALICS,
        HLABELEFFECT_BOLD,
        HLABELEFFECT_UNDERLINE,
        HLABELEFFECT_STRIKETHROUGH,
        HLABELEFFECT_ALL
    }

    public void setWidth(float width){
        setWidth(ptr, width);
    }

    public float getWidth(){
        return getWidth(ptr);
    }

    public void setHeight(float height){
        setHeight(ptr, height);
    }

    public float getHeight(){
        return getHeight(ptr);
    }

    /**
     * Sets both sizes in a single native call instead of calling setWidth and setHeight one after
     * the other.
     */
    public void setDimensions(float width, float height){
        setDimensions(ptr, width, height);
    }

    /**
     * The HBKSizeF is built by native code and returned unchanged; no copy is made here.
     */
    public HBKSizeF getDimensions(){
        return getDimensions(ptr);
    }

    /**
     * Wraps the pointer returned for lettetIndex in a new HSprite on every call, so two calls give
     * distinct Java objects and == between them is not a test of the same letter. The index is not
     * range-checked here, and the wrapper holds whatever pointer native code returned, 0 included.
     */
    public HSprite getLetter(int lettetIndex) {
        long nativePtr = getLetter(ptr, lettetIndex);
        return new HSprite(nativePtr);
    }

    public void setString(String text){
        setString(ptr, text);
    }

    public String getString(){
        return getString(ptr);
    }

    /**
     * The text color is set as a four-byte HColor4B, unlike setColor further down, which takes an
     * HColor3B.
     */
    public void setTextColor(HColor4B color){
        setTextColor(ptr, color);
    }

    public HColor4B getTextColor(){
        return getTextColor(ptr);
    }

    public void setHorizontalAlignment(HTextHAlignment alignment){
        // alignment.ordinal() dereferences the argument, so a null alignment throws
        // NullPointerException before native code is reached.
        setHorizontalAlignment(ptr, alignment.ordinal());
    }

    public HTextHAlignment getHorizontalAlignment(){
        // Decodes by indexing values(): a native result of 2 gives HTEXTHALIGNMENT_RIGHT, and a
        // result outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return HTextHAlignment.values()[getHorizontalAlignment(ptr)];
    }

    public void setVerticalAlignment(HTextVAlignment alignment){
        setVerticalAlignment(ptr, alignment.ordinal());
    }

    public HTextVAlignment getVerticalAlignment(){
        // Same decoding as the horizontal getter: a native 1 gives HTEXTVALIGNMENT_CENTER.
        return HTextVAlignment.values()[getVerticalAlignment(ptr)];
    }

    public void setAlignment(HTextHAlignment hAlignment, HTextVAlignment vAlignment){
        // Sends both ordinals in one native call; for example, (CENTER, BOTTOM) is sent as (1, 2).
        // Either argument being null throws before the call.
        setAlignment(ptr, hAlignment.ordinal(), vAlignment.ordinal());
    }

    /**
     * Read-only from Java: this class has no matching setter, so the value reflects whatever
     * native code computed.
     */
    public float getRenderingFontSize(){
        return getRenderingFontSize(ptr);
    }

    public void setAdditionalKerning(float additionalKerning){
        setAdditionalKerning(ptr, additionalKerning);
    }

    public float getAdditionalKerning(){
        return getAdditionalKerning(ptr);
    }

    public void setLineHeight(float lineHeight){
        setLineHeight(ptr, lineHeight);
    }

    public float getLineHeight(){
        return getLineHeight(ptr);
    }

    public void setLineSpacing(float lineSpacing){
        setLineSpacing(ptr, lineSpacing);
    }

    public float getLineSpacing(){
        return getLineSpacing(ptr);
    }

    /**
     * Write-only here; this class declares no getter for the flag.
     */
    public void setLineBreakWithoutSpace(boolean breakWithoutSpace){
        setLineBreakWithoutSpace(ptr, breakWithoutSpace);
    }

    public void setMaxLineWidth(float maxLineWidth){
        setMaxLineWidth(ptr, maxLineWidth);
    }

    public float getMaxLineWidth(){
        return getMaxLineWidth(ptr);
    }

    /**
     * The flag is forwarded as given, and isWrapEnabled reads it back from native code rather than
     * from a Java field.
     */
    public void enableWrap(boolean value){
        enableWrap(ptr, value);
    }

    public boolean isWrapEnabled() {
        return isWrapEnabled(ptr);
    }

    /**
     * For example, HLABELOVERFLOW_SHRINK is sent as 2; a null argument throws
     * NullPointerException.
     */
    public void setOverflow(HLabelOverflow overflow){
        setOverflow(ptr, overflow.ordinal());
    }

    /**
     * A native result outside 0 to 3 throws ArrayIndexOutOfBoundsException when values() is
     * indexed.
     */
    public HLabelOverflow getOverflow(){
        return HLabelOverflow.values()[getOverflow(ptr)];
    }

    /**
     * All three shadow parameters go to native code unchanged. blurRadius is an int here, while
     * getShadowBlurRadius reads it back as a float.
     */
    public void enableShadow(HColor4B shadowColor,
                             HBKSizeF offset,
                             int blurRadius) {
        enableShadow(ptr, shadowColor, offset, blurRadius);
    }

    /**
     * outlineSize is an int on the way in, while getOutlineSize returns a float.
     */
    public void enableOutline(HColor4B outlineColor, int outlineSize) {
        enableOutline(ptr, outlineColor, outlineSize);
    }

    /**
     * Glow takes only a color; unlike shadow and outline, it has no size or offset parameter.
     */
    public void enableGlow(HColor4B glowColor) {
        enableGlow(ptr, glowColor);
    }

    /**
     * Italics, bold, ellipsis, underline and strikethrough take no arguments. disableEffect is the
     * only path here for switching an effect off.
     */
    public void enableItalics() {
        enableItalics(ptr);
    }

    public void enableBold() {
        enableBold(ptr);
    }

    public void enableEllipsis() {
        enableEllipsis(ptr);
    }

    public void enableUnderline() {
        enableUnderline(ptr);
    }

    public void enableStrikethrough() {
        enableStrikethrough(ptr);
    }

    public void disableEffect(HLabelEffect effect) {
        // Sends the effect's ordinal, so HLABELEFFECT_ALL goes across as 8 and
        // HLABELEFFECT_OUTLINE as 1.
        disableEffect(ptr, effect.ordinal());
    }

    public HLabelEffect getLabelEffectType() {
        // Decoded through values(); a native 3 gives HLABELEFFECT_GLOW.
        return HLabelEffect.values()[getLabelEffectType(ptr)];
    }

    /**
     * Effect colors are set as HColor4B but read back as HColor4F, both here and in
     * getShadowColor, so a value read back is not the same type as the one passed in.
     */
    public HColor4F getEffectColor() {
        return getEffectColor(ptr);
    }

    public boolean isShadowEnabled() {
        return isShadowEnabled(ptr);
    }

    public HBKSizeF getShadowOffset() {
        return getShadowOffset(ptr);
    }

    public float getShadowBlurRadius() {
        return getShadowBlurRadius(ptr);
    }

    public HColor4F getShadowColor() {
        return getShadowColor(ptr);
    }

    public float getOutlineSize() {
        return getOutlineSize(ptr);
    }

    /**
     * Both counts are computed by native code from the current string; nothing is cached on the
     * Java side.
     */
    public int getStringNumLines() {
        return getStringNumLines(ptr);
    }

    public int getStringLength() {
        return getStringLength(ptr);
    }

    /**
     * setScaleX and setScaleY set one axis each, and setScale takes a single factor; each setter
     * is a separate native call.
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

    /**
     * Position vectors are passed as objects to native code; setPositionX and setPositionY below
     * send bare floats for one axis.
     */
    public void setPosition (HVector2 position) {
        setPosition(ptr, position);
    }

    /**
     * Takes a normalized position, a form separate from setPosition's; getPositionNormalized reads
     * it back.
     */
    public void setPositionNormalized (HVector2 normalizedPosition) {
        setPositionNormalized(ptr, normalizedPosition);
    }

    public HVector2 getPosition() {
        return getPosition(ptr);
    }

    public HVector2 getPositionNormalized() {
        return getPositionNormalized(ptr);
    }

    public void setPositionX (float positionX) {
        setPositionX(ptr, positionX);
    }

    public float getPositionX() {
        return getPositionX(ptr);
    }

    public void setPositionY (float positionY) {
        setPositionY(ptr, positionY);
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

    /**
     * Angle-based rotation through floats; setRotationQuat below sets rotation through an
     * HQuaternion instead.
     */
    public void setRotation(float rotation) {
        setRotation(ptr, rotation);
    }

    public float getRotation() {
        return getRotation(ptr);
    }

    public void setRotationQuat(HQuaternion quat) {
        setRotationQuat(ptr, quat);
    }

    public HQuaternion getRotationQuat() {
        return getRotationQuat(ptr);
    }

    /**
     * The skew rotations for X and Y each have their own setter and getter pair, and each pair is
     * its own native call.
     */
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
     * The boolean is forwarded unchanged and read back from native code by
     * isIgnoreAnchorPointForPosition.
     */
    public void setIgnoreAnchorPointForPosition(boolean ignore) {
        setIgnoreAnchorPointForPosition(ptr, ignore);
    }

    public boolean isIgnoreAnchorPointForPosition() {
        return isIgnoreAnchorPointForPosition(ptr);
    }

    public void setAnchorPoint(HVector2 anchorPoint) {
        setAnchorPoint(ptr, anchorPoint);
    }

    /**
     * getAnchorPoint returns the anchor as set, while getAnchorPointInPoints asks native code for
     * it in points; both are distinct native calls.
     */
    public HVector2 getAnchorPoint() {
        return getAnchorPoint(ptr);
    }

    public HVector2 getAnchorPointInPoints() {
        return getAnchorPointInPoints(ptr);
    }

    public void setContentSize(HBKSizeF contentSize) {
        setContentSize(ptr, contentSize);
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
     * The camera mask is passed as a plain int with no checks on the Java side.
     */
    public void setCameraMask(int cameraMask) {
        setCameraMask(ptr, cameraMask);
    }

    public int getCameraMask() {
        return getCameraMask(ptr);
    }

    /**
     * HBlendMethod also crosses as its ordinal, so the order of its constants matters here as it
     * does for the enums above. A null argument throws NullPointerException.
     */
    public void setBlendMethod(HBlendMethod blendMethod) {
        setBlendMethod(ptr, blendMethod.ordinal());
    }

    public void cleanup() {
        cleanup(ptr);
    }

    /**
     * The screen and node bounding boxes come from two separate native calls, each returning its
     * own HBKRectF.
     */
    public HBKRectF getBoundingBoxInScreen() {
        return getBoundingBoxInScreen(ptr);
    }

    public HBKRectF getBoundingBox() {
        return getBoundingBox(ptr);
    }

    public void runAction (HAction action) {
        // A null action is sent as pointer 0 instead of throwing, so handling the empty case is
        // left to native code.
        long actionPtr = (null == action ? 0 : action.getNativePtr());
        runAction(ptr, actionPtr);
    }

    public void stopAllActions () {
        stopAllActions(ptr);
    }

    public void stopAction (HAction action) {
        // Same null-to-0 mapping as runAction; stopping by tag or by flags below needs no action
        // object at all.
        long actionPtr = (null == action ? 0 : action.getNativePtr());
        stopAction(ptr, actionPtr);
    }

    public void stopActionByTag (int tag) {
        stopActionByTag(ptr, tag);
    }

    public void stopAllActionsByTag (int tag) {
        stopAllActionsByTag(ptr, tag);
    }

    public void stopActionsByFlags (int flags) {
        stopActionsByFlags(ptr, flags);
    }

    /**
     * Builds a new HAction around whatever pointer native code returns for the tag, without
     * checking it for 0.
     */
    public HAction getActionByTag(int tag) {
        long nativePtr = getActionByTag(ptr, tag);
        return new HAction(nativePtr);
    }

    public int getNumberOfRunningActions() {
        return getNumberOfRunningActions(ptr);
    }

    public int getNumberOfRunningActionsByTag(int tag) {
        return getNumberOfRunningActionsByTag(ptr, tag);
    }

    /**
     * Each transform getter is a separate native call that returns an HMatrix; nothing is kept
     * between calls.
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
     * convertToNodeSpace and convertToWorldSpace each take one point and return a new vector from
     * native code.
     */
    public HVector2 convertToNodeSpace(HVector2 worldPoint) {
        return convertToNodeSpace(ptr, worldPoint);
    }

    public HVector2 convertToWorldSpace(HVector2 nodePoint) {
        return convertToWorldSpace(ptr, nodePoint);
    }

    /**
     * The matrix object is passed to native code as given.
     */
    public void setAdditionalTransform(HMatrix additionalTransform) {
        setAdditionalTransform(ptr, additionalTransform);
    }

    /**
     * Opacity crosses as an int, and the range is not checked here.
     */
    public int getOpacity() {
        return getOpacity(ptr);
    }

    public void setOpacity(int opacity) {
        setOpacity(ptr, opacity);
    }

    /**
     * Node color uses the three-byte HColor3B, separate from the label's four-byte text color.
     */
    public HColor3B getColor() {
        return getColor(ptr);
    }

    public void setColor(HColor3B color) {
        setColor(ptr, color);
    }

    /**
     * Neither destroy nor delayDestroy changes ptr on the Java side, so this object still holds
     * the same pointer after either call.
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

    /**
     * reset, activate and deactivate each forward the pointer alone; isActivated reads the state
     * back from native code.
     */
    public void reset() {
        reset(ptr);
    }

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

    public void setRenderGroup(int renderGroup) {
        setRenderGroup(ptr, renderGroup);
    }

    /**
     * The path string is forwarded unchanged.
     */
    public void loadEffectConfig(String configPackagePath) {
        loadEffectConfig(ptr, configPackagePath);
    }

    /**
     * A null node is sent as 0, and the native boolean is returned as the result.
     */
    public boolean addChild(HNode node) {
        long nativePtr = (null == node ? 0 : node.getNativePtr());
        return addChild(ptr, nativePtr);
    }

    /**
     * Wraps the returned pointer in a plain HNode, whatever kind of node native code created.
     */
    public HNode addChildrenWithConfigPackage(String configPath) {
        long nodePtr = addChildrenWithConfigPackage(ptr, configPath);
        return new HNode(nodePtr);
    }

    public int getChildrenCount() {
        return getChildrenCount(ptr);
    }

    /**
     * The index is not range-checked here. The result is always a new plain HNode wrapper, even
     * when the native child is a label or a sprite.
     */
    public HNode getChildByIndex(int index) {
        long nodePtr = getChildByIndex(ptr, index);
        return new HNode(nodePtr);
    }

    public boolean removeChild(HNode child) {
        long nodePtr = (null == child ? 0 : child.getNativePtr());
        return removeChild(ptr, nodePtr);
    }

    /**
     * The relative path goes to native code unchanged, and the returned pointer is wrapped in a
     * new HNode without a check for 0.
     */
    public HNode findNodeByPath(String relativePath) {
        long nativePtr = findNodeByPath(ptr, relativePath);
        return new HNode(nativePtr);
    }

    /**
     * A null child is sent as 0, as in addChild; the group name is passed through as given.
     */
    public boolean appendChildToGroup(HNode child, String groupName) {
        long nativeChild = (null == child ? 0 : child.getNativePtr());
        return appendChildToGroup(ptr, nativeChild, groupName);
    }

    public void clearChildrenInGroup(String groupName) {
        clearChildrenInGroup(ptr, groupName);
    }

    public void clearAllChildren() {
        clearAllChildren(ptr);
    }

    /**
     * The null-to-0 mapping applies here too; this Java object's ptr is not changed.
     */
    public void destroyChild(HNode child) {
        long childPtr = (null == child ? 0 : child.getNativePtr());
        destroyChild(ptr, childPtr);
    }

    /**
     * Returns a new HNode around the pointer native code reports, while delayDeattachFromParent
     * returns nothing.
     */
    public HNode deattachFromParent() {
        long nodePtr = deattachFromParent(ptr);
        return new HNode(nodePtr);
    }

    public void delayDeattachFromParent() {
        delayDeattachFromParent(ptr);
    }

    /**
     * Private native bindings. Each instance binding takes the native pointer first, then the
     * public wrapper's arguments. The extra leading long makes them overloads of the public
     * methods with the same names.
     */
    private native long nativeNew();
    /**
     * Static native, matching effectCode, so it takes no pointer.
     */
    private static native int getEffectCode();
    private native void setWidth(long nativePtr, float width);
    private native float getWidth(long nativePtr);
    private native void setHeight(long nativePtr, float height);
    private native float getHeight(long nativePtr);
    private native void setDimensions(long nativePtr, float width, float height);
    private native HBKSizeF getDimensions(long nativePtr);
    private native void setString(long nativePtr, String text);
    private native String getString(long nativePtr);
    private native void setTextColor(long nativePtr, HColor4B color);
    private native HColor4B getTextColor(long nativePtr);
    private native long getLetter(long nativePtr, int lettetIndex);
    private native void setHorizontalAlignment(long nativePtr, int alignment);
    private native int getHorizontalAlignment(long nativePtr);
    private native void setVerticalAlignment(long nativePtr, int alignment);
    private native int getVerticalAlignment(long nativePtr);
    private native void setAlignment(long nativePtr, int hAlignment, int vAlignment);
    private native float getRenderingFontSize(long nativePtr);
    private native void setAdditionalKerning(long nativePtr, float additionalKerning);
    private native float getAdditionalKerning(long nativePtr);
    private native void setLineHeight(long nativePtr, float lineHeight);
    private native float getLineHeight(long nativePtr);
    private native void setLineSpacing(long nativePtr, float lineSpacing);
    private native float getLineSpacing(long nativePtr);
    private native void setLineBreakWithoutSpace(long nativePtr, boolean breakWithoutSpace);
    private native void setMaxLineWidth(long nativePtr, float maxLineWidth);
    private native float getMaxLineWidth(long nativePtr);
    private native void enableWrap(long nativePtr, boolean value);
    private native boolean isWrapEnabled(long nativePtr);
    private native void setOverflow(long nativePtr, int overflow);
    private native int getOverflow(long nativePtr);
    private native void enableShadow(long nativePtr, HColor4B shadowColor,
            HBKSizeF offset, int blurRadius);
    private native void enableOutline(long nativePtr, HColor4B outlineColor, int outlineSize);
    private native void enableGlow(long nativePtr, HColor4B glowColor);
    private native void enableItalics(long nativePtr);
    private native void enableBold(long nativePtr);
    private native void enableEllipsis(long nativePtr);
    private native void enableUnderline(long nativePtr);
    private native void enableStrikethrough(long nativePtr);
    private native void disableEffect(long nativePtr, int effect);
    private native int getLabelEffectType(long nativePtr);
    private native HColor4F getEffectColor(long nativePtr);
    private native boolean isShadowEnabled(long nativePtr);
    private native HBKSizeF getShadowOffset(long nativePtr);
    private native float getShadowBlurRadius(long nativePtr);
    private native HColor4F getShadowColor(long nativePtr);
    private native float getOutlineSize(long nativePtr);
    private native int getStringNumLines(long nativePtr);
    private native int getStringLength(long nativePtr);
    private native void setScaleX(long nativePtr, float scaleX);
    private native float getScaleX(long nativePtr);
    private native void setScaleY(long nativePtr, float scaleY);
    private native float getScaleY(long nativePtr);
    private native void setScale(long nativePtr, float scale);
    private native float getScale(long nativePtr);
    private native void setPosition (long nativePtr, HVector2 position);
    private native void setPositionNormalized (long nativePtr, HVector2 normalizedPosition);
    private native HVector2 getPosition(long nativePtr);
    private native HVector2 getPositionNormalized(long nativePtr);
    private native void setPositionX (long nativePtr, float positionX);
    private native float getPositionX(long nativePtr);
    private native void setPositionY (long nativePtr, float positionY);
    private native float getPositionY(long nativePtr);
    private native void setSkewX(long nativePtr, float skewX);
    private native float getSkewX(long nativePtr);
    private native void setSkewY(long nativePtr, float skewY);
    private native float getSkewY(long nativePtr);
    private native void setRotation(long nativePtr, float rotation);
    private native float getRotation(long nativePtr);
    private native void setRotationQuat(long nativePtr, HQuaternion quaternion);
    private native HQuaternion getRotationQuat(long nativePtr);
    private native void setRotationSkewX(long nativePtr, float rotationSkewX);
    private native float getRotationSkewX(long nativePtr);
    private native void setRotationSkewY(long nativePtr, float rotationSkewY);
    private native float getRotationSkewY(long nativePtr);
    private native void setIgnoreAnchorPointForPosition(long nativePtr, boolean ignore);
    private native boolean isIgnoreAnchorPointForPosition(long nativePtr);
    private native void setAnchorPoint(long nativePtr, HVector2 anchorPoint);
    private native HVector2 getAnchorPoint(long nativePtr);
    private native HVector2 getAnchorPointInPoints(long nativePtr);
    private native void setContentSize(long nativePtr, HBKSizeF contentSize);
    private native HBKSizeF getContentSize(long nativePtr);
    private native void setVisible(long nativePtr, boolean visible);
    private native boolean isVisible(long nativePtr);
    private native void setCameraMask(long nativePtr, int cameraMask);
    private native int getCameraMask(long nativePtr);
    private native void setBlendMethod(long nativePtr, int method);
    private native void cleanup(long nativePtr);
    private native HBKRectF getBoundingBoxInScreen(long nativePtr);
    private native HBKRectF getBoundingBox(long nativePtr);
    /**
     * Action calls take the label pointer first and, where present, the action pointer or tag
     * second.
     */
    private native void runAction(long nativePrt, long actionPtr);
    private native void stopAllActions(long nativePrt);
    private native void stopAction(long nativePrt, long actionPtr);
    private native void stopActionByTag(long nativePrt, int tag);
    private native void stopAllActionsByTag(long nativePrt, int tag);
    private native void stopActionsByFlags(long nativePrt, int flags);
    private native long getActionByTag(long nativePtr, int tag);
    private native int getNumberOfRunningActions(long nativePtr);
    private native int getNumberOfRunningActionsByTag(long nativePtr, int tag);
    private native HMatrix getNodeToParentTransform(long nativePtr);
    private native HMatrix getParentToNodeTransform(long nativePtr);
    private native HMatrix getNodeToWorldTransform(long nativePtr);
    private native HMatrix getWorldToNodeTransform(long nativePtr);
    private native HVector2 convertToNodeSpace(long nativePtr, HVector2 worldPoint);
    private native HVector2 convertToWorldSpace(long nativePtr, HVector2 nodePoint);
    private native void setAdditionalTransform(long nativePtr, HMatrix additionalTransform);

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
    private native void setRenderGroup(long nativePtr, int renderGroup);
    private native void loadEffectConfig(long nativePtr, String configPackagePath);
    /**
     * Child calls take the parent pointer first and the child's pointer as a long, which is 0 when
     * the Java caller passed null.
     */
    private native boolean addChild(long nativePtr, long nativeChild);
    private native long addChildrenWithConfigPackage(long nativePtr, String configPath);
    private native int getChildrenCount(long nativePtr);
    private native long getChildByIndex(long nativePtr, int index);
    private native boolean removeChild(long nativePtr, long child);
    private native long findNodeByPath(long nativePtr, String relativePath);
    private native boolean appendChildToGroup(long nativePtr, long nativeChild, String groupName);
    private native void clearChildrenInGroup(long nativePtr, String groupName);
    private native void clearAllChildren(long nativePtr);
    private native void destroyChild(long nativePtr, long child);
    private native long deattachFromParent(long nativePtr);
    private native void delayDeattachFromParent(long nativePtr);

}
