// Stand-in for the UDB sign-in SDK (not served): the results that a sign-in request ends with.
package com.huyaudbunify.core;

import java.util.Map;

public class AuthEvent {

    /** uiAction 0 is success; context is the tag the caller passed with the request. */
    public static class AuthBaseEvent {
        public int uiAction;
        public int errCode;
        public String description;
        public String context;
    }

    public static class LoginEvent extends AuthBaseEvent {
        private String uid;
        public Map<String, String> thirdParams;

        public LoginEvent(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }
    }

    public static class VerifySmsCodeEvent extends AuthBaseEvent {
    }

    public static class TimeoutEvent extends AuthBaseEvent {
    }

    public static class SendSmsEvent extends AuthBaseEvent {
    }

    public static class AnonymousEvent extends AuthBaseEvent {
        public String uid;
    }
}
