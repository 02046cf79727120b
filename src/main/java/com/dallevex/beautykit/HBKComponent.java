/*
 * Holds a native component address in ptr and forwards the active flag and cloning to native
 * methods that take that address first; cloneTo sends 0 when the target is null.
 */
package com.dallevex.beautykit;

public class HBKComponent implements HBKObjectInterface {
    @Override
    public long getNativePtr() {
        return ptr;
    }



    /**
     * Starts at 0, but the only constructor overwrites it with p.
     */
    protected long ptr = 0;

    public HBKComponent(long p) {
        this.ptr = p;
    }

    public void setIsActive(boolean v){
        setIsActive(this.ptr, v);
    }

    private native void setIsActive(long thisPtr, boolean v);
    
    public boolean getIsActive(){
        return getIsActive(this.ptr);
    }

    private native boolean getIsActive(long thisPtr);
    
    public void cloneTo(HBKComponent objPtr){
        cloneTo(this.ptr, objPtr == null ? 0 : objPtr.getNativePtr());
    }

    private native void cloneTo(long thisPtr, long objPtr);





}
