/*
 * Static holder for an IVirtualContext. Without one, getContext returns null and both flags return
 * false.
 */
package com.dallevex.live.virtualbase.delegate;

import android.content.Context;

public class VirtualContextDelegate {
	private static IVirtualContext context;
	
	public static void setImpl(IVirtualContext impl) {
		context = impl;
	}
	
	public static Context getContext() {
		return context != null ? context.getContext() : null;
	}
	
	public static boolean debuggable() {
		return context != null ? context.debuggable() : false;
	}

	public static boolean isLandChannel() {
		return context != null ? context.isLandChannel() : false;
	}
}
