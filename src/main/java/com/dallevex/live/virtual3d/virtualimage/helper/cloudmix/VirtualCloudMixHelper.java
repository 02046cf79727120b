package com.dallevex.live.virtual3d.virtualimage.helper.cloudmix;

import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorPacket;
import com.dallevex.live.virtual3d.bean.HUYA.UpStreamStatusNotice;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualImageNetHelper;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualParseHelper;
import com.dallevex.live.virtualbase.delegate.VirtualLog;

/**
 * Answers of the cloud mix (command 14). Their type is the sub-command they answer (start 0, stop
 * 2, update 3, hidden 4); the start's answer carries the mixed stream's status, which goes on as
 * the stream status of the cloud game does.
 */
public class VirtualCloudMixHelper {
    private static final String TAG = "VirtualCloudMixHelper";

    public static void handleServerData(HuyaVirtualActorPacket packet) {
        VirtualLog.info(TAG, "virtualCloudMix handleServerData type=" + packet.type);
        if (packet.type != 0) {
            return;
        }
        Object status = VirtualParseHelper.parseJceResponse(packet.data, UpStreamStatusNotice.class);
        if (status instanceof UpStreamStatusNotice) {
            UpStreamStatusNotice notice = (UpStreamStatusNotice) status;
            VirtualImageNetHelper.getInstance().onVACloudMixtureStartRsp(notice.iStatus == 0, notice.streamName);
        }
    }
}
