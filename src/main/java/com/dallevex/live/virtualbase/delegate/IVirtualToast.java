package com.dallevex.live.virtualbase.delegate;

/**
 * Toast backend of VirtualToast.
 */
public interface IVirtualToast {
	void showToast(String msg);
}
