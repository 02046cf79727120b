/*
 * Holds a native action handle and forwards tag, flag, copy and reverse requests to native code,
 * with clone and reverse wrapping the returned handle in a new HAction.
 */
package com.dallevex.beautykit;

public class HAction implements HBKObjectInterface{

	protected long ptr = 0;

	@Override
	public long getNativePtr()
	{
		return this.ptr;
	}
	
	public HAction(long nativePtr)
	{
		this.ptr = nativePtr;
	}

	@Override
	public HAction clone()
	{
		// Overrides Object.clone without calling super.clone, so Cloneable is not needed.
		return new HAction(clone(this.ptr));
	}

	public HAction reverse()
	{
		return new HAction(reverse(this.ptr));
	}

	public int getTag()
	{
		return getTag(this.ptr);
	}

	public void setTag(int tag)
	{
		setTag(this.ptr, tag);
	}

	public int getFlags()
	{
		return getFlags(this.ptr);
	}

	public void setFlags(int flags)
	{
		setFlags(this.ptr, flags);
	}

    private native long clone(long ptr);

    private native long reverse(long ptr);

    private native int getTag(long ptr);

    private native void setTag(long ptr, int tag);

    private native int getFlags(long ptr);

    private native void setFlags(long ptr, int flags);
}
