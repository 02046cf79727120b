package com.duowan.live.virtual.dress.ui.listener;

import com.duowan.live.virtual.dress.cache.VirtualDressModelData;

/**
 * Told when the dress panel saved a dress.
 */
public interface VirtualDressCallBackListener {

    void onSave(VirtualDressModelData data);
}
