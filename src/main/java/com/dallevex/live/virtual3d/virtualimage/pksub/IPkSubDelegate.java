package com.dallevex.live.virtual3d.virtualimage.pksub;

import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorPacket;

/**
 * What a PK sub-screen supplies to the virtual module; held by PkSubDelegateHelper. The cloud
 * game tells it of its start, stop and errors, and hands it the avatar messages that the image
 * editor doesn't take.
 */
public interface IPkSubDelegate {
    void stopCloudGame();

    void exitLiveRoom();

    void sendStartCloudGameErrorArk();

    void sendStartCloudGameSuccessArk();

    /** The cloud game's avatar is ready: the PK protocols it needs are to be registered now. */
    void registerNeedProto();

    /** Sends the PK's state to the cloud game once the avatar is set up. */
    void sendInitDataToUE4();

    void handleServerData(HuyaVirtualActorPacket data);
}
