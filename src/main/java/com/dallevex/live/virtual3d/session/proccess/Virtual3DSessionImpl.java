/*
 * Implements the 3D session by checking each incoming bean's numeric type code and runtime class,
 * then handing the accepted value to static managers, mostly VirtualImageManager. start caches the
 * input param in the VirtualSessionInputParamCache singleton. selectBkg and selectModel later
 * write their choices into that param, and stop and onDestroy clear it, so those choices are only
 * recorded between start and stop. The face callbacks share the
 * VirtualProperties.virtualDriverAppleOpen flag to decide which driver receives data. Cloud mix
 * requests are logged and then forwarded unless null.
 */
package com.dallevex.live.virtual3d.session.proccess;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaMyVirtualActorIdolInfo;
import com.dallevex.live.virtual3d.bean.HUYA.VideoCodecParams;
import com.dallevex.live.virtual3d.bean.HUYA.cloudmix.VACloudMixtureHiddenReq;
import com.dallevex.live.virtual3d.bean.HUYA.cloudmix.VACloudMixtureStartReq;
import com.dallevex.live.virtual3d.bean.HUYA.cloudmix.VACloudMixtureStopReq;
import com.dallevex.live.virtual3d.bean.HUYA.cloudmix.VACloudMixtureUpdateParameterReq;
import com.dallevex.live.virtual3d.session.bean.VirtualCode3DParamSdk;
import com.dallevex.live.virtual3d.session.bean.VirtualInput3DParam;
import com.dallevex.live.virtual3d.session.helper.VirtualSession3DParamHelper;
import com.dallevex.live.virtual3d.session.helper.VirtualSessionInputParamCache;
import com.dallevex.live.virtual3d.virtualimage.VirtualImageManager;
import com.dallevex.live.virtual3d.virtualimage.VirtualLiveStatusManager;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageServerBean;
import com.dallevex.live.virtual3d.virtualimage.cache.VirtualProperties;
import com.dallevex.live.virtual3d.virtualimage.constant.VirtualImageConstant;
import com.dallevex.live.virtual3d.virtualimage.delegate.VirtualStartCallBackManager;
import com.dallevex.live.virtual3d.virtualimage.edit.ui.VirtualModelEditorContainer;
import com.dallevex.live.virtual3d.virtualimage.edit.ui.util.Virtual3DSessionUtil;
import com.dallevex.live.virtual3d.virtualimage.edit.util.VirtualConfigDataManager;
import com.dallevex.live.virtual3d.virtualimage.edit.util.VirtualImageConfigUtil;
import com.dallevex.live.virtual3d.virtualimage.helper.Virtual3DCacheDataManager;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualCloudGameHelper;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualImageModule;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualImageNetHelper;
import com.dallevex.live.virtual3d.virtualimage.land.VirtualBusinessManager;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualCloudDataCacheManager;
import com.dallevex.live.virtual3d.virtualimage.module3d.VirtualWupModule;
import com.dallevex.live.virtualbase.bean.IVirtualInputParam;
import com.dallevex.live.virtualbase.bean.VirtualActorEmotion;
import com.dallevex.live.virtualbase.bean.VirtualBKG3DBean;
import com.dallevex.live.virtualbase.bean.VirtualBeanBase;
import com.dallevex.live.virtualbase.bean.VirtualCameraBeanSdk;
import com.dallevex.live.virtualbase.bean.VirtualModel3DBean;
import com.dallevex.live.virtualbase.constant.VirtualSessionConstant;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.live.virtualbase.proccess.VirtualCommonCallBack;
import com.dallevex.live.virtualbase.ui.calback.VirtualViewEditorCallBack;
import com.dallevex.live.virtualbase.util.VirtualNoProguard;
import com.dallevex.live.virtualbase.util.VirtualStringUtils;
import com.dallevex.live.virtualbase.util.VirtualTagUtil;

import java.util.ArrayList;
import java.util.List;

public class Virtual3DSessionImpl implements IVirtual3DSession, VirtualNoProguard {
    private static final String TAG = VirtualTagUtil.getVirtualInputTag() + "- Virtual3DSessionImpl";

