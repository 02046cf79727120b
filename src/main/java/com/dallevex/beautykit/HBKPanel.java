/*
 * Wraps a native panel node behind a handle field inherited through HNodeCanvas, and each public
 * method passes that handle to a matching private native method. The calls fall into groups:
 * appearance (shadow, corners, background, mask, alpha), layout (base position, sizes, anchors,
 * margins), geometry transforms, node name, order and activation, and child management. Children
 * passed in are reduced to their handles, with null sent as 0, while child handles that come back
 * are wrapped in new HNode objects. The static effectCode needs no instance.
 */
package com.dallevex.beautykit;

public class HBKPanel extends HNodeCanvas {
	/**
	 * Adopts an existing handle through the superclass constructor; no native object is created
	 * here.
	 */
	public HBKPanel(long ptr) {
		super(ptr);
	}

	/**
	 * Returns a fresh handle from nativeNew without storing it in ptr; this class does not call it
	 * itself.
	 */
	protected long newObject() {
		return nativeNew();
	}

	/**
	 * Static, so it reaches native code without any handle and can be called before a panel
	 * exists.
	 */
	public static int effectCode() {
		return getEffectCode();
	}

	public void setShadowWidth(float width) {
		setShadowWidth(ptr, width);
	}

	public void setCornerRadius(float radius) {
		setCornerRadius(ptr, radius);
	}

	/**
	 * The four radii run clockwise from the top left, in the same order as the native parameters.
	 */
	public void setCornerRadiusVarying(float topLeft, float topRight, float bottomRight, float bottomLeft) {
		setCornerRadiusVarying(ptr, topLeft, topRight, bottomRight, bottomLeft);
	}

	/**
	 * Colour channels are passed as floats in r, g, b, a order, with no clamping here.
	 */
	public void setBackground(float r, float g, float b, float a) {
		setBackground(ptr, r, g, b, a);
	}

	/**
	 * Only the filename string is forwarded; the file is not opened or checked on the Java side.
	 */
	public void setMaskLayer(String filename) {
		setMaskLayer(ptr, filename);
	}

	public void resetMaskLayer() {
		resetMaskLayer(ptr);
	}

	public void setAlpha(float alpha) {
		setAlpha(ptr, alpha);
	}

	/**
	 * The Java parameters are named left and top while the native declaration names them x and y;
	 * the values pass through in the same order.
	 */
	public void setBasePosition(float left, float top) {
		setBasePosition(ptr, left, top);
	}

	public void setMinSize(float minWidth, float minHeight) {
		setMinSize(ptr, minWidth, minHeight);
	}

	public void setFixedSize(float fixedWidth, float fixedHeight) {
		setFixedSize(ptr, fixedWidth, fixedHeight);
	}

	public void setFixedPosition(float left, float top) {
		setFixedPosition(ptr, left, top);
	}

	/**
	 * Sets all four anchors in one native call. The single-side setters below reach separate
	 * native methods, so a caller can change one side without passing the other three.
	 */
	public void setAnchor(float left, float top, float right, float bottom) {
		setAnchor(ptr, left, top, right, bottom);
	}

	public void setAnchorLeft(float left) {
		setAnchorLeft(ptr, left);
	}

	public void setAnchorTop(float top) {
		setAnchorTop(ptr, top);
	}

	public void setAnchorRight(float right) {
		setAnchorRight(ptr, right);
	}

	public void setAnchorBottom(float bottom) {
		setAnchorBottom(ptr, bottom);
	}

	/**
	 * Margins here are floats with a four-value form, unlike the int margins of the overlay
	 * wrapper, and each side also has its own setter below.
	 */
	public void setMargin(float left, float top, float right, float bottom) {
		setMargin(ptr, left, top, right, bottom);
	}

	public void setMarginLeft(float margin) {
		setMarginLeft(ptr, margin);
	}

	public void setMarginRight(float margin) {
		setMarginRight(ptr, margin);
	}

	public void setMarginTop(float margin) {
		setMarginTop(ptr, margin);
	}

	public void setMarginBottom(float margin) {
		setMarginBottom(ptr, margin);
	}

	public void resetTransform() {
		resetTransform(ptr);
	}

	/**
	 * Each transform operation below, including the degree-based rotations and the two reset
	 * calls, reaches its own native entry point; the Java side keeps no copy of the transform.
	 */
	public void setTranslation(float x, float y) {
		setTranslation(ptr, x, y);
	}

	public void translate(float x, float y) {
		translate(ptr, x, y);
	}

	public void setScale(float x, float y) {
		setScale(ptr, x, y);
	}

	public void scale(float sx, float sy) {
		scale(ptr, sx, sy);
	}

	public void setRotation(float angle) {
		setRotation(ptr, angle);
	}

	public void rotate(float angle) {
		rotate(ptr, angle);
	}

	public void setRotationByDegree(float degrees) {
		setRotationByDegree(ptr, degrees);
	}

	public void rotateByDegree(float degrees) {
		rotateByDegree(ptr, degrees);
	}

	public void resetGeometry() {
		resetGeometry(ptr);
	}

	/**
	 * Both getters return objects built by native code. Nothing is cached, so each call is a new
	 * native call and returns a new object.
	 */
	public HVector4 getLayout() {
		return getLayout(ptr);
	}

