/*
 * Wraps one native material by pointer and forwards each call to a private native method that
 * takes that pointer first. Passes are created and removed by name and fetched by index, with
 * getPassCount giving the count.
 */
package com.dallevex.beautykit;

public class HBKMaterial implements HBKObjectInterface {

    /**
     * Raw native handle. getNativePtr exposes it so that HBKMesh.setMaterial and
     * HBKMaterialManager.add can hand this material back to native code.
     */
    protected long ptr = 0;

    public HBKMaterial(long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    /// 创建pass
    /// @param name pass名称
    public HBKPass createPass(String name) {
        // Each call wraps the returned pointer in a new HBKPass, so the result is never null,
        // whatever the native side returns.
        return new HBKPass(createPass(ptr, name));
    }
    /// 移除pass
    /// @param name pass名称
    public void removePass(String name) {
        removePass(ptr, name);
    }
    /// 通过index获取pass
    /// @param index pass列表索引
    public HBKPass getPass(int index) {
        // The index is forwarded without a range check on the Java side.
        return new HBKPass(getPass(ptr, index));
    }
    /// 获取material名称
    public String getName() {
        return getName(ptr);
    }
    public String getMaterialKey() {
        return getMaterialKey(ptr);
    }

    /// 设置material名称
    /// @param name material名称
    public void setName(String name) {
        setName(ptr, name);
    }
    /// 设置material资源路径
    /// @param path 资源路径
    public void setResourceKey(String path) {
        setResourceKey(ptr, path);
    }
    /// 获取pass数量
    public int getPassCount() {
        return getPassCount(ptr);
    }
    public int getMaterialType() {
        return getMaterialType(ptr);
    }

    public void setEnableWriteConfig(boolean enable) {
        setEnableWriteConfig(ptr, enable);
    }

    public boolean checkIsUpdated() {
        // checkIsUpdated and notifyNeedUpdated both go straight to native state; Java keeps no
        // cached copy of the flag.
        return checkIsUpdated(ptr);
    }

    public void notifyNeedUpdated(boolean needUpdated) {
        notifyNeedUpdated(ptr, needUpdated);
    }

    public void setIsEnableEdited(boolean enable) {
        setIsEnableEdited(ptr, enable);
    }

    public boolean isEnableEdited() {
        return isEnableEdited(ptr);
    }

    private native long createPass(long ptr, String name);
    private native void removePass(long ptr, String name);
    private native long getPass(long ptr, int index);
    private native String getName(long ptr);
    private native String getMaterialKey(long ptr);
    private native void setName(long ptr, String name);
    private native void setResourceKey(long ptr, String path);
    private native int getPassCount(long ptr);
    private native int getMaterialType(long ptr);
    private native void setEnableWriteConfig(long ptr, boolean enable);
    private native boolean checkIsUpdated(long ptr);
    private native void notifyNeedUpdated(long ptr, boolean needUpdated);
    private native void setIsEnableEdited(long ptr, boolean isEnable);
    private native boolean isEnableEdited(long ptr);
}
