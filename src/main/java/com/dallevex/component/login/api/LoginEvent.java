package com.dallevex.component.login.api;

/**
 * Login state events for the live tools.
 */
public interface LoginEvent {

    /**
     * Sent once the user has signed out.
     */
    class LogOutFinished {
    }
}
