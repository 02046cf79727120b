/*
 * Logging contract forwarded by VirtualLog. Each of three levels (debug, info, error) has three
 * overloads: sender with a message and extra arguments, sender with a message, and a message
 * alone.
 */
package com.dallevex.live.virtualbase.delegate;

public interface IVirtualLog {
	void debug(Object sender, String msg, Object... args);
	
	void debug(Object sender, String msg);
	
	void debug(String msg);
	
	void info(Object sender, String msg, Object... args);
	
	void info(Object sender, String msg);
	
	void info(String msg);
	
	void error(Object sender, String msg, Object... args);
	
	void error(Object sender, String msg);
	
	void error(String msg);
}
