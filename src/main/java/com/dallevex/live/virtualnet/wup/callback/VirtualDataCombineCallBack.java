/*
 * Gathers up to four independent responses through its setters and, on onResponse, passes them
 * together to one IVirtualDataCombineCallBack. It then stores the two resource responses as JSON
 * in key-value config when caching is on and both are present. Setters must run before onResponse,
 * since any slot still unset is handed over as null. Failure reaches impl at most once per
 * instance.
 */
package com.dallevex.live.virtualnet.wup.callback;

import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolCommResourceRsp;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolResourceConfigRsp;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolRandomSwitchableActorRsp;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceRsp;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualKVConfig;
import com.dallevex.live.virtualbase.util.VirtualStringUtils;
import com.dallevex.live.virtualnet.VirtualNetNewHelper;

public class VirtualDataCombineCallBack {
    private static String KEY_DATA_NEW = "virtual_model_data_new";
    private static String KEY_DATA_OLD = "virtual_model_data_old";
    private IVirtualDataCombineCallBack impl;
    private boolean hasCallResponse = false;
    private boolean hasCallError;

    private GetVirtualIdolResourceRsp responseOld;
    private GetVirtualIdolCommResourceRsp responseNew;
    private GetVirtualIdolResourceConfigRsp configRsp;
    private GetVirtualIdolRandomSwitchableActorRsp randomImageRsp;

    public VirtualDataCombineCallBack(IVirtualDataCombineCallBack impl) {
        this.impl = impl;
    }

    public boolean isHasCallResponse() {
        return hasCallResponse;
    }

    public void setHasCallResponse(boolean hasCallResponse) {
        this.hasCallResponse = hasCallResponse;
    }

    // Debug and release builds keep separate cache entries.
    public static String getCacheSpKey(boolean old) {
        // For example, getCacheSpKey(false) in a debuggable build gives
        // virtual_model_data_new_debug, and getCacheSpKey(true) in a non-debuggable build gives
        // virtual_model_data_old_release.
        String key = old ? KEY_DATA_OLD : KEY_DATA_NEW;
        boolean debug = VirtualContextDelegate.debuggable();
        key += (debug ? "_debug" : "_release");
        return key;
    }

    public void onResponse() {
        // This method never sets hasCallResponse itself, so repeated calls reach impl again unless
        // the caller sets the flag.
        if (impl != null && !isHasCallResponse()) {
            impl.onResponse(responseOld, responseNew, configRsp, randomImageRsp);
        }

        // Cache both responses as JSON once both have arrived.
        if (responseOld != null && responseNew != null) {
            // Caching runs even when delivery was skipped, and each run overwrites both stored
            // keys.
            if (VirtualNetNewHelper.isOpenCache()) {
                VirtualKVConfig.setString(getCacheSpKey(true), VirtualStringUtils.toJson(responseOld));
                VirtualKVConfig.setString(getCacheSpKey(false), VirtualStringUtils.toJson(responseNew));
            }
        }
    }

    public void onFail() {
        // The flag latches only when impl is non-null.
        if (impl != null && !hasCallError) {
            impl.onFail();
            hasCallError = true;
        }
    }

    /**
     * Each setter only overwrites its own slot and never triggers delivery.
     */
    public void onResponseOld(GetVirtualIdolResourceRsp rsp) {
        responseOld = rsp;
    }

    public void onResponseConfig(GetVirtualIdolResourceConfigRsp rsp) {
        configRsp = rsp;
    }

    public void onResponseNew(GetVirtualIdolCommResourceRsp rsp) {
        responseNew = rsp;
    }

    public void setRandomImageRsp(GetVirtualIdolRandomSwitchableActorRsp randomImageRsp) {
        this.randomImageRsp = randomImageRsp;
    }
}
