/*
 * Keeps the current 2D model name, background key and texture array, and forwards each mode switch
 * or model change to a capture bus it owns and to events posted through ArkUtils. Switching into
 * 2D mode replaces the bus, points it at the model's cache directory, sends a switch event
 * carrying the bus, and then pushes a render config built from the three fields. Each later update
 * changes one field and posts an update event. It calls the bus's matching method only when the
 * bus has a render, and it pushes the full config again whenever a bus exists. Switching to camera
 * or 3D mode clears the fields and drops the bus, while restartVideoStream builds a new bus from
 * the fields that were kept.
 */
package com.dallevex.magics.live.virtual.virtual2d.impl.capture;

import android.text.TextUtils;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.iinterface.VirtualLiveLiveModeProviderSample;
import com.duowan.live.virtual.capture.Virtual2DConfigBk;
import com.duowan.live.virtual.capture.VirtualBkgLandUtils;
import com.duowan.live.virtual.capture.VirtualDriverBean;
import com.duowan.live.virtual.data.VirtualModel2DConfig;
import com.duowan.live.virtualsession.out.process.VirtualSession;
import com.dallevex.magics.live.virtual.virtual2d.Virtual2DCaptureBus;
import com.dallevex.magics.live.virtual.virtual2d.event.CL2DEvent;

import java.io.File;

/**
 * virtual的直播模式管理
 */

public class Virtual2DLiveModeConsumer extends VirtualLiveLiveModeProviderSample {

    private static final String TAG = "Virtual2DLiveModeConsum";

    /**
     * Current model state; getRenderConfig and update2DModel read these three fields, so each
     * update method assigns its field before building a config or posting an event.
     */
    public String modelNameEng;
    public String bkgKey;
    public String[] virtualTextureArray;

    /**
     * Bus for the active 2D session; it is null outside 2D mode and after releaseVirtualData or
     * release, which is why every use checks for null first.
     */
    private Virtual2DCaptureBus mVirtual2DCaptureBus;

    @Override
    public void onSwitchToCameraMode() {
        super.onSwitchToCameraMode();
        releaseVirtualData();
    }

    @Override
    public void onSwitchToVirtual2DMode(String modelNameEng, String bkgKey, String[] virtualTextureArray) {
        super.onSwitchToVirtual2DMode(modelNameEng, bkgKey, virtualTextureArray);
        // A repeated switch into 2D mode stops the old bus before a new one replaces it.
        if (mVirtual2DCaptureBus != null){
            mVirtual2DCaptureBus.stop();
            mVirtual2DCaptureBus = null;
        }
        mVirtual2DCaptureBus = new Virtual2DCaptureBus();
        String virtual2DCacheRootPath = getModelHomeDir(modelNameEng);
        L.info(TAG,"virtual2DCacheRootPath=%s",virtual2DCacheRootPath);
        mVirtual2DCaptureBus.setModelHomeDir(virtual2DCacheRootPath);
        // The event gives listeners the new bus as the capture implementation; it is sent before
        // the fields below are assigned, so at that moment they still hold the previous values.
        CL2DEvent.SwitchToVirtual2DMode event = new CL2DEvent.SwitchToVirtual2DMode(modelNameEng, bkgKey, virtualTextureArray);
        event.setCaptureImpl(mVirtual2DCaptureBus);
        ArkUtils.send(event);
        this.modelNameEng = modelNameEng;
        this.bkgKey = bkgKey;
        this.virtualTextureArray = virtualTextureArray;
        // Built after the fields are assigned, so the config carries the new model, background and
        // textures.
        Virtual2DConfigBk render = getRenderConfig();
        mVirtual2DCaptureBus.updateModelData(render);
    }

    @Override
    public void onSwitchToVirtual3DMode() {
        super.onSwitchToVirtual3DMode();
        releaseVirtualData();
    }

    @Override
    public void onSwitchToVirtual3DBKMode(String modelNameEng, String bkgkey) {
        super.onSwitchToVirtual3DBKMode(modelNameEng, bkgkey);
        releaseVirtualData();
    }

