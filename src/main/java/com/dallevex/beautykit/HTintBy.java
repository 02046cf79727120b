/*
 * Wraps a native tint-by action handle; each override forwards to this class's own native method
 * with the inherited ptr.
 */
package com.dallevex.beautykit;

/**
 * 通过颜色缩放替换颜色值
 */
public class HTintBy extends HActionInterval {
    /**
     * 初始化该类
     *
     * @param nativePtr native数据指针
     */
    public HTintBy(long nativePtr) {
        super(nativePtr);
    }

    /**
     * 克隆该动作
     *
     * @return 与当前动作一样的动作
     */
    @Override
    public HAction clone() {
        // The copy comes back as a base HAction wrapper, not an HTintBy, so instanceof HTintBy is
        // false for it. reverse behaves the same way.
        return new HAction(clone(ptr));
    }

    /**
     * 相反的动作
     *
     * @return 与当前动作相反的动作
     */
    @Override
    public HAction reverse() {
        return new HAction(reverse(ptr));
    }

    /**
     * 获取标签
     *
     * @return 动作标签
     */
    @Override
    public int getTag() {
        return getTag(ptr);
    }

    /**
     * 设置标签
     *
     * @param tag 新的标签
     */
    @Override
    public void setTag(int tag) {
        // Tag and flags are not cached in Java, so each getter calls native code again instead of
        // returning a stored field.
        setTag(ptr, tag);
    }

    /**
     * 获取flags,为后续使用
     *
     * @return flags
     */
    @Override
    public int getFlags() {
        return getFlags(ptr);
    }

    /**
     * 设置flags,为后续使用
     *
     * @param flags 新的flags
     */
    @Override
    public void setFlags(int flags) {
        setFlags(ptr, flags);
    }

    private native long clone(long cppHandle);

    private native long reverse(long cppHandle);

    private native int getTag(long cppHandle);

    private native void setTag(long cppHandle, int tag);

    private native int getFlags(long cppHandle);

    private native void setFlags(long cppHandle, int flags);
}
