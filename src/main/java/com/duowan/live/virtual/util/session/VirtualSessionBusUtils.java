/*
 * Forwards live-room requests to the 2D and 3D virtual sessions held by VirtualSession, wrapping
 * names, ids and parameters into the beans those sessions expect. startVirtual starts the 3D
 * session and caches its VirtualInput3DParam in VirtualBusParamCache. The model and background
 * selectors then patch that cached param so it reflects the latest choice. The patching only takes
 * effect after startVirtual has stored a param, because before that the cache returns null. Most
 * 3D calls cast the session to IVirtual3DSession and throw ClassCastException if it is another
 * type. The stop methods halt the 3D session and, except the NoEvent variant, post a bus event
 * that clears the selected 3D image.
 */
package com.duowan.live.virtual.util.session;

import android.content.Context;
import android.view.View;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.data.VirtualLiveProperties;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.util.VirtualMyImageSelectMnagaer;
import com.duowan.live.virtual.util.VirtualUtil;
import com.duowan.live.virtualsession.out.process.VirtualSession;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.live.virtual3d.bean.HUYA.VideoCodecParams;
import com.dallevex.live.virtual3d.business.data.Virtual3DDataCacheSdk;
import com.dallevex.live.virtual3d.session.bean.VirtualCode3DParamSdk;
import com.dallevex.live.virtual3d.session.bean.VirtualInput3DParam;
import com.dallevex.live.virtual3d.session.bean.VirtualStart3DParam;
import com.dallevex.live.virtual3d.session.proccess.IVirtual3DSession;
import com.dallevex.live.virtual3d.session.proccess.Virtual3DSessionImpl;
import com.dallevex.live.virtual3d.virtualimage.VirtualLiveStatusManager;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageServerBean;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualCloudDataCacheManager;
import com.dallevex.live.virtualbase.bean.VirtualActorEmotion;
import com.dallevex.live.virtualbase.bean.VirtualBKG2DBean;
import com.dallevex.live.virtualbase.bean.VirtualBKG3DBean;
import com.dallevex.live.virtualbase.bean.VirtualBeanBase;
import com.dallevex.live.virtualbase.bean.VirtualCameraBeanSdk;
import com.dallevex.live.virtualbase.bean.VirtualModel3DBean;
import com.dallevex.live.virtualbase.ui.calback.VirtualViewEditorCallBack;

import java.util.List;

/**
 * 此类作用作为出口，切勿追加其他逻辑代码
 * 3d模型
 */

public class VirtualSessionBusUtils {
    private static final String TAG = "VirtualSessionBusUtils";

    public static void select2DBkg(final String bkName) {
        L.info(TAG, "select2DBkg bkgName=" + bkName);
        VirtualBKG2DBean bean = new VirtualBKG2DBean();
        bean.setName(bkName);
        VirtualSession.getVirtualSession2D().selectBkg(bean);
    }

    /**
     * Builds a bean holding only the name, so the session receives no idol or background data
     * through this call.
     */
    public static void selectModel3D(String modelName) {
        L.info(TAG, "selectModel3D modelName=" + modelName);
        VirtualModel3DBean bean = new VirtualModel3DBean();
        bean.setName(modelName);
        VirtualSession.getVirtualSession3D().selectModel(bean);

        // The cached param is updated with the same bean instance that was sent, so a later
        // restart from the cache reuses this model; if nothing was started yet the cache is null
        // and only the live session changes.
        VirtualInput3DParam lastParam = VirtualBusParamCache.getInstance().getInput3DParam();
        if (lastParam != null) {
            lastParam.setVirtualModel3DBean(bean);
        }
    }

    public static void selectModel3D(VirtualModel3DBean bean) {
        // The log line dereferences bean, so a null bean throws here before reaching the session.
        L.info(TAG, "selectModel3D VirtualModel3DBean name" + bean.getName());
        VirtualSession.getVirtualSession3D().selectModel(bean);

        VirtualInput3DParam lastParam = VirtualBusParamCache.getInstance().getInput3DParam();
        if (lastParam != null) {
            lastParam.setVirtualModel3DBean(bean);
        }
    }

    public static void select3DBkg(String bkName) {
        L.info(TAG, "select3DBkg bkgName=" + bkName);
        VirtualBKG3DBean bean = new VirtualBKG3DBean();
        bean.setName(bkName);
        VirtualSession.getVirtualSession3D().selectBkg(bean);

        // Mirrors the model selectors: the cached start param keeps the new background bean so a
        // restart shows it again.
        VirtualInput3DParam lastParam = VirtualBusParamCache.getInstance().getInput3DParam();
        if (lastParam != null) {
            lastParam.setVirtualBKG3DBean(bean);
        }
    }

