/*
 * Holds one text description; the constructor overwrites the empty-string default.
 */
package com.dallevex.magics.login.api.event;

public class LoginSingOffEvent {

    public LoginSingOffEvent(String description) {
        this.description = description;
    }

    public String description = "";
}
