/*
 * Holds the string keys for script parameters. The first group is passed as initial parameters
 * when an effect loads, and the last two are set as attributes while it runs.
 */
package com.dallevex.mint.filter.beauty.smartassistant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//lua 相关key
@Retention(RetentionPolicy.SOURCE)
public @interface LuaParamName {
    //静态参数
    String Msg = "msg";
    String TextSize = "textSize";
    String TextPutRect = "textPutRect";//用逗号分割的范围字符串
    String BgPutRect = "bgPutRect";//用逗号分割的范围字符串
    String defaultAnimation = "defaultAnimation";//锚点处用默认动画

    //运行参数
    String animationName = "animationName";
    /**
     * The key string "loopCount" differs from the constant's name.
     */
    String animationLoopCount = "loopCount";
}
