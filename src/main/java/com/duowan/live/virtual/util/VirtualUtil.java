/*
 * Static helpers for the virtual-avatar live feature: they read orientation and selection state,
 * post loading-view events on the Ark bus, and assemble the parameters that start a 3D virtual
 * session. Starting follows a chain: createStartParamm builds the start parameters and their
 * extra-argument string, one of the createVirtualModel3DBean variants builds the model, and
 * createInputParam joins them with a background and installs callbacks that forward session
 * results onto the bus. startWhenGetLiveConfigFail runs that chain with the last selected 3D model
 * and passes the result to VirtualSessionBusUtils.startVirtual. Other methods report whether 2D or
 * 3D live is running and which hair colour, background key or mode index applies.
 */
package com.duowan.live.virtual.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.livevirtual.VirtualServiceImpl;
import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.data.VirtualLiveProperties;
import com.duowan.live.virtual.event.Virtual2DStartLoadingEvent;
import com.duowan.live.virtual.event.Virtual2DStopLoadingEvent;
import com.duowan.live.virtual.event.Virtual3DStartLoadingEvent;
import com.duowan.live.virtual.event.VirtualModelItemRequestEvent;
import com.duowan.live.virtual.fragment.VirtualImageHairColorHelper;
import com.duowan.live.virtual.listener.VirtualLiveBaseListener;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.util.session.VirtualSessionBusUtils;
import com.dallevex.live.virtual3d.session.bean.VirtualInput3DParam;
import com.dallevex.live.virtual3d.session.bean.VirtualStart3DParam;
import com.dallevex.live.virtual3d.session.callback.IVirtualStartCallBack;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageServerBean;
import com.dallevex.live.virtual3d.virtualimage.constant.VirtualImageConstant;
import com.dallevex.live.virtual3d.virtualimage.delegate.VirtualDelegateManager;
import com.dallevex.live.virtual3d.virtualimage.event.VirtualUpStreamStatusNoticeArk;
import com.dallevex.live.virtual3d.virtualimage.helper.Virtual3DBgHelper;
import com.dallevex.live.virtualbase.bean.VirtualBKG3DBean;
import com.dallevex.live.virtualbase.bean.VirtualModel3DBean;
import com.dallevex.live.virtualbase.constant.VirtualSessionConstant;

import java.util.List;

public class VirtualUtil {

    private static final String TAG = "VirtualUtil";

    /**
     * Returns whatever id the VirtualMyImageSelectMnagaer singleton currently holds.
     */
    public static String getSelectMyImageId() {
        return VirtualMyImageSelectMnagaer.getInstance().getImageId();
    }

    /**
     * Reads orientation from the global application context; a null context or configuration gives
     * false, so an unknown orientation is treated as not landscape.
     */
    public static boolean isLand() {
        if (ArkValue.gContext != null) {
            Configuration mConfiguration = ArkValue.gContext.getResources().getConfiguration(); //获取设置的配置信息
            if (mConfiguration != null) {
                int ori = mConfiguration.orientation; //获取屏幕方向
                return ori == Configuration.ORIENTATION_LANDSCAPE;
            }
        }
        return false;
    }

    /**
     * Shows cached data first and then always asks for a refresh. A null list is logged as size -1
     * so it can be told apart from an empty one. For example, with 5 2D models and 0 3D models
     * hasDataCur is false, so the listener is not called here and the refresh receives false.
     * requestEvent must not be null because its gameId is read unconditionally.
     */
    public static void loadModelList(VirtualModelItemRequestEvent requestEvent, VirtualLiveBaseListener baseListener) {
        List<ModelItem> models = VirtualModelManager.getInstance().getModelItems();
        List<ModelItem> models3D = VirtualModelManager.getInstance().get3DModelItems();
        int size2DModel = models == null ? -1 : models.size();
        int size3DModel = models3D == null ? -1 : models3D.size();
        boolean hasDataCur = size3DModel > 0 && size2DModel > 0;
        L.info(TAG, "getVirtualIdolResource liveModule size2DModel=" + size2DModel + "-size3DModel=" + size3DModel + "-hasDataCur=" + hasDataCur);
        // Only when both lists are non-empty is success signalled straight from the cache, before
        // the refresh call; hasDataCur tells the refresh that data is already shown.
        if (hasDataCur && baseListener != null) {
            baseListener.onSuccess();
        }
        VirtualServiceImpl.getInstance().getVirtualIdolResourceNew(requestEvent.gameId, baseListener, hasDataCur);
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears; returns null for null input or when
     * the chain ends at a non-wrapper that is not an Activity, such as an application context.
     */
    public static Activity getActivityByContext(Context context) {
        if (context == null) {
            return null;
        }
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return null;
        }
        return (Activity) context;
    }

