/*
 * Pairs a boolean result flag with a text description; the constructor sets both public fields.
 */
package com.dallevex.magics.login.api.event;

public class ThirdLoginResult {
    public boolean result;
    public String description;

    public ThirdLoginResult(boolean result, String description) {
        this.result = result;
        this.description = description;
    }
}
