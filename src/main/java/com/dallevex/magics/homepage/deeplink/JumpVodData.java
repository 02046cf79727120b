/*
 * Playback jump target; the copying constructor turns a finished live jump into VOD with the same
 * ids.
 */
package com.dallevex.magics.homepage.deeplink;

public class JumpVodData {
    public long iChannelId;
    public long lTaskId;

    public JumpVodData() {

    }

    public JumpVodData(JumpLiveData data) {
        this.iChannelId = data.iChannelId;
        this.lTaskId = data.lTaskId;
    }
}
