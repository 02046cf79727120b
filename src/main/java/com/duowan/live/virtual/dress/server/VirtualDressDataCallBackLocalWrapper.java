/*
 * Forwards both results of a dress resource request to an optional inner callback. The model item
 * is held only so a failure log can name it. With a null inner callback, responses are dropped and
 * failures only produce the log line.
 */
package com.duowan.live.virtual.dress.server;

import com.duowan.auk.util.L;
import com.duowan.live.virtual.model.ModelItem;
import com.dallevex.live.HUYA.dress.data.GetVirtualIdolSwitchableResourceRspLocalBean;
import com.dallevex.live.virtualnet.wup.callback.VirtualDressDataCallBackLocal;

/**
 * Hands the actor's dress resources of one model item on to the caller's callback, which may be
 * null.
 */
public class VirtualDressDataCallBackLocalWrapper implements VirtualDressDataCallBackLocal {
    private static final String TAG = "VirtualDressDataCallBackLocalWrapper";

    private final ModelItem mItem;
    private final VirtualDressDataCallBackLocal mCallBack;

    public VirtualDressDataCallBackLocalWrapper(ModelItem item, VirtualDressDataCallBackLocal callBack) {
        mItem = item;
        mCallBack = callBack;
    }

    @Override
    public void onResponse(GetVirtualIdolSwitchableResourceRspLocalBean rspLocalBean) {
        if (mCallBack != null) {
            mCallBack.onResponse(rspLocalBean);
        }
    }

    @Override
    public void onFail() {
        // A null item is logged as "null" rather than dereferenced.
        L.info(TAG, "onFail item=" + (mItem == null ? null : mItem.name));
        if (mCallBack != null) {
            mCallBack.onFail();
        }
    }
}