    @Override
    public void onUpdate2DModelBkg(String bkg) {
        super.onUpdate2DModelBkg(bkg);
        // Assigned first because update2DModel and getRenderConfig both read bkgKey.
        this.bkgKey = bkg;
        update2DModel();

        // The targeted update needs a render on the bus; the full config push below needs only the
        // bus.
        if (mVirtual2DCaptureBus != null && mVirtual2DCaptureBus.getVirtualRender() != null) {
            mVirtual2DCaptureBus.onUpdate2DModelBkg(bkg);
        }
        if (mVirtual2DCaptureBus != null) {
            Virtual2DConfigBk render = getRenderConfig();
            mVirtual2DCaptureBus.updateModelData(render);
        }
    }

    @Override
    public void onUpdate2DModelName(String modelNameEng) {
        super.onUpdate2DModelName(modelNameEng);
        // A null or empty name, or the same name again, does not count as a change: "a" to "b"
        // clears the textures, "a" to "a" keeps them. A null name is still stored just below.
        boolean isChangeModelName = !TextUtils.isEmpty(modelNameEng) && !modelNameEng.equals(this.modelNameEng);
        if (isChangeModelName) {//模型名称变了，就把纹理置为null
            virtualTextureArray = null;
        }
        this.modelNameEng = modelNameEng;
        update2DModel();
        // Derived from the name just stored; an empty name falls back to the cache root itself.
        String virtual2DCacheRootPath = getModelHomeDir(modelNameEng);
        L.info(TAG,"virtual2DCacheRootPath=%s",virtual2DCacheRootPath);
        if (mVirtual2DCaptureBus != null && mVirtual2DCaptureBus.getVirtualRender() != null){
            // Partial config with name, directory and textures only; it has no background.
            Virtual2DConfigBk renderConfig = new Virtual2DConfigBk();
            renderConfig.setModelName(modelNameEng);
            renderConfig.setModelHomeDir(virtual2DCacheRootPath);
            renderConfig.setVirtualTextureArray(virtualTextureArray);
            mVirtual2DCaptureBus.onUpdate2DModelName(renderConfig);
        }
        if (mVirtual2DCaptureBus != null) {
            mVirtual2DCaptureBus.setModelHomeDir(virtual2DCacheRootPath);
            Virtual2DConfigBk render = getRenderConfig();
            render.setModelHomeDir(virtual2DCacheRootPath);
            mVirtual2DCaptureBus.updateModelData(render);
        }
    }

    @Override
    public void onUpdate2DModelTex(String[] em) {
        super.onUpdate2DModelTex(em);
        this.virtualTextureArray = em;
        if (mVirtual2DCaptureBus != null && mVirtual2DCaptureBus.getVirtualRender() != null) {
            mVirtual2DCaptureBus.onUpdate2DModelTex(em);
        }

        if (mVirtual2DCaptureBus != null) {
            Virtual2DConfigBk render = getRenderConfig();
            mVirtual2DCaptureBus.updateModelData(render);
        }
        // Unlike the other update methods, this one posts the update event after the bus calls
        // rather than before them.
        update2DModel();
    }

    @Override
    public void playMotion(String motionName) {
        super.playMotion(motionName);
        if (mVirtual2DCaptureBus != null && mVirtual2DCaptureBus.getVirtualRender() != null){
            mVirtual2DCaptureBus.playMotion(motionName);
        }
    }

    @Override
    public void onUpdate2DModelConfig(VirtualModel2DConfig config) {
        super.onUpdate2DModelConfig(config);
        // The incoming config's name, background and textures are overwritten from this object's
        // state, so the caller's values for those three are not used; getRenderConfig always
        // returns a new object.
        Virtual2DConfigBk render = getRenderConfig();
        if (render != null && config != null){
            config.setVirtualModeName(render.getModelName());
            config.setBgKey(render.getBkgPath());
            config.setVirtualTextureArray(render.getVirtualTextureArray());
        }
        // Used only in the log line below.
        boolean hasRender = false;
        if (mVirtual2DCaptureBus != null && mVirtual2DCaptureBus.getVirtualRender() != null) {
            mVirtual2DCaptureBus.onUpdate2DModelConfig(config);
            hasRender = true;
        }
        if (mVirtual2DCaptureBus != null) {
            mVirtual2DCaptureBus.setConfig2D(config);
        }
        if (config != null) {
            L.info(TAG, "onUpdate2DModelConfig hasRender=%s scale=%s  xOffset=%s  yOffset=%s",
                    hasRender, config.getScale(), config.getxOffset(), config.getyOffset());
        }
    }