    /**
     * 启动3D或切换模型
     *
     * @param modelItem      主播的模型
     * @param isChangeModel 是否更换模型
     */
    public static void start3D(ModelItem modelItem, boolean isChangeModel) {
        // Changing the model swaps only the model on the running session and in the cached param,
        // without restarting. Otherwise a full start goes through startVirtual, which also caches
        // inputParam.
        L.info(TAG, "start3D isChangeModel=" + isChangeModel + "-- item.name=" + modelItem.name);

        VirtualStart3DParam startParam = VirtualUtil.createStartParamm(true, false, false);
        startParam.setStartType("common");
        VirtualModel3DBean virtualModel3DBean = VirtualUtil.createVirtualModel3DBean(modelItem);
        VirtualInput3DParam inputParam = VirtualUtil.createInputParam(virtualModel3DBean, startParam);
        if (isChangeModel){
            VirtualSession.getVirtualSession3D().selectModel(virtualModel3DBean);
            VirtualInput3DParam lastParam = VirtualBusParamCache.getInstance().getInput3DParam();
            if (lastParam != null) {
                lastParam.setVirtualModel3DBean(virtualModel3DBean);
            }
        }else {
            startVirtual(inputParam);
        }
    }

    /**
     * 选择3d形象的动作和表情
     *
     * @param virtualEmotion 动作/表情对象
     */
    public static void selectMotion3D(VirtualActorEmotion virtualEmotion) {
        L.info(TAG, "selectMotion3D index=");
        // A null emotion is only logged and nothing is sent to the session.
        if (virtualEmotion != null) {
            L.info(TAG, "selectMotion3D index=" + virtualEmotion.getIndex());
            VirtualSession.getVirtualSession3D().selectEmotion(virtualEmotion);
        }
    }

    public static void selectMotion3D(int emotionId) {
        L.info(TAG, "selectMotion3D type=" + emotionId);
        // The type is fixed at 5 and the caller's id becomes the index, then it goes through the
        // same selectEmotion path as the object overload.
        VirtualActorEmotion actorEmotion = new VirtualActorEmotion();
        actorEmotion.setType(5);
        actorEmotion.setIndex(emotionId);
        VirtualSession.getVirtualSession3D().selectEmotion(actorEmotion);
    }

    /**
     * Performs the same steps as stopVirtual3D: stop the session, then post the clear-selection
     * event.
     */
    public static void stopVirtual3DForRestart() {
        L.info(TAG, "stopVirtual3DForRestart ");
        VirtualSession.getVirtualSession3D().stop();
        sendClickStopEvent();//通知vm界面中选中的3d为空
    }

    public static void stopVirtual3D() {
        L.info(TAG, "stopVirtual3D ");
        VirtualSession.getVirtualSession3D().stop();
        sendClickStopEvent();//通知vm界面中选中的3d为空
    }

    /**
     * Stops the 3D session without posting ClickOtherImage, so listeners keep their current
     * selection.
     */
    public static void stopVirtual3DNoEvent() {
        L.info(TAG, "stopVirtual3DNoEvent ");
        VirtualSession.getVirtualSession3D().stop();
    }

    public static void changeCodeParam(VideoCodecParams codecParams) {
        L.info(TAG, "changeCodeParam ");
        VirtualCode3DParamSdk param = new VirtualCode3DParamSdk();
        param.setParams(codecParams);
        ((IVirtual3DSession) VirtualSession.getVirtualSession3D()).changeCodecparam(param);
    }

    public static void selectOldImage() {
        L.info(TAG, "selectOldImage ");
        // The official image id is used directly as the 3D model name, and the cached start param
        // is updated as well.
        String oldImagePath = VirtualMyImageSelectMnagaer.getInstance().getOfficialImageId();
        VirtualSessionBusUtils.selectModel3D(oldImagePath);
    }

    public static boolean selectCamera(VirtualCameraBeanSdk cameraBean) {
        // cameraBean must be non-null because it is logged first; the returned flag is whatever
        // the session's selectCamera reports.
        L.info(TAG, "selectCamera getTypeCamera=" + cameraBean.getTypeCamera() + "--screen=" + cameraBean.getTypeScreen());
        return ((IVirtual3DSession) VirtualSession.getVirtualSession3D()).selectCamera(cameraBean);
    }

    /**
     * 通知开启3D
     *
     * @param startParam 3D参数
     */
    public static void startVirtual(VirtualInput3DParam startParam) {
        // The extra call type is set before start so the session sees the common type. A null
        // param skips this step but is still passed to start and cached.
        if (startParam != null && startParam.getVirtualStart3DParam() != null) {
            startParam.getVirtualStart3DParam().setCallExtraParam(VirtualBusParamCache.TYPE_VIRTUAL_COMMON);
        }
        String gameId = VirtualLiveProperties.virtualGameId.get();
        // On the new platform its own game id replaces the default one read just above.
        if (VirtualUtil.isNewPlatform()) {
            gameId = VirtualLiveProperties.virtualLiveNewPlatformGameId.get();
        }
        L.info(TAG, "startVirtual gameId=" + gameId);
        // Game transparency is turned off before every start, so a previous transparent setting
        // does not carry into this session.
        VirtualLiveStatusManager.getInstance().setEnableGameTransparent(false);
        ((Virtual3DSessionImpl) VirtualSession.getVirtualSession3D()).setGameId(gameId);
        // The session is started first and the param is cached afterwards, so the cache only holds
        // params that were actually passed to start.
        VirtualSession.getVirtualSession3D().start(startParam);
        //3D参数缓存，方便恢复上一次的数据
        VirtualBusParamCache.getInstance().setInput3DParam(startParam);
    }

