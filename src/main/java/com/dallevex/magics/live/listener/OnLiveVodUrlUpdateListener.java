/*
 * Callback for replay playback: it receives the VOD player with its m3u8 refresh duration, and a
 * sequence number when the domain changes.
 */
package com.dallevex.magics.live.listener;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYVODPlayer;

public interface OnLiveVodUrlUpdateListener {

    /**
     * 回放的m3u8 url更新回调
     */
    void onUpdate(HYVODPlayer vodPlayer, HYConstant.VodLiveM3u8UpdateDuration duration);

    /**
     * 域名切换
     */
    void onVodLiveDomainChange(int seq);
}
