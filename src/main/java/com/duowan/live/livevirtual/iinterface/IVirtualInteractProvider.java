/*
 * Host-supplied hooks for virtual-actor interaction: PK panel and mode control, multi-PK
 * registration and cleanup, passing server packets in, and sending typed byte messages and init
 * data to UE4.
 */
package com.duowan.live.livevirtual.iinterface;

import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorPacket;

public interface IVirtualInteractProvider {

    void openPkPanel();

    void stopPKMode();

    void handleServerData(HuyaVirtualActorPacket packet);

    void sendMsgToUE4(int msgType, byte[] msg);

    void registerMultiPkManager();

    void unRegisterVirtualPkHandler();

    void clearMultiPkManager();

    boolean canOpenVirtual3D();

    void sendVisiableEvent(boolean isVisworActor);

    void sendInitDataToUE4();

    void sendStartCloudGameSuccessArk();
}
