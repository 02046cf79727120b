/*
 * Hand-written enum of four user presence states, where each constant's slot index equals its
 * code, 0 to 3. convert looks a state up by code or exact name and returns null when nothing
 * matches, so convert(2) gives ELIVING and convert(4) gives null.
 */
package com.duowan.Thor;

public final class EUserStatus
{
    public static final int _EOFFLINE  = 0;
    public static final int _EONLINE   = 1;
    public static final int _ELIVING   = 2;
    public static final int _EWATCHING = 3;

    public static EUserStatus convert(int value)
    {
        for(int i = 0; i < __values.length; ++i)
        {
            if(__values[i].value() == value)
            {
                return __values[i];
            }
        }
        return null;
    }

    public static EUserStatus convert(String value)
    {
        for(int i = 0; i < __values.length; ++i)
        {
            if(__values[i].toString().equals(value))
            {
                return __values[i];
            }
        }
        return null;
    }
    public int value()
    {
        return __value;
    }
    public String toString()
    {
        return __T;
    }
    private EUserStatus(int index, int value, String str)
    {
        __T = str;
        __value = value;
        __values[index] = this;
    }
    private String __T = new String();
    private int __value;

    /**
     * Must stay above the constants so it exists when their constructors register themselves; its
     * length of 4 matches the four states.
     */
    private static EUserStatus[] __values = new EUserStatus[4];
    public static final EUserStatus EOFFLINE = new EUserStatus(0,0, "EOFFLINE");
    public static final EUserStatus EONLINE = new EUserStatus(1,1, "EONLINE");
    public static final EUserStatus ELIVING = new EUserStatus(2,2, "ELIVING");
    public static final EUserStatus EWATCHING = new EUserStatus(3,3, "EWATCHING");
}