    /**
     * Does nothing; all session setup happens in start.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * Accepts only 3D input whose start parameters carry a start callback; any other input returns
     * false before any state changes. On success it caches the param, marks the session started,
     * registers the callback and requests the push stream name. If the model bean's idol info
     * converts to non-null, that info is also cached as the official image being edited.
     */
    @Override
    public boolean start(IVirtualInputParam inputParam) {
        VirtualLog.info(TAG, "VirtualInput3DParam inputParam=" + inputParam);
        // This check must run first, because the cast below assumes the concrete 3D param type.
        if (!inputParam.is3D()) {
            VirtualLog.info(TAG, "VirtualInput3DParam  inputParam.is3D()=" + inputParam.is3D());
            return false;
        }
        VirtualInput3DParam input3DParam = (VirtualInput3DParam) inputParam;
        if (input3DParam.getVirtualStart3DParam() == null
                || input3DParam.getVirtualStart3DParam().getIVirtualStartCallBack() == null) {
            VirtualLog.info(TAG, "VirtualInput3DParam   param.getVirtualStart3DParam()");
            return false;
        }
        // From here on, selectBkg and selectModel record their beans in this object, and the
        // cache's getCallExtra and isGameType read from it.
        VirtualSessionInputParamCache.getInstance().setInput3DParam(input3DParam);
        VirtualLiveStatusManager.getInstance().setStartSessionVirtual(true);
        VirtualStartCallBackManager.setImpl(input3DParam.getVirtualStart3DParam().getIVirtualStartCallBack());
        VirtualWupModule.getPushStreamName(input3DParam, input3DParam.getVirtualStart3DParam() != null ? input3DParam.getVirtualStart3DParam().IVirtualStartCallBack : null);
        VirtualModel3DBean modelBean = input3DParam.getVirtualModel3DBean();
        if (modelBean != null) {
            HuyaMyVirtualActorIdolInfo actorIdolInfo = VirtualSession3DParamHelper.getActorDataFromServerBean(modelBean.getIdolInfo());
            if (actorIdolInfo != null) {
                saveOfficialEditMaterial(actorIdolInfo);
            }
        }

        return true;
    }

    @Override
    public boolean stop() {
        VirtualLog.info(TAG, "stop");
        VirtualLiveStatusManager.getInstance().setStartSessionVirtual(false);
        VirtualImageManager.stopCloudGame();
        VirtualSessionInputParamCache.getInstance().setInput3DParam(null);
        return true;
    }


    /**
     * Like stop, but it exits the live room instead of stopping the cloud game, and it also clears
     * both data caches and releases the image module, config util and cloud game helper; unInit
     * reaches it.
     */
    public boolean onDestroy() {
        VirtualLog.info(TAG, "onDestroy");
        VirtualLiveStatusManager.getInstance().setStartSessionVirtual(false);
        VirtualImageManager.exitLiveRoom();
        VirtualSessionInputParamCache.getInstance().setInput3DParam(null);
        VirtualCloudDataCacheManager.getInstance().clear();
        Virtual3DCacheDataManager.getInstance().clear();
        VirtualImageModule.getInstance().release();
        VirtualImageConfigUtil.release();
        VirtualCloudGameHelper.getInstance().release();
        return true;
    }

    @Override
    public boolean selectBkg(VirtualBeanBase bkgBean) {
        int type = bkgBean.getType();
        VirtualLog.info(TAG, "selectBkg type=" + type + "-bkgBean=" + bkgBean);
        if (type != 3) {
            return false;
        }
        if (!(bkgBean instanceof VirtualBKG3DBean)) {
            return false;
        }
        VirtualBKG3DBean virtualBKG3DBean = (VirtualBKG3DBean) bkgBean;
        String name = virtualBKG3DBean.getName();
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        VirtualLog.info(TAG, "selectBkg name=" + name);
        // The background changes even when no param is cached; only the recording step below
        // depends on start having run.
        VirtualImageManager.changeVirtual3DBg(name);
        VirtualInput3DParam input3DParam = VirtualSessionInputParamCache.getInstance().getInput3DParam();
        if (input3DParam != null) {
            input3DParam.setVirtualBKG3DBean(virtualBKG3DBean);
        }
        return true;
    }

