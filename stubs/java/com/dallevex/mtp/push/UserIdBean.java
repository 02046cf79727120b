/*
 * Stand-in for the push SDK: the user a push token is bound to.
 */
package com.dallevex.mtp.push;

public class UserIdBean {
    public long lUid;
    public String sGuid;
    public String sHuyaUa;
}
