/*
 * Logging sink with one method per level, each taking a tag and a message.
 */
package com.dallevex.downloadmanager.config;

public interface ILogger {
	
	void d(String tag, String message);
	
	void i(String tag, String message);

	void w(String tag, String message);
	
	void e(String tag, String message);
}
