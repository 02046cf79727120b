/*
 * Static holder for an IVirtualConfigTest installed through setImpl. Until one is set, every query
 * returns false, or an empty string for getModelName.
 */
package com.dallevex.live.virtualbase.delegate;

public class VirtualConfigTest {

	private static IVirtualConfigTest impl;

	public static void setImpl(IVirtualConfigTest impl) {
		VirtualConfigTest.impl = impl;
	}

	public static boolean isLogTest() {
		return impl != null ? impl.isLogTest() : false;
	}

	public static boolean isInPk() {
		return impl != null ? impl.isInPk() : false;
	}

	public static boolean isLand() {
		return impl != null ? impl.isLand() : false;
	}

	public static String getModelName() {
		return impl != null ? impl.getModelName() : "";
	}
}
