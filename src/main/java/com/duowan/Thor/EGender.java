/*
 * Enum-like class with two fixed instances, each holding a name and an int value. Each instance is
 * registered in a static array that both convert methods scan, and convert returns null when
 * nothing matches.
 */
package com.duowan.Thor;

public final class EGender
{
	public static final int _MALE = 0;
	public static final int _FEMALE = 1;
	
	/**
	 * Declared before the instances so the array exists when their constructors store themselves
	 * in it; its length must equal the instance count.
	 */
	private static EGender[] __values = new EGender[2];
	
	public static final EGender MALE = new EGender(0, 0, "MALE");
	public static final EGender FEMALE = new EGender(1, 1, "FEMALE");
	
	public int value()
	{
		return __value;
	}
	
	public static EGender convert(int value)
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
	
	public static EGender convert(String name)
	{
		for (int i = 0; i < __values.length; i++)
		{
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
	
	private EGender(int index, int value, String s)
	{
		__T = s;
		__value = value;
		// index chooses the slot; a duplicate index would overwrite an entry and leave another
		// slot null, making convert throw.
		__values[index] = this;
	}
	
	private String __T = new String();
	private int __value;
}
