// Stand-in for the UDB sign-in SDK (not served): wraps a sign-in result for the handlers.
package com.huyaudbunify.handler;

import com.huyaudbunify.core.AuthEvent;
import com.huyaudbunify.core.LoginEvent;

public class ProxyEventHandlerEx {

    /** Result code of an authentication answer. */
    public static final int RES_UAUTH = 4;

    public static class ProxyLoginResNGEvent extends LoginEvent.LoginResNGEvent {
        public final AuthEvent.AuthBaseEvent event;

        public ProxyLoginResNGEvent(AuthEvent.AuthBaseEvent event) {
            this.uSrvResCode = RES_UAUTH;
            this.event = event;
        }
    }
}