    public static boolean isStartCloudGaming() {
        return ((IVirtual3DSession) VirtualSession.getVirtualSession3D()).isStartCloudGaming();
    }

    public static boolean hasConnectVirtualLiving() {
        return ((IVirtual3DSession) VirtualSession.getVirtualSession3D()).hasConnectVirtualLiving();
    }

    public static void updatePoints(HYFaceInfo ppPoint, int imageWidth, int imageHeight) {
        ((IVirtual3DSession) VirtualSession.getVirtualSession3D()).updatePointsHy(ppPoint, imageWidth, imageHeight);
    }

    public static void onFaceExpression(String ch, float gain, float frac_in, float frac_out, boolean is_pivot_pos_in_cm1) {
        ((IVirtual3DSession) VirtualSession.getVirtualSession3D()).onFaceExpressionHy(ch, gain, frac_in, frac_out, is_pivot_pos_in_cm1);
    }

    public static void onFaceExpressionHyFromPCM(String ch, float gain, float frac_in, float frac_out, boolean is_pivot_pos_in_cm1) {
        ((IVirtual3DSession) VirtualSession.getVirtualSession3D()).onFaceExpressionHyFromPCM(ch, gain, frac_in, frac_out, is_pivot_pos_in_cm1);
    }

    public static List<VirtualActorEmotion> getEmotionList() {
        return ((IVirtual3DSession) VirtualSession.getVirtualSession3D()).getEmotionList();
    }

    public static void initEditMateriaData() {
        // A fresh cache object is created on each call and discarded once its edit data is
        // initialised.
        Virtual3DDataCacheSdk dataCacheSdk = new Virtual3DDataCacheSdk();
        dataCacheSdk.initEditModelData();
    }

    /**
     * 编辑形象时，恢复形象
     */
    public static void restoreIdol(){
        ((IVirtual3DSession) VirtualSession.getVirtualSession3D()).restoreIdol();
    }

    /**
     * In edit mode modelItem must be a VirtualModel3DBean, or the cast throws. Otherwise
     * modelItem is ignored.
     */
    public static View getVirtualEditView(VirtualBeanBase modelItem, Context context, boolean isEdit, boolean isFaceInit, VirtualViewEditorCallBack callBack) {
        // In edit mode the idol info stored in the bean selects which image the editor opens;
        // otherwise the session builds a view for creating a new image.
        if (isEdit) {
            VirtualModel3DBean model3DBean = (VirtualModel3DBean) modelItem;
            VirtualImageServerBean idolInfo = model3DBean.getIdolInfo();
            return ((IVirtual3DSession) VirtualSession.getVirtualSession3D()).getEditModelView(idolInfo, context, isFaceInit, callBack);
        } else {
            return ((IVirtual3DSession) VirtualSession.getVirtualSession3D()).getAddNewModelView(context, isFaceInit, callBack);
        }
    }

    /**
     * Combines the server bean currently being edited with the last selected 3D model into one
     * VirtualModel3DBean.
     */
    public static VirtualModel3DBean getModel3DFromServerIdolInfo(){

        VirtualModel3DBean model3DBean = new VirtualModel3DBean();
        VirtualImageServerBean serverBean = VirtualCloudDataCacheManager.getInstance().getEditingServerBean();
        if (serverBean != null) {
            model3DBean.setIdolInfo(serverBean);
        }
        ModelItem lastSelectedModel = VirtualConfig.getLastSelected3DVirtualModel();
        // With no last selection, isNoneModel stays true, the bean is marked as the user's own
        // image, and no model name is set.
        boolean isNoneModel = true;
        if (lastSelectedModel != null) {
            // isSame compares against the id of the shared "none" item, so choosing that item has
            // the same effect as having no selection.
            isNoneModel = lastSelectedModel.isSame(ModelItem.sNoneModelItem.getModelItemId());//选中的模型id
        }
        model3DBean.setMyImage(isNoneModel);
        if (!isNoneModel) {
            if (lastSelectedModel != null) {
                model3DBean.setName(lastSelectedModel.name);
            }
        }
        return model3DBean;
    }

    public static String getDefaultBkg(boolean isLand) {
        return ((IVirtual3DSession) VirtualSession.getVirtualSession3D()).getDefaultBkg(isLand);
    }

    /**
     * 旧的切换模型事件
     */
    public static void sendClickStopEvent() {
        // Posts ClickOtherImage through ArkUtils so other components clear their current 3D image
        // selection.
        ArkUtils.send(new VirtualImageInterface.ClickOtherImage());
    }

    public static void startLiveSuccess() {
        ((IVirtual3DSession) VirtualSession.getVirtualSession3D()).startLiveSuccess();
    }


}
