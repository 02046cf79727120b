/*
 * Rate-limits clicks with one static timestamp shared by every caller. A call within delayTime of
 * the last accepted one is reported as fast, for example 200 ms after an accepted call with a 300
 * ms delay.
 */
package com.dallevex.magics.commonui;

public class DebouncingFilter {

	private static long lastTime;

	private final static long DEFAULT_DELAY_TIME = 300;

	public static boolean isFastClick() {
		return isFastClick(DEFAULT_DELAY_TIME);
	}

	public static boolean isFastClick(long delayTime) {
		if (delayTime <= 0) {
			return false;
		}
		long time = System.currentTimeMillis();
		if (time - lastTime >= delayTime) {
			lastTime = time;
			return false;
		}
		return true;
	}

}
