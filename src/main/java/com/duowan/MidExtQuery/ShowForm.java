/*
 * Enumeration-style class with two fixed instances, PANEL with value 1 and POPUP with value 2,
 * plus lookups by numeric value or by name.
 */
package com.duowan.MidExtQuery;

public final class ShowForm
{
    private String __T = new String();
    private int __value = 0;
    /**
     * Filled by the private constructor at the index it is given; it must be declared before PANEL
     * and POPUP so that it exists when their initializers run.
     */
    private static ShowForm[] __values =
    {
        null,
        null
    };
    public static final int _PANEL = 1;
    public static final ShowForm PANEL = new ShowForm(0, _PANEL, "PANEL");
    public static final int _POPUP = 2;
    public static final ShowForm POPUP = new ShowForm(1, _POPUP, "POPUP");

    /**
     * Linear scan over the instances: convert(2) returns POPUP, and an unknown value such as 3
     * returns null.
     */
    public static ShowForm convert(int value)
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

    public static ShowForm convert(String str)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if(__values[i].toString().equals(str))
            {
                return __values[i];
            }
        }
        return null;
    }

    private ShowForm(int index, int value, String str)
    {
        __T = str;
        __value = value;
        __values[index] = this;
    }

    public int value()
    {
        return __value;
    }

    public String toString()
    {
        return __T;
    }
}
