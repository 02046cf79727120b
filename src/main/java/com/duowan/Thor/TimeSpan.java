/*
 * Defines four fixed TimeSpan constants in the style of an enum. Each constant keeps an int value
 * and a name and registers itself in the static __values array from its constructor. The two
 * convert methods scan that array to turn an int or a name back into a constant, returning null
 * when nothing matches.
 */
package com.duowan.Thor;

/**
 * 时间跨度
 */
public final class TimeSpan {

    // Must be initialized before the constants below, whose constructors register into it
    private static TimeSpan[] __values = new TimeSpan[4];

	/**
	 * 最近一天
	 */
	public static final int _LASTDAY = 0;
    public static final TimeSpan LASTDAY = new TimeSpan(_LASTDAY, _LASTDAY, "LASTDAY");

	/**
	 * 最近一周
	 */
	public static final int _LASTWEEK = 1;
    public static final TimeSpan LASTWEEK = new TimeSpan(_LASTWEEK, _LASTWEEK, "LASTWEEK");

	/**
	 * 最近一个月
	 */
	public static final int _LASTMONTH = 2;
    public static final TimeSpan LASTMONTH = new TimeSpan(_LASTMONTH, _LASTMONTH, "LASTMONTH");

	/**
	 * 无限制
	 */
	public static final int _UNLIMITED = 3;
    public static final TimeSpan UNLIMITED = new TimeSpan(_UNLIMITED, _UNLIMITED, "UNLIMITED");

    /**
     * Linear scan by value: convert(2) returns LASTMONTH and convert(7) returns null; every slot
     * must be filled, since each one is dereferenced.
     */
    public static TimeSpan convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }

        return null;
    }

    /**
     * Names match exactly and case-sensitively, so convert("LASTWEEK") gives LASTWEEK but
     * convert("lastweek") gives null.
     */
    public static TimeSpan convert(String name) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(name))
                return __values[i];
        }

        return null;
    }

    private int __value;
    private String __T = new String();
    /**
     * index picks the slot in __values and must be below the array's length of 4; a constant with
     * index 4 would make class initialization fail.
     */
    private TimeSpan(int index, int value, String s) {
        __T = s;
        __value = value;
        __values[index] = this;
    }

    public int value() {
        return __value;
    }

    public String toString() {
        return __T;
    }
}
