/*
 * Hands runnables to an implementation through two entry points, one for I/O work and one for
 * network work.
 */
package com.dallevex.live.virtualbase.delegate;

/**
 * Thread backend of VirtualThreadDelegate.
 */
public interface IVirtualThreadDelegate {
	void executeIoRunnable(Runnable runnable);

	void executeNetRunnable(Runnable runnable);
}