    @Override
    public boolean selectEmotion(VirtualBeanBase emotionBean) {
        int type = emotionBean.getType();
        VirtualLog.info(TAG, "selectEmotion type=" + type + "-emotionBean=" + emotionBean);
        if (type != 5) {
            return false;
        }
        if (!(emotionBean instanceof VirtualActorEmotion)) {
            return false;
        }

        int emotionType3D = ((VirtualActorEmotion) emotionBean).getIndex();
        VirtualImageManager.sendEmotion(emotionType3D);
        VirtualLog.info(TAG, "emotionType3D=" + emotionType3D);
        return true;
    }
    @Override
    public boolean selectCamera(VirtualBeanBase cameraBean) {
        int type = cameraBean.getType();
        VirtualLog.info(TAG, "selectCamera type=" + type + "-cameraBean=" + cameraBean);
        if (type != 7) {
            return false;
        }
        if (!(cameraBean instanceof VirtualCameraBeanSdk)) {
            return false;
        }
        VirtualCameraBeanSdk beanSdk = (VirtualCameraBeanSdk) cameraBean;
        VirtualLog.info(TAG, "selectCamera beanSdk.getTypeCamera()=" + beanSdk.getTypeCamera() + "--beanSdk.getTypeScreen()=" + beanSdk.getTypeScreen());
        // A screen type of "0" is refused before the manager is called; putting the literal first
        // also keeps a null screen type from throwing here.
        if ("0".equals(beanSdk.getTypeScreen())) {
            return false;
        }
        boolean result = VirtualBusinessManager.setCameraType(beanSdk.getTypeCamera(), beanSdk.getTypeScreen());
        VirtualLog.info(TAG, "selectCamera  result=" + result);
        return result;
    }

    @Override
    public boolean selectModel(VirtualBeanBase modeBean) {
        int type = modeBean.getType();
        VirtualLog.info(TAG, "selectModel type=" + type + "-modelBean=" + modeBean);
        if (type != 1) {
            return false;
        }
        if (!(modeBean instanceof VirtualModel3DBean)) {
            return false;
        }
        VirtualModel3DBean virtualModel3DBean = (VirtualModel3DBean) modeBean;
        String name = virtualModel3DBean.getName();
        boolean isMyImage = virtualModel3DBean.getIdolInfo() != null;
        VirtualLog.info(TAG, "selectModel isMyImage=" + isMyImage + "--name=" + name);
        if (TextUtils.isEmpty(name)
                && !isMyImage) {
            return false;
        }
        // Converted before branching so the result serves both the custom branch and the save at
        // the end; for a bean without idol info the helper is called with null.
        HuyaMyVirtualActorIdolInfo actorIdolInfo = VirtualSession3DParamHelper.getActorDataFromServerBean(virtualModel3DBean.getIdolInfo());
        if (isMyImage) {
            // When the conversion yields null, the custom image is neither selected nor cached,
            // yet the method still records the bean and returns true.
            if (actorIdolInfo != null) {
                VirtualImageManager.selectCustomImage(actorIdolInfo);
                saveOfficialEditMaterial(actorIdolInfo);
            }
        } else {
            VirtualImageManager.selectOldImage(name);
        }
        // Recorded only while start's param is cached; after stop the selection still reaches
        // VirtualImageManager but is not remembered.
        VirtualInput3DParam input3DParam = VirtualSessionInputParamCache.getInstance().getInput3DParam();
        if (input3DParam != null) {
            input3DParam.setVirtualModel3DBean(virtualModel3DBean);
        }
        if (actorIdolInfo != null) {
            saveOfficialEditMaterial(actorIdolInfo);
        }
        return true;
    }

    /**
     * Wraps the idol info in a new server bean marked as an official image and makes it the
     * editing bean in the cloud data cache; a null argument clears the editing bean instead.
     */
    private void saveOfficialEditMaterial(HuyaMyVirtualActorIdolInfo idolInfo) {
        if (idolInfo != null) {
            ///官方形象重新编辑入参缓存
            VirtualImageServerBean currentServerBean = new VirtualImageServerBean();
            currentServerBean.setOfficialImage(true);
            currentServerBean.setIdolInfo(idolInfo);
            VirtualCloudDataCacheManager.getInstance().setEditingServerBean(currentServerBean);
        } else {
            VirtualCloudDataCacheManager.getInstance().setEditingServerBean(null);
        }
    }

