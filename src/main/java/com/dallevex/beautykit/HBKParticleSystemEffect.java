/*
 * Wraps a native particle-system node, a subclass of HNode, behind the inherited handle, and each
 * call is forwarded with that handle to a private native method. The effect-specific calls set
 * particle parameters from a string, bind a matrix at an index, and read instance positions and
 * counts for each particle index. The other methods repeat the node lifecycle and child handling
 * of HBKPanel with the same rules: a null child is sent as 0, and returned handles are wrapped in
 * a new HNode.
 */
package com.dallevex.beautykit;

public class HBKParticleSystemEffect extends HNode {
	/**
	 * Adopts an existing handle through HNode; no native object is created here.
	 */
	public HBKParticleSystemEffect(long ptr) {
		super(ptr);
	}

	/**
	 * Returns a new handle from nativeNew without storing it; nothing in this class calls it.
	 */
	protected long newObject() {
		return nativeNew();
	}

	/**
	 * Static, so it needs no handle and works before any instance exists.
	 */
	public static int effectCode() {
		return getEffectCode();
	}

	/**
	 * The params string is passed whole; nothing parses or validates it on the Java side.
	 */
	public void setParticleParams(String params) {
		setParticleParams(ptr, params);
	}

	/**
	 * The Java index argument arrives as the native particleIndex parameter, the same first index
	 * that the two getters below take.
	 */
	public void setEffectBindingToSceneNodeMatrix(int index, HMatrix matrix) {
		setEffectBindingToSceneNodeMatrix(ptr, index, matrix);
	}

	/**
	 * Neither index is checked against getEffectInstanceCount on the Java side; the native result
	 * object is returned as is.
	 */
	public HVector3 getEffectInstancePositionByIndex(int particleIndex, int instanceIndex) {
		return getEffectInstancePositionByIndex(ptr, particleIndex, instanceIndex);
	}

	public int getEffectInstanceCount(int particleIndex) {
		return getEffectInstanceCount(ptr, particleIndex);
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
	 * A null child is sent as handle 0 instead of throwing; removeChild, appendChildToGroup and
	 * destroyChild do the same.
	 */
	public boolean addChild(HNode child) {
		return addChild(ptr, child != null ? child.getNativePtr() : 0);
	}

	/**
	 * A new HNode wraps the returned handle each time, so this method and the other
	 * HNode-returning methods below never return null.
	 */
	public HNode addChildrenWithConfigPackage(String filename) {
		return new HNode(addChildrenWithConfigPackage(ptr, filename));
	}

	public int getChildrenCount() {
		return getChildrenCount(ptr);
	}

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

	public HNode deattachFromParent() {
		return new HNode(deattachFromParent(ptr));
	}

	public void delayDeattachFromParent() {
		delayDeattachFromParent(ptr);
	}

	/**
	 * Each native entry point takes the handle first, except nativeNew and getEffectCode; the
	 * child variants take a child handle instead of an HNode.
	 */
	private native long nativeNew();
	private static native int getEffectCode();
	private native void setParticleParams(long ptr, String params);
	private native void setEffectBindingToSceneNodeMatrix(long ptr, int particleIndex, HMatrix matrix);
	private native HVector3 getEffectInstancePositionByIndex(long ptr, int particleIndex, int instanceIndex);
	private native int getEffectInstanceCount(long ptr, int particleIndex);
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
