/*
 * Answers the virtual engine's context queries from app-wide state: the application context and
 * debug flag come from ArkValue, and the landscape-channel flag comes from the live config
 * singleton, read fresh on every call.
 */
package com.duowan.live.virtual.impl;

import android.content.Context;

import com.duowan.auk.ArkValue;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.dallevex.live.virtualbase.delegate.IVirtualContext;

public class VirtualContextImpl implements IVirtualContext {
    @Override
    public Context getContext() {
        return ArkValue.gContext;
    }

    @Override
    public boolean debuggable() {
        return ArkValue.debuggable();
    }

    @Override
    public boolean isLandChannel() {
        return isLand();
    }

    private static boolean isLand() {
        return VirtualLiveConfigContext.getInstance().isLastLandscapeChannel();
    }
}
