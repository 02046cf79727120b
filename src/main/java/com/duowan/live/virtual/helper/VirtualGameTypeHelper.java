/*
 * Decides which virtual avatar to start when the live room is in a virtual game type, and starts
 * it. translateLiveMode turns a general live mode into 2D or 3D from the last selected model.
 * autoStartVirtual and startVirtual2D either resume that model or fall back to a default 2D model.
 * The fallback loads the model list, picks a 2D model without dress support and downloads it first
 * when needed. Every route that gets a model up ends in
 * VirtualGameTypeListenerHelper.loadModelSuccess, either directly or through the shared static
 * listener and the download wrapper. A finished download applies the model only if the game id has
 * not changed meanwhile and the room is not in channel mode.
 */
package com.duowan.live.virtual.helper;

import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.virtual.Virtual2DModelHandler;
import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.dress.bus.VirtualDressModelBusUtils;
import com.duowan.live.virtual.dress.bus.VirtualDressStartUtils;
import com.duowan.live.virtual.dress.cache.VirtualDressModelData;
import com.duowan.live.virtual.dress.ui.viewmodel.VirtualDressViewModel;
import com.duowan.live.virtual.event.VirtualModelItemRequestEvent;
import com.duowan.live.virtual.fragment.present.Virtual3DlListener;
import com.duowan.live.virtual.listener.Model3DListener;
import com.duowan.live.virtual.listener.ModelListener;
import com.duowan.live.virtual.listener.VirtualGameTypeListenerHelper;
import com.duowan.live.virtual.listener.VirtualLiveBaseListener;
import com.duowan.live.virtual.listener.VirtualLiveBaseListenerWrapper;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.model.VirtualImageModelMine;
import com.duowan.live.virtual.util.VirtualModelTranslateHelper;
import com.duowan.live.virtual.util.VirtualUtil;
import com.duowan.live.virtual.view.VirtualViewModelDataUtils;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.virtual2dsession.business.download.ModelItemDownloader;

import java.util.List;

public class VirtualGameTypeHelper {
    private static final String TAG = "VirtualGameTypeHelper";
    /**
     * Shared callback handed to the default-2D and download paths: success forwards to
     * loadModelSuccess, and failure is deliberately a no-op.
     */
    private static VirtualLiveBaseListener virtualGameTypeListener = new VirtualLiveBaseListener() {

        @Override
        public void onSuccess() {
            VirtualGameTypeListenerHelper.loadModelSuccess();
        }

        @Override
        public void onFail() {

        }
    };

    /**
     * Modes 1 and 2 pass straight through. Any other mode becomes 1 or 2 only inside a virtual
     * game type. Example: liveMode 0, in game, last model is a non-none 3D item, so
     * shouldStartVirtual2D is false and shouldStartVirtual3D is true, giving 2. With no last model
     * at all, shouldStartVirtual2D is true, giving 1.
     */
    public static int translateLiveMode(int liveMode) {
        // 1 为2D虚拟形象模式，2 为3D虚拟形象模式
        if (liveMode == 1 ||
                liveMode == 2) {
            return liveMode;
        }
        // All three flags are computed before the inGame check so that the log line always shows
        // them, even outside game mode.
        boolean inGame = VirtualUtil.isVirtualGameType();
        boolean startVirtual2D = shouldStartVirtual2D();
        boolean startVirtual3D = shouldStartVirtual3D();
        L.info(TAG, "translateLiveMode originMode=" + liveMode + "--startVirtual2D=" + startVirtual2D + "--startVirtual3D=" + startVirtual3D);
        if (inGame) {
            if (startVirtual2D) {
                return 1;
            }
            if (startVirtual3D) {
                return 2;
            }
        }
        return liveMode;
    }

