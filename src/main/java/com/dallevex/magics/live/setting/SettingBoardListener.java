/*
 * Callbacks the settings board uses to report mirror and barrage switches and to fetch the current
 * performance parameters.
 */
package com.dallevex.magics.live.setting;

import com.dallevex.magics.mint.performance.PerformanceParams;

public interface SettingBoardListener {

    /** 是否开启镜像 */
    void onSwitchMirror(boolean isMirror);

    /** 是否开启弹幕 */
    void onSwitchBarrage(boolean isOpen);

    /** 性能参数 */
    PerformanceParams getPerformanceParams();
}
