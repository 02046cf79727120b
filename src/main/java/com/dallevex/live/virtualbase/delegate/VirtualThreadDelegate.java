/*
 * Forwards work to IO or network executors supplied by an IVirtualThreadDelegate.
 */
package com.dallevex.live.virtualbase.delegate;

public class VirtualThreadDelegate {
	private static IVirtualThreadDelegate impl;

	public static void setImpl(IVirtualThreadDelegate impl) {
		VirtualThreadDelegate.impl = impl;
	}

	/**
	 * With no implementation installed, the runnable is discarded and never runs.
	 */
	public static void executeIoRunnable(Runnable runnable) {
		if (impl != null) {
			impl.executeIoRunnable(runnable);
		}
	}

	public static void executeNetRunnable(Runnable runnable) {
		if (impl != null) {
			impl.executeNetRunnable(runnable);
		}
	}
}
