/*
 * Pairs a boolean result flag with a text description, both set once by the constructor.
 */
package com.dallevex.magics.login.api.event;

public class LoginResult {
    public boolean result;
    public String description;

    public LoginResult(boolean result, String description) {
        this.result = result;
        this.description = description;
    }
}
