package com.dallevex.ciku.apm.tracker.base;

/**
 * A per-stage push timeout comes with its push type. The total timeout takes no argument.
 */
public interface PushTimeOutListener {
    /**
     * 推流相关信息监控
     * @param type 推流类型
     */
	public void onPushTimeOut(int type);
    /**
     * 推流总时长检测
     */
    public void onTotalPushTimeOut();
}
