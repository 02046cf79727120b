/*
 * Supplies the Context and build flags forwarded by VirtualContextDelegate.
 */
package com.dallevex.live.virtualbase.delegate;

import android.content.Context;

public interface IVirtualContext {
	Context getContext();

	boolean debuggable();

	boolean isLandChannel();
}
