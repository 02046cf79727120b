/*
 * Defines a closed set of ten named constants in the style of an enum, each pairing a wire value
 * with its name. The constructors fill the static __values array by position, and both convert
 * methods search that array, so lookups only work after class initialization has created all ten
 * instances.
 */
package com.duowan.Thor;

public final class PunishType {

    public static final int _PUN_Nick = 1;
    public static final int _PUN_AvatarUrl = 2;
    public static final int _PUN_Signature = 3;
    public static final int _PUN_Announce = 4;
    public static final int _PUN_LiveTitle = 5;
    public static final int _PUN_TaskCover = 6;
    public static final int _PUN_TaskReplay = 7;
    public static final int _PUN_ChannelTitle = 8;
    public static final int _PUN_ChannelIntro = 9;
    public static final int _PUN_ChannelCover = 10;

    // Must be initialized before the instances below, whose constructors register into it
    private static PunishType __values[] = new PunishType[10];

    /**
     * Array index and wire value differ by one: index 0 holds value 1, and index 9 holds value 10.
     */
    public static final PunishType PUN_Nick = new PunishType(0, _PUN_Nick, "PUN_Nick");
    public static final PunishType PUN_AvatarUrl = new PunishType(1, _PUN_AvatarUrl, "PUN_AvatarUrl");
    public static final PunishType PUN_Signature = new PunishType(2, _PUN_Signature, "PUN_Signature");
    public static final PunishType PUN_Announce = new PunishType(3, _PUN_Announce, "PUN_Announce");
    public static final PunishType PUN_LiveTitle = new PunishType(4, _PUN_LiveTitle, "PUN_LiveTitle");
    public static final PunishType PUN_TaskCover = new PunishType(5, _PUN_TaskCover, "PUN_TaskCover");
    public static final PunishType PUN_TaskReplay = new PunishType(6, _PUN_TaskReplay, "PUN_TaskReplay");
    public static final PunishType PUN_ChannelTitle = new PunishType(7, _PUN_ChannelTitle, "PUN_ChannelTitle");
    public static final PunishType PUN_ChannelIntro = new PunishType(8, _PUN_ChannelIntro, "PUN_ChannelIntro");
    public static final PunishType PUN_ChannelCover = new PunishType(9, _PUN_ChannelCover, "PUN_ChannelCover");

    /**
     * Performs a linear search on the wire value; convert(5) returns PUN_LiveTitle, and a value
     * outside 1 to 10, such as 0, returns null.
     */
    public static PunishType convert(int value)
    {
        for(int i = 0; i < __values.length; i++)
        {
            if(__values[i].value() == value)
                return __values[i];
        }
        return null;
    }

    /**
     * Matches on the exact constant name from toString; an unknown name or null returns null,
     * because equals(null) is false.
     */
    public static PunishType convert(String name)
    {
        for(int i = 0; i < __values.length; i++)
        {
            if(__values[i].toString().equals(name))
                return __values[i];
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

    private PunishType(int index, int value, String s)
    {
        __T = s;
        __value = value;
        // Each instance registers itself at the index it was given.
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