    /**
     * Clears the model state and drops the bus reference without calling stop on the bus.
     */
    public void releaseVirtualData() {
        modelNameEng = null;
        bkgKey = null;
        virtualTextureArray = null;
        mVirtual2DCaptureBus = null;
    }

    /**
     * Builds a fresh bus from the kept fields and returns it to the caller; unlike
     * onSwitchToVirtual2DMode it sends no switch event and does not stop the previous bus.
     */
    public Virtual2DCaptureBus restartVideoStream() {
        mVirtual2DCaptureBus = null;
        mVirtual2DCaptureBus = new Virtual2DCaptureBus();
        String virtual2DCacheRootPath = getModelHomeDir(modelNameEng);
        L.info(TAG, "restartVideoStream virtual2DCacheRootPath=%s", virtual2DCacheRootPath);
        mVirtual2DCaptureBus.setModelHomeDir(virtual2DCacheRootPath);

        L.info(TAG, "restartVideoStream before bkgKey="+bkgKey);
        // The translated key is kept in bkgKey, so later configs and update events use it too.
        bkgKey = VirtualBkgLandUtils.translateBkg(bkgKey); // 把竖版的背景换成横版的
        L.info(TAG, "restartVideoStream after bkgKey="+bkgKey);
        Virtual2DConfigBk renderConfig = getRenderConfig();
        mVirtual2DCaptureBus.updateModelData(renderConfig);
        return mVirtual2DCaptureBus;
    }

    /**
     * Returns without effect when there is no bus, no render, or face tracking is present;
     * otherwise the level is passed unchanged as the driver value.
     */
    public void updateSound(float sound) {
        if (null == mVirtual2DCaptureBus){
            return;
        }
        if (null == mVirtual2DCaptureBus.getVirtualRender()){
            return;
        }
        if (mVirtual2DCaptureBus.hasFace()){//如果有人脸驱动了，就不需要声音
            return;
        }
        VirtualDriverBean bean = new VirtualDriverBean();
        bean.type = 1;//声音驱动
        bean.setValue(sound);
        mVirtual2DCaptureBus.onDriverModel(bean);
    }

    /**
     * Example: cache root "/cache" and name "foo" give "/cache/foo"; a null or empty name gives
     * "/cache".
     */
    private String getModelHomeDir(String modelNameEng) {
        String cacheRoot = VirtualSession.getVirtual2DCacheRootPath();
        String modelDir;
        if (!TextUtils.isEmpty(modelNameEng)) {
            modelDir = cacheRoot + File.separator + modelNameEng;
        } else {
            modelDir = cacheRoot;
        }
        return modelDir;
    }

    /**
     * Posts a snapshot of the three fields; typeUpdate is always the background-update type, even
     * when this is called after a name or texture change.
     */
    private void update2DModel(){
        CL2DEvent.Update2DModel update2DModel = new CL2DEvent.Update2DModel();
        update2DModel.bkgKey = bkgKey;
        update2DModel.modelNameEng = modelNameEng;
        update2DModel.virtualTextureArray = virtualTextureArray;
        update2DModel.typeUpdate = CL2DEvent.Update2DModel.typeUpdateModelBkg;
        ArkUtils.send(update2DModel);
    }

    /**
     * Builds a new config from the current fields on each call, so later field changes do not
     * reach configs already handed to the bus.
     */
    private Virtual2DConfigBk getRenderConfig() {
        Virtual2DConfigBk renderConfig = new Virtual2DConfigBk();
        renderConfig.setModelHomeDir(getModelHomeDir(modelNameEng));
        renderConfig.setModelName(modelNameEng);
        renderConfig.setBkgPath(bkgKey);
        renderConfig.setVirtualTextureArray(virtualTextureArray);
        return renderConfig;
    }

    /**
     * Drops only the bus reference; unlike releaseVirtualData it keeps the model fields, so
     * restartVideoStream can rebuild from them.
     */
    public void release() {
        if (mVirtual2DCaptureBus != null) {
            mVirtual2DCaptureBus = null;
        }
    }
}
