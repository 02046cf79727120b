/*
 * Wraps a native sprite frame by its handle: the constructor stores the given long in ptr, and
 * each method forwards to a private native method with that handle first. Rectangles, offsets,
 * anchor points and sizes are sent as objects. The texture crosses as a long handle, wrapped in a
 * new HTexture2D on the way out and sent as 0 for null on the way in.
 */
package com.dallevex.beautykit;

public class HSpriteFrame implements HBKObjectInterface {

    /**
     * Set only by the constructor; no method in this class changes it afterwards.
     */
    protected long ptr = 0;

    /**
     * Wraps an existing native frame: nothing is created or checked, so a 0 handle is stored as
     * is.
     */
    public HSpriteFrame(long p){
        ptr = p;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    public void getRectInPixels(){
        getRectInPixels(ptr);
    }

    public void setRectInPixels(HBKRectF rect){
        setRectInPixels(ptr, rect);
    }

    /**
     * isRotated and setRotated are a boolean round trip through native.
     */
    public boolean isRotated(){
        return isRotated(ptr);
    }

    public void setRotated(boolean rotated){
        setRotated(ptr, rotated);
    }

    public void getRect(){
        getRect(ptr);
    }

    public void setRect(HBKRectF rect){
        setRect(ptr, rect);
    }

    public void getCenterRect(){
        getCenterRect(ptr);
    }

    public void setCenterRectInPixels(HBKRectF rect){
        setCenterRectInPixels(ptr, rect);
    }

    /**
     * Returns the boolean native reports for this handle.
     */
    public boolean hasCenterRect(){
        return hasCenterRect(ptr);
    }

    public void getOffset(){
        getOffset(ptr);
    }

    public void setOffset(HVector2 offset){
        setOffset(ptr, offset);
    }

    public void getAnchorPoint(){
        getAnchorPoint(ptr);
    }

    public void setAnchorPoint(HVector2 point){
        setAnchorPoint(ptr, point);
    }

    public boolean hasAnchorPoint(){
        return hasAnchorPoint(ptr);
    }

    public void getOriginalSize(){
        getOriginalSize(ptr);
    }

    public void setOriginalSize(HBKSizeF point){
        setOriginalSize(ptr, point);
    }

    /**
     * Always returns a new HTexture2D wrapper, never null, whatever handle native returns.
     */
    public HTexture2D getTexture(){
        return new HTexture2D(getTexture(ptr));
    }

    /**
     * A null texture is sent as handle 0.
     */
    public void setTexture(HTexture2D texture){
        setTexture(ptr, null == texture ? 0 : texture.getNativePtr());
    }

    private native void getRectInPixels(long nativePtr);
    private native void setRectInPixels(long nativePtr, HBKRectF rect);
    private native boolean isRotated(long nativePtr);
    private native void setRotated(long nativePtr, boolean rotated);
    private native void getRect(long nativePtr);
    private native void setRect(long nativePtr, HBKRectF rect);
    private native void getCenterRect(long nativePtr);
    private native void setCenterRectInPixels(long nativePtr, HBKRectF rect);
    private native boolean hasCenterRect(long nativePtr);
    private native void getOffset(long nativePtr);
    private native void setOffset(long nativePtr, HVector2 offset);
    private native void getAnchorPoint(long nativePtr);
    private native void setAnchorPoint(long nativePtr, HVector2 point);
    private native boolean hasAnchorPoint(long nativePtr);
    private native void getOriginalSize(long nativePtr);
    private native void setOriginalSize(long nativePtr, HBKSizeF size);
    private native long getTexture(long nativePtr);
    private native void setTexture(long nativePtr, long texture2d);
}