    @Override
    public boolean updateSound(float volume) {
        VirtualImageManager.updateSound(volume);
        return true;
    }

    @Override
    public void unInit(Context context) {
        VirtualLog.info(TAG, "unInit");
        onDestroy();
    }

    @Override
    public boolean changeCodecparam(VirtualBeanBase codeBean) {
        int type = codeBean.getType();
        VirtualLog.info(TAG, "changeCodecparam type=" + type + "-codeBean=" + codeBean);
        if (type != 8) {
            return false;
        }
        if (!(codeBean instanceof VirtualCode3DParamSdk)) {
            return false;
        }
        VirtualCode3DParamSdk virtualCodeParam = (VirtualCode3DParamSdk) codeBean;
        VideoCodecParams params = virtualCodeParam.getParams();
        if (params == null) {
            return false;
        }
        VirtualImageManager.changeEncodeParams(params);
        return true;
    }


    @Override
    public void changeByCurEncodeParams() {
        VirtualImageManager.changeByCurEncodeParams();
    }

    @Override
    public void setGameId(String gameId) {
        // The id goes to VirtualImageManager; getVirtualGameId reads from VirtualImageConstant
        // instead.
        VirtualLog.info(TAG, "setGameId gameId=" + gameId);
        VirtualImageManager.setGameId(gameId);
    }

    @Override
    public boolean isStartCloudGaming() {
        boolean isStartCloudGaming = VirtualImageManager.isStartCloudGaming();
        VirtualLog.info(TAG, "isStartCloudGaming startCloudGaming=" + isStartCloudGaming);
        return isStartCloudGaming;
    }

    @Override
    public boolean hasConnectVirtualLiving() {
        return VirtualImageManager.hasConnectVirtualLiving();
    }

    @Override
    public void updatePointsHy(HYFaceInfo faceInfo, int width, int height) {
        if (faceInfo == null) {
            return;
        }
        if (!VirtualProperties.virtualDriverAppleOpen.get()) {
            VirtualImageManager.updatePoints(faceInfo, width, height);
        } else {
            setDriverType106();
            VirtualProperties.virtualDriverAppleOpen.set(false);
        }
    }

    @Override
    public void onFaceExpressionHy(String poseStr, float poseNum, float excNum, float sttNum, boolean isPose) {
        if (TextUtils.isEmpty(poseStr)) {
            return;
        }
        if (VirtualProperties.virtualDriverAppleOpen.get()) {
            VirtualImageManager.onExpression(poseStr, poseNum, excNum, sttNum, isPose);
        } else {
            VirtualProperties.virtualDriverAppleOpen.set(true);
            setDriverTypeAppleX();
        }

    }

    @Override
    public void onFaceExpressionHyFromPCM(String poseStr, float poseNum, float excNum, float sttNum, boolean isPose) {
        if (VirtualProperties.virtualDriverAppleOpen.get()) {
            VirtualImageNetHelper.getInstance().onExpression(poseStr, poseNum, excNum, sttNum, isPose, true);
        } else {
            VirtualProperties.virtualDriverAppleOpen.set(true);
            setDriverTypeAppleX();
        }
    }

    /**
     * 字符串手势回调，"heart" 映射为表情 2
     */
    @Override
    public void onGestureInfo(String gesture) {
        int gestureType = -1;
        if (gesture.equals("heart")) {
            gestureType = 2;
        }
        // Any string other than "heart" leaves gestureType at -1 and returns without sending
        // anything.
        if (gestureType < 0) {
            return;
        }
        VirtualActorEmotion virtualActorEmotion = new VirtualActorEmotion();
        // Type 5 is set so that selectEmotion's type check passes; the index is what actually gets
        // sent.
        virtualActorEmotion.setType(5);
        virtualActorEmotion.setIndex(gestureType);
        selectEmotion(virtualActorEmotion);
    }

    /**
     * 数值手势回调，手势 4 映射为表情 2
     */
    @Override
    public void onGestureInfo(int gestureType) {
        // Every other gesture code does nothing.
        if (gestureType == 4) {
            VirtualActorEmotion virtualActorEmotion = new VirtualActorEmotion();
            virtualActorEmotion.setType(5);
            virtualActorEmotion.setIndex(2);
            selectEmotion(virtualActorEmotion);
        }
    }


