/*
 * Static holder for key-value storage through an IVirtualKVConfig.
 */
package com.dallevex.live.virtualbase.delegate;

public class VirtualKVConfig {

	private static IVirtualKVConfig impl;

	public static void setImpl(IVirtualKVConfig impl) {
		VirtualKVConfig.impl = impl;
	}

	public static IVirtualKVConfig getImpl() {
		return impl;
	}

	public static void setString(String key, String value) {
		if (impl != null) {
			impl.setString(key, value);
		}
	}

	/**
	 * Without an implementation this returns an empty string, not the given fallback value.
	 */
	public static String getString(String key, String value) {
		if (impl != null) {
			return impl.getString(key, value);
		}
		return "";
	}
}
