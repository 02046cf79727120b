/*
 * Wraps one native mesh by pointer and forwards geometry, blend-shape, drawing and material calls
 * to native methods that take that pointer first. Geometry is written either one element at a
 * time, through setters with index or offset arguments and init calls that take counts, or in bulk
 * from HNativePointer buffers through the By3DFace setters. A material is attached either by an
 * int index with attachMaterial or by an HBKMaterial pointer with setMaterial. Native objects
 * returned by the mesh come back as new Java wrappers, except getVertice, which returns an
 * HVector3 directly.
 */
package com.dallevex.beautykit;

public class HBKMesh implements HBKObjectInterface {
    /**
     * Native handle used by every call. getNativePtr lets another mesh pass this one to
     * setBlendShapeFrom.
     */
    protected long ptr = 0;

    public HBKMesh(long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    public String getName() {
        return getName(ptr);
    }
    public void setBlendShapeFrom(HBKMesh mesh) {
        // A null source mesh is sent as pointer 0.
        setBlendShapeFrom(ptr, mesh == null ? 0 : mesh.getNativePtr());
    }
    public int getNumVertices() {
        return getNumVertices(ptr);
    }
    public void setVerticetByIndex(int index, float x, float y, float z) {
        // x, y and z go straight to native code. The Java side does not check the index against
        // getNumVertices.
        setVerticetByIndex(ptr, index, x, y, z);
    }
    public void setTexCoordByIndex(int index, float u, float v, float w) {
        // Texture coordinates take three components, u, v and w, each forwarded unchanged.
        setTexCoordByIndex(ptr, index, u, v, w);
    }
    public void setVerticeBy3DFace(HNativePointer points) {
        // The HNativePointer itself is passed to native code as an object, not as a raw long like
        // the other pointer arguments in this class. The same holds for the other By3DFace
        // setters.
        setVerticeBy3DFace(ptr, points);
    }
    public void setTexCoordBy3DFace(HNativePointer coords) {
        setTexCoordBy3DFace(ptr, coords);
    }
    public void setNormalBy3DFace(HNativePointer normals) {
        setNormalBy3DFace(ptr, normals);
    }
    public void setTriangleIndexBy3DFace(HNativePointer indexs) {
        setTriangleIndexBy3DFace(ptr, indexs);
    }
    public HVector3 getVertice(int index) {
        // Unlike the other getters that return native objects, this one receives an HVector3 built
        // on the native side, with no Java wrapping step.
        return getVertice(ptr, index);
    }
    public void initVertice(int count) {
        // initVertice, initTexCoord, initTriangleIndexs and initLineIndexs take element counts,
        // while the matching setters take an index or an offset. The Java layer checks neither.
        initVertice(ptr, count);
    }
    public void initTexCoord(int count) {
        initTexCoord(ptr, count);
    }
    public void setDrawingMode(int mode) {
        setDrawingMode(ptr, mode);
    }
    public int getBlendShapeCount() {
        return getBlendShapeCount(ptr);
    }
    public void setBlendShapeWeightByIndex(int index, float weight) {
        setBlendShapeWeightByIndex(ptr, index, weight);
    }
    public void setBlendShapeWeightByName(String name, float weight) {
        setBlendShapeWeightByName(ptr, name, weight);
    }
    public void update2DMesh(float width, float height) {
        update2DMesh(ptr, width, height);
    }
    /// 将mesh调整为按照全屏的裁剪
    /// @param imageWidth 图像宽
    /// @param imageHeight 图像高
    /// @param viewWidth 视窗宽
    /// @param viewHeight 视窗高
    /// @param isPreview 是否是预览
    public void adjustMeshToScreen(float imageWidth, float imageHeight, float viewWidth, float viewHeight, boolean isPreview) {
        // All five values are forwarded without any cropping done in Java. The image and view
        // sizes are not checked for zero here.
        adjustMeshToScreen(ptr, imageWidth, imageHeight, viewWidth, viewHeight, isPreview);
    }
    public void setEnableCacheVertext(boolean value) {
        setEnableCacheVertext(ptr, value);
    }
    public int getTriangleNum() {
        return getTriangleNum(ptr);
    }
    public int getTriangleIndex0(int index) {
        // Each of getTriangleIndex0, 1 and 2 is a separate native call, so reading all three
        // values for one triangle takes three calls.
        return getTriangleIndex0(ptr, index);
    }
    public int getTriangleIndex1(int index) {
        return getTriangleIndex1(ptr, index);
    }
    public int getTriangleIndex2(int index) {
        return getTriangleIndex2(ptr, index);
    }
    public void initTriangleIndexs(int count) {
        initTriangleIndexs(ptr, count);
    }
    public void initLineIndexs(int count) {
        initLineIndexs(ptr, count);
    }
    public void showMeshLine() {
        showMeshLine(ptr);
    }
    public void hideMeshLine() {
        hideMeshLine(ptr);
    }
    public void setTriangleIndex(int offset, int index0, int index1, int index2) {
        // offset and the three indices are plain ints. Nothing here checks them against
        // getTriangleNum or getNumVertices.
        setTriangleIndex(ptr, offset, index0, index1, index2);
    }
    public void setLineIndex(int offset, int index0, int index1) {
        setLineIndex(ptr, offset, index0, index1);
    }

    @Override
    public HBKMesh clone() {
        // Overrides Object.clone with a covariant HBKMesh return and never calls super.clone, so
        // Cloneable is not needed. The private native clone(long) is a separate overload, and the
        // new wrapper holds whatever pointer it returns.
        return new HBKMesh(clone(ptr));
    }
    public int getMaterialIndex() {
        return getMaterialIndex(ptr);
    }

    public void attachMaterial(int matIndex){
        // Selects a material by int index, unlike setMaterial, which passes a material pointer.
        attachMaterial(ptr, matIndex);
    }
    public void setMaterial(HBKMaterial mat) {
        // A null material is sent as 0. getMaterial builds a new HBKMaterial wrapper on every
        // call, so compare materials by getNativePtr.
        setMaterial(ptr, mat == null ? 0 : mat.getNativePtr());
    }
    public HBKMaterial getMaterial() {
        return new HBKMaterial(getMaterial(ptr));
    }
    public HBKBoundingBox getBoundingBox() {
        // Wrapped in a new HBKBoundingBox on every call, so the result is never null.
        return new HBKBoundingBox(getBoundingBox(ptr));
    }
    public void setMeshFullScreen(boolean value) {
        setMeshFullScreen(ptr, value);
    }

    private native String getName(long ptr);
    private native void setBlendShapeFrom(long ptr, long mesh);
    private native int getNumVertices(long ptr);
    private native void setVerticetByIndex(long ptr, int index, float x, float y, float z);
    private native void setTexCoordByIndex(long ptr, int index, float u, float v, float w);
    private native void setVerticeBy3DFace(long ptr, HNativePointer points);
    private native void setTexCoordBy3DFace(long ptr, HNativePointer coords);
    private native void setNormalBy3DFace(long ptr, HNativePointer normals);
    private native void setTriangleIndexBy3DFace(long ptr, HNativePointer indexs);
    private native HVector3 getVertice(long ptr, int index);
    private native void initVertice(long ptr, int count);
    private native void initTexCoord(long ptr, int count);
    private native void setDrawingMode(long ptr, int mode);
    private native int getBlendShapeCount(long ptr);
    private native void setBlendShapeWeightByIndex(long ptr, int index, float weight);
    private native void setBlendShapeWeightByName(long ptr, String name, float weight);
    private native void update2DMesh(long ptr, float width, float height);
    private native void adjustMeshToScreen(long ptr, float imageWidth, float imageHeight, float viewWidth, float viewHeight, boolean isPreview);
    private native void setEnableCacheVertext(long ptr, boolean value);
    private native int getTriangleNum(long ptr);
    private native int getTriangleIndex0(long ptr, int index);
    private native int getTriangleIndex1(long ptr, int index);
    private native int getTriangleIndex2(long ptr, int index);
    private native void initTriangleIndexs(long ptr, int count);
    private native void initLineIndexs(long ptr, int count);
    private native void showMeshLine(long ptr);
    private native void hideMeshLine(long ptr);
    private native void setTriangleIndex(long ptr, int offset, int index0, int index1, int index2);
    private native void setLineIndex(long ptr, int offset, int index0, int index1);
    private native long clone(long ptr);
    private native int getMaterialIndex(long ptr);
    private native void attachMaterial(long ptr, int index);
    private native void setMaterial(long ptr, long mat);
    private native long getMaterial(long ptr);
    private native long getBoundingBox(long ptr);
    private native void setMeshFullScreen(long ptr, boolean value);
}
