/*
 * Hand-written enum of result codes: 0 for success, -1 for a generic failure, and -1001 to -1004
 * for missing data, failed authentication, a banned user and a blacklisted user. Each constant
 * registers in __values at its slot index. convert maps a code or exact name back to its constant,
 * so convert(-1002) yields ERR_AUTH_TOKEN and convert(-2) yields null.
 */
package com.duowan.Thor;

public final class ErrorCode
{
    public static final int _RET_OK                = 0;       // 成功
    public static final int _RET_FAIL              = -1;      // 失败

    public static final int _ERR_NOT_FOUND         = -1001;   // 数据没有找到
    public static final int _ERR_AUTH_TOKEN        = -1002;   // 鉴权失败
    public static final int _ERR_USER_FORBID       = -1003;   // 用户被ban
    public static final int _ERR_USER_BLACK        = -1004;   // 用户在黑名单

    public static ErrorCode convert(int value)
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

    public static ErrorCode convert(String value)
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
    private ErrorCode(int index, int value, String str)
    {
        __T = str;
        __value = value;
        __values[index] = this;
    }
    private String __T = new String();
    private int __value;

    /**
     * Declared above the six constants so the array exists when their constructors fill slots 0 to
     * 5.
     */
    private static ErrorCode[] __values = new ErrorCode[6];
    public static final ErrorCode RET_OK = new ErrorCode(0,0, "RET_OK");
    public static final ErrorCode RET_FAIL = new ErrorCode(1,-1, "RET_FAIL");

    public static final ErrorCode ERR_NOT_FOUND = new ErrorCode(2,-1001, "ERR_NOT_FOUND");
    public static final ErrorCode ERR_AUTH_TOKEN = new ErrorCode(3,-1002, "ERR_AUTH_TOKEN");
    public static final ErrorCode ERR_USER_FORBID = new ErrorCode(4,-1003, "ERR_USER_FORBID");
    public static final ErrorCode ERR_USER_BLACK = new ErrorCode(5,-1004, "ERR_USER_BLACK");
}
