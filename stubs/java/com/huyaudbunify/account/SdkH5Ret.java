// Stand-in for the UDB sign-in SDK (not served): the answers a sign-in web page sends back.
package com.huyaudbunify.account;

public enum SdkH5Ret {
    H5Ret_Unknown(-1),
    H5Ret_LgnThird_BindMobile(1);

    private final int value;

    SdkH5Ret(int value) {
        this.value = value;
    }

    public static SdkH5Ret valueOf(int value) {
        for (SdkH5Ret ret : values()) {
            if (ret.value == value) {
                return ret;
            }
        }
        return H5Ret_Unknown;
    }
}
