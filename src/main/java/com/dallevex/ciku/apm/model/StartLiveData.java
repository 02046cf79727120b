/*
 * Builds the report record for one start-live outcome from a BeginLiveConstant, filling in
 * defaults when the second code or text is left out.
 */
package com.dallevex.ciku.apm.model;

import com.dallevex.ciku.apm.constant.BeginLiveConstant;

/**
 * One start-live outcome as reported: the constant's code, a second code and a text.
 */
public class StartLiveData {
    public int retCode;
    public int secondCode;
    public String msg;

    /**
     * generateReportData(ERR_RTMP_CONNECT_FAIL) gives retCode 502, secondCode 0 and an empty text;
     * the constant's own msg() is not copied.
     */
    public static StartLiveData generateReportData(BeginLiveConstant constant) {
        return generateReportData(constant, 0);
    }

    public static StartLiveData generateReportData(BeginLiveConstant constant, int secondCode) {
        return generateReportData(constant, secondCode, "");
    }

    public static StartLiveData generateReportData(BeginLiveConstant constant, int secondCode, String msg) {
        StartLiveData data = new StartLiveData();
        data.retCode = constant.code();
        data.secondCode = secondCode;
        data.msg = msg;
        return data;
    }
}
