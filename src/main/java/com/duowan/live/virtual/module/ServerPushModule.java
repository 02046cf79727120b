/*
 * Turns server push packets into typed messages: a map from command string to message class,
 * filled in onStart with two notification types, decides how each CloudGamePacket from EventBus is
 * decoded. A matching class is instantiated, filled from the packet bytes through a Jce stream and
 * rebroadcast with ArkUtils.send, while ProtocolPacket events are forwarded unchanged. EventBus
 * registration happens in onStart and is removed in onStop, so packets are only routed between
 * those calls. The module also reacts to a bad-network signal with a toast and to login success by
 * refreshing the cloud image cache.
 */
package com.duowan.live.virtual.module;

import android.util.Log;

import com.duowan.HUYA.CloudGamePacket;
import com.duowan.HUYA.DisconnectNotify;
import com.duowan.HUYA.ProtocolPacket;
import com.duowan.HUYA.UserLoginNotify;
import com.duowan.auk.ArkUtils;
import com.duowan.auk.module.ArkModule;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.one.util.ToastUtil;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.component.login.api.LoginEvent;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualCloudDataCacheManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;

public class ServerPushModule extends ArkModule {

    private static final String TAG = "ServerPushModule";
    /**
     * Keyed by command string; the first class registered for a command stays until it is removed.
     */
    private final HashMap<String, Class> mMessageClassMap = new HashMap<String, Class>();

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

        registerMessageClass("userloginnotify", UserLoginNotify.class);
        registerMessageClass("disconnectnotify", DisconnectNotify.class);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void registerMessageClass(String uri, Class messageClass) {
        // A duplicate registration is logged and ignored, so the existing mapping is kept rather
        // than overwritten.
        if (mMessageClassMap.containsKey(uri)) {
            Log.e(TAG, "registerMessageClass error: duplicate uri handler for uri " + uri);
            return;
        }
        mMessageClassMap.put(uri, messageClass);
    }

    public void unregisterMessageClass(String uri, Class messageClass) {
        if (!mMessageClassMap.containsKey(uri)) {
            Log.e(TAG, "unregisterMessageClass error: no class registered for uri " + uri);
            return;
        }
        // Removal needs both the command and the same class, so a caller holding only the command
        // cannot remove a mapping it did not register.
        if (!mMessageClassMap.get(uri).equals(messageClass)) {
            Log.e(TAG, "unregisterMessageClass error: the class registered is different from the param class for uri " + uri);
            return;
        }
        mMessageClassMap.remove(uri);
    }

    @Subscribe
    public void onServerPushMessage(CloudGamePacket packet) {
        String uri = packet.sCommand;
        L.info(TAG, String.format("onServerPushMessage uri:%s", uri));
        // Commands with no registered class are logged and dropped.
        if (!mMessageClassMap.containsKey(uri)) {
            Log.w(TAG, "onServerPushMessage: no class registered for uri " + uri);
            return;
        }
        Class messageClass = mMessageClassMap.get(uri);
        // Guards the cast below; a registered class that does not extend JceStruct is skipped
        // instead of failing at the cast.
        if (!JceStruct.class.isAssignableFrom(messageClass)) {
            Log.i(TAG, "onServerPushMessage: class handler is not derived from JceStruct");
            return;
        }
        try {
            // newInstance needs an accessible no-argument constructor; if it fails, the exception
            // is only printed and the packet is dropped.
            JceStruct message = (JceStruct) messageClass.newInstance();
            message.readFrom(new JceInputStream(packet.packetBytes));
            ArkUtils.send(message);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void cloudGame(ProtocolPacket packet) {
        L.info(TAG, "cloudGame: packet.protocolId = " + packet.protocolId);
        ArkUtils.send(packet);
    }

    @IASlot
    public void onReceiveBadNetWork(VirtualImageInterface.BadNetWorkJudgeByHeartTime badNetWorkJudgeByHeartTime) {
        L.info(TAG, "onReceiveBadNetWork");
        // The warning toast is shown only when the current config is not the game type.
        if (!VirtualLiveConfigContext.getInstance().isGameType()) {
            ToastUtil.showToast("当前网络较差，建议切换到2D模式");
        }
    }

    @IASlot
    public void onLoginSuccess(LoginEvent.LoginSuccess loginSuccess) {
        L.info(TAG, "ServerPushModule onLoginSuccess");
        // Refreshes all cached virtual image data after each login, passing null as the argument.
        VirtualCloudDataCacheManager.getInstance().updateAllVirtualImageData(null);
    }

}
