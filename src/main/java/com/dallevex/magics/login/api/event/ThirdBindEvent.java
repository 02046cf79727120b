/*
 * Holds one URL string, which the single constructor stores in mBindUrl.
 */
package com.dallevex.magics.login.api.event;

public class ThirdBindEvent {

    public ThirdBindEvent(String url) {
        mBindUrl = url;
    }

    public String mBindUrl;
}
