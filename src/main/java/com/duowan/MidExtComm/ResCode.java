/*
 * Lists eight result codes both as int constants and as singleton ResCode objects, in the manner
 * of a hand-written enum. Each constructor call stores its object in allValues at the given index.
 * The two convert methods scan that array to map a number or a label back to its object.
 */
package com.duowan.MidExtComm;

public final class ResCode {
    // 正常
    public static final int _success = 0;
    // 参数错误
    public static final int _paramError = 1;
    // 失败
    public static final int _fail = 2;
    // 未知错误
    public static final int _unknown = 3;
    // 登录错误
    public static final int _loginError = 4;
    // 无权限
    public static final int _authorizeError = 5;
    // 对象不存在
    public static final int _objNotFound = 6;
    // 对象已存在
    public static final int _objAlreadyExist = 7;

    /**
     * Must stay declared above the constants, because static fields initialize in order and each
     * constructor writes into this array.
     */
    private static ResCode[] allValues = new ResCode[8];
    // 正常
    public static final ResCode success = new ResCode(0, _success, "success");
    // 参数错误
    public static final ResCode paramError = new ResCode(1, _paramError, "paramError");
    // 失败
    public static final ResCode fail = new ResCode(2, _fail, "fail");
    // 未知错误
    public static final ResCode unknown = new ResCode(3, _unknown, "unknown");
    // 登录错误
    public static final ResCode loginError = new ResCode(4, _loginError, "loginError");
    // 无权限
    public static final ResCode authorizeError = new ResCode(5, _authorizeError, "authorizeError");
    // 对象不存在
    public static final ResCode objNotFound = new ResCode(6, _objNotFound, "objNotFound");
    // 对象已存在
    public static final ResCode objAlreadyExist = new ResCode(7, _objAlreadyExist, "objAlreadyExist");

    /**
     * Scans linearly by code. For example, convert(5) returns authorizeError, and any value
     * outside 0 to 7 returns null.
     */
    public static ResCode convert(int value) {
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].value() == value)
                return allValues[i];
        }
        return null;
    }

    /**
     * Matches the label exactly and case-sensitively. A null or unknown string returns null.
     */
    public static ResCode convert(String str) {
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].toString().equals(str))
                return allValues[i];
        }
        return null;
    }

    public int value() {
        return this.code;
    }

    public String toString() {
        return this.label;
    }

    private String label = new String();

    // 错误码
    private int code;

    private ResCode(int index, int code, String label) {
        this.label = label;
        this.code = code;
        allValues[index] = this;
    }
}
