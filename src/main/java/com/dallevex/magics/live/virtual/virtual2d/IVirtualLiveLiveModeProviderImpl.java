/*
 * Holds a process-wide instance that adapts live-mode switch callbacks to a 2D virtual-model
 * consumer. Construction creates the consumer and registers it as a listener with the live-mode
 * provider manager. Most callbacks here only log their arguments, and a switch to camera mode is
 * broadcast as an event. Callers use the instance to restart the 2D video stream, push sound
 * levels to the model and release it.
 */
package com.dallevex.magics.live.virtual.virtual2d;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.iinterface.VirtualLiveLiveModeProviderManager;
import com.duowan.live.livevirtual.iinterface.VirtualLiveLiveModeProviderSample;
import com.duowan.live.virtual.data.VirtualModel2DConfig;
import com.dallevex.magics.live.virtual.virtual2d.event.CL2DEvent;
import com.dallevex.magics.live.virtual.virtual2d.impl.capture.Virtual2DLiveModeConsumer;
import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mtp.utils.json.JsonUtils;

public class IVirtualLiveLiveModeProviderImpl extends VirtualLiveLiveModeProviderSample {
    private static final String TAG = "VirtualLiveMode";
    Virtual2DLiveModeConsumer virtual2DLiveModeConsumer;

    /**
     * The holder class is loaded on the first call, and JVM class initialization builds the
     * instance once even under concurrent calls.
     */
    public static IVirtualLiveLiveModeProviderImpl getInstance() {
        return Inner.one;
    }

    public IVirtualLiveLiveModeProviderImpl() {
        virtual2DLiveModeConsumer = new Virtual2DLiveModeConsumer();
        // Registering in the constructor lets the consumer receive manager callbacks as soon as
        // the instance exists.
        init();
    }

    public void init() {
        VirtualLiveLiveModeProviderManager.addListener(virtual2DLiveModeConsumer);
    }

    @Override
    public void onUpdate2DModelConfig(VirtualModel2DConfig config) {

    }

    @Override
    public void onSwitchToCameraMode() {
        L.info(TAG, "onSwitchToCameraMode");
        // The switch is posted as a CL2DEvent for subscribers elsewhere to react; nothing else
        // happens here.
        ArkUtils.send(new CL2DEvent.SwitchToCameraMode());
    }

    @Override
    public void onSwitchToVirtual2DMode(String modelNameEng, String bkgKey, String[] virtualTextureArray) {
        // The texture array is serialized to JSON only for the log line.
        L.info(TAG, "onSwitchToVirtual2DMode modelNameEng=%s bkgKey=%s - virtualTextureArray=%s", modelNameEng, bkgKey, JsonUtils.toJson(virtualTextureArray));
    }

    @Override
    public void onSwitchToVirtual3DBKMode(String pkg3DPath, String bkgKey) {
        L.info(TAG, "onSwitchToVirtual3DBKMode bkbkb pkg3DPath=%s bkgKey=%s", pkg3DPath, bkgKey);
    }

    @Override
    public void onUpdate2DModelBkg(String bkgKey) {
        L.info(TAG, "onUpdate2DModelBkg bkgKey=%s", bkgKey);
    }

    @Override
    public void onUpdate2DModelName(String modelNameEng) {
        L.info(TAG, "onUpdate2DModelName modelNameEng=%s", modelNameEng);
    }

    @Override
    public void onUpdate3DBKPkgPath(String pkg3DPath) {
        L.info(TAG, "onUpdate3DBKPkgPath pkg3DPath=%s", pkg3DPath);
    }

    @Override
    public void onUpdate2DModelTex(String[] virtualTextureArray) {
        L.info(TAG, "onUpdate2DModelTex  virtualTextureArray=%s", JsonUtils.toJson(virtualTextureArray));
    }

    @Override
    public void onSwitchToVirtual3DMode() {
        L.info(TAG, "onSwitchToVirtual3DMode");
    }

    @Override
    public void playMotion(String motionKey) {
        L.info(TAG, "playMotion motionKey=%s", motionKey);
    }

    public IVideoCapture restartVideoStream(int oldLiveModeProvider) {
        L.info(TAG, "restartVideoStream liveMode=" + oldLiveModeProvider);
        // 仅 2D 模式（liveMode == 1）可重启视频流
        if (oldLiveModeProvider == 1 && virtual2DLiveModeConsumer != null) {
            return virtual2DLiveModeConsumer.restartVideoStream();
        }
        // Reached for any mode other than 1 or when the consumer is null, and callers then get
        // null.
        L.info(TAG, "restartVideoStream error liveMode=%s", oldLiveModeProvider);
        L.info(TAG, "restartVideoStream result empty");
        return null;
    }

    public void updateSound(float soundLevel) {
        // Sound levels are dropped while there is no consumer.
        if (virtual2DLiveModeConsumer != null) virtual2DLiveModeConsumer.updateSound(soundLevel);
    }

    public void release() {
        // Teardown is delegated to the consumer, guarded against null.
        if (virtual2DLiveModeConsumer != null) virtual2DLiveModeConsumer.release();
    }

    public Virtual2DLiveModeConsumer getVirtual2DLiveModeConsumer() {
        return virtual2DLiveModeConsumer;
    }

    private static class Inner {
        /**
         * Built the first time getInstance touches Inner.
         */
        private static IVirtualLiveLiveModeProviderImpl one = new IVirtualLiveLiveModeProviderImpl();
    }
}
