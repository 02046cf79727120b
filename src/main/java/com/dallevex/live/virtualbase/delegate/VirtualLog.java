/*
 * Static logging facade over an IVirtualLog set through setImpl. Each overload forwards to the
 * matching interface method with its arguments unchanged. Until an implementation is installed,
 * every call is silently dropped, so messages logged before setup are lost.
 */
package com.dallevex.live.virtualbase.delegate;

public class VirtualLog {

	private static IVirtualLog impl;

	public static void setImpl(IVirtualLog impl) {
		VirtualLog.impl = impl;
	}
	
	public static void debug(Object sender, String msg, Object... args) {
		if (impl != null) {
			impl.debug(sender, msg, args);
		}
	}
	
	public static void debug(Object sender, String msg) {
		if (impl != null) {
			impl.debug(sender, msg);
		}
	}

	public static void debug(String msg) {
		if (impl != null) {
			impl.debug(msg);
		}
	}
	
	public static void info(Object sender, String msg, Object... args) {
		if (impl != null) {
			impl.info(sender, msg, args);
		}
	}
	
	public static void info(Object sender, String msg) {
		if (impl != null) {
			impl.info(sender, msg);
		}
	}

	public static void info(String msg) {
		if (impl != null) {
			impl.info(msg);
		}
	}
	
	public static void error(Object sender, String msg, Object... args) {
		if (impl != null) {
			impl.error(sender, msg, args);
		}
	}
	
	public static void error(Object sender, String msg) {
		if (impl != null) {
			impl.error(sender, msg);
		}
	}

	public static void error(String msg) {
		if (impl != null) {
			impl.error(msg);
		}
	}
}
