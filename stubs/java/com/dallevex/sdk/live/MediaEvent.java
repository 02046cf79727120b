/*
 * Stand-in for the live media SDK's media events handed to player callbacks.
 */
package com.dallevex.sdk.live;

public class MediaEvent {

    public static class HYStreamDelayStatics {
        public long uid;
        public int delay;
    }
}
