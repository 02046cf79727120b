/*
 * Defines the room authorization result codes as thirteen constants, each pairing a slot index, an
 * int code and a name. The private constructor registers every instance into __values at its
 * index, and the two convert methods search that array to map a raw code or a name back to its
 * constant. The underscore-prefixed int fields carry the same codes where a plain int is needed.
 */
package com.duowan.Thor;

public final class RoomAuthRetCode {
    public static final int _AUTH_ERR_BAND = -1004;
    public static final int _AUTH_ERR_BLACK = -1003;
    public static final int _AUTH_ERR_COMPANY = -102;
    public static final int _AUTH_ERR_FOUND = -1001;
    public static final int _AUTH_ERR_LIVEND = -105;
    public static final int _AUTH_ERR_PASSWD = -103;
    public static final int _AUTH_ERR_PAY = -108;
    public static final int _AUTH_ERR_SIGNUP = -106;
    public static final int _AUTH_ERR_SUBSCR = -101;
    public static final int _AUTH_ERR_UDB = -1002;
    public static final int _AUTH_ERR_WHITE_PHONE = -107;
    public static final int _AUTH_ERR_WHITE_WX = -104;
    public static final int _AUTH_SUCCESS = 0;
    /**
     * Must stay above the constants: static initializers run in text order and each constructor
     * stores into this array, so moving it lower would leave it null during registration.
     */
    private static RoomAuthRetCode[] __values = new RoomAuthRetCode[13];
    public static final RoomAuthRetCode AUTH_SUCCESS = new RoomAuthRetCode(0, 0, "AUTH_SUCCESS");
    /**
     * Slot index and code differ: slot 1 holds code -1001, so convert(-1001) scans to slot 1 and
     * returns AUTH_ERR_FOUND.
     */
    public static final RoomAuthRetCode AUTH_ERR_FOUND = new RoomAuthRetCode(1, -1001, "AUTH_ERR_FOUND");
    public static final RoomAuthRetCode AUTH_ERR_UDB = new RoomAuthRetCode(2, -1002, "AUTH_ERR_UDB");
    public static final RoomAuthRetCode AUTH_ERR_BLACK = new RoomAuthRetCode(3, -1003, "AUTH_ERR_BLACK");
    public static final RoomAuthRetCode AUTH_ERR_BAND = new RoomAuthRetCode(4, -1004, "AUTH_ERR_BAND");
    public static final RoomAuthRetCode AUTH_ERR_SUBSCR = new RoomAuthRetCode(5, -101, "AUTH_ERR_SUBSCR");
    public static final RoomAuthRetCode AUTH_ERR_COMPANY = new RoomAuthRetCode(6, -102, "AUTH_ERR_COMPANY");
    public static final RoomAuthRetCode AUTH_ERR_PASSWD = new RoomAuthRetCode(7, -103, "AUTH_ERR_PASSWD");
    public static final RoomAuthRetCode AUTH_ERR_WHITE_WX = new RoomAuthRetCode(8, -104, "AUTH_ERR_WHITE_WX");
    public static final RoomAuthRetCode AUTH_ERR_LIVEND = new RoomAuthRetCode(9, -105, "AUTH_ERR_LIVEND");
    public static final RoomAuthRetCode AUTH_ERR_SIGNUP = new RoomAuthRetCode(10, -106, "AUTH_ERR_SIGNUP");
    public static final RoomAuthRetCode AUTH_ERR_WHITE_PHONE = new RoomAuthRetCode(11, -107, "AUTH_ERR_WHITE_PHONE");
    public static final RoomAuthRetCode AUTH_ERR_PAY = new RoomAuthRetCode(12, -108, "AUTH_ERR_PAY");
    private String __T = new String();
    private int __value;

    private RoomAuthRetCode(int index, int value, String str) {
        this.__T = str;
        this.__value = value;
        __values[index] = this;
    }

    public int value() {
        return this.__value;
    }

    /**
     * Linear scan over all thirteen slots, comparing codes; returns null when no constant carries
     * the code, for example convert(-109).
     */
    public static RoomAuthRetCode convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * Matches against toString, meaning the exact, case-sensitive constant name; a null or unknown
     * name returns null.
     */
    public static RoomAuthRetCode convert(String name) {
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
