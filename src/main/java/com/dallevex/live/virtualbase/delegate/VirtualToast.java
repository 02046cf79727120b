/*
 * Forwards toast messages to an installed IVirtualToast; otherwise calls do nothing.
 */
package com.dallevex.live.virtualbase.delegate;

public class VirtualToast {
	private static IVirtualToast impl;

	public static void setImpl(IVirtualToast impl) {
		VirtualToast.impl = impl;
	}

	public static void showToast(String msg) {
		if (impl != null) {
			impl.showToast(msg);
		}
	}
}
