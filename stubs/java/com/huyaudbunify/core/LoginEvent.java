// Stand-in for the UDB sign-in SDK (not served): the message that carries a result to the handlers.
package com.huyaudbunify.core;

public class LoginEvent {

    public static class LoginResNGEvent {
        public int uSrvResCode;
    }
}
