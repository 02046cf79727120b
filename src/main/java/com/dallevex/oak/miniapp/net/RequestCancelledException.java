/*
 * A checked exception for a cancelled request, with the fixed message "request cancelled".
 */
package com.dallevex.oak.miniapp.net;

public class RequestCancelledException extends Exception {
    public RequestCancelledException() {
        super("request cancelled");
    }
}