	public HMatrix getTransform() {
		return getTransform(ptr);
	}

	/**
	 * The coordinates go straight to native code, and the boolean result is returned as is.
	 */
	public boolean hitTest(float x, float y) {
		return hitTest(ptr, x, y);
	}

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

	public void loadEffectConfig(String filename) {
		loadEffectConfig(ptr, filename);
	}

	/**
	 * A null child is sent as handle 0 instead of throwing, so addChild(null) calls addChild(ptr,
	 * 0) and returns whatever native code reports. removeChild, appendChildToGroup and
	 * destroyChild follow the same rule.
	 */
	public boolean addChild(HNode child) {
		return addChild(ptr, child != null ? child.getNativePtr() : 0);
	}

	/**
	 * Wraps the returned handle in a new HNode on every call, so this method never returns null
	 * even if native code returns 0. getChildByIndex, findNodeByPath and deattachFromParent do the
	 * same.
	 */
	public HNode addChildrenWithConfigPackage(String filename) {
		return new HNode(addChildrenWithConfigPackage(ptr, filename));
	}

	public int getChildrenCount() {
		return getChildrenCount(ptr);
	}

	/**
	 * The index is forwarded without being checked against getChildrenCount(), and two calls for
	 * the same index yield two distinct HNode objects.
	 */
	public HNode getChildByIndex(int index) {
		return new HNode(getChildByIndex(ptr, index));
	}

	public boolean removeChild(HNode child) {
		return removeChild(ptr, child != null ? child.getNativePtr() : 0);
	}

	public HNode findNodeByPath(String path) {
		return new HNode(findNodeByPath(ptr, path));
	}

	public boolean appendChildToGroup(HNode child, String groupName) {
		return appendChildToGroup(ptr, child != null ? child.getNativePtr() : 0, groupName);
	}

	public void clearChildrenInGroup(String groupName) {
		clearChildrenInGroup(ptr, groupName);
	}

	public void clearAllChildren() {
		clearAllChildren(ptr);
	}

	public void destroyChild(HNode child) {
		destroyChild(ptr, child != null ? child.getNativePtr() : 0);
	}

	/**
	 * Returns a wrapper around the handle given back by native code, whereas
	 * delayDeattachFromParent returns nothing.
	 */
	public HNode deattachFromParent() {
		return new HNode(deattachFromParent(ptr));
	}

	public void delayDeattachFromParent() {
		delayDeattachFromParent(ptr);
	}

	/**
	 * Only nativeNew and getEffectCode take no handle, and getEffectCode is the only static one.
	 */
	private native long nativeNew();
	private static native int getEffectCode();
	private native void setShadowWidth(long ptr, float width);
	private native void setCornerRadius(long ptr, float radius);
	private native void setCornerRadiusVarying(long ptr, float topLeft, float topRight, float bottomRight, float bottomLeft);
	private native void setBackground(long ptr, float r, float g, float b, float a);
	private native void setMaskLayer(long ptr, String filename);
	private native void resetMaskLayer(long ptr);
	private native void setAlpha(long ptr, float alpha);
	private native void setBasePosition(long ptr, float x, float y);
	private native void setMinSize(long ptr, float minWidth, float minHeight);
	private native void setFixedSize(long ptr, float fixedWidth, float fixedHeight);
	private native void setFixedPosition(long ptr, float left, float top);
	private native void setAnchor(long ptr, float left, float top, float right, float bottom);
	private native void setAnchorLeft(long ptr, float left);
	private native void setAnchorTop(long ptr, float top);
	private native void setAnchorRight (long ptr, float right);
	private native void setAnchorBottom(long ptr, float bottom);
	private native void setMargin(long ptr, float left, float top, float right, float bottom);
	private native void setMarginLeft(long ptr, float margin);
	private native void setMarginRight(long ptr, float margin);
	private native void setMarginTop(long ptr, float margin);
	private native void setMarginBottom(long ptr, float margin);
	private native void resetTransform(long ptr);
	private native void setTranslation(long ptr, float x, float y);
	private native void translate(long ptr, float x, float y);
	private native void setScale(long ptr, float x, float y);
	private native void scale(long ptr, float sx, float sy);
	private native void setRotation(long ptr, float angle);
	private native void rotate(long ptr, float angle);
	private native void setRotationByDegree(long ptr, float degrees);
	private native void rotateByDegree(long ptr, float degrees);
	private native void resetGeometry(long ptr);
	private native HVector4 getLayout(long ptr);
	private native HMatrix getTransform(long ptr);
	private native boolean hitTest(long ptr, float x, float y);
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
	private native void loadEffectConfig(long ptr, String filename);
	private native boolean addChild(long ptr, long child);
	private native long addChildrenWithConfigPackage(long ptr, String filename);
	private native int getChildrenCount(long ptr);
	private native long getChildByIndex(long ptr, int index);
	private native boolean removeChild(long ptr, long child);
	private native long findNodeByPath(long ptr, String path);
	private native boolean appendChildToGroup(long ptr, long child, String groupName);
	private native void clearChildrenInGroup(long ptr, String groupName);
	private native void clearAllChildren(long ptr);
	private native void destroyChild(long ptr, long child);
	private native long deattachFromParent(long ptr);
	private native void delayDeattachFromParent(long ptr);
}
