/*
 * Stores and reads string values by key, with a caller-supplied fallback on every read.
 */
package com.dallevex.live.virtualbase.delegate;

/**
 * Key-value backend of VirtualKVConfig.
 */
public interface IVirtualKVConfig {
	void setString(String key, String value);

	String getString(String key, String defaultValue);
}