    /**
     * The checks run in a fixed order. A background-3D or 3D avatar already live stops here. A
     * live 2D avatar only gets its matrix changed. Only when nothing is live is the last selected
     * model resumed, or the default 2D model started.
     */
    public static void autoStartVirtual(int newGameId) {
        boolean is3DLiving = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        boolean isBkLiving = VirtualModelManager.getInstance().isBkVirtualModelLiving();
        boolean is2DLiving = VirtualUtil.is2DLivingStrict();
        L.info(TAG, "autoStartVirtual is2DLiving=" + is2DLiving + "--is3DLiving=" + is3DLiving + "--isBkLiving=" + isBkLiving);
        if (isBkLiving) {
            return;
        }
        if (is3DLiving) {
            return;
        }
        if (is2DLiving) {
            // The running 2D model is kept and only repositioned, so a game switch does not reload
            // or re-download it.
            Virtual2DModelHandler.changeModelMatrix();
            return;
        }
        final ModelItem lastModel = VirtualConfig.getLastSelectedVirtualModel();
        // A null last model or the close item both fall to the else branch, which starts the
        // default 2D model.
        if (lastModel != null && !lastModel.isCloseItem()) {
            if (lastModel.is3D()) {
                if (lastModel.isType3DLocal()) {
                    // A local 3D model whose version is empty or "0" to "3" is not started as 3D,
                    // and the default 2D model is started instead.
                    boolean lowVersionBK3D = isLowVersionBK3D(lastModel);
                    L.info(TAG, "autoStartVirtual version="+lastModel.version+"-lowVersionBK3D=" + lowVersionBK3D);
                    L.info(TAG, "autoStartVirtual lastModel" + lastModel);
                    if (lowVersionBK3D) {
                        startDefVirtual2D(virtualGameTypeListener, newGameId);
                    } else {
                        Virtual3DlListener.onClick3DBKLogicImpl(lastModel);
                        // These direct paths need no download, so success is reported
                        // synchronously right after the click handler.
                        VirtualGameTypeListenerHelper.loadModelSuccess();
                    }
                } else {
                    L.info(TAG, "Model3DListener.onClickImpl(lastModel)");
                    Model3DListener.onClickImpl(lastModel);
                    VirtualGameTypeListenerHelper.loadModelSuccess();
                }
            } else {
                L.info(TAG, "isCustomDressModel =" + lastModel.isCustomDressModel);
                // A 2D model that is not yet downloaded is downloaded first, and its success is
                // reported through the download wrapper, not here.
                if (!VirtualModelManager.isDownloaded(lastModel, false)) {
                    L.info(TAG, "startDownloadVirtual2DAndUse");
                    startDownloadVirtual2DAndUse(lastModel, virtualGameTypeListener, newGameId);
                }else{
                    L.info(TAG, "ModelListener.onClickVirtual2D(lastModel) =" + lastModel);
                    onClickVirtual2D(lastModel);
                    VirtualGameTypeListenerHelper.loadModelSuccess();
                }
            }
        } else {
            L.info(TAG, "ModelListener.onClickVirtual2D(lastModel)");
            startDefVirtual2D(virtualGameTypeListener, newGameId);
        }
        if (lastModel != null) {
            L.info(TAG, "lastModel=" + lastModel);
        }
    }

    /**
     * 版本号为空或不大于3的都算低版本，处理成启动2D形象
     */
    private static boolean isLowVersionBK3D(ModelItem item) {
        // A null item counts as low version, so the caller falls back to 2D. Example: "3" gives
        // true, while "4" and "10" give false because only the exact strings "0" to "3" match.
        if (item == null) {
            return true;
        }
        String version = item.version;
        if (TextUtils.isEmpty(version) || version.equals("0") || version.equals("1") || version.equals("2") || version.equals("3")) {
            return true;
        }
        return false;
    }

    /**
     * The branches are checked in order: no last model starts the default; a downloaded non-3D
     * model opens directly; a 3D model or the none item starts the default. A non-3D model that is
     * not downloaded and is not the none item matches no branch, so nothing starts.
     */
    public static void startVirtual2D() {
        ModelItem lastModel = VirtualConfig.getLastSelectedVirtualModel();
        if (lastModel == null) {
            // getLastGameId is passed as newGameId, so a download started from here is applied
            // only while the game id stays the same.
            startDefVirtual2D(virtualGameTypeListener, VirtualLiveConfigContext.getInstance().getLastGameId());
        } else if (!lastModel.is3D() && VirtualModelManager.isDownloaded(lastModel, false)) {
            onClickVirtual2D(lastModel);
            VirtualGameTypeListenerHelper.loadModelSuccess();
        } else if (lastModel.is3D() || lastModel.isSame(ModelItem.sNoneModelItem.getModelItemId())) {
            startDefVirtual2D(virtualGameTypeListener, VirtualLiveConfigContext.getInstance().getLastGameId());
        }
    }

