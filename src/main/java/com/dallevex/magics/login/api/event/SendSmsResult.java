/*
 * Pairs a boolean result flag with a text description, both assigned in the constructor.
 */
package com.dallevex.magics.login.api.event;

public class SendSmsResult {
    public boolean result;
    public String description;

    public SendSmsResult(boolean result, String description) {
        this.result = result;
        this.description = description;
    }
}
