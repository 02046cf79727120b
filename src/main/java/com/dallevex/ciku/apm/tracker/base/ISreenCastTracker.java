/*
 * Declares screen-cast tracking calls: start, a timeout limit, a timeout listener, failure reports
 * and stop.
 */
package com.dallevex.ciku.apm.tracker.base;

public interface ISreenCastTracker {
	public void startSreenCast(boolean isGameType);
	public void initMaxTimeOut(long maxTimeOut);
	public void setPushTrackerListener(PushTimeOutListener pushTimeOutListener);
	public void notSameAreaNetWork();
	public void sreenCastFail();
	public void stop();
}