    /**
     * True only for a non-null last model that is 3D.
     */
    private static boolean shouldStartVirtual3D() {
        ModelItem lastModel = VirtualConfig.getLastSelectedVirtualModel();
        if (lastModel != null && lastModel.is3D()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false only for a 3D last model that is not the none item. A null model, the none
     * item or any non-3D model returns true.
     */
    private static boolean shouldStartVirtual2D() {
        ModelItem lastModel = VirtualConfig.getLastSelectedVirtualModel();
        if (lastModel != null && (lastModel.is3D() || lastModel.isSame(ModelItem.sNoneModelItem.getModelItemId()))) {
            if (lastModel.isSame(ModelItem.sNoneModelItem.getModelItemId())) {
                return true;
            }
            return false;
        }
        return true;
    }


    /**
     * Requests the model list for the current game id first, and only opens the default model once
     * that request succeeds. newGameId is carried through unchanged for the later game-id check.
     */
    private static void startDefVirtual2D(final VirtualLiveBaseListener paramListener, final int newGameId) {
        L.info(TAG, "startDefVirtual2D");
        int gameId = VirtualLiveConfigContext.getInstance().getGameId();

        VirtualUtil.loadModelList(new VirtualModelItemRequestEvent(gameId), new VirtualLiveBaseListener() {
            @Override
            public void onSuccess() {
                openDefVirtual2D(paramListener, newGameId);
            }

            @Override
            public void onFail() {
                if (paramListener != null) {
                    paramListener.onFail();
                }
            }
        });
    }

    /**
     * 频道模式下不启动，否则启动第一个不支持装扮的默认2D形象
     */
    private static void openDefVirtual2D(final VirtualLiveBaseListener listener, final int newGameId) {
        boolean isInChannel = VirtualUtil.isInChannelGameType();
        L.info(TAG, "openDefVirtual2D inChannelGameType="+isInChannel);
        // In channel game type it returns without calling the listener, so the caller gets neither
        // success nor failure.
        if (isInChannel) {
            return;
        }
        List<ModelItem> model2DData = VirtualViewModelDataUtils.getModel2DData();
        // An empty or missing 2D list is reported as a failure.
        if (model2DData == null || model2DData.size() <= 0) {
            if (listener != null) {
                listener.onFail();
            }
            return;
        }
        // The first item is the fallback. The loop replaces it with the first non-null item that
        // does not support dress. Example: [dressA, dressB, plainC] gives plainC; if every item
        // supports dress, dressA is kept.
        ModelItem modelItem = model2DData.get(0);
        for (int i = 0; i < model2DData.size(); i++) {
            ModelItem model = model2DData.get(i);
            if(model !=null && !model.is2DSupportDress){
                modelItem = model;
                break;
            }
        }
        // Reached when no non-dress item was found and the first list entry itself is null.
        if (modelItem == null) {
            return;
        }
        if (VirtualModelManager.isDownloaded(modelItem, false)) {
            L.info(TAG, "startDefVirtual2D isDownloaded");
            onClickVirtual2D(modelItem);
            VirtualGameTypeListenerHelper.loadModelSuccess();
        } else {
            L.info(TAG, "startDefVirtual2D isDownloaded not modelItem="+modelItem);
            startDownloadVirtual2DAndUse(modelItem, listener, newGameId);
        }
    }


    /**
     * 有对应的自定义装扮形象时启动该形象，否则按普通2D形象启动
     */
    public static void onClickVirtual2D(ModelItem modelItem, boolean isStartForce) {
        boolean inChannelGameType = VirtualUtil.isInChannelGameType();
        L.info(TAG, "onClickVirtual2D isStartForce="+isStartForce +"-customDressModelId="+modelItem.customDressModelId+"-isCustomDressModel="+modelItem.isCustomDressModel+ "--inChannelGameType="+inChannelGameType+"-mItem="+modelItem);
        VirtualImageModelMine model = findCustomDressModel(modelItem);
        if (model !=null) {
            openCustomDressModel(model);
        } else {
            ModelListener.onClickVirtual2D(modelItem, isStartForce);
        }
    }

    private static void openCustomDressModel(VirtualImageModelMine item){
        VirtualDressStartUtils.startCustomVirtual2DModel(item);
    }


    /**
     * 通过 modelItem 查询自定义的形象
     */
    private static VirtualImageModelMine findCustomDressModel(ModelItem model) {
        // Only items flagged as custom dress are searched. Entries with a null item, view model,
        // bean or empty modelId are skipped. The first bean whose modelId equals
        // customDressModelId wins.
        if (!model.isCustomDressModel) {
            return null;
        }
        List<VirtualImageModelMine> virtual2DDressModel = VirtualDressModelBusUtils.getVirtual2DDressModel();
        for (int i = 0; i < virtual2DDressModel.size(); i++) {
            VirtualImageModelMine item = virtual2DDressModel.get(i);
            if (item == null) {
                continue;
            }
            VirtualDressViewModel viewModel = item.getViewModel();
            if (viewModel == null) {
                continue;
            }
            VirtualDressModelData customBean = viewModel.getBean();
            if (customBean == null || TextUtils.isEmpty(customBean.modelId)) {
                continue;
            }
            if (customBean.modelId.equals(model.customDressModelId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Internal callers force the start with true. Only the download-finish path passes false.
     */
    private static void onClickVirtual2D(ModelItem modelItem) {
        onClickVirtual2D(modelItem,true);
    }


    /**
     * 选中某个Item，将其下载，并且使用
     *
     * @param modelItem item
     */
    private static void startDownloadVirtual2DAndUse(ModelItem modelItem, VirtualLiveBaseListener listener, int newGameId) {
        // The wrapper calls super first so the caller's listener still gets the result. Both
        // callbacks then stop the loading view, and success reports loadModelSuccess only outside
        // channel mode. The download is posted to the main handler after the loading view is
        // shown.
        L.info(TAG, "startDownloadVirtual2DAndUse  newGameId=" + newGameId + "-modelItem="+modelItem);
        VirtualLiveBaseListenerWrapper wrapper = new VirtualLiveBaseListenerWrapper(listener) {
            @Override
            public void onSuccess() {
                super.onSuccess();
                boolean inChannelGameType = VirtualUtil.isInChannelGameType();
                boolean is2DLiving = VirtualModelManager.getInstance().is2DVirtualModelLiving();
                VirtualUtil.stopLoadingView2D();
                L.info(TAG, "startDownloadVirtual2DAndUse onSuccess is2DLiving="+is2DLiving+ "--inChannelGameType="+inChannelGameType);
                if(!inChannelGameType){
                    VirtualGameTypeListenerHelper.loadModelSuccess();
                }
            }

            @Override
            public void onFail() {
                super.onFail();
                boolean is2DLiving = VirtualModelManager.getInstance().is2DVirtualModelLiving();
                VirtualUtil.stopLoadingView2D();
                L.info(TAG, "startDownloadVirtual2DAndUse onFail is2DLiving="+is2DLiving);
            }
        };
        // Started synchronously here and stopped by either wrapper callback, so each outcome of
        // the download clears it.
        VirtualUtil.startLoadingView2D();
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                startDownloadVirtual2DImpl(modelItem, wrapper,newGameId);
            }
        });
    }

    private static void startDownloadVirtual2DImpl(final ModelItem item, final VirtualLiveBaseListener paramListener, final int newGameId) {
        L.info(TAG, "startDownloadVirtual2D item="+item);
        // An existing loader with the same hash key is reused, so repeated requests share one
        // download. Only when none exists is a new loader created and queued. The listener is
        // attached in both cases.
        AbstractLoader loaderByKey = DownloaderManager.getInstance().getLoaderByKey(item.getHashKey());
        if (loaderByKey == null) {
            ModelItemDownloader loader = new ModelItemDownloader(VirtualModelTranslateHelper.translate(item));
            loaderByKey = loader;
            DownloaderManager.getInstance().addTask(loaderByKey);
        }
        loaderByKey.setLoaderListener(new AbstractLoader.LoaderListener() {
            @Override
            public void onQueue(AbstractLoader loader) {

            }

            @Override
            public void onStart(AbstractLoader loader) {

            }

            @Override
            public void onCancel(AbstractLoader loader) {
                // A cancelled download is reported to the caller as a failure.
                L.info(TAG, "onCancel: ");
                if (paramListener != null) {
                    paramListener.onFail();
                }

            }

            @Override
            public void onFinish(AbstractLoader loader) {
                boolean inChannelGameType = VirtualUtil.isInChannelGameType();
                int lastGameId = VirtualLiveConfigContext.getInstance().getLastGameId();
                L.info(TAG, "onFinish: newGameId=" + newGameId + "-lastGameId="+lastGameId + "--inChannelGameType="+inChannelGameType );
                // 如果游戏Id还没有发生变化，那么就执行该命令，否则就不要执行
                if (lastGameId == newGameId && !inChannelGameType) {
                    onClickVirtual2D(item,false);
                }
                if (paramListener != null) {
                    paramListener.onSuccess();
                }

            }

            @Override
            public void onProgressUpdate(float progress) {
                // Progress is only logged.
                L.debug(TAG, "onProgressUpdate progress=" + progress);

            }
        });
    }
}
