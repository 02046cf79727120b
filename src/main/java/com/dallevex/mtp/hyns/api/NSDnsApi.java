package com.dallevex.mtp.hyns.api;

/**
 * Resolves host names to IP addresses.
 */
public interface NSDnsApi {

    /** The host's addresses, empty when it doesn't resolve within timeoutMs. */
    String[] getHostByName(String host, long timeoutMs, boolean onlyHttpDns);

    /** The same, with where the answer came from. */
    HostWithSource getHostWithSource(String host, long timeoutMs, boolean onlyHttpDns);

    class HostWithSource {
        public final String[] hosts;
        public final String source;

        public HostWithSource(String[] hosts, String source) {
            this.hosts = hosts;
            this.source = source;
        }
    }
}
