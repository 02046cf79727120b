/*
 * Enum-like class with three fixed live-status instances, each built with an index, an int value
 * and a name. Each instance is stored in a static lookup array, which the convert overloads scan
 * by value or by exact name.
 */
package com.duowan.Thor;

public final class ELiveStatus
{
	public static final int _LIVE_END = 0;
	public static final int _LIVE_START = 1;
	public static final int _LIVE_VERIFY = 2;
	
	/**
	 * Must be initialised before the instances below, since each constructor writes into it.
	 */
	private static ELiveStatus[] __values = new ELiveStatus[3];
	
	public static final ELiveStatus LIVE_END = new ELiveStatus(0, 0, "LIVE_END");
	public static final ELiveStatus LIVE_START = new ELiveStatus(1, 1, "LIVE_START");
	public static final ELiveStatus LIVE_VERIFY = new ELiveStatus(2, 2, "LIVE_VERIFY");
	
	public int value()
	{
		return __value;
	}
	
	/**
	 * Linear scan; for example, convert(2) returns LIVE_VERIFY, while convert(3) matches nothing
	 * and returns null.
	 */
	public static ELiveStatus convert(int value)
	{
		for (int i = 0; i < __values.length; i++)
		{
			if (__values[i].value() == value)
			{
				return __values[i];
			}
		}
		return null;
	}
	
	public static ELiveStatus convert(String name)
	{
		for (int i = 0; i < __values.length; i++)
		{
			// Case-sensitive match on the name; a null name matches nothing, because equals(null)
			// is false.
			if (__values[i].toString().equals(name))
			{
				return __values[i];
			}
		}
		return null;
	}
	
	public String toString()
	{
		return __T;
	}
	
	private ELiveStatus(int index, int value, String s)
	{
		__T = s;
		__value = value;
		__values[index] = this;
	}
	
	private String __T = new String();
	private int __value;
}
