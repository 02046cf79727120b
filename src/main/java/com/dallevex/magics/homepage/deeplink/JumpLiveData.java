/*
 * Live or link-mic jump target; the anchor arrives after the status query.
 */
package com.dallevex.magics.homepage.deeplink;

import com.duowan.Thor.AnchorInfo;

public class JumpLiveData {
    public long iChannelId;
    public long lTaskId;
    public AnchorInfo tAnchorInfo;
}
