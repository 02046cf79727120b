/*
 * Enum-like class with three fixed relation-type instances whose int values equal the matching
 * underscore constants. Each constructor registers its instance in a static array, which convert
 * searches by value or by name, returning null when nothing matches.
 */
package com.duowan.Thor;

public final class ERelattionType
{
	public static final int _UnSubscribe = 0;
	public static final int _Subscribe = 1;
	public static final int _SubChannel = 2;
	
	/**
	 * Sized for the three instances; adding one without enlarging the array throws during class
	 * initialisation.
	 */
	private static ERelattionType[] __values = new ERelattionType[3];
	
	public static final ERelattionType UnSubscribe = new ERelattionType(0, 0, "UnSubscribe");
	public static final ERelattionType Subscribe = new ERelattionType(1, 1, "Subscribe");
	public static final ERelattionType SubChannel = new ERelattionType(2, 2, "SubChannel");
	
	public int value()
	{
		return __value;
	}
	
	/**
	 * For example, convert(0) returns UnSubscribe, and a value outside 0 to 2 returns null.
	 */
	public static ERelattionType convert(int value)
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
	
	public static ERelattionType convert(String name)
	{
		for (int i = 0; i < __values.length; i++)
		{
			// Compares against toString, which returns the stored name, so convert("Subscribe")
			// yields Subscribe while "subscribe" yields null.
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
	
	private ERelattionType(int index, int value, String s)
	{
		__T = s;
		__value = value;
		__values[index] = this;
	}
	
	/**
	 * Each constructor replaces this with the instance's name.
	 */
	private String __T = new String();
	private int __value;
}
