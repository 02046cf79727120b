/*
 * Carries the outcome of a size probe: either success with a byte size, range support and final
 * URL, or failure with its cause. The failure constructors set success to false, while the
 * three-argument constructor leaves it true and failReason null, so callers check isSuccess before
 * reading the other fields.
 */
package com.dallevex.downloadmanager.connect;

public class ConnectResult {
	private boolean success = true;
	private long downloadFileSizeByte;
	private boolean isAcceptRanges;
	private String redirectUrl;
	private Throwable failReason;

	public ConnectResult(String failReason) {
		this(new RuntimeException(failReason));
	}

	public ConnectResult(Throwable failReason) {
		this.success = false;
		this.failReason = failReason;
	}

	public ConnectResult(long downloadFileSizeByte, boolean isAcceptRanges, String redirectUrl) {
		this.downloadFileSizeByte = downloadFileSizeByte;
		this.isAcceptRanges = isAcceptRanges;
		this.redirectUrl = redirectUrl;
	}

	public boolean isSuccess() {
		return success;
	}

	public Throwable getFailReason() {
		return failReason;
	}

	public long getDownloadFileSizeByte() {
		return downloadFileSizeByte;
	}

	public boolean isAcceptRanges() {
		return isAcceptRanges;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}
}
