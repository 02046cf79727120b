/*
 * Adds the status and error fields of a bridge result to a map and returns it as an Object,
 * creating a new HashMap when given null. The short overload fills in empty message texts and
 * error code 0.
 */
package com.dallevex.magics.utils;

import java.util.HashMap;
import java.util.Map;

public class WrapUtils {
    public static final String KEY_SUC = "ok";
    public static final String KEY_CANCLE = "cancel";
    public static final String KEY_FAIL = "fail";

    public static Object wrap(Map<String, Object> res, String status) {
        return realWrap(res, status, "", "",0);
    }

    public static Object wrap(Map<String, Object> res, String status,String errMsg,String errDetail,int errCode) {
        return realWrap(res, status, errMsg, errDetail,errCode);
    }

    private static Object realWrap(Map<String, Object> res,
                                   String status,String errMsg,String errDetail,int errCode) {
        // A non-null map is changed in place and returned, so any keys it already has with these
        // four names are overwritten.
        if (res == null) {
            res = new HashMap<>();
        }
        res.put("status", status);
        res.put("err_msg", errMsg);
        res.put("err_detail", errDetail);
        res.put("err_code", errCode);
        return res;
    }
}
