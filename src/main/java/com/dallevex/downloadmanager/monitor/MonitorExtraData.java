package com.dallevex.downloadmanager.monitor;

import java.io.Serializable;

/**
 * extra data of monitor
 */

public class MonitorExtraData implements Serializable {
    /** 耗费时间(ms) */
    public long costTimeMs = 0;

    /** 下载任务在下载列表中位置（从 0 起） */
    public int taskOrder = -1;

    /** 任务是否被中断过 */
    public boolean taskHasInterrupted = false;

    /** 任务已重试的次数 */
    public int taskRetryTimes = 0;

    /** 服务已重新绑定的次数 */
    public int serviceBindTimes = 0;
}
