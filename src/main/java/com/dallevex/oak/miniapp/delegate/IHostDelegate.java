/*
 * Host-supplied identity strings: host id, version, name and platform.
 */
package com.dallevex.oak.miniapp.delegate;

public interface IHostDelegate {

    public String getHostId();

    public String getVersion();

    public String getName();

    public String getPlatform();
}
