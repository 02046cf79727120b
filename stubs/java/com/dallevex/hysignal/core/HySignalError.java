// Stand-in for the HySignal SDK's request error (not served): type and code, 0 and 0 for none.
package com.dallevex.hysignal.core;

public class HySignalError {
    private final int errType;
    private final int errCode;

    public HySignalError(int errType, int errCode) {
        this.errType = errType;
        this.errCode = errCode;
    }

    public int getErrType() {
        return errType;
    }

    public int getErrCode() {
        return errCode;
    }

    @Override
    public String toString() {
        return "HySignalError{errType=" + errType + ", errCode=" + errCode + "}";
    }
}