    @Override
    public void setDriverTypeAppleX() {
        VirtualLog.info(TAG, "setDriverTypeAppleX");
        VirtualImageManager.setDriverTypeRunnableAppleX();
        VirtualProperties.virtualDriverAppleOpen.set(true);
    }

    @Override
    public void setDriverType106() {
        VirtualLog.info(TAG, "setDriverType106");
        VirtualImageManager.setDriverTypeRunnable106();
        VirtualProperties.virtualDriverAppleOpen.set(false);
    }

    @Override
    public View getEditModelView(VirtualImageServerBean virtualImageServerBean, Context context, boolean isLand, VirtualViewEditorCallBack editCallBack) {
        VirtualLog.info(TAG, "getEditModelView isLand=" + isLand);
        VirtualCloudDataCacheManager.getInstance().setEditingServerBean(virtualImageServerBean);
        return VirtualModelEditorContainer.getInstance(context, true, isLand, editCallBack);
    }

    @Override
    public View getAddNewModelView(Context context, boolean isLand, VirtualViewEditorCallBack editCallBack) {
        return VirtualModelEditorContainer.getInstance(context, false, isLand, editCallBack);
    }

    @Override
    public void restoreIdol() {
        Virtual3DSessionUtil.restoreIdol();
    }

    @Override
    public List<VirtualActorEmotion> getEmotionList() {
        return VirtualConfigDataManager.getVirtualActirEmotions();
    }

    @Override
    public void loadMineImage(VirtualCommonCallBack callBack) {
        VirtualCloudDataCacheManager.getInstance().updateAllVirtualImageData(callBack);
    }

    @Override
    public String getDefaultBkg(boolean isLand) {
        String defaultBkgBg = VirtualSessionConstant.getCL2DDefBkgName();
        if (isLand) {
            defaultBkgBg = defaultBkgBg.replace(".png", "_land.png");
        }
        return defaultBkgBg;
    }

    @Override
    public void startLiveSuccess() {
        VirtualImageManager.startLiveSuccess();
    }

    @Override
    public ArrayList<VirtualImageServerBean> getCustomImageData() {
        return VirtualCloudDataCacheManager.getInstance().getAllImageData();
    }

    @Override
    public void pushReady() {
        VirtualLog.info(TAG, "pushReady");
        VirtualImageManager.pushReady();
    }

    @Override
    public void onStartCloudMix(VACloudMixtureStartReq req) {
        VirtualLog.info(TAG, "onStartCloudMix req=" + VirtualStringUtils.toJson(req));
        if (req == null) {
            return;
        }
        VirtualImageManager.onStartCloudMix(req);
    }

    @Override
    public void onStopCloudMix(VACloudMixtureStopReq req) {
        VirtualLog.info(TAG, "onStopCloudMix req=" + VirtualStringUtils.toJson(req));
        if (req == null) {
            return;
        }
        VirtualImageManager.onStopCloudMix(req);
    }

    @Override
    public void onUpdateCloudMixLayout(VACloudMixtureUpdateParameterReq req) {
        VirtualLog.info(TAG, "onUpdateCloudMixLayout req =" + VirtualStringUtils.toJson(req));
        if (req == null) {
            return;
        }
        VirtualImageManager.onUpdateCloudMixLayout(req);
    }

    @Override
    public void setEnableGameTransparent(boolean enable) {
        VirtualLog.info(TAG, "enableGameTransparent=" + enable);
        VirtualLiveStatusManager.getInstance().setEnableGameTransparent(enable);

    }

    /**
     * 发送旁推流隐藏信息请求
     */
    @Override
    public void sendVACloudMixtureHiddenReq(VACloudMixtureHiddenReq req) {
        VirtualLog.info(TAG, "sendVACloudMixtureHiddenReq req =" + VirtualStringUtils.toJson(req));
        if (req == null) {
            return;
        }
        VirtualImageManager.sendVACloudMixtureHiddenReq(req);
    }

    @Override
    public String getVirtualGameId() {
        return VirtualImageConstant.getVirtualImageGameId() ;
    }
}
