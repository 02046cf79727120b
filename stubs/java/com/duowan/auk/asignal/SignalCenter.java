/*
 * Stand-in for the Ark framework (com.duowan.auk): the signal center, the same slots and delivery
 * as ArkUtils.
 */
package com.duowan.auk.asignal;

import com.duowan.auk.ArkUtils;

public class SignalCenter {

    public static void register(Object receiver) {
        ArkUtils.register(receiver);
    }

    public static void unregister(Object receiver) {
        ArkUtils.unregister(receiver);
    }

    public static void send(Object event) {
        ArkUtils.send(event);
    }
}
