/*
 * Contract read by VirtualConfigTest, which supplies defaults when none is set.
 */
package com.dallevex.live.virtualbase.delegate;

public interface IVirtualConfigTest {
	boolean isLogTest();

	boolean isInPk();

	String getModelName();

	boolean isLand();
}