    /**
     * Only posts the event on the Ark bus; any subscriber to it does the actual showing.
     */
    public static void startLoadingView() {
        ArkUtils.send(new Virtual3DStartLoadingEvent());
    }

    public static void startLoadingView2D() {
        ArkUtils.send(new Virtual2DStartLoadingEvent());
    }

    public static void stopLoadingView2D() {
        ArkUtils.send(new Virtual2DStopLoadingEvent());
    }

    public static void sendSwitchToVirtual3DModel() {
        VirtualInteractProviderContext.getLiveLiveModeProvider().onSwitchToVirtual3DMode();
    }

    /**
     * Builds start parameters with connectVirtualLiving true and the other flags false, then
     * starts with the last selected 3D model; if none is saved it logs and starts nothing.
     */
    public static void startWhenGetLiveConfigFail() {
        VirtualStart3DParam startParamm = createStartParamm(true, false, false);
        ModelItem modelItemIn3DModels = VirtualConfig.getLastSelected3DVirtualModel();
        if (modelItemIn3DModels == null) {
            L.info(TAG, "startWhenGetLiveConfigFail item == null");
            return;
        }
        VirtualInput3DParam inputParam = createInputParam(createVirtualModel3DBean(modelItemIn3DModels), startParamm);
        VirtualSessionBusUtils.startVirtual(inputParam);
    }

    /**
     * Copies only the model name; modelItemIn3DModels must be non-null.
     */
    public static VirtualModel3DBean createVirtualModel3DBean(ModelItem modelItemIn3DModels){
        final VirtualModel3DBean modelBean = new VirtualModel3DBean();
        modelBean.setName(modelItemIn3DModels.name);
        return modelBean;
    }

    /**
     * Carries the server idol info instead of a name and is flagged as a personal image.
     */
    public static VirtualModel3DBean createVirtualModel3DBeanMyImage(VirtualImageServerBean idolInfo){
        final VirtualModel3DBean modelBean = new VirtualModel3DBean();
        modelBean.setIdolInfo(idolInfo);
        modelBean.setMyImage(true);
        return modelBean;
    }

    /**
     * Orientation here comes from VirtualLiveConfigContext, not from isLand() above. Each call
     * also installs the VirtualCommonCodeHelper singleton on VirtualDelegateManager, a global side
     * effect repeated on every build.
     */
    public static VirtualStart3DParam createStartParamm(boolean connectVirtualLiving, boolean startCloudGaming,
                                                        boolean addNew){
        final boolean land = VirtualLiveConfigContext.getInstance().isLand();
        VirtualStart3DParam startParamm = new VirtualStart3DParam();
        final String addArgs = getAddArgsCombine(land, connectVirtualLiving);
        startParamm.setExtraParam(addArgs);
        startParamm.setAddNew(addNew);
        VirtualDelegateManager.setIVirtualCodeHelper(VirtualCommonCodeHelper.getInstance());
        return startParamm;
    }

    /**
     * The platform flag picks the format: the new platform encodes the current encoder settings,
     * otherwise a game-type string is built from orientation and the connect flag.
     */
    private static String getAddArgsCombine(boolean land, boolean connectVirtualLiving) {
        final boolean newPlatform = isNewPlatform();
        String addArgs;
        if (newPlatform) {
            addArgs = VirtualUtil.getAddArgs(land);
        } else {
            addArgs = VirtualImageConstant.getGameTypeGame(land, connectVirtualLiving);
        }
        return addArgs;
    }

    /**
     * The stored Boolean is unboxed, so a null property value would throw NullPointerException
     * here.
     */
    public static boolean isNewPlatform() {
        return VirtualLiveProperties.virtualLiveNewPlatform.get().booleanValue();
    }

