package com.dallevex.magics.live.virtual.virtual2d.impl;

import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorPacket;
import com.dallevex.live.virtual3d.bean.HUYA.VirtualActorPacket;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualImageNetHelper;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualNetControl;
import com.dallevex.live.virtual3d.virtualimage.pksub.IPkSubDelegate;
import com.dallevex.live.virtual3d.virtualimage.pksub.PkSubDelegateHelper;
import com.dallevex.live.virtual3d.virtualimage.virtualwwebsocket.WebSocketHelper;
import com.dallevex.magics.live.virtual.virtual2d.event.VirtualInteractEvent;
import com.duowan.HUYA.ProtocolPacket;
import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.livevirtual.iinterface.IVirtualInteractProvider;
import com.duowan.live.one.util.ToastUtil;
import com.duowan.live.virtual.pk.Virtual3DPKStatusManager;

/**
 * The app's side of the virtual library's interaction bridge: messages to the cloud game's avatar
 * (UE4) and the 3D avatar's PK, which runs through the PK sub-delegate that PkSubDelegateHelper
 * holds (none is set while no PK runs, and the PK calls then do nothing). The app has no PK panel
 * of its own to open.
 */
public class VirtualInteractProviderImpl implements IVirtualInteractProvider {
    private static final String TAG = "VirtualInteractProviderImpl";

    @Override
    public void openPkPanel() {
        L.info(TAG, "openPkPanel: no PK panel in this app");
    }

    @Override
    public void stopPKMode() {
        Virtual3DPKStatusManager.getInstance().clearStatus();
        clearMultiPkManager();
    }

    @Override
    public void handleServerData(HuyaVirtualActorPacket packet) {
        IPkSubDelegate delegate = PkSubDelegateHelper.getInstance().getDelegate();
        if (delegate != null) {
            delegate.handleServerData(packet);
        }
    }

    /**
     * Sends the message to the avatar as the image editor's commands go (command 1 of protocol
     * 1004); dropped while nothing may be sent to the cloud game.
     */
    @Override
    public void sendMsgToUE4(int msgType, byte[] msg) {
        if (!VirtualNetControl.shouldUploadData()) {
            return;
        }
        HuyaVirtualActorPacket avatar = new HuyaVirtualActorPacket();
        avatar.type = msgType;
        avatar.data = msg;
        VirtualActorPacket actor = new VirtualActorPacket();
        actor.iCmd = 1;
        actor.packetBytes = avatar.toByteArray();
        final ProtocolPacket protocol = new ProtocolPacket();
        protocol.protocolId = 1004;
        protocol.packetBytes = actor.toByteArray();
        VirtualImageNetHelper.getInstance().post(new Runnable() {
            @Override
            public void run() {
                WebSocketHelper.subscribeMessageServer(protocol, "proxy");
            }
        });
    }

    @Override
    public void registerMultiPkManager() {
        PkSubDelegateHelper.getInstance().useDelegate3D();
    }

    @Override
    public void unRegisterVirtualPkHandler() {
        clearMultiPkManager();
    }

    @Override
    public void clearMultiPkManager() {
        PkSubDelegateHelper.getInstance().setDelegate(null);
    }

    /**
     * The 3D avatar can't be opened while the anchor is linked or in a multi-anchor PK.
     */
    @Override
    public boolean canOpenVirtual3D() {
        if (VirtualLiveConfigContext.getInstance().anchorLink()) {
            ToastUtil.showToast("处于连麦中，不可以使用3D形象哟");
            return false;
        }
        if (VirtualLiveConfigContext.getInstance().anchorMultiPk()) {
            ToastUtil.showToast("处于PK中，不可以使用3D形象哟");
            return false;
        }
        return true;
    }

    @Override
    public void sendVisiableEvent(boolean isVisworActor) {
        ArkUtils.send(new VirtualInteractEvent.VisiableEvent(isVisworActor));
    }

    @Override
    public void sendInitDataToUE4() {
        IPkSubDelegate delegate = PkSubDelegateHelper.getInstance().getDelegate();
        if (delegate != null) {
            delegate.sendInitDataToUE4();
        }
    }

    @Override
    public void sendStartCloudGameSuccessArk() {
        IPkSubDelegate delegate = PkSubDelegateHelper.getInstance().getDelegate();
        if (delegate != null) {
            delegate.sendStartCloudGameSuccessArk();
        }
    }
}
