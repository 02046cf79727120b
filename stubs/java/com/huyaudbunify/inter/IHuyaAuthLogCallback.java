// Stand-in for the UDB sign-in SDK (not served): receives the SDK's log lines.
package com.huyaudbunify.inter;

public interface IHuyaAuthLogCallback {
    void log(String msg);
}
