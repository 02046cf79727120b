/*
 * Pluggable network layer: one call probes a URL's size and range support, one opens a body
 * stream, and one releases that stream.
 */
package com.dallevex.downloadmanager.connect;

import java.io.InputStream;
import java.util.Map;

public interface ConnectManager {
	ConnectResult getDownloadFileSize(String fileUrl, Map<String, String> headers);

	InputStream getDownloadFileInputStream(String fileUrl, Boolean downloadPartedFile, Map<String, String> headers) throws Exception;

	void cleanDownloadFileInputStream(InputStream inputStream);
}
