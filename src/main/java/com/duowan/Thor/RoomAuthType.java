/*
 * Enumerates eight room authorization types as constants whose code equals their slot index, 0 to
 * 7, each registered into __values so convert can map an int code or a name back to its constant.
 * Codes outside 0 to 7 and unknown names give null.
 */
package com.duowan.Thor;

public final class RoomAuthType {
    public static final int _ENCRYPTE = 3;
    public static final int _ENEMAIL = 5;
    public static final int _ENPHONE = 4;
    public static final int _PRIVATE = 2;
    public static final int _PUBLIC = 0;
    public static final int _PayLive = 7;
    public static final int _SUBSCRIBE = 1;
    public static final int _SignUp = 6;
    /**
     * Declared ahead of the constants so the array exists when each constructor stores itself into
     * it; its length must equal the number of constants, or a spare slot would make convert
     * dereference null and a missing one would make construction fail.
     */
    private static RoomAuthType[] __values = new RoomAuthType[8];
    public static final RoomAuthType PUBLIC = new RoomAuthType(0, 0, "PUBLIC");
    public static final RoomAuthType SUBSCRIBE = new RoomAuthType(1, 1, "SUBSCRIBE");
    public static final RoomAuthType PRIVATE = new RoomAuthType(2, 2, "PRIVATE");
    public static final RoomAuthType ENCRYPTE = new RoomAuthType(3, 3, "ENCRYPTE");
    public static final RoomAuthType ENPHONE = new RoomAuthType(4, 4, "ENPHONE");
    public static final RoomAuthType ENEMAIL = new RoomAuthType(5, 5, "ENEMAIL");
    public static final RoomAuthType SignUp = new RoomAuthType(6, 6, "SignUp");
    public static final RoomAuthType PayLive = new RoomAuthType(7, 7, "PayLive");
    private String __T = new String();
    private int __value;

    private RoomAuthType(int index, int value, String str) {
        this.__T = str;
        this.__value = value;
        __values[index] = this;
    }

    public int value() {
        return this.__value;
    }

    public static RoomAuthType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    public static RoomAuthType convert(String name) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(name)) {
                return __values[i];
            }
        }
        return null;
    }

    public String toString() {
        return this.__T;
    }
}