    private static String getAddArgs(boolean isLandVideo) {
        // Bitrate is divided by 1000 with integer division, so 2,500,000 becomes 2500 and
        // 2,500,999 also becomes 2500. The codec string is "H265" when is265Codec is true, else
        // "H264"; the last argument is always false.
        String gameTypeGameNewPlatform = VirtualImageConstant.getGameTypeGameNewPlatform(VirtualLiveConfigContext.getInstance(). encodeWidth(),
                VirtualLiveConfigContext.getInstance().encodeHeight(),
                VirtualLiveConfigContext.getInstance().getVideoFrameRate(),
                VirtualLiveConfigContext.getInstance().getVideoBitrate() / 1000,
                VirtualLiveConfigContext.getInstance().is265Codec() ? "H265" : "H264",
                isLandVideo, false);
        L.info(TAG, "getAddArgs result=" + gameTypeGameNewPlatform);
        return gameTypeGameNewPlatform;
    }

    /**
     * The callback is installed on startParamm itself, so calling this again with the same
     * startParamm replaces the earlier callback. The callback captures inputParam, which is why
     * the same object is later posted when a stream name arrives.
     */
    public static VirtualInput3DParam createInputParam(VirtualModel3DBean modelBean, VirtualStart3DParam startParamm){
        final VirtualInput3DParam inputParam = new VirtualInput3DParam();
        inputParam.setType(2);
        inputParam.setVirtualStart3DParam(startParamm);

        startParamm.setIVirtualStartCallBack(new IVirtualStartCallBack() {

            @Override
            public boolean switchToHyUploadType(String streamName) {
                // Stores the stream name and posts the whole input param even when the name is
                // empty; the return value is true only for a non-empty name.
                L.info(TAG, "switchToHyUploadType");
                VirtualLiveConfigContext.getInstance().setVirtual3DStreamName(streamName);
                ArkUtils.send(inputParam);
                return !TextUtils.isEmpty(streamName);
            }

            @Override
            public void onHandleStartCloudGameError(VirtualImageInterface.StartCloudGameError startCloudGameError) {
                // Defaults keep the log line usable when the error is null; the possibly null
                // object is still posted as received.
                int errorCode = -1;
                boolean isGame = false;
                String message = "";
                if (startCloudGameError != null) {
                    errorCode = startCloudGameError.errorCode;
                    isGame = startCloudGameError.isGame;
                    message = startCloudGameError.message;
                }
                L.info(TAG, "onHandleStartCloudGameError isGame=" + isGame + "-message=" + message + "-errorCod=" + errorCode);
                ArkUtils.send(startCloudGameError);
            }

            @Override
            public void onHandleStartCloudGameSuccess(VirtualImageInterface.StartCloudGameSuccess startCloudGameSuccess) {
                L.info(TAG, "onHandleStartCloudGameSuccess");
                ArkUtils.send(startCloudGameSuccess);
            }

            @Override
            public void onHandleUpStreamNotice(VirtualUpStreamStatusNoticeArk upStreamNoticeArk) {
                L.info(TAG, "onHandleUpStreamNotice");
                ArkUtils.send(upStreamNoticeArk);
            }

        });
        // The background falls back to Virtual3DBgHelper.DEFAULT_TYPE when nothing was selected or
        // the selected item has an empty name.
        VirtualBKG3DBean bkg3DBean = new VirtualBKG3DBean();
        ModelItem bkgItem = VirtualConfig.getLastSelectedVirtual3DModelBkg();
        String bkgType = Virtual3DBgHelper.DEFAULT_TYPE;
        if (bkgItem != null && !TextUtils.isEmpty(bkgItem.name)) {
            bkgType = bkgItem.name;
            L.info(TAG, "start3DLive bkgItem.id = "+bkgItem.id + " -- bkgType = " + bkgType);
        }
        bkg3DBean.setName(bkgType);
        inputParam.setVirtualBKG3DBean(bkg3DBean);
        inputParam.setVirtualModel3DBean(modelBean);
        return inputParam;
    }

