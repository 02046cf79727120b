/*
 * Result code for the start-live feature, with one success (1) and one failure (-1) instance,
 * filed under "START_LIVE" at AbsCode's APM level.
 */
package com.dallevex.ciku.apm.model;

import com.dallevex.ciku.apm.function.AbsCode;

public class StartLiveCode extends AbsCode {

    public StartLiveCode(int code, String msg) {
        super(code, msg);
    }

    @Override
    public String func() {
        return "START_LIVE";
    }

    public static class Code {
        public static final StartLiveCode START_LIVE_SUCCESS = new StartLiveCode(1, "start live success");
        public static final StartLiveCode START_LIVE_FAIL = new StartLiveCode(-1, "start live fail");
    }
}
