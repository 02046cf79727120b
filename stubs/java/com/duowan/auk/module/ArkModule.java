/*
 * Stand-in for Ark's module base (com.duowan.auk.module.ArkModule): a module that is started
 * receives the signals sent with ArkUtils on its @IASlot methods until it is stopped.
 */
package com.duowan.auk.module;

import com.duowan.auk.ArkUtils;

public class ArkModule {

    public void onStart() {
        ArkUtils.register(this);
    }

    public void onStop() {
        ArkUtils.unregister(this);
    }
}