    /**
     * Recomputes only the extra-argument string, with connectVirtualLiving forced true and the
     * current orientation, so a restart reflects changed orientation or encoder settings. Edits in
     * place and returns the same object; null passes through unchanged.
     */
    public static VirtualInput3DParam modifyForRestart(VirtualInput3DParam inputParam) {
        if (inputParam == null) {
            return inputParam;
        }
        VirtualStart3DParam virtualStart3DParam = inputParam.getVirtualStart3DParam();
        if (virtualStart3DParam != null) {
            final String addArgs = getAddArgsCombine(VirtualLiveConfigContext.getInstance().isLand(), true);
            virtualStart3DParam.setExtraParam(addArgs);
        }
        return inputParam;
    }

    /**
     * Only gathers the background key and mode index and logs them with position; nothing is
     * stored or sent.
     */
    public static void updateHairColorIndex(int position) {
        String bkgKey = getBkgKey();
        int modeIndex = getModeIndex();
        L.info(TAG, "updateHairColorIndex position=" + position+"-modeIndex="+modeIndex + "--bkgKey=" + bkgKey);
    }

    /**
     * Parses the mode index from the last selected model's id only when that model is 2D. A null
     * or 3D model, a non-numeric id or a negative number all yield 0; for example id "3" gives 3
     * and id "-2" gives 0.
     */
    protected static int getModeIndex() {
        int modeIndex = 0;
        ModelItem lastSelectedVirtualModel = VirtualConfig.getLastSelectedVirtualModel();
        if (lastSelectedVirtualModel != null && lastSelectedVirtualModel.is2DModel()) {
            try {
                modeIndex = Integer.parseInt(lastSelectedVirtualModel.id);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (modeIndex < 0) {
            modeIndex = 0;
        }
        return modeIndex;
    }

    /**
     * Falls back to the default 2D background key when no background was selected.
     */
    public static String getBkgKey() {
        ModelItem modelItemBkg = VirtualConfig.getLastSelectedVirtualModelBkg();
        if (modelItemBkg != null) {
            return modelItemBkg.getBkgKey();
        }
        return VirtualSessionConstant.getCL2DDefBkgKey();
    }

    /**
     * The helper's index is always read and logged, but returned only while a 2D model is live;
     * otherwise -1.
     */
    public static int getHairColorIndex() {
        boolean is2DLiveing = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        int hairColorIndex = VirtualImageHairColorHelper.getHairColorIndex();
        L.info(TAG, "getHairColorIndex is2dLiving=" + is2DLiveing + "--hairColorIndex="+hairColorIndex);
        if (is2DLiveing) {
            return hairColorIndex;
        }
        return -1;
    }

    /**
     * All three checks must hold. The local names do not match their sources: connectVirtualLiving
     * holds isStartCloudGaming() and virtualLiving holds hasConnectVirtualLiving(); the log labels
     * follow the sources.
     */
    public static boolean is3DLivingStrict() {
        boolean is3DLive = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        boolean connectVirtualLiving = VirtualSessionBusUtils.isStartCloudGaming();
        boolean virtualLiving = VirtualSessionBusUtils.hasConnectVirtualLiving();
        L.info(TAG, "is3DLivingStrict is3DLiving=" + is3DLive + "-startCloudGaming=" + connectVirtualLiving+"-connectVirtualLiving="+virtualLiving);
        return is3DLive && connectVirtualLiving && virtualLiving;
    }

    public static boolean is2DLivingStrict() {
        return VirtualModelManager.getInstance().is2DVirtualModelLiving();
    }

    /**
     * Gives exactly the same answer as is2DLivingStrict.
     */
    public static boolean isVirtual2DStartSuccess() {
        return is2DLivingStrict();
    }

    public static boolean isVirtualGameType(int gameType) {
        return VirtualLiveConfigContext.getInstance().getProvider().isVirtualIdol(gameType);
    }

    /**
     * Queries the provider with -1 as the game type instead of a caller-supplied value.
     */
    public static boolean isVirtualGameType() {
        return VirtualLiveConfigContext.getInstance().getProvider().isVirtualIdol(-1);
    }


    /**
     * Delegates directly to the config context's own game-type check.
     */
    public static boolean isInChannelGameType() {
        return VirtualLiveConfigContext.getInstance().isGameType();
    }

}
