/*
 * Describes a reportable result: its level, numeric code and message, plus func() from IFunc.
 */
package com.dallevex.ciku.apm.function;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ICode extends IFunc {
    int LEVEL_NONE = 1;//不上报
    int LEVEL_LOG = 2;//仅上报日志
    int LEVEL_APM = 3;//专业上报
    int LEVEL_APM_DYM = 4;//专业上报,只在需要的时候打开

    @CodeLevel
    int level();

    int code();

    String msg();

    /**
     * Source-only marker for level(); the compiled code does not keep it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CodeLevel {}
}
